// Stand-in for the face check SDK's result (com.alipay.face.api).
package com.alipay.face.api;

public class ZIMResponse {
    public static final int CODE_PASSED = 1000;
    public static final int CODE_NOT_PASSED = 2006;
    public static final int CODE_CANCELLED = 1003;

    public final int code;
    public final String reason;

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
