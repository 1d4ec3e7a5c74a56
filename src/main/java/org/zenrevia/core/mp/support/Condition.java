package org.zenrevia.core.mp.support;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

/**
 * 条件对象
 *
 */
public class Condition {

	/**
	 * 根据实体对象获取 QueryWrapper
	 *
	 * @param entity 实体类对象
	 * @param <T>    实体泛型类型
	 * @return QueryWrapper
	 */
	public static <T> QueryWrapper getQueryWrapper(T entity) {
		// The entity's non-null fields become equality conditions in the WHERE clause.
		return new QueryWrapper<>(entity);
	}


}
