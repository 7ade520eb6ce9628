// Part of the backend stand-in (see StubServer): what the expense claims need of other areas —
// the current company (app/user/info), the reporting flags (app/my/flag), the projects to claim
// for (app/project/manage/select, type "1") and the approval of a claim (app/approve/manage).
// Registered after those areas, so their own routes answer first when they are present.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ReimburseSupportApi {

    private ReimburseSupportApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "app/user/info", req -> {
            if (req.user == null) {
                return Json.kickout(req);
            }
            JsonObject company = st.find("companies", "companyOrgId", Json.str(req.user, "companyOrgId"));
            if (company == null) {
                return Json.ok(null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("companyOrgId", Json.str(company, "companyOrgId"));
            data.addProperty("companyName", Json.str(company, "companyName"));
            return Json.ok(data);
        });
        // openOff 1 closes reporting, autoReportTime 1 reports hours automatically (per company)
        s.route("GET", "app/my/flag", req -> {
            if (req.user == null) {
                return Json.kickout(req);
            }
            JsonObject company = st.find("companies", "companyOrgId", Json.str(req.user, "companyOrgId"));
            JsonObject data = new JsonObject();
            data.addProperty("openOff", "1".equals(Json.str(company, "openOff")) ? 1 : 0);
            data.addProperty("autoReportTime", "1".equals(Json.str(company, "autoReportTime")) ? 1 : 0);
            data.addProperty("reimburseFlag", "Y");
            return Json.ok(data);
        });
        s.route("GET", "app/project/manage/select", req -> {
            if (req.user == null) {
                return Json.kickout(req);
            }
            if (!"1".equals(req.param("type"))) {
                return Json.fail("1301", req.say("不支持的类型", "Unsupported type"));
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : st.list("projects")) {
                JsonObject p = e.getAsJsonObject();
                if (!ReimburseApi.canClaim(req.user, p) || p.getAsJsonArray("wbsList").size() == 0) {
                    continue;
                }
                JsonObject o = new JsonObject();
                for (String f : new String[]{"projectId", "projectInternalName", "projectExternalName", "projectNumber",
                        "companyId", "chargerMail", "timeCode", "reimburseCode", "reportHoursAll", "reportHoursHalf"}) {
                    o.addProperty(f, Json.str(p, f));
                }
                o.add("wbsList", p.get("wbsList").deepCopy());
                StringBuilder wbs = new StringBuilder();
                for (JsonElement w : p.getAsJsonArray("wbsList")) {
                    wbs.append(wbs.length() == 0 ? "" : ",").append(w.getAsString());
                }
                o.addProperty("wbs", wbs.toString());
                data.add(o);
            }
            return Json.ok(data);
        });
        // the approver agrees ("2") or rejects ("3", the remark is the reason) a pending claim
        s.route("POST", "app/approve/manage", req -> {
            if (req.user == null) {
                return Json.kickout(req);
            }
            JsonObject order = ReimburseApi.claim(st, req.param("workOrderNumber"));
            String status = req.param("status");
            if (order == null || !Json.str(order, "approverId").equals(Json.str(req.user, "loginId"))) {
                return Json.fail("1302", req.say("没有待您审批的单据", "Nothing for you to approve"));
            }
            if (!"1".equals(Json.str(order, "status"))) {
                return Json.fail("1303", req.say("该单据已处理", "This has already been handled"));
            }
            if (!"2".equals(status) && !"3".equals(status)) {
                return Json.fail("1304", req.say("审批状态错误", "Wrong approval status"));
            }
            String remark = req.param("remark") == null ? "" : req.param("remark");
            order.addProperty("status", status);
            order.addProperty("approveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            order.addProperty("approveRemark", remark);
            order.addProperty("rejectReason", "3".equals(status) ? remark : "");
            String number = Json.str(order, "workOrderNumber");
            boolean agreed = "2".equals(status);
            st.notify(Json.str(order, "applyUserId"), agreed ? "23342" : "23343",
                    agreed ? req.say("报销已通过", "Claim approved") : req.say("报销未通过", "Claim rejected"),
                    agreed ? req.say("您的报销单 " + number + " 已通过", "Your claim " + number + " was approved")
                            : req.say("您的报销单 " + number + " 未通过", "Your claim " + number + " was rejected"),
                    number);
            return Json.ok(agreed ? req.say("已同意", "Approved") : req.say("已驳回", "Rejected"), null);
        });
    }
}
