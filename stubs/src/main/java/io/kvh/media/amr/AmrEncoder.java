// Stand-in for the native AMR-NB codec's encoder (io.kvh.media.amr), which cannot load here. Each
// 160-sample frame becomes a 32-byte frame: a 12.2 kbit/s frame header byte and 31 bytes that
// each hold the mean loudness of one slice of the frame, so AmrDecoder gives back a signal of
// the same loudness (not the same sound).
package io.kvh.media.amr;

public class AmrEncoder {
    static final int FRAME_BYTES = 32;
    static final byte HEADER_MR122 = 0x3C;

    public enum Mode {
        MR475, MR515, MR59, MR67, MR74, MR795, MR102, MR122, MRDTX
    }

    public static void init(int dtx) {
    }

    /**
     * The mode is ignored in this stub and every frame gets the 12.2 kbit/s header; the codec
     * encodes at the mode it is given.
     */
    public static int encode(int mode, short[] in, byte[] out) {
        out[0] = HEADER_MR122;
        int slices = FRAME_BYTES - 1;
        for (int s = 0; s < slices; s++) {
            int from = s * in.length / slices;
            int to = (s + 1) * in.length / slices;
            long sum = 0;
            for (int i = from; i < to; i++) {
                sum += Math.abs(in[i]);
            }
            int mean = to > from ? (int) (sum / (to - from)) : 0;
            out[s + 1] = (byte) Math.min(255, mean >> 7);
        }
        return FRAME_BYTES;
    }

    public static void exit() {
    }
}
