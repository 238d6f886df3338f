/*
 * Downloads a list of MMS items over the mobile MMS network and hands each body to
 * ParserMmsService. run walks the items: checkRoute requests a TYPE_MOBILE_MMS route to the proxy
 * or URL host, then sendRequest sends a GET through a fresh AndroidHttpClient and reads the body
 * into a byte array. Each body goes out in a service intent tagged key 15, and a closing key 16
 * intent is sent whether or not the loop finished.
 */
package com.welrerio.scimitar.blacklist.monitor.mms;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.AndroidHttpClient;

import com.welrerio.scimitar.blacklist.monitor.logic.MmsFetchItem;
import com.welrerio.scimitar.blacklist.monitor.logic.ParserMmsService;
import com.welrerio.scimitarlb.util.Logger;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

class MmsFetcher implements Runnable {

	private Context context;
	private ArrayList items;

	public MmsFetcher(Context context, ArrayList routeList) {
		this.context = context;
		this.items = routeList;
	}

	private int resolveAddress(String host) {
		int ret = -1;
		try {
			InetAddress addr = InetAddress.getByName(host);
			byte[] addrBytes;
			addrBytes = addr.getAddress();
			ret = (addrBytes[3] & 0xff) << 24 | (addrBytes[2] & 0xff) << 16
					| (addrBytes[1] & 0xff) << 8 | addrBytes[0] & 0xff;
		} catch (UnknownHostException e) {
		}
		return ret;
	}

	/**
	 * Each call builds a new client with no user agent, UTF-8 charset and a 60-second socket
	 * timeout; sendRequest closes it in its finally block.
	 */
	private AndroidHttpClient createHttpClient(Context context) {
		AndroidHttpClient client = AndroidHttpClient.newInstance(null, context);
		HttpParams params = client.getParams();
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		HttpConnectionParams.setSoTimeout(params, 60 * 1000);
		return client;
	}

	/**
	 * Must run before sendRequest: it resolves the proxy host if the item has one, otherwise the
	 * URL's host. An unknown host or a refused route throws IOException, which ends run's loop.
	 */
	private void checkRoute(MmsFetchItem rd) throws IOException {
		String urlStr = rd.getUrl();

		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (rd.isProxySet()) {
			int inetAddr = resolveAddress(rd.getProxyHost());
			if (inetAddr == -1) {
				throw new IOException("Cannot establish route for " + urlStr
						+ ": Unknown host");
			} else {
				if (!connMgr.requestRouteToHost(
						ConnectivityManager.TYPE_MOBILE_MMS, inetAddr)) {
					throw new IOException(
							"Cannot establish route to proxy " + inetAddr);
				}
			}
		} else {
			Uri uri = Uri.parse(urlStr);
			int inetAddr = resolveAddress(uri.getHost());
			if (inetAddr == -1) {
				throw new IOException("Cannot establish route for " + urlStr
						+ ": Unknown host");
			} else {
				if (!connMgr.requestRouteToHost(
						ConnectivityManager.TYPE_MOBILE_MMS, inetAddr)) {
					throw new IOException("Cannot establish route to "
							+ inetAddr + " for " + urlStr);
				}
			}
		}
	}

	/**
	 * Always throws, wrapping the logged exception in an IOException with the same message and the
	 * original as its cause.
	 */
	private void logFailure(Exception e, String urlStr) throws IOException {
		Logger.error("MmsParser", "Url: " + urlStr, e);

		IOException newException = new IOException(e.getMessage());
		newException.initCause(e);
		throw newException;
	}

