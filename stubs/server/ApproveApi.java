// Part of the backend stand-in (see StubServer): approvals of the work orders in the store list
// "workOrders", whatever area made them (workOrderType "1" hour sheets, "2" reimbursements): the
// lists of orders I started, wait for my approval, I reviewed or are copied to me
// (app/approve/manage/page), and approving or rejecting (app/approve/manage), which tells the
// applicant.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ApproveApi {

    private ApproveApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // type 0 started by me, 1 waiting for me, 2 reviewed by me, 3 copied to me; newest first
        s.route("GET", "app/approve/manage/page", req -> {
            String me = Json.str(req.user, "loginId");
            String type = req.param("type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.list("workOrders")) {
                JsonObject o = e.getAsJsonObject();
                String status = Json.str(o, "status");
                boolean mine = me.equals(Json.str(o, "approverId"));
                if ("0".equals(type) ? me.equals(Json.str(o, "applyUserId"))
                        : "1".equals(type) ? mine && "1".equals(status)
                        : "2".equals(type) ? mine && ("2".equals(status) || "3".equals(status))
                        : "3".equals(type) && copiedTo(o, me) && !"0".equals(status)) {
                    found.add(0, o);
                }
            }
            found.sort((a, b) -> time(b).compareTo(time(a)));
            JsonObject data = Json.page(req, found, "list", o -> item(st, req, o));
            return Json.ok(data);
        });
        // status "2" agrees, "3" rejects; the remark of a rejection is its reason
        s.route("POST", "app/approve/manage", req -> {
            JsonObject o = st.find("workOrders", "workOrderNumber", req.param("workOrderNumber"));
            String status = req.param("status");
            if (o == null || !Json.str(req.user, "loginId").equals(Json.str(o, "approverId"))
                    || !"1".equals(Json.str(o, "status"))) {
                return Json.fail("1301", req.say("该申请不在待审批状态", "This request is not waiting for approval"));
            }
            if (!"2".equals(status) && !"3".equals(status)) {
                return Json.fail("1302", req.say("审批结果无效", "Invalid decision"));
            }
            String remark = req.param("remark") == null ? "" : req.param("remark");
            o.addProperty("status", status);
            o.addProperty("approveTime", WorkApi.now());
            o.addProperty("approveRemark", remark);
            o.addProperty("rejectReason", "3".equals(status) ? remark : "");
            boolean hours = "1".equals(Json.str(o, "workOrderType"));
            String what = hours ? "工时" : "报销";
            String code = hours ? ("2".equals(status) ? "23344" : "23345") : ("2".equals(status) ? "23342" : "23343");
            st.notify(Json.str(o, "applyUserId"), code, what + "审批",
                    "您的" + what + "申请" + ("2".equals(status) ? "已通过" : "被驳回") + ("3".equals(status) && !remark.isEmpty() ? "：" + remark : ""),
                    Json.str(o, "workOrderNumber"));
            return Json.ok(req.say("审批成功", "Done"), null);
        });
    }

    private static String time(JsonObject o) {
        String submit = Json.str(o, "submitTime");
        return submit.isEmpty() ? Json.str(o, "createTime") : submit;
    }

    private static boolean copiedTo(JsonObject o, String userId) {
        return o.has("copyToIds") && o.getAsJsonArray("copyToIds").contains(new JsonPrimitive(userId));
    }

    /** The applicant, the approver and the people an order is copied to may read it. */
    static boolean canSee(JsonObject user, JsonObject o) {
        String me = Json.str(user, "loginId");
        return me.equals(Json.str(o, "applyUserId")) || me.equals(Json.str(o, "approverId")) || copiedTo(o, me);
    }

    static String statusName(Req req, String status) {
        switch (status) {
            case "0":
                return req.say("草稿", "Draft");
            case "1":
                return req.say("待审批", "Pending");
            case "2":
                return req.say("已通过", "Approved");
            case "3":
                return req.say("已驳回", "Rejected");
            case "4":
                return req.say("已作废", "Voided");
            default:
                return "";
        }
    }

    /** The approval part of an order's detail: status, applicant, approver and copied people. */
    static JsonObject approval(Store st, Req req, JsonObject o) {
        JsonObject applicant = st.find("users", "loginId", Json.str(o, "applyUserId"));
        JsonObject approver = st.find("users", "loginId", Json.str(o, "approverId"));
        JsonObject data = new JsonObject();
        data.addProperty("status", Json.str(o, "status"));
        data.addProperty("statusName", statusName(req, Json.str(o, "status")));
        data.addProperty("rejectReason", Json.str(o, "rejectReason"));
        data.addProperty("applyUserImg", Json.str(applicant, "headImgUrl"));
        data.addProperty("applyUserName", Json.str(applicant, "name"));
        data.addProperty("submitTime", Json.str(o, "submitTime"));
        data.addProperty("approveUserImg", Json.str(approver, "headImgUrl"));
        data.addProperty("approveUserName", Json.str(approver, "name"));
        data.addProperty("approveTime", Json.str(o, "approveTime"));
        JsonArray copied = new JsonArray();
        if (o.has("copyToIds")) {
            for (JsonElement id : o.getAsJsonArray("copyToIds")) {
                JsonObject u = st.find("users", "loginId", id.getAsString());
                JsonObject person = new JsonObject();
                person.addProperty("img", Json.str(u, "headImgUrl"));
                person.addProperty("name", Json.str(u, "name"));
                copied.add(person);
            }
        }
        data.add("copyToPersonList", copied);
        return data;
    }

    /** A list row: hours carry totalHours, reimbursements totalAmount; the viewer's message. */
    private static JsonObject item(Store st, Req req, JsonObject o) {
        JsonObject p = st.find("projects", "projectId", Json.str(o, "projectId"));
        JsonObject applicant = st.find("users", "loginId", Json.str(o, "applyUserId"));
        JsonObject row = new JsonObject();
        row.addProperty("workOrderNumber", Json.str(o, "workOrderNumber"));
        row.addProperty("workOrderType", Json.str(o, "workOrderType"));
        row.addProperty("applyUserName", Json.str(applicant, "name"));
        row.addProperty("projectName", Json.str(p, "projectInternalName"));
        row.addProperty("timeCode", Json.str(p, "timeCode"));
        row.addProperty("reimburseCode", Json.str(p, "reimburseCode"));
        if ("1".equals(Json.str(o, "workOrderType"))) {
            row.addProperty("totalHours", WorkApi.plain(WorkApi.hours(o)));
        } else {
            row.addProperty("totalAmount", Json.str(o, "totalAmount"));
        }
        row.addProperty("submitTime", time(o));
        row.addProperty("status", Json.str(o, "status"));
        row.addProperty("statusName", statusName(req, Json.str(o, "status")));
        List<JsonObject> messages = st.where("notifications", "contentId", Json.str(o, "workOrderNumber"));
        Collections.reverse(messages);
        for (JsonObject n : messages) {
            if (Json.str(req.user, "loginId").equals(Json.str(n, "userId"))) {
                row.addProperty("notificationId", Json.str(n, "id"));
                row.addProperty("notificationIsRead", Json.str(n, "isRead"));
                break;
            }
        }
        return row;
    }
}
