// Stands in for the update server the library asks (PreferenceHelper.getAppUpgradeUrl, ".../apk/find.php"),
// which can't be had: an HTTP server on 127.0.0.1 that answers the app's XML update request
// (VersionManager.buildUpdateRequest, posted by XmlRequester) from the catalogue of versions it holds,
// and serves their APK files. The app reaches it through its "app_upgrade_url" setting (getFindUrl()).
package com.welrerio.updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class UpdateServer {

    private static class Release {
        String packageName;
        int versionCode;
        String notesCn;
        String notesEn;
        byte[] apk;
    }

    private final List<Release> catalogue = new ArrayList<Release>();
    private final HttpServer server;

    public UpdateServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/apk/find.php", this::find);
        server.createContext("/apk/download/", this::download);
        server.start();
    }

    public String getFindUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/apk/find.php";
    }

    public synchronized void add(String packageName, int versionCode, String notesCn, String notesEn, byte[] apk) {
        Release release = new Release();
        release.packageName = packageName;
        release.versionCode = versionCode;
        release.notesCn = notesCn;
        release.notesEn = notesEn;
        release.apk = apk;
        catalogue.add(release);
    }

    public void stop() {
        server.stop(0);
    }

    // The newest release of the package above the version the app runs, or null.
    private synchronized Release newest(String packageName, int versionCode) {
        Release newest = null;
        for (Release release : catalogue) {
            if (release.packageName.equals(packageName) && release.versionCode > versionCode
                    && (newest == null || release.versionCode > newest.versionCode)) {
                newest = release;
            }
        }
        return newest;
    }

    private synchronized Release named(String path) {
        for (Release release : catalogue) {
            if (path.equals(fileName(release))) {
                return release;
            }
        }
        return null;
    }

    private void find(HttpExchange exchange) throws IOException {
        String packageName;
        int versionCode;
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(exchange.getRequestBody()).getDocumentElement();
            Element item = (Element) root.getElementsByTagName("item").item(0);
            packageName = item.getElementsByTagName("package").item(0).getTextContent();
            versionCode = Integer.parseInt(item.getElementsByTagName("version").item(0).getTextContent());
        } catch (Exception e) {
            reply(exchange, 400, new byte[0]);
            return;
        }
        StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='UTF-8'?><update><item>");
        tag(xml, "package", packageName);
        Release release = newest(packageName, versionCode);
        if (release != null) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            tag(xml, "version", String.valueOf(release.versionCode));
            tag(xml, "url", "http://" + host + "/apk/download/" + fileName(release));
            tag(xml, "size", String.valueOf(release.apk.length));
            tag(xml, "md5", md5(release.apk));
            tag(xml, "releasenotes_cn", release.notesCn);
            tag(xml, "releasenotes_en", release.notesEn);
        }
        xml.append("</item></update>");
        reply(exchange, 200, xml.toString().getBytes("UTF-8"));
    }

    private void download(HttpExchange exchange) throws IOException {
        Release release = named(exchange.getRequestURI().getPath().substring("/apk/download/".length()));
        if (release == null) {
            reply(exchange, 404, new byte[0]);
        } else {
            reply(exchange, 200, release.apk);
        }
    }

    private static String fileName(Release release) {
        return release.packageName + "_" + release.versionCode + ".apk";
    }

    private static void tag(StringBuilder xml, String name, String text) {
        xml.append('<').append(name).append('>')
                .append(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                .append("</").append(name).append('>');
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
