// Stand-in for the app's backend (the company's server cannot be had here): a small in-memory
// HTTP server on the JDK's HttpServer and Gson, seeded from server/seed.json, answering only the
// endpoints the app calls, with the envelope the app reads (code as a string, msg, payload under
// `data` for the app/... API and `result` for the older API). Verification codes that the real
// server would text or mail are printed on this console instead.
// Start: mvn -q compile exec:java  (port 8080, or -Dexec.args=PORT)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class StubServer {

    /** One endpoint: method and path pattern ({name} matches one path segment). */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        /** Answers without a logged-in user; the others answer KICKOUT to a missing or stale token. */
        final boolean open;

        Route(String method, String pattern, Handler handler, boolean open) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
            this.open = open;
        }

        boolean matches(Req req) {
            String[] path = req.path.split("/");
            if (!method.equals(req.method) || path.length != parts.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    req.pathParams.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    public final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public StubServer() {
        store = Store.seeded();
        AccountApi.register(this);
        for (String area : new String[]{"MyApi", "HomeApi", "StaffApi", "MessageApi", "WorkApi",
                "ReimburseApi", "ApproveApi", "SalaryApi", "ProjectApi", "EntryApi", "LegacyApi", "CompanyApi"}) {
            registerArea(area);
        }
    }

    /** Areas are separate classes with a static register(StubServer); absent ones are skipped. */
    private void registerArea(String name) {
        try {
            Class.forName("server." + name).getDeclaredMethod("register", StubServer.class).invoke(null, this);
        } catch (ClassNotFoundException e) {
            // area not written
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An endpoint for a logged-in user. */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, false));
    }

    /** An endpoint that needs no login, or checks the user itself. */
    void openRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, true));
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app's setting (publicExperts.baseUrl) points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/web/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            Req req = Req.read(exchange, store);
            Object answer = null;
            synchronized (store) {
                for (Route r : routes) {
                    req.pathParams.clear();
                    if (r.matches(req)) {
                        answer = r.open || req.user != null ? r.handler.handle(req) : Json.kickout(req);
                        break;
                    }
                }
            }
            if (answer instanceof Store.FileEntry) {
                out = ((Store.FileEntry) answer).bytes;
                type = ((Store.FileEntry) answer).type;
            } else if (answer == null) {
                out = Json.fail("404", "no such endpoint: " + req.method + " " + req.path).getBytes("UTF-8");
            } else {
                out = answer.toString().getBytes("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = Json.fail("500", String.valueOf(e)).getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer().start(port);
        System.out.println("[stub-server] listening; run the app with -DpublicExperts.baseUrl=" + server.baseUrl());
    }
}
