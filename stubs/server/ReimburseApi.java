// Part of the backend stand-in (see StubServer): expense claims (app/reimburse/manage...), kept
// as work orders of type "2" in the store list "workOrders", one per claim with its lines; the
// totals are computed from the lines.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ReimburseApi {

    static final String TYPE = "2";
    private static final String[] LINE_FIELDS = {"invoiceType", "wbs", "amount", "happenDate",
            "happenDateStart", "happenDateEnd", "remark", "shortDesc"};

    private ReimburseApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        // the seeded claims are added to the work orders that other areas share
        st.merge("seed-reimburse.json");
        for (JsonElement e : st.list("reimburseSeed")) {
            st.list("workOrders").add(e);
        }
        st.db.remove("reimburseSeed");

        // the claims of one month (by creation), newest first, with the month's total
        s.route("GET", "app/reimburse/manage", req -> {
            String month = req.param("yearAndMonth");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : st.where("workOrders", "applyUserId", Json.str(req.user, "loginId"))) {
                if (TYPE.equals(Json.str(o, "workOrderType")) && Json.str(o, "yearAndMonth").equals(month)) {
                    mine.add(o);
                }
            }
            mine.sort((a, b) -> Json.str(b, "createTime").compareTo(Json.str(a, "createTime")));
            BigDecimal total = BigDecimal.ZERO;
            JsonArray rows = new JsonArray();
            for (JsonObject o : mine) {
                if (!"0".equals(Json.str(o, "status"))) { // a draft is not counted in the month
                    total = total.add(new BigDecimal(Json.str(o, "totalAmount")));
                }
                JsonObject row = new JsonObject();
                row.addProperty("workOrderNumber", Json.str(o, "workOrderNumber"));
                row.addProperty("projectName", Json.str(project(st, o), "projectInternalName"));
                row.addProperty("totalAmountOfMonth", money(new BigDecimal(Json.str(o, "totalAmount"))));
                row.addProperty("createTime", Json.str(o, "createTime"));
                row.addProperty("status", Json.str(o, "status"));
                row.addProperty("statusName", statusName(req, Json.str(o, "status")));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalAmount", money(total));
            data.add("reimburseInfo", rows);
            return Json.ok(data);
        });

        // a new claim: status "1" submits it to the project's approver, "0" keeps it as a draft
        s.route("POST", "app/reimburse/manage", req -> {
            JsonObject body = req.body();
            JsonObject project = st.find("projects", "projectId", Json.str(body, "projectId"));
            if (project == null || !canClaim(req.user, project)) {
                return Json.fail("1201", req.say("项目不存在或不可报销", "No such project to claim for"));
            }
            String error = check(req, body);
            if (error != null) {
                return Json.fail("1202", error);
            }
            Date now = new Date();
            JsonObject order = new JsonObject();
            order.addProperty("workOrderNumber", "BX" + new SimpleDateFormat("yyyyMMdd").format(now) + st.nextId());
            order.addProperty("workOrderType", TYPE);
            order.addProperty("applyUserId", Json.str(req.user, "loginId"));
            order.addProperty("approverId", Json.str(project, "approverId"));
            order.add("copyToIds", project.has("copyToIds") ? project.get("copyToIds").deepCopy() : new JsonArray());
            order.addProperty("projectId", Json.str(project, "projectId"));
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
            order.addProperty("yearAndMonth", new SimpleDateFormat("yyyy-MM").format(now));
            order.addProperty("submitTime", "");
            order.addProperty("approveTime", "");
            order.addProperty("rejectReason", "");
            save(st, req, order, body);
            st.list("workOrders").add(order);
            return Json.ok(req.say("提交成功", "Submitted"), null);
        });

        // a draft (or a rejected claim edited again) is changed, and submitted with status "1"
        s.route("PUT", "app/reimburse/manage", req -> {
            JsonObject body = req.body();
            JsonObject order = own(st, req, Json.str(body, "workOrderNumber"));
            if (order == null) {
                return Json.fail("1203", req.say("报销单不存在", "No such claim"));
            }
            String status = Json.str(order, "status");
            if (!"0".equals(status) && !"3".equals(status)) {
                return Json.fail("1204", req.say("该报销单不能修改", "This claim can no longer be changed"));
            }
            String error = check(req, body);
            if (error != null) {
                return Json.fail("1202", error);
            }
            order.addProperty("approveTime", "");
            order.addProperty("rejectReason", "");
            save(st, req, order, body);
            return Json.ok(req.say("保存成功", "Saved"), null);
        });

        // only a draft can be deleted
        s.route("DELETE", "app/reimburse/manage", req -> {
            JsonObject order = own(st, req, req.param("workOrderNumber"));
            if (order == null) {
                return Json.fail("1203", req.say("报销单不存在", "No such claim"));
            }
            if (!"0".equals(Json.str(order, "status"))) {
                return Json.fail("1205", req.say("只能删除草稿", "Only a draft can be deleted"));
            }
            st.list("workOrders").remove(order);
            return Json.ok(req.say("删除成功", "Deleted"), null);
        });

        // one claim, for its filer, its approver and the people it is copied to
        s.route("GET", "app/reimburse/manage/detail", req -> {
            JsonObject order = claim(st, req.param("workOrderNumber"));
            String me = Json.str(req.user, "loginId");
            if (order == null || !(me.equals(Json.str(order, "applyUserId")) || me.equals(Json.str(order, "approverId"))
                    || strings(order.getAsJsonArray("copyToIds")).contains(me))) {
                return Json.fail("1203", req.say("报销单不存在", "No such claim"));
            }
            JsonObject project = project(st, order);
            JsonObject applicant = st.find("users", "loginId", Json.str(order, "applyUserId"));
            JsonObject approver = st.find("users", "loginId", Json.str(order, "approverId"));
            JsonObject data = new JsonObject();
            data.addProperty("workOrderNumber", Json.str(order, "workOrderNumber"));
            data.addProperty("projectId", Json.str(project, "projectId"));
            data.addProperty("projectName", Json.str(project, "projectInternalName"));
            data.addProperty("reimburseCode", Json.str(project, "reimburseCode"));
            data.addProperty("approveUserEmail", Json.str(project, "chargerMail"));
            data.addProperty("allWbs", String.join(",", strings(project == null ? null : project.getAsJsonArray("wbsList"))));
            data.addProperty("totalAmount", Json.str(order, "totalAmount"));
            data.addProperty("status", Json.str(order, "status"));
            data.addProperty("statusName", statusName(req, Json.str(order, "status")));
            data.addProperty("rejectReason", Json.str(order, "rejectReason"));
            data.addProperty("applyUserName", Json.str(applicant, "name"));
            data.addProperty("applyUserImg", Json.str(applicant, "headImgUrl"));
            data.addProperty("submitTime", Json.str(order, "submitTime"));
            data.addProperty("approveUserName", Json.str(approver, "name"));
            data.addProperty("approveUserImg", Json.str(approver, "headImgUrl"));
            data.addProperty("approveTime", Json.str(order, "approveTime"));
            JsonArray copies = new JsonArray();
            for (String id : strings(order.getAsJsonArray("copyToIds"))) {
                JsonObject u = st.find("users", "loginId", id);
                JsonObject c = new JsonObject();
                c.addProperty("name", Json.str(u, "name"));
                c.addProperty("img", Json.str(u, "headImgUrl"));
                copies.add(c);
            }
            data.add("copyToPersonList", copies);
            data.add("reimburseDetail", order.get("lines").deepCopy());
            return Json.ok(data);
        });
    }

    /** Projects the user may claim for: ongoing member, in the current company, with a reimbursement code. */
    static boolean canClaim(JsonObject user, JsonObject project) {
        if (!"1".equals(Json.str(project, "reimburseFlag")) || Json.str(project, "reimburseCode").isEmpty()
                || !Json.str(project, "companyId").equals(Json.str(user, "companyOrgId"))) {
            return false;
        }
        for (JsonElement m : project.getAsJsonArray("members")) {
            if (Json.str(m.getAsJsonObject(), "userId").equals(Json.str(user, "loginId"))
                    && "1".equals(Json.str(m.getAsJsonObject(), "status"))) {
                return true;
            }
        }
        return false;
    }

    /** A submitted claim needs complete lines; a draft may hold unfinished ones. Amounts must be numbers. */
    private static String check(Req req, JsonObject body) {
        JsonArray lines = body.has("reimburseInfoList") && body.get("reimburseInfoList").isJsonArray()
                ? body.getAsJsonArray("reimburseInfoList") : new JsonArray();
        boolean submit = "1".equals(Json.str(body, "status"));
        if (submit && lines.size() == 0) {
            return req.say("请添加报销明细", "Please add an expense line");
        }
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            String amount = Json.str(l, "amount");
            try {
                if (!amount.isEmpty() && new BigDecimal(amount).signum() <= 0) {
                    return req.say("金额必须大于零", "The amount must be greater than zero");
                }
            } catch (NumberFormatException ex) {
                return req.say("金额格式不正确", "Wrong amount");
            }
            String type = Json.str(l, "invoiceType");
            boolean dated = "1".equals(type) || "2".equals(type) || "5".equals(type)
                    ? !Json.str(l, "happenDateStart").isEmpty() && !Json.str(l, "happenDateEnd").isEmpty()
                    : !Json.str(l, "happenDate").isEmpty();
            if (submit && (Json.str(l, "shortDesc").isEmpty() || Json.str(l, "wbs").isEmpty() || type.isEmpty()
                    || amount.isEmpty() || !dated)) {
                return req.say("报销明细不完整", "An expense line is incomplete");
            }
        }
        return null;
    }

    /** Stores the lines, the total and the status of a POST or PUT body. */
    private static void save(Store st, Req req, JsonObject order, JsonObject body) {
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        if (body.has("reimburseInfoList") && body.get("reimburseInfoList").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("reimburseInfoList")) {
                JsonObject in = e.getAsJsonObject();
                JsonObject line = new JsonObject();
                // an empty field stays null, as the app checks a missing amount by null
                for (String f : LINE_FIELDS) {
                    line.add(f, Json.str(in, f).isEmpty() ? JsonNull.INSTANCE : in.get(f));
                }
                if (!Json.str(in, "amount").isEmpty()) {
                    total = total.add(new BigDecimal(Json.str(in, "amount")));
                }
                lines.add(line);
            }
        }
        order.add("lines", lines);
        order.addProperty("totalAmount", money(total));
        String status = "1".equals(Json.str(body, "status")) ? "1" : "0";
        order.addProperty("status", status);
        if ("1".equals(status)) {
            order.addProperty("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            st.notify(Json.str(order, "approverId"), "23341", req.say("报销待审核", "Claim to approve"),
                    req.say(Json.str(req.user, "name") + " 提交了报销单 " + Json.str(order, "workOrderNumber"),
                            Json.str(req.user, "name") + " submitted the claim " + Json.str(order, "workOrderNumber")),
                    Json.str(order, "workOrderNumber"));
        }
    }

    static JsonObject claim(Store st, String workOrderNumber) {
        JsonObject o = st.find("workOrders", "workOrderNumber", workOrderNumber);
        return o != null && TYPE.equals(Json.str(o, "workOrderType")) ? o : null;
    }

    private static JsonObject own(Store st, Req req, String workOrderNumber) {
        JsonObject o = claim(st, workOrderNumber);
        return o != null && Json.str(o, "applyUserId").equals(Json.str(req.user, "loginId")) ? o : null;
    }

    private static JsonObject project(Store st, JsonObject order) {
        return st.find("projects", "projectId", Json.str(order, "projectId"));
    }

    static String statusName(Req req, String status) {
        String[] zh = {"草稿", "待审核", "已通过", "未通过", "已作废"};
        String[] en = {"Draft", "Pending", "Approved", "Rejected", "Voided"};
        int i = Integer.parseInt(status);
        return req.say(zh[i], en[i]);
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsString());
            }
        }
        return out;
    }
}
