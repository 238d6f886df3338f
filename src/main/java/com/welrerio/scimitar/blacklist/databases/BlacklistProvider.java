/*
 * Exposes the blacklist database as a content provider: each request URI is matched to a numeric
 * code, which picks the table, an id or message-id clause added to the caller's selection, and the
 * change notifications to send. Reads go through one of three routes: an SQLiteQueryBuilder over a
 * single table, a per-channel filter lookup in BlacklistDatabase, or a hand-built UNION ALL over
 * the call-log, SMS and MMS tables. Writes go through insertRow, deleteRows and updateRows, which
 * turn SQLite errors into a null URI or a zero count. Notifications are sent only when a write
 * reports success, and dbHelper must be set by onCreate before any request is served.
 */
package com.welrerio.scimitar.blacklist.databases;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.ui.item.BlacklistDetailsData;
import com.welrerio.scimitar.blacklist.ui.item.BlockMessageItem;
import com.welrerio.scimitar.blacklist.util.NumberInfo;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.Logger;

import java.util.List;

public class BlacklistProvider extends ContentProvider {

    /**
     * Maps each supported path under the provider's authority to a code; "*" matches any single
     * segment and "#" only digits, so the id segments read later are numeric. A URI outside this
     * table gives NO_MATCH and falls to each switch's default.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // Per-channel filter lookups, 91 to 94, whose last segment is a phone number; the code
        // itself is handed on to queryFilter.
        URI_MATCHER.addURI("borqsblacklist", "blacklist/filter/*",    91);
        URI_MATCHER.addURI("borqsblacklist", "blacklist/vdfilter/*",  92);
        URI_MATCHER.addURI("borqsblacklist", "blacklist/smsfilter/*", 93);
        URI_MATCHER.addURI("borqsblacklist", "blacklist/mmsfilter/*", 94);

        // Blacklist table, one blacklist row by id, and the details view for one phone number,
        // which merges call-log and message rows.
        URI_MATCHER.addURI("borqsblacklist", "blacklist",             101);
        URI_MATCHER.addURI("borqsblacklist", "blacklist/#",           102);
        URI_MATCHER.addURI("borqsblacklist", "blacklist/details/*",   104);

        // Blocked call log: the whole table or one row.
        URI_MATCHER.addURI("borqsblacklist", "calllog",               111);
        URI_MATCHER.addURI("borqsblacklist", "calllog/#",             112);

        // Blocked messages: 121 is the combined SMS and MMS list and 122 to 125 the single tables.
        // Codes 126 to 128 are MMS parts, where #/part carries the owning message id as the first
        // segment and #/part/# adds the part id.
        URI_MATCHER.addURI("borqsblacklist", "smsmms",                121);
        URI_MATCHER.addURI("borqsblacklist", "sms",                   122);
        URI_MATCHER.addURI("borqsblacklist", "sms/#",                 123);
        URI_MATCHER.addURI("borqsblacklist", "mms",                   124);
        URI_MATCHER.addURI("borqsblacklist", "mms/#",                 125);
        URI_MATCHER.addURI("borqsblacklist", "part",                  126);
        URI_MATCHER.addURI("borqsblacklist", "#/part",                127);
        URI_MATCHER.addURI("borqsblacklist", "#/part/#",              128);

        // Keyword table: the whole table or one row.
        URI_MATCHER.addURI("borqsblacklist", "keyword",               131);
        URI_MATCHER.addURI("borqsblacklist", "keyword/#",             132);
    }


    /**
     * Shared database helper, set once in onCreate and used by every request.
     */
    private BlacklistDatabase dbHelper;


