package com.welrerio.scimitarlb.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class VersionHistory {

    public static String readVersionHistory(Context context) {
        String str1 = null;
        StringBuilder localStringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            if (CommonUtils.isChinaLocale(context)) {
                str1 = "version/vh_zh.txt";
            } else {
                str1 = "version/vh_en.txt";
            }
            InputStreamReader localInputStreamReader = new InputStreamReader(
                    assetManager.open(str1));
            BufferedReader localBufferedReader = new BufferedReader(
                    localInputStreamReader);
            String str2;
            int i = 0;
            while ((str2 = localBufferedReader.readLine()) != null) {
                if (TextUtils.isEmpty(str2)) {
                    localStringBuilder.append("<br/>");
                } else {
                    if ((str2.indexOf("v") == 0 && str2.indexOf("(") > 0) || i == 0) {
                        // case1, use <b></b> to mark the version information
                        // case2, mark the first line title to bold style
                        localStringBuilder.append("<b>");
                        localStringBuilder.append(str2);
                        localStringBuilder.append("</b>");
                        localStringBuilder.append("<br/>");
                    } else {
                        localStringBuilder.append(str2);
                        localStringBuilder.append("<br/>");
                    }
                }
                i++;
            }
            localInputStreamReader.close();
            localBufferedReader.close();

        } catch (Exception e) {
            localStringBuilder.append(e.toString());
        }
        return localStringBuilder.toString();
    }
}
