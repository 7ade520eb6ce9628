/*
 * OkHttp interceptor that stamps each outgoing request with the cached token, a form-encoded
 * Content-Type and a language header. When saveLog is true and a Context is present, it writes the
 * request and the response body to the app log through LogWriter. The token is masked in that log.
 * The response is returned unchanged. Its body is read from a clone of the buffer, so callers can
 * still consume it.
 */
package com.example.inossem.publicExperts.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.logger.LogWriter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {

	public static final String TOKEN = "token";
	private static final String LANGUAGE = "language";
	private static final String Content_Type = "Content-Type";
	private final Charset UTF8 = Charset.forName("UTF-8");
	private Context context;
	private boolean saveLog;
	private Dialog dialog;

	private String log;

	public LoggingInterceptor(Context context, boolean saveLog) {
		this.context = context;
		this.saveLog = saveLog;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		//设置请求头
		Request.Builder builder = request.newBuilder()
				.header(TOKEN, TextUtils.isEmpty(ACacheUtils.getToken()) ? "" : ACacheUtils.getToken())
				.addHeader(Content_Type, "application/x-www-form-urlencoded;charset=UTF-8")
				.addHeader(LANGUAGE, (TextUtils.isEmpty(ACacheUtils.getLanguage()) || ACacheUtils.getLanguage().equals("zh_CN")) ? "ch" : "en");

		// header() replaces an existing token header, while addHeader appends, so a request that
		// already has Content-Type or language sends two values. Language is ch when the cached
		// language is empty or zh_CN, and en otherwise.
		request = builder.build();
		RequestBody requestBody = request.body();
		String body = "";
		// The body is written into a separate Buffer for logging only. Its charset comes from the
		// content type and defaults to UTF-8.
		if (requestBody != null) {
			Buffer requestBuffer = new Buffer();
			requestBody.writeTo(requestBuffer);
			Charset charset = UTF8;
			if (requestBody.contentType() != null) {
				charset = requestBody.contentType().charset(UTF8);
			}
			body = requestBuffer.readString(charset);
		}
		String method = request.method();
		String url = request.url().toString();

		// The token is masked so it never ends up in the saved log.
		String headers = request.headers().newBuilder().set(TOKEN, "***").build().toString();
		String requestLog = LogWriter.getRequestLogMsg(url, method, headers, body);
		if (saveLog && context != null) {
			LogWriter.saveLog(context, "Request", requestLog);
		}
		// The request that is logged is the same stamped request that is sent.
		Response response = chain.proceed(request);

		ResponseBody responseBody = response.body();

		if (responseBody != null) {
			BufferedSource source = responseBody.source();
			source.request(Long.MAX_VALUE); // Buffer the entire body.
			Buffer buffer = source.buffer();
			Charset charset = UTF8;
			MediaType contentType = responseBody.contentType();
			if (contentType != null) {
				// An unsupported charset leaves UTF-8 in place instead of failing the call.
				try {
					charset = contentType.charset(UTF8);
				} catch (UnsupportedCharsetException e) {
					e.printStackTrace();
				}
			}
			String code = String.valueOf(response.code());
			String message = response.message();
			String header = response.headers().toString();
			// Reading from a clone leaves the source buffer's bytes unread, so the Gson converter
			// downstream still receives the full body.
			body = buffer.clone().readString(charset);
			String responseLog = LogWriter.getResponseLogMsg(url, code, body);
			if (saveLog && context != null) {
				LogWriter.saveLog(context, "Response", responseLog);
			}
		}
		return response;
	}
}
