package org.zenrevia.core.cloud.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs each call's request line and response status through the given Logger.
 */
public class OkHttpLoggingInterceptor implements Interceptor {
	private final HttpLoggingInterceptor delegate;

	public OkHttpLoggingInterceptor(Logger logger) {
		this.delegate = new HttpLoggingInterceptor(logger::log).setLevel(HttpLoggingInterceptor.Level.BASIC);
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		return delegate.intercept(chain);
	}

	public interface Logger {
		void log(String message);
	}
}
