// Stand-in for the care service's backend (not the real service): a small HTTP(S) server that
// answers the app's REST and JSON-RPC calls under /api/v1 from a Store seeded by seed.json.
// Links are absolute and point back at the scheme and host each request came in on.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    /** Password of the key store build/backend-cert.sh makes. */
    public static final String KEY_STORE_PASSWORD = "changeit";
    private static final String API = "/api/v1";

    private final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private HttpServer http;
    private HttpsServer https;

    /** Loads the seed; dates in it count from today. Nothing listens until http() or https(). */
    public BackendServer(Path seed) throws IOException {
        store = new Store(seed);
    }

    public Store store() {
        return store;
    }

    /** Serves HTTP on 127.0.0.1:port (0 = any free port, see port()). */
    public BackendServer http(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        serve(http);
        return this;
    }

    /** Serves HTTPS on 127.0.0.1:port with the key in a PKCS12 key store (password KEY_STORE_PASSWORD). */
    public BackendServer https(int port, Path keyStore) throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, KEY_STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEY_STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        serve(https);
        return this;
    }

    /** The HTTP port it got, -1 without HTTP. */
    public int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    public int httpsPort() {
        return https == null ? -1 : https.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: HTTP port (0 = any, -1 = none), seed file, optional HTTPS port and key store. */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: backend.BackendServer <http port|0|-1> <seed.json> [<https port> [<key store, default target/backend/server.p12>]]");
            System.exit(2);
        }
        BackendServer server = new BackendServer(Paths.get(args[1]));
        if (Integer.parseInt(args[0]) >= 0) server.http(Integer.parseInt(args[0]));
        if (args.length > 2) server.https(Integer.parseInt(args[2]), Paths.get(args.length > 3 ? args[3] : "target/backend/server.p12"));
        System.out.println("backend stand-in for customer " + server.store.customerId() + " at"
                + (server.port() >= 0 ? " http://127.0.0.1:" + server.port() + API : "")
                + (server.httpsPort() >= 0 ? " https://" + server.store.customerId() + ".backend.example:" + server.httpsPort() + API : ""));
    }

    private void serve(HttpServer server) {
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            body = route(ex);
        } catch (Store.Fault f) {
            status = f.status;
            body = error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = error(400, "Ungültige Anfrage: " + e);
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private JsonElement route(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        String base = (ex instanceof HttpsExchange ? "https://" : "http://") + host + API;
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        if (!path.startsWith(API)) throw new Store.Fault(0, 404, "Nicht gefunden: " + path);
        String route = ex.getRequestMethod() + " " + path.substring(API.length());
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());

        if (route.equals("GET ")) return root(base);
        if (route.equals("POST /device/register")) {
            String key = Store.str(json(ex), "registrationKey");
            if (key == null) throw Store.Fault.invalid("Registrierungsschlüssel fehlt");
            JsonObject device = store.registerDevice(key);
            if (device == null) throw new Store.Fault(0, 403, "Registrierungsschlüssel ungültig");
            return device;
        }
        if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) throw new Store.Fault(0, 401, "Nicht autorisiert");

        Matcher m;
        switch (route) {
            case "GET /mobile_user":
                return store.users(base);
            case "GET /tour":
                return store.tours(base, query.containsKey("employeeId") ? Long.valueOf(query.get("employeeId")) : null);
            case "GET /patient":
            case "GET /special_mission":
            case "GET /transportation":
            case "GET /service":
            case "GET /mission_period":
            case "GET /carereport_category":
            case "GET /carereport_task":
                return store.catalog(base, route.substring(5));
            case "POST /tour/sync":
                return store.uploadTour(base, json(ex));
            case "POST /carereport_entry/sync":
                return store.syncEntry(base, json(ex));
            case "POST /handover_protocol/sync":
                return store.syncHandover(base, json(ex));
            case "POST /health_card_read":
                return new JsonPrimitive(store.healthCardRead(json(ex)));
        }
        if ((m = Pattern.compile("GET /tour/(\\d+)/handover_protocol").matcher(route)).matches()) {
            Set<Integer> categories = new LinkedHashSet<>();
            Matcher n = Pattern.compile("\\d+").matcher(query.getOrDefault("categories", ""));
            while (n.find()) categories.add(Integer.valueOf(n.group()));
            return store.handoverProtocol(base, Long.parseLong(m.group(1)), date(query.get("from")), date(query.get("to")), categories);
        }
        if ((m = Pattern.compile("POST /(tour/(\\d+)(/handover_protocol)?|carereport_entry/([^/]+))/rpc").matcher(route)).matches()) {
            return rpc(json(ex), base, m);
        }
        throw new Store.Fault(0, 404, "Nicht gefunden: " + route);
    }

    /** A JSON-RPC 2.0 call: the answer echoes its id and carries the result or the error object. */
    private JsonObject rpc(JsonObject request, String base, Matcher target) {
        if (request.get("id") == null || request.get("id").isJsonNull()) throw Store.Fault.invalid("JSON-RPC ohne id");
        String method = Store.str(request, "method") == null ? "" : Store.str(request, "method");
        JsonObject params = request.has("params") && request.get("params").isJsonObject() ? request.getAsJsonObject("params") : new JsonObject();
        JsonObject response = new JsonObject();
        response.addProperty("jsonrpc", "2.0");
        response.add("id", request.get("id"));
        try {
            JsonObject result;
            if (target.group(4) != null) result = store.entryRpc(base, target.group(4), method, params);
            else if (target.group(3) != null) result = store.handoverRpc(base, Long.parseLong(target.group(2)), method, params);
            else result = store.tourRpc(base, Long.parseLong(target.group(2)), method, params);
            response.add("result", result);
        } catch (RuntimeException e) {
            int code = e instanceof Store.Fault ? ((Store.Fault) e).rpcCode : -32000;
            String message = e instanceof Store.Fault ? e.getMessage() : "Ungültige Parameter: " + e;
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", message);
            JsonObject data = new JsonObject();
            data.addProperty("details", message);
            error.add("data", data);
            response.add("error", error);
        }
        return response;
    }

    private JsonObject root(String base) {
        JsonObject links = new JsonObject();
        links.add("self", Store.link(base));
        links.add("baseURL", Store.link(base + "/"));
        String[][] names = {
                {"register_device", "device/register"}, {"mobile_user_list", "mobile_user"},
                {"transportation_list", "transportation"}, {"service_list", "service"},
                {"patient_list", "patient"}, {"special_mission_list", "special_mission"},
                {"mission_period_list", "mission_period"}, {"carereport_category_list", "carereport_category"},
                {"carereport_task_list", "carereport_task"}, {"carereport_entry_list", "carereport_entry"},
                {"create_tour", "tour/sync"}, {"record_health_card_read", "health_card_read"},
                {"sync_carereport", "carereport_entry/sync"}, {"sync_handover_protocol", "handover_protocol/sync"}};
        for (String[] n : names) links.add(n[0], Store.link(base + "/" + n[1]));
        JsonObject root = new JsonObject();
        root.add("_links", links);
        return root;
    }

    private boolean authorized(String header) {
        if (header == null || !header.startsWith("Basic ")) return false;
        String[] credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return credentials.length == 2 && store.authorized(credentials[0], credentials[1]);
    }

    private JsonObject json(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) throw Store.Fault.invalid("JSON-Objekt erwartet");
        return e.getAsJsonObject();
    }

    private static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        return e;
    }

    private static LocalDate date(String value) {
        return value == null || value.isEmpty() ? null : LocalDate.parse(value);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
