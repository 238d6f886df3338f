/*
 * Reads and writes the blacklist feature's settings through static helpers over the app's default
 * SharedPreferences, which is the only state they share. Single-key getters and setters cover
 * on/off flags, the log-cleanup schedule and two blocked-item counters. Composite keys join a
 * prefix with a block-type or flag value: "stranger_" keys hold string policies and "contact_"
 * keys hold booleans. getBlockedContactGroups and isBlockingAllCalls walk the block types from
 * BlacklistUtils.getBlockTypeItems and combine those per-type entries. Setters use commit(), which
 * writes synchronously and returns whether the write succeeded.
 */
package com.welrerio.scimitar.blacklist.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build.VERSION_CODES;
import android.preference.PreferenceManager;

import com.welrerio.scimitar.blacklist.R;
import com.welrerio.scimitar.blacklist.databases.BlacklistFlags;
import com.welrerio.scimitar.blacklist.util.BlacklistUtils;
import com.welrerio.scimitar.blacklist.util.BlockTypeItem;
import com.welrerio.scimitarlb.util.CommonUtils;

import java.util.ArrayList;

public class BlacklistPreferences {

    /**
     * Compares the SDK level reported by CommonUtils with KITKAT. ActivityAddBlacklist uses the
     * result to choose a one- or two-column block-type grid.
     */
    public static boolean isKitKatOrLater() {
        boolean isKitKatOrLater;
        if (CommonUtils.getSdkVersion() >= VERSION_CODES.KITKAT) {
            isKitKatOrLater = true;
        } else {
            isKitKatOrLater = false;
        }
        return isKitKatOrLater;
    }

    /**
     * An unset key reads as "0", which isBlockingAllCalls treats as the stranger-policy default. A
     * key stored with a non-string type makes getString throw ClassCastException.
     */
    public final static String getPreferenceString(Context context, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(key, "0");
    }

    public final static boolean putPreference(Context context, String key, String value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.edit().putString(key, value).commit();
    }

    /**
     * Private helper that only the "contact_" lookups use. An unset key reads as false.
     */
    private final static boolean getBooleanPreference(Context context, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(key, false);
    }

