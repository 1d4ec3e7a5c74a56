/*
 * Wires API logging into servlet web applications. Every MVC request passes through one
 * LogInterceptor built with the context's event publisher, and the events it publishes are
 * consumed by an ApiLogListener bean that holds the Feign log client. @EnableAsync turns on
 * Spring's @Async support for the context.
 */
package org.zenrevia.core.log.config;

import lombok.RequiredArgsConstructor;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.zenrevia.core.log.event.ApiLogListener;
import org.zenrevia.core.log.feign.SysOperLogClient;
import org.zenrevia.core.log.filter.LogInterceptor;

/**
 * Loaded only in web applications: registers LogInterceptor and the async ApiLogListener that saves
 * each @ApiLog call through SysOperLogClient.
 */
@EnableAsync
@Configuration(proxyBeanMethods = false)
@ConditionalOnWebApplication
@RequiredArgsConstructor
public class ServiceLogToolAutoConfiguration implements WebMvcConfigurer {
	/**
	 * Injected through the Lombok-generated constructor and handed to the interceptor.
	 */
	private final ApplicationEventPublisher publisher;

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		// No path patterns are given, so the interceptor applies to every request routed through
		// the handler mappings.
		registry.addInterceptor(new LogInterceptor(publisher));
	}

	@Bean
	public ApiLogListener apiLogListener(SysOperLogClient sysOperLogClient) {
		return new ApiLogListener(sysOperLogClient);
	}
}