    @Override
    public boolean onCreate() {
        // Returning false when no helper is available tells the platform the provider failed to
        // start.
        dbHelper = BlacklistDatabase.getInstance(getContext());
        return dbHelper != null;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Segments that carry ids: for blacklist/7 the list is [blacklist, 7], so get(1) is the
        // row id, while #/part keeps the message id at get(0).
        List<String> params = uri.getPathSegments();

        // Only the single-table codes configure this builder; the filter, details and smsmms
        // branches return their own cursor.
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

        String where = null;

        int match = URI_MATCHER.match(uri);

        switch (match) {
            // filter lookups by number
            case 91:
            case 92:
            case 93:
            case 94:
                // The number is the last segment, normalized through CommonUtils before the
                // lookup; the caller's projection, selection and sort order are not used on this
                // path.
                String callerid = CommonUtils.normalizePhoneNumber(params.get(params.size() - 1));

                return dbHelper.queryFilter(getContext(), callerid, match);

            case 101: // blacklist
                builder.setTables("blacklist");

                where = selection;

                break;

            case 102: // blacklist/#
                builder.setTables("blacklist");

                // For blacklist/7 this is "7", giving the clause _id=7 combined with any caller
                // selection.
                String id = params.get(1);

                where = CommonUtils.combineSelection(selection, "_id=" + id);

                break;

            case 111: // calllog
                builder.setTables("calllog");

                where = selection;

                break;

            case 112: // calllog/#
                builder.setTables("calllog");

                String callLogId = params.get(1);

                where = CommonUtils.combineSelection(selection, "_id=" + callLogId);

                break;

            case 127: // #/part
                builder.setTables("part");

                // The message id comes first in this path, so for 5/part the clause is mid=5,
                // which limits the rows to that message's parts.
                String mid = params.get(0);

                where = CommonUtils.combineSelection(selection, "mid=" + mid);

                break;

            case 122: // sms
                builder.setTables("sms");

                where = selection;

                break;

            case 123: // sms/#
                builder.setTables("sms");

                String smsId = params.get(1);

                where = CommonUtils.combineSelection(selection, "_id=" + smsId);

                break;

            case 124: // mms
                builder.setTables("mms");

                where = selection;

                break;

            case 125: // mms/#
                builder.setTables("mms");

                String mmsId = params.get(1);

                where = CommonUtils.combineSelection(selection, "_id=" + mmsId);

                break;

            case 131: // keyword
                builder.setTables("keyword");

                where = selection;

                break;

            case 132: // keyword/#
                builder.setTables("keyword");

                String keywordId = params.get(1);

                where = CommonUtils.combineSelection(selection, "_id=" + keywordId);

                break;

            case 104: // blacklist/details/*
                try {
                    // Details for one number come from a raw UNION ALL query, so the caller's
                    // projection, selection and sort order are ignored.
                    String phone = params.get(params.size() - 1);

                    String detailsQuery = buildCallLogQuery(phone);

                    Cursor cursor = dbHelper.getDatabase().rawQuery(detailsQuery, null);

                    if (cursor != null) {
                        // The cursor watches the shared details URI rather than the per-number
                        // one, so it is refreshed by the notifications that calllog, sms and mms
                        // writes send there.
                        cursor.setNotificationUri(getContext().getContentResolver(), BlacklistUris.blacklistDetailsUri());
                    }

                    return cursor;
                } catch (SQLiteException ex) {
                    // On failure the user sees a toast and the error is logged.
                    CommonUtils.showToast(getContext(), R.string.msg_unable_open_database);

                    Logger.error("BlackListProvider", ex.toString());

                    where = selection;
                }
                break;

            case 121: // smsmms
                try {
                    String smsMmsQuery = buildAllSmsMmsQuery();

                    Cursor cursor = dbHelper.getDatabase().rawQuery(smsMmsQuery, null);

                    if (cursor != null) {
                        // Registered on the request URI, smsmms, which SMS and MMS inserts and
                        // deletes notify.
                        cursor.setNotificationUri(getContext().getContentResolver(), uri);
                    }

                    return cursor;
                } catch (SQLiteException ex) {
                    CommonUtils.showToast(getContext(), R.string.msg_unable_open_database);

                    Logger.error("BlackListProvider", ex.toString());

                    where = selection;
                }
                break;

            default:
                // Codes that have no read path here, such as 126 and 128, also end here; query
                // reports them with IllegalStateException, while the write methods use
                // IllegalArgumentException.
                throw new IllegalStateException("Unrecognized URI:" + uri);
        }

        Cursor cursor = null;

        try {
            // No group-by or having clause is used; a failing statement is logged and null is
            // returned to the caller.
            cursor = builder.query(dbHelper.getDatabase(), projection, where, selectionArgs, null, null, sortOrder);

            if (cursor != null)
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
        } catch (SQLiteException ex) {
            Logger.error("BlackListProvider", ex.toString());
        }

        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = URI_MATCHER.match(uri);

        Uri result;

        switch (match) {
            case 101: // blacklist
                // Besides the blacklist URI, the combined message list and the call-log list are
                // also notified.
                result = insertRow("blacklist", values, uri);

                if (result != null) {
                    CommonUtils.notifyChange(getContext(), uri);
                    CommonUtils.notifyChange(getContext(), SmsUris.smsMmsUri());
                    CommonUtils.notifyChange(getContext(), CallLogUris.callLogUri());
                }
                break;

            case 111: // calllog
                // A new call-log row also refreshes the details view, whose union query reads this
                // table.
                result = insertRow("calllog", values, uri);

                if (result != null) {
                    CommonUtils.notifyChange(getContext(), uri);
                    CommonUtils.notifyChange(getContext(), BlacklistUris.blacklistDetailsUri());
                }

                break;

            case 127: // #/part
                try {
                    // The message id from the first segment is written into the row's mid column,
                    // replacing any mid the caller supplied and altering the caller's
                    // ContentValues object.
                    String mid = uri.getPathSegments().get(0);

                    long msgId = Long.parseLong(mid);

                    values.put("mid", msgId);

                    result = insertRow("part", values, uri);

                    if (result != null) {
                        CommonUtils.notifyChange(getContext(), PartUris.partUriForMessage(msgId));
                        CommonUtils.notifyChange(getContext(), SmsUris.smsMmsUri());
                    }
                } catch (Exception ex) {
                    // Any exception in this block, including NumberFormatException from parseLong,
                    // is rethrown as IllegalArgumentException.
                    throw new IllegalArgumentException("Invalid request: " + uri);
                }
                break;

            case 122: // sms
                // SMS and MMS inserts refresh both the combined list and the details view, because
                // both union queries read these tables.
                result = insertRow("sms", values, uri);

                if (result != null) {
                    CommonUtils.notifyChange(getContext(), SmsUris.smsMmsUri());
                    CommonUtils.notifyChange(getContext(), BlacklistUris.blacklistDetailsUri());
                }

                break;

            case 124: // mms
                result = insertRow("mms", values, uri);

                if (result != null) {
                    CommonUtils.notifyChange(getContext(), SmsUris.smsMmsUri());
                    CommonUtils.notifyChange(getContext(), BlacklistUris.blacklistDetailsUri());
                }

                break;
            case 131: // keyword
                // Keyword changes notify only the keyword URI.
                result = insertRow("keyword", values, uri);

                if (result != null) {
                    CommonUtils.notifyChange(getContext(), uri);
                }

                break;

            default:
                throw new IllegalArgumentException("Invalid request: " + uri);
        }

        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = URI_MATCHER.match(uri);

        int count;

        switch (match) {
            case 101: // blacklist
                count = deleteRows("blacklist", selection, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), uri);
                    CommonUtils.notifyChange(getContext(), SmsUris.smsMmsUri());
                    CommonUtils.notifyChange(getContext(), CallLogUris.callLogUri());
                }
                break;

