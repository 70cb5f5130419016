/*
 * Stand-in for the app's HTTP servers (the app server, the admin "/im" server, the cashback server,
 * the applet server and the agreement service that AppServiceBase and AppService name, with its
 * plain terms and privacy pages). One small JDK HTTP server on a loopback port serves all their
 * paths from state it keeps: users, SMS codes it issued, the ad, the agreement version, the latest
 * app version, customer service, applets and real-name certifications. It and the IM stand-in
 * (ChatManager) stand for one back end: a user who signs in is the IM world's user of that mobile,
 * or becomes one. The app reaches it when the system property "app.server" holds its base URL.
 * Replies use the envelope the client parses: {"code", "message"/"msg", "result" or "data"}.
 */
package stubs.server;

import cn.brimetec.chat.kit.utils.AESUtil;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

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
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Function<Map<String, Object>, Object>> routes = new HashMap<>();
    private volatile String lastSmsCode;
    private volatile Map<String, Object> ad;
    private volatile int agreementVersion = 1;
    private volatile Map<String, Object> latestVersion;
    private HttpServer server;

    public AppServer() {
        routes.put("/wap/packages/help/detail", p -> page("34".equals(str(p, "question_id")) ? "隐私政策" : "用户协议"));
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
        routes.put(MOP + "runtime/favorite/list", p -> store(map("list", favoritesOf(str(p, "userId")))));
        routes.put(MOP + "runtime/favorite/add", p -> setFavorite(p, true));
        routes.put(MOP + "runtime/favorite/remove", p -> setFavorite(p, false));
        // push broadcast sounds and conferences (imav)
        routes.put(CASHBACK + "/checkSoundList", p -> sounds.containsKey(str(p, "key")) ? reply("result", sounds.get(str(p, "key")), 0, "ok") : reply("result", null, 1, "no sound"));
        routes.put(APP + "/conference/get_my_id", p -> reply("result", privateConferenceId, 0, "success"));
        routes.put(APP + "/conference/create", this::createConference);
        routes.put(APP + "/conference/info", this::conferenceInfo);
        routes.put(APP + "/conference/put_info", p -> conference(str(p, "conferenceId"), c -> c.putAll(p)));
        routes.put(APP + "/conference/destroy/", p -> conference(str(p, ID), c -> conferences.remove(str(p, ID))));
        routes.put(APP + "/conference/fav/", p -> conference(str(p, ID), c -> favConferences.add(str(p, ID))));
        routes.put(APP + "/conference/unfav/", p -> conference(str(p, ID), c -> favConferences.remove(str(p, ID))));
        routes.put(APP + "/conference/is_fav/", p -> reply("result", null, favConferences.contains(str(p, ID)) ? 0 : 16, "success"));
        routes.put(APP + "/conference/fav_conferences", p -> reply("result", favConferences.stream().map(conferences::get).collect(java.util.stream.Collectors.toList()), 0, "success"));
        routes.put(APP + "/conference/recording/", p -> conference(str(p, ID), c -> c.put("recording", Boolean.parseBoolean(str(p, "recording")))));
        routes.put(APP + "/conference/focus/", p -> conference(str(p, ID), c -> c.put("focus", str(p, "userId"))));
        routes.put(GROUP + "/queryConferenceSwitchSetting", p -> reply("data", map("recordVisible", conferenceRecordVisible), 0, "success"));
        routes.put(GROUP + "/queryConferenceRecordUrl", p -> conferenceRecords.containsKey(str(p, "conferenceId"))
                ? reply("data", conferenceRecords.get(str(p, "conferenceId")), 0, "success") : reply("data", null, 1, "暂无会议回看"));
        routes.put(GROUP + "/generateAudioOrVideo", this::generateConferenceRecord);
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

        // invite activity, password screens and the app-server provider calls
        routes.put(CASHBACK + "/appConfig", p -> reply("data", map("status", inviteEntryStatus, "entry_image", inviteEntryImage), 1, "ok"));
        routes.put(CASHBACK + "/activityInit", this::activityInit);
        routes.put(CASHBACK + "/checkInviteCode", this::checkInviteCode);
        routes.put(CASHBACK + "/inviteBind", this::inviteBind);
        routes.put(CASHBACK + "/getImInviteList", this::inviteList);
        routes.put(CASHBACK + "/getUserImInfo", this::userImInfo);
        routes.put(CASHBACK + "/getImUid", p -> customerServices.isEmpty() ? reply("data", null, 0, "暂无客服")
                : reply("data", map("im_uid", customerServices.get(0).get("uid")), 1, "ok"));
        routes.put(CASHBACK + "/realNameAuthentication", this::realNameAuthentication);
        routes.put(APP + "/change_pwd", this::changePassword);
        routes.put(APP + "/reset_pwd", this::resetPassword);
        routes.put(APP + "/change_name", this::changeName);
        routes.put(APP + "/fav/list", this::favoriteList);
        routes.put(APP + "/fav/add", this::addFavorite);
        routes.put(GROUP + "/user/queryUserStatusAndBlockInfo", this::userStatus);
        routes.put(GROUP + "/transferGroup", this::transferGroup);
        routes.put(GROUP + "/privacySetting", this::setPrivacy);
        routes.put(GROUP + "/queryPrivacySetting", p -> reply("result", privacyOf(str(p, "uid")), 0, "success"));
        routes.put(GROUP + "/queryQrCodePrivacySetting", p -> reply("result", map("qrCode", privacyOf(str(p, "uid")).get("qrCode")), 0, "success"));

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
        // The app reaches the real servers over the network, but this one listens on the loopback
        // address only. Port 0 lets the system pick a free port, which baseUrl then reports.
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

    /** Query strings of the requests served so far that had one, in order. */
    public List<String> queries() {
        return new ArrayList<>(queries);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        requests.add(path);
        if (exchange.getRequestURI().getRawQuery() != null) {
            queries.add(exchange.getRequestURI().getRawQuery());
        }
        Map<String, Object> params = params(exchange);
        Function<Map<String, Object>, Object> route = routes.get(path);
        if (route == null && path.lastIndexOf('/') > 0) {
            route = routes.get(path.substring(0, path.lastIndexOf('/') + 1));
            params.put(ID, path.substring(path.lastIndexOf('/') + 1));
        }
        if (route == null && path.startsWith(MOP + "runtime/applet/")) {
            params.put("appId", path.substring((MOP + "runtime/applet/").length()));
            route = this::appletInfo;
        }
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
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
            if (result instanceof String) {
                type = "text/html; charset=utf-8";
            }
            body = result instanceof byte[] ? (byte[]) result
                    : (result instanceof String ? (String) result : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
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
        // No text message goes out. The six-digit code is only stored for the mobile and in
        // lastSmsCode, which a caller reads in place of a phone's inbox. The next sendCode for the
        // same mobile replaces it.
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
        // The carrier is never asked to verify the token. Only tokens that addOneKeyToken
        // registered count, and remove makes each one work just once.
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
        UserInfo imUser = ChatManager.Instance().registerUser(user.mobile, user.uid, user.name);
        user.uid = imUser.uid;
        user.name = imUser.displayName;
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
        // Unlike recognising the printed card, the fields come from a QR code drawn in the front
        // photo, and any text that does not split into exactly six fields fails. The back image is
        // only checked to be non-empty, decodable Base64, and nothing compares the two sides.
        String[] id = qrText(str(p, "front")).split("\\|", -1);
        if (id.length != 6 || !isImage(str(p, "back"))) {
            return reply("data", null, 0, "身份证识别失败，请重新拍摄");
        }
        return reply("data", map("name", id[0], "sex", id[1], "ethnicity", id[2], "birthDate", id[3], "address", id[4], "idNumber", id[5], "realStep", 1), 1, "ok");
    }

    private Object certifyId(Map<String, Object> p) {
        User user = byUid(p);
        String name = str(p, "real_name");
        String idCard = str(p, "idcard");
        if (user == null || name.isEmpty() || idCard.length() != 18) {
            return reply("data", null, 0, "身份信息有误");
        }
        // No identity or face check is made. The id only records the uid, name and number given,
        // and the only checks on them are a non-empty name and an 18-character number.
        // realNameResult then accepts it once for that same uid.
        String certifyId = UUID.randomUUID().toString().replace("-", "");
        certifications.put(certifyId, new String[]{user.uid, name, idCard});
        return reply("data", map("certifyId", certifyId), 1, "ok");
    }

    private Object realNameResult(Map<String, Object> p) {
        String[] certification = certifications.remove(str(p, "certifyId"));
        User user = byUid(p);
        // A certifyId that was never issued, was already used, or belongs to another uid fails
        // with code 3. Because remove comes first, the id is also used up when the uid does not
        // match.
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
        // The contents of bizSeq and idCardAuthData are never verified; both only have to be
        // present. The level becomes 3 for a user already at 2 or higher, otherwise 1. For
        // example, a user at 0 becomes 1 and a user at 2 becomes 3.
        user.authLevel = user.authLevel >= 2 ? 3 : 1;
        return reply("data", map("authLevel", user.authLevel), 0, "success");
    }

    private Object sendLogOffSms(Map<String, Object> p) {
        User user = byUid(p);
        if (user == null) {
            return reply("result", null, 2, "用户不存在");
        }
        // As in sendCode, no message is sent. The code is kept under the uid rather than the
        // mobile, so it does not mix with login codes. It also overwrites lastSmsCode.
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
                            "highLights", List.of(map("key", "appName", "value", "<em>" + text + "</em>"))));
                }
            }
        }
        return store(map("list", found));
    }

    private Object appletInfo(Map<String, Object> p) {
        String appId = str(p, "appId");
        synchronized (applets) {
            for (Map<String, Object> applet : applets) {
                if (appId.equals(applet.get("appId"))) {
                    boolean favorite = favoriteApplets.getOrDefault(str(p, "userId"), Collections.emptyList()).contains(appId);
                    return store(map("appTitle", applet.get("name"), "appAvatar", applet.get("logo"),
                            "appDescription", applet.get("organName"), "favorite", favorite,
                            "businessDomains", applet.get("businessDomains")));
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

    /** A plain terms or privacy page. */
    private static String page(String title) {
        // Not the real terms or privacy text: just a heading and one sentence built from the
        // title.
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + "<p>" + title + "的条款说明。</p></body></html>";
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

    // push broadcast sounds and conferences (imav)
    private final Map<String, String> sounds = new ConcurrentHashMap<>();

    /** Names the broadcast sound file that checkSoundList resolves the key to. */
    public void addSound(String key, String fileName) {
        sounds.put(key, fileName);
    }

    private static final String ID = "pathId";
    private final Map<String, Map<String, Object>> conferences = new ConcurrentHashMap<>();
    private final Map<String, String> conferenceRecords = new ConcurrentHashMap<>();
    private final java.util.Set<String> favConferences = ConcurrentHashMap.newKeySet();
    private final String privateConferenceId = String.valueOf(100000 + random.nextInt(900000));
    private volatile boolean conferenceRecordVisible = true;

    /** Adds a conference as /conference/create would; times are in seconds. */
    public Map<String, Object> addConference(String id, String title, String password, String owner, long startTime, long endTime) {
        Map<String, Object> c = map("conferenceId", id, "conferenceTitle", title, "password", password, "pin", "", "owner", owner,
                "startTime", startTime, "endTime", endTime, "audience", false, "advance", false, "recording", false, "focus", "");
        conferences.put(id, c);
        return c;
    }

    public Map<String, Object> conference(String id) {
        return conferences.get(id);
    }

    public void setConferenceRecordVisible(boolean visible) {
        conferenceRecordVisible = visible;
    }

    private Object createConference(Map<String, Object> p) {
        String id = str(p, "conferenceId").isEmpty() ? String.valueOf(100000 + random.nextInt(900000)) : str(p, "conferenceId");
        Map<String, Object> c = addConference(id, str(p, "conferenceTitle"), str(p, "password"), str(p, "owner"), 0, 0);
        c.putAll(p);
        c.put("conferenceId", id);
        return reply("result", id, 0, "success");
    }

    private Object conferenceInfo(Map<String, Object> p) {
        Map<String, Object> c = conferences.get(str(p, "conferenceId"));
        if (c == null) {
            return reply("result", null, 16, "会议不存在");
        }
        String password = String.valueOf(c.get("password") == null ? "" : c.get("password"));
        if (!password.isEmpty() && !password.equals(str(p, "password"))) {
            return reply("result", null, 17, "会议密码错误");
        }
        return reply("result", c, 0, "success");
    }

    /** Applies the change to a known conference; an unknown id fails with code 16. */
    private Object conference(String id, java.util.function.Consumer<Map<String, Object>> change) {
        Map<String, Object> c = conferences.get(id);
        if (c == null) {
            return reply("result", null, 16, "会议不存在");
        }
        change.accept(c);
        return reply("result", null, 0, "success");
    }

    private Object generateConferenceRecord(Map<String, Object> p) {
        Map<String, Object> c = conferences.get(str(p, "roomId"));
        if (c == null || !Boolean.TRUE.equals(c.get("recording"))) {
            return reply("data", null, 1, "会议未开启录制");
        }
        java.time.LocalDate day = java.time.Instant.ofEpochSecond(Long.parseLong(String.valueOf(c.get("startTime")))).atZone(java.time.ZoneOffset.UTC).toLocalDate();
        // No recording is made, stored or served. The address only joins a reserved example host
        // with the UTC day of the start time (in seconds) and the conference id, and
        // queryConferenceRecordUrl returns it afterwards.
        String url = String.format("https://records.example/%d/%d/%d/%s.mp4", day.getYear(), day.getMonthValue(), day.getDayOfMonth(), c.get("conferenceId"));
        conferenceRecords.put((String) c.get("conferenceId"), url);
        return reply("data", url, 0, "success");
    }

    // applet runtime: the business domains an applet's info lists
    public void setBusinessDomains(String appId, String... domains) {
        synchronized (applets) {
            applets.stream().filter(a -> appId.equals(a.get("appId"))).forEach(a -> a.put("businessDomains", java.util.Arrays.asList(domains)));
        }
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

    // invite activity, password screens and the app-server provider calls
    private static final int INVITE_REWARD = 5;
    /**
     * Points at a reserved example host, so nothing is served behind it. Only its text, with the
     * code appended, ends up in the QR image that activityInit returns.
     */
    private static final String INVITE_LINK = "http://app.invite.example/down/#/?invitationCode=";
    private final Map<String, String> inviteCodes = new ConcurrentHashMap<>();
    private final List<String[]> invites = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> favorites = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> groupOwners = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> privacy = new ConcurrentHashMap<>();
    private volatile int inviteEntryStatus = 1;
    private volatile String inviteEntryImage = "";
    private int favoriteIds;

    public void setInviteEntry(int status, String image) {
        inviteEntryStatus = status;
        inviteEntryImage = image;
    }

    /** The user's invite code, made on first use. */
    public String inviteCode(String mobile) {
        return inviteCodes.computeIfAbsent(mobile, m -> Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase());
    }

    /** Records that the invitee joined with the inviter's code; "friend" says whether they are IM friends. */
    public void addInvite(String inviterMobile, String inviteeMobile, boolean friend) {
        invites.add(new String[]{inviterMobile, inviteeMobile,
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()), friend ? "1" : "0"});
    }

    public void setGroupOwner(String groupId, String owner) {
        groupOwners.put(groupId, owner);
    }

    public String groupOwner(String groupId) {
        return groupOwners.get(groupId);
    }

    public List<Map<String, Object>> favorites() {
        return new ArrayList<>(favorites);
    }

    private Object activityInit(Map<String, Object> p) {
        User user = byMobile(p);
        if (user == null) {
            return reply("data", null, 0, "用户不存在");
        }
        String code = inviteCode(user.mobile);
        List<String> notice = new ArrayList<>();
        synchronized (invites) {
            for (int i = invites.size() - 1; i >= 0 && notice.size() < 5; i--) {
                notice.add(masked(invites.get(i)[0]) + " 成功邀请了好友 " + masked(invites.get(i)[1]));
            }
        }
        return reply("data", map("invite_code", code, "qrcode", qrDataUrl(INVITE_LINK + code),
                "rule", "邀请好友注册并完成实名认证，每邀请成功一位可得" + INVITE_REWARD + "元奖励；好友实名认证前为在途。", "notice", notice), 1, "ok");
    }

    private Object checkInviteCode(Map<String, Object> p) {
        String code = str(p, "invite_code");
        return inviteCodes.containsValue(code) ? reply("data", map("invite_code", code), 1, "ok") : reply("data", null, 0, "邀请码不存在");
    }

    private Object inviteBind(Map<String, Object> p) {
        User user = byMobile(p);
        String inviter = inviteCodes.entrySet().stream().filter(e -> e.getValue().equals(str(p, "invite_code")))
                .map(Map.Entry::getKey).findFirst().orElse(null);
        if (user == null || inviter == null) {
            return reply("data", null, 0, "邀请码不存在");
        }
        if (inviter.equals(user.mobile)) {
            return reply("data", null, 0, "不能绑定自己的邀请码");
        }
        synchronized (invites) {
            if (invites.stream().anyMatch(i -> i[1].equals(user.mobile))) {
                return reply("data", null, 0, "您已绑定过邀请人");
            }
        }
        addInvite(inviter, user.mobile, false);
        return reply("data", null, 1, "绑定成功");
    }

    /** Type 0: all invitations, 1: in transit (invitee not yet real-name verified), 2: successful. */
    private Object inviteList(Map<String, Object> p) {
        User user = byMobile(p);
        if (user == null) {
            return reply("data", null, 0, "用户不存在");
        }
        int type = Integer.parseInt(str(p, "type"));
        List<Map<String, Object>> all = new ArrayList<>();
        int count = 0;
        int success = 0;
        synchronized (invites) {
            for (int i = invites.size() - 1; i >= 0; i--) {
                String[] invite = invites.get(i);
                User invitee = users.get(invite[1]);
                if (invite[0].equals(user.mobile)) {
                    boolean done = invitee != null && invitee.authLevel >= 2;
                    count++;
                    success += done ? 1 : 0;
                    if (type == 0 || (type == 2) == done) {
                        all.add(map("status", done ? "成功" : "在途", "invite_time", invite[2], "mobile", invite[1],
                                "im_uid", invitee == null ? "" : invitee.uid, "is_friend", Integer.parseInt(invite[3])));
                    }
                }
            }
        }
        int page = Integer.parseInt(str(p, "page"));
        int limit = Integer.parseInt(str(p, "limit"));
        List<Map<String, Object>> rows = all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit));
        return reply("data", map("invite_all_num", count, "accumulated_income", success * INVITE_REWARD,
                "in_transit_income", (count - success) * INVITE_REWARD,
                "list", map("total", all.size(), "per_page", String.valueOf(limit), "current_page", page, "data", rows)), 1, "ok");
    }

    private Object userImInfo(Map<String, Object> p) {
        User user = byMobile(p);
        return user == null ? reply("data", null, 0, "用户不存在")
                : reply("data", map("userId", user.uid, "displayName", user.name, "mobile", user.mobile, "portrait", ""), 1, "ok");
    }

    private Object realNameAuthentication(Map<String, Object> p) {
        User user = users.get(str(p, "mobile"));
        if (user == null || str(p, "real_name").isEmpty() || str(p, "idcard").length() != 18) {
            return reply("data", null, 0, "身份信息有误");
        }
        user.realName = str(p, "real_name");
        user.idCard = str(p, "idcard");
        // Marks the user as real-name verified with no outside check, given a non-empty name and
        // an 18-character ID number. Unlike certifyId, it finds the user by the plain mobile only,
        // so it never decrypts.
        user.authLevel = Math.max(user.authLevel, 2);
        return reply("data", map("level", user.authLevel), 1, "认证成功");
    }

    private Object changePassword(Map<String, Object> p) {
        User user = byUid(p);
        if (user == null || user.password == null || !user.password.equals(str(p, "oldPassword"))) {
            return reply("result", null, 6, "原密码错误");
        }
        user.password = str(p, "newPassword");
        return reply("result", null, 0, "success");
    }

    private Object resetPassword(Map<String, Object> p) {
        String mobile = str(p, "mobile");
        User user = users.get(mobile);
        if (user == null || !str(p, "resetCode").equals(smsCodes.get(mobile))) {
            return reply("result", null, 6, "验证码错误");
        }
        smsCodes.remove(mobile);
        user.password = str(p, "newPassword");
        return reply("result", null, 0, "success");
    }

    private Object changeName(Map<String, Object> p) {
        User user = byUid(p);
        if (user == null || str(p, "newName").isEmpty()) {
            return reply("result", null, 2, "用户不存在");
        }
        user.name = str(p, "newName");
        return reply("result", null, 0, "success");
    }

    /** Newest first; "id" > 0 continues below that favourite's id. */
    private Object favoriteList(Map<String, Object> p) {
        int from = (int) Double.parseDouble(str(p, "id"));
        int count = (int) Double.parseDouble(str(p, "count"));
        List<Map<String, Object>> items = new ArrayList<>();
        synchronized (favorites) {
            for (int i = favorites.size() - 1; i >= 0; i--) {
                if (from <= 0 || (int) favorites.get(i).get("id") < from) {
                    items.add(favorites.get(i));
                }
            }
        }
        return reply("result", map("hasMore", items.size() > count, "items", items.subList(0, Math.min(count, items.size()))), 0, "success");
    }

    private Object addFavorite(Map<String, Object> p) {
        int id = ++favoriteIds;
        Map<String, Object> item = new LinkedHashMap<>(p);
        item.put("id", id);
        item.put("timestamp", System.currentTimeMillis());
        favorites.add(item);
        routes.put(APP + "/fav/del/" + id, q -> {
            favorites.remove(item);
            routes.remove(APP + "/fav/del/" + id);
            return reply("result", null, 0, "success");
        });
        return reply("result", null, 0, "success");
    }

    private Object userStatus(Map<String, Object> p) {
        User user = byUid(p);
        if (user == null) {
            return reply("result", null, 2, "用户不存在");
        }
        return reply("result", map("status", user.freezeReason == null ? 0 : 1, "freezeReason", user.freezeReason,
                "freezeDays", user.freezeDays), 0, "success");
    }

    private Object transferGroup(Map<String, Object> p) {
        String owner = groupOwners.get(str(p, "targetId"));
        if (owner == null || !owner.equals(str(p, "oldOwnerId")) || str(p, "newOwnerId").isEmpty()) {
            return reply("result", null, 3, "您不是群主");
        }
        groupOwners.put(str(p, "targetId"), str(p, "newOwnerId"));
        return reply("result", null, 0, "success");
    }

    private Object setPrivacy(Map<String, Object> p) {
        privacy.put(str(p, "uid"), map("groupChat", Integer.parseInt(str(p, "groupChat")), "qrCode", Integer.parseInt(str(p, "qrCode")),
                "callingCard", Integer.parseInt(str(p, "callingCard"))));
        return reply("result", null, 0, "success");
    }

    /** Everyone may add the user by group chat, QR code and card until the user says otherwise. */
    private Map<String, Object> privacyOf(String uid) {
        return privacy.getOrDefault(uid, map("groupChat", 1, "qrCode", 1, "callingCard", 1));
    }

    private static String masked(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** A PNG of the QR code of the text, as a data URL that image loaders read. */
    private static String qrDataUrl(String text) {
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(qrPng(text));
    }

    /** The text of the QR code in a Base64 image ("" when it holds none): on a card, "name|sex|ethnicity|birthDate|address|idNumber". */
    private static String qrText(String base64) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(base64)));
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return "";
        }
    }

    /** A PNG image of the QR code of the text. */
    public static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text,
                    com.google.zxing.BarcodeFormat.QR_CODE, 240, 240, Map.of(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
        // The pack's zip and cover are served by this same server from images made on request,
        // rather than from stored files.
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
        // Every cover and sticker is a generated one-colour 16×16 square with no real artwork. Its
        // colour depends only on the seed, so the same pack and sticker always get the same
        // colour.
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
        // Packets never run out of time on their own here. A packet ends only when a caller names
        // it, and an unknown id throws. Whatever shares remain go back to the sender's in-memory
        // wallet.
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
        // No payment takes place: money only moves between the in-memory wallets that setGold
        // fills, and a wallet never set counts as zero. longValueExact throws on amounts finer
        // than a cent, which serve answers with status 500.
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
