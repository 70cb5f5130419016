/*
 * Decides whether a pushed message's sound should play, suppressing a repeat of the same id within
 * 15 seconds.
 */
package cn.brimetec.chat.kit.utils;

public final class PushBroadcastDedup {
    private static final long DEDUP_WINDOW_MS = 15_000L;

    private static long lastMessageId;
    private static long lastPlayedAt;

    private PushBroadcastDedup() {
    }

    public static boolean shouldPlay(long messageId) {
        if (messageId <= 0) {
            return true;
        }

        long now = System.currentTimeMillis();
        // Suppressed calls don't refresh lastPlayedAt. So an id played at 0s is skipped at 10s and
        // plays again at 16s.
        if (messageId == lastMessageId && now - lastPlayedAt < DEDUP_WINDOW_MS) {
            return false;
        }

        lastMessageId = messageId;
        lastPlayedAt = now;
        return true;
    }
}
