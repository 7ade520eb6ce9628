// Part of the backend stand-in (see StubServer): the user's projects (app/project/myProject), from
// the store's "projects" (seed.json) where the user is among the members: the list (onProgress
// "1" only those in progress, member status "1"; "0" all), newest join first, paged, and one
// project by projectId (answered as a list of one).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ProjectApi {

    private static final String[] FIELDS = {"projectId", "projectInternalName", "projectNumber", "projectAddress",
            "projectIndustryName", "projectDesc", "companyId", "timeCode", "reimburseCode", "reimburseFlag",
            "reportHoursAll", "reportHoursHalf", "chargerMail"};

    private ProjectApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "app/project/myProject", req -> {
            String projectId = req.param("projectId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.list("projects")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject member = member(p, Json.str(req.user, "loginId"));
                if (member == null || projectId != null && !projectId.equals(Json.str(p, "projectId"))
                        || projectId == null && "1".equals(req.param("onProgress")) && !"1".equals(Json.str(member, "status"))) {
                    continue;
                }
                rows.add(row(st, p, member));
            }
            if (projectId != null && rows.isEmpty()) {
                return Json.fail("404", req.say("项目不存在", "No such project"));
            }
            rows.sort((a, b) -> Json.str(b, "joinDate").compareTo(Json.str(a, "joinDate")));
            JsonObject data = Json.page(req, rows, "list", row -> row);
            return Json.ok(data);
        });
    }

    private static JsonObject member(JsonObject project, String userId) {
        for (JsonElement m : project.getAsJsonArray("members")) {
            if (userId.equals(Json.str(m.getAsJsonObject(), "userId"))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** The project as the user's row: its own fields, the user's joinDate/position/status, the company, the WBS joined by ",". */
    private static JsonObject row(Store st, JsonObject p, JsonObject member) {
        JsonObject o = new JsonObject();
        for (String f : FIELDS) {
            o.addProperty(f, Json.str(p, f));
        }
        o.addProperty("joinDate", Json.str(member, "joinDate"));
        o.addProperty("position", Json.str(member, "position"));
        o.addProperty("status", Json.str(member, "status"));
        JsonObject company = st.find("companies", "companyOrgId", Json.str(p, "companyId"));
        o.addProperty("companyName", Json.str(company, "companyName"));
        o.addProperty("companyLogo", Json.str(company, "companyLogo"));
        o.addProperty("companyAddress", Json.str(company, "companyAddress"));
        List<String> wbs = new ArrayList<>();
        for (JsonElement w : p.getAsJsonArray("wbsList")) {
            wbs.add(w.getAsString());
        }
        o.addProperty("wbs", String.join(",", wbs));
        return o;
    }

}
