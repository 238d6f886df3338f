/*
 * Feeds WapPduParser a push header and a WBXML body built by wbxml, and checks the text it
 * returns. SI and SL URLs must come out whole, joined from their inline pieces, and a DCD push
 * must give null.
 */
package com.welrerio.scimitar.blacklist.monitor.mms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WapPduParserTest {

	// WBXML: version 1.2, public id, UTF-8, empty string table, then tokens and inline strings
	private static byte[] wbxml(int publicId, Object... tokens) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(2);
		out.write(publicId);
		out.write(0x6A);
		out.write(0);
		// Strings become an inline-string token (3), their UTF-8 bytes and a zero; Integers are
		// written as one byte. Any other token type fails the cast.
		for (Object t : tokens) {
			if (t instanceof String) {
				out.write(3);
				out.writeBytes(((String) t).getBytes(StandardCharsets.UTF_8));
				out.write(0);
			} else {
				out.write((Integer) t);
			}
		}
		return out.toByteArray();
	}

	@Test
	public void siPushTextAndUrlAreExtractedWhole() {
		// <si><indication href="http://" "xyz" ".com/" "email/1.wml" si-id="7">You have mail</indication></si>
		byte[] si = wbxml(0x05, 0x45, 0xC6, 0x0C, "xyz", 0x85, "email/1.wml", 0x11, "7", 0x01,
				"You have mail", 0x01, 0x01);
		String text = new WapPduParser().parse(new byte[] { (byte) 0xAE }, si);
		// The result holds the URL, the si-id and the text, each followed by a line break, with
		// one more empty line at the end.
		assertEquals("http://xyz.com/email/1.wml\n7\nYou have mail\n\n", text);
	}

	@Test
	public void slPushUrlIsExtractedWhole() {
		// <sl href="http://www." "xyz.org/a"/>
		byte[] sl = wbxml(0x06, 0x85, 0x0A, "xyz.org/a", 0x01);
		assertEquals("http://www.xyz.org/a\n", new WapPduParser().parse(new byte[] { (byte) 0xB0 }, sl));
	}

	@Test
	public void dcdPushAfterLeadingByteIsDropped() {
		// The header carries the content type "application/x-oma-dcd:dcd.ua" as text; the parser
		// returns null whatever the body holds.
		byte[] header = { 3, (byte) 0xAE, (byte) 0xAF, 'a', 'p', 'p', 'l', 'i', 'c', 'a', 't', 'i', 'o', 'n',
				'/', 'x', '-', 'o', 'm', 'a', '-', 'd', 'c', 'd', ':', 'd', 'c', 'd', '.', 'u', 'a', 0 };
		assertNull(new WapPduParser().parse(header, wbxml(0x05, 0x05)));
	}
}
