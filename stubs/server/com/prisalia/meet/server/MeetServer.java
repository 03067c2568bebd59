/*
 * Stand-in for the app's real API server, which cannot be had. It answers the
 * endpoints the app's ServiceApi calls and does the real work in memory: SMS
 * codes (printed to the output stream instead of sent), registration, tokens,
 * profiles, image uploads, the user list and the room ranking. Seed users and
 * rooms come from meet-server-data.json next to this class.
 */
package com.prisalia.meet.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MeetServer {

    static final int SUCCESS = 200;
    static final int WRONG_CODE_REGISTERED = 207;
    static final int NO_CODE = 208;
    static final int WRONG_CODE_NOT_REGISTERED = 209;
    static final int BAD_TOKEN = 401;
    static final int BAD_REQUEST = 400;

    /** Serialized with the same field names as the app's User class; transient fields stay out of the JSON. */
    static final class User {
        int id;
        String phone;
        String password;
        String userName;
        int userAge;
        int sex;
        String merit;
        String imei;
        String setaside2;
        transient String facescore;
        transient boolean profiled;
    }

    static final class Room {
        final String hostPhone;
        final int xecoin;

        Room(String hostPhone, int xecoin) {
            this.hostPhone = hostPhone;
            this.xecoin = xecoin;
        }
    }

    static final class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final PrintStream out;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();   // by phone; all registered phones
    private final List<Room> rooms = new ArrayList<>();
    private final Map<String, Integer> loginCodes = new HashMap<>();
    private final Map<String, Integer> registerCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();       // token -> phone
    private final Map<String, Upload> uploads = new HashMap<>();      // phone + "/" + kind -> upload
    private int nextId = 1;

    private MeetServer(HttpServer http, PrintStream out) throws IOException {
        this.http = http;
        this.out = out;
        loadData();
        http.createContext("/", this::handle);
    }

    public static MeetServer start(int port, PrintStream out) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MeetServer server = new MeetServer(http, out);
        http.start();
        out.println("MeetServer listening on " + server.baseUrl());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, System.out);
    }

    private void loadData() throws IOException {
        try (InputStream in = MeetServer.class.getResourceAsStream("meet-server-data.json")) {
            if (in == null) {
                throw new IOException("meet-server-data.json not found beside MeetServer");
            }
            JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : root.getAsJsonArray("users")) {
                JsonObject o = e.getAsJsonObject();
                User u = newUser(o.get("phone").getAsString());
                u.userName = o.get("userName").getAsString();
                u.sex = o.get("sex").getAsInt();
                u.userAge = o.get("userAge").getAsInt();
                u.merit = o.get("merit").getAsString();
                u.facescore = o.get("facescore").getAsString();
                u.setaside2 = o.has("setaside2") && !o.get("setaside2").isJsonNull() ? o.get("setaside2").getAsString() : null;
                u.profiled = true;
            }
            for (JsonElement e : root.getAsJsonArray("rooms")) {
                JsonObject o = e.getAsJsonObject();
                rooms.add(new Room(o.get("hostPhone").getAsString(), o.get("xecoin").getAsInt()));
            }
        }
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.merit = "0";
        u.facescore = "0";
        users.put(phone, u);
        return u;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, result(404, "not found", null));
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            Map<String, Object> answer;
            switch (path) {
                case "/user/login": answer = sendCode(q.get("phone"), loginCodes); break;
                case "/user/register": answer = sendCode(q.get("phone"), registerCodes); break;
                case "/user/LoginAuthCode": answer = loginAuthCode(q); break;
                case "/user/verifyRegister": answer = verifyRegister(q); break;
                case "/user/profil": answer = profil(q); break;
                case "/user/getToken": answer = getToken(ex); break;
                case "/upload/filesUpload": answer = upload(ex, "car"); break;
                case "/upload/houseUpload": answer = upload(ex, "estate"); break;
                case "/homePage/selectUserAll": answer = selectUserAll(q); break;
                case "/room/selectHom": answer = selectHom(q); break;
                default:
                    send(ex, 404, result(404, "not found", null));
                    return;
            }
            send(ex, 200, answer);
        } catch (IllegalArgumentException e) {
            send(ex, 200, result(BAD_REQUEST, e.getMessage(), null));
        }
    }

    private Map<String, Object> sendCode(String phone, Map<String, Integer> codes) {
        require("phone", phone);
        int code = 100000 + random.nextInt(900000);
        codes.put(phone, code);
        out.println("SMS to " + phone + ": " + code);
        return result(SUCCESS, "code sent", null);
    }

    /** Checks and uses up a code; returns null when right, else the refusal. */
    private Map<String, Object> checkCode(Map<String, String> q, Map<String, Integer> codes) {
        String phone = require("phone", q.get("phone"));
        String security = require("security", q.get("security"));
        Integer code = codes.get(phone);
        if (code == null) {
            return result(NO_CODE, "no code was asked for this phone", null);
        }
        if (!String.valueOf(code).equals(security)) {
            return users.containsKey(phone)
                    ? result(WRONG_CODE_REGISTERED, "wrong code", null)
                    : result(WRONG_CODE_NOT_REGISTERED, "wrong code, phone not registered", null);
        }
        codes.remove(phone);
        return null;
    }

    private Map<String, Object> loginAuthCode(Map<String, String> q) {
        Map<String, Object> refusal = checkCode(q, loginCodes);
        if (refusal != null) {
            return refusal;
        }
        User u = users.get(q.get("phone"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("register", u != null);
        if (u != null) {
            data.put("token", newToken(u));
            data.put("user", u);
        }
        return result(SUCCESS, "SUCCESS", data);
    }

    private Map<String, Object> verifyRegister(Map<String, String> q) {
        Map<String, Object> refusal = checkCode(q, registerCodes);
        if (refusal != null) {
            return refusal;
        }
        if (!users.containsKey(q.get("phone"))) {
            newUser(q.get("phone"));
        }
        return result(SUCCESS, "SUCCESS", null);
    }

    private Map<String, Object> profil(Map<String, String> q) {
        String phone = require("phone", q.get("phone"));
        String name = require("username", q.get("username"));
        int sex = Integer.parseInt(require("sex", q.get("sex")));
        long birth = Long.parseLong(require("birthdate", q.get("birthdate")));
        User u = users.containsKey(phone) ? users.get(phone) : newUser(phone);
        u.userName = name;
        u.sex = sex;
        LocalDate born = Instant.ofEpochMilli(birth).atZone(ZoneId.systemDefault()).toLocalDate();
        u.userAge = Period.between(born, LocalDate.now()).getYears();
        u.profiled = true;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", newToken(u));
        data.put("user", u);
        return result(SUCCESS, "SUCCESS", data);
    }

    private Map<String, Object> getToken(HttpExchange ex) {
        User u = userOf(ex);
        return u == null ? refuseToken() : result(SUCCESS, "SUCCESS", u);
    }

    private Map<String, Object> upload(HttpExchange ex, String kind) throws IOException {
        User u = userOf(ex);
        if (u == null) {
            return refuseToken();
        }
        Upload up = imagePart(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
        uploads.put(u.phone + "/" + kind, up);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("kind", kind);
        data.put("name", up.name);
        data.put("bytes", up.bytes.length);
        return result(SUCCESS, "SUCCESS", data);
    }

    private Map<String, Object> selectUserAll(Map<String, String> q) {
        long pageNo = Long.parseLong(require("pageNo", q.get("pageNo")));
        long pageSize = Long.parseLong(require("pageSize", q.get("pageSize")));
        int sex = Integer.parseInt(require("sex", q.get("sex")));
        List<User> matching = new ArrayList<>();
        for (User u : users.values()) {
            if (u.profiled && u.sex == sex) {
                matching.add(u);
            }
        }
        long from = Math.min(Math.max(pageNo * pageSize, 0), matching.size());
        long to = Math.min(from + Math.max(pageSize, 0), matching.size());
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : matching.subList((int) from, (int) to)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("facescore", u.facescore);
            m.put("username", u.userName);
            m.put("merit", u.merit);
            m.put("sex", u.sex);
            m.put("userage", u.userAge);
            list.add(m);
        }
        return result(SUCCESS, "SUCCESS", list);
    }

    private Map<String, Object> selectHom(Map<String, String> q) {
        int sex = Integer.parseInt(require("sex", q.get("sex")));
        List<Room> matching = new ArrayList<>();
        for (Room r : rooms) {
            User host = users.get(r.hostPhone);
            if (host != null && host.sex == sex) {
                matching.add(r);
            }
        }
        matching.sort((a, b) -> Integer.compare(b.xecoin, a.xecoin));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Room r : matching) {
            User host = users.get(r.hostPhone);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("username", host.userName);
            m.put("facescore", host.facescore);
            m.put("merit", host.merit);
            m.put("sex", host.sex);
            m.put("userage", host.userAge);
            m.put("xecoin", r.xecoin);
            list.add(m);
        }
        return result(SUCCESS, "SUCCESS", list);
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.phone);
        return token;
    }

    private User userOf(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    private static Map<String, Object> refuseToken() {
        return result(BAD_TOKEN, "unknown or missing token", null);
    }

    /** Finds the multipart part named "image"; the body is handled as ISO-8859-1 so bytes map 1:1 to chars. */
    static Upload imagePart(String contentType, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) {
            throw new IllegalArgumentException("not a multipart body");
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + bm.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            if (!Pattern.compile("name=\"image\"").matcher(headers).find()) {
                continue;
            }
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String name = fm.find() ? new String(fm.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return new Upload(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        throw new IllegalArgumentException("no part named image");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static String require(String name, String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing parameter: " + name);
        }
        return value;
    }

    private static Map<String, Object> result(int code, String message, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("message", message);
        if (data != null) {
            r.put("data", data);
        }
        return r;
    }

    private void send(HttpExchange ex, int status, Map<String, Object> answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
