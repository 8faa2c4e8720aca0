// Stands in for the app's back-end server: the /app/ API that http/HttpClient calls and the /media/
// files it downloads, served on loopback from stubs/server/base_data.json and a data folder.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    private static final String BASE_DATA = "stubs/server/base_data.json";
    private static final int PAGE_SIZE = 10;
    private static final int PROVINCE = 0;
    private static final int UNIVERSITY = 1;
    private static final int SCHOOL = 2;
    private static final int SUBJECT = 3;
    private static final String[][] LEVELS = {
            {"provinces", "province_id"}, {"universities", "university_id"},
            {"schools", "school_id"}, {"subjects", "subject_id"}};
    // Same order as Document.TYPE_EXT: the index is the document type.
    private static final List<String> TYPE_EXT = Arrays.asList(".doc", ".docx", ".ppt", ".pptx", ".xls", ".xlsx", ".pdf");
    private static final String[] KINDS = {"paper", "note"};
    private static final Pattern DOCUMENT = Pattern.compile("/app/document/(paper|note)/(\\d+)/");
    private static final Pattern DOCUMENTS = Pattern.compile("/app/document/(paper|note)/");
    private static final Pattern FAVORITE = Pattern.compile("/app/favorite/(paper|note)/(\\d+)/");
    private static final Pattern FAVORITES = Pattern.compile("/app/favorite/(paper|note)/");
    private static final Pattern PLACEHOLDER = Pattern.compile("/media/(logos|icons)/[^/]+\\.png");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final File dataDir;
    private final SecureRandom random = new SecureRandom();

    private final List<List<Node>> base = new ArrayList<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> usersByName = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final List<Doc> documents = new ArrayList<>();
    private final List<String> feedbacks = new ArrayList<>();

    private static class Node {
        final int id;
        final int parentId;
        final JsonObject json;

        Node(int id, int parentId, JsonObject json) {
            this.id = id;
            this.parentId = parentId;
            this.json = json;
        }
    }

    private static class User {
        int id;
        String username;
        String password;
        String nickname;
        int schoolId;
        final List<Integer> favorites = new ArrayList<>();
    }

    private static class Doc {
        int id;
        int mainType;
        String name;
        int type;
        String url;
        int subjectId;
        int schoolId;
        User uploader;
    }

    private static class Refused extends Exception {
        final int code;

        Refused(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private static class Part {
        String filename;
        byte[] content;
    }

    public StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        for (int i = 0; i < LEVELS.length; i++)
            base.add(new ArrayList<Node>());
        try (Reader reader = new InputStreamReader(new FileInputStream(BASE_DATA), StandardCharsets.UTF_8)) {
            load(JsonParser.parseReader(reader).getAsJsonObject(), 0, PROVINCE);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        StubServer stubServer = new StubServer(Integer.parseInt(args[0]), new File(args[1]));
        stubServer.start();
        System.out.println("http://127.0.0.1:" + stubServer.getPort());
    }

    private void load(JsonObject parent, int parentId, int level) {
        for (JsonElement element : parent.getAsJsonArray(LEVELS[level][0])) {
            JsonObject item = element.getAsJsonObject();
            int id = item.get(LEVELS[level][1]).getAsInt();
            if (level < SUBJECT) {
                load(item, id, level + 1);
                item.remove(LEVELS[level + 1][0]);
            }
            base.get(level).add(new Node(id, parentId, item));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                serveMedia(exchange, path);
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            JsonObject envelope = new JsonObject();
            JsonElement data;
            try {
                synchronized (this) {
                    data = route(exchange, path, body);
                }
                if (data == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                envelope.addProperty("code", 0);
                envelope.add("data", data);
                envelope.addProperty("desc", "成功");
            } catch (Refused refused) {
                envelope.addProperty("code", refused.code);
                envelope.add("data", JsonNull.INSTANCE);
                envelope.addProperty("desc", refused.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * Answers the data of a successful call, throws Refused for code 1 / -1, or returns null for an
     * unknown path.
     */
    private JsonElement route(HttpExchange exchange, String path, byte[] body) throws Refused, IOException {
        String method = exchange.getRequestMethod();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<String, String>();
        User user = usersByToken.get(String.valueOf(exchange.getRequestHeaders().getFirst("x-user-token")));
        Matcher matcher;

        if (path.equals("/app/user/signin/") && method.equals("POST"))
            return signin(form);
        if (path.equals("/app/user/login/") && method.equals("GET"))
            return login(query);
        if (path.equals("/app/user/login/") && method.equals("POST"))
            return newToken(needUser(user));
        if (path.equals("/app/user/info/") && method.equals("GET"))
            return userInfo(needUser(user));
        if (path.equals("/app/user/feedback/") && method.equals("POST"))
            return feedback(needUser(user), form);
        if (path.equals("/app/base_data/province/") && method.equals("GET"))
            return children(PROVINCE, 0, false);
        if (path.equals("/app/base_data/university/") && method.equals("GET"))
            return children(UNIVERSITY, intParam(query, "province_id"), false);
        if (path.equals("/app/base_data/school/") && method.equals("GET"))
            return children(SCHOOL, intParam(query, "university_id"), false);
        if (path.equals("/app/base_data/subject/") && method.equals("GET"))
            return children(SUBJECT, intParam(query, "school_id"), "true".equals(query.get("show_in_home")));
        if (path.equals("/app/action/upload/") && method.equals("GET"))
            return uploadActions(query);
        if ((matcher = DOCUMENTS.matcher(path)).matches()) {
            int mainType = mainType(matcher.group(1));
            if (method.equals("GET"))
                return documentList(mainType, query, user);
            if (method.equals("POST"))
                return upload(mainType, needUser(user), contentType, body);
        }
        if ((matcher = DOCUMENT.matcher(path)).matches() && method.equals("GET")) {
            User viewer = needUser(user);
            return documentJson(findDocument(mainType(matcher.group(1)), Integer.parseInt(matcher.group(2))), viewer);
        }
        if ((matcher = FAVORITE.matcher(path)).matches()) {
            User owner = needUser(user);
            Doc doc = findDocument(mainType(matcher.group(1)), Integer.parseInt(matcher.group(2)));
            if (method.equals("POST")) {
                if (owner.favorites.contains(doc.id))
                    throw new Refused(1, "已收藏");
                owner.favorites.add(doc.id);
                return JsonNull.INSTANCE;
            }
            if (method.equals("DELETE")) {
                if (!owner.favorites.remove(Integer.valueOf(doc.id)))
                    throw new Refused(1, "未收藏");
                return JsonNull.INSTANCE;
            }
        }
        if ((matcher = FAVORITES.matcher(path)).matches() && method.equals("GET")) {
            User owner = needUser(user);
            int mainType = mainType(matcher.group(1));
            List<Doc> found = new ArrayList<>();
            for (int i = owner.favorites.size() - 1; i >= 0; i--) {
                Doc doc = documents.get(owner.favorites.get(i) - 1);
                if (doc.mainType == mainType)
                    found.add(doc);
            }
            return documentPage(found, query, owner);
        }
        return null;
    }

    private JsonElement signin(Map<String, String> form) throws Refused {
        String username = form.get("username");
        String password = form.get("password");
        String schoolId = form.get("school_id");
        if (isEmpty(username) || isEmpty(password) || isEmpty(schoolId))
            throw new Refused(1, "用户名、密码和学院不能为空");
        if (usersByName.containsKey(username))
            throw new Refused(1, "用户名已被注册");
        Node school = findNode(SCHOOL, intParam(form, "school_id"));
        if (school == null)
            throw new Refused(1, "请先选择学院");

        User user = new User();
        user.id = users.size() + 1;
        user.username = username;
        user.password = password;
        user.nickname = username;
        user.schoolId = school.id;
        users.add(user);
        usersByName.put(username, user);
        return JsonNull.INSTANCE;
    }

    private JsonElement login(Map<String, String> query) throws Refused {
        User user = usersByName.get(query.get("username"));
        if (user == null || !user.password.equals(query.get("password")))
            throw new Refused(1, "用户名或密码错误");
        return newToken(user);
    }

    /**
     * Each user has one valid token at a time: a new one ends the old.
     */
    private JsonElement newToken(User user) {
        usersByToken.values().remove(user);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes)
            token.append(String.format("%02x", b));
        usersByToken.put(token.toString(), user);

        JsonObject data = new JsonObject();
        data.addProperty("token", token.toString());
        return data;
    }

    private JsonElement userInfo(User user) {
        Node school = findNode(SCHOOL, user.schoolId);
        Node university = findNode(UNIVERSITY, school.parentId);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.id);
        data.addProperty("username", user.username);
        data.addProperty("nickname", user.nickname);
        data.addProperty("icon", icon(user));
        data.addProperty("province_id", university.parentId);
        data.addProperty("university_id", university.id);
        data.addProperty("school_id", school.id);
        return data;
    }

    private JsonElement feedback(User user, Map<String, String> form) throws Refused, IOException {
        String message = form.get("message");
        if (isEmpty(message))
            throw new Refused(1, "反馈信息不能为空");
        String contact = form.containsKey("contact") ? form.get("contact") : "";
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\t" + user.id + "\t"
                + message.replace('\n', ' ') + "\t" + contact.replace('\n', ' ');
        feedbacks.add(line);
        dataDir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dataDir, "feedback.txt"), true), StandardCharsets.UTF_8)) {
            writer.write(line + "\n");
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement children(int level, int parentId, boolean onlyHome) {
        JsonArray items = new JsonArray();
        for (Node node : base.get(level)) {
            if (node.parentId == parentId && (!onlyHome || node.json.get("show_in_home").getAsBoolean()))
                items.add(node.json);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", items.size());
        data.add(LEVELS[level][0], items);
        return data;
    }

    /**
     * Filters by subject_id, school_id and name (contained in the document name), whichever are
     * given, newest first.
     */
    private JsonElement documentList(int mainType, Map<String, String> query, User viewer) throws Refused {
        if (!query.containsKey("subject_id") && !query.containsKey("school_id"))
            throw new Refused(1, "缺少参数 subject_id 或 school_id");
        Integer subjectId = query.containsKey("subject_id") ? intParam(query, "subject_id") : null;
        Integer schoolId = query.containsKey("school_id") ? intParam(query, "school_id") : null;
        String key = query.get("name");
        List<Doc> found = new ArrayList<>();
        for (int i = documents.size() - 1; i >= 0; i--) {
            Doc doc = documents.get(i);
            if (doc.mainType == mainType
                    && (subjectId == null || doc.subjectId == subjectId)
                    && (schoolId == null || doc.schoolId == schoolId)
                    && (key == null || doc.name.contains(key)))
                found.add(doc);
        }
        return documentPage(found, query, viewer);
    }

    private JsonElement documentPage(List<Doc> found, Map<String, String> query, User viewer) throws Refused {
        JsonArray items = new JsonArray();
        for (Doc doc : page(found, query))
            items.add(documentJson(doc, viewer));
        JsonObject data = new JsonObject();
        data.addProperty("count", items.size());
        data.add("documents", items);
        return data;
    }

    private JsonElement uploadActions(Map<String, String> query) throws Refused {
        int schoolId = intParam(query, "school_id");
        List<Doc> found = new ArrayList<>();
        for (int i = documents.size() - 1; i >= 0; i--) {
            if (documents.get(i).schoolId == schoolId)
                found.add(documents.get(i));
        }
        JsonArray items = new JsonArray();
        for (Doc doc : page(found, query)) {
            JsonObject item = documentJson(doc, null);
            item.remove("has_favorite");
            item.addProperty("nickname", doc.uploader.nickname);
            item.addProperty("icon", icon(doc.uploader));
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", items.size());
        data.add("actions", items);
        return data;
    }

    private JsonElement upload(int mainType, User user, String contentType, byte[] body) throws Refused, IOException {
        if (contentType == null || !contentType.startsWith("multipart/form-data"))
            throw new Refused(1, "缺少参数");
        Map<String, Part> parts = parseMultipart(body, contentType);
        Part name = parts.get("name");
        Part subjectId = parts.get("subject_id");
        Part file = parts.get("document");
        if (name == null || name.content.length == 0 || subjectId == null || file == null || file.filename == null)
            throw new Refused(1, "缺少参数");
        Node subject;
        try {
            subject = findNode(SUBJECT, Integer.parseInt(new String(subjectId.content, StandardCharsets.UTF_8).trim()));
        } catch (NumberFormatException e) {
            throw new Refused(1, "缺少参数 subject_id");
        }
        if (subject == null)
            throw new Refused(1, "课程不存在");
        int dot = file.filename.lastIndexOf('.');
        int type = dot < 0 ? -1 : TYPE_EXT.indexOf(file.filename.substring(dot).toLowerCase());
        if (type < 0)
            throw new Refused(1, "不支持的文件类型");

        Node school = findNode(SCHOOL, user.schoolId);
        Node university = findNode(UNIVERSITY, school.parentId);
        String kind = KINDS[mainType];
        long seconds = System.currentTimeMillis() / 1000;
        File target;
        Date date;
        while (true) {
            date = new Date(seconds * 1000);
            target = new File(dataDir, "/media/" + kind + "s/" + university.parentId + "/" + university.id + "/"
                    + new SimpleDateFormat("yyyy").format(date) + "/" + new SimpleDateFormat("yyyyMM").format(date) + "/"
                    + kind + "_" + seconds + TYPE_EXT.get(type));
            if (!target.exists())
                break;
            seconds++;
        }
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(file.content);
        }

        Doc doc = new Doc();
        doc.id = documents.size() + 1;
        doc.mainType = mainType;
        doc.name = new String(name.content, StandardCharsets.UTF_8);
        doc.type = type;
        doc.url = kind + "_" + seconds + "_" + new SimpleDateFormat("yyyy").format(date) + "_" + doc.id;
        doc.subjectId = subject.id;
        doc.schoolId = subject.parentId;
        doc.uploader = user;
        documents.add(doc);
        return JsonNull.INSTANCE;
    }

    private JsonObject documentJson(Doc doc, User viewer) {
        JsonObject item = new JsonObject();
        item.addProperty("document_id", doc.id);
        item.addProperty("name", doc.name);
        item.addProperty("type", doc.type);
        item.addProperty("url", doc.url);
        item.addProperty("main_type", doc.mainType);
        item.addProperty("has_favorite", viewer != null && viewer.favorites.contains(doc.id));
        return item;
    }

    private List<Doc> page(List<Doc> found, Map<String, String> query) throws Refused {
        int offset = query.containsKey("offset") ? intParam(query, "offset") : 0;
        int from = Math.max(0, Math.min(offset, found.size()));
        return found.subList(from, Math.min(from + PAGE_SIZE, found.size()));
    }

    private Doc findDocument(int mainType, int id) throws Refused {
        if (id < 1 || id > documents.size() || documents.get(id - 1).mainType != mainType)
            throw new Refused(1, "资料不存在");
        return documents.get(id - 1);
    }

    private Node findNode(int level, int id) {
        for (Node node : base.get(level)) {
            if (node.id == id)
                return node;
        }
        return null;
    }

    private static User needUser(User user) throws Refused {
        if (user == null)
            throw new Refused(-1, "登录已过期，请重新登录");
        return user;
    }

    private static String icon(User user) {
        return "/media/icons/" + user.id + ".png";
    }

    private static int mainType(String kind) {
        return kind.equals("paper") ? 0 : 1;
    }

    private static int intParam(Map<String, String> params, String key) throws Refused {
        try {
            return Integer.parseInt(params.get(key).trim());
        } catch (RuntimeException e) {
            throw new Refused(1, "缺少参数 " + key);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private void serveMedia(HttpExchange exchange, String path) throws IOException {
        if (PLACEHOLDER.matcher(path).matches()) {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
            for (int x = 0; x < 48; x++)
                for (int y = 0; y < 48; y++)
                    image.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(exchange, 200, "image/png", out.toByteArray());
            return;
        }
        File file = new File(dataDir, path);
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            send(exchange, 200, "application/octet-stream", readAll(in));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0)
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (isEmpty(text))
            return params;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    /**
     * Parts of a multipart/form-data body by field name; headers are read as UTF-8.
     */
    private static Map<String, Part> parseMultipart(byte[] body, String contentType) {
        Map<String, Part> parts = new HashMap<>();
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no leading CRLF; search from -2 as if it had.
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0) - 2;
        Pattern namePattern = Pattern.compile("[; ]name=\"((?:[^\"\\\\]|\\\\.)*)\"");
        Pattern filenamePattern = Pattern.compile("[; ]filename=\"((?:[^\"\\\\]|\\\\.)*)\"");
        while (pos >= -2) {
            int start = pos + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-'))
                break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headerEnd + 4);
            if (headerEnd < 0 || next < 0)
                break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher name = namePattern.matcher(headers);
            if (name.find()) {
                Part part = new Part();
                Matcher filename = filenamePattern.matcher(headers);
                if (filename.find())
                    part.filename = filename.group(1).replace("\\\"", "\"");
                part.content = Arrays.copyOfRange(body, headerEnd + 4, next);
                parts.put(name.group(1).replace("\\\"", "\""), part);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j])
                    continue outer;
            }
            return i;
        }
        return -1;
    }
}
