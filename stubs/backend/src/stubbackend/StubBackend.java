// Stand-in for the app's remote servers: the doctors API, the identity (login) API, the public data
// API, reCAPTCHA (token issue + siteverify), the force-update check and the app store's latest
// version. One HTTP server; the path prefixes match the app's base URLs in res/values/settings.xml.
// Everything it answers comes from the files in its data directory.
package stubbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class StubBackend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JsonObject config;
    private final JsonObject content;
    private final JsonObject medical;
    private final String contentText;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final List<JsonObject> forms = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private volatile String latestVersion;
    private volatile boolean force;
    private volatile boolean down;
    private volatile boolean noFirstArticleTitles;

    /** A reCAPTCHA token handed out by /recaptcha/api/issue. */
    private static final class Token {
        final String siteKey;
        final String packageName;
        final Instant issued = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        final AtomicBoolean used = new AtomicBoolean();

        Token(String siteKey, String packageName) {
            this.siteKey = siteKey;
            this.packageName = packageName;
        }
    }

    /** An answer: status, content type and body. */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private StubBackend(int port, Path dataDir) throws IOException {
        config = read(dataDir.resolve("config.json"));
        contentText = new String(Files.readAllBytes(dataDir.resolve("content.json")), StandardCharsets.UTF_8);
        content = JsonParser.parseString(contentText).getAsJsonObject();
        medical = read(dataDir.resolve("medical.json"));
        latestVersion = config.get("latestVersion").getAsString();
        force = config.get("force").getAsBoolean();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static StubBackend start(int port, Path dataDir) throws IOException {
        StubBackend backend = new StubBackend(port, dataDir);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        StubBackend backend = start(port, dataDir);
        System.out.println("Stub backend at http://localhost:" + backend.server.getAddress().getPort() + "/");
    }

    // ---- test hooks ----

    public List<JsonObject> submittedForms() {
        synchronized (forms) {
            return new ArrayList<>(forms);
        }
    }

    public void setLatestVersion(String version, boolean force) {
        this.latestVersion = version;
        this.force = force;
    }

    /** Forgets every session, so the next doctors request gets 401 until a new login. */
    public void expireSessions() {
        sessions.clear();
    }

    /** While down, every request is answered 503. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** While set, the first-article titles come back as an empty list. */
    public void setNoFirstArticleTitles(boolean none) {
        this.noFirstArticleTitles = none;
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = down ? error(503, "Service unavailable", "SERVICE_UNAVAILABLE") : route(ex, ex.getRequestMethod(), ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()));
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e), "SERVER_ERROR");
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange ex, String method, String path, Map<String, String> q) throws IOException {
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        if (get && path.equals("/doctors/V1/Patient/Doctors/Get")) return doctors(ex, q);
        if (post && path.matches("/identity/V1/Account/Login/?")) return login(ex);
        if (post && path.equals("/api/update/force")) return forceUpdate(ex);
        if (get && path.equals("/store/latest-version")) return new Reply(200, TEXT, utf8(latestVersion));
        if (post && path.equals("/recaptcha/api/issue")) return issueToken(q);
        if (post && path.equals("/recaptcha/api/siteverify")) return siteVerify(q);
        if (get && path.startsWith("/images/") && contentText.contains(path)) return image(path);
        if (path.startsWith("/public/api/")) {
            String[] p = path.substring("/public/api/".length()).split("/", -1);
            String what = p[0] + "/" + seg(p, 1);
            if (post && what.equals("sarcina-mea/submit-form")) return submitForm(ex);
            if (get) {
                switch (what) {
                    case "sarcina-mea/cta": return json(noFirstArticleTitles ? new JsonArray() : content.get("cta"));
                    case "sarcina-mea/categories": return json(categories(seg(p, 2)));
                    case "sarcina-mea/articles": return json(articlesOfList(seg(p, 2)));
                    case "sarcina-mea/tds-articles": return tdsArticles(seg(p, 2));
                    case "sarcina-mea/tds-categories": return json(tdsCategories());
                    case "location/pins": return json(pins(seg(p, 2), seg(p, 3), seg(p, 4)));
                    case "location/type-city-v2": return json(typeCities(seg(p, 2), seg(p, 4)));
                    case "location/type-specialities-v2": return json(typeSpecialities(seg(p, 2), seg(p, 4)));
                    case "location/specialities-v2": return json(doctorSpecialities(seg(p, 2)));
                    case "location/list": return json(doctorLocations(seg(p, 2)));
                    default: break;
                }
            }
        }
        return error(404, "Not found", "NOT_FOUND");
    }

    // ---- identity and doctors ----

    private Reply login(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        boolean app = config.get("appId").getAsString().equals(ex.getRequestHeaders().getFirst("AppId"))
                && config.get("appSecret").getAsString().equals(ex.getRequestHeaders().getFirst("AppSecret"));
        boolean account = false;
        if (body != null) {
            for (JsonElement a : config.getAsJsonArray("accounts")) {
                account |= str(a, "email").equals(str(body, "email")) && str(a, "password").equals(str(body, "password"));
            }
        }
        if (!app || !account) return error(401, "Username or password are incorect !", "INVALID_CREDENTIALS");
        String session = randomToken();
        sessions.add(session);
        ex.getResponseHeaders().add("Set-Cookie", "session=" + session + "; Path=/");
        return json(new JsonObject());
    }

    private boolean hasSession(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return false;
        for (String header : headers) {
            for (String part : header.split("[;,]")) {
                String cookie = part.trim();
                if (cookie.startsWith("session=") && sessions.contains(cookie.substring(8))) return true;
            }
        }
        return false;
    }

    private Reply doctors(HttpExchange ex, Map<String, String> q) {
        if (!hasSession(ex)) return error(401, "Unauthorized", "UNAUTHORIZED");
        String name = q.getOrDefault("DoctorName", "").trim().toLowerCase(Locale.ROOT);
        String spec = q.getOrDefault("Specialty", "");
        String loc = q.getOrDefault("Location", "");
        int first = Math.max(1, Integer.parseInt(q.getOrDefault("FirstResult", "1")));
        int max = Integer.parseInt(q.getOrDefault("MaxResults", "20"));
        List<JsonElement> matching = doctorsMatching(name, spec, loc);
        JsonArray page = new JsonArray();
        for (int i = first - 1; i < matching.size() && i < first - 1 + max; i++) {
            JsonObject doctor = matching.get(i).getAsJsonObject().deepCopy();
            String id = str(doctor, "IdMedic");
            doctor.addProperty("Specialitati", names(medical.getAsJsonArray("specialities"), ids(doctor, "spec")));
            doctor.addProperty("Locatii", names(medical.getAsJsonArray("locations"), ids(doctor, "loc")));
            doctor.addProperty("Poza", str(medical, "photo").replace("{id}", id));
            doctor.addProperty("LinkProfil", str(medical, "profileUrl").replace("{id}", id));
            doctor.remove("spec");
            doctor.remove("loc");
            page.add(doctor);
        }
        if (page.size() == 0) return error(404, "No rows found", "NO_ROWS_FOUND");
        JsonObject out = new JsonObject();
        out.addProperty("Total", matching.size());
        out.add("List", page);
        return json(out);
    }

    // ---- public data: categories and articles ----

    /** The list stored under the key, else the categories whose id is the key. */
    private JsonArray categories(String key) {
        JsonArray out = new JsonArray();
        JsonObject all = content.getAsJsonObject("categories");
        if (all.has(key)) {
            for (JsonElement c : all.getAsJsonArray(key)) out.add(category(c));
        } else {
            for (JsonElement c : allCategories()) {
                if (str(c, "categoryId").equals(key)) out.add(category(c));
            }
        }
        return out;
    }

    private static JsonObject category(JsonElement c) {
        JsonObject copy = c.getAsJsonObject().deepCopy();
        if (!copy.has("subCategories")) copy.add("subCategories", new JsonArray());
        return copy;
    }

    private List<JsonElement> allCategories() {
        List<JsonElement> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> list : content.getAsJsonObject("categories").entrySet()) {
            list.getValue().getAsJsonArray().forEach(out::add);
        }
        return out;
    }

    private JsonArray articlesOf(Set<String> categoryIds) {
        JsonArray out = new JsonArray();
        for (JsonElement a : content.getAsJsonArray("articles")) {
            if (!Collections.disjoint(ids(a, "categories"), categoryIds)) out.add(a);
        }
        return out;
    }

    /** Articles of the categories listed under the key ("dashboard": every week's articles). */
    private JsonArray articlesOfList(String key) {
        Set<String> categoryIds = new LinkedHashSet<>();
        for (JsonElement c : categories(key)) categoryIds.add(str(c, "categoryId"));
        return articlesOf(categoryIds);
    }

    /** Articles of the category with this key; 406 when it has none. */
    private Reply tdsArticles(String key) {
        for (JsonElement c : allCategories()) {
            if (str(c, "key").equals(key)) {
                JsonArray articles = articlesOf(Collections.singleton(str(c, "categoryId")));
                if (articles.size() > 0) return json(articles);
                break;
            }
        }
        return error(406, "Not acceptable", "NOT_ACCEPTABLE");
    }

    /** key -> title of every category that has articles. */
    private JsonObject tdsCategories() {
        JsonObject out = new JsonObject();
        for (JsonElement c : allCategories()) {
            if (!out.has(str(c, "key")) && articlesOf(Collections.singleton(str(c, "categoryId"))).size() > 0) {
                out.addProperty(str(c, "key"), str(c, "title"));
            }
        }
        return out;
    }

    // ---- public data: locations ----

    /** Doctors whose lower-case name contains {@code name}, of speciality and location (empty = any). */
    private List<JsonElement> doctorsMatching(String name, String spec, String loc) {
        return filter(medical.getAsJsonArray("doctors"), d -> str(d, "NumeMedic").toLowerCase(Locale.ROOT).contains(name)
                && (spec.isEmpty() || ids(d, "spec").contains(spec))
                && (loc.isEmpty() || ids(d, "loc").contains(loc)));
    }

    private List<JsonElement> locations(String type, String city, String spec) {
        return filter(medical.getAsJsonArray("locations"), l -> (type.isEmpty() || type.equalsIgnoreCase(str(l, "type")))
                && (city.isEmpty() || city.equals(str(l, "city")))
                && (spec.isEmpty() || ids(l, "specs").contains(spec)));
    }

    private JsonArray pins(String type, String city, String spec) {
        JsonArray out = new JsonArray();
        for (JsonElement l : locations(type, city, spec)) {
            JsonObject pin = idName(l);
            pin.add("pin", l.getAsJsonObject().get("pin"));
            out.add(pin);
        }
        return out;
    }

    private JsonArray typeCities(String type, String spec) {
        Set<String> cityIds = new LinkedHashSet<>();
        for (JsonElement l : locations(type, "", spec)) cityIds.add(str(l, "city"));
        return pick(medical.getAsJsonArray("cities"), cityIds);
    }

    private JsonArray typeSpecialities(String type, String city) {
        return pick(medical.getAsJsonArray("specialities"), allIds(locations(type, city, ""), "specs"));
    }

    /** Specialities of the doctors at a location (all doctors when empty). */
    private JsonArray doctorSpecialities(String loc) {
        return pick(medical.getAsJsonArray("specialities"), allIds(doctorsMatching("", "", loc), "spec"));
    }

    /** Locations of the doctors with a speciality (all doctors when empty). */
    private JsonArray doctorLocations(String spec) {
        return pick(medical.getAsJsonArray("locations"), allIds(doctorsMatching("", spec, ""), "loc"));
    }

    // ---- registration form, force update, reCAPTCHA ----

    private Reply submitForm(HttpExchange ex) throws IOException {
        JsonObject form = body(ex);
        if (form == null) return error(400, "Formular invalid", "INVALID_FORM");
        String fullName = str(form, "fullName").trim();
        String email = str(form, "email").trim();
        String phone = str(form, "phone").trim();
        int at = email.indexOf('@');
        if (fullName.split("\\s+").length < 2) {
            return error(400, "Numele complet trebuie să aibă cel puțin două cuvinte", "INVALID_FORM");
        }
        if (at < 1 || email.indexOf('.', at) < 0) return error(400, "Adresa de e-mail nu este validă", "INVALID_FORM");
        if (phone.length() < 10 || phone.length() > 15) {
            return error(400, "Numărul de telefon trebuie să aibă între 10 și 15 caractere", "INVALID_FORM");
        }
        forms.add(form);
        return json(new JsonObject());
    }

    private Reply forceUpdate(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        String latest = latestVersion;
        JsonObject out = new JsonObject();
        out.addProperty("latest", latest);
        out.addProperty("force", force && body != null && compareVersions(str(body, "version"), latest) < 0);
        return json(out);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Reply issueToken(Map<String, String> q) {
        String siteKey = q.getOrDefault("sitekey", "");
        if (!config.getAsJsonObject("recaptchaSecrets").has(siteKey)) return new Reply(400, TEXT, utf8("invalid-site-key"));
        String token = randomToken();
        tokens.put(token, new Token(siteKey, q.getOrDefault("package", "")));
        return new Reply(200, TEXT, utf8(token));
    }

    /**
     * Reads secret and response only from the query string, so a form-encoded request body is
     * ignored here, whereas reCAPTCHA's siteverify accepts these parameters in the POST body.
     */
    private Reply siteVerify(Map<String, String> q) {
        String secret = q.getOrDefault("secret", "");
        String response = q.getOrDefault("response", "");
        // A token here stays valid until its first check, with no age limit, unlike reCAPTCHA,
        // whose tokens also expire two minutes after they are issued.
        Token token = tokens.get(response);
        JsonArray errors = new JsonArray();
        if (secret.isEmpty()) errors.add("missing-input-secret");
        if (response.isEmpty()) errors.add("missing-input-response");
        else if (token == null) errors.add("invalid-input-response");
        else if (!secret.equals(str(config.getAsJsonObject("recaptchaSecrets"), token.siteKey))) errors.add("invalid-input-secret");
        else if (token.used.getAndSet(true)) errors.add("timeout-or-duplicate");
        JsonObject out = new JsonObject();
        out.addProperty("success", errors.size() == 0);
        if (token != null) {
            out.addProperty("challenge_ts", token.issued.toString());
            out.addProperty("apk_package_name", token.packageName);
        }
        out.add("error-codes", errors);
        return json(out);
    }

    /** A small solid-colour PNG, the colour taken from the image path. */
    private static Reply image(String path) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (path.hashCode() & 0x7f7f7f);
        for (int i = 0; i < 256; i++) image.setRGB(i % 16, i / 16, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Reply(200, "image/png", png.toByteArray());
    }

    // ---- helpers ----

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The request body as a JSON object, or null when it is not one. */
    private static JsonObject body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return out;
    }

    private static String seg(String[] parts, int i) {
        return i < parts.length ? parts[i] : "";
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<String> ids(JsonElement o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.getAsJsonObject().get(key);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(id -> out.add(id.getAsString()));
        return out;
    }

    /** Every id listed under the key by any of the entries. */
    private static Set<String> allIds(List<JsonElement> entries, String key) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : entries) out.addAll(ids(e, key));
        return out;
    }

    private static List<JsonElement> filter(JsonArray array, Predicate<JsonElement> keep) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : array) if (keep.test(e)) out.add(e);
        return out;
    }

    private static JsonObject idName(JsonElement e) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(e, "id"));
        out.addProperty("name", str(e, "name"));
        return out;
    }

    /** {id, name} of the entries whose id is in the set, in the array's order. */
    private static JsonArray pick(JsonArray array, Set<String> ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array) if (ids.contains(str(e, "id"))) out.add(idName(e));
        return out;
    }

    private static String names(JsonArray array, List<String> ids) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array) if (ids.contains(str(e, "id"))) out.add(str(e, "name"));
        return String.join(", ", out);
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static Reply json(JsonElement body) {
        return new Reply(200, JSON, utf8(GSON.toJson(body)));
    }

    private static Reply error(int status, String message, String code) {
        JsonObject e = new JsonObject();
        e.addProperty("Error", message);
        e.addProperty("ErrorCode", code);
        JsonArray out = new JsonArray();
        out.add(e);
        return new Reply(status, JSON, utf8(GSON.toJson(out)));
    }
}
