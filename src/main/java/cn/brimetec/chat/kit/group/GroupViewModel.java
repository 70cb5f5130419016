/*
 * Wraps the app server's applet, group, teen-mode, face-to-face and emoji-store calls as LiveData.
 * Each public method makes a new MutableLiveData, starts the request with a callback that will
 * fill it, and returns it at once. Observers see one OperateResult later: data with code 0 on
 * success, or only an error code. Four private callback builders hold the parsing rules, because
 * the servers differ in reply shape and in which code means success (0 for most, 1 for the emoji
 * server).
 */
package cn.brimetec.chat.kit.group;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.function.Consumer;
import java.lang.reflect.Type;
import java.util.List;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.applet.bean.ResultBean;
import cn.brimetec.chat.kit.common.OperateResult;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.emoji.bean.EmojiDetailBean;
import cn.brimetec.chat.kit.emoji.bean.EmojiStatusBean;
import cn.brimetec.chat.kit.emoji.bean.EmojisListBean;
import cn.brimetec.chat.kit.emoji.bean.LocalEmojiBean;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import cn.brimetec.chat.kit.viewmodel.bean.CheckGuardianStatusBean;

import cn.brimetec.chat.kit.group.bean.FaceToFaceGroupMemberBean;

/**
 * Holds no fields, so calls share nothing; two calls for the same data return two unrelated
 * LiveData objects.
 */
public class GroupViewModel extends ViewModel {

    /**
     * Applets recommended for the given user; the reply shape and rules are the same as for
     * findXcx.
     */
    public MutableLiveData<OperateResult<ArrayList<ResultBean>>> recommendXcx(String userId) {
        MutableLiveData<OperateResult<ArrayList<ResultBean>>> result = new MutableLiveData<>();
        AppServiceBase.Instance().recommendXcx(userId, xcxCallback(result));
        return result;
    }

    public MutableLiveData<OperateResult<ArrayList<ResultBean>>> findXcx() {
        MutableLiveData<OperateResult<ArrayList<ResultBean>>> result = new MutableLiveData<>();
        AppServiceBase.Instance().findXcx(xcxCallback(result));
        return result;
    }

