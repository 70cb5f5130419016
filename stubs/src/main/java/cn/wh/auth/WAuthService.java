// Stand-in for the national network identity app SDK's service (cn.wh.auth), an ID service that is
// not rebuilt: without the identity app it answers C0412002; otherwise it opens AuthorizeActivity,
// the stand-in for the app's consent screen, and hands its answer to the callback.
package cn.wh.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.wh.auth.bean.CheckInstall;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

public class WAuthService {
    public static final String CODE_SUCCESS = "C0000000";
    public static final String CODE_NOT_INSTALLED = "C0412002";
    public static final String CODE_CANCELLED = "C0412001";

    static OnCallBack pending;

    private final Context context;
    private final WParams params;

    public WAuthService(Context context, WParams params) {
        this.context = context;
        this.params = params;
    }

    public void getAuthResult(OnCallBack callBack) {
        if (!CheckInstall.isAppInstalled(context)) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callBack.onResult(new Result(CODE_NOT_INSTALLED, "未安装国家网络身份认证App", null)));
            return;
        }
        pending = callBack;
        Intent intent = new Intent(context, AuthorizeActivity.class).putExtra(AuthorizeActivity.EXTRA_PARAMS, params);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
