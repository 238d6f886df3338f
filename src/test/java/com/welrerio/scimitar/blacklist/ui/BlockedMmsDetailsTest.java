/*
 * Robolectric tests for the blocked-MMS details screen, run against a local MmscServer with
 * ParserMmsServiceTest.MmsNetworkUp installed as a shadow. Each test composes a PDU with a text
 * part and an image part, stores it on the server and logs a blocked notification pointing at its
 * location. It then opens the screen on that row. download() clicks the button and replays
 * ParserMmsService runs by hand until the ending intent arrives. The tests then check the part
 * list, the button's visibility and the rows left in the app's store and the phone's MMS inbox.
 */
package com.welrerio.scimitar.blacklist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.mms.pdu.CharacterSets;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.SendReq;
import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.monitor.logic.ParserMmsService;
import com.welrerio.scimitar.blacklist.monitor.logic.ParserMmsServiceTest;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitar.blacklist.util.StartActivityUtils;
import com.welrerio.scimitarlb.util.DateTimeUtils;

import mmsc.MmscServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ParserMmsServiceTest.MmsNetworkUp.class)
public class BlockedMmsDetailsTest extends TabTestSupport {
	// as the PDU parser gives it: the time in seconds, two days from now
	private static final long EXPIRY = System.currentTimeMillis() / 1000 + 2 * 86400;
	private final MmscServer mmsc;
	private Uri row;
	private ActivityBlockMmsDetails details;

	public BlockedMmsDetailsTest() throws Exception {
		mmsc = new MmscServer();
	}

	@After
	public void stopMmsc() {
		mmsc.stop();
	}

	/**
	 * Each part carries a content location and the UTF-8 charset alongside its bytes.
	 */
	private static PduPart part(String type, String location, byte[] data) {
		PduPart part = new PduPart();
		part.setContentType(type.getBytes());
		part.setContentLocation(location.getBytes());
		part.setCharset(CharacterSets.UTF_8);
		part.setData(data);
		return part;
	}

	// The message as the MMSC keeps it: an m-retrieve-conf with a text and an image part
	private byte[] retrieveConf() throws Exception {
		// The SendReq only supplies the recipient, date and body. The test keeps just its composed
		// bytes.
		SendReq req = new SendReq();
		req.setTo(new EncodedStringValue[] { new EncodedStringValue("5550000") });
		req.setDate(System.currentTimeMillis() / 1000);
		PduBody body = new PduBody();
		body.addPart(part("text/plain", "text.txt", "See you tonight".getBytes()));
		body.addPart(part("image/png", "pic.png", new byte[] { (byte) 0x89, 'P', 'N', 'G' }));
		req.setBody(body);
		byte[] pdu = new PduComposer(app, req).make();
		// The second byte is overwritten after make(), so the stored bytes differ from the
		// composed SendReq only there.
		pdu[1] = (byte) 0x84;
		return pdu;
	}

	// A blocked MMS notification logged as the engine logs it, opened in the details screen
	private void open(String number, String contentLocation) throws Exception {
		NotificationInd ind = new NotificationInd();
		ind.setFrom(new EncodedStringValue(number));
		ind.setSubject(new EncodedStringValue("Party"));
		ind.setContentLocation(contentLocation.getBytes());
		ind.setTransactionId("T1".getBytes());
		ind.setMessageClass("personal".getBytes());
		// EXPIRY is in seconds; the expiry label asserted later multiplies it by 1000 before
		// formatting.
		ind.setExpiry(EXPIRY);
		ind.setMessageSize(2048);
		// The row is built with the same helper used for logged notifications, and its URI is kept
		// for the later counts.
		row = SmsMmsUtils.insertRecord(app, SmsMmsUtils.buildNotificationValues(new ContentValues(), ind, number));
		details = Robolectric.buildActivity(ActivityBlockMmsDetails.class,
				StartActivityUtils.createBlockDetailsIntent(app, Long.parseLong(row.getLastPathSegment()), 4))
				.setup().get();
		// idle() lets the screen's startup work run before the tests read its views.
		idle();
	}

