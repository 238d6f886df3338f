/*
 * Lists the MMS parts of the message held by its ActivityBlockMmsDetails host, loaded through a
 * CursorLoader on the part URI for the host item's id. Each time a cursor arrives, the host
 * reloads its item from its intent. The options menu dispatches to dial, SMS, add-to-contacts,
 * add-to-blacklist and add-to-whitelist actions. It can also build and show the delete and restore
 * dialogs from BlacklistDialogs, chosen by the "dialog_id" bundle key in onCreateDialog.
 * onActivityResult reloads the host and refreshes the menu when a started activity reports back,
 * and the host's updateMenu decides what the menu shows.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import com.welrerio.scimitar.blacklist.databases.PartUris;
import com.welrerio.scimitar.blacklist.ui.item.MmsPartColumns;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.welrerio.scimitarlb.choice.CursorChoiceAdapter;
import com.welrerio.scimitarlb.choice.CursorListFragment;
import com.welrerio.scimitarlb.util.CommonUtils;

public class BlockMmsDetailsFragment extends CursorListFragment
{
	/**
	 * Cached host activity, filled on first use by getDetailsActivity.
	 */
	private ActivityBlockMmsDetails activity;

	@Override
	public int getEmptyTextId()
	{
		return 0;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int loaderId, Bundle fragment)
	{
		Context context = getActivity();
		Uri uri = PartUris.partUriForMessage(getDetailsActivity().item.getId());
		String[] projection = MmsPartColumns.PROJECTION;
		// all parts except the SMIL layout part
		String selection = (new StringBuilder())
				.append(projection[4]).append(" !='").append("application/smil")
				.append("'").toString();
		// No selection arguments and no sort order are given, so rows come back in the provider's
		// own order.
		return new CursorLoader(context, uri, projection, selection, null, null);
	}

	@Override
	public void onCursorLoaded(Loader loader, Cursor data)
	{
		super.onCursorLoaded(loader, data);
		// The base class handles the cursor first, then the host re-reads its item from the intent
		// that started it.
		getDetailsActivity().loadFromIntent(getDetailsActivity().getIntent());
	}

	@Override
	public void onListItemClick(ListView listView, View selectedView, int position, long id)
	{
	}

	@Override
	public void onChoiceItemClick(ListView listView, Object item, int position, long id)
	{
	}

	@Override
	public int getEmptyImageId()
	{
		return 0;
	}

	// *****************************************************
	// **** CursorListFragment Members
	// *****************************************************
	@Override
	public CursorChoiceAdapter createAdapter()
	{
		// The adapter is created without a cursor.
		return new BlockMmsPartAdapter(this, getActivity(), null);
	}

	// *****************************************************
	// **** Helper Members
	// *****************************************************
	public ActivityBlockMmsDetails getDetailsActivity()
	{
		// Lazily casts and caches the host. Hosting this fragment in any other activity throws
		// ClassCastException here.
		if (null == activity) activity = (ActivityBlockMmsDetails) getActivity();
		return activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// A divider height of 0 removes the gaps between part rows. setHasOptionsMenu is needed
		// for onCreateOptionsMenu and onPrepareOptionsMenu to be called.
		getListView().setDividerHeight(0);
		setHasOptionsMenu(true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK. After reloading, invalidating the menu makes
		// onPrepareOptionsMenu run updateMenu against the refreshed item.
		if (requestCode == 21 && resultCode == -1)
		{
			getDetailsActivity().loadFromIntent(getDetailsActivity().getIntent());
			getSherlockActivity().supportInvalidateOptionsMenu();
		}
		else if (requestCode == 24)
		{
			if (CommonUtils.hasContact(getActivity(), getDetailsActivity().item.getNumber()))
			{
				getDetailsActivity().loadFromIntent(getDetailsActivity().getIntent());
				getDetailsActivity().showActionDialog();
			}
		}
		else if (requestCode == 27 && resultCode == -1)
		{
			getDetailsActivity().loadFromIntent(getDetailsActivity().getIntent());
			getSherlockActivity().supportInvalidateOptionsMenu();
		}

	}

	@Override
	public Dialog onCreateDialog(Bundle args)
	{
		Dialog dialog;
		// A missing key makes getInt return 0, which falls to the super implementation.
		int dialogId = args.getInt("dialog_id");
		BlacklistDialogs instance = BlacklistDialogs.getInstance();
		switch (dialogId)
		{
		case 22:
			dialog = instance.createDeleteMessageDialog(getActivity(), 4, getDetailsActivity().item.getId(),
					true);
			break;
		case 25:
			dialog = instance.createRestoreMmsDialog(getActivity(), getDetailsActivity().item);
			break;
		default:
			dialog = super.onCreateDialog(args);
			break;
		}
		return dialog;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(2131492872, menu);
		// The group is shown only when CommonUtils reports that the device has a menu key.
		menu.setGroupVisible(2130968741, CommonUtils.hasMenuKey(getActivity()));
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int menuItemId = item.getItemId();
		Bundle fragment = new Bundle();
		// Each action has two menu item ids, and both lead to the same call.
		switch (menuItemId)
		{
		case 2130968735:
		case 2130968742: {
			StartActivityUtils.dialNumber(getActivity(), getDetailsActivity().item.getNumber());
			break;
		}
		case 2130968736:
		case 2130968743: {
			StartActivityUtils.sendSmsTo(getActivity(), getDetailsActivity().item.getNumber());
			break;
		}
		case 2130968737:
		case 2130968744: {
			// The dialog is built through onCreateDialog and shown directly, without any dialog
			// manager.
			fragment.putInt("dialog_id", 22);
			onCreateDialog(fragment).show();
			break;
		}
		case 2130968739:
		case 2130968746: {
			StartActivityUtils.addToContactsForResult(getActivity(), getDetailsActivity().item.getNumber(),
					24);
			break;
		}
		case 2130968760:
		case 2130968763: {
			fragment.putInt("dialog_id", 25);
			onCreateDialog(fragment).show();
			break;
		}
		case 2130968761:
		case 2130968764: {
			StartActivityUtils.startAddBlacklistForResult(getActivity(),
					getDetailsActivity().item.getNumber(),
					getDetailsActivity().item.getNumberInfo().getName());
			break;
		}
		case 2130968762:
		case 2130968765: {
			StartActivityUtils.startAddWhitelistForResult(getActivity(),
					getDetailsActivity().item.getNumber(),
					getDetailsActivity().item.getNumberInfo().getName());
			break;
		}
		default:
			break;
		}
		// Every selection, handled or not, ends by returning the super implementation's result.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		// The host's updateMenu decides what the menu shows for the current item.
		getDetailsActivity().updateMenu(menu, getDetailsActivity().item);
	}
}
