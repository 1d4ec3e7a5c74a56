/*
 * Drives the error decoder from FeignErrorConfig directly, without a Spring context. A JSON result
 * with success false becomes a BusinessException carrying its msg. Any other body, including a
 * successful result or HTML, becomes a plain RuntimeException carrying the raw body, and no body
 * gives a message naming the method key and status.
 */
package org.zenrevia.core.cloud.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import feign.Request;
import feign.Response;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import org.junit.jupiter.api.Test;
import org.zenrevia.core.tool.exception.BusinessException;

class FeignErrorConfigTest {

	/**
	 * Builds a 500 POST response with the given body; the method key appears in the no-body
	 * message.
	 */
	private Exception decode(String body) {
		Request request = Request.create(Request.HttpMethod.POST, "http://sys-service/sys/log/saveApiLog",
				Collections.emptyMap(), null, StandardCharsets.UTF_8, null);
		Response response = Response.builder().status(500).request(request).headers(Collections.emptyMap())
				.body(body, StandardCharsets.UTF_8).build();
		return new FeignErrorConfig().errorDecoder().decode("SysOperLogClient#saveApiLog", response);
	}

	@Test
	void failedResultBecomesBusinessExceptionWithItsMessage() {
		Exception error = decode("{\"success\":false,\"msg\":\"日志保存失败\"}");
		assertSame(BusinessException.class, error.getClass());
		assertEquals("日志保存失败", error.getMessage());
	}

	@Test
	void successfulResultOrNonJsonBodyBecomesRuntimeExceptionWithRawBody() {
		for (String body : new String[] {"{\"success\":true,\"msg\":\"ok\"}", "<html>Bad Gateway</html>"}) {
			Exception error = decode(body);
			assertSame(RuntimeException.class, error.getClass());
			assertEquals(body, error.getMessage());
		}
	}

	@Test
	void noBodyBecomesRuntimeExceptionWithStatus() {
		assertEquals("SysOperLogClient#saveApiLog returned status 500", decode(null).getMessage());
	}
}
