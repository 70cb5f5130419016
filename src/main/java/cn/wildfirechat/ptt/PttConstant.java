/*
 * Shared audio sizes; SIZE_PER_SECOND is 32 * 1000 / 20 = 1600.
 */
package cn.wildfirechat.ptt;

public interface PttConstant {
    int AMR_FRAME_SIZE = 32;
    int PCM_FRAME_SIZE = 160;

    int SAMPLE_RATE = 8000;
    int SIZE_PER_SECOND = AMR_FRAME_SIZE * 1000 / 20;

    int DEFAULT_BUFFER_SIZE = 640;
}
