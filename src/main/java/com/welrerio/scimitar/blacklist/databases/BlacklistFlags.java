package com.welrerio.scimitar.blacklist.databases;

public class BlacklistFlags {
    public static int TYPE_INCOMING = 1;

    public static int TYPE_OUTGOING = 1;

    public static int TYPE_MISSED = 2;

    public static int TYPE_NONE = -1;

    public static int TYPE_LIMIT = 30;

    public static int FLAG_BLOCK_CALL = 2;

    public static int FLAG_BLOCK_SMS = 4;

    public static int FLAG_BLOCK_MMS = 8;

    public static int FLAG_BLOCK_KEYWORD = 16;

}
