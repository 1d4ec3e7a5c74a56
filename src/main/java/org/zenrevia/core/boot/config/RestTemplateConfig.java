/*
 * Registers one RestTemplate bean, built from the injected Spring Boot RestTemplateBuilder.
 */
package org.zenrevia.core.boot.config;

import javax.annotation.Resource;

import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateConfig {
    @Resource
    private RestTemplateBuilder builder;

    /**
     * 使用RestTemplateBuilder来实例化RestTemplate对象
     */

    @Bean
    public RestTemplate restTemplate() {
        // Each call builds a new template from the builder's settings; as a singleton bean, Spring
        // calls this once.
        return builder.build();
    }
}
