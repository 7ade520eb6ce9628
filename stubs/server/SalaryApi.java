// Part of the backend stand-in (see StubServer): the salary slips (app/salarySheet/personalSheet).
// Seed: seed-salary.json — "salaryProfiles" (per user: workType "1" FTE / "2" FREE, contract
// number, day rate of FREE staff) and "salarySlips" (per user and month; "monthsAgo" N is turned
// into the month N months before the current one when the server starts). The real pay is worked
// out from the slip; the unread state is that of the user's salary message (type 23350) for the
// month in the store's "notifications".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class SalaryApi {

    private static final String[] FTE_FIELDS = {"empAttendance", "empBasePay", "empSubsidy",
            "empPersonalSocialSecurity", "empPersonalProvidentFund", "empCompanySocialSecurity",
            "empCompanyProvidentFund", "empPersonalIncomeTax"};

    private SalaryApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        st.merge("seed-salary.json");
        for (JsonElement e : st.list("salarySlips")) {
            JsonObject slip = e.getAsJsonObject();
            if (slip.has("monthsAgo")) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, -slip.remove("monthsAgo").getAsInt());
                slip.addProperty("createMonth", new SimpleDateFormat("yyyy-MM").format(c.getTime()));
            }
        }

        // time: "yyyy" gives the slips of that year, "yyyy-MM" the slip of that month, newest first
        s.route("GET", "app/salarySheet/personalSheet", req -> {
            String time = req.param("time");
            if (time == null || !time.matches("\\d{4}(-\\d{2})?")) {
                return Json.fail("1401", req.say("请选择年份或月份", "Please choose a year or a month"));
            }
            String userId = Json.str(req.user, "loginId");
            JsonObject profile = st.find("salaryProfiles", "userId", userId);
            if (profile == null) {
                return Json.ok(null);
            }
            String workType = Json.str(profile, "workType");
            List<JsonObject> slips = new ArrayList<>();
            for (JsonObject slip : st.where("salarySlips", "userId", userId)) {
                String month = Json.str(slip, "createMonth");
                if (month.equals(time) || month.startsWith(time + "-")) {
                    slips.add(slip);
                }
            }
            slips.sort((a, b) -> Json.str(b, "createMonth").compareTo(Json.str(a, "createMonth")));
            JsonArray out = new JsonArray();
            for (JsonObject slip : slips) {
                out.add(slip(st, req.user, profile, slip));
            }
            JsonObject data = new JsonObject();
            data.addProperty("name", Json.str(req.user, "name"));
            data.addProperty("empNo", Json.str(req.user, "empNo"));
            data.addProperty("contractNumber", Json.str(profile, "contractNumber"));
            data.addProperty("organizationName", Json.str(req.user, "dept"));
            data.addProperty("jobName", Json.str(req.user, "position"));
            data.addProperty("headImgUrl", Json.str(req.user, "headImgUrl"));
            data.addProperty("workType", workType);
            data.addProperty("freeRate", Json.str(profile, "freeRate"));
            data.add("ftes", "1".equals(workType) ? out : new JsonArray());
            data.add("frees", "2".equals(workType) ? out : new JsonArray());
            return Json.ok(data);
        });
    }

    /** One slip as the app reads it: FTE pay = base + subsidy - personal social security, fund and tax; FREE pay = days x day rate. */
    private static JsonObject slip(Store st, JsonObject user, JsonObject profile, JsonObject slip) {
        JsonObject o = new JsonObject();
        String month = Json.str(slip, "createMonth");
        o.addProperty("createMonth", month);
        o.addProperty("empName", Json.str(user, "name"));
        BigDecimal pay;
        if ("1".equals(Json.str(profile, "workType"))) {
            for (String f : FTE_FIELDS) {
                o.addProperty(f, Json.str(slip, f));
            }
            pay = money(slip, "empBasePay").add(money(slip, "empSubsidy"))
                    .subtract(money(slip, "empPersonalSocialSecurity"))
                    .subtract(money(slip, "empPersonalProvidentFund"))
                    .subtract(money(slip, "empPersonalIncomeTax"));
        } else {
            o.addProperty("empAttendance", Json.str(slip, "empAttendance"));
            pay = money(profile, "freeRate").multiply(money(slip, "empAttendance"));
        }
        o.addProperty("empRealPay", pay.setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject notice = null;
        for (JsonObject n : st.where("notifications", "userId", Json.str(user, "loginId"))) {
            if ("23350".equals(Json.str(n, "type")) && month.equals(Json.str(n, "contentId"))) {
                notice = n;
            }
        }
        o.addProperty("notificationId", notice == null ? "" : Json.str(notice, "id"));
        o.addProperty("notificationIsRead", notice == null ? "1" : Json.str(notice, "isRead"));
        return o;
    }

    /** A money or day-count field; text such as "全勤" counts as 0. */
    private static BigDecimal money(JsonObject o, String field) {
        String v = Json.str(o, field);
        return v.matches("-?\\d+(\\.\\d+)?") ? new BigDecimal(v) : BigDecimal.ZERO;
    }
}
