package com.welrerio.scimitar.blacklist.databases;

public class BlacklistFlags {
    public static int MOVE_EXISTING_MASK = 1;

    public static int TYPE_MISSED = 2;

    public static int TYPE_NONE = -1;

    public static int TYPE_LIMIT = 30;

    /**
     * The channel bits of a row's type: voice call, video call, SMS, MMS (the filter order
     * filter/vdfilter/smsfilter/mmsfilter); their sum is TYPE_LIMIT.
     */
    public static int FLAG_BLOCK_CALL = 2;

    public static int FLAG_BLOCK_VIDEO_CALL = 4;

    public static int FLAG_BLOCK_SMS = 8;

    public static int FLAG_BLOCK_MMS = 16;

    /**
     * n_set bit (row 1 of the add screen's options): blocked without keeping a log.
     */
    public static int NO_LOG_MASK = 2;

}
