/*
 * Routes item clicks on a ListLoaderFragment's list to onChoiceItemClick while inChoiceMode is set
 * and to onListItemClick otherwise, passing the parent cast to ListView.
 */
package com.welrerio.scimitarlb.choice;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final ListLoaderFragment fragment;

	ListItemClickListener(ListLoaderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (fragment.inChoiceMode) {
			fragment.onChoiceItemClick((ListView) parent, v, position, id);
		} else {
			fragment.onListItemClick((ListView) parent, v, position, id);
		}
	}
}
