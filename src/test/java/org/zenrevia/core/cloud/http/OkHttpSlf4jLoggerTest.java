/*
 * Checks that OkHttpSlf4jLogger, plugged into HttpLoggingInterceptor at BASIC level, writes the
 * request line and the response status to captured standard output under its own logger name. A
 * local server on a free port answers /ping with 204 and no body.
 */
package org.zenrevia.core.cloud.http;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class OkHttpSlf4jLoggerTest {

	@Test
	void logsRequestLineAndResponseStatus(CapturedOutput output) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ping", exchange -> {
			// A length of -1 sends no body, as a 204 requires.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor(new OkHttpSlf4jLogger()).setLevel(HttpLoggingInterceptor.Level.BASIC)).build();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ping";
		try (Response ignored = client.newCall(new Request.Builder().url(url).build()).execute()) {
			// Both lines are already logged when execute returns, so they can be checked while the
			// response is still open.
			assertTrue(output.getOut().contains("OkHttpSlf4jLogger") && output.getOut().contains("--> GET " + url), output.getOut());
			assertTrue(output.getOut().contains("<-- 204 "), output.getOut());
		} finally {
			server.stop(0);
		}
	}
}
