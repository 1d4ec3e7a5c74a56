/*
 * Passes each message from OkHttp's logging interceptor to an SLF4J logger named after this class,
 * at info level.
 */
package org.zenrevia.core.cloud.http;

import okhttp3.logging.HttpLoggingInterceptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OkHttpSlf4jLogger implements HttpLoggingInterceptor.Logger {
	private static final Logger log = LoggerFactory.getLogger(OkHttpSlf4jLogger.class);

	@Override
	public void log(String message) {
		// Output is hidden when this logger's level is above info.
		log.info(message);
	}
}
