/*
 * Starts a Spring Boot web service through ZenreviaApplication.run, so every LauncherService
 * adjusts the builder before startup. Scanning AppConstant.BASE_PACKAGES and enabling Feign
 * clients there brings in the library's beans and clients, and CommonImport adds its own beans.
 */
package org.zenrevia.example;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Import;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;
import org.zenrevia.core.boot.common.CommonImport;
import org.zenrevia.core.cloud.constant.AppConstant;
import org.zenrevia.core.launch.ZenreviaApplication;
import org.zenrevia.core.log.annotation.ApiLog;

/**
 * Example service on zenrevia core: each call of /hello is saved at the sys-service.
 */
@RestController
@SpringBootApplication(scanBasePackages = AppConstant.BASE_PACKAGES)
@EnableFeignClients(AppConstant.BASE_PACKAGES)
@Import(CommonImport.class)
public class ExampleApplication {

	public static void main(String[] args) {
		ZenreviaApplication.run(ExampleApplication.class, args);
	}

	/**
	 * Without a name parameter Spring binds null and the answer is "hello null"; string
	 * concatenation does not throw.
	 */
	@ApiLog(title = "hello")
	@GetMapping("/hello")
	public String hello(String name) {
		return "hello " + name;
	}
}
