/*
 * Runnable that refreshes one cache entry, so the refresh can run inline or on the cache's worker
 * thread.
 */
package com.welrerio.scimitar.blacklist.util;

class ContactUpdateTask implements Runnable {
	private final NumberInfo contact;
	final ContactInfoCache cache;

	ContactUpdateTask(ContactInfoCache cache, NumberInfo ni) {
		this.cache = cache;
		this.contact = ni;
	}

	@Override
	public void run() {
		this.cache.refreshContact(this.contact);
	}
}
