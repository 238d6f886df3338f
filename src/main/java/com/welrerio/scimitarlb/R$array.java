package com.welrerio.scimitarlb;

/**
 * Each id packs package 0x7F, type 0x0B and an entry index, so 2131427331 is 0x7F0B0003.
 */
public final class R$array {
    public static final int UMageList = 2131427331;
    public static final int UMgenderList = 2131427332;
    public static final int check_update_frequency = 2131427328;
    public static final int check_update_frequency_value = 2131427329;
    public static final int feed_back_receiver_list = 2131427330;
}
