// Part of the backend stand-in (see StubServer): the current company's invoicing details
// (app/company/invo), its notices with the read state per user (app/company/notice/list, /read)
// and the user's tutor and team (app/teacher/info).
// Seed: seed-company.json — "invoices" (per companyId), "companyNotices" (per companyId, with
// "readBy": the users who have read it) and "teams" (per companyId: members with the staff "id"
// the staff card opens, "type" "1" for a tutor, and either a "userId" or their own name and post).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

final class CompanyApi {

    private CompanyApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        st.merge("seed-company.json");

        // no invoicing details for the company: data null
        s.route("GET", "app/company/invo", req -> {
            JsonObject invo = st.find("invoices", "companyId", Json.str(req.user, "companyOrgId"));
            if (invo == null) {
                return Json.ok(null);
            }
            JsonObject data = new JsonObject();
            for (String f : new String[]{"compName", "taxPayerCode", "address", "telNum", "bankFirstName", "bankAccount"}) {
                data.addProperty(f, Json.str(invo, f));
            }
            return Json.ok(data);
        });
        // newest first; pageIndex starts at 1
        s.route("GET", "app/company/notice/list", req -> {
            List<JsonObject> notices = st.where("companyNotices", "companyId", Json.str(req.user, "companyOrgId"));
            notices.sort((a, b) -> Json.str(b, "publishTime").compareTo(Json.str(a, "publishTime")));
            JsonObject data = Json.page(req, notices, "itemList", n -> {
                JsonObject item = new JsonObject();
                for (String f : new String[]{"id", "title", "content", "publishTime", "publishUserName"}) {
                    item.addProperty(f, Json.str(n, f));
                }
                item.addProperty("isRead", readers(n).contains(req.user.get("loginId")) ? "1" : "0");
                return item;
            });
            return Json.ok(data);
        });
        s.route("POST", "app/company/notice/read", req -> {
            JsonObject n = st.find("companyNotices", "id", req.param("id"));
            if (n == null || !Json.str(n, "companyId").equals(Json.str(req.user, "companyOrgId"))) {
                return Json.fail("404", req.say("公告不存在", "No such notice"));
            }
            JsonPrimitive me = req.user.getAsJsonPrimitive("loginId");
            if (!readers(n).contains(me)) {
                readers(n).add(me);
            }
            return Json.ok(null);
        });
        // the team of the current company that the user belongs to: tutors ("1") and members
        s.route("GET", "app/teacher/info", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject team : st.where("teams", "companyId", Json.str(req.user, "companyOrgId"))) {
                JsonArray members = team.getAsJsonArray("members");
                boolean mine = false;
                for (JsonElement m : members) {
                    mine |= Json.str(req.user, "loginId").equals(Json.str(m.getAsJsonObject(), "userId"));
                }
                if (!mine) {
                    continue;
                }
                for (JsonElement e : members) {
                    JsonObject m = e.getAsJsonObject();
                    JsonObject user = st.find("users", "loginId", Json.str(m, "userId"));
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Json.str(m, "id"));
                    o.addProperty("name", Json.str(user == null ? m : user, "name"));
                    o.addProperty("positionName", Json.str(user == null ? m : user, user == null ? "positionName" : "position"));
                    o.addProperty("headImgUrl", Json.str(user == null ? m : user, "headImgUrl"));
                    o.addProperty("type", Json.str(m, "type"));
                    data.add(o);
                }
            }
            return Json.ok(data);
        });
    }

    private static JsonArray readers(JsonObject notice) {
        if (!notice.has("readBy")) {
            notice.add("readBy", new JsonArray());
        }
        return notice.getAsJsonArray("readBy");
    }

}
