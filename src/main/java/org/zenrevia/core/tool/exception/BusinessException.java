/*
 * Unchecked exception carrying only a message; FeignErrorConfig decodes failed remote results into
 * it.
 */
package org.zenrevia.core.tool.exception;

/**
 * 业务异常
 */
public class BusinessException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public BusinessException(String message) {
		super(message);
	}
}
