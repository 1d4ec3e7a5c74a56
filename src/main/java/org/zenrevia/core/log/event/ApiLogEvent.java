/*
 * Spring application event whose source is a map holding the log record.
 */
package org.zenrevia.core.log.event;

import java.util.Map;

import org.springframework.context.ApplicationEvent;

/**
 * REST-API日志事件
 */
public class ApiLogEvent extends ApplicationEvent {
	public ApiLogEvent(Map<String, Object> source) {
		super(source);
	}
}
