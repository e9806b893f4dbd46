/*
 * Runs an HTTP server on a free local port that tests fetch pages from. Tests register bodies by
 * path with serve, build addresses with url, and read request counts with hits. handle answers
 * every request under the root context: it counts the request first, then returns the registered
 * body or a 404. rss builds feed bodies to register.
 */
package com.dalrazo.gotamilnews;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Serves fixed pages from 127.0.0.1 and counts the requests for each path. */
public class FeedServer implements HttpHandler {

	private final HttpServer server;
	private final Map<String, String> pages = new ConcurrentHashMap<String, String>();
	private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<String, AtomicInteger>();

	public FeedServer() throws IOException {
		// Port 0 lets the system choose a free port, so url has to read the port that was bound
		// rather than assume one.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	/** The address of path on this server. */
	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/**
	 * Returns this so registrations can be chained; a second call for the same path replaces the
	 * body.
	 */
	public FeedServer serve(String path, String body) {
		pages.put(path, body);
		return this;
	}

	public int hits(String path) {
		AtomicInteger count = hits.get(path);
		// A path that was never requested counts as 0.
		return count == null ? 0 : count.get();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		// The key is the whole request URI string, so "/rss?x=1" is counted and looked up apart
		// from "/rss".
		String path = exchange.getRequestURI().toString();
		// Counted before the lookup, so requests that get a 404 are counted as well.
		hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
		String body = pages.get(path);
		byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		// The length sent is the UTF-8 byte count rather than the character count, so Tamil text
		// is delivered whole.
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** An RSS 2.0 feed with one item for each title; item i links to /news/i and has an image. */
	public static String rss(String... titles) {
		StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<rss version=\"2.0\"><channel><title>Feed</title>");
		for (int i = 0; i < titles.length; i++) {
			rss.append("<item><title>").append(titles[i]).append("</title><link>http://127.0.0.1/news/")
					.append(i).append("</link><pubDate>Mon, 07 Dec 2026 10:15:00 +0000</pubDate>")
					.append("<description><![CDATA[<img src=\"//127.0.0.1/img").append(i)
					.append(".png\"><p>Body ").append(i).append("</p><script>evil()</script>]]></description></item>");
		}
		return rss.append("</channel></rss>").toString();
	}
}
