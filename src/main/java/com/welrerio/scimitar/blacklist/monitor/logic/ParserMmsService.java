package com.welrerio.scimitar.blacklist.monitor.logic;

import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.provider.Telephony;
import android.text.TextUtils;

import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.RetrieveConf;
import com.welrerio.scimitar.blacklist.databases.PartUris;
import com.welrerio.scimitar.blacklist.monitor.mms.MmsLanguageHeader;
import com.welrerio.scimitar.blacklist.util.SmsMmsUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Downloads a blocked MMS from the MMSC. Key 13 (the details screen's Download) starts the fetch
 * of the content location "cl" for the row in the intent's data; key 15 (from MmsFetcher) takes
 * the retrieved PDU "part" and stores its parts under that row; key 16 ends the run.
 */
public class ParserMmsService extends Service {
    private static final String TAG = "ParserMmsService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        switch (intent.getIntExtra("key", 0)) {
            case 13:
                ArrayList<MmsFetchItem> items = new ArrayList<MmsFetchItem>();
                items.add(buildFetchItem(intent));
                MmsLanguageHeader.startFetch(this, items);
                break;
            case 15:
                storeParts(intent.getData(), intent.getByteArrayExtra("part"));
                break;
            case 16:
                stopSelf(startId);
                break;
        }
        return START_NOT_STICKY;
    }

    /** The proxy is the one of the current APN that carries MMS, where one is set. */
    private MmsFetchItem buildFetchItem(Intent intent) {
        String proxyHost = null;
        int proxyPort = 80;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(
                    Uri.withAppendedPath(Telephony.Carriers.CONTENT_URI, "current"),
                    new String[] { Telephony.Carriers.TYPE, Telephony.Carriers.MMSPROXY,
                            Telephony.Carriers.MMSPORT }, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String type = cursor.getString(0);
                if (TextUtils.isEmpty(type) || type.contains("mms")) {
                    proxyHost = cursor.getString(1);
                    if (!TextUtils.isEmpty(cursor.getString(2))) {
                        proxyPort = Integer.parseInt(cursor.getString(2));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "No APN: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new MmsFetchItem(intent.getStringExtra("cl"), proxyHost, proxyPort,
                intent.getStringExtra("addr"), intent.getData());
    }

    /**
     * Stores the parts of a retrieve-conf under the blocked MMS row (text in "text", other data in
     * an app file named in "_data"), then marks the row retrieved (m_type 132) with its text.
     */
    private void storeParts(Uri uri, byte[] data) {
        try {
            GenericPdu pdu = new PduParser(data, false).parse();
            if (!(pdu instanceof RetrieveConf)) {
                Logger.error(TAG, "Not a retrieve-conf: " + uri);
                return;
            }
            PduBody body = ((RetrieveConf) pdu).getBody();
            Uri partUri = PartUris.partUriForMessage(ContentUris.parseId(uri));
            SmsMmsUtils.resetText();
            for (int i = 0; i < body.getPartsNum(); i++) {
                PduPart part = body.getPart(i);
                String type = isoString(part.getContentType());
                ContentValues cv = new ContentValues();
                cv.put("seq", i);
                cv.put("ct", type);
                cv.put("chset", part.getCharset());
                cv.put("name", isoString(part.getName()));
                cv.put("fn", isoString(part.getFilename()));
                cv.put("cl", isoString(part.getContentLocation()));
                cv.put("cid", isoString(part.getContentId()));
                cv.put("cd", isoString(part.getContentDisposition()));
                if (type != null && (type.startsWith("text/") || type.equals("application/smil"))) {
                    String text = SmsMmsUtils.decodeWithCharset(part.getData(), part.getCharset());
                    cv.put("text", text);
                    SmsMmsUtils.appendText(type, text);
                } else {
                    File file = File.createTempFile("PART_", "", getFilesDir());
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        out.write(part.getData());
                    } finally {
                        out.close();
                    }
                    cv.put("_data", file.getAbsolutePath());
                }
                getContentResolver().insert(partUri, cv);
            }
            ContentValues row = new ContentValues();
            row.put("m_type", PduHeaders.MESSAGE_TYPE_RETRIEVE_CONF);
            row.put("bodytext", SmsMmsUtils.getText());
            getContentResolver().update(uri, row, null, null);
        } catch (Exception e) {
            Logger.error(TAG, e.toString(), e);
        }
    }

    private static String isoString(byte[] bytes) {
        return bytes == null ? null : SmsMmsUtils.decodeIso88591(bytes);
    }
}
