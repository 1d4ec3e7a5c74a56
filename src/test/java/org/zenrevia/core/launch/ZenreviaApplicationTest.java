/*
 * Runs ZenreviaApplication.run twice, once with the default profile and once with
 * --spring.profiles.active=test. Each time it checks that both launchers ran in getOrder order
 * with that profile, and that it is the context's only active profile. CALLS is shared static
 * state and is cleared before each run.
 */
package org.zenrevia.core.launch;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.zenrevia.core.launch.service.LauncherService;

class ZenreviaApplicationTest {

	static final List<String> CALLS = new ArrayList<>();

	@Test
	void callsLauncherServicesInOrderWithBuilderAndProfile() {
		assertLaunched("develop");
		assertLaunched("test", "--spring.profiles.active=test");
	}

	private void assertLaunched(String profile, String... args) {
		CALLS.clear();
		// try-with-resources closes each context before the next run starts.
		try (ConfigurableApplicationContext context = ZenreviaApplication.run(ZenreviaApplicationTest.class, args)) {
			assertEquals(Arrays.asList("First " + profile, "Second " + profile), CALLS);
			assertArrayEquals(new String[] {profile}, context.getEnvironment().getActiveProfiles());
		}
	}

	public static class First implements LauncherService {
		@Override
		public void launcher(SpringApplicationBuilder appBuilder, String profile) {
			CALLS.add(getClass().getSimpleName() + " " + profile);
			// Turning off the web server lets the context start without a port.
			appBuilder.web(WebApplicationType.NONE);
		}

		@Override
		public int getOrder() {
			return 1;
		}
	}

	/**
	 * Inherits launcher, so its entry reads "Second" through getSimpleName; only the order
	 * differs.
	 */
	public static class Second extends First {
		@Override
		public int getOrder() {
			return 2;
		}
	}
}
