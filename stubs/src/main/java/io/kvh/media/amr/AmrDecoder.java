// Stand-in for the native AMR-NB codec's decoder (io.kvh.media.amr): turns each 32-byte frame
// written by the stand-in AmrEncoder into 160 samples of alternating sign at the loudness stored
// for each slice.
package io.kvh.media.amr;

public class AmrDecoder {
    private static long nextHandle = 1;

    public static synchronized long init() {
        return nextHandle++;
    }

    /**
     * The state is ignored and only loudness comes back in this stub; the codec rebuilds the
     * speech.
     */
    public static void decode(long state, byte[] in, short[] out) {
        int slices = AmrEncoder.FRAME_BYTES - 1;
        for (int i = 0; i < out.length; i++) {
            int level = (in[1 + i * slices / out.length] & 0xFF) << 7;
            out[i] = (short) (i % 2 == 0 ? level : -level);
        }
    }

    public static void exit(long state) {
    }
}
