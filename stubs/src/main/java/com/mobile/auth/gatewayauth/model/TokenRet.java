// Stand-in for the carrier one-key login SDK's result model (com.mobile.auth.gatewayauth): the
// JSON the listeners receive, {"code":..., "msg":..., "token":...}.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String token;

    public static TokenRet fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        TokenRet ret = new TokenRet();
        // Keeps only code and token, where the SDK's TokenRet also keeps msg and more.
        ret.code = object.optString("code", null);
        ret.token = object.optString("token", null);
        return ret;
    }

    public static String toJson(String code, String msg, String token) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code).put("msg", msg).putOpt("token", token);
        } catch (JSONException ignored) {
        }
        return object.toString();
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
