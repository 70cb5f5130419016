package com.syvonix.mop.wechat;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int fin_clip_we_chat = 2131952519;

        public static final int wechat_sdk_app_id;

        static {
            wechat_sdk_app_id = 2131952853;
        }
    }
}