            case 102: // blacklist/#
                // parseId reads the last segment as a long, so blacklist/7 gives 7 and the clause
                // _id=7.
                long blacklistId = ContentUris.parseId(uri);

                String where = CommonUtils.combineSelection(selection, "_id=" + blacklistId);

                count = deleteRows("blacklist", where, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), BlacklistUris.blacklistUri());
                    CommonUtils.notifyChange(getContext(), SmsUris.smsMmsUri());
                    CommonUtils.notifyChange(getContext(), CallLogUris.callLogUri());
                }
                break;

            case 111: // calllog
                count = deleteRows("calllog", selection, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), uri);
                }
                break;

            case 112: // calllog/#
                long callLogId = ContentUris.parseId(uri);

                String where1 = CommonUtils.combineSelection(selection, "_id=" + callLogId);

                count = deleteRows("calllog", where1, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), uri);

                    // The details view is notified only when the caller passed its own selection;
                    // a plain id delete refreshes just this URI.
                    if (!TextUtils.isEmpty(selection)) {
                        CommonUtils.notifyChange(getContext(), BlacklistUris.blacklistDetailsUri());
                    }
                }
                break;

            case 126: // part
                count = deleteRows("part", selection, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), PartUris.partUri());
                }
                break;

            case 127: // #/part
                try {
                    // Same id handling as the part insert: the first segment becomes a mid clause,
                    // and any exception becomes IllegalArgumentException.
                    String mid = uri.getPathSegments().get(0);

                    long msgId = Long.parseLong(mid);

                    String where2 = CommonUtils.combineSelection(selection, "mid=" + msgId);

                    count = deleteRows("part", where2, selectionArgs);
                } catch (Exception ex) {
                    throw new IllegalArgumentException("Invalid request: " + uri);
                }
                break;

            case 122: // sms
                count = deleteRows("sms", selection, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), SmsUris.smsMmsUri());
                }

                break;

            case 123: // sms/#
                long smsId = ContentUris.parseId(uri);

                String where3 = CommonUtils.combineSelection(selection, "_id=" + smsId);

                count = deleteRows("sms", where3, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), SmsUris.smsMmsUri());
                    // The combined list and this message's own URI are refreshed, and the details
                    // view only when a selection was given.
                    CommonUtils.notifyChange(getContext(), SmsUris.smsUriWithId(smsId));

                    if (!TextUtils.isEmpty(selection)) {
                        CommonUtils.notifyChange(getContext(), BlacklistUris.blacklistDetailsUri());
                    }
                }
                break;

            case 124: // mms
                count = deleteRows("mms", selection, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), SmsUris.smsMmsUri());
                }
                break;

            case 125: // mms/#
                long mmsId = ContentUris.parseId(uri);

                String where4 = CommonUtils.combineSelection(selection, "_id=" + mmsId);

                // The message row is deleted first, and its parts are removed only when that
                // delete matched a row, so parts with that mid stay in place otherwise.
                count = deleteRows("mms", where4, selectionArgs);

                if (count > 0) {
                    // the part selection has no placeholders, so no arguments are bound
                    deleteRows("part", "mid=" + mmsId, null);
                    CommonUtils.notifyChange(getContext(), SmsUris.smsMmsUri());
                    CommonUtils.notifyChange(getContext(), MmsUris.mmsUriWithId(mmsId));

                    if (!TextUtils.isEmpty(selection)) {
                        CommonUtils.notifyChange(getContext(), BlacklistUris.blacklistDetailsUri());
                    }
                }
                break;

            case 131: // keyword
                count = deleteRows("keyword", selection, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), uri);
                }
                break;

            case 132: // keyword/#
                long keywordId = ContentUris.parseId(uri);

                String where5 = CommonUtils.combineSelection(selection, "_id=" + keywordId);

                count = deleteRows("keyword", where5, selectionArgs);

                if (count > 0) {
                    // Notifies the keyword table URI rather than the row URI.
                    CommonUtils.notifyChange(getContext(), KeywordUris.keywordUri());
                }
                break;

            default:
                throw new IllegalArgumentException("Invalid request: " + uri);
        }

        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = URI_MATCHER.match(uri);

        int count;

        switch (match) {
            case 101: // blacklist
                count = updateRows("blacklist", values,
                        selection, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), uri);
                    CommonUtils.notifyChange(getContext(), SmsUris.smsMmsUri());
                    CommonUtils.notifyChange(getContext(), CallLogUris.callLogUri());
                }
                break;

            case 102: // blacklist/#
                long blacklistId = ContentUris.parseId(uri);

                String where = CommonUtils.combineSelection(selection, "_id=" + blacklistId);

                count = updateRows("blacklist", values, where, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), uri);
                    CommonUtils.notifyChange(getContext(), SmsUris.smsMmsUri());
                    CommonUtils.notifyChange(getContext(), CallLogUris.callLogUri());
                }
                break;

            case 125: // mms/#
                long mmsId = ContentUris.parseId(uri);

                String where2 = CommonUtils.combineSelection(selection, "_id=" + mmsId);

                // Updating one MMS row notifies only its own URI, not the combined list.
                count = updateRows("mms", values, where2, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), uri);
                }
                break;

            case 128: // #/part/#
                // The part id is the last segment; the message id in the first segment is not
                // added to the clause, so the part is found by _id alone.
                long partId = ContentUris.parseId(uri);

                String where3 = CommonUtils.combineSelection(selection, "_id=" + partId);

                count = updateRows("part", values, where3, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), uri);
                }
                break;

            case 131: // keyword
                count = updateRows("keyword", values,
                        selection, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), uri);
                }
                break;

            case 132: // keyword/#
                long keywordId = ContentUris.parseId(uri);

                String where4 = CommonUtils.combineSelection(selection, "_id=" + keywordId);

                count = updateRows("keyword", values, where4, selectionArgs);

                if (count > 0) {
                    CommonUtils.notifyChange(getContext(), uri);
                }
                break;

            default:
                throw new IllegalArgumentException("Invalid request: " + uri);
        }

        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Builds one SQL string that joins three SELECTs with UNION ALL: call-log rows, SMS rows and
     * MMS rows whose number column matches the given number. UNION ALL needs the three projections
     * to have the same number of columns, and the code takes the number column from index 2 of
     * each projection and the sort column from index 3 of the call-log one, so those arrays must
     * keep that layout.
     */
    private String buildCallLogQuery(String number) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("select ");

        for (String field : BlacklistDetailsData.CALL_LOG_COLUMNS) {
            // Each column is appended with a trailing comma, and the last comma is cut afterwards:
            // columns a and b give "select a,b," and then "select a,b".
            buffer.append(field + ",");
        }

        if (buffer != null && buffer.length() > 1)
            buffer.deleteCharAt(buffer.length() - 1);

        buffer.append(" from ").append("calllog");

        buffer.append(" where ")
              .append(NumberInfo.buildNumberEquals(BlacklistDetailsData.CALL_LOG_COLUMNS[2], number));

        buffer.append(" union all select ");

        for (String field : BlockMessageItem.PROJECTION) {
            buffer.append(field + ",");
        }

        if (buffer != null && buffer.length() > 1)
            buffer.deleteCharAt(buffer.length() - 1);

        buffer.append(" from ").append("sms");

        buffer.append(" where ")
              .append(NumberInfo.buildNumberEquals(BlockMessageItem.PROJECTION[2], number));

        buffer.append(" union all select ");

        for (String field : BlockMessageItem.MMS_COLUMNS) {
            buffer.append(field + ",");
        }

        if (buffer != null && buffer.length() > 1)
            buffer.deleteCharAt(buffer.length() - 1);

        buffer.append(" from ").append("mms");

        buffer.append(" where ")
              .append(NumberInfo.buildNumberEquals(BlockMessageItem.MMS_COLUMNS[2], number));

        // A single ORDER BY after the last SELECT sorts the whole combined result by the term
        // toDescOrder builds from the call-log column at index 3.
        buffer.append(" order by ")
              .append(CommonUtils.toDescOrder(BlacklistDetailsData.CALL_LOG_COLUMNS[3]));

        buffer.append(";");

        return buffer.toString();
    }

    /**
     * Builds the combined message list the same way: every SMS row, then every MMS row, with no
     * filter, and the whole result sorted by the date term from toDescOrder.
     */
    private String buildAllSmsMmsQuery() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("select ");

        for (String field : BlockMessageItem.PROJECTION) {
            buffer.append(field + ",");
        }

        if (buffer != null && buffer.length() > 1)
            buffer.deleteCharAt(buffer.length() - 1);

        buffer.append(" from ").append("sms");

        buffer.append(" union all select ");

        for (String field : BlockMessageItem.MMS_COLUMNS) {
            buffer.append(field + ",");
        }

        if (buffer != null && buffer.length() > 1)
            buffer.deleteCharAt(buffer.length() - 1);

        buffer.append(" from ").append("mms");

        buffer.append(" order by ")
                .append(CommonUtils.toDescOrder("date"));

        buffer.append(";");

        return buffer.toString();
    }

    /**
     * Returns baseUri with the new row id appended, so calllog with id 12 gives calllog/12. It
     * returns null when the helper returns -1 or throws SQLiteException, and callers notify only
     * on a non-null result.
     */
    private Uri insertRow(String tableName, ContentValues values, Uri baseUri) {
        Uri uri = null;

        try {
            long rowId = dbHelper.insert(tableName, values);

            if (rowId != -1)
                uri = ContentUris.withAppendedId(baseUri, rowId);
        } catch (SQLiteException ex) {
            Logger.error("BlackListProvider", ex.toString());
        }

        return uri;
    }

    /**
     * A zero return means either that nothing matched or that an SQLiteException was logged, and
     * callers skip notifications in both cases.
     */
    private int deleteRows(String tableName, String selection, String[] selectionArgs) {
        int count = 0;

        try {
            count = dbHelper.delete(tableName, selection, selectionArgs);
        } catch (SQLiteException ex) {
            Logger.error("BlackListProvider", ex.toString());
        }

        return count;
    }

    /**
     * As with deleteRows, a failure is logged and reported as zero rows changed.
     */
    private int updateRows(String tableName, ContentValues values, String selection,
                           String[] selectionArgs) {
        int count = 0;

        try {
            count = dbHelper.update(tableName, values, selection, selectionArgs);
        } catch (SQLiteException ex) {
            Logger.error("BlackListProvider", ex.toString());
        }

        return count;
    }
}
