/*
 * Boots the nested App on a random port, with a local HTTP server answering as the sys-service,
 * and checks the library end to end: JSON mapping by the RestTemplate, CommonImport's beans,
 * refresh of SafetyConfig, the Condition query helper, and ApiLog records posted to the
 * sys-service. The server starts in @BeforeAll, and its URL reaches the context through
 * @DynamicPropertySource. Every POST body it receives lands in SAVED, which the logging tests
 * drain, so each of them polls for exactly the records it expects.
 */
package org.zenrevia.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import lombok.Data;
import org.apache.ibatis.annotations.Mapper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.util.TestPropertyValues;
import org.springframework.cloud.context.refresh.ContextRefresher;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Import;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;
import org.zenrevia.core.boot.common.CommonImport;
import org.zenrevia.core.boot.context.CurrentUserHolder;
import org.zenrevia.core.cloud.config.SafetyConfig;
import org.zenrevia.core.cloud.constant.AppConstant;
import org.zenrevia.core.log.annotation.ApiLog;
import org.zenrevia.core.log.enums.BusinessType;
import org.zenrevia.core.log.enums.OperatorType;
import org.zenrevia.core.mp.support.Condition;
import org.zenrevia.core.tool.api.R;

/**
 * The library joined as an app joins it: scanning AppConstant.BASE_PACKAGES, with its Feign clients and CommonImport.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "safety.aes-password=first")
public class LibraryTest {

	/**
	 * Shared by the server thread and the tests; poll with a timeout lets a test wait for a log
	 * that may arrive after the HTTP answer.
	 */
	static final BlockingQueue<String> SAVED = new LinkedBlockingQueue<>();

	static HttpServer server;

	@Autowired
	ConfigurableApplicationContext context;

	@Autowired
	RestTemplate restTemplate;

	@Autowired
	SafetyConfig safetyConfig;

	@Autowired
	ContextRefresher contextRefresher;

	@Autowired
	DemoRowMapper demoRowMapper;

	@Autowired
	TestRestTemplate web;

	@BeforeAll
	static void startServer() throws IOException {
		// Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/sys/log/saveApiLog", exchange -> {
			// Only POST bodies are recorded, so the GET in restTemplateMapsJsonAnswer leaves SAVED
			// empty; every method still gets the same success answer.
			if ("POST".equals(exchange.getRequestMethod())) {
				SAVED.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			}
			byte[] body = "{\"success\":true,\"msg\":\"操作成功\",\"data\":true}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	/**
	 * Reads the bound port, so it works only after startServer has run.
	 */
	static String serverUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@DynamicPropertySource
	static void sysService(DynamicPropertyRegistry registry) {
		// A supplier is read when the context resolves the property, which happens after
		// @BeforeAll has started the server.
		registry.add("service-url.sys-service", LibraryTest::serverUrl);
	}

	@AfterAll
	static void stopServer() {
		server.stop(0);
	}

	@Test
	void restTemplateMapsJsonAnswer() {
		// The JSON answer maps onto R, so msg comes back as the string and data as Boolean true.
		R<?> result = restTemplate.getForObject(serverUrl() + "/sys/log/saveApiLog", R.class);
		assertEquals("操作成功", result.getMsg());
		assertEquals(true, result.getData());
	}

	@Test
	void commonImportRegistersCurrentUserHolder() {
		// getBean throws if no CurrentUserHolder is registered, which fails the test without an
		// assertion.
		context.getBean(CurrentUserHolder.class);
	}

	@Test
	void safetyConfigShowsRefreshedValue() {
		assertEquals("first", safetyConfig.getAesPassword());
		// Starts at "first" from the test properties; once "second" is applied to the environment,
		// the refresh must rebind SafetyConfig so the injected reference reports the new value.
		TestPropertyValues.of("safety.aes-password=second").applyTo(context);
		contextRefresher.refresh();
		assertEquals("second", safetyConfig.getAesPassword());
	}

	@Test
	void conditionMatchesNonNullFields() {
		DemoRow probe = new DemoRow();
		probe.setKind("a");
		probe.setName("z");
		// The id is left null, so only kind and name should narrow the query; the test passes only
		// if exactly one demo_row matches and its id is 3.
		List<DemoRow> rows = demoRowMapper.selectList(Condition.getQueryWrapper(probe));
		assertEquals(1, rows.size());
		assertEquals(3L, rows.get(0).getId());
	}

	@Test
	void apiLogCallIsSavedAtSysService() throws Exception {
		web.getForObject("/logged?name=li", String.class);
		// If nothing arrives within ten seconds, poll gives null and the test fails.
		JSONObject log = JSON.parseObject(SAVED.poll(10, TimeUnit.SECONDS));
		assertEquals("query user", log.getString("title"));
		// The enums travel as their ordinals, so EXPORT and MOBILE are compared as numbers.
		assertEquals(BusinessType.EXPORT.ordinal(), log.getIntValue("businessType"));
		assertEquals(OperatorType.MOBILE.ordinal(), log.getIntValue("operatorType"));
		// Each parameter name maps to an array of its values, since a name can repeat in a query.
		assertEquals("{\"name\":[\"li\"]}", log.getString("operParam"));
		assertNotNull(log.getString("operTime"));
	}

	@Test
	void noParamWithoutSaveRequestDataAndNoLogWithoutApiLog() throws Exception {
		// /plain has no ApiLog and is called first, so a record from it would be polled before
		// "quiet" and the title check would fail.
		web.getForObject("/plain?name=li", String.class);
		web.getForObject("/quiet?name=li", String.class);
		JSONObject log = JSON.parseObject(SAVED.poll(10, TimeUnit.SECONDS));
		assertEquals("quiet", log.getString("title"));
		// With isSaveRequestData false the JSON carries no operParam value.
		assertNull(log.get("operParam"));
		// Checks that no further record comes within a second.
		assertNull(SAVED.poll(1, TimeUnit.SECONDS));
	}

	@RestController
	@SpringBootApplication(scanBasePackages = AppConstant.BASE_PACKAGES)
	@EnableFeignClients(AppConstant.BASE_PACKAGES)
	@Import(CommonImport.class)
	public static class App {

		/**
		 * Sets the title and both enums so the logging test can check that each field arrives as
		 * set.
		 */
		@ApiLog(title = "query user", businessType = BusinessType.EXPORT, operatorType = OperatorType.MOBILE)
		@GetMapping("/logged")
		public String logged(String name) {
			return name;
		}

		@ApiLog(title = "quiet", isSaveRequestData = false)
		@GetMapping("/quiet")
		public String quiet(String name) {
			return name;
		}

		@GetMapping("/plain")
		public String plain(String name) {
			return name;
		}
	}

	/**
	 * MyBatis-Plus maps this class to table demo_row, and each field to a column.
	 */
	@Data
	@TableName("demo_row")
	public static class DemoRow {
		private Long id;
		private String name;
		private String kind;
	}

	/**
	 * BaseMapper supplies selectList and the other CRUD calls without written SQL.
	 */
	@Mapper
	interface DemoRowMapper extends BaseMapper<DemoRow> {
	}
}
