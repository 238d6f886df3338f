package com.welrerio.scimitar.blacklist.util;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Marks every cached NumberInfo stale when the blacklist or the contacts change.
 */
class CacheObserver extends ContentObserver {
	CacheObserver(Handler handler) {
		super(handler);
	}

	@Override
	public void onChange(boolean selfChange) {
		NumberInfo.invalidateCache();
	}
}
