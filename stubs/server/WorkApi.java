// Part of the backend stand-in (see StubServer): reporting working hours. The reporting switch per
// company (app/my/flag), the projects one may report on (app/project/manage/select), the days one
// cannot report (app/work/day/manage: weekends and seeded holidays) and the hour sheets
// (app/work/hour/manage...), kept as work orders of type "1" in the store list "workOrders".
// Seed: seed-work.json (holidays, reportSettings, a pending sheet).
package server;

import com.example.inossem.publicExperts.constant.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

final class WorkApi {

    private WorkApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        st.merge("seed-work.json");

        // openOff 1 = reporting closed, autoReportTime 1 = hours are reported automatically
        s.route("GET", "app/my/flag", req -> {
            String company = Json.str(req.user, "companyOrgId");
            if (company.isEmpty()) {
                return Json.fail(Constant.NO_COMPANY_CODE, req.say("您还未加入任何公司", "You have not joined a company yet"));
            }
            JsonObject setting = st.find("reportSettings", "companyId", company);
            JsonObject data = new JsonObject();
            data.addProperty("openOff", setting == null ? 0 : setting.get("openOff").getAsInt());
            data.addProperty("autoReportTime", setting == null ? 0 : setting.get("autoReportTime").getAsInt());
            data.addProperty("reimburseFlag", setting == null ? "Y" : Json.str(setting, "reimburseFlag"));
            return Json.ok(data);
        });
        // type "0": ongoing projects of the current company the user works on; "1": those that
        // take reimbursements (with a reimbursement code and WBS elements to book on)
        s.route("GET", "app/project/manage/select", req -> {
            String me = Json.str(req.user, "loginId");
            JsonArray data = new JsonArray();
            for (JsonObject p : st.where("projects", "companyId", Json.str(req.user, "companyOrgId"))) {
                if (!"1".equals(memberStatus(p, me))
                        || "1".equals(req.param("type")) && (!"1".equals(Json.str(p, "reimburseFlag"))
                        || Json.str(p, "reimburseCode").isEmpty() || !p.has("wbsList") || p.getAsJsonArray("wbsList").size() == 0)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String key : new String[]{"projectId", "projectInternalName", "projectExternalName",
                        "projectNumber", "companyId", "chargerMail", "timeCode", "reimburseCode",
                        "reportHoursAll", "reportHoursHalf"}) {
                    item.addProperty(key, Json.str(p, key));
                }
                JsonArray wbs = p.has("wbsList") ? p.getAsJsonArray("wbsList") : new JsonArray();
                item.add("wbsList", wbs);
                List<String> names = new ArrayList<>();
                wbs.forEach(w -> names.add(w.getAsString()));
                item.addProperty("wbs", String.join(",", names));
                data.add(item);
            }
            return Json.ok(data);
        });
        s.route("GET", "app/work/day/manage", req -> {
            int year = Integer.parseInt(req.param("workYear"));
            int month = Integer.parseInt(req.param("workMonth"));
            String prefix = String.format(Locale.US, "%04d-%02d-", year, month);
            JsonArray days = new JsonArray();
            GregorianCalendar c = new GregorianCalendar(year, month - 1, 1);
            for (int d = 1; d <= c.getActualMaximum(GregorianCalendar.DAY_OF_MONTH); d++) {
                c.set(GregorianCalendar.DAY_OF_MONTH, d);
                int week = c.get(GregorianCalendar.DAY_OF_WEEK);
                String date = prefix + String.format(Locale.US, "%02d", d);
                if (week == GregorianCalendar.SATURDAY || week == GregorianCalendar.SUNDAY
                        || st.list("holidays").contains(new JsonPrimitive(date))) {
                    days.add(date);
                }
            }
            JsonObject data = new JsonObject();
            data.add("allWorkDays", days);
            return Json.ok(data);
        });
        s.route("GET", "app/work/hour/manage", req -> {
            BigDecimal total = BigDecimal.ZERO;
            JsonArray rows = new JsonArray();
            for (JsonObject o : mySheets(st, req)) {
                if (!Json.str(o, "yearAndMonth").equals(req.param("yearAndMonth"))) {
                    continue;
                }
                JsonObject p = st.find("projects", "projectId", Json.str(o, "projectId"));
                JsonObject row = new JsonObject();
                row.addProperty("workOrderNumber", Json.str(o, "workOrderNumber"));
                row.addProperty("projectName", Json.str(p, "projectInternalName"));
                row.addProperty("totalHoursOfMonth", plain(hours(o)));
                row.addProperty("createTime", Json.str(o, "createTime"));
                row.addProperty("status", Json.str(o, "status"));
                row.addProperty("statusName", ApproveApi.statusName(req, Json.str(o, "status")));
                rows.add(row);
                if (!"0".equals(Json.str(o, "status"))) { // a draft is not counted in the month
                    total = total.add(hours(o));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalHours", plain(total));
            data.add("workHourInfo", rows);
            return Json.ok(data);
        });
        // status "1" submits, "0" keeps a draft
        s.route("POST", "app/work/hour/manage", req -> {
            JsonObject p = st.find("projects", "projectId", req.param("projectId"));
            if (p == null || !"1".equals(memberStatus(p, Json.str(req.user, "loginId")))) {
                return Json.fail("1201", req.say("请选择项目", "Please choose a project"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("workOrderNumber", st.nextId());
            o.addProperty("workOrderType", "1");
            o.addProperty("applyUserId", Json.str(req.user, "loginId"));
            o.addProperty("approverId", Json.str(p, "approverId"));
            o.add("copyToIds", p.has("copyToIds") ? p.get("copyToIds").deepCopy() : new JsonArray());
            o.addProperty("projectId", Json.str(p, "projectId"));
            o.addProperty("createTime", now());
            o.addProperty("rejectReason", "");
            String error = fill(st, req, o);
            if (error != null) {
                return Json.fail("1202", error);
            }
            st.list("workOrders").add(o);
            return Json.ok(saved(st, req, o), null);
        });
        // a draft, or a rejected sheet opened again, is changed and saved or submitted
        s.route("PUT", "app/work/hour/manage", req -> {
            JsonObject o = mySheet(st, req);
            if (o == null || !"0".equals(Json.str(o, "status")) && !"3".equals(Json.str(o, "status"))) {
                return Json.fail("1203", req.say("该工时单不能修改", "This sheet cannot be changed"));
            }
            String error = fill(st, req, o);
            if (error != null) {
                return Json.fail("1202", error);
            }
            return Json.ok(saved(st, req, o), null);
        });
        s.route("DELETE", "app/work/hour/manage", req -> {
            JsonObject o = mySheet(st, req);
            if (o == null || !"0".equals(Json.str(o, "status"))) {
                return Json.fail("1204", req.say("只能删除草稿", "Only drafts can be deleted"));
            }
            st.list("workOrders").remove(o);
            return Json.ok(req.say("删除成功", "Deleted"), null);
        });
        // the days this user already reported in the month (pending or approved sheets, every
        // project), one entry per day and sheet
        s.route("GET", "app/work/hour/manage/history", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject o : mySheets(st, req)) {
                String status = Json.str(o, "status");
                if (!"1".equals(status) && !"2".equals(status)) {
                    continue;
                }
                for (JsonElement e : o.getAsJsonArray("days")) {
                    if (Json.str(e.getAsJsonObject(), "date").startsWith(req.param("yearAndMonth") + "-")) {
                        data.add(day(o, e.getAsJsonObject()));
                    }
                }
            }
            return Json.ok(data);
        });
        // one sheet, for its reporter, its approver and the people it is copied to
        s.route("GET", "app/work/hour/manage/detail", req -> {
            JsonObject o = st.find("workOrders", "workOrderNumber", req.param("workOrderNumber"));
            if (o == null || !"1".equals(Json.str(o, "workOrderType")) || !ApproveApi.canSee(req.user, o)) {
                return Json.fail("1205", req.say("工时单不存在", "No such sheet"));
            }
            JsonObject p = st.find("projects", "projectId", Json.str(o, "projectId"));
            JsonObject data = ApproveApi.approval(st, req, o);
            data.addProperty("projectId", Json.str(p, "projectId"));
            data.addProperty("projectName", Json.str(p, "projectInternalName"));
            data.addProperty("projectNumber", Json.str(p, "projectNumber"));
            data.addProperty("timeCode", Json.str(p, "timeCode"));
            data.addProperty("approveUserEmail", Json.str(p, "chargerMail"));
            data.addProperty("reportHoursAll", Json.str(p, "reportHoursAll"));
            data.addProperty("reportHoursHalf", Json.str(p, "reportHoursHalf"));
            String[] month = Json.str(o, "yearAndMonth").split("-");
            data.addProperty("year", month[0]);
            data.addProperty("month", month.length > 1 ? month[1] : "");
            data.addProperty("totalHours", plain(hours(o)));
            JsonArray days = new JsonArray();
            o.getAsJsonArray("days").forEach(e -> days.add(day(o, e.getAsJsonObject())));
            data.add("workHourDetail", days);
            return Json.ok(data);
        });
    }

    /** The member status of the user on the project ("1" ongoing), or null. */
    private static String memberStatus(JsonObject project, String userId) {
        if (project.has("members")) {
            for (JsonElement m : project.getAsJsonArray("members")) {
                if (userId.equals(Json.str(m.getAsJsonObject(), "userId"))) {
                    return Json.str(m.getAsJsonObject(), "status");
                }
            }
        }
        return null;
    }

    private static List<JsonObject> mySheets(Store st, Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.where("workOrders", "applyUserId", Json.str(req.user, "loginId"))) {
            if ("1".equals(Json.str(o, "workOrderType"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject mySheet(Store st, Req req) {
        for (JsonObject o : mySheets(st, req)) {
            if (Json.str(o, "workOrderNumber").equals(req.param("workOrderNumber"))) {
                return o;
            }
        }
        return null;
    }

    /**
     * Reads workHoursInfo ("y-M-d,hours;...", month and day padded or not) and status into the
     * sheet; the error message, or null. A day is listed once and reported once per project.
     */
    private static String fill(Store st, Req req, JsonObject o) {
        TreeMap<String, String> days = new TreeMap<>();
        String info = req.param("workHoursInfo");
        for (String entry : info == null ? new String[0] : info.split(";")) {
            String[] parts = entry.split(",");
            String[] ymd = parts[0].trim().split("-");
            if (parts.length != 2 || ymd.length != 3) {
                continue;
            }
            BigDecimal hours = new BigDecimal(parts[1].trim());
            if (hours.signum() < 0 || hours.compareTo(new BigDecimal(24)) > 0) {
                return req.say("每天工时须在 0 到 24 小时之间", "Hours of a day must lie between 0 and 24");
            }
            String date = String.format(Locale.US, "%04d-%02d-%02d", Integer.parseInt(ymd[0]),
                    Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            if (days.put(date, plain(hours)) != null) {
                return req.say("同一天填写了两次：", "A day is listed twice: ") + date;
            }
        }
        if (days.isEmpty()) {
            return req.say("请添加工时", "Please add working hours");
        }
        for (JsonObject other : mySheets(st, req)) {
            String status = Json.str(other, "status");
            if (other == o || !Json.str(other, "projectId").equals(Json.str(o, "projectId"))
                    || !"1".equals(status) && !"2".equals(status)) {
                continue;
            }
            for (JsonElement e : other.getAsJsonArray("days")) {
                if (days.containsKey(Json.str(e.getAsJsonObject(), "date"))) {
                    return req.say("该日工时已申报：", "Already reported: ") + Json.str(e.getAsJsonObject(), "date");
                }
            }
        }
        JsonArray list = new JsonArray();
        days.forEach((date, hours) -> {
            JsonObject d = new JsonObject();
            d.addProperty("date", date);
            d.addProperty("hours", hours);
            list.add(d);
        });
        o.add("days", list);
        o.addProperty("yearAndMonth", days.firstKey().substring(0, 7));
        o.addProperty("status", "1".equals(req.param("status")) ? "1" : "0");
        return null;
    }

    /** After a save: a submitted sheet goes to its approver; the message for the reporter. */
    private static String saved(Store st, Req req, JsonObject o) {
        if (!"1".equals(Json.str(o, "status"))) {
            return req.say("保存成功", "Saved");
        }
        o.addProperty("submitTime", now());
        o.addProperty("rejectReason", "");
        o.addProperty("approveTime", "");
        st.notify(Json.str(o, "approverId"), "23346", "工时审批",
                Json.str(req.user, "name") + "提交了" + Json.str(o, "yearAndMonth") + "的工时，请审批",
                Json.str(o, "workOrderNumber"));
        return req.say("提交成功", "Submitted");
    }

    private static JsonObject day(JsonObject o, JsonObject d) {
        JsonObject out = new JsonObject();
        out.addProperty("project_id", Integer.parseInt(Json.str(o, "projectId")));
        out.addProperty("workHourDate", Json.str(d, "date"));
        out.addProperty("workHourHours", Json.str(d, "hours"));
        return out;
    }

    /** The hours of a sheet. */
    static BigDecimal hours(JsonObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        if (o.has("days")) {
            for (JsonElement e : o.getAsJsonArray("days")) {
                sum = sum.add(new BigDecimal(Json.str(e.getAsJsonObject(), "hours")));
            }
        }
        return sum;
    }

    static String plain(BigDecimal n) {
        return n.signum() == 0 ? "0" : n.stripTrailingZeros().toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
