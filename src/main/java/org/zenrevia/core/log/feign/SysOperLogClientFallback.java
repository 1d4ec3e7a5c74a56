/*
 * Fallback for the log client: it makes no remote call and returns a failed R with a fixed
 * message, so the record is not saved.
 */
package org.zenrevia.core.log.feign;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;
import org.zenrevia.core.log.model.LogApi;
import org.zenrevia.core.tool.api.R;

/**
 * 日志服务降级服务
 */
@Component
@Slf4j
public class SysOperLogClientFallback implements SysOperLogClient {

	@Override
	public R<Boolean> saveApiLog(LogApi log) {
		return R.fail("api log send fail");
	}

}
