/*
 * Shows the app's version history as styled text. The TextView is found when the view is inflated,
 * then filled once the activity exists with HTML from VersionHistory rendered by Html.fromHtml.
 */
package com.welrerio.scimitarlb.activitynote;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.base.BaseFragment;
import com.welrerio.scimitarlb.util.VersionHistory;

public class VersionHistoryFragment extends BaseFragment {
	private TextView versionText;
	
	private void findVersionText(View view) {
		if (versionText == null) {
			versionText = (TextView) view.findViewById(R.id.version_history);
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Runs after onCreateView, so versionText is already set, and the activity is passed as
		// the context for reading the history.
		versionText.setText(Html.fromHtml(VersionHistory.readVersionHistory(getActivity())));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_version_history, null);
		
		findVersionText(v);
		
		return v;
	}
}
