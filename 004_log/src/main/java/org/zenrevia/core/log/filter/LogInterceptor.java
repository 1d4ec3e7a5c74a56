package org.zenrevia.core.log.filter;

import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Adds no behaviour; the default interceptor methods let every request proceed.
 */
public class LogInterceptor implements HandlerInterceptor {
}
