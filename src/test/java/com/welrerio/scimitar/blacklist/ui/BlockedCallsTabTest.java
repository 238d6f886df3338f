/*
 * Robolectric tests for tab 0, the blocked-call log. Each test inserts one or two rows straight
 * into the app's call-log provider and opens the tab through the shared helpers. It then acts on a
 * row and checks the outcome by counting rows in the provider tables. Restoring and saving to
 * contacts are checked against the phone's CallLog.Calls table, and the follow-up confirmation
 * against the blacklist table.
 */
package com.welrerio.scimitar.blacklist.ui;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.provider.CallLog;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.databases.CallLogUris;
import com.welrerio.scimitar.blacklist.monitor.BlacklistNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlockedCallsTabTest extends TabTestSupport {

	/**
	 * Writes the row through the content resolver rather than the blocking engine, so the tab has
	 * an entry for the number. The current time as the date places it after rows inserted earlier
	 * in the same test.
	 */
	private void blockedCall(String number) {
		ContentValues call = new ContentValues();
		call.put("type", CallLog.Calls.INCOMING_TYPE);
		call.put("number", number);
		call.put("date", System.currentTimeMillis());
		call.put("blog_type", 0);
		app.getContentResolver().insert(CallLogUris.callLogUri(), call);
	}

	@Test
	public void theTabListsTheBlockedCallsWithTheirCountAndClearsTheNotification() {
		blockedCall("5559001");
		BlacklistNotifier.getInstance(app).showBlockedCallNotification("5559001", 0, "5559001");
		// The shared helper checks the notification route against tab 0, the call-log URI and the
		// call-count title.
		assertTabOpenedFromTheNotification(0, CallLogUris.callLogUri(), R.string.title_block_calllog_count);
	}

	@Test
	public void restoringACallMovesItToThePhoneLogAndOffersTheWhitelist() {
		blockedCall("5559011");
		openTab(0);
		restoreNewest(R.id.item_restore_calllog);
		// The restore is a move: the row must leave the app's log and appear exactly once in the
		// phone's call log.
		assertEquals(0, count(CallLogUris.callLogUri(), "number='5559011'"));
		assertEquals(1, count(CallLog.Calls.CONTENT_URI, "number='5559011'"));
		// The blacklist row with n_type=2 is only expected after this second confirmation.
		confirm();
		assertEquals(1, count(BlacklistUris.blacklistUri(), "n_type=2 AND number='5559011'"));
	}

	@Test
	public void deletingOneCallRemovesItsRow() {
		blockedCall("5559021");
		openTab(0);
		// Tapping the row's button1 and then confirming is the single-row delete path, after which
		// the count must be zero.
		tapChildButton(android.R.id.button1);
		confirm();
		assertEquals(0, count(CallLogUris.callLogUri(), "number='5559021'"));
	}

	@Test
	public void deletingTheSelectedCallsRemovesTheirRows() {
		blockedCall("5559031");
		blockedCall("5559032");
		openTab(0);
		deleteTwoNewest();
		assertEquals(0, count(CallLogUris.callLogUri(), "number IN ('5559031','5559032')"));
	}

	@Test
	public void theRowMenuCallsMessagesAndSavesTheNumber() {
		blockedCall("5559041");
		openTab(0);
		assertMenuOpensScreens(manager, "5559041", R.id.item_calllog_call, R.id.item_calllog_sms,
				R.id.item_calllog_savenumber_toblacklist, R.id.item_calllog_savenumber_towhitelist,
				R.id.item_calllog_savenumber_tocontact);
		// The contact save ends in a confirmation that also puts the call into the phone's call
		// log, as the count below checks.
		savedToContacts(manager, "5559041");
		confirm();
		assertEquals(1, count(CallLog.Calls.CONTENT_URI, "number='5559041'"));
	}
}
