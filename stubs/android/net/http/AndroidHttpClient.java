package android.net.http;

import android.content.Context;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * Stands in for android.net.http.AndroidHttpClient, which Android no longer ships: the members
 * MmsFetcher calls, handed on to httpclient's DefaultHttpClient.
 */
public final class AndroidHttpClient {

	private final DefaultHttpClient client = new DefaultHttpClient();

	public static AndroidHttpClient newInstance(String userAgent, Context context) {
		return new AndroidHttpClient();
	}

	public HttpParams getParams() {
		return client.getParams();
	}

	public HttpResponse execute(HttpHost target, HttpRequest request) throws IOException {
		return client.execute(target, request);
	}

	public void close() {
		client.getConnectionManager().shutdown();
	}
}
