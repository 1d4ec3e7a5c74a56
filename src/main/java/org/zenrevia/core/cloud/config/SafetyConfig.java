/*
 * Binds the settings under the "safety" prefix to this bean, with Lombok supplying accessors;
 * refresh scope rebinds them on a context refresh.
 */
package org.zenrevia.core.cloud.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Component;

/**
 * 敏感信息相关配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "safety")
@RefreshScope
public class SafetyConfig {

    /**
     * Filled from safety.aesPassword or its relaxed forms.
     */
    private String aesPassword;

}
