// Part of the backend stand-in (see StubServer): the envelope the app reads.
package server;

import com.example.inossem.publicExperts.constant.Constant;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

final class Json {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Json() {
    }

    /** Success of the app/... API: payload under `data`. */
    static String ok(Object data) {
        return envelope(Constant.SUCCESS_CODE, "success", "data", data);
    }

    static String ok(String msg, Object data) {
        return envelope(Constant.SUCCESS_CODE, msg, "data", data);
    }

    /** Success of the older API: payload under `result`. */
    static String result(Object result) {
        return envelope(Constant.SUCCESS_CODE, "success", "result", result);
    }

    static String fail(String code, String msg) {
        return envelope(code, msg, "data", null);
    }

    /** The answer to a request without a valid token. */
    static String kickout(Req req) {
        return fail(Constant.KICKOUT_CODE, req.say("登录已失效，请重新登录", "Please log in again"));
    }

    private static String envelope(String code, String msg, String key, Object payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add(key, payload instanceof JsonElement ? (JsonElement) payload : GSON.toJsonTree(payload));
        return GSON.toJson(o);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Page pageIndex (from 1) of pageSize rows (default 20): {totalCount, listKey: [row of each]}. */
    static JsonObject page(Req req, List<JsonObject> rows, String listKey, Function<JsonObject, JsonElement> row) {
        int size = number(req.param("pageSize"), 20);
        int from = Math.max(0, (number(req.param("pageIndex"), 1) - 1) * size);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, rows.size()); i++) {
            list.add(row.apply(rows.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", rows.size());
        data.add(listKey, list);
        return data;
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
