/*
 * Holds the fields shared by operation logs; Lombok's @Data generates accessors, equals, hashCode
 * and toString.
 */
package org.zenrevia.core.log.model;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 日志公共字段
 */
@Data
public class LogAbstract implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 模块标题
	 */
	private String title;

	/**
	 * 操作人类别
	 */
	private Integer operatorType;

	/**
	 * 请求参数
	 */
	private String operParam;

	/**
	 * 操作时间
	 */
	private LocalDateTime operTime;
}
