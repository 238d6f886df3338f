/*
 * Pushes the app's version name and release date into the About page by loading a javascript: URL
 * that calls setCurrentVersion on the fragment's WebView.
 */
package com.welrerio.scimitarlb.activitynote;

import android.content.Context;

import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.PreferenceHelper;

class VersionUpdater implements Runnable {
	final JavaScriptInterface jsInterface;
	
	VersionUpdater(JavaScriptInterface jsInterface) {
		this.jsInterface = jsInterface;
	}
	
	@Override
	public void run() {
		Context activity = jsInterface.fragment.getSherlockActivity();
		// Does nothing when the fragment has no activity or no WebView; both values are wrapped in
		// single quotes as setCurrentVersion's two string arguments.
		if (jsInterface.fragment.mWebView != null && activity != null) {
			jsInterface.fragment.mWebView.loadUrl("javascript:setCurrentVersion('"
					+ CommonUtils.getVersionName(activity, activity.getPackageName()) + "','"
					+ PreferenceHelper.getReleaseDate(activity) + "')");
		}
	}
}
