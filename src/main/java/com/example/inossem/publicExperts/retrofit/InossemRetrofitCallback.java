/*
 * Base Retrofit callback that can show a loading dialog while a call runs, closes it when the call
 * ends, and turns most outcomes into onSuccess or onFail(message) for subclasses. onResponse reads
 * the BaseBean code. The success code goes to onSuccess. The kick-out code clears the cached login
 * data and returns to the login screen. Two business codes set the is3001 or is3004 flag through
 * overridable hooks before onFail. Transport failures report a localized no-network text and, when
 * an Activity is present, append the exception to the crash log.
 */
package com.example.inossem.publicExperts.retrofit;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.example.inossem.publicExperts.MyApplication;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.login.LoginActivity;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.constant.Constant;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.utils.logger.LogUtils;
import com.example.inossem.publicExperts.utils.logger.LogWriter;

import java.lang.reflect.UndeclaredThrowableException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class InossemRetrofitCallback<T extends BaseBean> implements Callback<T> {

	/**
	 * 无公司
	 */
	public boolean is3001 = false;
	/**
	 * 已入职
	 */
	public boolean is3004 = false;

	/**
	 * Message for onFail when the body is null and there is no Activity to read the localized text
	 * from.
	 */
	private String TIMEOUT = "time out ";

	private Activity context;
	private Dialog dialog;

	/**
	 * 接口返回成功
	 */
	public abstract void onSuccess(Response<T> response);

	/**
	 * 接口返回失败
	 */
	public abstract void onFail(String errorCode);

	/**
	 * Without an Activity there is no dialog, failures report TIMEOUT or the throwable's message,
	 * and the kick-out code only calls onFail.
	 */
	public InossemRetrofitCallback() {
		loading = false;
	}

	public InossemRetrofitCallback(Activity context) {
		this.context = context;
		loading = true;
		if (dialog == null) {
			dialog = DialogUtils.loadingDialog(context);
			// Shown through runOnUiThread so the constructor may be called off the main thread.
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!dialog.isShowing()) {
						dialog.show();
					}
				}
			});
		}
	}

	/**
	 * Gates closeDialog; it is false for the no-argument constructor.
	 */
	private boolean loading;

	public InossemRetrofitCallback(Activity context, boolean loading) {
		this.context = context;
		this.loading = loading;
		if (loading) {
			if (dialog == null) {
				dialog = DialogUtils.loadingDialog(context);
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!dialog.isShowing()) {
							dialog.show();
						}
					}
				});
			}
		}
	}

	/**
	 * An override replaces the flag assignment, so it must set is3001 itself if it still needs the
	 * flag; it runs before onFail.
	 */
	protected void on3001(Response<T> response) {
		is3001 = true;
	}

	protected void on3004(Response<T> response) {
		is3004 = true;
	}

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		// The dialog is closed first so that it goes away whichever branch follows.
		closeDialog();
		// Retrofit leaves body() null for non-2xx statuses, so those are reported as the network
		// error text.
		if (response.body() == null) {
			if (context != null) {
				String netWorkError;
				try {
					netWorkError = context.getResources().getString(R.string.no_network_view_hint);
				} catch (NullPointerException e) {
					netWorkError = e.toString();
				}
				onFail(netWorkError);
			} else {
				onFail(TIMEOUT);
			}
			return;
		}
		String msg = response.body().getMsg();
		if (response.body().getCode().equals(Constant.SUCCESS_CODE)) {
			onSuccess(response);
		} else if (response.body().getCode().equals(Constant.KICKOUT_CODE)) {
			if (context == null) onFail(!TextUtils.isEmpty(msg) ? msg : "");
			else {
				// Every cached identity value is blanked before the activities close, so the next
				// request sent by LoggingInterceptor carries an empty token.
				ACacheUtils.setUserLoginId("");
				ACacheUtils.setToken("");
				ACacheUtils.setIMInformation("");
				ACacheUtils.setUserRosterId("");
				ACacheUtils.setCompanyId("");
				MyApplication.getInstance().removeAllActivity();
				startLogin();
			}
		} else if (response.body().getCode().equals(Constant.NO_COMPANY_CODE)) {
			on3001(response);
			onFail(!TextUtils.isEmpty(msg) ? msg : "");
		} else if (response.body().getCode().equals(Constant.ALREADY_ENTRY)) {
			on3004(response);
			onFail(!TextUtils.isEmpty(msg) ? msg : "");
		} else {
			onFail(!TextUtils.isEmpty(msg) ? msg : "");
		}
	}

	@Override
	public void onFailure(Call<T> call, Throwable t) {
		closeDialog();
		if (context != null) {
			try {
				String netWorkError = context.getResources().getString(R.string.no_network_view_hint);
				onFail(netWorkError);
				// The log is written after onFail. If the NullPointerException comes from writing
				// the log, onFail has already run and then runs again with the throwable's
				// message.
				LogWriter.saveLog(context, "CrashException", "------网络请求回调异常------\n"
						+ call.request().url() + "\n"
						+ LogUtils.exceptionToString(t) + "\n\n");
			} catch (NullPointerException e) {
				onFail(t.getMessage());
			}
		} else {
			onFail(t.getMessage());
		}
	}

	private String getErrorMessage(Throwable throwable) {
		String message;
		if (throwable instanceof UndeclaredThrowableException) {
			Throwable thrown = ((UndeclaredThrowableException) throwable).getUndeclaredThrowable();
			if (thrown != null) {
				message = thrown.getMessage();
			} else {
				message = null;
			}
		} else {
			message = throwable.getMessage();
		}
		return message;
	}

	/**
	 * 启动到登录界面
	 */
	private void startLogin() {
		if (context == null) {
			onFail("");
			return;
		}
		Utils.startActivity(context, LoginActivity.class);
		// The current Activity is finished after login starts, and then all others except the
		// login screen are removed.
		context.finish();
		MyApplication.getInstance().removeAllActivityWithoutLogin();
	}

	/**
	 * 关闭加载框
	 */
	private void closeDialog() {
		if (loading) {
			// Dismissal is posted to the UI thread so closeDialog works from any callback thread,
			// and the reference is cleared after dismissal.
			if (dialog != null && context != null && dialog.isShowing()) {
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						dialog = null;
					}
				});
			}
		}
	}
}
