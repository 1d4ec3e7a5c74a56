package org.zenrevia.core.log.config;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Configuration;

/**
 * Loaded only in web applications; declares no beans, so proxying is off.
 */
@Configuration(proxyBeanMethods = false)
@ConditionalOnWebApplication
public class ServiceLogToolAutoConfiguration {

}
