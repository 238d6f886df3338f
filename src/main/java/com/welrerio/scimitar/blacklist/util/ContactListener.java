/*
 * Callback that receives a cache entry after a refresh changed its contact data.
 */
package com.welrerio.scimitar.blacklist.util;

public interface ContactListener {
	void onContactChanged(NumberInfo info);
}
