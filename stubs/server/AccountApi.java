// Part of the backend stand-in (see StubServer): accounts, codes, login, register, password,
// language, agreement and logout (app/user/...).
package server;

import com.google.gson.JsonObject;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.openRoute("GET", "files/{name}", req -> st.files.get(req.pathParams.get("name")));

        // businessType: 0 log in, 1 register, 2 reset the password
        s.openRoute("GET", "app/user/validCode", req -> {
            String account = req.param("loginAccount");
            String business = req.param("businessType");
            boolean exists = st.userByAccount(account) != null;
            if ("1".equals(business) && exists) {
                return Json.fail("1001", req.say("该账号已注册", "This account is already registered"));
            }
            if (("0".equals(business) || "2".equals(business)) && !exists) {
                return Json.fail("1002", req.say("该账号未注册", "This account is not registered"));
            }
            st.sendCode(account, business);
            return Json.ok(req.say("验证码已发送", "The code has been sent"), null);
        });
        // checks a code without using it up; a checked registration code allows submitAndLogin
        s.openRoute("PUT", "app/user/validCode", req -> {
            String account = req.param("loginAccount");
            String code = req.param("validCode");
            for (String business : new String[]{"0", "1", "2", ""}) {
                if (code != null && code.equals(st.codeSentTo(account, business))) {
                    if ("1".equals(business)) {
                        st.useCode(account, business, code);
                        st.markVerified(account);
                    }
                    return Json.ok(null);
                }
            }
            return Json.fail("1003", req.say("验证码错误", "Wrong verification code"));
        });
        s.openRoute("POST", "app/user/login", req -> {
            String account = req.param("loginAccount");
            JsonObject user = st.userByAccount(account);
            if (user == null) {
                return Json.fail("1002", req.say("该账号未注册", "This account is not registered"));
            }
            String code = req.param("validCode");
            if (code != null && !code.isEmpty()) {
                if (!st.useCode(account, "0", code)) {
                    return Json.fail("1003", req.say("验证码错误", "Wrong verification code"));
                }
            } else if (!Json.str(user, "password").equals(req.param("loginToken"))) {
                return Json.fail("1004", req.say("账号或密码错误", "Wrong account or password"));
            }
            return Json.ok(session(st, user, account));
        });
        s.openRoute("POST", "app/user/submitAndLogin", req -> {
            String account = req.param("loginAccount");
            if (st.userByAccount(account) != null) {
                return Json.fail("1001", req.say("该账号已注册", "This account is already registered"));
            }
            if (!st.takeVerified(account)) {
                return Json.fail("1003", req.say("请先验证手机号或邮箱", "Please verify the account first"));
            }
            JsonObject user = new JsonObject();
            user.addProperty("loginId", st.nextId());
            user.addProperty(account.contains("@") ? "email" : "phone", account);
            user.addProperty("password", req.param("loginToken"));
            user.addProperty("name", account);
            user.addProperty("companyOrgId", "");
            user.addProperty("rosterAccountId", "");
            st.list("users").add(user);
            return Json.ok(session(st, user, account));
        });
        s.openRoute("PUT", "app/user/password", req -> {
            String account = req.param("loginAccount");
            JsonObject user = st.userByAccount(account);
            if (user == null) {
                return Json.fail("1002", req.say("该账号未注册", "This account is not registered"));
            }
            if (!st.useCode(account, "2", req.param("validCode"))) {
                return Json.fail("1003", req.say("验证码错误", "Wrong verification code"));
            }
            user.addProperty("password", req.param("loginToken"));
            return Json.ok(req.say("密码已重置", "The password has been reset"), null);
        });
        s.route("POST", "app/user/language", req -> {
            req.user.addProperty("language", req.param("language"));
            return Json.ok(null);
        });
        s.openRoute("GET", "app/user/protocol", req -> Json.ok("http://" + req.host + "/web/agreement.html"));
        s.openRoute("GET", "agreement.html", req -> new Store.FileEntry(
                Json.str(st.db, "protocol").getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html;charset=UTF-8"));
        s.openRoute("GET", "app/user/logout", req -> Json.ok(null));
    }

    private static JsonObject session(Store st, JsonObject user, String account) {
        JsonObject data = new JsonObject();
        data.addProperty("token", st.login(user));
        data.addProperty("loginId", Json.str(user, "loginId"));
        data.addProperty("rosterAccountId", Json.str(user, "rosterAccountId"));
        data.addProperty("companyOrgId", Json.str(user, "companyOrgId"));
        data.addProperty("loginAccount", account);
        return data;
    }
}
