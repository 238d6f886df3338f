/*
 * Exposes getCurrentVersion to the About page's JavaScript. It posts a VersionUpdater to the
 * fragment's Handler because WebView calls bridge methods off the UI thread.
 */
package com.welrerio.scimitarlb.activitynote;

import android.webkit.JavascriptInterface;

public final class JavaScriptInterface {
	final FragmentAbout fragment;
	
	JavaScriptInterface(FragmentAbout fragment) {
		this.fragment = fragment;
	}
	
    @JavascriptInterface
    public void getCurrentVersion() {
    	fragment.mHandler.post(new VersionUpdater(this));
	}
}