	/**
	 * Returns the body, or null for an unknown method code, a missing entity, or an empty or
	 * oversized chunked body. A null URL throws before the try, so logFailure does not wrap it.
	 */
	private byte[] sendRequest(Context context, long token, String urlStr,
			byte[] pdu, int method, boolean useProxy, String proxyHost,
			int proxyPort) throws IOException {
		if (urlStr == null) {
			throw new IllegalArgumentException("URL must not be null.");
		}

		HttpHost targetHost = null;
		AndroidHttpClient client = null;

		try {
			URI hostUrl = new URI(urlStr);
			targetHost = new HttpHost(hostUrl.getHost(), hostUrl.getPort(),
					HttpHost.DEFAULT_SCHEME_NAME);
			client = createHttpClient(context);

			HttpUriRequest req = null;
			// 1 is POST with the PDU in MmsProgressEntity and 2 is GET; any other value logs and
			// returns null, and the client is still closed.
			switch (method) {
			case 1:
				MmsProgressEntity progressEntity = new MmsProgressEntity(this,
						context, token, pdu);
				progressEntity.setContentType("application/vnd.wap.mms-message");
				HttpPost post = new HttpPost(urlStr);
				post.setEntity(progressEntity);
				req = post;
				break;
			case 2:
				req = new HttpGet(urlStr);
				break;
			default:
				Logger.error("MmsParser", "Unknown HTTP method: " + method
						+ ". Must be one of POST[1] or GET[2].");
				return null;
			}

			HttpParams params = client.getParams();

			if (useProxy) {
				ConnRouteParams.setDefaultProxy(params, new HttpHost(proxyHost,
						proxyPort));
			}

			req.setParams(params);

			req.addHeader("Accept", "*/*, application/vnd.wap.mms-message, application/vnd.wap.sic");

			String xWapProfileTagName = "x-wap-profile";
			String xWapProfileUrl = "http://www.google.com/oha/rdf/ua-profile-kila.xml";
			if (xWapProfileUrl != null) {
				req.addHeader(xWapProfileTagName, xWapProfileUrl);
			}

			req.addHeader("Accept-Language", MmsLanguageHeader.ACCEPT_LANGUAGE);

			HttpResponse response = client.execute(targetHost, req);

			StatusLine status = response.getStatusLine();
			// A non-200 status throws here and reaches the generic catch, so the caller gets it
			// wrapped by logFailure.
			if (status.getStatusCode() != HttpStatus.SC_OK) {
				throw new IOException("HTTP error: "
						+ status.getReasonPhrase());
			}

			HttpEntity entity = response.getEntity();
			byte[] body = null;
			if (entity != null) {
				try {
					if (entity.getContentLength() > 0L) {
						body = new byte[(int) entity.getContentLength()];
						DataInputStream dis = new DataInputStream(
								entity.getContent());
						try {
							dis.readFully(body);
						} finally {
							try {
								dis.close();
							} catch (IOException e) {
								Logger.error("MmsParser",
										"Error closing input stream: "
												+ e.getMessage());
							}
						}
					}

					// Chunked bodies are read into a fixed 307200-byte buffer and kept only if the
					// stream ends inside it.
					if (entity.isChunked()) {
						byte[] tempBody = new byte[307200];
						DataInputStream dis = new DataInputStream(entity.getContent());
						try {
							int bytesTobeRead = tempBody.length;
							int tempOffset = 0;
							int bytesRead = 0;
							boolean readError = false;
							int totalBytesRead = 0;
							// Example: a 1000-byte stream fills offsets 0 to 999, the next read
							// returns -1, and 1000 bytes are copied out. With 307200 bytes or more
							// the loop stops at bytesTobeRead 0 without seeing -1, so the body is
							// dropped.
							do {
								try {
									bytesRead = dis.read(tempBody, tempOffset,
											bytesTobeRead);
									if (bytesRead > 0) {
										bytesTobeRead -= bytesRead;
										tempOffset += bytesRead;
										totalBytesRead += bytesRead;
									}
								} catch (IOException ex) {
									readError = true;
									Logger.error("MmsParser",
											"httpConnection: error reading input stream"
													+ ex.getMessage());
									break;
								}
							} while (bytesRead >= 0 && bytesTobeRead > 0);

							// If this was too large or empty then it won't be used.
							if (bytesRead == -1 && totalBytesRead > 0 && !readError) {
								body = new byte[totalBytesRead];
								System.arraycopy(tempBody, 0, body, 0, totalBytesRead);
							} else {
								Logger.error("MmsParser",
										"httpConnection: Response entity too large or empty");
							}
						} finally {
							try {
								dis.close();
							} catch (IOException e) {
								Logger.error("MmsParser",
										"Error closing input stream: " + e.getMessage());
							}
						}
					}
				} finally {
					if (entity != null) {
						entity.consumeContent();
					}
				}
			}

			return body;
		} catch (URISyntaxException e) {
			logFailure(e, urlStr);
			return null;
		} catch (IllegalStateException e) {
			logFailure(e, urlStr);
			return null;
		} catch (IllegalArgumentException e) {
			logFailure(e, urlStr);
			return null;
		} catch (SocketException e) {
			logFailure(e, urlStr);
			return null;
		} catch (Exception e) {
			logFailure(e, urlStr);
			return null;
		} finally {
			if (client != null) {
				client.close();
			}
		}
	}

	@Override
	public void run() {
		try {
			if (items != null) {
				// Items run from the last index down to the first; an exception from any item
				// skips all remaining items.
				for (int i = items.size() - 1; i >= 0; i--) {
					MmsFetchItem rd = (MmsFetchItem) items
							.get(i);
					checkRoute(rd);
					// GET with token -1 and no PDU, so no progress is broadcast; b may be null.
					byte[] b = sendRequest(context, -1, rd.getUrl(), null,
							2, rd.isProxySet(),
							rd.getProxyHost(), rd.getProxyPort());
					rd.onFetched();
					// Each body goes to ParserMmsService with key 15, the item's address and the
					// item's URI as the intent data.
					Intent it = new Intent(context, ParserMmsService.class);
					it.putExtra("part", b);
					it.putExtra("addr",
							rd.getAddress());
					it.setData(rd.getUri());
					it.putExtra("key", 15);
					context.startService(it);
				}
			}
		} catch (Exception e) {
			Logger.error("MmsParser", e.toString(), e);
		} finally {
			// Sent from finally, so it follows any key 15 intents even when the list was null or a
			// fetch failed.
			Intent it = new Intent(context, ParserMmsService.class);
			it.putExtra("key", 16);
			context.startService(it);
		}
	}
}
