// Stand-in for the UVC camera library's camera (com.serenegiant.usb), a device that is not rebuilt:
// it reads no descriptors, so it offers no preview sizes and draws no frames.
package com.serenegiant.usb;

import android.graphics.SurfaceTexture;

import java.util.ArrayList;
import java.util.List;

public class UVCCamera {
    public void open(USBMonitor.UsbControlBlock ctrlBlock) {
    }

    public void setStatusCallback(IStatusCallback callback) {
    }

    /**
     * Always empty here; the library lists the sizes the opened camera reports.
     */
    public List<Size> getSupportedSizeList() {
        return new ArrayList<>();
    }

    public void setPreviewSize(int width, int height) {
    }

    public void setPreviewTexture(SurfaceTexture texture) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void destroy() {
    }
}
