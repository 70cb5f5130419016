package cn.brimetec.chat.kit.group;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.applet.bean.ResultBean;
import cn.brimetec.chat.kit.common.OperateResult;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.viewmodel.bean.CheckGuardianStatusBean;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

public class GroupViewModel extends ViewModel {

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
                    JsonObject object = JsonParser.parseString(reply).getAsJsonObject();
                    int code = object.get("code").getAsInt();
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
                result.setValue(new OperateResult<>(code));
            }
        };
    }

    // Teen mode: guardian, password, status and permission settings on the admin server.
    public MutableLiveData<OperateResult<CheckGuardianStatusBean>> queryUserGuardianByUid(String uid) {
        MutableLiveData<OperateResult<CheckGuardianStatusBean>> result = new MutableLiveData<>();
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
                    result.setValue(new OperateResult<>(new Gson().fromJson(reply, CheckGuardianStatusBean.class), 0));
                } catch (RuntimeException e) {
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
     * The members of the group as contact rows, sorted by name.
     */
    public MutableLiveData<List<UIUserInfo>> getGroupMemberUIUserInfosLiveData(String groupId, boolean refresh) {
        MutableLiveData<List<UIUserInfo>> result = new MutableLiveData<>();
        List<UserInfo> users = new ArrayList<>();
        for (GroupMember member : ChatManager.Instance().getGroupMembers(groupId, refresh)) {
            users.add(ChatManager.Instance().getUserInfo(member.memberId, false));
        }
        result.setValue(UIUserInfo.listOf(users));
        return result;
    }
}
