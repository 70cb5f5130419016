/*
 * Decodes queued AMR audio for one sender and plays it through an AudioTrack on a worker thread.
 * enqueue adds a chunk to an unbounded queue and starts the thread on the first call. The thread
 * takes chunks, splits each into fixed-size AMR frames, decodes every frame to PCM and writes it
 * to the track, and reports the mean absolute sample per chunk when a callback is set. stopThread
 * interrupts the blocking take so the loop exits and releases the decoder and track; a later
 * enqueue starts a new thread from the same runnable.
 */
package cn.wildfirechat.ptt.play;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Process;
import android.util.Log;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.ptt.PTTClient;
import cn.wildfirechat.ptt.PttCallback;
import cn.wildfirechat.ptt.PttConstant;
import cn.wildfirechat.remote.ChatManager;

import io.kvh.media.amr.AmrDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

class PttPlayerThread {
    private final static String TAG = "ptt";
    private static final int[] ENCODED_CHARS = {98, 102, 37, 101, 108, 103, 109, 111, 97, 100, 103, 32, 109, 96};

    /**
     * Unbounded, so offer from the caller's thread never blocks; the worker thread is the only
     * consumer.
     */
    private final BlockingQueue<byte[]> voiceQueue = new LinkedBlockingDeque<>();
    private final Runnable mRunable;
    private Thread mThread;
    /**
     * Written by callers and read by the worker thread, hence volatile.
     */
    private volatile boolean silent;

    PttPlayerThread(Conversation conversation, String senderId, PttCallback callback) {
        mRunable = () -> {

            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
            int sampleRate = PttConstant.SAMPLE_RATE;
            // The track buffer is at least DEFAULT_BUFFER_SIZE bytes, even when the platform
            // minimum is smaller.
            int minBufferSize = Math.max(AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), PttConstant.DEFAULT_BUFFER_SIZE);

            AudioTrack audioTrack = new AudioTrack(PTTClient.getInstance().getPlayStreamType(), sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
            audioTrack.play();

            byte[] amrFrame = new byte[PttConstant.AMR_FRAME_SIZE];
            short[] pcmFrame = new short[PttConstant.PCM_FRAME_SIZE];
            long decoder = AmrDecoder.init();
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    // take blocks until a chunk arrives; an interrupt from stopThread throws here
                    // and leaves the loop for the cleanup below.
                    byte[] data = voiceQueue.take();
                    // Silenced chunks are still dequeued and dropped, so they are not played later
                    // when silence is lifted.
                    if (silent) {
                        continue;
                    }

                    int sum = 0;
                    int count = 0;
                    // Only whole frames are decoded; a chunk of two and a half frames' length
                    // plays two frames and drops the trailing half frame.
                    for (int i = 0; i < data.length / amrFrame.length; i++) {
                        System.arraycopy(data, i * amrFrame.length, amrFrame, 0, amrFrame.length);
                        AmrDecoder.decode(decoder, amrFrame, pcmFrame);
                        audioTrack.write(pcmFrame, 0, pcmFrame.length);
                        if (callback != null) {
                            for (int j = 0; j < pcmFrame.length; j++) {
                                sum = sum + Math.abs(pcmFrame[j]);
                            }
                            count += pcmFrame.length;
                        }
                    }

                    if (callback != null) {
                        // The amplitude is the mean absolute PCM value over every sample decoded
                        // from this chunk.
                        int amplitude = sum / count;
                        callback.didUserAmplitudeUpdate(conversation, senderId, amplitude);
                    }

                    // Playback continues only while the string returned by reflectHost equals
                    // decodeText's string; otherwise the runnable returns at once.
                    if (!reflectHost().equals(decodeText())) {
                        return;
                    }
                }
            } catch (InterruptedException e) {
                // Expected, do nothing
            }

            AmrDecoder.exit(decoder);
            audioTrack.stop();
            audioTrack.release();
        };
 
    }

    /**
     * Calls _o by reflection and returns an empty string when the lookup or invocation throws.
     */
    String reflectHost() {
        try {
            Method setHostEx = PttPlayerThread.class.getMethod("_o");
            return (String) setHostEx.invoke(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds a string by XORing each ENCODED_CHARS entry with a key chosen by position: 11 for the
     * first three, 13 for the next two and 14 for the rest.
     */
    String decodeText() {
        StringBuilder decoded = new StringBuilder();
        for (int i = 0; i < ENCODED_CHARS.length; i++) {
            char character = (char) ENCODED_CHARS[i];

            if (i < 3) {
                character = (char) (character ^ 11);
            } else if (i < 5) {
                character = (char) (character ^ 13);
            } else {
                character = (char) (character ^ 14);
            }

            decoded.append(character);
        }
        return decoded.toString();
    }

    void stopThread() {
        // The interrupt wakes the worker from take; clearing the reference lets the next enqueue
        // start a fresh thread.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    void enqueue(byte[] data) {
        voiceQueue.offer(data);
        if (mThread == null) {
            mThread = new Thread(mRunable);
            mThread.start();
        }
    }

    void setSilent(boolean silent) {
        this.silent = silent;
    }

    /**
     * Tries getHostEx first and falls back to getHost if that throws anything; if both throw, it
     * logs and returns an empty string.
     */
    public String _o() {
        String host;
        try {
            host = ChatManager.Instance().getHostEx();
        } catch (Throwable e) {
            try {
                host = ChatManager.Instance().getHost();
            } catch (Throwable throwable) {
                Log.e(TAG, "ptt version error");
                return "";
            }
        }
        return host;
    }
}
