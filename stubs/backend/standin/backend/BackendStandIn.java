/*
 * Stand-in for the app's backend: the events API and the campaign host, which can't be reached here.
 * It serves the content files in stubs/backend/data and is started by the tests and the app's start.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's two hosts, the events API (under /api/) and the campaign host (under /campaign/),
 * serving the files of stubs/backend/data (or -Dwse.backendData) on 127.0.0.1, a free port.
 * Start it with {@code BackendStandIn.start()} before the app's first request: it sets wse.baseUrl and
 * wse.campaignBaseUrl, which WseRetroRxService reads. It keeps sign-ins, device tokens and form submissions.
 */
public final class BackendStandIn {

    private static final int PAGE_SIZE = 5;
    private static BackendStandIn instance;

    public final List<Map<String, String>> submissions = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> logins = new CopyOnWriteArrayList<>();
    public final Map<String, String> deviceTokens = new ConcurrentHashMap<>();
    public final List<String> authTokensReceived = new CopyOnWriteArrayList<>();
    public final Map<String, String> overrides = new ConcurrentHashMap<>();
    private final Set<String> issuedTokens = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final File dataDir = new File(System.getProperty("wse.backendData", "stubs/backend/data"));
    private final String baseUrl;

    private BackendStandIn() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts the stand-in once per class loader and points the app at it. */
    public static synchronized BackendStandIn start() {
        if (instance == null) {
            try {
                instance = new BackendStandIn();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("wse.baseUrl", instance.baseUrl + "api/");
            System.setProperty("wse.campaignBaseUrl", instance.baseUrl + "campaign/");
        }
        return instance;
    }

    public String baseUrl() {
        return baseUrl;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String token = ex.getRequestHeaders().getFirst("auth-token");
            if (token != null) {
                authTokensReceived.add(token);
            }
            byte[] body = readAll(ex.getRequestBody());
            if (overrides.containsKey(path)) {
                send(ex, 200, "application/json", base(overrides.get(path)));
            } else if (path.equals("/api/users/social_auth")) {
                socialAuth(ex, body);
            } else if (path.equals("/api/save_device_token")) {
                JsonObject req = parse(body);
                String device = str(req, "device_token");
                boolean ok = token != null && issuedTokens.contains(token) && !device.isEmpty();
                if (ok) {
                    deviceTokens.put(token, device);
                }
                status(ex, ok);
            } else if (path.equals("/api/v1/submit")) {
                status(ex, submit(ex, body));
            } else if (path.equals("/api/v1/get_activities") || path.equals("/api/v1/get_news")) {
                page(ex, path);
            } else if (path.startsWith("/campaign/campaign_information/") && path.endsWith(".json")) {
                campaign(ex, path);
            } else if (path.startsWith("/images/") && path.endsWith(".png") && file(path).isFile()) {
                send(ex, 200, "image/png", Files.readAllBytes(file(path).toPath()));
            } else if (!path.endsWith(".png") && file(json(path)).isFile()) {
                send(ex, 200, "application/json", read(json(path)));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private void socialAuth(HttpExchange ex, byte[] body) throws IOException {
        JsonObject req = parse(body);
        if (str(req, "provider").isEmpty() || str(req, "email").isEmpty()) {
            status(ex, false);
            return;
        }
        String token = UUID.randomUUID().toString();
        Map<String, String> login = fields(req);
        login.put("auth_token", token);
        issuedTokens.add(token);
        logins.add(login);
        ex.getResponseHeaders().add("auth_token", token);
        status(ex, true);
    }

    private boolean submit(HttpExchange ex, byte[] body) {
        String boundary = null;
        for (String type : ex.getRequestHeaders().getOrDefault("Content-Type", Collections.<String>emptyList())) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                boundary = m.group(1);
            }
        }
        Map<String, String> form;
        String[] required;
        if (boundary == null) {
            form = fields(parse(body));
            String source = form.getOrDefault("source", "");
            if (source.equals("contact")) {
                required = new String[]{"name", "email", "mobile", "comment"};
            } else if (source.equals("sponsor")) {
                required = new String[]{"name", "email", "mobile", "comment", "company"};
            } else {
                return false;
            }
        } else {
            form = multipart(body, boundary);
            String file = form.getOrDefault("attachment", "");
            if (!"exhibit".equals(form.get("source")) || !file.toLowerCase().endsWith(".pdf")
                    || form.getOrDefault("attachmentSize", "0").equals("0")) {
                return false;
            }
            required = new String[]{"name", "email", "mobile", "package", "category", "description", "company"};
        }
        for (String key : required) {
            if (form.getOrDefault(key, "").trim().isEmpty()) {
                return false;
            }
        }
        submissions.add(form);
        return true;
    }

    /** Text parts by name; the file part as "attachment" (its file name) and "attachmentSize" (its bytes). */
    private static Map<String, String> multipart(byte[] body, String boundary) {
        Map<String, String> form = new LinkedHashMap<>();
        String all = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("\r\n--" + boundary))) {
            int headStart = part.indexOf("\r\n");
            int headEnd = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || headStart < 0 || headEnd < headStart) {
                continue;
            }
            String head = part.substring(headStart, headEnd);
            String content = part.substring(headEnd + 4);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                form.put(name.group(1), file.group(1));
                form.put(name.group(1) + "Size", String.valueOf(content.length()));
            } else {
                form.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private void page(HttpExchange ex, String path) throws IOException {
        if (!file(path + ".json").isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        int page;
        try {
            page = Integer.parseInt(ex.getRequestURI().getQuery().replaceAll(".*(^|&)page=([^&]*).*", "$2"));
        } catch (RuntimeException e) {
            page = 0;
        }
        JsonArray items = JsonParser.parseString(read(path + ".json")).getAsJsonArray();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; page >= 1 && i < page * PAGE_SIZE && i < items.size(); i++) {
            data.add(items.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", page >= 1 ? 1 : 0);
        out.add("data", data);
        send(ex, 200, "application/json", out.toString());
    }

    private void campaign(HttpExchange ex, String path) throws IOException {
        String id = path.substring("/campaign/campaign_information/".length(), path.length() - ".json".length());
        if (file("/campaign/campaign_information.json").isFile()) {
            for (JsonElement item : JsonParser.parseString(read("/campaign/campaign_information.json")).getAsJsonArray()) {
                JsonElement itemId = item.getAsJsonObject().get("id");
                if (itemId != null && itemId.getAsString().equals(id)) {
                    JsonObject out = new JsonObject();
                    out.add("data", item);
                    send(ex, 200, "application/json", out.toString());
                    return;
                }
            }
        }
        send(ex, 404, "text/plain", new byte[0]);
    }

    private static JsonObject parse(byte[] body) {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    private static Map<String, String> fields(JsonObject o) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                map.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return map;
    }

    private static String json(String path) {
        return path.endsWith(".json") ? path : path + ".json";
    }

    private File file(String path) {
        return new File(dataDir, path.substring(1));
    }

    private String read(String path) throws IOException {
        return base(new String(Files.readAllBytes(file(path).toPath()), StandardCharsets.UTF_8));
    }

    private String base(String text) {
        return text.replace("{base}", baseUrl);
    }

    private static void status(HttpExchange ex, boolean ok) throws IOException {
        send(ex, 200, "application/json", ok ? "{\"status\":1}" : "{\"status\":0}");
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
