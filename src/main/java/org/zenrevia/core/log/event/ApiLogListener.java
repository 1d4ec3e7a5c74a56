/*
 * Handles published API log events on a separate thread: it takes the LogApi record from the
 * event's map under the "log" key, stamps the operation time and sends it to the system service
 * through the Feign client.
 */
package org.zenrevia.core.log.event;

import java.time.LocalDateTime;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.event.EventListener;
import org.springframework.core.annotation.Order;
import org.springframework.scheduling.annotation.Async;
import org.zenrevia.core.log.constant.EventConstant;
import org.zenrevia.core.log.feign.SysOperLogClient;
import org.zenrevia.core.log.model.LogApi;

/**
 * REST-API日志事件监听
 */
@RequiredArgsConstructor
public class ApiLogListener {
	private static final Logger log = LoggerFactory.getLogger(ApiLogListener.class);
	private final SysOperLogClient sysOperLogClient;

	@Async
	@Order
	@EventListener(ApiLogEvent.class)
	public void saveApiLog(ApiLogEvent event) {
		Map<String, Object> source = (Map<String, Object>) event.getSource();
		// The map must hold a LogApi under EventConstant.EVENT_LOG, or this cast or the next line
		// throws.
		LogApi logApi = (LogApi) source.get(EventConstant.EVENT_LOG);
		// The time is taken when the listener runs, which may be after the event was published.
		logApi.setOperTime(LocalDateTime.now());
		sysOperLogClient.saveApiLog(logApi);
	}

}
