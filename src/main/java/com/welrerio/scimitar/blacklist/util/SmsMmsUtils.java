/*
 * Reads, inserts and deletes SMS and MMS rows through the ContentResolver, builds ContentValues
 * rows for a block log, copies MMS parts with their attachment files between messages, parses
 * incoming SMS and MMS from broadcast intents, and formats display titles. In the delete and title
 * methods, type 4 selects the MMS path and any other value selects the SMS path. The static
 * textBuffer is shared state that must be used in a fixed order: resetText, then appendText for
 * each part (fillPartValues does this), then getText. copyParts runs that sequence and writes the
 * joined text into the new message's bodytext column. Subject and other MMS strings are kept as
 * ISO-8859-1 strings, one char per byte, so that decodeInCharset can later turn them back into
 * bytes and decode them with the real charset.
 */
package com.welrerio.scimitar.blacklist.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SqliteWrapper;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.BlacklistCapabilities;
import com.welrerio.scimitar.blacklist.databases.MmsUris;
import com.welrerio.scimitar.blacklist.databases.PartUris;
import com.welrerio.scimitar.blacklist.databases.SmsUris;
import com.welrerio.scimitar.blacklist.databases.TelephonyUris;
import com.welrerio.scimitar.blacklist.ui.item.AddressRecord;
import com.welrerio.scimitar.blacklist.ui.item.BlockLogRecord;
import com.welrerio.scimitar.blacklist.ui.item.MmsPartColumns;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.DateTimeUtils;
import com.welrerio.scimitarlb.util.Logger;

