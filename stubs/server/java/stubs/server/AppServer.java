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
import java.math.BigDecimal;
import java.math.RoundingMode;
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
        // Teen mode (guardian, password, status, permissions) and red packets (cashback server).
        routes.put(GROUP + "/queryUserGuardianByUid", p -> teenReply(teen(p), 0, "success"));
        routes.put(GROUP + "/teenFillInGuardianInformation", this::fillInGuardian);
        routes.put(GROUP + "/updateTeenPassWord", this::updateTeenPassword);
        routes.put(GROUP + "/verifyTeenPassWord", this::verifyTeenPassword);
        routes.put(GROUP + "/queryUserTeenStatus", p -> teenReply(teen(p), 0, "success"));
        routes.put(GROUP + "/updateUserTeenStatus", this::updateTeenStatus);
        routes.put(GROUP + "/updateTeenPermissionSetting", this::updateTeenPermissions);
        routes.put(CASHBACK + "/getMemberInfo", p -> reply("data", map("member_account_info", map("gold", money(wallet(mobile(p, "mobile"))))), 0, "ok"));
        routes.put(CASHBACK + "/getCashbackBonusRecords", this::bonusRecords);
        routes.put(CASHBACK + "/getBonusCoverList", p -> reply("data", new ArrayList<>(covers), 0, "ok"));
        routes.put(CASHBACK + "/sendCashbackBonus", this::sendBonus);
        routes.put(CASHBACK + "/getCashbackBonus", this::claimBonus);
        routes.put(CASHBACK + "/getCashbackBonusInfo", this::bonusInfo);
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

    /** One user's teen mode: the guardian, the 4-digit password, the switch and the three permission positions. */
    public static class Teen {
        public String realName = "";
        public String idCard = "";
        public String password;
        public boolean status;
        public int redPackage = 1;
        public int officialAccounts = 1;
        public int smallApp = 1;
    }

    private final Map<String, Teen> teens = new ConcurrentHashMap<>();

    public Teen teen(String uid) {
        return teens.computeIfAbsent(uid, k -> new Teen());
    }

    private Teen teen(Map<String, Object> p) {
        return teen(str(p, "uid"));
    }

    private Object fillInGuardian(Map<String, Object> p) {
        Teen teen = teen(p);
        String name = str(p, "realName");
        String idCard = str(p, "idCard");
        if (name.isEmpty() || !idCard.matches("\\d{17}[\\dXx]")) {
            return teenReply(teen, 0, false, "请填写正确的监护人姓名和身份证号");
        }
        if ("2".equals(str(p, "type"))) {
            if (!name.equals(teen.realName) || !idCard.equalsIgnoreCase(teen.idCard)) {
                return teenReply(teen, 0, false, "监护人信息不一致");
            }
            teen.password = null;
        }
        teen.realName = name;
        teen.idCard = idCard;
        return teenReply(teen, 0, "success");
    }

    private Object updateTeenPassword(Map<String, Object> p) {
        Teen teen = teen(p);
        if (teen.realName.isEmpty()) {
            return teenReply(teen, 0, false, "请先填写监护人信息");
        }
        if (!str(p, "teenPassword").matches("\\d{4}")) {
            return teenReply(teen, 0, false, "密码须为4位数字");
        }
        teen.password = str(p, "teenPassword");
        return teenReply(teen, 0, "success");
    }

    private Object verifyTeenPassword(Map<String, Object> p) {
        Teen teen = teen(p);
        if (teen.password == null) {
            return teenReply(teen, 0, false, "请先设置密码");
        }
        return teen.password.equals(str(p, "teenPassword")) ? teenReply(teen, 0, "success") : teenReply(teen, 1, false, "密码错误");
    }

    private Object updateTeenStatus(Map<String, Object> p) {
        Teen teen = teen(p);
        teen.status = "1".equals(str(p, "status"));
        return teenReply(teen, 0, "success");
    }

    private Object updateTeenPermissions(Map<String, Object> p) {
        Teen teen = teen(p);
        teen.redPackage = Integer.parseInt(str(p, "teenRedPackage"));
        teen.officialAccounts = Integer.parseInt(str(p, "teenOfficialAccounts"));
        teen.smallApp = Integer.parseInt(str(p, "teenSmallApp"));
        return teenReply(teen, 0, "success");
    }

    private static Map<String, Object> teenReply(Teen teen, int code, String message) {
        return teenReply(teen, code, true, message);
    }

    private static Map<String, Object> teenReply(Teen teen, int code, boolean success, String message) {
        return map("code", String.valueOf(code), "message", message, "success", success, "data",
            map("realName", teen.realName, "teenPasswordSettingStatus", teen.password == null ? 0 : 1, "teenStatus", teen.status,
                "teenRedPackage", teen.redPackage, "teenOfficialAccounts", teen.officialAccounts, "teenSmallApp", teen.smallApp));
    }

    /** A red packet: who sent it, to whom (Appoint), its shares still to take and the claims made. */
    private static class Bonus {
        int id;
        String sender;
        String to;
        int type;
        int num;
        BigDecimal money;
        String content;
        Map<String, Object> cover;
        long created = System.currentTimeMillis();
        boolean expired;
        final List<BigDecimal> shares = new ArrayList<>();
        final List<Map<String, Object>> claims = new ArrayList<>();
    }

    private final Map<String, BigDecimal> wallets = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> bonusRecords = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> covers = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Bonus> bonuses = new ConcurrentHashMap<>();

    public void setGold(String mobile, String gold) {
        wallets.put(mobile, new BigDecimal(gold));
    }

    public String gold(String mobile) {
        return money(wallet(mobile));
    }

    public void addCover(String name, String image, String miniImage, String backgroundImage) {
        covers.add(map("id", covers.size() + 1, "cover_name", name, "cover_image", image, "mini_image", miniImage, "background_image", backgroundImage));
    }

    /** The packet's time runs out: it stops paying and what is left goes back to the sender. */
    public synchronized void expireBonus(String id) {
        Bonus bonus = bonuses.get(id);
        bonus.expired = true;
        BigDecimal left = bonus.shares.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        bonus.shares.clear();
        if (left.signum() > 0) {
            book(bonus.sender, "红包退回", left);
        }
    }

    private BigDecimal wallet(String mobile) {
        return wallets.getOrDefault(mobile, BigDecimal.ZERO);
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String mobile(Map<String, Object> p, String key) {
        return "1".equals(str(p, "encrypt")) ? AESUtil.decrypt(str(p, key)) : str(p, key);
    }

    /** Changes a wallet and records it, newest first. */
    private void book(String mobile, String text, BigDecimal change) {
        BigDecimal gold = wallet(mobile).add(change);
        wallets.put(mobile, gold);
        bonusRecords.computeIfAbsent(mobile, k -> Collections.synchronizedList(new ArrayList<>())).add(0, map("text", text,
            "number", (change.signum() > 0 ? "+" : "") + money(change), "gold", money(gold), "create_time", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    private Object bonusRecords(Map<String, Object> p) {
        List<Map<String, Object>> all = bonusRecords.getOrDefault(mobile(p, "mobile"), Collections.emptyList());
        int size = Integer.parseInt(str(p, "page_size"));
        int from = Math.min(all.size(), (Integer.parseInt(str(p, "page_index")) - 1) * size);
        return reply("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), 0, "ok");
    }

    private Object sendBonus(Map<String, Object> p) {
        Bonus bonus = new Bonus();
        bonus.sender = mobile(p, "mobile");
        bonus.to = mobile(p, "to_mobile");
        bonus.type = Integer.parseInt(str(p, "type"));
        bonus.num = Integer.parseInt(str(p, "num"));
        bonus.money = new BigDecimal(str(p, "money"));
        bonus.content = str(p, "content");
        long cents = bonus.money.movePointRight(2).longValueExact();
        if (bonus.num < 1 || cents < bonus.num) {
            return map("code", 1, "message", "单个红包金额不得低于0.01");
        }
        if (wallet(bonus.sender).compareTo(bonus.money) < 0) {
            return map("code", 1, "message", "红包余额不足");
        }
        if (bonus.type == 3 && bonus.to.isEmpty()) {
            return map("code", 1, "message", "请选择专属红包的领取人");
        }
        int coverId = Integer.parseInt(str(p, "cover"));
        synchronized (covers) {
            bonus.cover = covers.stream().filter(c -> c.get("id").equals(coverId)).findFirst().orElse(null);
        }
        long left = cents;
        for (int i = bonus.num; i > 0; i--) {
            // Luck: each share is random, leaving at least one cent for every share still to come.
            long share = bonus.type != 1 || i == 1 ? left / i : 1 + (long) (random.nextDouble() * (2 * left / i - 1));
            bonus.shares.add(BigDecimal.valueOf(share, 2));
            left -= share;
        }
        bonus.id = bonuses.size() + 1;
        bonuses.put(String.valueOf(bonus.id), bonus);
        book(bonus.sender, "发红包", bonus.money.negate());
        return map("code", 0, "message", "ok", "id", bonus.id);
    }

    private Object claimBonus(Map<String, Object> p) {
        Bonus bonus = bonuses.get(str(p, "id"));
        String mobile = mobile(p, "mobile");
        if (bonus == null) {
            return map("code", -1, "message", "红包不存在");
        } else if (bonus.expired) {
            return map("code", 3, "message", "红包已过期");
        } else if (bonus.type == 3 && !bonus.to.equals(mobile)) {
            return map("code", 4, "message", "专属红包仅限指定成员领取");
        } else if (bonus.claims.stream().anyMatch(c -> mobile.equals(c.get("mobile")))) {
            return map("code", 2, "message", "您已领取过该红包");
        } else if (bonus.shares.isEmpty()) {
            return map("code", 5, "message", "红包已被领完");
        }
        BigDecimal share = bonus.shares.remove(0);
        User user = users.get(mobile);
        bonus.claims.add(map("mobile", mobile, "money", share, "time", System.currentTimeMillis(),
            "im_uid", user == null ? "0" : user.uid, "nick_name", user == null ? mobile : user.name));
        book(mobile, "领红包", share);
        return map("code", 0, "message", "ok", "money", money(share));
    }

    private Object bonusInfo(Map<String, Object> p) {
        Bonus bonus = bonuses.get(str(p, "id"));
        if (bonus == null) {
            return map("code", -1, "message", "红包不存在");
        }
        String mobile = mobile(p, "mobile");
        BigDecimal best = bonus.claims.stream().map(c -> (BigDecimal) c.get("money")).max(BigDecimal::compareTo).orElse(null);
        boolean done = bonus.claims.size() == bonus.num;
        List<Map<String, Object>> robs = new ArrayList<>();
        BigDecimal self = BigDecimal.ZERO;
        for (Map<String, Object> claim : bonus.claims) {
            BigDecimal amount = (BigDecimal) claim.get("money");
            self = mobile.equals(claim.get("mobile")) ? amount : self;
            robs.add(map("im_uid", claim.get("im_uid"), "nick_name", claim.get("nick_name"), "user_headimg", "", "number", money(amount),
                "create_time", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date((long) claim.get("time"))),
                "best", done && bonus.type == 1 && amount.equals(best) ? 1 : 0));
        }
        long last = bonus.claims.isEmpty() ? bonus.created : (long) bonus.claims.get(bonus.claims.size() - 1).get("time");
        User sender = users.get(bonus.sender);
        Map<String, Object> cover = bonus.cover == null ? Collections.emptyMap() : bonus.cover;
        return map("code", bonus.claims.isEmpty() && !bonus.expired ? 2 : 0, "message", "ok", "id", bonus.id, "num", bonus.num,
            "money", bonus.money.doubleValue(), "content", bonus.content, "status", bonus.expired ? 3 : done ? 2 : 1,
            "already_count", bonus.claims.size(), "self_rob", self.doubleValue(), "rob_time", (last - bonus.created) / 60000,
            "rob_list", robs, "bonus_name", sender == null ? bonus.sender : sender.name, "user_headimg", "",
            "cover_image", cover.getOrDefault("cover_image", ""), "background_image", cover.getOrDefault("background_image", ""),
            "mini_image", cover.getOrDefault("mini_image", ""));
    }
}