	// Download tapped; the service's run, and the intents it sends itself, delivered as the system does
	private void download() throws Exception {
		details.findViewById(R.id.download_mms).performClick();
		// The click is expected to start ParserMmsService. The intent is only recorded by the
		// shadow application, so the test has to run it itself.
		Intent intent = shadowOf(app).getNextStartedService();
		// Each intent is run in a newly built service, and whatever that run starts next is
		// fetched. The chain stops at an intent whose "key" extra is 16, which is never run.
		while (intent.getIntExtra("key", 0) != 16) {
			Robolectric.buildService(ParserMmsService.class, intent).create().startCommand(0, 1);
			// Polls up to 500 times at 20 ms, about ten seconds. If nothing arrives, the loop
			// condition meets a null intent, and the test ends with an exception instead of
			// hanging.
			for (int i = 0; i < 500 && (intent = shadowOf(app).getNextStartedService()) == null; i++) {
				Thread.sleep(20);
			}
		}
		idle();
	}

	private View downloadButton() {
		return details.findViewById(R.id.download_mms);
	}

	@Test
	public void downloadShowsThePartsThatAreThenRestoredWithTheMessage() throws Exception {
		open("5556001", mmsc.store(retrieveConf()));
		// With EXPIRY two days ahead, for example now plus 172800 seconds, the expected label is
		// that instant in milliseconds passed through the app's own formatter.
		assertEquals("Expires: " + DateTimeUtils.formatDateAndTime(app, EXPIRY * 1000),
				((TextView) details.findViewById(android.R.id.text1)).getText().toString());
		assertEquals(View.VISIBLE, downloadButton().getVisibility());
		download();
		// the parts list reloads on a loader thread
		for (int i = 0; i < 250 && downloadButton().getVisibility() != View.GONE; i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals(View.GONE, downloadButton().getVisibility());
		ListView parts = (ListView) details.findViewById(android.R.id.list);
		// Laying the list out at 480 by 800 makes it create its row views, which getChildAt reads.
		parts.layout(0, 0, 480, 800);
		assertEquals(2, parts.getCount());
		assertEquals("See you tonight",
				((TextView) parts.getChildAt(0).findViewById(R.id.mms_part_text)).getText().toString());
		assertEquals(View.VISIBLE, parts.getChildAt(1).findViewById(R.id.mms_part_image).getVisibility());

		tapOptionsItem(details, R.id.sub_menu_restore_smsmms);
		confirm();
		assertEquals(0, count(row, null));
		assertEquals(1, count(Uri.parse("content://mms/inbox"), "sub='Party' AND _id IN (SELECT mid FROM part"
				+ " WHERE text='See you tonight') AND _id IN (SELECT mid FROM part WHERE ct='image/png')"));
	}

	@Test
	public void anMmscErrorKeepsTheDownloadButton() throws Exception {
		// Adding a suffix to the stored location gives one the MMSC does not hold, so the download
		// fails. The row keeps m_type 130 and the button stays visible.
		open("5556011", mmsc.store(retrieveConf()) + "-gone");
		download();
		assertEquals(View.VISIBLE, downloadButton().getVisibility());
		assertEquals(1, count(row, "m_type=130"));
	}

	@Test
	public void deletingTheMmsRemovesItAndClosesTheScreen() throws Exception {
		open("5556021", mmsc.store(retrieveConf()));
		tapOptionsItem(details, R.id.sub_menu_rm);
		confirm();
		assertEquals(0, count(row, null));
		assertTrue(details.isFinishing());
	}

	@Test
	public void theSenderIsSavedToTheListsOrContacts() throws Exception {
		open("5556031", mmsc.store(retrieveConf()));
		assertMenuOpensScreens(details, "5556031", R.id.sub_menu_savenumber_toblacklist,
				R.id.sub_menu_savenumber_towhitelist, R.id.sub_menu_savenumber_tocontact);
		savedToContacts(details, "5556031");
		// After the contact save is confirmed, the row is gone from the app's store and one
		// message with the subject is in the phone's MMS inbox, as the two counts show.
		confirm();
		assertEquals(0, count(row, null));
		assertEquals(1, count(Uri.parse("content://mms/inbox"), "sub='Party'"));
	}
}
