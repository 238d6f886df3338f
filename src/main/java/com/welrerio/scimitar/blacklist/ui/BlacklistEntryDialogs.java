/*
 * Builds the alert dialogs for removing one or several blacklist entries, saving a number to
 * contacts, confirming a delete, and the app-ops notice. Each one starts from an
 * AlertDialog.Builder on the caller's activity or context. Three of them put a single inflated
 * checkbox row in as the dialog view through addCheckBox. They then hand the returned CheckBox to
 * both their positive-button listener and their dismiss listener, so both listeners act on the box
 * the user sees. Every method returns the dialog without calling show(), so the caller decides
 * when to display it.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.settings.BlacklistPreferences;

import java.util.HashMap;

public class BlacklistEntryDialogs
{
	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static BlacklistEntryDialogs instance;

	private CheckBox addCheckBox(android.app.AlertDialog.Builder builder, Context context, int labelTextId,
			int detailTextId)
	{
		return addCheckBox(builder, context, context.getString(labelTextId), detailTextId);
	}

	/**
	 * Inflates the shared checkbox row layout and fills in its label and detail text. The row
	 * becomes the whole custom view of the builder, so a dialog can hold only one such row. The
	 * CheckBox is returned so that the button and dismiss listeners can read it.
	 */
	private CheckBox addCheckBox(android.app.AlertDialog.Builder builder, Context context, String label,
			int detailTextId)
	{
		View alias = LayoutInflater.from(context).inflate(2130903073, null);
		((TextView) alias.findViewById(2130968639)).setText(label);
		((TextView) alias.findViewById(2130968642)).setText(detailTextId);
		CheckBox checkBox = (CheckBox) alias.findViewById(2130968641);
		LinearLayout checkBoxLayout = (LinearLayout) alias.findViewById(2130968640);
		// The listener is attached to the surrounding LinearLayout, not to the box itself, so a
		// tap anywhere on the row toggles the CheckBox.
		checkBoxLayout.setOnClickListener(new CheckBoxToggleListener(this, checkBox));
		builder.setView(alias);
		return checkBox;
	}

	private BlacklistEntryDialogs()
	{
	}

	/**
	 * The first call creates the instance lazily; the constructor is private, so this is the only
	 * way to get one.
	 */
	public static BlacklistEntryDialogs getInstance()
	{
		if (instance == null) instance = new BlacklistEntryDialogs();
		return instance;
	}

	/**
	 * The positive listener receives the checkbox, entry id, phone number and finish flag. The
	 * dismiss listener receives the same checkbox, so any way of closing the dialog reaches that
	 * listener.
	 */
	public Dialog createRemoveEntryDialog(Activity activity, long entryId, String phoneNumber, boolean finishOnConfirm)
	{
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		CheckBox checkBox = addCheckBox(builder, activity, 2131296532, 2131296533);
		builder.setTitle(2131296531);
		// ok button
		android.content.DialogInterface.OnClickListener onClickListener = new ConfirmTaskClickListener(this, checkBox,
				activity, entryId, finishOnConfirm, phoneNumber);
		builder.setPositiveButton(2131296281, onClickListener);
		// cancel button
		builder.setNegativeButton(2131296282, new CancelRemoveEntryListener(this));
		final AlertDialog dlg = builder.create();
		dlg.setOnDismissListener(new CheckBoxDismissListener(this, checkBox));
		return dlg;
	}

	/**
	 * Unlike the other entry dialogs, this one has no checkbox row and shows a plain message.
	 */
	public Dialog createConfirmDialog(Activity activity, long entryId, boolean finishOnConfirm)
	{
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		builder.setTitle(2131296539);
		builder.setMessage(2131296540);
		// ok button
		android.content.DialogInterface.OnClickListener onClickListener = new DeleteClickListener(this, activity,
				entryId, finishOnConfirm);
		builder.setPositiveButton(2131296281, onClickListener);
		// cancel button
		builder.setNegativeButton(2131296282, new CloseClickListener(this));
		return builder.create();
	}

	/**
	 * Inflates the same row layout as addCheckBox, but builds the dialog by hand. The box starts
	 * checked when BlacklistPreferences reports that the initial app-ops notice is not to be
	 * shown. Here the row listener receives the context rather than the CheckBox.
	 */
	public Dialog createAppOpsDialog(Context context)
	{
		View alias = LayoutInflater.from(context).inflate(2130903073, null);
		((TextView) alias.findViewById(2130968639)).setText(2131296576);
		((TextView) alias.findViewById(2130968642)).setText(2131296577);
		LinearLayout checkBoxLayout = (LinearLayout) alias.findViewById(2130968640);
		CheckBox checkBox = (CheckBox) checkBoxLayout.findViewById(2130968641);
		checkBox.setChecked(!BlacklistPreferences.isShowInitAppOps(context));
		checkBoxLayout.setOnClickListener(new ToggleCheckBoxClickListener(this, context));
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
		builder.setTitle(2131296574);
		builder.setView(alias);
		builder.setPositiveButton(2131296578, new ResetClickListener(this, context));
		return builder.create();
	}

	/**
	 * Follows the same pattern as the single-entry remove dialog: one checkbox row, an OK listener
	 * that holds the box, the context and the number, and a dismiss listener holding the same box.
	 */
	public Dialog createSaveToContactDialog(Context context, String phoneNumber)
	{
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
		CheckBox checkBox = addCheckBox(builder, context, 2131296535, 2131296536);
		builder.setTitle(2131296534);
		// ok button
		android.content.DialogInterface.OnClickListener onClickListener = new BlacklistActionClickListener(this, checkBox,
				context, phoneNumber);
		builder.setPositiveButton(2131296281, onClickListener);
		// cancel button
		builder.setNegativeButton(2131296282, new CancelSaveContactListener(this));
		final AlertDialog dlg = builder.create();
		dlg.setOnDismissListener(new CheckBoxResetDismissListener(this, checkBox));
		return dlg;
	}

	public Dialog createRemoveEntriesDialog(BlacklistManager manager, HashMap selectedEntries)
	{
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(manager);
		// A null map counts as zero entries, so the label still formats. For example, three
		// selected entries pass 3 as the format argument of the label string.
		int entryCount = selectedEntries == null ? 0 : selectedEntries.size();
		// The detail text reuses the resource that the single-entry remove dialog also uses.
		CheckBox checkBox = addCheckBox(builder, manager, manager.getString(2131296538, entryCount), 2131296533);
		builder.setTitle(2131296537);
		builder.setPositiveButton(2131296281, new ConfirmMapTaskClickListener(this, checkBox, manager, selectedEntries));
		builder.setNegativeButton(2131296282, new DismissOnlyClickListener(this));

		final AlertDialog dlg = builder.create();
		// The dismiss listener also receives the manager activity, alongside the shared checkbox.
		dlg.setOnDismissListener(new BlacklistDismissListener(this, checkBox, manager));
		return dlg;
	}
}
