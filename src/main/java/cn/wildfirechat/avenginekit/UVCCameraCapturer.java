/*
 * Adapts a USB UVC camera to WebRTC's VideoCapturer so that its frames reach the CapturerObserver.
 * initialize stores the observer and texture helper, then registers a USBMonitor. That monitor
 * requests permission for each attached device and, in onConnect, opens the camera and swaps it in
 * under the lock. startCapture and onConnect both call startPreview, and the previewing flag keeps
 * a second call from starting it again. If the camera connects before startCapture, captureWidth
 * is still 0, so the narrowest size is chosen and the later startCapture returns early.
 */
package cn.wildfirechat.avenginekit;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.serenegiant.usb.IStatusCallback;
import com.serenegiant.usb.Size;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.UVCCamera;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class UVCCameraCapturer implements VideoCapturer {
    private static final String TAG = UVCCameraCapturer.class.getSimpleName();
    /**
     * Set by startCapture; only captureWidth is read when choosing the preview size.
     */
    private int captureWidth;
    private int captureHeight;
    private int captureFps;

    /**
     * Guards camera and previewing, which are shared by the capture calls and the monitor's
     * onConnect callback.
     */
    final private Object lock = new Object();
    private USBMonitor monitor;
    private UVCCamera camera;
    private CapturerObserver capturerObserver;
    private SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Becomes true only after startPreview has started listening and previewing; it tells the stop
     * paths whether stopListening is needed.
     */
    private boolean previewing = false;

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
        this.surfaceTextureHelper = surfaceTextureHelper;
        initMonitor(context);
    }

    @Override
    public void startCapture(int width, int height, int fps) {
        Log.d(TAG, "startCapture " + width + " " + height + " " + fps);
        this.captureWidth = width;
        this.captureHeight = height;
        this.captureFps = fps;
        synchronized (lock) {
            startPreview();
        }
    }

    @Override
    public void stopCapture() throws InterruptedException {
        synchronized (lock) {
            Log.d(TAG, "stopCapture");
            // The camera is only stopped, not destroyed, so a later startCapture can preview it
            // again.
            if (camera != null) {
                camera.stopPreview();
            }
            // stopListening is called only when startPreview has called startListening.
            if (previewing) {
                surfaceTextureHelper.stopListening();
            }
            previewing = false;
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        Log.d(TAG, "changeCaptureFormat");
    }

    @Override
    public void dispose() {
        Log.d(TAG, "dispose");
        // Needs initialize to have run, because monitor is created only there.
        if (camera != null) {
            camera.destroy();
        }
        monitor.destroy();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    /**
     * Caller must hold lock; does nothing when already previewing, when no camera has connected
     * yet, or when the camera reports no sizes.
     */
    private void startPreview() {
        if (previewing) {
            return;
        }
        if (camera != null) {
            List<Size> supportedSizes = camera.getSupportedSizeList();
            if (supportedSizes.isEmpty()) {
                Log.e(TAG, "supported size is empty, can not start preview");
                return;
            }

            // Sorts by ascending width so the first match below is the narrowest one that is wide
            // enough.
            List<Size> sortedSizes = supportedSizes.stream().sorted(Comparator.comparingInt(size -> size.width)).collect(Collectors.toList());

            // Smallest size at least as wide as requested, else the smallest supported size
            int selectedWidth = sortedSizes.get(0).width;
            int selectedHeight = sortedSizes.get(0).height;
            // With widths 320, 640 and 1280, a request of 800 selects 1280; a request of 1920
            // matches none and keeps 320.
            for (Size size : sortedSizes) {
                if (size.width >= captureWidth) {
                    selectedWidth = size.width;
                    selectedHeight = size.height;
                    break;
                }
            }

            camera.setPreviewSize(selectedWidth, selectedHeight);
            // Matches the texture to the camera output so frames carry the preview dimensions.
            surfaceTextureHelper.setTextureSize(selectedWidth, selectedHeight);

            // Each frame rendered into the helper's texture is passed to the observer, if one was
            // given.
            surfaceTextureHelper.startListening(new VideoSink() {
                @Override
                public void onFrame(VideoFrame videoFrame) {
                    Log.d(TAG, "onFrame videoFrame " + videoFrame.getRotatedWidth() + " " + videoFrame.getRotatedHeight());
                    if (capturerObserver != null) {
                        capturerObserver.onFrameCaptured(videoFrame);
                    }
                }
            });

            // The texture is attached before startPreview so the camera renders into the helper's
            // texture from its first frame.
            camera.setPreviewTexture(surfaceTextureHelper.getSurfaceTexture());
            camera.startPreview();
            previewing = true;
        }
    }

    private static int compareWidths(Size a, Size b) {
        return a.width - b.width;
    }

    private void initMonitor(Context context) {
        monitor = new USBMonitor(context, new USBMonitor.OnDeviceConnectListener() {
            @Override
            public void onAttach(UsbDevice usbDevice) {
                Log.d(TAG, "onAttach");
                // Access is requested for every attached device; the camera is opened only later,
                // in onConnect.
                monitor.requestPermission(usbDevice);
            }

            @Override
            public void onDettach(UsbDevice usbDevice) {
                Log.d(TAG, "onDettach");
            }

            @Override
            public void onConnect(UsbDevice usbDevice, USBMonitor.UsbControlBlock usbControlBlock, boolean createNew) {
                Log.d(TAG, "onConnect");
                // Opened outside the lock; if open fails, the new camera is destroyed and any
                // current camera stays in use.
                final UVCCamera camera = new UVCCamera();
                try {
                    camera.open(usbControlBlock);
                } catch (Exception e) {
                    e.printStackTrace();
                    camera.destroy();
                    return;
                }
                camera.setStatusCallback(new IStatusCallback() {
                    @Override
                    public void onStatus(int statusClass, int event, int selector, int statusAttribute, ByteBuffer data) {
                        Log.d(TAG, "onStatus " + statusClass + " " + event + " " + selector + " " + statusAttribute);
                    }
                });

                // Stops and destroys the previous camera before the swap, freeing the texture
                // helper for the new one. startPreview then uses the stored capture size.
                synchronized (lock) {
                    if (UVCCameraCapturer.this.camera != null) {
                        if (previewing) {
                            UVCCameraCapturer.this.camera.stopPreview();
                            surfaceTextureHelper.stopListening();
                            previewing = false;
                        }
                        UVCCameraCapturer.this.camera.destroy();
                    }
                    UVCCameraCapturer.this.camera = camera;
                    startPreview();
                }
            }

            @Override
            public void onDisconnect(UsbDevice usbDevice, USBMonitor.UsbControlBlock usbControlBlock) {
                Log.d(TAG, "onDisconnect");
            }

            @Override
            public void onCancel(UsbDevice usbDevice) {
                Log.d(TAG, "onCancel");
            }

        });

        // The connect callbacks above can arrive only after registration.
        monitor.register();
    }
}
