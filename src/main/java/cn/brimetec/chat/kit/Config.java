/*
 * Holds process-wide settings as mutable statics: the IM server host, ICE servers as rows of three
 * strings, a password-check whitelist, feature switches and the save directories. The save
 * directories are null until assigned.
 */
package cn.brimetec.chat.kit;

public class Config {
    public static String IM_SERVER_HOST = "im.chat-service.example";

    public static String[][] ICE_SERVERS = {
        {"turn:turn.chat-service.example:3478", "chat", "chat-service"}
    };

    public static String ORG_SERVER_ADDRESS = "";

    public static String[] passwordCheckWhiteList = {"13800138000"};

    public static boolean ENABLE_AUDIO_MESSAGE_AMPLIFICATION = false;

    public static int APPLET_SHARE_FLAG = 0;

    public static String VIDEO_SAVE_DIR;
    public static String AUDIO_SAVE_DIR;
    public static String PHOTO_SAVE_DIR;
    public static String FILE_SAVE_DIR;
}
