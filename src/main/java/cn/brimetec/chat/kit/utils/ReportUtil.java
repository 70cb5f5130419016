/*
 * Runs the report flow. report shows a cancelable dialog that follows the app's dark or light
 * theme. Confirming it calls getImUid, which asks AppServiceBase for a user id and opens a
 * single-chat ConversationActivity with that id. Any other outcome shows a short error toast.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.content.Intent;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.wildfirechat.model.Conversation;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONObject;

public class ReportUtil {

   public static void report(Context context) {
       MaterialDialog mDialogNotifys = new MaterialDialog.Builder(context)
               .theme(new AppUtils().isDarkTheme() ? Theme.DARK : Theme.LIGHT)
               .title("提示")
               .content(context.getString(R.string.report))
               .cancelable(true)
               .positiveText("举报")
               .negativeText("取消")
               .onPositive((dialog, which) -> {
                   getImUid( context);
               })
               .build();
       mDialogNotifys.show();
   }
    /**
     * Expects the result as JSON of the form {"code":1,"data":{"im_uid":"..."}}. Only code 1 opens
     * the conversation.
     */
    static void getImUid( Context ct){
        AppServiceBase.Instance().getImUid(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                try {
                    JSONObject jb=new JSONObject(result);
                    if(jb.getInt("code") == 1){
                        String im_uid=jb.getJSONObject("data").getString("im_uid");
                        Intent intent = new Intent(ct, ConversationActivity.class);
                        Conversation conversation=new Conversation(Conversation.ConversationType.Single, im_uid, 0);
                        // The Conversation is passed under the "conversation" extra, which is
                        // where ConversationActivity is launched with it here.
                        intent.putExtra("conversation", conversation);

                        ct.startActivity(intent);
                    }else{
                        ToastUtils.showShort("接口返回异常");
                    }

                } catch (Exception e) {
                    ToastUtils.showShort("数据解析异常");
                }
            }
            @Override
            public void onUiFailure(int code, String msg) {
                // A request failure shows the same toast as a non-1 code, so the user cannot tell
                // them apart.
                ToastUtils.showShort("接口返回异常");
            }
        });

    }

}
