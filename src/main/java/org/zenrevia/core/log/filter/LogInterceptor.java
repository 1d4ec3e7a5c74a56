/*
 * After a request finishes, reads @ApiLog from the handler method and copies its settings into a
 * LogApi. If the annotation asks for it, the request parameters are added as JSON. The LogApi is
 * then published as an ApiLogEvent, wrapped in a map under the EVENT_LOG key.
 */
package org.zenrevia.core.log.filter;

import com.alibaba.fastjson.JSON;

import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.zenrevia.core.log.annotation.ApiLog;
import org.zenrevia.core.log.constant.EventConstant;
import org.zenrevia.core.log.event.ApiLogEvent;
import org.zenrevia.core.log.model.LogApi;

/**
 * Publishes an ApiLogEvent when a request to a handler method annotated @ApiLog completes; every
 * request proceeds.
 */
@RequiredArgsConstructor
public class LogInterceptor implements HandlerInterceptor {
	private final ApplicationEventPublisher publisher;

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
		// Handlers that are not HandlerMethod, such as static resource handlers, give null and are
		// skipped.
		ApiLog apiLog = handler instanceof HandlerMethod ? ((HandlerMethod) handler).getMethodAnnotation(ApiLog.class) : null;
		if (apiLog == null) {
			return;
		}
		LogApi logApi = new LogApi();
		logApi.setTitle(apiLog.title());
		// Stores the enum position, so reordering constants changes stored values; the first
		// constant saves 0.
		logApi.setBusinessType(apiLog.businessType().ordinal());
		logApi.setOperatorType(apiLog.operatorType().ordinal());
		if (apiLog.isSaveRequestData()) {
			// Parameter values are String arrays, so ?a=1&a=2 serializes as {"a":["1","2"]}.
			logApi.setOperParam(JSON.toJSONString(request.getParameterMap()));
		}
		// afterCompletion also runs when the handler threw, but ex is not recorded in the log.
		publisher.publishEvent(new ApiLogEvent(Collections.singletonMap(EventConstant.EVENT_LOG, logApi)));
	}
}
