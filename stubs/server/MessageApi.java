// Part of the backend stand-in (see StubServer): the user's messages (app/notification/manage),
// kept in the store's "notifications" list (seed-message.json, and Store.notify from other areas).
package server;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

final class MessageApi {

    private MessageApi() {
    }

    public static void register(StubServer s) {
        Store st = s.store;
        st.merge("seed-message.json");

        // newest first; pageIndex starts at 1
        s.route("GET", "app/notification/manage/page", req -> {
            List<JsonObject> mine = st.where("notifications", "userId", Json.str(req.user, "loginId"));
            Collections.reverse(mine);
            JsonObject data = Json.page(req, mine, "list", row -> row);
            return Json.ok(data);
        });
        // ids: one or more ids joined by ","; the user's own messages among them become read
        s.route("PUT", "app/notification/manage", req -> {
            for (String id : String.valueOf(req.param("ids")).split(",")) {
                JsonObject n = own(st, req, id.trim());
                if (n != null) {
                    n.addProperty("isRead", "1");
                }
            }
            return Json.ok(null);
        });
        s.route("DELETE", "app/notification/manage", req -> {
            JsonObject n = own(st, req, req.param("id"));
            if (n == null) {
                return Json.fail("404", req.say("消息不存在", "No such message"));
            }
            st.list("notifications").remove(n);
            return Json.ok(null);
        });
    }

    /** The message of that id if it belongs to the requesting user, else null. */
    private static JsonObject own(Store st, Req req, String id) {
        JsonObject n = st.find("notifications", "id", id);
        return n != null && Json.str(n, "userId").equals(Json.str(req.user, "loginId")) ? n : null;
    }

}
