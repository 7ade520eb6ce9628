/*
 * Builds Retrofit instances that share one setup. The setup has a base URL that a system property
 * can override, Gson with the Date adapter, and an OkHttp client with a 30-second connect timeout,
 * a host-rewriting interceptor and LoggingInterceptor. The public factories differ only in the
 * Context and saveLog flag passed to the logging interceptor, and in whether callbacks are posted
 * to the main thread. Each call builds a new Retrofit, Gson and client.
 */
package com.example.inossem.publicExperts.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

	public static Retrofit getRetrofit(Context context) {
		// Callbacks are posted through a main-looper Handler so callback code can touch views;
		// saveLog is true here.
		return new Retrofit.Builder()
				.baseUrl(baseUrl())
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.client(getClient(context, true))
				.addConverterFactory(GsonConverterFactory.create(getGson()))
				.build();
	}

	/**
	 * Same configuration as getRetrofit(Context): callbacks on the main thread and logging on.
	 */
	public static Retrofit getRetrofitNoLoading(Context context) {
		return new Retrofit.Builder()
				.baseUrl(baseUrl())
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.client(getClient(context, true))
				.addConverterFactory(GsonConverterFactory.create(getGson()))
				.build();
	}

	public static Retrofit getRetrofit(Context context, boolean saveLog) {
		return new Retrofit.Builder()
				.baseUrl(baseUrl())
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.client(getClient(context, saveLog))
				.addConverterFactory(GsonConverterFactory.create(getGson()))
				.build();
	}

	public static Retrofit getRetrofitNoLoading(Context context, boolean saveLog) {
		return new Retrofit.Builder()
				.baseUrl(baseUrl())
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.client(getClient(context, saveLog))
				.addConverterFactory(GsonConverterFactory.create(getGson()))
				.build();
	}

	/**
	 * With no Context the logging interceptor never saves logs, and with no callbackExecutor set,
	 * callbacks use Retrofit's default executor.
	 */
	public static Retrofit getRetrofitUpLoad() {
		return new Retrofit.Builder()
				.baseUrl(baseUrl())
				.client(getClient(true))
				.addConverterFactory(GsonConverterFactory.create(getGson()))
				.build();
	}

	/**
	 * 系统属性 publicExperts.baseUrl 可替换默认的服务器地址
	 */
	private static String baseUrl() {
		return System.getProperty("publicExperts.baseUrl", "https://app.example:30201/web/");
	}

	/**
	 * The adapter registered for Date takes precedence over setDateFormat, so Date parsing goes
	 * through GsonDateErrorAnalysis.
	 */
	private static Gson getGson() {
		return new GsonBuilder()
				.setDateFormat("yyyy-MM-dd HH:mm:ss")
				.registerTypeAdapter(Date.class, GsonDateErrorAnalysis.getInstance())
				.create();
	}

	private static OkHttpClient getClient(boolean saveLog) {
		return getClient(null, saveLog);
	}

	private static OkHttpClient getClient(Context context, boolean saveLog) {
		return new OkHttpClient.Builder()
				.connectTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(chain -> {
					// 设置了 publicExperts.baseUrl 时，写死其他主机的绝对地址也发往该服务器（保留路径）
					HttpUrl url = chain.request().url();
					HttpUrl to = HttpUrl.parse(baseUrl());
					// The request passes through unchanged when the property is unset, the base
					// URL does not parse, or the host and port already match. Otherwise a request
					// to another host keeps its path and query but takes the override's scheme,
					// host and port.
					if (System.getProperty("publicExperts.baseUrl") == null || to == null
							|| (url.host().equals(to.host()) && url.port() == to.port())) {
						return chain.proceed(chain.request());
					}
					return chain.proceed(chain.request().newBuilder()
							.url(url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build());
				})
				.addInterceptor(new LoggingInterceptor(context, saveLog))
				.build();
	}
}
