/*
 * Asks an update server whether a newer build of the installed app exists, then downloads that
 * build. fetchUpdateInfo has buildUpdateRequest write an XML description of the device and app,
 * posts it to the URL held in preferences, and uses findChildNodes to read the reply's item
 * element into an UpdateInfo. downloadApk then streams the file named in that UpdateInfo into the
 * cache directory, moving a progress dialog as bytes arrive. The static cancelled flag is shared
 * between the download loop and whatever thread sets it. A download returns null when cancelled,
 * when the network drops, or when too few bytes arrive.
 */
package com.welrerio.scimitarlb.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import com.welrerio.scimitarlb.R;
import com.welrerio.scimitarlb.update2.UpdateInfo;
import com.welrerio.scimitarlb.util.CommonUtils;
import com.welrerio.scimitarlb.util.NetworkUtils;
import com.welrerio.scimitarlb.util.PreferenceHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlSerializer;

public class VersionManager {
    /**
     * Read after each chunk is written, and volatile so a write from another thread is seen.
     * downloadApk resets it to false on entry, so setting it before the call has no effect.
     */
    public static volatile boolean cancelled = false;

    private static ProgressDialog progressDialog;
    /**
     * When true, downloadApk clears it and drops the static dialog reference once the read loop
     * ends.
     */
    private static boolean dialogShowing;
    static {
        dialogShowing = false;
    }

    /**
     * Build values are captured once at class load and sent as the manufacture, model, sdk and
     * android elements of the request.
     */
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final String release = Build.VERSION.RELEASE;

