/*
 * Displays a bundled HTML about page in a WebView and picks the page by locale. The view is
 * inflated in onCreateView, and the WebView settings and page load follow in onActivityCreated. On
 * newer platforms the page can call back through a JavaScriptInterface, whose work is posted
 * through mHandler.
 */
package com.welrerio.scimitarlb.activitynote;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.base.BaseFragment;
import com.welrerio.scimitarlb.util.CommonUtils;

public class FragmentAbout extends BaseFragment {
	WebView mWebView;
	Handler mHandler = new Handler();

	private void setUpWebView() {
		findWebView(getView());

		try {
			// If any settings call throws, the later settings are skipped, yet the page below is
			// still loaded.
			mWebView.getSettings().setJavaScriptEnabled(true);
			// The bridge object is registered as "jsi" only from Honeycomb on, so older versions
			// give the page no callback object.
			if (CommonUtils.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB) {
				mWebView.addJavascriptInterface(new JavaScriptInterface(this), "jsi");
			}
			mWebView.getSettings().setAppCacheEnabled(true);
			mWebView.getSettings().setLightTouchEnabled(false);
		} catch (Exception e) {
		}

		if (CommonUtils.isChinaLocale(getActivity())) {
			mWebView.loadUrl("file:///android_asset/about/about_zh.html");
		} else {
			mWebView.loadUrl("file:///android_asset/about/about.html");
		}
	}

	private void findWebView(View view) {
		if (mWebView == null) {
			mWebView = (WebView) view.findViewById(R.id.web_view);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setUpWebView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_about, null);
		
		findWebView(v);
		
		return v;
	}
}
