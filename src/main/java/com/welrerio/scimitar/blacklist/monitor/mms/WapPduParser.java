/*
 * Turns a WAP push SI or SL message into plain text. parse runs checkHeader on the header bytes,
 * which sets contentType and rejects other types and a 0xAF field starting with
 * application/x-oma-dcd:dcd.ua. parse then loads the matching SiTags or SlTags tables, decodes the
 * WBXML body with kxml2 and joins attribute values and text from the top two element levels, one
 * per line.
 */
package com.welrerio.scimitar.blacklist.monitor.mms;

import android.text.TextUtils;

import com.welrerio.scimitarlb.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;
import org.kxml2.wap.WbxmlParser;

public class WapPduParser {

	/**
	 * Set by checkHeader on each parse and read straight after to pick the token tables.
	 */
	private String contentType;

	/**
	 * Appends every non-empty attribute value and the first text child, each with a newline;
	 * failed lookups are ignored.
	 */
	private String extractText(Element content) {
		StringBuffer sb = new StringBuffer();

		for (int i = 0, size = content.getAttributeCount(); i < size; i++) {
			try {
				String uri = content.getAttributeValue(i);
				if (!TextUtils.isEmpty(uri))
					sb.append(uri).append("\n");
			} catch (Exception e) {
			}
		}

		try {
			String s = content.getText(0);
			if (!TextUtils.isEmpty(s))
				sb.append(s).append("\n");
		} catch (Exception e) {
		}
		return sb.toString();
	}

	private boolean checkHeader(byte[] wsp) {
		// an optional leading 0x03 byte precedes the content type
		int pos = (wsp.length > 1 && wsp[0] == 3) ? 1 : 0;

		if (pos >= wsp.length) {
			Logger.error("WapPdu", "Received non-SI/SL.");
			return false;
		}

		switch (wsp[pos]) {
		case (byte) 0xAE:
			contentType = "application/vnd.wap.sic";
			break;
		case (byte) 0xB0:
			contentType = "application/vnd.wap.slc";
			break;
		default:
			Logger.error("WapPdu", "Received non-SI/SL.");
			return false;
		}

		pos++;
		while (pos < wsp.length) {
			switch (wsp[pos]) {
			case (byte) 0xAF: {
				// Collects the bytes after 0xAF up to and including the first zero byte, leaving
				// pos just past it.
				int pos2 = pos;
				StringBuilder sb = new StringBuilder();

				while (true) {
					pos = pos2 + 1;
					if (wsp[pos2] == '\0' || pos >= wsp.length) {
						break;
					}
					sb.append((char) wsp[pos]);
					pos2 = pos;
				}

				if (sb != null
						&& sb.toString().toLowerCase()
								.startsWith("application/x-oma-dcd:dcd.ua")) {
					return false;
				}
				break;
			}
			case (byte) 0xB1: {
				while (pos < wsp.length) {
					if (wsp[pos++] == '\0') {
						break;
					}
				}
				break;
			}
			case (byte) 0xB4:
				pos += 2;
				break;
			default:
				// skip past the next null byte, or to the end
				while (pos < wsp.length) {
					if (wsp[pos++] == '\0') {
						break;
					}
				}
				break;
			}
		}
		return true;
	}

	// attribute starts as "name=valueprefix"
	private static String[] attrStartTable(String[] names, String[] values) {
		String[] table = new String[names.length];
		for (int i = 0; i < names.length; i++)
			table[i] = names[i] + "=" + values[i];
		return table;
	}

	public String parse(byte[] wsp, byte[] contents_array) {
		if (contents_array == null || wsp == null) {
			Logger.error("WapPdu", "Parameter is null.");
			return null;
		}
		if (!checkHeader(wsp))
			return null;

		StringBuffer sb = new StringBuffer();
		try {
			WbxmlParser parser = new WbxmlParser();

			// checkHeader returning true means one of these two branches always runs.
			if ("application/vnd.wap.sic".equals(contentType)) {
				parser.setTagTable(0, SiTags.elementNames);
				parser.setAttrStartTable(0, attrStartTable(SiTags.attributeNames, SiTags.valueNames));
				parser.setAttrValueTable(0, SiTags.domainSuffixes);
			} else if ("application/vnd.wap.slc".equals(contentType)) {
				parser.setTagTable(0, SlTags.elementNames);
				parser.setAttrStartTable(0, attrStartTable(SlTags.attributeNames, SlTags.valueNames));
				parser.setAttrValueTable(0, SlTags.domainSuffixes);
			}

			parser.setInput(new ByteArrayInputStream(contents_array), null);

			Document root = new Document();
			root.parse(parser);

			for (int index = 0, end = root.getChildCount(); index < end; index++) {
				Element content = root.getElement(index);
				sb.append(extractText(content));
				for (int i = 0, size = content.getChildCount(); i < size; i++) {
					Element item = content.getElement(i);
					String si = extractText(item);
					if (!TextUtils.isEmpty(si))
						sb.append(si).append("\n");
				}
			}
		} catch (IOException e) {
			Logger.error("WapPdu", "Catch IOException: " + e, e);
		} catch (Throwable t) {
			Logger.error("WapPdu", "Catch Throwable: " + t, t);
		}
		return sb.toString();
	}

}
