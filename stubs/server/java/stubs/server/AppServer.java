/*
 * Stand-in for the app's HTTP servers (the app server, the admin "/im" server, the cashback server,
 * the applet server and the agreement service that AppServiceBase and AppService name). One small
 * JDK HTTP server on a loopback port serves all their paths from state it keeps: users, SMS codes it
 * issued, the ad, the agreement version, the latest app version, customer service, applets and
 * real-name certifications. The app reaches it when the system property "app.server" holds its base
 * URL. Replies use the envelope the client parses: {"code", "message"/"msg", "result" or "data"}.
 */
package stubs.server;

import cn.brimetec.chat.kit.utils.AESUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class AppServer {
    private static final String APP = "";
    private static final String GROUP = "/im";
    private static final String CASHBACK = "/wapapi/addons/cashback/cashback";
    private static final String MOP = "/api/v1/mop/";

    public static class User {
        public String uid;
        public String mobile;
        public String password;
        public String name;
        public int authLevel;
        public String realName;
        public String idCard;
        public String freezeReason;
        public String freezeDays;
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> logOffCodes = new ConcurrentHashMap<>();
    private final Map<String, String> oneKeyTokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> certifications = new ConcurrentHashMap<>();
    private final Map<String, List<String>> favoriteApplets = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> applets = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> recommended = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> customerServices = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Function<Map<String, Object>, Object>> routes = new HashMap<>();
    private volatile String lastSmsCode;
    private volatile Map<String, Object> ad;
    private volatile int agreementVersion = 1;
    private volatile Map<String, Object> latestVersion;
    private volatile String[] idCardIdentity = {"张三", "男", "汉", "1990-01-01", "北京市东城区示例路1号", "110101199001011234"};
    private HttpServer server;

    public AppServer() {
        routes.put("/api/agreement/queryVersion", p -> reply("data", map("version", agreementVersion, "updateTime", 0L), 0, "success"));
        routes.put(APP + "/login_pwd", this::passwordLogin);
        routes.put(APP + "/send_code", this::sendCode);
        routes.put(APP + "/login", this::smsLogin);
        routes.put(APP + "/login_one_key", this::oneKeyLogin);
        routes.put(GROUP + "/queryCustomerServiceList", p -> reply("data", map("records", new ArrayList<>(customerServices)), 0, "success"));
        routes.put(GROUP + "/sendLogOffSms", this::sendLogOffSms);
        routes.put(GROUP + "/logOff", this::logOff);
        routes.put(GROUP + "/getRealNameResult", this::realNameResult);
        routes.put(GROUP + "/unifiedAuth", this::nationalAuth);
        routes.put(CASHBACK + "/getOpenAdConfig", p -> ad == null ? reply("data", map("is_use", 0, "images", new ArrayList<>()), 1, "ok") : reply("data", ad, 1, "ok"));
        routes.put(CASHBACK + "/memberSync", this::memberSync);
        routes.put(CASHBACK + "/checkVersion", this::checkVersion);
        routes.put(CASHBACK + "/checkRealName", this::checkRealName);
        routes.put(CASHBACK + "/verifyIDCard", this::verifyIdCard);
        routes.put(CASHBACK + "/getRealNameCertifyId", this::certifyId);
        routes.put(CASHBACK + "/getRealStatus", this::realStatus);
        routes.put("/xcx/recommendXcx", p -> reply("data", new ArrayList<>(recommended), 0, "ok"));
        routes.put("/xcx/findXcx", p -> reply("data", new ArrayList<>(applets), 0, "ok"));
        routes.put(MOP + "runtime/applet/search", this::searchApplets);
        routes.put(MOP + "runtime/favorite/list", p -> store(map("list", favoritesOf(str(p, "userId")), "total", favoritesOf(str(p, "userId")).size())));
        routes.put(MOP + "runtime/favorite/add", p -> setFavorite(p, true));
        routes.put(MOP + "runtime/favorite/remove", p -> setFavorite(p, false));
        // Emoji store: the packs, each user's packs in their order, the likes of authors; addEmojiPack serves each pack's zip and cover
        routes.put("/emoji/getEmojisList", p -> emojiPage(p, ""));
        routes.put("/emoji/moreEmojisRecommend", p -> emojiPage(p, str(p, "name")));
        routes.put("/emoji/getEmojiDetail", this::emojiDetail);
        routes.put("/emoji/userUpdateEmojiStatus", this::updateEmojiStatus);
        routes.put("/emoji/likeEmojiAuthor", this::likeEmojiAuthor);
        routes.put("/emoji/getMyEmojis", this::myEmojis);
        routes.put("/emoji/myEmojisSort", this::sortEmojis);
    }

    public AppServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public User addUser(String mobile, String password, int authLevel) {
        User user = new User();
        user.uid = "u" + UUID.randomUUID().toString().substring(0, 8);
        user.mobile = mobile;
        user.password = password;
        user.name = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        user.authLevel = authLevel;
        users.put(mobile, user);
        return user;
    }

    public User user(String mobile) {
        return users.get(mobile);
    }

    public void freeze(String mobile, String reason, String days) {
        users.get(mobile).freezeReason = reason;
        users.get(mobile).freezeDays = days;
    }

    public String lastSmsCode() {
        return lastSmsCode;
    }

    public void addOneKeyToken(String token, String mobile) {
        oneKeyTokens.put(token, mobile);
    }

    public void setAd(Map<String, Object> ad) {
        this.ad = ad;
    }

    public void setAgreementVersion(int version) {
        agreementVersion = version;
    }

    public void setLatestVersion(int version, int forced, String url, String title, List<String> content) {
        latestVersion = map("version", version, "is_forced_update", forced, "url", url, "title", title, "content", content);
    }

    public void setIdCardIdentity(String name, String sex, String ethnicity, String birthDate, String address, String idNumber) {
        idCardIdentity = new String[]{name, sex, ethnicity, birthDate, address, idNumber};
    }

    public void addCustomerService(String uid, String displayName, String imageUrl) {
        customerServices.add(map("uid", uid, "displayName", displayName, "imageUrl", imageUrl));
    }

    public void addApplet(String appId, String name, String image) {
        applets.add(map("appid", appId, "appId", appId, "name", name, "image", image, "logo", image, "organName", name + "团队"));
    }

    /** Applets the recommendation list offers, among those added. */
    public void recommend(String appId) {
        synchronized (applets) {
            applets.stream().filter(a -> appId.equals(a.get("appId"))).findFirst().ifPresent(recommended::add);
        }
    }

    /** Paths of the requests served so far, in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        requests.add(path);
        Map<String, Object> params = params(exchange);
        Function<Map<String, Object>, Object> route = routes.get(path);
        if (route == null && path.startsWith(MOP + "runtime/applet/")) {
            params.put("appId", path.substring((MOP + "runtime/applet/").length()));
            route = this::appletInfo;
        }
        byte[] body;
        int status = 200;
        if (route == null) {
            status = 404;
            body = gson.toJson(reply("result", null, 404, "not found: " + path)).getBytes(StandardCharsets.UTF_8);
        } else {
            Object result;
            try {
                synchronized (this) {
                    result = route.apply(params);
                }
            } catch (RuntimeException e) {
                status = 500;
                result = reply("result", null, 500, String.valueOf(e));
            }
            body = result instanceof byte[] ? (byte[]) result : gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> params(HttpExchange exchange) throws IOException {
        Map<String, Object> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        } else if (!body.trim().isEmpty()) {
            JsonObject object = JsonParser.parseString(body).getAsJsonObject();
            object.entrySet().forEach(e -> params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        }
        return params;
    }

    private static void parseForm(String form, Map<String, Object> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private Object passwordLogin(Map<String, Object> p) {
        User user = users.get(str(p, "mobile"));
        if (user == null) {
            return reply("result", null, 8, "账号不存在，请使用验证码登录");
        }
        if (user.password == null || !user.password.equals(str(p, "password"))) {
            return reply("result", null, 6, "密码错误");
        }
        return login(user, false);
    }

    private Object sendCode(Map<String, Object> p) {
        String mobile = str(p, "mobile");
        if (mobile.length() != 11) {
            return reply("result", null, 1, "手机号格式错误");
        }
        User user = users.get(mobile);
        if (user != null && user.freezeReason != null) {
            return frozen(user);
        }
        lastSmsCode = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, lastSmsCode);
        return reply("result", null, 0, "success");
    }

    private Object smsLogin(Map<String, Object> p) {
        String mobile = str(p, "mobile");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(str(p, "code"))) {
            return reply("result", null, 6, "验证码错误");
        }
        smsCodes.remove(mobile);
        User user = users.get(mobile);
        return user == null ? login(addUser(mobile, null, 0), true) : login(user, false);
    }

    private Object oneKeyLogin(Map<String, Object> p) {
        String mobile = oneKeyTokens.remove(str(p, "token"));
        if (mobile == null) {
            return reply("result", null, 4, "一键登录失败，请使用其他方式登录");
        }
        User user = users.get(mobile);
        return user == null ? login(addUser(mobile, null, 0), true) : login(user, false);
    }

    private Object login(User user, boolean register) {
        if (user.freezeReason != null) {
            return frozen(user);
        }
        return reply("result", map("userId", user.uid, "token", "tk-" + UUID.randomUUID(), "register", register,
            "userName", user.name, "portrait", "", "phone", AESUtil.encrypt(user.mobile)), 0, "success");
    }

    private Object frozen(User user) {
        return reply("result", map("userId", user.uid, "freezeReason", user.freezeReason, "freezeDays", user.freezeDays), 21, "账号已被封禁");
    }

    private Object memberSync(Map<String, Object> p) {
        User user = byMobile(p);
        if (user == null) {
            return reply("data", null, 0, "会员不存在");
        }
        return reply("data", map("m_uid", user.uid, "mobile", user.mobile, "authLevel", user.authLevel), 1, "ok");
    }

    private Object checkVersion(Map<String, Object> p) {
        int current = (int) Double.parseDouble(str(p, "version").isEmpty() ? "0" : str(p, "version"));
        if (latestVersion == null || (int) latestVersion.get("version") <= current) {
            return reply("data", null, 0, "已是最新版本");
        }
        return reply("data", latestVersion, 1, "有新版本");
    }

    private Object checkRealName(Map<String, Object> p) {
        User user = byMobile(p);
        if (user == null) {
            return reply("data", null, 0, "用户不存在");
        }
        if (user.authLevel >= 2) {
            return reply("data", map("real_step", 2, "close_enable", 1, "level", user.authLevel, "real_name", user.realName, "id_card", user.idCard), 0, "已实名");
        }
        return reply("data", map("real_step", 0, "close_enable", 0, "level", user.authLevel, "real_name", "", "id_card", ""), 1, "根据相关规定，请完成实名认证");
    }

    private Object verifyIdCard(Map<String, Object> p) {
        User user = byUid(p);
        if (user != null && user.authLevel >= 2) {
            return reply("data", null, -2, "您已完成实名认证");
        }
        if (!isImage(str(p, "front")) || !isImage(str(p, "back"))) {
            return reply("data", null, 0, "身份证识别失败，请重新拍摄");
        }
        String[] id = idCardIdentity;
        return reply("data", map("name", id[0], "sex", id[1], "ethnicity", id[2], "birthDate", id[3], "address", id[4], "idNumber", id[5], "realStep", 1), 1, "ok");
    }

    private Object certifyId(Map<String, Object> p) {
        User user = byUid(p);
        String name = str(p, "real_name");
        String idCard = str(p, "idcard");
        if (user == null || name.isEmpty() || idCard.length() != 18) {
            return reply("data", null, 0, "身份信息有误");
        }
        String certifyId = UUID.randomUUID().toString().replace("-", "");
        certifications.put(certifyId, new String[]{user.uid, name, idCard});
        return reply("data", map("certifyId", certifyId), 1, "ok");
    }

    private Object realNameResult(Map<String, Object> p) {
        String[] certification = certifications.remove(str(p, "certifyId"));
        User user = byUid(p);
        if (certification == null || user == null || !certification[0].equals(user.uid)) {
            return reply("result", null, 3, "认证未通过");
        }
        user.realName = certification[1];
        user.idCard = certification[2];
        user.authLevel = Math.max(user.authLevel, 2);
        return reply("result", map("authLevel", user.authLevel), 0, "success");
    }

    private Object realStatus(Map<String, Object> p) {
        User user = byUid(p);
        if (user == null || user.authLevel < 2) {
            return reply("data", null, 0, "未实名");
        }
        return reply("data", map("name", user.realName, "id_card", user.idCard), 1, "ok");
    }

    private Object nationalAuth(Map<String, Object> p) {
        User user = byUid(p);
        if (user == null || str(p, "bizSeq").isEmpty() || str(p, "idCardAuthData").isEmpty()) {
            return reply("data", null, 1, "认证失败");
        }
        user.authLevel = user.authLevel >= 2 ? 3 : 1;
        return reply("data", map("authLevel", user.authLevel), 0, "success");
    }

    private Object sendLogOffSms(Map<String, Object> p) {
        User user = byUid(p);
        if (user == null) {
            return reply("result", null, 2, "用户不存在");
        }
        lastSmsCode = String.format("%06d", random.nextInt(1000000));
        logOffCodes.put(user.uid, lastSmsCode);
        return reply("result", null, 0, "success");
    }

    private Object logOff(Map<String, Object> p) {
        User user = byUid(p);
        if (user == null || !str(p, "code").equals(logOffCodes.get(user.uid))) {
            return reply("result", null, 6, "验证码错误");
        }
        logOffCodes.remove(user.uid);
        users.remove(user.mobile);
        return reply("result", null, 0, "success");
    }

    private Object searchApplets(Map<String, Object> p) {
        String text = str(p, "text");
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (applets) {
            for (Map<String, Object> applet : applets) {
                String name = String.valueOf(applet.get("name"));
                if (!text.isEmpty() && name.contains(text)) {
                    found.add(map("appId", applet.get("appId"), "appName", name, "logo", applet.get("logo"),
                            "organName", applet.get("organName"),
                            "highLights", List.of(map("key", "appName", "value", name.replace(text, "<em>" + text + "</em>")))));
                }
            }
        }
        return store(map("list", found, "total", found.size()));
    }

    private Object appletInfo(Map<String, Object> p) {
        String appId = str(p, "appId");
        synchronized (applets) {
            for (Map<String, Object> applet : applets) {
                if (appId.equals(applet.get("appId"))) {
                    boolean favorite = favoriteApplets.getOrDefault(str(p, "userId"), Collections.emptyList()).contains(appId);
                    return store(map("appTitle", applet.get("name"), "appAvatar", applet.get("logo"),
                            "appDescription", applet.get("organName"), "favorite", favorite));
                }
            }
        }
        return map("errcode", 404, "error", "小程序不存在", "data", null);
    }

    private Object setFavorite(Map<String, Object> p, boolean favorite) {
        List<String> favorites = favoriteApplets.computeIfAbsent(str(p, "userId"), k -> new ArrayList<>());
        favorites.remove(str(p, "appId"));
        if (favorite) {
            favorites.add(str(p, "appId"));
        }
        return store(null);
    }

    /** The applet store's envelope. */
    private static Map<String, Object> store(Object data) {
        return map("errcode", 0, "error", "", "data", data);
    }

    private List<Map<String, Object>> favoritesOf(String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String appId : favoriteApplets.getOrDefault(uid, Collections.emptyList())) {
            synchronized (applets) {
                applets.stream().filter(a -> appId.equals(a.get("appId"))).findFirst()
                        .ifPresent(a -> list.add(map("appId", appId, "name", a.get("name"), "logo", a.get("logo"))));
            }
        }
        return list;
    }

    private User byMobile(Map<String, Object> p) {
        User user = users.get(str(p, "mobile"));
        String decrypted = user == null && "1".equals(str(p, "encrypt")) ? AESUtil.decrypt(str(p, "mobile")) : null;
        return decrypted == null ? user : users.get(decrypted);
    }

    private User byUid(Map<String, Object> p) {
        String uid = str(p, "uid");
        for (User user : users.values()) {
            if (user.uid.equals(uid)) {
                return user;
            }
        }
        return null;
    }

    private static boolean isImage(String base64) {
        try {
            return !base64.isEmpty() && java.util.Base64.getMimeDecoder().decode(base64).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static String str(Map<String, Object> p, String key) {
        Object value = p.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private static Map<String, Object> reply(String dataKey, Object data, int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("msg", message);
        reply.put(dataKey, data);
        return reply;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    // Emoji store
    public static class EmojiPack {
        public int id;
        public String name;
        public String fileName;
        public int version = 1;
        public int authorUid;
        public String author;
        public boolean carousel;
        public List<String> stickers;
    }

    private final List<EmojiPack> emojiPacks = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, List<Integer>> myEmojis = new ConcurrentHashMap<>();
    private final Map<Integer, List<String>> authorLikes = new ConcurrentHashMap<>();

    /**
     * Adds a pack whose zip holds one folder, fileName, with a PNG per sticker name; a carousel pack is
     * also on the store's carousel.
     */
    public EmojiPack addEmojiPack(String name, String fileName, int authorUid, String author, boolean carousel, String... stickers) {
        EmojiPack pack = new EmojiPack();
        pack.id = emojiPacks.size() + 1;
        pack.name = name;
        pack.fileName = fileName;
        pack.authorUid = authorUid;
        pack.author = author;
        pack.carousel = carousel;
        pack.stickers = List.of(stickers);
        emojiPacks.add(pack);
        routes.put("/emoji/packs/" + fileName + ".zip", p -> packZip(pack));
        routes.put("/emoji/covers/" + fileName + ".png", p -> png(pack.id));
        return pack;
    }

    /** Ids of the user's packs, in the user's order. */
    public List<Integer> myEmojis(String uid) {
        return myEmojis.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private Object emojiPage(Map<String, Object> p, String name) {
        int page = Integer.parseInt(str(p, "page"));
        int limit = str(p, "limit").isEmpty() ? 20 : Integer.parseInt(str(p, "limit"));
        List<Map<String, Object>> carousel = new ArrayList<>();
        List<Map<String, Object>> found = new ArrayList<>();
        for (EmojiPack pack : emojiPacks) {
            if (pack.carousel) {
                carousel.add(emojiRow(pack, str(p, "uid")));
            }
            if (pack.name.contains(name)) {
                found.add(emojiRow(pack, str(p, "uid")));
            }
        }
        List<Map<String, Object>> data = found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit));
        return reply("data", map("carousel", carousel, "list", map("total", found.size(), "per_page", String.valueOf(limit), "current_page", page, "data", data)), 1, "ok");
    }

    private Map<String, Object> emojiRow(EmojiPack pack, String uid) {
        String cover = baseUrl() + "/emoji/covers/" + pack.fileName + ".png";
        return map("id", pack.id, "name", pack.name, "file_name", pack.fileName, "image", cover, "background", cover,
                "version", pack.version, "is_mine", myEmojis(uid).contains(pack.id) ? 1 : 0);
    }

    private EmojiPack emojiPack(Map<String, Object> p) {
        String id = str(p, "emo_id");
        synchronized (emojiPacks) {
            return emojiPacks.stream().filter(pack -> String.valueOf(pack.id).equals(id)).findFirst().orElse(null);
        }
    }

    private Object emojiDetail(Map<String, Object> p) {
        EmojiPack pack = emojiPack(p);
        if (pack == null) {
            return reply("data", null, 0, "表情不存在");
        }
        Map<String, Object> detail = emojiRow(pack, str(p, "uid"));
        List<Map<String, Object>> children = new ArrayList<>();
        for (String sticker : pack.stickers) {
            children.add(map("id", children.size() + 1, "emo_id", pack.id, "src", detail.get("image") + "?sticker=" + sticker,
                    "sort", children.size(), "mean", sticker, "name", sticker, "image", detail.get("image"), "version", pack.version, "file_name", pack.fileName));
        }
        List<String> likers = authorLikes.getOrDefault(pack.authorUid, Collections.emptyList());
        List<Map<String, Object>> likes = new ArrayList<>();
        for (String liker : likers) {
            User user = byUid(map("uid", liker));
            likes.add(map("username", user == null ? liker : user.name, "user_avatar", ""));
        }
        detail.putAll(map("uid", pack.authorUid, "author", pack.author, "author_avatar", "", "introd", pack.name + "，共" + pack.stickers.size() + "个表情",
                "is_like", likers.contains(str(p, "uid")) ? 1 : 0, "like_text", pack.author + "的作品", "like_num", likers.size(),
                "childrens", children, "like", likes));
        return reply("data", detail, 1, "ok");
    }

    private Object updateEmojiStatus(Map<String, Object> p) {
        EmojiPack pack = emojiPack(p);
        if (pack == null) {
            return reply("data", null, 0, "表情不存在");
        }
        List<Integer> mine = myEmojis(str(p, "uid"));
        mine.remove(Integer.valueOf(pack.id));
        if ("1".equals(str(p, "type"))) {
            mine.add(pack.id);
            return reply("data", map("url", baseUrl() + "/emoji/packs/" + pack.fileName + ".zip"), 1, "ok");
        }
        return reply("data", null, 1, "ok");
    }

    private Object likeEmojiAuthor(Map<String, Object> p) {
        List<String> likers = authorLikes.computeIfAbsent(Integer.parseInt(str(p, "uid")), k -> new ArrayList<>());
        likers.remove(str(p, "m_uid"));
        if ("1".equals(str(p, "type"))) {
            likers.add(str(p, "m_uid"));
        }
        return reply("data", null, 1, "ok");
    }

    private Object myEmojis(Map<String, Object> p) {
        int page = Integer.parseInt(str(p, "page"));
        int limit = Integer.parseInt(str(p, "limit"));
        List<Map<String, Object>> data = new ArrayList<>();
        List<Integer> mine = new ArrayList<>(myEmojis(str(p, "uid")));
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) {
            EmojiPack pack = emojiPack(map("emo_id", mine.get(i)));
            Map<String, Object> row = emojiRow(pack, str(p, "uid"));
            data.add(map("id", pack.id, "emo_id", pack.id, "src", row.get("image"), "sort", i, "mean", "", "name", pack.name,
                    "image", row.get("image"), "version", pack.version, "file_name", pack.fileName));
        }
        return reply("data", map("total", mine.size(), "per_page", limit, "current_page", page, "data", data), 1, "ok");
    }

    private Object sortEmojis(Map<String, Object> p) {
        List<Integer> mine = myEmojis(str(p, "uid"));
        List<Integer> sorted = new ArrayList<>();
        for (String id : str(p, "sorts").split(",")) {
            if (!id.isEmpty() && mine.contains(Integer.valueOf(id))) {
                sorted.add(Integer.valueOf(id));
            }
        }
        if (sorted.size() != mine.size()) {
            return reply("data", null, 0, "排序与已添加的表情不符");
        }
        mine.clear();
        mine.addAll(sorted);
        return reply("data", null, 1, "ok");
    }

    private byte[] packZip(EmojiPack pack) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (String sticker : pack.stickers) {
                zip.putNextEntry(new java.util.zip.ZipEntry(pack.fileName + "/" + sticker + ".png"));
                zip.write(png(pack.id * 31 + sticker.hashCode()));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** A small PNG of one colour picked by seed. */
    private static byte[] png(int seed) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new java.awt.Color(0x404040 | (seed * 0x9E3779B1 & 0xBFBFBF)));
        graphics.fillRect(0, 0, 16, 16);
        graphics.dispose();
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", bytes);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
