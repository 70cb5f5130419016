// Stand-in for the UVC camera library's camera (com.serenegiant.usb), a device that is not rebuilt:
// it opens a connected device but reads no descriptors, so it offers no preview sizes and draws no
// frames.
package com.serenegiant.usb;

import android.graphics.SurfaceTexture;

import java.util.ArrayList;
import java.util.List;

public class UVCCamera {
    private USBMonitor.UsbControlBlock ctrlBlock;
    private IStatusCallback statusCallback;
    private SurfaceTexture previewTexture;
    private int previewWidth;
    private int previewHeight;
    private boolean previewing;

    public void open(USBMonitor.UsbControlBlock ctrlBlock) {
        this.ctrlBlock = ctrlBlock;
    }

    public void setStatusCallback(IStatusCallback callback) {
        statusCallback = callback;
    }

    public List<Size> getSupportedSizeList() {
        return new ArrayList<>();
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        previewTexture = texture;
    }

    public void startPreview() {
        previewing = ctrlBlock != null && previewTexture != null;
    }

    public void stopPreview() {
        previewing = false;
    }

    public void destroy() {
        stopPreview();
        ctrlBlock = null;
    }
}
