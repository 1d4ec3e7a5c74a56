package org.zenrevia.core.cloud.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import feign.RequestInterceptor;
import feign.RequestTemplate;
import feign.Response;
import feign.Util;
import feign.codec.ErrorDecoder;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.zenrevia.core.tool.api.R;
import org.zenrevia.core.tool.exception.BusinessException;

@Configuration
public class FeignErrorConfig implements RequestInterceptor {

    private static final Logger log = LoggerFactory.getLogger(FeignErrorConfig.class);

    @Override
    public void apply(RequestTemplate requestTemplate) {

    }

    @Bean
    public ErrorDecoder errorDecoder() {
        return new FeignErrorDecoder();
    }

    public class FeignErrorDecoder implements ErrorDecoder {

        @Override
        public Exception decode(String methodKey, Response response) {
            // The remote status is the message when there is no body or it cannot be read.
            Exception error = new RuntimeException(methodKey + " returned status " + response.status());
            if (response.body() == null) {
                return error;
            }
            try {
                // The body is read with the response's charset, UTF-8 when it names none.
                String json = Util.toString(response.body().asReader(response.charset()));
                // The raw body is the fallback message whenever it does not parse to a failed
                // result.
                error = new RuntimeException(json);
                R result = JSON.parseObject(json, R.class);
                // A null parse or a successful result keeps the plain runtime exception.
                if (result != null && !result.isSuccess()) {
                    // A failed result is turned into a business exception carrying its message
                    error = new BusinessException(result.getMsg());
                }
            } catch (IOException | JSONException ex) {
                log.error(ex.getMessage(), ex);
            }
            return error;
        }
    }

}
