package org.zenrevia.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import lombok.Data;
import org.apache.ibatis.annotations.Mapper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.util.TestPropertyValues;
import org.springframework.cloud.context.refresh.ContextRefresher;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Import;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;
import org.zenrevia.core.boot.common.CommonImport;
import org.zenrevia.core.boot.context.CurrentUserHolder;
import org.zenrevia.core.cloud.config.SafetyConfig;
import org.zenrevia.core.cloud.constant.AppConstant;
import org.zenrevia.core.mp.support.Condition;
import org.zenrevia.core.tool.api.R;

/**
 * The library joined as an app joins it: scanning AppConstant.BASE_PACKAGES, with its Feign clients and CommonImport.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "safety.aes-password=first")
class LibraryTest {

	static final HttpServer SERVER = startServer();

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

	static HttpServer startServer() {
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/result", exchange -> {
				byte[] body = "{\"success\":true,\"msg\":\"操作成功\",\"data\":7}".getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			server.start();
			return server;
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
	}

	static String serverUrl() {
		return "http://127.0.0.1:" + SERVER.getAddress().getPort();
	}

	@DynamicPropertySource
	static void sysService(DynamicPropertyRegistry registry) {
		registry.add("service-url.sys-service", LibraryTest::serverUrl);
	}

	@AfterAll
	static void stopServer() {
		SERVER.stop(0);
	}

	@Test
	void restTemplateMapsJsonAnswer() {
		R<?> result = restTemplate.getForObject(serverUrl() + "/result", R.class);
		assertEquals("操作成功", result.getMsg());
		assertEquals(7, result.getData());
	}

	@Test
	void commonImportRegistersCurrentUserHolder() {
		context.getBean(CurrentUserHolder.class);
	}

	@Test
	void safetyConfigShowsRefreshedValue() {
		assertEquals("first", safetyConfig.getAesPassword());
		TestPropertyValues.of("safety.aes-password=second").applyTo(context);
		contextRefresher.refresh();
		assertEquals("second", safetyConfig.getAesPassword());
	}

	@Test
	void conditionMatchesNonNullFields() {
		DemoRow probe = new DemoRow();
		probe.setKind("a");
		probe.setName("z");
		List<DemoRow> rows = demoRowMapper.selectList(Condition.getQueryWrapper(probe));
		assertEquals(Collections.singletonList(3L), rows.stream().map(DemoRow::getId).collect(Collectors.toList()));
	}

	@RestController
	@SpringBootApplication(scanBasePackages = AppConstant.BASE_PACKAGES)
	@EnableFeignClients(AppConstant.BASE_PACKAGES)
	@Import(CommonImport.class)
	static class App {
	}

	@Data
	@TableName("demo_row")
	public static class DemoRow {
		private Long id;
		private String name;
		private String kind;
	}

	@Mapper
	interface DemoRowMapper extends BaseMapper<DemoRow> {
	}
}
