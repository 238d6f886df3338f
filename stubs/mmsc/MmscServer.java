package mmsc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the carrier's MMS server (MMSC), which can't be had: an HTTP server on
 * 127.0.0.1 (ephemeral port) that keeps the MMS PDUs it is given and serves each at its
 * content location; an unknown location is answered with 404.
 */
public class MmscServer implements HttpHandler {

	private final Map<String, byte[]> messages = new ConcurrentHashMap<String, byte[]>();
	private final HttpServer server;

	public MmscServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	/** Keeps the PDU and returns the content location it is served at. */
	public synchronized String store(byte[] pdu) {
		String path = "/mms/" + (messages.size() + 1);
		messages.put(path, pdu);
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		byte[] pdu = messages.get(exchange.getRequestURI().getPath());
		if (pdu == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", "application/vnd.wap.mms-message");
			exchange.sendResponseHeaders(200, pdu.length);
			OutputStream body = exchange.getResponseBody();
			body.write(pdu);
		}
		exchange.close();
	}

	public void stop() {
		server.stop(0);
	}
}
