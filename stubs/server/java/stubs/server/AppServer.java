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
import java.util.Set;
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
        // Contacts: friend requests.
        routes.put(GROUP + "/queryAddFriendList", p -> reply("data", new ArrayList<>(friendRequestsOf(str(p, "uid"))), 0, "success"));
        routes.put(GROUP + "/deleteFriendRequest", p -> {
            friendRequestsOf(str(p, "uid")).removeIf(r -> str(r, "friendUid").equals(str(p, "friendUid")));
            return reply("data", null, 0, "success");
        });
        routes.put(GROUP + "/clearFriendRequest", p -> {
            friendRequestsOf(str(p, "uid")).clear();
            return reply("data", null, 0, "success");
        });
        routes.put("/facegroup/getGroup", this::faceToFaceGroup);
        routes.put("/facegroup/getGroupItem", p -> reply("data", faceToFaceMembers(str(p, "group_id")), 0, "ok"));
        routes.put("/facegroup/joinGroup", p -> reply("data", null, faceToFaceGroups.containsKey(str(p, "group_id")) ? 0 : 1, "ok"));
        routes.put("/facegroup/delGroup", p -> reply("data", faceToFaceGroups.remove(str(p, "group_id")), 0, "ok"));
        routes.put("/facegroup/delGroupItem", p -> {
            faceToFaceGroups.getOrDefault(str(p, "group_id"), new ArrayList<>()).remove(str(p, "uid"));
            return reply("data", null, 0, "ok");
        });
        routes.put("/api/queryTemplateSendPermission", p -> map("code", 0, "msg", "success",
                "templateSendPermissionList", map("records", channelTemplates.getOrDefault(str(p, "appId"), new ArrayList<>()))));
        routes.put("/api/updateTemplateSendPermission", this::updateChannelTemplate);
        routes.put(GROUP + "/querySubscriptionList", this::subscriptionList);
        routes.put(GROUP + "/subscriptionAccount", p -> subscribe(p, true));
        routes.put(GROUP + "/cancelSubscription", p -> subscribe(p, false));
        routes.put(GROUP + "/uploadAddressBook", p -> {
            addressBooks.put(str(p, "uid"), gson.fromJson(str(p, "list"), List.class));
            return reply("data", null, 0, "success");
        });
        routes.put(GROUP + "/queryAddressBook", p -> reply("data", addressBooks.getOrDefault(str(p, "uid"), new ArrayList<>()), 0, "success"));
        routes.put(CASHBACK + "/getMemberIm", p -> {
            User user = byMobile(p);
            return reply("data", user == null ? null : map("im_uid", user.uid), 0, "success");
        });
        routes.put(GROUP + "/queryGroupInfo", p -> reply("data", map("gid", str(p, "groupId"), "freezeReason", frozenGroups.get(str(p, "groupId")), "limitGroupStatus", false, "mute", 0), 0, "success"));
        routes.put(GROUP + "/group/addUser", p -> frozenGroups.containsKey(str(p, "groupId")) ? reply("data", null, 1, "群已冻结") : reply("data", null, 0, "success"));
        routes.put(GROUP + "/queryAddFriendDetail", p -> reply("data", friendRequest(str(p, "uid"), str(p, "friendUid")), 0, "success"));
        routes.put(GROUP + "/replayMessage", p -> {
            Map<String, Object> request = friendRequest(str(p, "sendUid"), str(p, "acceptUid"));
            if (request == null) {
                return reply("data", null, 1, "没有这个好友请求");
            }
            ((List<Object>) request.get("messages")).add(map("sendUid", str(p, "sendUid"), "message", str(p, "message")));
            return reply("data", null, 0, "success");
        });
        routes.put(GROUP + "/group/checkAddGroupStatus", p -> {
            List<String> refused = new ArrayList<>();
            JsonParser.parseString(str(p, "uidList")).getAsJsonArray().forEach(uid -> {
                if (groupRefusers.contains(uid.getAsString())) {
                    refused.add(uid.getAsString());
                }
            });
            return reply("data", refused, 0, "success");
        });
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
            body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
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

    // Contacts: friend requests, by receiver; the users who may not be added to a group; frozen groups.
    private final Set<String> groupRefusers = ConcurrentHashMap.newKeySet();

    private final Map<String, String> frozenGroups = new ConcurrentHashMap<>();

    public void freezeGroup(String groupId, String reason) {
        frozenGroups.put(groupId, reason);
    }

    public void refuseGroups(String uid) {
        groupRefusers.add(uid);
    }

    private final Map<String, List<Map<String, Object>>> friendRequests = new ConcurrentHashMap<>();

    public void addFriendRequest(String to, String from, String reason) {
        friendRequestsOf(to).add(map("friendUid", from, "reason", reason, "messages", new ArrayList<>()));
    }

    /** The messages replied on the request that to received from from. */
    public List<Object> friendRequestMessages(String to, String from) {
        synchronized (this) {
            return new ArrayList<>((List<?>) friendRequest(to, from).get("messages"));
        }
    }

    private Map<String, Object> friendRequest(String to, String from) {
        for (Map<String, Object> request : friendRequestsOf(to)) {
            if (str(request, "friendUid").equals(from)) {
                return request;
            }
        }
        return null;
    }

    private List<Map<String, Object>> friendRequestsOf(String uid) {
        return friendRequests.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    // Contacts: face-to-face groups (members by group id), each under its code near where it was made.
    private final Map<String, List<String>> faceToFaceGroups = new LinkedHashMap<>();
    private final Map<String, double[]> faceToFacePlaces = new HashMap<>();
    private final Map<String, String> faceToFaceCodes = new HashMap<>();

    /**
     * Joins the group of the same code within about 1 km, or makes one; answers my membership row.
     */
    private Object faceToFaceGroup(Map<String, Object> p) {
        double lon = Double.parseDouble(str(p, "lon"));
        double lat = Double.parseDouble(str(p, "lat"));
        String groupId = null;
        for (String id : faceToFaceGroups.keySet()) {
            double[] place = faceToFacePlaces.get(id);
            if (faceToFaceCodes.get(id).equals(str(p, "code")) && Math.abs(place[0] - lon) < 0.01 && Math.abs(place[1] - lat) < 0.01) {
                groupId = id;
            }
        }
        if (groupId == null) {
            groupId = "f2f" + (faceToFaceCodes.size() + 1);
            faceToFaceGroups.put(groupId, new ArrayList<>());
            faceToFacePlaces.put(groupId, new double[]{lon, lat});
            faceToFaceCodes.put(groupId, str(p, "code"));
        }
        if (!faceToFaceGroups.get(groupId).contains(str(p, "uid"))) {
            faceToFaceGroups.get(groupId).add(str(p, "uid"));
        }
        return reply("data", map("group_id", groupId, "im_uid", str(p, "uid")), 0, "ok");
    }

    private List<Map<String, Object>> faceToFaceMembers(String groupId) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (String uid : faceToFaceGroups.getOrDefault(groupId, new ArrayList<>())) {
            members.add(map("group_id", groupId, "im_uid", uid));
        }
        return members;
    }

    /** The members of a face-to-face group, or null when there is no such group. */
    public List<String> faceToFaceGroup(String groupId) {
        synchronized (this) {
            return faceToFaceGroups.containsKey(groupId) ? new ArrayList<>(faceToFaceGroups.get(groupId)) : null;
        }
    }

    // Contacts: each user's uploaded address book.
    private final Map<String, List<?>> addressBooks = new HashMap<>();

    // Contacts: each channel's notice templates with my send permission; subscription accounts and who subscribed.
    private final Map<String, List<Map<String, Object>>> channelTemplates = new HashMap<>();
    private final List<Map<String, Object>> subscriptionAccounts = new ArrayList<>();
    private final Map<String, Set<String>> subscriptions = new HashMap<>();

    public void addChannelTemplate(String channelId, String templateId, String name) {
        synchronized (this) {
            channelTemplates.computeIfAbsent(channelId, k -> new ArrayList<>())
                    .add(map("templateId", templateId, "templateName", name, "templateSendPermission", false));
        }
    }

    /** The send permission of a channel's template, or null when there is no such template. */
    public Boolean channelTemplatePermission(String channelId, String templateId) {
        synchronized (this) {
            Map<String, Object> template = channelTemplate(channelId, templateId);
            return template == null ? null : (Boolean) template.get("templateSendPermission");
        }
    }

    private Map<String, Object> channelTemplate(String channelId, String templateId) {
        for (Map<String, Object> template : channelTemplates.getOrDefault(channelId, new ArrayList<>())) {
            if (template.get("templateId").equals(templateId)) {
                return template;
            }
        }
        return null;
    }

    private Object updateChannelTemplate(Map<String, Object> p) {
        Map<String, Object> template = channelTemplate(str(p, "appId"), str(p, "templateId"));
        if (template == null) {
            return reply("data", null, 1, "模板不存在");
        }
        template.put("templateSendPermission", Boolean.parseBoolean(str(p, "templateSendPermission")));
        return reply("data", null, 0, "success");
    }

    public void addSubscriptionAccount(String uid, String displayName, String description) {
        synchronized (this) {
            subscriptionAccounts.add(map("uid", uid, "displayName", displayName, "description", description, "imageUrl", ""));
        }
    }

    public boolean subscribed(String uid, String account) {
        synchronized (this) {
            return subscriptions.getOrDefault(uid, Collections.emptySet()).contains(account);
        }
    }

    private Object subscriptionList(Map<String, Object> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> account : subscriptionAccounts) {
            Map<String, Object> row = new LinkedHashMap<>(account);
            row.put("subscriptionStatus", subscribed(str(p, "uid"), (String) account.get("uid")));
            list.add(row);
        }
        return map("code", "0", "message", "success", "data", list);
    }

    private Object subscribe(Map<String, Object> p, boolean subscribe) {
        Set<String> mine = subscriptions.computeIfAbsent(str(p, "uid"), k -> new java.util.HashSet<>());
        boolean changed = subscribe ? mine.add(str(p, "subscriptionUid")) : mine.remove(str(p, "subscriptionUid"));
        return changed ? reply("data", null, 0, "success") : reply("data", null, 1, subscribe ? "已订阅" : "未订阅");
    }
}
