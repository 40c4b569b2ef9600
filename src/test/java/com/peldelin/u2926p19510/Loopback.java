/*
 * Starts a JDK HTTP server on the loopback address at a port the system picks. It answers every
 * path with the same body and status 200, and counts requests so tests can tell a cached read from
 * a fresh download.
 */
package com.peldelin.u2926p19510;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** Serves one body to every request on 127.0.0.1, for the tests that download; counts the requests. */
public class Loopback implements AutoCloseable {

	public final AtomicInteger hits = new AtomicInteger();
	private final HttpServer server;

	public Loopback(byte[] body) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			hits.incrementAndGet();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Override
	public void close() {
		// Zero delay stops the server at once without waiting for open exchanges.
		server.stop(0);
	}
}
