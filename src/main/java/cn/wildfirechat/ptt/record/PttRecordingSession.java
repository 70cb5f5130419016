/*
 * Runs one push-to-talk transmission for a conversation. startRecording creates a PttRecorder. Its
 * callbacks send each non-empty encoded batch as a PttAudioContent message and forward the
 * amplitude to the TalkingCallback. When saveToFile is set, they also append the AMR data to a
 * cache file, which is sent as a sound message every SIZE_PER_SECOND*60 bytes and again when
 * recording ends. When the recorder stops, the session reports onTalkingEnd with the recorder's
 * reason and posts a PttAckContent message 50 ms later.
 */
package cn.wildfirechat.ptt.record;

import android.content.Context;
import android.util.Log;

import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.ptt.PttConstant;
import cn.wildfirechat.ptt.TalkingCallback;
import cn.wildfirechat.ptt.message.PttAckContent;
import cn.wildfirechat.ptt.message.PttAudioContent;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.SendMessageCallback;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PttRecordingSession {

    private static final String TAG="PttRecordingSession";
    @SuppressWarnings("FieldCanBeLocal")
    private static final int THRESHOLD_SECONDS = 10;
    /**
     * This is the standard six-byte AMR file header; it is written at the start of each file and
     * subtracted from the file length when the duration is computed.
     */
    private final byte[] amrHeader = new byte[]{'#', '!', 'A', 'M', 'R', '\n'};

    private final Context context;
    private final Conversation conversation;
    private final long maxDuration;
    private final boolean saveToFile;
    private int mode;
    private final TalkingCallback callback;
    private long startTime;

    private File tempFile;
    private DataOutputStream output;
    private PttRecorder recorder;

    public PttRecordingSession(Context context, Conversation conversation, long duration, boolean saveToFile, int mode, TalkingCallback callback) {
        this.context = context;
        this.conversation = conversation;
        this.maxDuration = duration;
        this.saveToFile = saveToFile;
        this.mode = mode;
        this.callback = callback;
    }

    public void stopRecording() {
        // Stopping is asynchronous: didStop arrives later on the recorder thread. Dropping the
        // reference makes the next startRecording build a new recorder, because an old one cannot
        // run again once stopped.
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
    }

    public void startRecording() {
        if (recorder == null) {
            // A one-element array lets the anonymous callback update the count of bytes written
            // since the last file was sent.
            int[] recordBytes = {0};
            recorder = new PttRecorder(maxDuration, new PttRecorder.RecordCallback() {
                @Override
                public void didRecord(byte[] data, int length) {
                    sendAudioChunk(data, length);

                    recordBytes[0] += length;
                    if (saveToFile) {
                        appendToFile(data, length);
                        // 1600 bytes of AMR per second, send a file every 60 seconds
                        if (recordBytes[0] >= PttConstant.SIZE_PER_SECOND * 60) {
                            // Sending closes the current file and resets the counter, so a long
                            // talk produces one sound message per SIZE_PER_SECOND*60 bytes.
                            sendRecordedFile();
                            recordBytes[0] = 0;
                        }
                    }
                }

                @Override
                public void didStop(int reason) {
                    if (saveToFile) {
                        // Runs on the recorder thread and sends whatever audio remains in the
                        // file.
                        sendRecordedFile();
                    }
                    callback.onTalkingEnd(conversation, reason);
                    sendEndMessage();
                }

                @Override
                public void onAmplitudeUpdate(int amplitude) {
                    callback.onAmplitudeUpdate(amplitude);
                }
            });
        }
        // This runs even when a recorder already exists; PttRecorder.start ignores the call while
        // its thread is set, but startTime and onStartTalking are refreshed each time.
        recorder.start();
        startTime = System.currentTimeMillis();
        callback.onStartTalking(conversation);
    }

    private void sendEndMessage() {
        // Posted to ChatManager's work handler with a 50 ms delay.
        ChatManager.Instance().getWorkHandler().postDelayed(() -> {
            PttAckContent content = new PttAckContent();
            ChatManager.Instance().sendMessage(conversation, content, null, 0, null);
        }, 50);
    }

    private void sendRecordedFile() {
        if (tempFile == null) {
            return;
        }
        try {
            // Closing flushes the buffered stream, so the file length below counts every written
            // byte.
            output.close();

            File file = tempFile;
            // Clearing tempFile makes the next appendToFile open a new file.
            tempFile = null;

            long length = file.length();
            // The header is excluded from the length; with the 1600 bytes per second noted above,
            // a file of 6 + 4800 bytes gives 3 seconds, and the cast truncates any fraction.
            int duration = (int) ((length - this.amrHeader.length) / PttConstant.SIZE_PER_SECOND);
            if (duration < 1) {
                // only send sound messages of at least one second
                return;
            }

            SoundMessageContent content = callback.onCreateSoundMessageContent(file.getAbsolutePath());
            if (content != null) {
                content.setDuration(duration);
                ChatManager.Instance().sendMessage(conversation, content, null, 0, new SendMessageCallback() {
                    @Override
                    public void onSuccess(long messageUid, long timestamp) {
                        // The file is deleted only after a successful send.
                        file.delete();
                    }

                    @Override
                    public void onFail(int errorCode) {
                    }

                    @Override
                    public void onPrepare(long messageId, long savedTimeDelta) {
                    }
                });
            } else {
                Log.d(TAG, "createSoundMessageContent return null, will not send sound message");
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "send sound Message Failed: " + e.getMessage());
        }
    }


    public long getStartTime() {
        return startTime;
    }

    public Conversation getConversation() {
        return conversation;
    }

    private void appendToFile(byte[] data, int length) {
        try {
            if (tempFile == null) {
                // The file goes to the app cache directory and is named after the current
                // milliseconds.
                tempFile = new File(context.getCacheDir(), System.currentTimeMillis() + "_tmp.amr");
                output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tempFile)));
                output.write(this.amrHeader);
            }
            output.write(data, 0, length);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "writeAmrToFileFailed: " + e.getMessage());
        }
    }

    private void sendAudioChunk(byte[] data, int length) {
        if (length < 1) {
            return;
        }
        // The copy is needed because the recorder reuses the batch array as soon as didRecord
        // returns.
        byte[] out = new byte[length];
        System.arraycopy(data, 0, out, 0, length);

        PttAudioContent content = PttAudioContent.fromBytes(out);
        ChatManager.Instance().sendMessage(conversation, content, null, 0, new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
            }

            @Override
            public void onFail(int errorCode) {
                // Maps send errors to onTalkingEnd reasons: 247 to 8, 248 to 5, 241 to 4, 9 to 7
                // and every other code to 3.
                if (errorCode == 247) {
                    callback.onTalkingEnd(conversation, 8);
                } else if (errorCode == 248) {
                    callback.onTalkingEnd(conversation, 5);
                } else if (errorCode == 241) {
                    callback.onTalkingEnd(conversation, 4);
                } else if (errorCode == 9) {
                    callback.onTalkingEnd(conversation, 7);
                } else {
                    callback.onTalkingEnd(conversation, 3);
                }
            }

            @Override
            public void onPrepare(long messageId, long savedTimeDelta) {
            }
        });
    }
}
