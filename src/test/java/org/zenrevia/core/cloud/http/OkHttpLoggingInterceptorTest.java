package org.zenrevia.core.cloud.http;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.jupiter.api.Test;

class OkHttpLoggingInterceptorTest {

	@Test
	void logsRequestLineAndResponseStatus() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ping", exchange -> {
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		List<String> lines = new ArrayList<>();
		OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new OkHttpLoggingInterceptor(lines::add)).build();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ping";
		try (Response ignored = client.newCall(new Request.Builder().url(url).build()).execute()) {
			assertTrue(lines.contains("--> GET " + url), lines.toString());
			assertTrue(lines.stream().anyMatch(line -> line.startsWith("<-- 204 ")), lines.toString());
		} finally {
			server.stop(0);
		}
	}
}
