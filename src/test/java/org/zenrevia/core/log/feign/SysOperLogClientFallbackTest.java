/*
 * Boots LibraryTest.App with Feign circuit breakers on and the sys-service URL set to an address
 * it cannot reach. It then checks that saving a log returns the client's fallback, a failed R with
 * its message, instead of throwing.
 */
package org.zenrevia.core.log.feign;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.zenrevia.core.LibraryTest;
import org.zenrevia.core.log.model.LogApi;
import org.zenrevia.core.tool.api.R;

@SpringBootTest(classes = LibraryTest.App.class,
		properties = {"feign.circuitbreaker.enabled=true", "service-url.sys-service=http://127.0.0.1:1"})
class SysOperLogClientFallbackTest {

	@Autowired
	SysOperLogClient sysOperLogClient;

	@Test
	void unreachableSysServiceAnswersFallback() {
		R<Boolean> result = sysOperLogClient.saveApiLog(new LogApi());
		assertFalse(result.isSuccess());
		assertEquals("api log send fail", result.getMsg());
	}
}
