package org.zenrevia.core.cloud.constant;

/**
 * 服务常量设定
 *
 */
public interface AppConstant {

	/**
	 * 默认扫描包设置
	 */
	String BASE_PACKAGES = "org.zenrevia";

	/**
	 * 开发环境
	 */
	String ENV_DEVELOP = "develop";
	/**
	 * 测试环境
	 */

	String ENV_TEST = "test";

	/**
	 * 生产环境
	 */

	String ENV_PROD = "prod";

	/**
	 * 配置系统名字
	 */
	String APPLICATION_SYS_NAME = "sys-service";
}
