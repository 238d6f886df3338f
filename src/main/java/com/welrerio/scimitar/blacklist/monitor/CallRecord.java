/*
 * Holds a ringing call's number with its start and end times, kept by CallStateListener to measure
 * how long a call rang. Equality uses CommonUtils.comparePhoneNumbers, so list removal and
 * lastIndexOf can match different formats of one number.
 */
package com.welrerio.scimitar.blacklist.monitor;

import android.text.TextUtils;

import com.welrerio.scimitarlb.util.CommonUtils;

class CallRecord
{
    long endTime;
    String number;
    long startTime;

    public CallRecord(String number, long startTime)
    {
        this.number = number;
        this.startTime = startTime;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
            return true;

        if(o == null)
            return false;

        if(!(o instanceof CallRecord))
            return false;

        CallRecord other = (CallRecord)o;
        // A record with an empty or null number equals only itself, even when the other record is
        // also empty.
        if(TextUtils.isEmpty(number))
            return false;

        return CommonUtils.comparePhoneNumbers(this.number, other.number);
    }

    @Override
    public int hashCode()
    {
        return (number == null) ? "".hashCode() : number.hashCode();
    }

    @Override
    public String toString()
    {
        return number + ":" + startTime + ":" + endTime;
    }
}
