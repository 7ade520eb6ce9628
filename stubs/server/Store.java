// Part of the backend stand-in (see StubServer): the in-memory data, seeded from server/seed.json
// (top-level arrays of JSON objects such as "users"), the sessions, verification codes and files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    static class FileEntry {
        final byte[] bytes;
        final String type;

        FileEntry(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type == null || type.startsWith("multipart") ? "application/octet-stream" : type;
        }
    }

    final JsonObject db;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final java.util.Set<String> verified = new java.util.HashSet<>();
    final Map<String, FileEntry> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int sequence = 1000;

    private Store(JsonObject db) {
        this.db = db;
    }

    static Store seeded() {
        Store store = new Store(new JsonObject());
        store.merge("seed.json");
        return store;
    }

    /**
     * Adds the top-level entries of a seed file beside this class (an area's own seed-*.json); a
     * list that is already there (such as "workOrders") gets the file's items appended.
     */
    void merge(String resource) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/server/" + resource), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(in).getAsJsonObject().entrySet()) {
                if (db.has(e.getKey()) && db.get(e.getKey()).isJsonArray() && e.getValue().isJsonArray()) {
                    db.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else {
                    db.add(e.getKey(), e.getValue());
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A top-level array of the data (created empty when the seed has none). */
    public JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The objects of a list whose field equals the value. */
    public List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (value != null && value.equals(Json.str(e.getAsJsonObject(), field))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public JsonObject find(String name, String field, String value) {
        List<JsonObject> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A new numeric id, unique in this server. */
    String nextId() {
        return String.valueOf(++sequence);
    }

    /** Adds a message to a user's notification list (read by app/notification/manage/page). */
    JsonObject notify(String userId, String type, String typeName, String content, String contentId) {
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId());
        n.addProperty("userId", userId);
        n.addProperty("type", type);
        n.addProperty("typeName", typeName);
        n.addProperty("content", content);
        n.addProperty("contentId", contentId);
        n.addProperty("createTime", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date()));
        n.addProperty("isRead", "0");
        list("notifications").add(n);
        return n;
    }

    // ---- sessions ----

    String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, Json.str(user, "loginId"));
        return token;
    }

    void logout(String token) {
        sessions.remove(token);
    }

    JsonObject userByToken(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : find("users", "loginId", id);
    }

    /** The seeded user of that login id, for callers that act as that user (the tests). */
    public String tokenFor(String loginId) {
        return login(find("users", "loginId", loginId));
    }

    JsonObject userByAccount(String account) {
        JsonObject u = find("users", "phone", account);
        return u != null ? u : find("users", "email", account);
    }

    // ---- verification codes (the SMS/mail device: printed on the console) ----

    String sendCode(String account, String business) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account + "|" + business, code);
        System.out.println("[stub-server] verification code for " + account + " (business " + business + "): " + code);
        return code;
    }

    /** The last code sent to that account for that purpose, as the phone or mailbox shows it. */
    public String codeSentTo(String account, String business) {
        return codes.get(account + "|" + business);
    }

    /** Checks and uses up a code: a wrong or reused code fails. */
    boolean useCode(String account, String business, String code) {
        String key = account + "|" + business;
        if (code != null && code.equals(codes.get(key))) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    /** A registration code was checked: the account may be registered once. */
    void markVerified(String account) {
        verified.add(account);
    }

    boolean takeVerified(String account) {
        return verified.remove(account);
    }

    // ---- files ----

    /** Stores an upload and returns the name it is served under (GET files/{name}). */
    String saveFile(Req.Part part) {
        String name = nextId() + "_" + (part.fileName == null ? "file" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, new FileEntry(part.bytes, part.type));
        return name;
    }
}
