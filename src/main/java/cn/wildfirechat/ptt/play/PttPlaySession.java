/*
 * Plays one sender's push-to-talk audio in one conversation through a PttPlayerThread. The
 * constructor creates the player, applies the conversation's silent setting from PTTClient and
 * stamps lastUpdateTime. Each receiveAudio call queues a chunk on that player and refreshes the
 * stamp. stop interrupts the player, zeroes the stamp and drops the player. receiveAudio and
 * setSilent use player without a null check, so neither may be called after stop.
 */
package cn.wildfirechat.ptt.play;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.ptt.PTTClient;
import cn.wildfirechat.ptt.PttCallback;

public class PttPlaySession {

    private final Conversation conversation;
    private final String senderId;
    /**
     * Kept only for getOffset; the shorter constructor sets it to 0.
     */
    private final int offset;
    private PttPlayerThread player;

    /**
     * Holds the wall-clock milliseconds of construction or of the last received chunk, and is 0
     * once stop has run.
     */
    private long lastUpdateTime;

    public PttPlaySession(Conversation conversation, String senderId, PttCallback callback) {
        this(conversation, senderId, 0, callback);
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getSenderId() {
        return senderId;
    }

    public void receiveAudio(byte[] audio) {
        // The first chunk also starts the player's worker thread, because enqueue creates the
        // thread lazily.
        player.enqueue(audio);
        lastUpdateTime = System.currentTimeMillis();
    }

    public int getOffset() {
        return offset;
    }

    public void stop() {
        if (player != null) {
            player.stopThread();
            lastUpdateTime = 0;
            player = null;
        }
    }

    public PttPlaySession(Conversation conversation, String senderId, int offset, PttCallback callback) {
        super();
        this.conversation = conversation;
        this.senderId = senderId;
        this.offset = offset;
        player = new PttPlayerThread(conversation, senderId, callback);
        // The silent flag is applied before any audio arrives, so chunks for a silenced
        // conversation are dropped from the very first one.
        boolean silentMember = PTTClient.getInstance().isConversationPttSilent(conversation);
        player.setSilent(silentMember);
        lastUpdateTime = System.currentTimeMillis();
    }

    public void setSilent(boolean silent) {
        player.setSilent(silent);
    }

    public Conversation getConversation() {
        return conversation;
    }
}
