package org.zenrevia.core.log.constant;

/**
 * 监听的事件
 */
public interface EventConstant {

	/**
	 * 事件-REST-API日志信息
	 */
	String EVENT_LOG = "log";

}
