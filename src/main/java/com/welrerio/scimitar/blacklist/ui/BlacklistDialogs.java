/*
 * Builds the confirmation dialogs for blacklist entries, block logs and batch work from one shared
 * instance. Every dialog is an AlertDialog with string resources for its title and message. Its
 * positive listener dismisses the dialog and then either starts a background task with an
 * operation code or writes blocked-number rows at once. Its negative listener only dismisses. Some
 * dialogs also get a dismiss listener that finishes the hosting activity or refreshes the
 * manager's list, so those effects follow both confirm and cancel.
 */
package com.welrerio.scimitar.blacklist.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.welrerio.scimitar.blacklist.BlacklistManager;
import com.welrerio.scimitar.blacklist.ui.item.AddressRecord;
import com.welrerio.scimitar.blacklist.ui.item.BlockMessageItem;
import com.welrerio.scimitar.blacklist.ui.item.BlockLogRecord;

import java.util.HashMap;

public class BlacklistDialogs {

    private BlacklistDialogs() {
    }

    /**
     * Creates the instance lazily on the first call and hands back that same object afterwards;
     * the instance carries no per-dialog state.
     */
    public static BlacklistDialogs getInstance() {
        if (instance == null)
            instance = new BlacklistDialogs();
        return instance;
    }

    /**
     * Only an Activity can be finished, so any other Context, such as an application context, is
     * left alone.
     */
    final void finishActivity(Context context) {
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    /**
     * Action 4 selects one title and message pair and every other value selects the second pair.
     * On confirm, the action, id and item reach task code 21 unchanged.
     */
    public Dialog createRestoreDialog(Activity activity, int action, long blacklistId,
            BlockMessageItem blacklistItem) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        if (action == 4) {
            builder.setTitle(0x7f0900ff);
            builder.setMessage(0x7f090100);
        } else {
            builder.setTitle(0x7f0900f8);
            builder.setMessage(0x7f0900f9);
        }
        // The listener captures the arguments when the dialog is built, so later changes to the
        // caller's variables do not affect the task.
        builder.setPositiveButton(0x7f090019, new ConfirmAddClickListener(this, activity, action,
                blacklistId, blacklistItem));
        builder.setNegativeButton(0x7f09001a, new StayClickListener(this));
        return builder.create();
    }

    /**
     * Action 4 again selects the other text. On confirm, the task runs action 22 with the action,
     * the id and the finishOnConfirm flag.
     */
    public Dialog createDeleteMessageDialog(Activity activity, int action, long id, boolean finishOnConfirm) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        if (action == 4) {
            builder.setTitle(0x7f090102);
            builder.setMessage(0x7f090103);
        } else {
            builder.setTitle(0x7f0900fb);
            builder.setMessage(0x7f0900fc);
        }
        builder.setPositiveButton(0x7f090019, new ConfirmUpdateClickListener(this, activity,
                action, id, finishOnConfirm));
        builder.setNegativeButton(0x7f09001a, new BackOutClickListener(this));
        return builder.create();
    }

    /**
     * Uses the same title and message as createRestoreDialog with action 4.
     */
    public Dialog createRestoreMmsDialog(Activity activity, BlockLogRecord contact) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle(0x7f0900ff);
        builder.setMessage(0x7f090100);
        builder.setPositiveButton(0x7f090019, new ConfirmDeleteClickListener(this, activity,
                contact));
        builder.setNegativeButton(0x7f09001a, new KeepClickListener(this));
        return builder.create();
    }

    /**
     * Uses the same title and message as createRestoreDialog with any other action.
     */
    public Dialog createRestoreSmsDialog(Activity activity, AddressRecord blacklistNumber) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle(0x7f0900f8);
        builder.setMessage(0x7f0900f9);
        builder.setPositiveButton(0x7f090019, new ConfirmRemoveClickListener(this, activity,
                blacklistNumber));
        builder.setNegativeButton(0x7f09001a, new DismissClickListener(this));
        return builder.create();
    }

    /**
     * The message formats the item's name-and-number into a string resource. No dismiss listener
     * is set, so unlike the info and number variants this dialog leaves the host activity open.
     */
    public Dialog createItemActionDialog(Context context, BlockMessageItem blacklistContact) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(0x7f090111);
        builder.setMessage(context.getString(0x7f090112, new Object[] { blacklistContact
                .getNumberInfo().getNameAndNumber() }));
        builder.setPositiveButton(0x7f090019, new ItemActionClickListener(this, context,
                blacklistContact));
        builder.setNegativeButton(0x7f09001a, new HideClickListener(this));
        return builder.create();
    }

    /**
     * The dismiss listener finishes the hosting activity however the dialog closes, whether
     * confirmed, cancelled or dismissed by back.
     */
    public Dialog createInfoActionDialog(Context context, BlockLogRecord blockdata) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(0x7f090111);
        builder.setMessage(context.getString(0x7f090112, new Object[] { blockdata.getNumberInfo()
                .getNameAndNumber() }));
        builder.setPositiveButton(0x7f090019,
                new InfoActionClickListener(this, context, blockdata));
        builder.setNegativeButton(0x7f09001a, new ReturnClickListener(this));
        Dialog dialog = builder.create();
        dialog.setOnDismissListener(new CloseAfterDismissListener(this, context));
        return dialog;
    }

    /**
     * Works like createInfoActionDialog but for an address record. Closing the dialog in any way
     * finishes the host when it is an Activity.
     */
    public Dialog createNumberActionDialog(Context context, AddressRecord blacklistNumber) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(0x7f090111);
        builder.setMessage(context.getString(0x7f090112, new Object[] { blacklistNumber
                .getNumberInfo().getNameAndNumber() }));
        builder.setPositiveButton(0x7f090019, new NumberActionClickListener(this, context,
                blacklistNumber));
        builder.setNegativeButton(0x7f09001a, new AbandonClickListener(this));
        Dialog dialog = builder.create();
        dialog.setOnDismissListener(new CloseOnDismissListener(this, context));
        return dialog;
    }

    /**
     * The manager is passed to the builder as the Context. A null map shows a count of 0, and a
     * map with 3 entries shows 3.
     */
    public Dialog createBatchDialog(BlacklistManager blacklistManager, HashMap blacklistEntries) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                blacklistManager);
        builder.setTitle(0x7f0900fd);
        builder.setMessage(blacklistManager.getString(0x7f0900fe,
                new Object[] { Integer.valueOf(blacklistEntries != null ? blacklistEntries.size()
                        : 0) }));
        builder.setPositiveButton(0x7f090019, new ConfirmBatchClickListener(this,
                blacklistManager, blacklistEntries));
        builder.setNegativeButton(0x7f09001a, new WithdrawClickListener(this));
        Dialog dialog = builder.create();
        // The list refresh runs on every dismissal, so it happens after both confirm and cancel.
        dialog.setOnDismissListener(new RefreshAfterDismissListener(this, blacklistManager));
        return dialog;
    }

    private static BlacklistDialogs instance;
}
