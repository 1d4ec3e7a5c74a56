/*
 * Declares a Feign client that posts a LogApi as the request body to /sys/log/saveApiLog on the
 * system service, addressed by the service-url.sys-service property (empty by default), with
 * SysOperLogClientFallback as its fallback.
 */
package org.zenrevia.core.log.feign;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.zenrevia.core.cloud.constant.AppConstant;
import org.zenrevia.core.log.model.LogApi;
import org.zenrevia.core.tool.api.R;

/**
 * 日志服务
 */
@FeignClient(value = AppConstant.APPLICATION_SYS_NAME, url = "${service-url.sys-service:}", fallback = SysOperLogClientFallback.class)
public interface SysOperLogClient {

	String API_PREFIX = "/sys/log";

	/**
	 * 保存日志
	 *
	 * @param logApi 日志
	 * @return R 响应
	 */
	@PostMapping(API_PREFIX + "/saveApiLog")
	R<Boolean> saveApiLog(@RequestBody LogApi logApi);

}
