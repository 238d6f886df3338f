/*
 * Robolectric tests for the blocked-SMS details screen. open() stores a blocked SMS and starts
 * ActivityBlockSmsDetails with the details intent for its id. Each test then picks an options
 * item, shows the dialog the screen asked for and confirms it. Finally it checks the rows left in
 * the app's store, the phone's inbox and the blacklist table.
 */
package com.welrerio.scimitar.blacklist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.widget.TextView;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlockedSmsDetailsTest extends TabTestSupport {
	/**
	 * Both fields are set by open(), which each test calls first.
	 */
	private Uri row;
	private ActivityBlockSmsDetails details;

	private void open(String number) {
		// The body is checked on screen and matched again in the phone's inbox after a restore.
		row = SmsMmsUtils.insertSms(app, SmsMmsUtils.buildTextValues(new ContentValues(), number, "Win a prize", null, 2));
		details = Robolectric.buildActivity(ActivityBlockSmsDetails.class,
				StartActivityUtils.createBlockDetailsIntent(app, Long.parseLong(row.getLastPathSegment()), 2))
				.setup().get();
		idle();
	}

	// Robolectric's showDialog asks onCreateDialog(int) only; the screen answers onCreateDialog(int, Bundle)
	private void showAskedDialog() {
		details.onCreateDialog(shadowOf(details).getLastShownDialogId(), null).show();
		idle();
	}

	@Test
	public void deletingTheSmsRemovesItAndClosesTheScreen() {
		open("5557001");
		assertEquals("Win a prize", ((TextView) details.findViewById(android.R.id.text1)).getText().toString());
		tapOptionsItem(details, R.id.sub_menu_rm);
		// The asked-for dialog is only on screen once showAskedDialog builds and shows it, so this
		// call has to come before confirm().
		showAskedDialog();
		confirm();
		assertEquals(0, count(row, null));
		assertTrue(details.isFinishing());
	}

	@Test
	public void restoringTheSmsMovesItToThePhoneAndOffersTheWhitelist() {
		open("5557011");
		tapOptionsItem(details, R.id.sub_menu_restore_smsmms);
		showAskedDialog();
		confirm();
		assertEquals(0, count(row, null));
		assertEquals(1, count(Uri.parse("content://sms/inbox"), "address='5557011' AND body='Win a prize'"));
		// A second confirmation follows the restore, and the n_type=2 blacklist row is only
		// checked after it.
		confirm();
		assertEquals(1, count(BlacklistUris.blacklistUri(), "n_type=2 AND number='5557011'"));
		// The screen must be finishing once its message has left the app's store.
		assertTrue(details.isFinishing());
	}

	@Test
	public void theSenderIsSavedToTheListsOrContacts() {
		open("5557021");
		assertMenuOpensScreens(details, "5557021", R.id.sub_menu_savenumber_toblacklist,
				R.id.sub_menu_savenumber_towhitelist, R.id.sub_menu_savenumber_tocontact);
		savedToContacts(details, "5557021");
		showAskedDialog();
		confirm();
		assertEquals(1, count(Uri.parse("content://sms/inbox"), "address='5557021'"));
	}
}
