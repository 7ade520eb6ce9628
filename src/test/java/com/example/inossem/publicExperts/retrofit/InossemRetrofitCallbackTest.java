/*
 * Checks what InossemRetrofitCallback does when a request goes out while the cached token is
 * "expired". The screen that made the call must finish and LoginActivity must start. The cached
 * token, login id, roster id and company id must all be emptied, and neither onSuccess nor onFail
 * may run.
 */
package com.example.inossem.publicExperts.retrofit;

import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.next;
import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.login.LoginActivity;
import com.example.inossem.publicExperts.activity.setting.AuthenticateActivity;
import com.example.inossem.publicExperts.api.NewLoginApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.utils.ACacheUtils;

import org.junit.Test;

import retrofit2.Response;

public class InossemRetrofitCallbackTest extends ServerTest {

    @Test
    public void kickoutClearsTheLoginAndOpensLogin() {
        loginAs("10001", "1");
        // A roster id and a token are set on top of the login so the test can see both cleared.
        ACacheUtils.setUserRosterId("20001");
        ACacheUtils.setToken("expired");
        AuthenticateActivity screen = open(AuthenticateActivity.class, null);
        // An array, so the anonymous callback can set the flag.
        boolean[] called = new boolean[1];
        RetrofitUtils.getRetrofit(screen).create(NewLoginApiService.class).setLanguage("ch")
                .enqueue(new InossemRetrofitCallback<BaseBean>(screen) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        called[0] = true;
                    }

                    @Override
                    public void onFail(String message) {
                        called[0] = true;
                    }
                });
        // next() gives the next started activity, which must be the login screen.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("", ACacheUtils.getToken());
        assertEquals("", ACacheUtils.getUserLoginId());
        assertEquals("", ACacheUtils.getUserRosterId());
        assertEquals("", ACacheUtils.getCompanyId());
        assertEquals(false, called[0]);
    }
}
