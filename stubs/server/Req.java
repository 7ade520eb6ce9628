// Part of the backend stand-in (see StubServer): one request, with its query, form, multipart
// parts, JSON body and the user its token (header `token` or legacy query `jsessionId`) names.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Req {

    /** One multipart part. */
    static class Part {
        String name;
        String fileName;
        String type;
        byte[] bytes;

        /** A text part; a Gson-converted String part arrives JSON-quoted: the quotes are dropped. */
        String text() {
            String s = new String(bytes, StandardCharsets.UTF_8);
            if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
                s = new JsonParser().parse(s).getAsString();
            }
            return s;
        }
    }

    String method;
    /** Path without the leading "/" and without the base path "web/". */
    String path;
    String host;
    String language;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> form = new HashMap<>();
    final Map<String, String> pathParams = new HashMap<>();
    final Map<String, List<Part>> parts = new LinkedHashMap<>();
    JsonElement json;
    /** The logged-in user, or null. */
    JsonObject user;

    static Req read(HttpExchange ex, Store store) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        path = path.startsWith("/") ? path.substring(1) : path;
        if (path.startsWith("web/")) {
            path = path.substring(4);
        }
        req.path = URLDecoder.decode(path, "UTF-8");
        req.host = ex.getRequestHeaders().getFirst("Host");
        req.language = ex.getRequestHeaders().getFirst("language");
        parseForm(ex.getRequestURI().getRawQuery(), req.query);
        byte[] body = StubServer.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            if (type.startsWith("multipart/")) {
                req.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.contains("json")) {
                req.json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), req.form);
            }
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            token = req.query.get("jsessionId");
        }
        req.user = store.userByToken(token);
        return req;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;
            if (headStart > body.length || body[start + delimiter.length] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delimiter, headEnd);
            Part part = new Part();
            for (String line : new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type")) {
                    part.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataEnd = next - 2;
            part.bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            parts.computeIfAbsent(part.name, k -> new java.util.ArrayList<>()).add(part);
            start = next;
        }
    }

    private static String attribute(String header, String name) {
        String key = " " + name + "=\"";
        int i = header.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = header.indexOf(key);
        }
        return i < 0 ? null : header.substring(i + key.length(), header.indexOf('"', i + key.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A query, form or text-part value, or null. */
    String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        List<Part> list = parts.get(name);
        return list == null || list.isEmpty() ? null : list.get(0).text();
    }

    JsonObject body() {
        return json == null ? new JsonObject() : json.getAsJsonObject();
    }

    boolean english() {
        return "en".equals(language);
    }

    /** A message in the language the app asked for. */
    String say(String chinese, String english) {
        return english() ? english : chinese;
    }

    /** The URL under which this server serves an uploaded file. */
    String fileUrl(String name) {
        return "http://" + host + "/web/files/" + name;
    }
}
