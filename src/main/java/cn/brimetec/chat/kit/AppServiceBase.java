/*
 * A singleton client for several app backends, covering account privacy, friend requests,
 * subscriptions, teen mode, emoji, face-to-face groups, cashback bonuses, favorites and
 * conferences. Each method joins one of the static base addresses to an endpoint path and fills a
 * parameter map, or passes a bean. It hands the request to OKHttpHelper together with a callback.
 * Most methods give the caller the raw response string, while the AppServiceProvider overrides
 * parse the JSON or a StatusResult and report through their own callback types. The only shared
 * state is the public static address strings, which the methods read at call time. Many methods
 * also read the current user id from ChatManager when they run, so they depend on an active chat
 * session.
 */
package cn.brimetec.chat.kit;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.brimetec.chat.kit.favorite.FavoriteItem;
import cn.brimetec.chat.kit.net.BooleanCallback;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.utils.AESUtil;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.brimetec.chat.kit.viewmodel.bean.Upload;
import cn.brimetec.chat.kit.voip.conference.model.ConferenceInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;
import cn.wildfirechat.remote.GeneralCallback2;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppServiceBase implements AppServiceProvider {
    /**
     * Eagerly built when the class initializes, so every caller of Instance() gets this same
     * object and no lazy-initialization race can occur.
     */
    private static final AppServiceBase Instance = new AppServiceBase();
    /**
     * Base for the favorites, conference and rename endpoints, and the address that validateConfig
     * checks. It is public, static and not final, so it can be reassigned before use, and methods
     * pick up the new value because they concatenate it on every call.
     */
    public static String APP_SERVER_ADDRESS = "http://im.chat-service.example:8888";
    public static String APP_YOUMEIREN_SERVER_ADDRESS = "https://skc.chat-service.example";
    /**
     * Base for most of the account, privacy, friend-request, group, address-book and teen-mode
     * endpoints below.
     */
    public static String APP_SERVER_GROUP = "http://admin.chat-service.example:8080/im";

    /**
     * Concatenated only once, during class initialization. Assigning a new
     * APP_YOUMEIREN_SERVER_ADDRESS later does not change this value, so both fields must be set if
     * the cashback host moves.
     */
    public static String APP_SERVER_ADDRESS_ = APP_YOUMEIREN_SERVER_ADDRESS+"/wapapi/addons/cashback/cashback";
    /**
     * Base used only by the two subscription push-permission calls.
     */
    public static String APP_MP_CYROVIA_SERVER_ADDRESS = "http://mp.chat-service.example:6180";

    public static String APP_APPLET_ADDRESS = "https://xcx.chat-service.example";       //小程序相关


    /**
     * Static accessor for the eagerly created singleton held in Instance.
     */
    public static AppServiceBase Instance() {
        return Instance;
    }

    //获取协议的版本号
    public void getAgreementVersion(SimpleCallback<String> callback) {
        // An absolute URL rather than one built from a base field, so reassigning APP_SERVER_GROUP
        // does not redirect this call.
        String url = "http://admin.chat-service.example:8080/api/agreement/queryVersion";
        Map<String, Object> params = new HashMap<>();
        // Sends an empty map; the server decides the version from the endpoint alone.
        OKHttpHelper.post(url, params, true, false, callback);
    }
    //实名认证
    public void nationalAuth(String bizSeq, String idCardAuthData, SimpleCallback<String> callback) {
        String url = APP_SERVER_GROUP + "/unifiedAuth";
        Map<String, Object> params = new HashMap<>();
        // The caller's uid is taken from ChatManager at call time rather than passed in, so this
        // call should only be made after login.
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("bizSeq", bizSeq);
        params.put("idCardAuthData", idCardAuthData);
        OKHttpHelper.post(url, params, true, false, callback);
    }
    //获取客服信息
    public void getCustomerService(SimpleCallback<String> callback) {
        String url = APP_SERVER_GROUP + "/queryCustomerServiceList";
        Map<String, Object> params = new HashMap<>();
        OKHttpHelper.post(url, params, true, false, callback);
    }
    //获取订阅号推送白名单状态列表
    public void getChannelPermission(String appId, int page, int pageSize, SimpleCallback<String> callback) {
        String url = APP_MP_CYROVIA_SERVER_ADDRESS + "/api/queryTemplateSendPermission";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("appId", appId);
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    //更新订阅号推送白名单状态
    public void updateChannelStatus(String appId, String templateId, boolean open, SimpleCallback<String> callback) {
        String url = APP_MP_CYROVIA_SERVER_ADDRESS + "/api/updateTemplateSendPermission";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("appId", appId);
        params.put("templateId", templateId);
        // The boolean flag is sent as is under templateSendPermission, switching one template's
        // push permission on or off for the current user.
        params.put("templateSendPermission", open);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void getConferenceRecord(String conferenceId, SimpleCallback<String> callback){
        String url = APP_SERVER_GROUP + "/queryConferenceRecordUrl";
        Map<String, Object> params = new HashMap<>();
        params.put("conferenceId", conferenceId);
        // Uses formDataPost rather than post, as the friend-request calls and
        // createConferenceRecord also do.
        OKHttpHelper.formDataPost(url, params, true, false, callback);
    }

    public void createConferenceRecord(String conferenceId, SimpleCallback<String> callback){
        String url = APP_SERVER_GROUP + "/generateAudioOrVideo";
        Map<String, Object> params = new HashMap<>();
        // The same conference id is sent under the key roomId here, but under conferenceId in
        // getConferenceRecord.
        params.put("roomId", conferenceId);
        OKHttpHelper.formDataPost(url, params, true, false, callback);
    }

    public void getConferenceVisible(SimpleCallback<String> callback){
        String url = APP_SERVER_GROUP + "/queryConferenceSwitchSetting";
        Map<String, Object> params = new HashMap<>();
        // Uses the three-argument post overload with no extra flags, like the subscription and
        // moment calls below.
        OKHttpHelper.post(url, params, callback);
    }

    public void synchronizeMoments(long momentId, SimpleCallback<String> callback) {
        String url = APP_SERVER_GROUP + "/synchronizeMomentsWithSubscriptionAccounts";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ChatManager.Instance().getUserId());
        // momentId is a long and is put into the map boxed, without conversion to a string.
        params.put("momentId", momentId);
        OKHttpHelper.post(url, params, callback);
    }

    public void getSubscribeList(SimpleCallback<String> callback) {
        String url = APP_SERVER_GROUP + "/querySubscriptionList";
        Map<String, Object> params = new HashMap<>();
        params.put("uid",ChatManager.Instance().getUserId());
        OKHttpHelper.post(url, params, callback);
    }

    /**
     * The uid argument names the account being subscribed to, while the subscriber is always the
     * logged-in user from ChatManager.
     */
    public void subscriptionAccount(String uid, SimpleCallback<String> callback) {
        String url = APP_SERVER_GROUP + "/subscriptionAccount";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("subscriptionUid",uid);
        OKHttpHelper.post(url, params, callback);
    }

    public void cancelSubscription(String uid, SimpleCallback<String> callback) {
        String url = APP_SERVER_GROUP + "/cancelSubscription";
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("subscriptionUid",uid);
        OKHttpHelper.post(url, params, callback);
    }

    /**
     * GET calls take a Map<String, String>, so every query value must already be a string.
     */
    public void isShowUserQRCode(SimpleCallback<String> callback){
        Map<String, String> para = new HashMap<>();
        String url = APP_SERVER_GROUP + "/queryQrCodePrivacySetting";
        para.put("uid", ChatManager.Instance().getUserId());
        OKHttpHelper.get(url, para, callback);
    }

    /**
     * The three ints are mapped to the server's keys groupChat, qrCode and callingCard, in that
     * order, so swapping arguments silently changes the wrong setting.
     */
    public void changeAddMeWay(int group, int way, int callingCard, SimpleCallback<String> callback){
        Map<String, Object> params = new HashMap<>();
        String url = APP_SERVER_GROUP + "/privacySetting";
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("groupChat", group);
        params.put("qrCode", way);
        params.put("callingCard", callingCard);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void getAddMeWay(SimpleCallback<String> callback){
        Map<String, String> params = new HashMap<>();
        String url = APP_SERVER_GROUP + "/queryPrivacySetting";
        params.put("uid", ChatManager.Instance().getUserId());
        OKHttpHelper.get(url, params, callback);
    }

    /**
     * Paged friend-request list for the current user, sent as form data.
     */
    public void getRequestList(int pageNum, int pageSize, SimpleCallback<String> callback){
        Map<String, Object> params = new HashMap<>();
        String url = APP_SERVER_GROUP + "/queryAddFriendList";
        params.put("uid",ChatManager.Instance().getUserId());
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        OKHttpHelper.formDataPost(url, params, true, false, callback);
    }

    /**
     * Removes the request from the given friendUid for the current user; cleanRequest below clears
     * all of them for that user.
     */
    public void deleteRequest(String uid, SimpleCallback<String> callback){
        Map<String, Object> params = new HashMap<>();
        String url = APP_SERVER_GROUP + "/deleteFriendRequest";
        params.put("uid",ChatManager.Instance().getUserId());
        params.put("friendUid", uid);
        OKHttpHelper.formDataPost(url, params, true, false, callback);
    }

    public void cleanRequest(SimpleCallback<String> callback){
        Map<String, Object> params = new HashMap<>();
        String url = APP_SERVER_GROUP + "/clearFriendRequest";
        params.put("uid",ChatManager.Instance().getUserId());
        OKHttpHelper.formDataPost(url, params, true, false, callback);
    }

    /**
     * Looks up one request from friendUid to the current user.
     */
    public void getRequestDetail(String uid, SimpleCallback<String> callback){
        Map<String, Object> params = new HashMap<>();
        String url = APP_SERVER_GROUP + "/queryAddFriendDetail";
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("friendUid", uid);
        OKHttpHelper.formDataPost(url, params, true, false, callback);
    }

    /**
     * The current user is always the sender (sendUid) and targetId is the receiver (acceptUid).
     */
    public void replayRequestMessage(String targetId, String message, SimpleCallback<String> callback){
        Map<String, Object> params = new HashMap<>();
        String url = APP_SERVER_GROUP + "/replayMessage";
        params.put("sendUid", ChatManager.Instance().getUserId());
        params.put("acceptUid", targetId);
        params.put("message", message);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Goes to the cashback base, not the group base, despite not being a cashback operation.
     */
    public void checkSoundList(String key, SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/checkSoundList";
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * m_uid is passed through unchanged under the same key.
     */
    public void recommendXcx(String m_uid,SimpleCallback<String> callback){
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/xcx/recommendXcx";
        params.put("m_uid",m_uid);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * An empty query map is still required by the get overload.
     */
    public void findXcx(SimpleCallback<String> callback){
        HashMap<String, String> paramsMap = new HashMap<>();
        OKHttpHelper.get(APP_YOUMEIREN_SERVER_ADDRESS+"/xcx/findXcx", paramsMap, callback);
    }

    /**
     * The password argument is sent under the key code, together with the caller's coordinates as
     * doubles, so the server can match nearby users entering the same code.
     */
    public void faceToFaceGroup(String uid, String password, double lon, double lat, SimpleCallback<String> callback){
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/facegroup/getGroup";
        params.put("uid",uid);
        params.put("code",password);
        params.put("lon",lon);
        params.put("lat",lat);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void getF2FGroupMember(String group_id,SimpleCallback<String> callback){
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/facegroup/getGroupItem";
        params.put("group_id",group_id);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void joinF2FGroup(String uid, String group_id,SimpleCallback<String> callback){
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/facegroup/joinGroup";
        params.put("uid",uid);
        params.put("group_id",group_id);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * The owner argument is sent under uid, the same key that joinF2FGroup and
     * deleteF2FGroupMember use for a plain member.
     */
    public void deleteF2FGroup(String owner, String group_id, SimpleCallback<String> callback){
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/facegroup/delGroup";
        params.put("uid",owner);
        params.put("group_id",group_id);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void deleteF2FGroupMember(String uid, String group_id, SimpleCallback<String> callback){
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/facegroup/delGroupItem";
        params.put("uid",uid);
        params.put("group_id",group_id);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Takes the uid explicitly instead of reading it from ChatManager, so it can be asked about
     * any user.
     */
    public void getGroupFreezeInfo(String uid, String groupId, SimpleCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        String url = APP_SERVER_GROUP + "/queryGroupInfo";
        params.put("uid", uid);
        params.put("groupId", groupId);
        OKHttpHelper.get(url, params, callback);
    }

    public void checkUserCanAddGroup(List<String> userIds, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        String url = APP_SERVER_GROUP + "/group/checkAddGroupStatus";
        // The list object itself is placed in the map; how it is serialized is up to
        // OKHttpHelper.post.
        params.put("uidList", userIds);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void addGroupMember(String uid, String groupId, List<String> userIds , SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        String url = APP_SERVER_GROUP + "/group/addUser";
        // The operator is the first argument, and the users to add go out as a list under userIds.
        params.put("operatorId", uid);
        params.put("groupId", groupId);
        params.put("userIds", userIds);
        OKHttpHelper.post(url, params, true, false, callback);
    }


    /**
     * Queries status and block information for any uid through a GET request.
     */
    public void getUserFreezeInfo(String uid, SimpleCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        String url = APP_SERVER_GROUP + "/user/queryUserStatusAndBlockInfo";
        params.put("uid", uid);
        OKHttpHelper.get(url, params, callback);
    }

    public void getMyEmojis(int page, String uid, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/emoji/getMyEmojis";
        params.put("page",page);
        // Page size is fixed at 20 here and in moreEmojisRecommend, whereas getEmojisList sends no
        // limit and leaves the size to the server.
        params.put("limit",20);
        params.put("uid",uid);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void getEmojiDetail(int id, String uid, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/emoji/getEmojiDetail";
        // The int id is sent under emo_id, the key userUpdateEmojiStatus also uses.
        params.put("emo_id",id);
        params.put("uid",uid);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * type is forwarded unchanged; its values are defined by the server.
     */
    public void likeEmojiAuthor(String uid, String mUid, int type, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/emoji/likeEmojiAuthor";
        params.put("uid",uid);
        params.put("m_uid",mUid);
        params.put("type",type);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void sortEmojis(String uid, String emoIds, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/emoji/myEmojisSort";
        params.put("uid",uid);
        // emoIds is an already joined string sent under sorts, so the caller is responsible for
        // its order and separator.
        params.put("sorts",emoIds);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void moreEmojisRecommend (int page, String uid, String name, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/emoji/moreEmojisRecommend";
        params.put("page",page);
        params.put("limit",20);
        params.put("uid",uid);
        // name is sent even when null or empty; no filtering is done here.
        params.put("name",name);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Changes one emoji's status for a user; type selects the change and is passed through as is.
     */
    public void userUpdateEmojiStatus(String uid, int emoId, int type, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/emoji/userUpdateEmojiStatus";
        params.put("uid",uid);
        params.put("emo_id",emoId);
        params.put("type",type);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void getEmojisList(int page, String uid, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        String url = APP_YOUMEIREN_SERVER_ADDRESS + "/emoji/getEmojisList";
        params.put("page",page);
        params.put("uid",uid);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Posts the Upload bean itself instead of a map, with both flags false, the only call here
     * that passes false for the first flag.
     */
    public void uploadAddressBook (Upload bean, SimpleCallback<String> callback) {
        String url = APP_SERVER_GROUP + "/uploadAddressBook";
        OKHttpHelper.post(url, bean, false, false, callback);
    }

    public void queryAddressBook(String uid, SimpleCallback<String> callback){
        String url = APP_SERVER_GROUP + "/queryAddressBook";
        Map<String, Object> params = new HashMap<>();
        params.put("uid",uid);
        OKHttpHelper.post(url, params, true, false, callback);
    }
    //青少年模式开启监护人信息
    public void teenFillInGuardianInformation(String uid, String realName, String idCard,int type, SimpleCallback<String> callback){
        String url = APP_SERVER_GROUP + "/teenFillInGuardianInformation";
        Map<String, Object> params = new HashMap<>();
        params.put("uid",uid);
        params.put("realName",realName);
        params.put("idCard",idCard);
        params.put("type",type);
        OKHttpHelper.post(url, params, true, false, callback);
    }
    //青少年模式设置密码
    public void updateTeenPassWord(String uid, String teenPassWord, SimpleCallback<String> callback){
        String url = APP_SERVER_GROUP + "/updateTeenPassWord";
        Map<String, Object> params = new HashMap<>();
        params.put("uid",uid);
        // The key is teenPassword with a lowercase w, even though the method and endpoint are
        // spelled with PassWord.
        params.put("teenPassword",teenPassWord);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    //校验密码信息
    public void verifyTeenPassWord(String uid, String teenPassWord, SimpleCallback<String> callback){
        String url = APP_SERVER_GROUP + "/verifyTeenPassWord";
        // A Map<String, String> posted through the three-argument overload, unlike
        // updateTeenPassWord, which uses a typed object map with flags.
        Map<String, String> params = new HashMap<>();
        params.put("uid",uid);
        params.put("teenPassword",teenPassWord);
        OKHttpHelper.post(url, params, callback);
    }
    //查询当前用户的青少年模式状态
    public void queryUserTeenStatus(String uid, SimpleCallback<String> callback){
        String url = APP_SERVER_GROUP + "/queryUserTeenStatus";
        Map<String, String> params = new HashMap<>();
        params.put("uid",uid);
        // Reads the teen-mode status through GET; updateUserTeenStatus below writes it through
        // POST.
        OKHttpHelper.get(url, params, callback);
    }
    //切换模式
    public void updateUserTeenStatus(String uid, int status, SimpleCallback<String> callback){
        String url = APP_SERVER_GROUP + "/updateUserTeenStatus";
        Map<String, Object> params = new HashMap<>();
        params.put("uid",uid);
        params.put("status",status);
        OKHttpHelper.post(url, params, true, false, callback);
    }
    //适龄化管理设置
    public void updateTeenPermissionSetting(String uid, int redPackage, int official, int minProgram, SimpleCallback<String> callback){
        String url = APP_SERVER_GROUP + "/updateTeenPermissionSetting";
        Map<String, Object> params = new HashMap<>();
        params.put("uid",uid);
        params.put("teenRedPackage",redPackage);
        params.put("teenOfficialAccounts",official);
        params.put("teenSmallApp",minProgram);
        OKHttpHelper.post(url, params, true, false, callback);
    }
    //查询监护人信息接口
    public void queryUserGuardianByUid(String uid, SimpleCallback<String> callback){
        String url = APP_SERVER_GROUP + "/queryUserGuardianByUid";
        Map<String, String> params = new HashMap<>();
        params.put("uid",uid);
        OKHttpHelper.get(url, params, callback);
    }

    public void checkVersion(Context context, SimpleCallback<String> callback) {
        String url = APP_SERVER_ADDRESS_ + "/checkVersion";
        Map<String, Object> params = new HashMap<>();
        AppUtils appUtils = new AppUtils();
        // The installed version code is read through a new AppUtils instance on each call, and the
        // type is the int 1.
        params.put("version", appUtils.getAppVersionCode(context));
        params.put("type", 1);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void setTransferManager(String groupId, String groupOwner, String uid, SimpleCallback<String> callback) {
        String url = APP_SERVER_GROUP + "/transferGroup";
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", groupId);
        // groupOwner is the new owner and uid is the current one, so the argument order matters.
        params.put("newOwnerId", groupOwner);
        params.put("oldOwnerId", uid);
        // The only call that passes true for the second flag; every other call here passes false
        // or uses an overload without flags.
        OKHttpHelper.post(url, params, true, true, callback);
    }

    public void getCashbackBonusRecords(String mobile, int page, String size, SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/getCashbackBonusRecords";
        Map<String, Object> params = new HashMap<>();
        // encrypt set to 1 accompanies a mobile number passed through AESUtil.encrypt. The same
        // pair appears in the invite, member, activity and bonus calls.
        params.put("encrypt", 1);
        params.put("mobile", AESUtil.encrypt(mobile));
        params.put("page_index", page);
        // The page index is an int, but the page size is taken and sent as a String.
        params.put("page_size", size);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Sends only the code, with no user identity, so it checks the code itself rather than binding
     * it.
     */
    public void checkInviteCode(String code,  SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/checkInviteCode";
        Map<String, Object> params = new HashMap<>();
        params.put("invite_code", code);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Binds an invite code to an IM uid and to the encrypted mobile number.
     */
    public void inviteBind(String code, String imuid, String mobile, SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/inviteBind";
        Map<String, Object> params = new HashMap<>();
        params.put("invite_code", code);
        params.put("imuid", imuid);
        params.put("encrypt", 1);
        params.put("mobile", AESUtil.encrypt(mobile));
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Takes no parameters; the response carries the server-side app configuration.
     */
    public void appConfig(SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/appConfig";
        Map<String, Object> params = new HashMap<>();
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Pages the invite list with page and limit; type selects which list the server returns.
     */
    public void getImInviteList(int type, int page, int limit, String mobile, SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/getImInviteList";
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("encrypt", 1);
        params.put("mobile", AESUtil.encrypt(mobile));
        params.put("page", page);
        params.put("limit", limit);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void getUserImInfo(String mobile, SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/getUserImInfo";
        Map<String, Object> params = new HashMap<>();
        params.put("encrypt", 1);
        params.put("mobile", AESUtil.encrypt(mobile));
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void activityInit(String mobile, SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/activityInit";
        Map<String, Object> params = new HashMap<>();
        params.put("encrypt", 1);
        params.put("mobile", AESUtil.encrypt(mobile));
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Sends encrypt set to 1 with the mobile argument exactly as the caller supplies it.
     */
    public void checkRealName(String mobile, SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/checkRealName";
        Map<String, Object> params = new HashMap<>();
        params.put("encrypt", 1);
        params.put("mobile", mobile);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Sends no encrypt flag and passes all three identity values unchanged.
     */
    public void realNameAuthentication(String mobile, String name, String idcard, SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/realNameAuthentication";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("real_name", name);
        params.put("idcard", idcard);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Posts an empty map to fetch the opening-ad configuration.
     */
    public void getAd(SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/getOpenAdConfig";
        Map<String, Object> params = new HashMap<>();
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void getMemberInfo(String mobile, SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/getMemberInfo";
        Map<String, Object> params = new HashMap<>();
        params.put("encrypt", 1);
        params.put("mobile", AESUtil.encrypt(mobile));
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void getMemberIm(String mobile, SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/getMemberIm";
        Map<String, Object> params = new HashMap<>();
        params.put("encrypt", 1);
        params.put("mobile", AESUtil.encrypt(mobile));
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public void getImUid(SimpleCallback<String> callback){
        String url = APP_SERVER_ADDRESS_ + "/getImUid";
        Map<String, Object> params = new HashMap<>();
        // The type is sent as the string "1", whereas checkVersion sends the int 1.
        params.put("type", "1");
        OKHttpHelper.post(url, params, true, false, callback);
    }


    /**
     * The generic T lets each caller choose the type that OKHttpHelper parses the response into,
     * inferred from the callback's declared type.
     */
    public <T> void sendCashbackBonus(String mobile, String num, String money, String password,
                                      String to_mobile, String type, int cover_id, SimpleCallback<T> callback) {
        String url = APP_SERVER_ADDRESS_ + "/sendCashbackBonus";
        Map<String, Object> params = new HashMap<>();
        params.put("encrypt", 1);
        params.put("mobile", AESUtil.encrypt(mobile));
        params.put("num", num);
        params.put("money", money);
        // The password argument is sent under the key content.
        params.put("content", password);
        // The recipient's mobile is encrypted like the sender's, and cover_id goes out under
        // cover, chosen from the list that getBonusCoverList returns.
        params.put("to_mobile", AESUtil.encrypt(to_mobile));
        params.put("type", type);
        params.put("cover", cover_id);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    public <T> void getBonusCoverList(SimpleCallback<T> callback){
        String url = APP_SERVER_ADDRESS_ + "/getBonusCoverList";
        Map<String, Object> params = new HashMap<>();
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Claims the bonus red_id, sent under id, for the encrypted mobile.
     */
    public <T> void getCashbackBonus(String mobile, String red_id, SimpleCallback<T> callback){
        String url = APP_SERVER_ADDRESS_ + "/getCashbackBonus";
        Map<String, Object> params = new HashMap<>();
        params.put("encrypt", 1);
        params.put("mobile", AESUtil.encrypt(mobile));
        params.put("id", red_id);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    /**
     * Same parameters as getCashbackBonus but queries the details instead of claiming.
     */
    public <T> void getCashbackBonusInfo(String mobile, String red_id, SimpleCallback<T> callback){
        String url = APP_SERVER_ADDRESS_ + "/getCashbackBonusInfo";
        Map<String, Object> params = new HashMap<>();
        params.put("encrypt", 1);
        params.put("mobile", AESUtil.encrypt(mobile));
        params.put("id", red_id);
        OKHttpHelper.post(url, params, true, false, callback);
    }

    @Override
    public void getFavoriteItems(int fromIndex, int count, GetFavoriteItemCallback callback) {
        // A null callback makes this a silent no-op: no request is sent, because nobody could
        // receive the result.
        if (callback == null) {
            return;
        }
        String url = APP_SERVER_ADDRESS + "/fav/list";
        Map<String, Object> params = new HashMap<>();
        // fromIndex is sent under id, acting as a cursor for the server; count is the page size.
        params.put("id", fromIndex);
        params.put("count", count);
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    // Expects a body of the form {result:{hasMore, items:[...]}}. A missing key or
                    // a wrong type throws JSONException and is reported as onUiFailure(-1,
                    // message).
                    JSONObject result = new JSONObject(s).getJSONObject("result");
                    boolean hasMore = result.getBoolean("hasMore");
                    JSONArray items = result.getJSONArray("items");
                    List<FavoriteItem> favoriteItems = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject itemJsonObj = items.getJSONObject(i);
                        // Each item's conversation is rebuilt from convType, convTarget and
                        // convLine, the same three fields that addFavoriteItem sends.
                        Conversation conversation = new Conversation(Conversation.ConversationType.type(itemJsonObj.getInt("convType")), itemJsonObj.getString("convTarget"), itemJsonObj.getInt("convLine"));
                        // Only messageUid uses optLong, which yields 0 when absent. Every other
                        // field uses a get accessor, so one item missing, for example, thumbUrl
                        // fails the entire page.
                        FavoriteItem favoriteItem = new FavoriteItem(itemJsonObj.getInt("id")
                            , itemJsonObj.optLong("messageUid")
                            , itemJsonObj.getInt("type")
                            , itemJsonObj.getLong("timestamp")
                            , conversation
                            , itemJsonObj.getString("origin")
                            , itemJsonObj.getString("sender")
                            , itemJsonObj.getString("title")
                            , itemJsonObj.getString("url")
                            , itemJsonObj.getString("thumbUrl")
                            , itemJsonObj.getString("data"));
                        favoriteItems.add(favoriteItem);
                    }
                    // Reached only after every item has parsed, so the caller gets either the
                    // whole page or a failure, never a partial list.
                    callback.onUiSuccess(favoriteItems, hasMore);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onUiFailure(-1, e.getMessage());
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Transport and server failures are passed through with their original code and
                // message.
                callback.onUiFailure(code, msg);
            }
        });
    }

    @Override
    public void addFavoriteItem(FavoriteItem favoriteItem, SimpleCallback<Void> callback) {
        String url = APP_SERVER_ADDRESS + "/fav/add";
        Map<String, Object> params = new HashMap<>();
        // Sends the same fields that getFavoriteItems reads back, except id and timestamp, which
        // the server assigns.
        params.put("messageUid", favoriteItem.getMessageUid());
        params.put("type", favoriteItem.getFavType());
        params.put("convType", favoriteItem.getConversation().type.getValue());
        params.put("convTarget", favoriteItem.getConversation().target);
        params.put("convLine", favoriteItem.getConversation().line);
        params.put("origin", favoriteItem.getOrigin());
        params.put("sender", favoriteItem.getSender());
        params.put("title", favoriteItem.getTitle());
        params.put("url", favoriteItem.getUrl());
        params.put("thumbUrl", favoriteItem.getThumbUrl());
        params.put("data", favoriteItem.getData());

        OKHttpHelper.post(url, params, callback);
    }

    @Override
    public void removeFavoriteItem(int favoriteId, SimpleCallback<Void> callback) {
        // The favorite id travels in the path, so the body map is null.
        String url = APP_SERVER_ADDRESS + "/fav/del/" + favoriteId;
        Map<String, Object> params = null;
        OKHttpHelper.post(url, params, callback);
    }

    public static void validateConfig(Context context) {
        // Rejects the configuration when IM_SERVER_HOST is empty, starts with a scheme, contains a
        // port colon or equals the loopback address. It also rejects an empty APP_SERVER_ADDRESS,
        // one without an http prefix or one pointing at loopback. Finally it rejects any case
        // where exactly one of the two mentions the same public domain, so that domain is accepted
        // only in both or in neither.
        if (TextUtils.isEmpty(Config.IM_SERVER_HOST)
            || Config.IM_SERVER_HOST.startsWith("http")
            || Config.IM_SERVER_HOST.contains(":")
            || TextUtils.isEmpty(APP_SERVER_ADDRESS)
            || (!APP_SERVER_ADDRESS.startsWith("http") && !APP_SERVER_ADDRESS.startsWith("https"))
            || Config.IM_SERVER_HOST.equals("127.0.0.1")
            || APP_SERVER_ADDRESS.contains("127.0.0.1")
            || (!Config.IM_SERVER_HOST.contains("wildfirechat.net") && APP_SERVER_ADDRESS.contains("wildfirechat.net"))
            || (Config.IM_SERVER_HOST.contains("wildfirechat.net") && !APP_SERVER_ADDRESS.contains("wildfirechat.net"))
        ) {
            // Warns with a toast first, then throws from a runnable posted five seconds later.
            // That exception is raised inside the Handler's message loop and ends the app after
            // the user has seen the message.
            ToastUtils.showShort("配置错误，请检查配置，应用即将关闭...");
            // new Handler() binds to the calling thread's Looper, so validateConfig must be called
            // on a thread that has one, such as the main thread.
            new Handler().postDelayed(() -> {
                throw new IllegalArgumentException("config error\n 参数配置错误\n请仔细阅读配置相关注释，并检查配置!\n");
            }, 5000);
        }

        // Every ICE server entry must have a first element starting with turn. Each bad entry
        // schedules its own delayed crash, so two bad entries post two throws.
        if (Config.ICE_SERVERS != null) {
            for (String[] i : Config.ICE_SERVERS) {
                if (!i[0].startsWith("turn")) {
                    ToastUtils.showShort("Turn配置错误，请检查配置，应用即将关闭...");
                    new Handler().postDelayed(() -> {
                        throw new IllegalArgumentException("config error\n 参数配置错误\n请仔细阅读配置相关注释，并检查配置!\n");
                    }, 5000);
                }
            }
        }
    }

    @Override
    public void showPCLoginActivity(String userId, String token, int outputType) {
    }

    @Override
    public void getMyPrivateConferenceId(GeneralCallback2 callback) {
        if (callback == null) {
            return;
        }
        // null is passed as the body because the server identifies the user by the session.
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/conference/get_my_id", null, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt with a default of -1 makes a missing code count as failure, and only
                    // code 0 delivers the result string as the conference id.
                    int code = jsonObject.optInt("code", -1);
                    if(code == 0){
                        String conferenceId = jsonObject.getString("result");
                        callback.onSuccess(conferenceId);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached both for a non-zero code and for a JSON parse error, so callers see -1
                // in either case and cannot tell them apart.
                callback.onFail(-1);
            }

            @Override
            public void onUiFailure(int i, String s) {
                callback.onFail(i);
            }
        });
    }

    @Override
    public void createConference(ConferenceInfo conferenceInfo, GeneralCallback2 callback) {
        // Posts the ConferenceInfo bean directly as the body. The callback is not null-checked
        // here, so callers must supply one.
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/conference/create", conferenceInfo, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code", -1);
                    // Same response handling as getMyPrivateConferenceId: code 0 yields the new
                    // conference id from result, anything else yields onFail(-1).
                    if(code == 0){
                        String conferenceId = jsonObject.getString("result");
                        callback.onSuccess(conferenceId);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onFail(-1);
            }

            @Override
            public void onUiFailure(int i, String s) {
                callback.onFail(i);
            }
        });
    }

    @Override
    public void queryConferenceInfo(String conferenceId, String password, QueryConferenceInfoCallback callback) {
        if (callback == null) {
            return;
        }
        String url = APP_SERVER_ADDRESS + "/conference/info";
        Map<String, Object> params = new HashMap<>();
        params.put("conferenceId", conferenceId);
        // The password key is added only when non-empty, so an unprotected conference is queried
        // without it.
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        // The generic type makes OKHttpHelper parse the response straight into ConferenceInfo, so
        // no JSON handling is done here.
        OKHttpHelper.post(url, params, new SimpleCallback<ConferenceInfo>() {
            @Override
            public void onUiSuccess(ConferenceInfo conferenceInfo) {
                callback.onSuccess(conferenceInfo);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    @Override
    public void destroyConference(String conferenceId, GeneralCallback callback) {
        // The conference id is a path segment and the body is null. There is no null check on the
        // callback.
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/conference/destroy/" + conferenceId, null, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                // Success depends on the StatusResult rather than on transport alone, and a
                // server-side refusal forwards the server's own code.
                if(statusResult.isSuccess()){
                    callback.onSuccess();
                } else {
                    callback.onFail(statusResult.getCode());
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                callback.onFail(i);
            }
        });
    }

    @Override
    public void favConference(String conferenceId, GeneralCallback callback) {
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/conference/fav/" + conferenceId, null, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                // The callback is optional here and in the following conference calls, so a null
                // one simply drops the result.
                if(callback != null) {
                    if (statusResult.isSuccess()) {
                        callback.onSuccess();
                    } else {
                        callback.onFail(statusResult.getCode());
                    }
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                if(callback != null) {
                    callback.onFail(i);
                }
            }
        });
    }

    @Override
    public void unfavConference(String conferenceId, GeneralCallback callback) {
        // Mirrors favConference against the unfav endpoint, with the same success and
        // null-callback handling.
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/conference/unfav/" + conferenceId, null, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                if(callback != null) {
                    if (statusResult.isSuccess()) {
                        callback.onSuccess();
                    } else {
                        callback.onFail(statusResult.getCode());
                    }
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                if(callback != null) {
                    callback.onFail(i);
                }
            }
        });
    }

    @Override
    public void isFavConference(String conferenceId, BooleanCallback callback) {
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/conference/is_fav/" + conferenceId, null, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                if(callback != null) {
                    // Code 0 means the conference is a favorite, code 16 is reported as a
                    // successful false, and every other code becomes onFail(-1, "").
                    if (statusResult.getCode() == 0) {
                        callback.onSuccess(true);
                    } else if (statusResult.getCode() == 16) {
                        callback.onSuccess(false);
                    } else {
                        callback.onFail(-1, "");
                    }
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                if(callback != null) {
                    callback.onFail(i, s);
                }
            }
        });
    }

    @Override
    public void getFavConferences(FavConferenceCallback callback) {
        // The generic list type makes OKHttpHelper parse the response into ConferenceInfo objects;
        // the list is passed on without checks.
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/conference/fav_conferences", null, new SimpleCallback<List<ConferenceInfo>>() {
            @Override
            public void onUiSuccess(List<ConferenceInfo> conferenceInfoList) {
                if(callback != null) {
                    callback.onSuccess(conferenceInfoList);
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                if(callback != null) {
                    callback.onFail(i, s);
                }
            }
        });
    }

    @Override
    public void updateConference(ConferenceInfo conferenceInfo, GeneralCallback callback) {
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/conference/put_info", conferenceInfo, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                // Reports success for any parsed StatusResult without checking isSuccess, unlike
                // destroyConference and favConference.
                if(callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                if(callback != null) {
                    callback.onFail(i);
                }
            }
        });
    }

    @Override
    public void recordConference(String conferenceId, boolean record, GeneralCallback callback) {
        String url = APP_SERVER_ADDRESS + "/conference/recording/" + conferenceId;
        Map<String, Object> params = new HashMap<>();
        // The boolean is sent under recording; as in updateConference, any parsed StatusResult
        // counts as success.
        params.put("recording", record);
        OKHttpHelper.post(url, params, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                if(callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                if(callback != null) {
                    callback.onFail(code);
                }
            }
        });
    }

    @Override
    public void setConferenceFocusUserId(String conferenceId, String userId, GeneralCallback callback) {
        String url = APP_SERVER_ADDRESS + "/conference/focus/" + conferenceId;
        Map<String, Object> params = new HashMap<>();
        // A null or empty userId is sent as an empty string, so the userId key is always present
        // in the body.
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        OKHttpHelper.post(url, params, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                if(callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                if(callback != null) {
                    callback.onFail(code);
                }
            }
        });
    }

    @Override
    public void uploadLog(SimpleCallback<String> callback) {
    }

    @Override
    public void getGroupAnnouncement(String groupId, GetGroupAnnouncementCallback callback) {
    }

    @Override
    public void updateGroupAnnouncement(String groupId, String text, UpdateGroupAnnouncementCallback callback) {
    }

    /**
     * Unlike the other provider methods, the success callback here is typed Void, so no response
     * body reaches the caller.
     */
    @Override
    public void changeName(String name, SimpleCallback<Void> callback) {
        String url = APP_SERVER_ADDRESS + "/change_name";
        Map<String, Object> params = new HashMap<>();
        // The user being renamed is always the logged-in user from ChatManager; only the new name
        // comes from the caller.
        params.put("uid", ChatManager.Instance().getUserId());
        params.put("newName", name);
        OKHttpHelper.post(url, params, callback);
    }

}
