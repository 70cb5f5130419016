// Stand-in for the national network identity app SDK's result callback (cn.wh.auth).
package cn.wh.auth;

import cn.wh.auth.bean.Result;

public interface OnCallBack {
    void onResult(Result result);
}
