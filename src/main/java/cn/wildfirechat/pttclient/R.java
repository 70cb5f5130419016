package cn.wildfirechat.pttclient;

public final class R {
    private R() {}
}
