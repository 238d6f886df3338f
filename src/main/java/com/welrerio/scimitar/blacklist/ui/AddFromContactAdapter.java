/*
 * Binds contact rows for the contact picker. createItemView rebinds the given row only when it is
 * an AddFromContactItem and the item is ContactData, passing the fragment's inChoiceMode flag. Any
 * other pairing is logged and yields a null view.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.content.Context;
import android.view.View;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.AddFromContactItem;
import com.welrerio.scimitar.blacklist.ui.item.ContactData;
import com.welrerio.scimitarlb.pinnedlist.AbstractPinnedAdapter;
import com.welrerio.scimitarlb.pinnedlist.ItemListAdapter;
import com.welrerio.scimitarlb.util.Logger;

public class AddFromContactAdapter extends AbstractPinnedAdapter {

	final AddFromContactFragment activity;
	
	public AddFromContactAdapter(AddFromContactFragment activity, Context context, ItemListAdapter adapter) {
		super(context, R.layout.item_addfromcontact, adapter);
		this.activity = activity;
	}
	
	@Override
	public View createItemView(Context context, View root, Object item) {

		View view = root;
		if (view instanceof AddFromContactItem && item instanceof ContactData) {
			((AddFromContactItem)view).bind(context, (ContactData)item, activity.inChoiceMode);
		} else {
			view = null;
			Logger.error("ActivityAddFromContact", "Unexcepted bound view, data: " + root + ":" + item);
		} 
		return view;
	}
}