    public final static boolean putBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.edit().putBoolean(key, value).commit();
    }

    public final static boolean isBlacklistEnabled(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The feature counts as on until something stores false.
        return sp.getBoolean(KEY_BL_FEATURE, true);
    }

    public final static boolean setBlacklistEnabled(Context context, boolean isEnabled) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.edit().putBoolean(KEY_BL_FEATURE, isEnabled).commit();
    }

    /**
     * Like the feature flag, the alert and add-blacklist flags default to true when absent.
     */
    public final static boolean isAlertEnabled(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(KEY_BL_ALERT, true);
    }

    public final static boolean isAddBlacklistEnabled(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(KEY_BL_ADD_BLACKLIST, true);
    }

    /**
     * The day count is stored as a string and parsed here. An unset key gives DEF_RM_LOGS_DAYS,
     * which is 3. A stored value that is not a decimal integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    public final static int getRemoveLogsDays(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String day = sp.getString(KEY_BL_RM_LOGS, DEF_RM_LOGS_DAYS);
        return Integer.parseInt(day);
    }

    /**
     * Returns the millis last recorded by setRemoveLogsDone, or 0 if nothing has been recorded.
     */
    public final static long getRemoveLogsTime(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getLong(KEY_BL_RM_LOGS_OK, 0L);
    }

    public final static boolean setRemoveLogsDone(Context context, long millis) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.edit().putLong(KEY_BL_RM_LOGS_OK, millis).commit();
    }

    /**
     * Adds value to the stored count, which is 0 if absent. For example, stored 5 plus value 2
     * stores 7. A negative value lowers the count.
     */
    public final static boolean addBlockedCallLogCount(Context context, int value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.edit()
                .putInt(KEY_BLC_COUNT, sp.getInt(KEY_BLC_COUNT, 0) + value).commit();
    }

    /**
     * Only ever raises the stored count. With stored 10 and value 7, it returns 10 and writes
     * nothing. With value 12, it writes 12 and returns 12. The result is the larger of the two
     * whatever commit() returns.
     */
    public final static int updateBlockCallLogCount(Context context, int value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int oldValue = sp.getInt(KEY_BLC_COUNT, 0);
        if (oldValue < value) {
            sp.edit().putInt(KEY_BLC_COUNT, value).commit();
        } else {
            value = oldValue;
        }
        return value;
    }

    /**
     * Same read, add and commit as addBlockedCallLogCount, applied to the message counter.
     */
    public final static boolean addBlockedMessageCount(Context context, int value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.edit()
                .putInt(KEY_BLM_COUNT, sp.getInt(KEY_BLM_COUNT, 0) + value).commit();
    }

    /**
     * Same raise-only update as updateBlockCallLogCount, applied to the message counter.
     */
    public final static int updateBlockMessageCount(Context context, int value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int oldValue = sp.getInt(KEY_BLM_COUNT, 0);
        if (oldValue < value) {
            sp.edit().putInt(KEY_BLM_COUNT, value).commit();
        } else {
            value = oldValue;
        }
        return value;

    }

    /**
     * The key is "stranger_" followed by the flag constant's value. An unset policy reads as "0".
     */
    public final static String getStrangerCallPolicy(Context context) {
        return getPreferenceString(context, KEY_STRANGER + BlacklistFlags.FLAG_BLOCK_CALL);
    }

    public final static String getStrangerSmsPolicy(Context context) {
        return getPreferenceString(context, KEY_STRANGER + BlacklistFlags.FLAG_BLOCK_SMS);
    }

    public final static String getStrangerMmsPolicy(Context context) {
        return getPreferenceString(context, KEY_STRANGER + BlacklistFlags.FLAG_BLOCK_MMS);
    }

    /**
     * The "other" policy is stored under the video-call flag's key.
     */
    public final static String getStrangerOtherPolicy(Context context) {
        return getPreferenceString(context, KEY_STRANGER + BlacklistFlags.FLAG_BLOCK_VIDEO_CALL);
    }

    /**
     * ORs together the block type of every type whose "contact_<type>" boolean is true. For
     * example, enabled types with values 1 and 4 give 5. Returns 0 when none is set or the type
     * list is empty.
     */
    public final static int getBlockedContactGroups(Context context) {
        int blockedGroups = 0;
        ArrayList<BlockTypeItem> groups = BlacklistUtils.getBlockTypeItems(context, false);
        for (BlockTypeItem group : groups) {
            if (getBooleanPreference(context, KEY_CONTACT + group.getBlockType())) {
                blockedGroups |= group.getBlockType();
            }
        }
        return blockedGroups;
    }

    /**
     * The blacklist and whitelist rule flags default to true. The no-number-call rule defaults to
     * false.
     */
    public final static boolean isRuleBlacklistEnabled(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(KEY_R_BLACKLIST, true);
    }

    public final static boolean isRuleWhitelistEnabled(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(KEY_R_WHITELIST, true);
    }

    public final static boolean isBlockNoneNumberCalls(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(KEY_R_NONE_NUMBER_CALL, false);
    }

    /**
     * Starts true and, for each block type, ANDs in two checks: its stranger policy is "0" and its
     * contact flag is false. It then requires both rule lists enabled and no-number blocking off.
     * Any one differing setting makes the result false. With no block types, only those three rule
     * checks decide.
     */
    public final static boolean isBlockingAllCalls(Context context) {
        boolean isAllBlocking = true;
        ArrayList<BlockTypeItem> groups = BlacklistUtils.getBlockTypeItems(context, false);
        for (BlockTypeItem group : groups) {
            isAllBlocking &= "0".equals(
                    getPreferenceString(context, KEY_STRANGER + group.getBlockType()));
            isAllBlocking &= !getBooleanPreference(context,
                    KEY_CONTACT + group.getBlockType());
        }
        isAllBlocking &= isRuleBlacklistEnabled(context) & isRuleWhitelistEnabled(context)
                & !isBlockNoneNumberCalls(context);
        return isAllBlocking;
    }

    /**
     * Maps true to the "default" block-mode title and false to the "custom" one.
     */
    public final static int getStatusTextRes(boolean isOn) {
        return isOn ? R.string.p_title_blockmode_default : R.string.p_title_blockmode_custom;
    }

    /**
     * Stored key names. Renaming one leaves values saved under the old name unread.
     */
    private final static String KEY_BL_FEATURE = "blacklist_feature";

    private final static String KEY_BL_ADD_BLACKLIST = "blacklist_add_blacklist";

    private final static String KEY_BL_ALERT = "blacklist_alert";

    private final static String KEY_BL_RM_LOGS = "blacklist_rm_logs";

    private final static String DEF_RM_LOGS_DAYS = "3";

    private final static String KEY_BL_RM_LOGS_OK = "blacklist_rm_logs_ok";

    private final static String KEY_BLC_COUNT = "block_calllog_count";

    private final static String KEY_BLM_COUNT = "block_message_count";

    /**
     * Prefixes completed with a block-type or flag value, for example "contact_" plus a block
     * type.
     */
    private final static String KEY_STRANGER = "stranger_";

    private final static String KEY_CONTACT = "contact_";

    private final static String KEY_R_BLACKLIST = "r_blacklist";

    private final static String KEY_R_WHITELIST = "r_whitelist";

    private final static String KEY_R_NONE_NUMBER_CALL = "r_none_number_call";

    private final static String KEY_SHOW_INIT_APP_OPS = "show_init_app_ops";

    /**
     * Defaults to true until setShowInitAppOps stores false.
     */
    public static boolean isShowInitAppOps(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(KEY_SHOW_INIT_APP_OPS, true);
    }

    public static boolean setShowInitAppOps(Context context, boolean isShow) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.edit().putBoolean(KEY_SHOW_INIT_APP_OPS, isShow).commit();
    }
}