    /**
     * The applet lists answer {"code":0,"data":[{"name","appid","image"}]}; another code is a failure.
     */
    private static SimpleCallback<String> xcxCallback(MutableLiveData<OperateResult<ArrayList<ResultBean>>> result) {
        return new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String reply) {
                try {
                    // A reply that is not an object, has no numeric code, or whose data does not
                    // fit the list ends in the catch as -1.
                    JsonObject object = JsonParser.parseString(reply).getAsJsonObject();
                    int code = object.get("code").getAsInt();
                    // Example: {"code":5} gives an OperateResult carrying 5 and no list, so the
                    // server's code is kept, unlike in emojiCall.
                    if (code != 0) {
                        result.setValue(new OperateResult<>(code));
                        return;
                    }
                    JsonElement data = object.get("data");
                    ArrayList<ResultBean> list = new Gson().fromJson(data, new TypeToken<ArrayList<ResultBean>>() {
                    }.getType());
                    result.setValue(new OperateResult<>(list, 0));
                } catch (RuntimeException e) {
                    result.setValue(new OperateResult<>(-1));
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Transport failures pass the callback's code through unchanged.
                result.setValue(new OperateResult<>(code));
            }
        };
    }

    /**
     * The members of the group as contact rows, sorted by name.
     */
    public MutableLiveData<List<UIUserInfo>> getGroupMemberUIUserInfosLiveData(String groupId, boolean refresh) {
        // Unlike the other methods, this one runs synchronously from the local caches. The value
        // is set before returning, so an observer gets it on the first observe; refresh is passed
        // only to getGroupMembers.
        MutableLiveData<List<UIUserInfo>> result = new MutableLiveData<>();
        List<UserInfo> users = new ArrayList<>();
        for (GroupMember member : ChatManager.Instance().getGroupMembers(groupId, refresh)) {
            // One user info per member, in member order and read without a refresh, before
            // UIUserInfo.listOf turns them into rows.
            users.add(ChatManager.Instance().getUserInfo(member.memberId, false));
        }
        result.setValue(UIUserInfo.listOf(users));
        return result;
    }

    // Teen mode: guardian, password, status and permission settings on the admin server.
    public MutableLiveData<OperateResult<CheckGuardianStatusBean>> queryUserGuardianByUid(String uid) {
        MutableLiveData<OperateResult<CheckGuardianStatusBean>> result = new MutableLiveData<>();
        // All seven teen calls share teenCallback, so each result holds the whole reply as a
        // CheckGuardianStatusBean.
        AppServiceBase.Instance().queryUserGuardianByUid(uid, teenCallback(result));
        return result;
    }

    public MutableLiveData<OperateResult<CheckGuardianStatusBean>> teenFillInGuardianInformation(String uid, String realName, String idCard, int type) {
        MutableLiveData<OperateResult<CheckGuardianStatusBean>> result = new MutableLiveData<>();
        AppServiceBase.Instance().teenFillInGuardianInformation(uid, realName, idCard, type, teenCallback(result));
        return result;
    }

    public MutableLiveData<OperateResult<CheckGuardianStatusBean>> updateTeenPassWord(String uid, String password) {
        MutableLiveData<OperateResult<CheckGuardianStatusBean>> result = new MutableLiveData<>();
        AppServiceBase.Instance().updateTeenPassWord(uid, password, teenCallback(result));
        return result;
    }

    public MutableLiveData<OperateResult<CheckGuardianStatusBean>> verifyTeenPassWord(String uid, String password) {
        MutableLiveData<OperateResult<CheckGuardianStatusBean>> result = new MutableLiveData<>();
        AppServiceBase.Instance().verifyTeenPassWord(uid, password, teenCallback(result));
        return result;
    }

    public MutableLiveData<OperateResult<CheckGuardianStatusBean>> queryUserTeenStatus(String uid) {
        MutableLiveData<OperateResult<CheckGuardianStatusBean>> result = new MutableLiveData<>();
        AppServiceBase.Instance().queryUserTeenStatus(uid, teenCallback(result));
        return result;
    }

    public MutableLiveData<OperateResult<CheckGuardianStatusBean>> updateUserTeenStatus(String uid, int status) {
        MutableLiveData<OperateResult<CheckGuardianStatusBean>> result = new MutableLiveData<>();
        AppServiceBase.Instance().updateUserTeenStatus(uid, status, teenCallback(result));
        return result;
    }

    public MutableLiveData<OperateResult<CheckGuardianStatusBean>> updateTeenPermissionSetting(String uid, int redPackage, int official, int minProgram) {
        MutableLiveData<OperateResult<CheckGuardianStatusBean>> result = new MutableLiveData<>();
        AppServiceBase.Instance().updateTeenPermissionSetting(uid, redPackage, official, minProgram, teenCallback(result));
        return result;
    }

    /**
     * The teen replies are {"code","message","success","data"}; an unreadable reply or a failed request
     * is an error result.
     */
    private static SimpleCallback<String> teenCallback(MutableLiveData<OperateResult<CheckGuardianStatusBean>> result) {
        return new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String reply) {
                try {
                    // The whole reply, not just "data", becomes the bean. The result code is 0
                    // even when the bean's own code or success flag reports a failure, so callers
                    // must read those fields.
                    result.setValue(new OperateResult<>(new Gson().fromJson(reply, CheckGuardianStatusBean.class), 0));
                } catch (RuntimeException e) {
                    // Only a reply that Gson cannot read lands here, and it becomes -1.
                    result.setValue(new OperateResult<>(-1));
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                result.setValue(new OperateResult<>(code));
            }
        };
    }

    /**
     * Gathers me into the face-to-face group of the four digits near my location: my membership
     * row holds the group's id.
     */
    public MutableLiveData<OperateResult<FaceToFaceGroupMemberBean>> faceToFaceGroup(String uid, String code, double lon, double lat) {
        MutableLiveData<OperateResult<FaceToFaceGroupMemberBean>> result = new MutableLiveData<>();
        AppServiceBase.Instance().faceToFaceGroup(uid, code, lon, lat, dataCallback(result, FaceToFaceGroupMemberBean.class));
        return result;
    }

    public MutableLiveData<OperateResult<List<FaceToFaceGroupMemberBean>>> getF2FGroupMember(String groupId) {
        MutableLiveData<OperateResult<List<FaceToFaceGroupMemberBean>>> result = new MutableLiveData<>();
        // The TypeToken keeps the element type, so Gson builds FaceToFaceGroupMemberBean objects
        // rather than maps.
        AppServiceBase.Instance().getF2FGroupMember(groupId, dataCallback(result, new TypeToken<List<FaceToFaceGroupMemberBean>>() {
        }.getType()));
        return result;
    }

    public MutableLiveData<OperateResult<Object>> joinF2FGroup(String uid, String groupId) {
        MutableLiveData<OperateResult<Object>> result = new MutableLiveData<>();
        // Object.class is used because only success or failure matters; whatever "data" holds is
        // read as plain Gson values.
        AppServiceBase.Instance().joinF2FGroup(uid, groupId, dataCallback(result, Object.class));
        return result;
    }

    public void deleteF2FGroup(String owner, String groupId) {
        // The LiveData here is made and then dropped: the delete is sent, but its outcome reaches
        // no observer.
        AppServiceBase.Instance().deleteF2FGroup(owner, groupId, dataCallback(new MutableLiveData<>(), Object.class));
    }

    public void deleteF2FGroupMember(String uid, String groupId) {
        AppServiceBase.Instance().deleteF2FGroupMember(uid, groupId, dataCallback(new MutableLiveData<>(), Object.class));
    }

    /**
     * A reply {"code":0,"data":...} gives data as the result; another code is a failure.
     */
    private static <T> SimpleCallback<String> dataCallback(MutableLiveData<OperateResult<T>> result, Type type) {
        return new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String reply) {
                JsonObject object = JsonParser.parseString(reply).getAsJsonObject();
                int code = object.get("code").getAsInt();
                // Example: {"code":0,"data":{"group_id":"g","im_uid":"u"}} read as
                // FaceToFaceGroupMemberBean gives that bean, and {"code":3} gives only 3. A
                // missing "data" with code 0 gives a null value with code 0.
                result.setValue(code == 0 ? new OperateResult<>(new Gson().<T>fromJson(object.get("data"), type), 0) : new OperateResult<>(code));
            }

            @Override
            public void onUiFailure(int code, String msg) {
                result.setValue(new OperateResult<>(code));
            }
        };
    }

    // Emoji store
    public MutableLiveData<OperateResult<EmojisListBean>> getEmojisList(int page, String uid) {
        // Each emoji method passes emojiCall a lambda that sends its request with the callback
        // emojiCall builds; emojiCall runs that lambda at once.
        return emojiCall(EmojisListBean.class, callback -> AppServiceBase.Instance().getEmojisList(page, uid, callback));
    }

    public MutableLiveData<OperateResult<EmojisListBean>> moreEmojisRecommend(int page, String uid, String name) {
        return emojiCall(EmojisListBean.class, callback -> AppServiceBase.Instance().moreEmojisRecommend(page, uid, name, callback));
    }

    public MutableLiveData<OperateResult<EmojiDetailBean>> getEmojiDetail(int id, String uid) {
        return emojiCall(EmojiDetailBean.class, callback -> AppServiceBase.Instance().getEmojiDetail(id, uid, callback));
    }

    /** type 1 adds the pack (the reply holds its zip's url), type 2 removes it. */
    public MutableLiveData<OperateResult<EmojiStatusBean>> userUpdateEmojiStatus(String uid, int id, int type) {
        return emojiCall(EmojiStatusBean.class, callback -> AppServiceBase.Instance().userUpdateEmojiStatus(uid, id, type, callback));
    }

    /** type 1 likes the author uid as the user mUid, type 2 takes the like back. */
    public MutableLiveData<OperateResult<Object>> likeEmojiAuthor(String uid, String mUid, int type) {
        return emojiCall(Object.class, callback -> AppServiceBase.Instance().likeEmojiAuthor(uid, mUid, type, callback));
    }

    public MutableLiveData<OperateResult<LocalEmojiBean>> getMyEmojis(int page, String uid) {
        return emojiCall(LocalEmojiBean.class, callback -> AppServiceBase.Instance().getMyEmojis(page, uid, callback));
    }

    /** emoIds: the user's pack ids in their new order, comma separated. */
    public MutableLiveData<OperateResult<Object>> sortEmojis(String uid, String emoIds) {
        // Example: "3,1,2" puts pack 3 first.
        return emojiCall(Object.class, callback -> AppServiceBase.Instance().sortEmojis(uid, emoIds, callback));
    }

    /**
     * Makes the call with a callback that reads the emoji server's {"code":1,"data":...} as data of the
     * given type; another code or an unreadable reply is a failure.
     */
    private static <T> MutableLiveData<OperateResult<T>> emojiCall(Type type, Consumer<SimpleCallback<String>> call) {
        MutableLiveData<OperateResult<T>> result = new MutableLiveData<>();
        // The request starts before the LiveData is returned. Observers added after the return
        // still get the value, because LiveData keeps the latest value and delivers it on observe.
        call.accept(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String reply) {
                try {
                    JsonObject object = JsonParser.parseString(reply).getAsJsonObject();
                    // Success here is code 1, not 0, so {"code":0,...} from this server counts as
                    // a failure.
                    if (object.get("code").getAsInt() != 1) {
                        result.setValue(new OperateResult<>(-1));
                        return;
                    }
                    // Example: {"code":1,"data":{"url":"u"}} read as EmojiStatusBean gives a bean
                    // whose url is "u".
                    result.setValue(new OperateResult<>(new Gson().fromJson(object.get("data"), type), 0));
                } catch (RuntimeException e) {
                    result.setValue(new OperateResult<>(-1));
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Every failure becomes -1, so observers cannot tell a server error from a
                // transport error or see its message.
                result.setValue(new OperateResult<>(-1));
            }
        });
        return result;
    }
}