import com.google.android.mms.pdu.CharacterSets;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class SmsMmsUtils {
    private static final String TAG = "SmsMmsUtils";

    /**
     * Holds the text of text/plain parts for one copyParts run. Because it is static, every caller
     * shares it, so two copies running at the same time would mix their text.
     */
    private static StringBuffer textBuffer = new StringBuffer();

    /**
     * Counter appended to generated part names. It is only incremented inside the synchronized
     * generatePartName and is never reset.
     */
    private static int partCount;

    /**
     * Appends the id to the MMS base URI for type 4, or to the SMS URI otherwise, and deletes with
     * no selection. For example, id 12 with type 4 deletes the MMS row at base/12. Returns the
     * number of rows the provider reports deleted.
     */
    public static final int deleteById(final Context ctx, final long id, final int type) {
        switch (type) {
        case 4:
            return ctx.getContentResolver().delete(ContentUris.withAppendedId(
                    TelephonyUris.mmsBaseUri(), id), null, null);
        }

        return ctx.getContentResolver().delete(ContentUris.withAppendedId(
                TelephonyUris.smsUri(), id), null, null);
    }

    /**
     * Like deleteById, but builds the URIs with MmsUris or SmsUris and lets the caller narrow the
     * delete with a selection. Selection args are always null, so the selection must carry literal
     * values.
     */
    public static final int deleteByIdWhere(final Context ctx, final long id, final int type, final String selection) {
        switch (type) {
        case 4:
            return ctx.getContentResolver().delete(MmsUris.mmsUriWithId(
                    id), selection, null);
        }

        return ctx.getContentResolver().delete(SmsUris.smsUriWithId(
                id), selection, null);
    }

    /**
     * Only the SMS URI is targeted, so MMS rows are untouched even when the selection would match
     * them.
     */
    public static final int deleteBySelection(final Context ctx, final String selection) {
        return ctx.getContentResolver().delete(SmsUris.smsUri(), selection, null);
    }

    /**
     * For type 4, finds the MMS ids whose "number" equals the address and deletes each one by id.
     * Other types delete matching SMS rows by "address" in a single call.
     */
    public static final int deleteByAddress(final Context ctx, final String address, final int type) {
        switch (type) {
        case 4:
            Cursor cursor = null;

            try {
                cursor = queryIds(ctx.getContentResolver(), NumberInfo.buildNumberEquals(
                        "number", address));

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        ctx.getContentResolver().delete(MmsUris.mmsUriWithId(
                                cursor.getLong(0)), null, null);
                    }

                    // Returns the number of ids matched by the query, not the sum of rows each
                    // delete removed.
                    return cursor.getCount();
                }
            } catch (Exception e) {
                Logger.info(TAG, e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // no MMS cursor or a failed query falls back to deleting SMS by address
            break;
        default:
            break;
        }

        return ctx.getContentResolver().delete(
                SmsUris.smsUri(),
                NumberInfo.buildNumberEquals("address", address),
                null);
    }

    /**
     * Fills the block-log columns for an MMS from a record and returns the same ContentValues for
     * chaining. Keys the caller already set stay unless overwritten, and read is always set to 1.
     */
    public static ContentValues buildMmsValues(final ContentValues cv, final BlockLogRecord record, final String address) {
        cv.put("blog_type", Integer.valueOf(4));
        cv.put("msg_box", record.getMsgBox());
        cv.put("number", CommonUtils.normalizePhoneNumber(address));
        // The record's date is multiplied by 1000 into the block-log column, e.g. 1500 becomes
        // 1500000. insertMms divides by 1000 on the way back.
        cv.put("date", Long.valueOf(record.getDate() * 1000l));
        cv.put("sub", record.getSubject());
        cv.put("sub_cs", record.getSubjectCharset());
        cv.put("read", 1);
        cv.put("m_type", record.getMessageType());
        cv.put("v", record.getMmsVersion());
        cv.put("exp", Long.valueOf(record.getExpiry()));
        cv.put("ct_l", record.getContentLocation());
        cv.put("m_size", Long.valueOf(record.getMessageSize()));
        cv.put("m_cls", record.getMessageClass());
        cv.put("tr_id", record.getTransactionId());
        cv.put("st", record.getStatus());

        return cv;
    }

    /**
     * The caller's type goes to blog_type and the record's own type to "type". Unlike
     * buildMmsValues, the date is stored without scaling.
     */
    public static ContentValues buildSmsValues(final ContentValues cv, final AddressRecord record, final int type) {
        cv.put("blog_type", type);
        cv.put("type", record.getType());
        cv.put("address", CommonUtils.normalizePhoneNumber(record.getAddress()));
        cv.put("date", Long.valueOf(record.getDate()));
        cv.put("body", record.getBody());
        cv.put("subject", record.getSubject());
        cv.put("read", 1);

        return cv;
    }

    /**
     * Builds a block-log row from a parsed notification. The message box is fixed at 1 and the
     * date is the current time in milliseconds. Byte-array fields are turned into ISO-8859-1
     * strings so the exact bytes can be recovered later by decodeInCharset.
     */
    public static ContentValues buildNotificationValues(final ContentValues cv, final NotificationInd ind, final String address) {
        cv.put("blog_type", Integer.valueOf(4));
        cv.put("msg_box", Integer.valueOf(1));
        cv.put("number", CommonUtils.normalizePhoneNumber(address));
        cv.put("date", System.currentTimeMillis());

        final EncodedStringValue subject = ind.getSubject();
        // With no subject, sub and sub_cs are not written, and any values the caller put there
        // remain.
        if (subject != null) {
            cv.put("sub", decodeIso88591(subject.getTextString()));
            cv.put("sub_cs", subject.getCharacterSet());
        }

        cv.put("read", 1);
        cv.put("m_type", ind.getMessageType());
        cv.put("v", ind.getMmsVersion());
        cv.put("exp", ind.getExpiry());
        cv.put("ct_l", decodeIso88591(ind.getContentLocation()));
        cv.put("m_size", ind.getMessageSize());
        cv.put("m_cls", decodeIso88591(ind.getMessageClass()));
        cv.put("tr_id", decodeIso88591(ind.getTransactionId()));
        cv.put("st", 0x85);

        return cv;
    }

    /**
     * Builds a block-log row from plain strings. The "type" column is fixed at 1, the date is the
     * current time, and the caller's type goes to blog_type.
     */
    public static ContentValues buildTextValues(final ContentValues cv, final String address, final String body,
            final String subject, final int type) {
        cv.put("blog_type", Integer.valueOf(type));
        cv.put("type", Integer.valueOf(1));
        cv.put("address", CommonUtils.normalizePhoneNumber(address));
        cv.put("date", System.currentTimeMillis());
        cv.put("body", body);
        cv.put("subject", subject);
        cv.put("read", 1);

        return cv;
    }

    /**
     * Reads one part row through MmsPartColumns and fills the row for a copy under newMid. If
     * fromCursor returns null, the values come back unchanged and the caller inserts them as they
     * are.
     */
    private static final ContentValues fillPartValues(final Context ctx, final ContentValues inserted,
            final Cursor cursor, final long newMid) {
        final MmsPartColumns columns = MmsPartColumns.fromCursor(ctx, cursor);
        if (columns != null) {
            String name = columns.getData();

            if (!TextUtils.isEmpty(name)) {
                File src = new File(name);
                // A fresh name is generated before copying the attachment file into app-private
                // storage. If the copy fails, the name goes unused and _data keeps the source
                // path. The source file is not deleted here.
                name = SmsMmsUtils.generatePartName();
                if (copyToAppStorage(src, name, ctx)) {
                    columns.setData(ctx.getFileStreamPath(name).getAbsolutePath());
                }
            }

            inserted.put("mid", Long.valueOf(newMid));
            inserted.put("chset", Integer.valueOf(columns.getCharset()));
            inserted.put("seq", Integer.valueOf(columns.getSequence()));
            inserted.put("ct", columns.getContentType());
            inserted.put("name", columns.getName());
            inserted.put("cd", columns.getContentDisposition());
            inserted.put("fn", columns.getFileName());
            inserted.put("cl", columns.getContentLocation());
            String text = columns.getText();
            // Only non-empty text is passed on, and appendText further keeps only text/plain parts
            // for the bodytext summary.
            if (!TextUtils.isEmpty(text)) {
                appendText(columns.getContentType(), text);
            }
            inserted.put("text", text);
            inserted.put("cid", columns.getContentId());
            inserted.put("_data", columns.getData());
            inserted.put("ctt_s", columns.getContentTypeStart());
            inserted.put("ctt_t", columns.getContentTypeType());
        }

        return inserted;
    }

    /**
     * Projects only _id, so callers read the id from column 0.
     */
    private static final Cursor queryIds(final ContentResolver resolver, final String selection) {
        return resolver.query(MmsUris.mmsUri(), new String[] { "_id" }, selection, null, null);
    }

    /**
     * Copies every part of msgId under newMid and returns the URI of the last part inserted. It
     * returns null when msgId is zero or negative, when there are no parts, or when the first
     * insert fails.
     */
    public static final Uri copyParts(final Context ctx, final long msgId, final long newMid) {
        if (msgId > 0) {
            Uri result = null;
            final ContentResolver resolver = ctx.getContentResolver();
            Cursor cursor = null;

            try {
                cursor = resolver.query(
                        TelephonyUris.mmsPartUri(msgId),
                        MmsPartColumns.PROJECTION,
                        null, null, null);

                // Clears text left over from an earlier run, so only this message's parts make up
                // bodytext.
                SmsMmsUtils.resetText();
                while (cursor != null && cursor.moveToNext()) {
                    // The result is overwritten on each row, so only the last part's URI survives.
                    result = resolver.insert(
                            PartUris.partUriForMessage(newMid),
                            fillPartValues(ctx, new ContentValues(), cursor, newMid));
                }

                // For example, two text/plain parts "hi" and "there" give "hi\nthere\n", which is
                // written as bodytext on the new message.
                String text = SmsMmsUtils.getText();
                if (!TextUtils.isEmpty(text)) {
                    ContentValues updateCv = new ContentValues();
                    updateCv.put("bodytext", text);
                    SqliteWrapper.update(ctx, ctx.getContentResolver(),
                            MmsUris.mmsUriWithId(newMid), updateCv, null, null);
                }
            } catch (Exception e) {
                // An exception stops the loop. Parts already inserted stay, and result keeps the
                // last successful insert.
                Logger.error(TAG, e.toString());
            } finally {
                // Clearing in finally leaves the shared buffer empty even after a failure.
                SmsMmsUtils.resetText();
                if (cursor != null) {
                    cursor.close();
                }
            }

            return result;
        }

        return null;
    }

    /**
     * Inserts the caller's values as they are into the SMS URI and returns the provider's result
     * URI.
     */
    public static final Uri insertSms(final Context ctx, final ContentValues cv) {
        return ctx.getContentResolver().insert(SmsUris.smsUri(), cv);
    }

    /**
     * Writes one MMS from a BlockLogRecord into the inbox, then copies its parts from
     * record.getId() to the new message id. The ContentValues is reused: first it holds message
     * columns, then it is cleared and refilled for each part. Returns the new message URI even if
     * some part copies fail, and null if the insert fails or any step outside the part loop
     * throws.
     */
    public static final Uri insertMms(final Context ctx, final ContentValues values,
            final BlockLogRecord record) {
        Cursor cursor = null;

        try {
            final ContentResolver resolver = ctx.getContentResolver();
            // Turns the record's millisecond date into seconds with integer division, e.g. 1500999
            // becomes 1500.
            values.put("date", Long.valueOf(record.getDate() / 1000l));
            values.put("sub", record.getSubject());
            values.put("sub_cs", Integer.valueOf(record.getSubjectCharset()));
            values.put("read", Integer.valueOf(record.getRead()));
            values.put("m_type", Integer.valueOf(record.getMessageType()));
            values.put("v", Integer.valueOf(record.getMmsVersion()));
            values.put("exp", Long.valueOf(record.getExpiry()));
            values.put("ct_l", record.getContentLocation());
            values.put("m_size", Long.valueOf(record.getMessageSize()));
            values.put("m_cls", record.getMessageClass());
            values.put("tr_id", record.getTransactionId());
            // The status column is written only when the capability check allows it; otherwise the
            // key is absent.
            if (BlacklistCapabilities.isMmsStatusSupported()) {
                values.put("st", Integer.valueOf(record.getStatus()));
            }
            // The thread id is resolved from the record's number before the insert, so the new
            // message joins that conversation.
            values.put("thread_id", Long.valueOf(TelephonyUris.getOrCreateThreadId(ctx, record.getNumber())));

            final Uri result = resolver.insert(TelephonyUris.mmsInboxUri(), values);
            if (result != null) {
                final long newMid = ContentUris.parseId(result);

                // Parts are read from the old message through PartUris and written under the new
                // id through TelephonyUris.mmsPartUri. The two are different URI helpers.
                cursor = resolver.query(
                        PartUris.partUriForMessage(record.getId()),
                        MmsPartColumns.PROJECTION,
                        null, null, null);
                while (cursor != null && cursor.moveToNext()) {
                    // Clearing stops message columns such as date or thread_id from leaking into
                    // each part row.
                    values.clear();

                    // There is no null check here, unlike fillPartValues. A null would throw to
                    // the outer catch, which returns null even though the message row was already
                    // inserted.
                    final MmsPartColumns columns = MmsPartColumns.fromCursor(ctx, cursor);
                    final String name = columns.getData();

                    values.put("mid", Long.valueOf(newMid));
                    values.put("chset", Integer.valueOf(columns.getCharset()));
                    values.put("seq", Integer.valueOf(columns.getSequence()));
                    values.put("ct", columns.getContentType());
                    values.put("name", columns.getName());
                    values.put("cd", columns.getContentDisposition());
                    values.put("fn", columns.getFileName());
                    values.put("cl", columns.getContentLocation());
                    values.put("text", columns.getText());
                    values.put("cid", columns.getContentId());
                    // The source path is stored first. The inserted row's _data is then read back,
                    // and the bytes are copied to whatever path it holds.
                    values.put("_data", name);
                    values.put("ctt_s", Integer.valueOf(columns.getContentTypeStart()));
                    values.put("ctt_t", columns.getContentTypeType());

                    final Uri partInserted = resolver.insert(TelephonyUris.mmsPartUri(newMid), values);
                    Cursor partCursor = null;
                    try {
                        if (!TextUtils.isEmpty(name)) {
                            partCursor = resolver.query(
                                    partInserted,
                                    new String[] { "_data" }, null, null, null);
                            if (partCursor != null) {
                                if (partCursor.moveToFirst()) {
                                    final File src = new File(name);
                                    // copyFile needs the destination to already exist as a
                                    // writable file. The source is deleted only after a full copy,
                                    // so a failed copy leaves the original in place.
                                    boolean copied = copyFile(src, new File(partCursor.getString(0)));
                                    if (copied) {
                                        src.delete();
                                    }
                                }
                            }
                        }
                    } catch (Exception e2) {
                        // Per-part failures are logged and the loop moves on to the next part.
                        Logger.error(TAG, e2.toString(), e2);
                    } finally {
                        if (partCursor != null) {
                            partCursor.close();
                        }
                    }
                }

                return result;
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Fills SMS columns and inserts into the SMS inbox. Unlike buildSmsValues, the read flag comes
     * from the record and no blog_type is set.
     */
    public static final Uri insertSmsItem(final Context ctx, final ContentValues cv, final AddressRecord record) {
        cv.put("type", Integer.valueOf(record.getType()));
        cv.put("address", CommonUtils.normalizePhoneNumber(record.getAddress()));
        cv.put("date", Long.valueOf(record.getDate()));
        cv.put("body", record.getBody());
        cv.put("subject", record.getSubject());
        cv.put("read", Long.valueOf(record.getRead()));

        final ContentResolver resolver = ctx.getContentResolver();

        return resolver.insert(TelephonyUris.smsInboxUri(), cv);
    }

    /**
     * Passes a null selection, so the row is deleted by id alone.
     */
    public static final int deleteMessage(final Context ctx, final long messageId, final int type) {
        return deleteByIdWhere(ctx, messageId, type, null);
    }

    /**
     * Deletes each MMS whose id matches the selection and returns how many ids matched. Returns 0
     * on a null cursor or an exception, even if some rows were already deleted before the failure.
     */
    public static final int deleteMatching(final Context ctx, final String selection) {
        int result = 0;
        Cursor cursor = null;

        try {
            final ContentResolver resolver = ctx.getContentResolver();

            cursor = queryIds(resolver, selection);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    resolver.delete(MmsUris.mmsUriWithId(cursor.getLong(0)), null, null);
                }
                result = cursor.getCount();
            }
        } catch (Exception e) {
            Logger.info(TAG, e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Inserts the caller's values as they are into the MMS URI and returns the resulting URI,
     * which may be null.
     */
    public static final Uri insertRecord(final Context context, final ContentValues values) {
        ContentResolver cr = context.getContentResolver();
        return cr.insert(MmsUris.mmsUri(), values);
    }

    /**
     * Tries three ways in order: createFromPdu with the "format" extra, createFromPdu without it,
     * then the first message from getMessagesFromIntent. When one throws, the catch blocks retry
     * the remaining ways. Returns null if every way fails.
     */
    public static final SmsMessage getSmsFromIntent(final Intent intent) {
        final byte[] pdu = intent.getByteArrayExtra("pdu");
        final String format = intent.getStringExtra("format");
        SmsMessage result = null;

        try {
            result = SmsMessage.createFromPdu(pdu, format);
            if (result == null) {
                result = SmsMessage.createFromPdu(pdu);
            }

            if (result == null) {
                // Taking [0] throws on an empty array. That exception is caught, and the next
                // fallback in the catch chain runs.
                result = Telephony.Sms.Intents.getMessagesFromIntent(intent)[0];
            }
        } catch (Exception e1) {
            //In order to consider wap push sms
            try {
                if (result == null) {
                    result = SmsMessage.createFromPdu(pdu);
                }

                if (result == null) {
                    result = Telephony.Sms.Intents.getMessagesFromIntent(intent)[0];
                }
            } catch (Exception e2) {
                if (result == null) {
                    try { result = Telephony.Sms.Intents.getMessagesFromIntent(intent)[0]; } catch (Exception e3) {
                        // Reached only when every fallback has failed. It logs the first
                        // exception, not the last.
                        Logger.error(TAG, "wap push sms is error!", e1);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns every segment of a multipart SMS, in the form that concatBodies expects.
     */
    public static final SmsMessage[] getSmsMessages(final Intent intent) {
        return Telephony.Sms.Intents.getMessagesFromIntent(intent);
    }

    /**
     * Parses the "data" extra as an MMS PDU. Returns null when the extra is absent.
     */
    public static final GenericPdu getPduFromIntent(final Intent intent) {
        final byte[] pdu = intent.getByteArrayExtra("data");
        if (pdu != null) {
            return new PduParser(pdu, true).parse();
        }

        return null;
    }

    // The count keeps apart the names of parts copied within the same millisecond.
    public static final synchronized String generatePartName() {
        // Two calls in the same millisecond T give names such as PART_T_5 and then PART_T_6.
        return "PART_" + System.currentTimeMillis() + "_" + partCount++;
    }

    /**
     * Returns "" for a null or empty title. Only type 4 goes through decodeInCharset; every result is
     * trimmed.
     */
    public static String formatText(final int type, final String title, final int charset) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }

        String result = title;
        if (type == 4) {
            result = decodeInCharset(result, charset);
        }

        return result.trim();
    }

    /**
     * Type 4 always gets a built header. Other types use the body, then the text, then a fixed
     * resource string, so the result is never empty for them.
     */
    public static String getDisplayTitle(final Context context, final int type, final String title, final int charset,
            final String body, final int messageType) {
        String result = null;
        // Computed before the switch. For type 4 it is the charset-decoded title; for other types
        // it is the trimmed title.
        final String txt = formatText(type, title, charset);

        switch (type) {
        case 4:
            result = buildHeader(context, messageType, txt, body);
            return result.trim();
        default:
            // For non-MMS types the body wins over the title, even when the title is set.
            if (!TextUtils.isEmpty(body)) {
                result = body.trim();
            } else if (!TextUtils.isEmpty(txt)) {
                result = txt.trim();
            } else {
                result = context.getString(2131296448);
            }
            break;
        }

        return result;
    }

    /**
     * With message type 130 and empty text, firstPart is the empty text itself, which leaves a
     * trailing space that getDisplayTitle trims.
     */
    private static String buildHeader(final Context context, final int messageType, final String txt, final String body) {
        String title = null;

        // Notification headers never include the body. Other message types append the body, or a
        // resource string when the body is empty.
        if (messageType == PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND) {
            String firstPart = null;

            if (!TextUtils.isEmpty(txt)) {
                firstPart = context.getString(2131296407, txt);
            } else {
                firstPart = txt;
            }
            title = context.getString(2131296409) + " " + firstPart;
        } else {
            String firstPart = null;

            if (!TextUtils.isEmpty(txt)) {
                firstPart = context.getString(2131296407, txt);
            } else {
                firstPart = context.getString(2131296406);
            }

            String tail = null;
            if (!TextUtils.isEmpty(body)) {
                tail = body;
            } else {
                tail = context.getString(2131296408);
            }
            title = firstPart + " " + tail;
        }

        return title;
    }

    /**
     * Passes the timestamp unchanged to DateTimeUtils.formatSmartDate.
     */
    public static String formatDate(final Context context, final long d) {
        return DateTimeUtils.formatSmartDate(context, d);
    }

    /**
     * Maps each byte to one char. Returns "" if the encoding is unsupported. A null array throws
     * NullPointerException, which this catch does not cover.
     */
    public static String decodeIso88591(final byte[] bytes) {
        String result = "";

        try {
            result = new String(bytes, "iso-8859-1");
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "ISO_8859_1 must be supported!", e);
        }

        return result;
    }

    /**
     * Looks up the MIME name for the numeric charset through CharacterSets and decodes with it. An
     * unsupported encoding is logged and yields "".
     */
    public static String decodeWithCharset(final byte[] src, final int charset) {
        String result = "";

        try {
            result = new String(src, CharacterSets.getMimeName(charset));
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, charset + " must be supported!", e);
        }

        return result;
    }

    /**
     * Joins the segment bodies in array order with no separator, e.g. "Hel" and "lo" give "Hello".
     * A null body is appended as the text "null".
     */
    public static String concatBodies(final SmsMessage[] messages) {
        StringBuffer result = new StringBuffer();
        for (final SmsMessage message : messages) {
            result.append(message.getMessageBody());
        }

        return result.toString();
    }

    /**
     * Turns an ISO-8859-1 string back into its raw bytes and decodes them with the real charset.
     * For example, the two chars "Ã©" become bytes C3 A9, which decode to "é" with a charset that
     * CharacterSets maps to UTF-8. A charset of zero or below skips re-decoding and only trims.
     */
    public static String decodeInCharset(final String original, final int charset) {
        if (TextUtils.isEmpty(original)) {
            return "";
        }

        if (charset <= 0) {
            return original.trim();
        }

        final byte[] src = toIsoBytes(original);
        return decodeWithCharset(src, charset).trim();
    }

    /**
     * Empties the shared buffer and keeps the same object. Call this before a new run of
     * appendText.
     */
    public static void resetText() {
        if (textBuffer == null) {
            textBuffer = new StringBuffer();
        }

        textBuffer.delete(0, textBuffer.length());
    }

    /**
     * Only an exact, case-sensitive "text/plain" type is kept. Each text is followed by a newline.
     */
    public static void appendText(final String type, final String text) {
        if ("text/plain".equals(type)) {
            if (textBuffer == null) {
                textBuffer = new StringBuffer();
            }
            textBuffer.append(text).append("\n");
        }
    }

    /**
     * Returns a snapshot of the buffer without clearing it.
     */
    public static String getText() {
        if (textBuffer == null) {
            textBuffer = new StringBuffer();
        }

        return textBuffer.toString();
    }

    /**
     * Copies only when the source is a readable file and the destination already exists as a
     * writable file; otherwise it returns false. The destination is truncated and overwritten.
     * Returns true once every byte is written, even if closing the streams later fails and is only
     * logged.
     */
    private static boolean copyFile(final File src, final File dest) {
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            if (src != null &&
                    src.isFile() && src.canRead() &&
                    dest != null &&
                    dest.isFile() && dest.canWrite()) {
                fis = new FileInputStream(src);
                fos = new FileOutputStream(dest);

                int i;
                // Reads and writes one byte per call, with no buffering.
                while ((i = fis.read()) != -1) {
                    fos.write(i);
                }
                return true;
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString(), e);
        } finally {
            // The streams are closed in finally, and the output is flushed before it is closed.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                Logger.error(TAG, e.toString(), e);
            }
        }

        return false;
    }

    /**
     * Writes the copy as a private file named destName in the app's files directory, created or
     * truncated by openFileOutput. fillPartValues finds the same file through getFileStreamPath.
     */
    private static boolean copyToAppStorage(final File src, final String destName,
            final Context ctx) {
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            if (src != null &&
                    src.isFile() && src.canRead()) {
                fis = new FileInputStream(src);
                fos = ctx.openFileOutput(destName, Context.MODE_PRIVATE);

                int i;
                while ((i = fis.read()) != -1) {
                    fos.write(i);
                }
                return true;
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString(), e);
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                Logger.error(TAG, e.toString(), e);
            }
        }

        return false;
    }

    /**
     * Encodes each char as one byte, so chars outside ISO-8859-1 become the replacement byte '?'.
     * Returns an empty array if the encoding is unsupported.
     */
    private static byte[] toIsoBytes(final String src) {
        byte[] result = new byte[0];

        try {
            result = src.getBytes("iso-8859-1");
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "ISO_8859_1 must be supported!", e);
        }

        return result;
    }
}
