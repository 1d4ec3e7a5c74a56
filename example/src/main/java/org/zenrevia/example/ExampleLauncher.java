/*
 * Runs as a LauncherService from ZenreviaApplication.run with the resolved profile; any other
 * profile leaves the builder unchanged.
 */
package org.zenrevia.example;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.zenrevia.core.cloud.constant.AppConstant;
import org.zenrevia.core.launch.service.LauncherService;

/**
 * In the develop profile, points the sys-service at its stand-in on this machine.
 */
public class ExampleLauncher implements LauncherService {

	@Override
	public void launcher(SpringApplicationBuilder appBuilder, String profile) {
		if (AppConstant.ENV_DEVELOP.equals(profile)) {
			// Builder properties are only defaults, so an argument or environment value for the
			// same key still wins.
			appBuilder.properties("service-url.sys-service=http://localhost:8081");
		}
	}
}
