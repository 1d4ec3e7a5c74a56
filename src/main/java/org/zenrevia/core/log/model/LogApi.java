/*
 * Operation log record mapped to the sys_oper_log table, adding a single business type code and an
 * array of codes to the inherited fields.
 */
package org.zenrevia.core.log.model;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code use only the fields declared here, not inherited ones.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@TableName("sys_oper_log")
public class LogApi extends LogAbstract implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer businessType;

	private Integer[] businessTypes;

}
