/*
 * Plain stand-in for the Scoreoid score server (https://www.scoreoid.com/api/), which a game's
 * build can't reach here: a small HTTP server on 127.0.0.1 that takes createScore with the form
 * fields that the game sends, keeps each score it is given and answers in JSON.
 */
package com.scoreoid;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScoreoidServer implements HttpHandler {
	private final HttpServer server;
	private final List<Map<String, String>> scores = new CopyOnWriteArrayList<Map<String, String>>();

	private ScoreoidServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api/", this);
		server.start();
	}

	/** Starts the server on a free port of 127.0.0.1. */
	public static ScoreoidServer start() throws IOException {
		return new ScoreoidServer();
	}

	/** The base URL of the API, to which the method's name is added. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
	}

	/** The form fields of each score received, oldest first. */
	public List<Map<String, String>> scores() {
		return scores;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String response;
		int status;
		if (exchange.getRequestURI().getPath().equals("/api/createScore") && exchange.getRequestMethod().equals("POST")) {
			Map<String, String> fields = new HashMap<String, String>();
			for (String pair : body.split("&")) {
				String[] keyValue = pair.split("=", 2);
				fields.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
						keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
			}
			scores.add(fields);
			System.out.println("scoreoid: createScore username=" + fields.get("username") + " score="
					+ fields.get("score") + " difficulty=" + fields.get("difficulty"));
			status = 200;
			response = "{\"success\":\"The score has been saved\",\"score_id\":" + scores.size() + "}";
		} else {
			status = 404;
			response = "{\"error\":\"Unknown method\"}";
		}
		byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
