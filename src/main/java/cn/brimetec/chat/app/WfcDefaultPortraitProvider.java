package cn.brimetec.chat.app;

/**
 * Registered with ChatManager as the default portrait provider; must stay public.
 */
public class WfcDefaultPortraitProvider {
}
