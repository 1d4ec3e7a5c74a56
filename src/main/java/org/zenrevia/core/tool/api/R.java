package org.zenrevia.core.tool.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 统一API响应结果
 *
 * @param <T> 数据类型
 */
@Data
public class R<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean success;

	private String msg;

	private T data;

	/**
	 * 返回失败结果
	 *
	 * @param msg 消息
	 * @param <T> 数据类型
	 * @return R
	 */
	public static <T> R<T> fail(String msg) {
		R<T> result = new R<>();
		result.setMsg(msg);
		return result;
	}
}
