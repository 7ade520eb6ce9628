// Part of the backend stand-in (see StubServer): what the project detail and the salary slip need
// of other areas — the reporting switches of the current company (app/my/flag, WorkApi's; from the
// store's "reportSettings": openOff 1 closes reporting, autoReportTime 1 reports automatically)
// and marking messages read (PUT app/notification/manage, MessageApi's). Registered after those
// areas, so their own routes answer first when they are present.
package server;

import com.google.gson.JsonObject;

final class ProjectSupportApi {

    private ProjectSupportApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "app/my/flag", req -> {
            if (req.user == null) {
                return Json.kickout(req);
            }
            JsonObject setting = st.find("reportSettings", "companyId", Json.str(req.user, "companyOrgId"));
            JsonObject data = new JsonObject();
            data.addProperty("openOff", setting == null ? 0 : setting.get("openOff").getAsInt());
            data.addProperty("autoReportTime", setting == null ? 0 : setting.get("autoReportTime").getAsInt());
            data.addProperty("reimburseFlag", setting == null ? "Y" : Json.str(setting, "reimburseFlag"));
            return Json.ok(data);
        });
        // ids: one or more ids joined by ","; the user's own messages among them become read
        s.route("PUT", "app/notification/manage", req -> {
            if (req.user == null) {
                return Json.kickout(req);
            }
            for (String id : String.valueOf(req.param("ids")).split(",")) {
                JsonObject n = st.find("notifications", "id", id.trim());
                if (n != null && Json.str(n, "userId").equals(Json.str(req.user, "loginId"))) {
                    n.addProperty("isRead", "1");
                }
            }
            return Json.ok(null);
        });
    }
}
