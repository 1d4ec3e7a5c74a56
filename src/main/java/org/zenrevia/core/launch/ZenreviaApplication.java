/*
 * Starts a Spring Boot application after resolving its profile and letting each LauncherService
 * found by ServiceLoader adjust the builder. The profile is read once from a separate environment,
 * set on the builder, and passed unchanged to every launcher, so the launchers see the same
 * profile the context gets.
 */
package org.zenrevia.core.launch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.SimpleCommandLinePropertySource;
import org.springframework.core.env.StandardEnvironment;
import org.zenrevia.core.cloud.constant.AppConstant;
import org.zenrevia.core.launch.service.LauncherService;

/**
 * 项目启动器: calls every LauncherService in its order before the application runs.
 */
public class ZenreviaApplication {

	public static ConfigurableApplicationContext run(Class<?> source, String... args) {
		// spring.profiles.active from the arguments, a system property or the environment.
		StandardEnvironment environment = new StandardEnvironment();
		// Arguments are added first so --spring.profiles.active=test beats a system property or
		// environment variable; with none set, the profile falls back to ENV_DEVELOP.
		environment.getPropertySources().addFirst(new SimpleCommandLinePropertySource(args));
		String profile = environment.getProperty("spring.profiles.active", AppConstant.ENV_DEVELOP);
		SpringApplicationBuilder builder = new SpringApplicationBuilder(source).profiles(profile);
		List<LauncherService> launchers = new ArrayList<>();
		ServiceLoader.load(LauncherService.class).forEach(launchers::add);
		// Lower getOrder runs first; ZenreviaApplicationTest checks that order 1 comes before
		// order 2.
		Collections.sort(launchers);
		launchers.forEach(launcher -> launcher.launcher(builder, profile));
		// Every launcher finishes before run, so the properties or web type they set apply to this
		// start.
		return builder.run(args);
	}
}
