package com.welrerio.scimitar.blacklist.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistFlags;
import com.welrerio.scimitar.blacklist.databases.BlacklistUris;
import com.welrerio.scimitar.blacklist.databases.MmsUris;
import com.welrerio.scimitar.blacklist.databases.PartUris;
import com.welrerio.scimitar.blacklist.databases.SmsUris;
import com.welrerio.scimitar.blacklist.monitor.BlacklistNotifier;
import com.welrerio.scimitar.blacklist.monitor.BlacklistService;
import com.welrerio.scimitar.blacklist.monitor.BlacklistServiceTest;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BlockedMessagesTabTest extends TabTestSupport {

	/**
	 * Returns the inserted row's URI so tests can take its id from the last path segment. The body
	 * is always "Hi", which the restore test matches on.
	 */
	private Uri blockedSms(String number) {
		return SmsMmsUtils.insertSms(app, SmsMmsUtils.buildTextValues(new ContentValues(), number, "Hi", null, 2));
	}

	@Test
	public void theTabListsTheBlockedMessagesWithTheirCountAndClearsTheNotification() {
		blockedSms("5558001");
		BlacklistNotifier.getInstance(app).showBlockedMessageNotification("5558001", "5558001", 0, 2);
		// Tab 1 pairs with the combined SMS/MMS URI and the message-count title.
		assertTabOpenedFromTheNotification(1, SmsUris.smsMmsUri(), R.string.title_block_message_count);
	}

	@Test
	public void restoringAnSmsMovesItToThePhoneAndOffersTheWhitelist() {
		blockedSms("5558011");
		openTab(1);
		restoreNewest(R.id.item_restore_smsmms);
		// The blocked copy must be gone from the app's SMS table, and one copy with the same body
		// must be present in the phone's inbox.
		assertEquals(0, count(SmsUris.smsUri(), "address='5558011'"));
		assertEquals(1, count(Uri.parse("content://sms/inbox"), "address='5558011' AND body='Hi'"));
		confirm();
		assertEquals(1, count(BlacklistUris.blacklistUri(), "n_type=2 AND number='5558011'"));
	}

	@Test
	public void restoringAnMmsMovesItWithItsParts() {
		// The MMS row is built by hand because blockedSms only makes texts. Its part is inserted
		// under the row's id so the restore has a part to carry over.
		ContentValues mms = new ContentValues();
		mms.put("blog_type", 4);
		mms.put("msg_box", 1);
		mms.put("number", "5558021");
		mms.put("date", System.currentTimeMillis());
		mms.put("sub", "Party");
		mms.put("m_type", 132);
		Uri row = SmsMmsUtils.insertRecord(app, mms);
		ContentValues part = new ContentValues();
		part.put("ct", "text/plain");
		part.put("text", "Tonight");
		app.getContentResolver().insert(PartUris.partUriForMessage(Long.parseLong(row.getLastPathSegment())), part);
		openTab(1);
		restoreNewest(R.id.item_restore_smsmms);
		assertEquals(0, count(row, null));
		assertEquals(1, count(Uri.parse("content://mms/inbox"), "sub='Party'"));
		// The subquery ties the restored message to a part with the same text, showing that the
		// part moved with it and not just the header row.
		assertEquals(1, count(Uri.parse("content://mms/inbox"),
				"sub='Party' AND _id IN (SELECT mid FROM part WHERE text='Tonight')"));
	}

	@Test
	public void deletingOneMessageRemovesItsRow() {
		blockedSms("5558031");
		openTab(1);
		tapChildButton(android.R.id.button1);
		confirm();
		assertEquals(0, count(SmsUris.smsUri(), "address='5558031'"));
	}

	@Test
	public void deletingTheSelectedMessagesRemovesTheirRows() {
		blockedSms("5558041");
		blockedSms("5558042");
		openTab(1);
		deleteTwoNewest();
		assertEquals(0, count(SmsUris.smsUri(), "address IN ('5558041','5558042')"));
	}

	@Test
	public void theRowMenuCallsMessagesAndSavesTheNumber() {
		blockedSms("5558051");
		openTab(1);
		assertMenuOpensScreens(manager, "5558051", R.id.item_smsmms_call, R.id.item_smsmms_sms,
				R.id.item_smsmms_savenumber_toblacklist, R.id.item_smsmms_savenumber_towhitelist,
				R.id.item_smsmms_savenumber_tocontact);
		savedToContacts(manager, "5558051");
		confirm();
		assertEquals(1, count(Uri.parse("content://sms/inbox"), "address='5558051'"));
	}

	@Test
	public void aMessageRowOpensItsDetails() {
		Uri sms = blockedSms("5558061");
		openTab(1);
		// Unlike button1, button3 opens the details screen instead of acting on the row.
		tapChildButton(android.R.id.button3);
		Intent details = shadowOf(manager).getNextStartedActivity();
		assertEquals(ActivityBlockSmsDetails.class.getName(), details.getComponent().getClassName());
		// The intent's data must be the SMS URI with the same id as the inserted row, which links
		// the screen to that message.
		assertEquals(SmsUris.smsUriWithId(Long.parseLong(sms.getLastPathSegment())), details.getData());
	}

	@Test
	public void messagesRestoredRightAfterTheirBlockStayInThePhonesInbox() throws Exception {
		// A blocked-number entry for the number means the service, fed through
		// BlacklistServiceTest.deliver, logs both deliveries below as blocked.
		BlacklistUtils.insertBlockedNumber(app, null, "5558071", BlacklistFlags.TYPE_LIMIT, 1, null);
		ServiceController<BlacklistService> service = Robolectric.buildService(BlacklistService.class).create();
		BlacklistServiceTest.deliver(service, BlacklistServiceTest.sms("5558071", "Hi"));
		BlacklistServiceTest.deliver(service, BlacklistServiceTest.mmsNotification("5558071", "http://mmsc.example/m71"));
		openTab(1);
		// Called twice, once per blocked row, so that both the SMS and the MMS go back to the
		// phone.
		restoreNewest(R.id.item_restore_smsmms);
		restoreNewest(R.id.item_restore_smsmms);
		assertEquals(1, count(Uri.parse("content://sms/inbox"), "address='5558071'"));
		// The MMS is matched on its content location, the value the delivered notification
		// carried.
		assertEquals(1, count(Uri.parse("content://mms/inbox"), "ct_l='http://mmsc.example/m71'"));

		// the phone's own copy, unread, that comes within the minute is still taken out
		ContentValues copy = new ContentValues();
		copy.put("address", "5558071");
		copy.put("date", System.currentTimeMillis());
		app.getContentResolver().insert(Uri.parse("content://sms/inbox"), copy);
		// Idling the main looper runs the work that the insert queued there. The count staying at
		// one shows the unread copy was removed while the restored SMS stayed.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, count(Uri.parse("content://sms/inbox"), "address='5558071'"));
		// The service is destroyed only now, so it stays created while the copy is inserted.
		service.destroy();
	}
}
