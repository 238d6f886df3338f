/*
 * Sends a request body by HTTP POST and parses the reply as an XML DOM, returning its root
 * element. A non-200 status or a validating parser returns null. Parse exceptions are handled as
 * the catch block notes; any other throwable returns root as it stood, which is null unless
 * parsing had finished.
 */
package com.welrerio.scimitarlb.update;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXParseException;

public class XmlRequester {
    public static Element postXml(String reqContent, String reqPath) {
        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;
        Element root = null;
        InputStream in = null;
        try {
            URL url = new URL(reqPath);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            // Connecting and reading each time out after 120000 ms, which is two minutes.
            connection.setConnectTimeout(120000);
            connection.setReadTimeout(120000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            outputStream = new DataOutputStream(connection.getOutputStream());
            // getBytes uses the platform default charset, regardless of the Charset header sent.
            byte[] bytes = reqContent.getBytes();
            outputStream.write(bytes, 0, bytes.length);
            outputStream.flush();
            // Only HTTP 200 is accepted; any other code, including other 2xx codes, returns null.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = builderFactory.newDocumentBuilder();
                // A default DocumentBuilderFactory is non-validating, so this branch is the one
                // normally taken.
                if (!builder.isValidating()) {
                    in = connection.getInputStream();
                    Document document = builder.parse(in);
                    root = document.getDocumentElement();
                    in.close();
                } else {
                    // On the null-return paths, the output stream is closed and the connection
                    // dropped before returning.
                    outputStream.close();
                    connection.disconnect();
                    return null;
                }
            } else {
                outputStream.close();
                connection.disconnect();
                return null;
            }
        } catch (Throwable e) {
            // a response that is not well-formed XML yields an empty <update> element
            if (e instanceof SAXParseException) {
                try {
                    DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder = builderFactory.newDocumentBuilder();
                    Document document = builder.newDocument();
                    root = document.createElement("update");
                } catch (Throwable e2) {
                    root = null;
                }
            }
        }
        return root;
    }
}
