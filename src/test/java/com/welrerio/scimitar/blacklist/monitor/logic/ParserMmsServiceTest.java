/*
 * Runs ParserMmsService against a local MmscServer and checks the service intents it starts in
 * return. A retrieved message gives one intent with key 15 carrying the PDU, followed by one with
 * key 16; an MMSC error gives key 16 alone. The MmsNetworkUp shadow grants the MMS route so the
 * download goes ahead. download polls the started services from the test thread until a key-16
 * intent arrives.
 */
package com.welrerio.scimitar.blacklist.monitor.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import java.util.List;

import mmsc.MmscServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ParserMmsServiceTest.MmsNetworkUp.class)
public class ParserMmsServiceTest {

	// A phone whose MMS network is up grants the route to the MMSC (the host's binder says no)
	@Implements(ConnectivityManager.class)
	public static class MmsNetworkUp extends ShadowConnectivityManager {
		@Implementation
		protected boolean requestRouteToHost(int networkType, int hostAddress) {
			// Only a request on TYPE_MOBILE_MMS is granted; any other network type is refused.
			return networkType == ConnectivityManager.TYPE_MOBILE_MMS;
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private final MmscServer mmsc;
	/**
	 * Passed as the intent's data; the service must hand the same URI back with the fetched PDU.
	 */
	private final Uri row = Uri.parse("content://borqsblacklist/mms/7");

	public ParserMmsServiceTest() throws Exception {
		// Each test gets its own server, built with the test instance and stopped in stopMmsc.
		mmsc = new MmscServer();
	}

	@After
	public void stopMmsc() {
		mmsc.stop();
	}

	// Download tapped in the MMS details screen: key 13 with the content location
	private List<Intent> download(String contentLocation) throws InterruptedException {
		Intent intent = new Intent(app, ParserMmsService.class).setData(row)
				.putExtra("cl", contentLocation).putExtra("addr", "5550100").putExtra("key", 13);
		Robolectric.buildService(ParserMmsService.class, intent).create().startCommand(0, 1);
		List<Intent> started = shadowOf(app).getAllStartedServices();
		// Waits at most 500 × 20 ms, that is 10 s, for the last started intent to carry key 16,
		// then returns whatever was started so the assertions report what arrived.
		for (int i = 0; i < 500 && (started.isEmpty()
				|| started.get(started.size() - 1).getIntExtra("key", 0) != 16); i++) {
			Thread.sleep(20);
			started = shadowOf(app).getAllStartedServices();
		}
		return started;
	}

	@Test
	public void downloadHandsTheRetrievedPduToTheService() throws Exception {
		// The PDU is stored and must come back byte for byte in the "part" extra.
		byte[] pdu = { (byte) 0x8C, (byte) 0x84, (byte) 0x98, 'T', '1', 0 };
		List<Intent> started = download(mmsc.store(pdu));
		assertEquals(2, started.size());
		Intent fetched = started.get(0);
		assertEquals(15, fetched.getIntExtra("key", 0));
		assertArrayEquals(pdu, fetched.getByteArrayExtra("part"));
		assertEquals("5550100", fetched.getStringExtra("addr"));
		assertEquals(row, fetched.getData());
		assertEquals(16, started.get(1).getIntExtra("key", 0));
	}

	@Test
	public void mmscErrorEndsTheRunWithoutAPdu() throws Exception {
		// Appending "-gone" gives a location the server was not given, so the fetch fails.
		List<Intent> started = download(mmsc.store(new byte[] { 1 }) + "-gone");
		assertEquals(1, started.size());
		assertEquals(16, started.get(0).getIntExtra("key", 0));
	}
}
