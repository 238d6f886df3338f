/*
 * Reads the version history text asset chosen by locale and turns it into simple HTML for display.
 * Each line ends with <br/>, and a blank line becomes a bare <br/>. The first line and version
 * lines are wrapped in bold. Read errors are appended to the text instead of being thrown.
 */
package com.welrerio.scimitarlb.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class VersionHistory {

    public static String readVersionHistory(Context context) {
        String assetPath = null;
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Chinese locales read the zh file; every other locale reads the en file.
            if (CommonUtils.isChinaLocale(context)) {
                assetPath = "version/vh_zh.txt";
            } else {
                assetPath = "version/vh_en.txt";
            }
            InputStreamReader streamReader = new InputStreamReader(
                    assetManager.open(assetPath));
            BufferedReader reader = new BufferedReader(
                    streamReader);
            String line;
            int i = 0;
            while ((line = reader.readLine()) != null) {
                if (TextUtils.isEmpty(line)) {
                    builder.append("<br/>");
                } else {
                    // Bold applies to a line starting with "v" that has "(" further on, for
                    // example "v2.1 (1024)"; "version notes" stays plain. i counts blank lines
                    // too, so if the first line is blank, the next line is not bolded by the
                    // first-line rule.
                    if ((line.indexOf("v") == 0 && line.indexOf("(") > 0) || i == 0) {
                        // case1, use <b></b> to mark the version information
                        // case2, mark the first line title to bold style
                        builder.append("<b>");
                        builder.append(line);
                        builder.append("</b>");
                        builder.append("<br/>");
                    } else {
                        builder.append(line);
                        builder.append("<br/>");
                    }
                }
                i++;
            }
            // The readers are closed only when reading finishes without an exception.
            streamReader.close();
            reader.close();

        } catch (Exception e) {
            // The exception text follows whatever was already built, so the caller may get partial
            // history followed by the error.
            builder.append(e.toString());
        }
        return builder.toString();
    }
}