    // /data free space, where the cache dir lies
    private static long getAvailableRootSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both values are long, so the product does not overflow int. For example, 1000 free
        // blocks of 4096 bytes gives 4,096,000 bytes.
        return availableBlocks * blockSize;
    }

    /**
     * Returns null when postXml yields no root element. Otherwise the UpdateInfo holds the text of
     * the direct children of the first item element under the root. When there is no item element,
     * it comes back empty with hasUrl false.
     */
    public static UpdateInfo fetchUpdateInfo(Context context) {
        String httpUrl;
        boolean hasUrl = false;
        httpUrl = PreferenceHelper.getAppUpgradeUrl(context);
        UpdateInfo updateInfo = null;

        StringWriter writer = buildUpdateRequest(context);
        Element root = XmlRequester.postXml(writer.toString(), httpUrl);

        if (root != null) {

            NodeList children;
            children = findChildNodes("item", root.getChildNodes());
            updateInfo = new UpdateInfo();
            // findChildNodes returns null when the reply has no item element, so the loop then
            // runs zero times.
            int count = children == null ? 0 : children.getLength();

            // Tag names match case-insensitively, and unknown names are skipped. When a tag
            // repeats, its last value wins.
            for (int i = 0; i < count; i++) {
                if ("package".equalsIgnoreCase(children.item(i).getNodeName())) {
                    updateInfo.setPackageName(children.item(i).getTextContent());
                } else if ("md5".equalsIgnoreCase(children.item(i).getNodeName())) {
                    updateInfo.setMd5(children.item(i).getTextContent());
                } else if ("size".equalsIgnoreCase(children.item(i).getNodeName())) {
                    updateInfo.setSize(children.item(i).getTextContent());
                } else if ("url".equalsIgnoreCase(children.item(i).getNodeName())) {
                    updateInfo.setUrl(children.item(i).getTextContent());
                    // Records only that a url element was present, even if its text is empty.
                    hasUrl = true;
                } else if ("version".equalsIgnoreCase(children.item(i).getNodeName())) {
                    updateInfo.setVersion(children.item(i).getTextContent());
                } else if ("releasenotes_cn".equalsIgnoreCase(children.item(i).getNodeName())) {
                    updateInfo.setReleaseNotesCn(children.item(i).getTextContent());
                } else if ("releasenotes_en".equalsIgnoreCase(children.item(i).getNodeName())) {
                    updateInfo.setReleaseNotesEn(children.item(i).getTextContent());
                }
            }

            updateInfo.setHasUrl(hasUrl);
        }

        return updateInfo;
    }

    /**
     * Throws IOException for a bad URL or connection failure. It throws FileNotFoundException when
     * the data partition lacks room. Any other failure, or a cancel, gives null rather than an
     * exception.
     */
    public static File downloadApk(UpdateInfo updateInfo, ProgressDialog progressDialog,
            Context context)
            throws IOException {
        cancelled = false;
        // DOWNLOAD
        URL url = new URL(updateInfo.getUrl());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // 修改连接超时为 2分钟
        conn.setConnectTimeout(120000);
        // total size in bytes reported by the server
        int totalSize = conn.getContentLength();
        progressDialog.setMax(totalSize);
        // check data free space
        if (getAvailableRootSpace() <= totalSize) {
            throw new FileNotFoundException("No enough available space");
        }

        File apkDir = new File(context.getCacheDir() + File.separator);
        if (apkDir.exists()) {
            apkDir.deleteOnExit();
        }
        apkDir.mkdirs();
        // The name depends only on the version, so downloading the same version again overwrites
        // the earlier file.
        File apkFile = new File(context.getCacheDir(), "SecurityCenter_" + updateInfo.getVersion()
                + ".apk");
        InputStream in = conn.getInputStream();
        FileOutputStream out = new FileOutputStream(apkFile);
        BufferedInputStream bis = new BufferedInputStream(in);
        byte[] b = new byte[1024];
        int count = 0;
        int downloaded = 0;
        boolean connectionError = false;
        // connectionType修改为网络类型的数字类型， connectionError = false;
        final int connectionType = NetworkUtils.getActiveNetworkType(context);
        // 循环读取数据
        while (connectionType == NetworkUtils.getActiveNetworkType(context).intValue()
                && (count = bis.read(b)) != -1) {
            // The starting type can still be active but no longer connected. That case shows a
            // toast and is treated as an error.
            if (!NetworkUtils.isNetworkTypeActive(context, connectionType)) {
                // 给出提示
                CommonUtils.showToast(context, R.string.upgrade_toast_connection_broken,
                        Toast.LENGTH_LONG);
                connectionError = true;
                break;
            } else {
                out.write(b, 0, count);
                downloaded += count;
                progressDialog.setProgress(downloaded);
                // The flag is checked only after the chunk is written, so the chunk read last
                // stays in the file.
                if (cancelled) {
                    // cancelled the downloading progress
                    break;
                }
            }
        }
        if (dialogShowing) {
            dialogShowing = false;
            VersionManager.progressDialog = null;
        }

        out.close();
        bis.close();
        in.close();
        // chmod 644, so the package installer can read it
        apkFile.setReadable(true, false);

        // 下载不完整; a server that sends no length (-1) leaves nothing to compare
        if (totalSize != -1 && downloaded != totalSize && !connectionError && !cancelled) {
            // 给出提示
            CommonUtils.showToast(context, R.string.upgrade_toast_connection_broken,
                    Toast.LENGTH_LONG);
            apkFile = null;
        }
        // A cancelled or broken download returns null even though bytes were written to the file.
        return (cancelled || connectionError) ? null : apkFile;

    }

    /**
     * Searches only the direct children, case-insensitively, and returns the child list of the
     * first match. It returns null for a null or empty list or when nothing matches.
     */
    private static NodeList findChildNodes(String element, NodeList children) {
        if (children != null && children.getLength() > 0) {
            int size = children.getLength();
            for (int i = 0; i < size; i++) {
                Node child = children.item(i);
                if (element.equalsIgnoreCase(child.getNodeName())) {
                    return child.getChildNodes();
                }
            }
        }

        return null;
    }

    /**
     * Writes an update root holding device identifiers, the SDK level, the release, env, an
     * optional src element, and an item element with this app's package name and version code.
     * Serializer exceptions are only logged, so the caller may post a partial document.
     */
    private static StringWriter buildUpdateRequest(Context context) {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "update");
            serializer.startTag("", "manufacture");
            serializer.text(manufacturer);
            serializer.endTag("", "manufacture");
            serializer.startTag("", "model");
            serializer.text(model);
            serializer.endTag("", "model");

            // imei
            serializer.startTag("", "imei");
            String imei = CommonUtils.getDeviceId(context);
            // A null identifier becomes an empty element instead of making the serializer fail.
            serializer.text(imei != null ? imei : "");
            serializer.endTag("", "imei");

            // imsi
            serializer.startTag("", "imsi");
            String imsi = CommonUtils.getSubscriberId(context);
            serializer.text(imsi != null ? imsi : "");
            serializer.endTag("", "imsi");
            serializer.startTag("", "sdk");
            serializer.text("" + sdkVersion);
            serializer.endTag("", "sdk");
            serializer.startTag("", "android");
            serializer.text(release);
            serializer.endTag("", "android");
            serializer.startTag("", "env");
            serializer.text(PreferenceHelper.getEnv(context));
            serializer.endTag("", "env");

            // Boxed Boolean, unboxed here; when true the request carries src set to "pre".
            if (PreferenceHelper.preRelease) {
                serializer.startTag("", "src");
                serializer.text("pre");
                serializer.endTag("", "src");
            }
            serializer.startTag("", "item");
            serializer.startTag("", "package");
            serializer.text(CommonUtils.getPackageInfo(context).packageName);
            serializer.endTag("", "package");
            serializer.startTag("", "version");
            // versionCode is the integer code, not the version name string.
            serializer.text("" + CommonUtils.getPackageInfo(context).versionCode);
            serializer.endTag("", "version");
            serializer.endTag("", "item");
            serializer.endTag("", "update");
            serializer.endDocument();

        } catch (IllegalArgumentException e) {
            Log.e("VersionManager", e.toString());
        } catch (IllegalStateException e) {
            Log.e("VersionManager", e.toString());
        } catch (IOException e) {
            Log.e("VersionManager", e.toString());
        }
        return writer;
    }

}
