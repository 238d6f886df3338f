package com.welrerio.scimitar.blacklist.monitor.logic;

import android.net.Uri;
import android.text.TextUtils;

import com.welrerio.scimitarlb.util.Logger;

/**
 * One download job for MmsFetcher: the MMS content location on the MMSC, the carrier's MMS proxy
 * (none when the host is empty), the sender, and the blocked MMS row the result belongs to.
 */
public class MmsFetchItem {
    private final String url;
    private final String proxyHost;
    private final int proxyPort;
    private final String address;
    private final Uri uri;

    public MmsFetchItem(String url, String proxyHost, int proxyPort, String address, Uri uri) {
        this.url = url;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.address = address;
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public boolean isProxySet() {
        return !TextUtils.isEmpty(proxyHost);
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public String getAddress() {
        return address;
    }

    public Uri getUri() {
        return uri;
    }

    public void onFetched() {
        Logger.info("MmsFetchItem", "Fetched " + url + " for " + uri);
    }
}
