// Stand-in for the sys-service, which saves the operation logs that SysOperLogClient posts.
// Run: java stubs/SysService.java PORT (binds 127.0.0.1; prints each log and answers success).

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SysService {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/sys/log/saveApiLog", exchange -> {
			System.out.println("saveApiLog " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] answer = "{\"success\":true,\"data\":true}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		System.out.println("sys-service stand-in on http://127.0.0.1:" + args[0]);
	}
}
