package com.welrerio.scimitar.blacklist;

/**
 * What the device offers beyond stock Android.
 */
public class BlacklistCapabilities {
    /**
     * Whether the vendor call log (content://welrerio_call_log, with its call_type column) exists.
     */
    public static boolean hasWelrerioCallLog() {
        return BlacklistApplication.getInstance().getPackageManager()
                .resolveContentProvider("welrerio_call_log", 0) != null;
    }

    /**
     * Three block-type groups (voice calls, video calls, messages) instead of the basic two.
     */
    public static boolean useBlockTypesWithSettings() {
        return false;
    }

    public static boolean useBasicBlockTypes() {
        return true;
    }

    /**
     * The system mms table has the status column "st".
     */
    public static boolean isMmsStatusSupported() {
        return true;
    }

    /**
     * Whether the system stores conversation snippets already decoded; stock Android keeps MMS
     * subjects in their raw charset.
     */
    public static boolean isSupported() {
        return false;
    }
}
