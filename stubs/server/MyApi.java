// Part of the backend stand-in (see StubServer): the Mine tab (app/my/...): profile header, avatar,
// personal information, salary card, feedback (app/advice/manage) and the user's companies
// (app/user/company). Seed: seed-my.json (profiles, salaryCards, myForeignCountry).
package server;

import com.example.inossem.publicExperts.constant.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class MyApi {

    /** The form fields of the salary card, as PUT sends them and GET answers them. */
    private static final String[] CARD_FIELDS = {"payType", "bankCardNum", "bankName", "accountName",
            "bankCountry", "bankFirstName", "bankFirstCity", "bankBranchCode", "institutionNo",
            "accountCode", "bankAddress"};

    private MyApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        st.merge("seed-my.json");

        s.route("GET", "app/my/myInfo", req -> {
            if (Json.str(req.user, "companyOrgId").isEmpty()) {
                return Json.fail(Constant.NO_COMPANY_CODE, req.say("您还未加入任何公司", "You have not joined a company yet"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("headImgUrl", Json.str(req.user, "headImgUrl"));
            data.addProperty("name", Json.str(req.user, "name"));
            data.addProperty("orgName", Json.str(req.user, "dept"));
            data.addProperty("jobName", Json.str(req.user, "position"));
            return Json.ok(data);
        });
        // multipart: part file and part flag "0" (JSON-quoted); form: flag "1" = the default avatar
        s.route("POST", "app/my/uploadHeadImg", req -> {
            List<Req.Part> files = req.parts.get("file");
            if ("1".equals(req.param("flag"))) {
                req.user.addProperty("headImgUrl", "");
            } else if (files != null && files.get(0).bytes.length > 0) {
                req.user.addProperty("headImgUrl", req.fileUrl(st.saveFile(files.get(0))));
            } else {
                return Json.fail("1101", req.say("请选择图片", "Please choose a picture"));
            }
            return Json.ok(req.say("头像已更新", "The avatar has been updated"), null);
        });
        s.route("GET", "app/my/info", req -> {
            JsonObject u = req.user;
            JsonObject p = profile(st, u);
            JsonObject data = new JsonObject();
            for (String f : new String[]{"name", "sex", "birth", "empNo", "workEmail"}) {
                data.addProperty(f, Json.str(u, f));
            }
            data.addProperty("isMarry", Json.str(p, "isMarry"));
            data.addProperty("hasChild", Json.str(p, "hasChild"));
            data.addProperty("phone", p.has("phone") ? Json.str(p, "phone") : Json.str(u, "phone"));
            data.addProperty("positionName", Json.str(u, "position"));
            data.addProperty("positionLevel", Json.str(p, "positionLevel"));
            data.addProperty("deptName", Json.str(u, "dept"));
            data.addProperty("leader", Json.str(st.find("users", "loginId", Json.str(p, "leaderId")), "name"));
            data.addProperty("entryDate", Json.str(p, "entryDate"));
            return Json.ok(data);
        });
        // fields left out (null on the app's side) keep their value
        s.route("POST", "app/my/info", req -> {
            String name = req.param("name");
            if (name != null && name.trim().isEmpty()) {
                return Json.fail("1102", req.say("姓名不能为空", "The name cannot be empty"));
            }
            for (String f : new String[]{"name", "sex", "birth"}) {
                if (req.param(f) != null) {
                    req.user.addProperty(f, req.param(f));
                }
            }
            JsonObject p = profile(st, req.user);
            for (String f : new String[]{"isMarry", "hasChild", "phone"}) {
                if (req.param(f) != null) {
                    p.addProperty(f, req.param(f));
                }
            }
            return Json.ok(req.say("保存成功", "Saved"), null);
        });
        s.route("GET", "app/my/salary/card", req -> {
            JsonObject card = st.find("salaryCards", "userId", Json.str(req.user, "loginId"));
            if (card == null) {
                return Json.ok(null);
            }
            JsonObject data = new JsonObject();
            for (String f : CARD_FIELDS) {
                data.addProperty(f, Json.str(card, f));
            }
            data.addProperty("bankCountryName", countryLabel(st, req, Json.str(card, "bankCountry")));
            return Json.ok(data);
        });
        // a saved card replaces the former one (the fields of another currency are dropped)
        s.route("PUT", "app/my/salary/card", req -> {
            String payType = req.param("payType");
            if (!"1".equals(payType) && !"2".equals(payType) && !"3".equals(payType)) {
                return Json.fail("1103", req.say("币种不正确", "Unknown currency"));
            }
            if (empty(req.param("bankCardNum"))) {
                return Json.fail("1104", req.say("请填写账号", "Please enter the account number"));
            }
            String userId = Json.str(req.user, "loginId");
            st.list("salaryCards").remove(st.find("salaryCards", "userId", userId));
            JsonObject card = new JsonObject();
            card.addProperty("userId", userId);
            for (String f : CARD_FIELDS) {
                if (!empty(req.param(f))) {
                    card.addProperty(f, req.param(f));
                }
            }
            st.list("salaryCards").add(card);
            return Json.ok(req.say("保存成功", "Saved"), null);
        });
        // parts files[] (pictures) and content
        s.route("POST", "app/advice/manage", req -> {
            String content = req.param("content");
            if (empty(content)) {
                return Json.fail("1105", req.say("请输入反馈内容", "Please enter your feedback"));
            }
            JsonObject advice = new JsonObject();
            advice.addProperty("id", st.nextId());
            advice.addProperty("userId", Json.str(req.user, "loginId"));
            advice.addProperty("content", content);
            JsonArray pictures = new JsonArray();
            List<Req.Part> files = req.parts.get("files[]");
            if (files != null) {
                for (Req.Part part : files) {
                    pictures.add(req.fileUrl(st.saveFile(part)));
                }
            }
            advice.add("pictures", pictures);
            advice.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            st.list("advices").add(advice);
            return Json.ok(req.say("提交成功，感谢您的反馈", "Thank you for your feedback"), null);
        });
        s.route("GET", "app/user/company", req -> {
            JsonArray data = new JsonArray();
            for (JsonElement id : companyIds(req.user)) {
                JsonObject company = st.find("companies", "companyOrgId", id.getAsString());
                if (company != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("companyOrgId", Json.str(company, "companyOrgId"));
                    item.addProperty("companyName", Json.str(company, "companyName"));
                    data.add(item);
                }
            }
            return Json.ok(data);
        });
        s.route("PUT", "app/user/company", req -> {
            String companyId = req.param("companyId");
            if (companyId == null || !companyIds(req.user).contains(new com.google.gson.JsonPrimitive(companyId))) {
                return Json.fail("1106", req.say("您不属于该公司", "You do not belong to this company"));
            }
            req.user.addProperty("companyOrgId", companyId);
            return Json.ok(req.say("切换成功", "Company switched"), null);
        });
        // the foreign_country dictionary, only while the onboarding area (which answers every
        // dictionary) is not part of this server
        if (StubServer.class.getResource("EntryApi.class") == null) {
            s.route("GET", "app/my/common/manage/dropDown", req -> {
                JsonArray data = new JsonArray();
                if ("foreign_country".equals(req.param("key"))) {
                    for (JsonElement e : st.list("myForeignCountry")) {
                        JsonObject item = new JsonObject();
                        item.addProperty("value", Json.str(e.getAsJsonObject(), "value"));
                        item.addProperty("label", countryLabel(st, req, item.get("value").getAsString()));
                        data.add(item);
                    }
                }
                return Json.ok(data);
            });
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonArray companyIds(JsonObject user) {
        return user.has("companyIds") ? user.getAsJsonArray("companyIds") : new JsonArray();
    }

    /** The user's personal and employment details beyond the shared user record (made when missing). */
    private static JsonObject profile(Store st, JsonObject user) {
        String userId = Json.str(user, "loginId");
        JsonObject p = st.find("profiles", "userId", userId);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("userId", userId);
            st.list("profiles").add(p);
        }
        return p;
    }

    /** The country's name in the language asked for; the value itself when it is not listed. */
    private static String countryLabel(Store st, Req req, String value) {
        JsonObject country = st.find("myForeignCountry", "value", value);
        return country == null ? value : Json.str(country, req.english() ? "labelEn" : "label");
    }
}
