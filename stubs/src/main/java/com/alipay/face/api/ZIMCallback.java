// Stand-in for the face check SDK's result callback (com.alipay.face.api).
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
