package org.zenrevia.core.launch.service;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.core.Ordered;

/**
 * Application启动自定义扩展点
 *
 */
public interface LauncherService extends Ordered, Comparable<LauncherService> {

	/**
	 * 启动类型
	 *
	 * @param appBuilder Application-SpringApplicationBuilder
	 * @param profile    环境变量
	 */
	void launcher(SpringApplicationBuilder appBuilder, String profile);

	/**
	 * 排序值(默认最高)
	 *
	 * @return order
	 */
	@Override
	default int getOrder() {
		// Integer.MIN_VALUE, so services that don't override this sort ahead of all others.
		return Ordered.HIGHEST_PRECEDENCE;
	}

	/**
	 * 比较
	 *
	 * @param service service
	 * @return int
	 */
	@Override
	default int compareTo(LauncherService service) {
		// Integer.compare avoids the overflow subtraction would hit near Integer.MIN_VALUE; lower
		// order values sort first.
		return Integer.compare(this.getOrder(), service.getOrder());
	}

}
