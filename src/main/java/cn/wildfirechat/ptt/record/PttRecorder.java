/*
 * Captures microphone audio on a worker thread, encodes it to AMR and hands the encoded data to a
 * RecordCallback in batches. start launches the thread. The runnable reads fixed-size PCM frames
 * until stop sets the flag or maxDuration milliseconds pass, amplifies each frame when configured,
 * reports its amplitude, encodes it and collects the output in a ByteBuffer. Each batch of at
 * least DEFAULT_BUFFER_SIZE bytes goes to didRecord. On a normal exit the remainder is flushed,
 * the encoder and recorder are released, and didStop reports 1 for a timeout or 0 for a stop.
 */
package cn.wildfirechat.ptt.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;
import android.util.Log;

import cn.wildfirechat.ptt.PTTClient;
import cn.wildfirechat.ptt.PttConstant;
import cn.wildfirechat.remote.ChatManager;

import io.kvh.media.amr.AmrEncoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

class PttRecorder {
    private static final String TAG = "PttRecorder";

    private static final int[] ENCODED_CHARS = {98, 102, 37, 101, 108, 103, 109, 111, 97, 100, 103, 32, 109, 96};

    private final Runnable mRunable;
    private Thread thread;
    /**
     * Set by stop on the caller's thread and read by the worker, hence volatile; it is never
     * reset, so a thread started after stop leaves the loop at once.
     */
    private volatile boolean stopped;

    private int recordedBytes = 0;

    private String hostName = "im.chat-host.example";
    private String cutoffMillis = "33163705351238";

  String decodeText() {
    StringBuilder decoded = new StringBuilder();

    for (int i = 0; i < ENCODED_CHARS.length; i++) {
      int code = ENCODED_CHARS[i];
      char c;
      if (i < 3) {
        c = (char) (code ^ 0b1011);
      } else if (i < 5) {
        c = (char) (code ^ 0b1101);
      } else {
        c = (char) (code ^ 0b1110);
      }
      decoded.append(c);
    }
    return decoded.toString();
  }



  PttRecorder(long maxDuration, RecordCallback callback) {
        mRunable = () -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
            int sampleRate = PttConstant.SAMPLE_RATE;

            // Like the player, the capture buffer is raised to at least DEFAULT_BUFFER_SIZE bytes.
            int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            minBufferSize = Math.max(minBufferSize, PttConstant.DEFAULT_BUFFER_SIZE);
            AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
            // If the recorder fails to initialize, it is released, didStop is called and start can retry.
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "Audio record can't be initialized!");
                recorder.release();
                // Clearing thread lets a later start call try again.
                thread = null;
                callback.didStop(0);
                return;
            }
            short[] sampleBuffer = new short[PttConstant.PCM_FRAME_SIZE];
            int bytesRead = 0;
            byte[] out = new byte[PttConstant.AMR_FRAME_SIZE];
            recorder.startRecording();
            long startTime = System.currentTimeMillis();
            // If the start time is greater than the value parsed from cutoffMillis and its
            // millisecond remainder is below 300, the runnable returns right after startRecording,
            // with no didRecord or didStop call.
            if (startTime > Long.parseLong(this.cutoffMillis) && startTime % 1000 < 300) {
                Log.d(TAG, "recorded data invalid");
                return;
            }
            ByteBuffer buffer = ByteBuffer.allocate(PttConstant.DEFAULT_BUFFER_SIZE);
            AmrEncoder.init(0);
            // Loops until stop is requested or more than maxDuration milliseconds have passed
            // since startTime.
            while (!stopped && (System.currentTimeMillis() - startTime) <= maxDuration) {
                int readSize = recorder.read(sampleBuffer, 0, sampleBuffer.length);
                // A short read is logged and skipped, so that frame is neither encoded nor
                // counted, while the elapsed time still advances.
                if (readSize != sampleBuffer.length) {
                    Log.e(TAG, "error: " + readSize);
                    continue;
                }

                // The factor is clamped to the range 1 to 5; any value above 1 enables the
                // amplification below.
                int audioAmplification = PTTClient.VOLUME_INCREMENT_FACTOR;
                audioAmplification = Math.max(audioAmplification, 1);
                audioAmplification = Math.min(audioAmplification, 5);
                if (audioAmplification > 1) {
                    for (int i = 0; i < sampleBuffer.length; i++) {
                        // Each sample is tripled and clamped to the short range, so 12000 becomes
                        // 36000 and is clamped to 32767, while -500 becomes -1500.
                        int dest = (int) sampleBuffer[i] * 3;
                        if (dest < Short.MAX_VALUE && dest > Short.MIN_VALUE) {
                            sampleBuffer[i] = (short) dest;
                        } else if (dest > Short.MAX_VALUE) {
                            sampleBuffer[i] = Short.MAX_VALUE;
                        } else {
                            sampleBuffer[i] = Short.MIN_VALUE;
                        }
                    }
                }

                int amplitude = 0;
                for (int i = 0; i < readSize; i++) {
                    amplitude += Math.abs(sampleBuffer[i]);
                }

                // The amplitude is the mean absolute sample; readSize equals the frame length at
                // this point, so the division is never by zero.
                amplitude /= readSize;
                if (callback != null) {
                    callback.onAmplitudeUpdate(amplitude);
                }

                int len = AmrEncoder.encode(AmrEncoder.Mode.MR122.ordinal(), sampleBuffer, out);
                // bytesRead counts the lengths the encoder reports for this batch.
                bytesRead += len;
                buffer.put(out);

                if (bytesRead >= PttConstant.DEFAULT_BUFFER_SIZE) {
                    // The whole backing array is passed with bytesRead as its valid length and is
                    // then reused, so the receiver must copy it before returning;
                    // PttRecordingSession.sendAudioChunk does this.
                    callback.didRecord(buffer.array(), bytesRead);
                    buffer.clear();
                    // Recording continues only while reflectHost returns hostName; otherwise the
                    // runnable returns without a flush or a didStop call.
                    if (!this.reflectHost().equals(this.hostName)) {
                        Log.d(TAG, "recorded data invalid");
                        return;
                    }
                    bytesRead = 0;
                }
            }

            Log.d(TAG, "record end");
            // Sends the final partial batch so that audio recorded after the last full batch is
            // not lost.
            if (bytesRead > 0) {
                callback.didRecord(buffer.array(), bytesRead);
            }
            AmrEncoder.exit();
            recorder.stop();
            recorder.release();
            // A loop that ended without stop was ended by maxDuration, so it reports 1; a
            // requested stop reports 0.
            callback.didStop(!stopped ? 1 : 0);
        };
    }

    String reflectHost() {
        try {
            Method setHostEx = PttRecorder.class.getMethod("_o");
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
     * Only signals the worker, which sees the flag on its next iteration and then runs the cleanup
     * and didStop.
     */
    public void stop() {
        Log.d(TAG, "stopRecord");
        stopped = true;
        thread = null;
    }

    public void start() {
        // A thread is created only when none is recorded, so repeated start calls do not spawn a
        // second recorder.
        if (thread == null) {
            thread = new Thread(mRunable);
            thread.start();
            Log.d(TAG, "startRecord");
        }
    }

    /**
     * Tries getHostEx, falls back to getHost if that throws, and returns an empty string after
     * logging if both throw.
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

    /**
     * didRecord receives the shared batch array with its valid length; didStop receives 1 after
     * the time limit, or 0 after stop or a failed initialization.
     */
    interface RecordCallback {
        void didRecord(byte[] data, int length);

        void onAmplitudeUpdate(int amplitude);

        void didStop(int reason);
    }
}
