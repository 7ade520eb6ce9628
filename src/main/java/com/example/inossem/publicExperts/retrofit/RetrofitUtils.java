package com.example.inossem.publicExperts.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

	public static Retrofit getRetrofit(Context context) {
		return new Retrofit.Builder()
				.baseUrl("http://app.example:30201/web/")
				.client(getClient(context, true))
				.addConverterFactory(GsonConverterFactory.create(getGson()))
				.build();
	}

	public static Retrofit getRetrofitNoLoading(Context context) {
		return new Retrofit.Builder()
				.baseUrl("http://app.example:30201/web/")
				.client(getClient(context, true))
				.addConverterFactory(GsonConverterFactory.create(getGson()))
				.build();
	}

	public static Retrofit getRetrofit(Context context, boolean saveLog) {
		return new Retrofit.Builder()
				.baseUrl("http://app.example:30201/web/")
				.client(getClient(context, saveLog))
				.addConverterFactory(GsonConverterFactory.create(getGson()))
				.build();
	}

	public static Retrofit getRetrofitNoLoading(Context context, boolean saveLog) {
		return new Retrofit.Builder()
				.baseUrl("http://app.example:30201/web/")
				.client(getClient(context, saveLog))
				.addConverterFactory(GsonConverterFactory.create(getGson()))
				.build();
	}

	public static Retrofit getRetrofitUpLoad() {
		return new Retrofit.Builder()
				.client(getClient(true))
				.addConverterFactory(GsonConverterFactory.create(getGson()))
				.build();
	}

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
				.addInterceptor(new LoggingInterceptor(context, saveLog))
				.build();
	}
}
