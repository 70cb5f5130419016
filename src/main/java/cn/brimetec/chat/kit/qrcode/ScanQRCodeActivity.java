/*
 * Opens the camera in onResume and releases it in onPause, so camera is non-null only while the
 * screen is resumed. Each preview frame goes to onPreviewFrame, which tries to read a QR code from
 * the frame's brightness plane; the first success sets the result and finishes. A camera that
 * fails to open or bind shows a toast and closes the screen.
 */
package cn.brimetec.chat.kit.qrcode;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import cn.brimetec.chat.kit.WfcBaseNoToolbarActivity;
import cn.brimetec.chat.kit.databinding.ScanQrcodeActivityBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Scans a QR code: decodes the camera's preview frames and returns the first code found as
 * "SCAN_RESULT" to the screen that started it.
 */
public class ScanQRCodeActivity extends WfcBaseNoToolbarActivity implements Camera.PreviewCallback {
    /**
     * One reader is reused for every frame.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private ScanQrcodeActivityBinding binding;
    private Camera camera;

    @Override
    protected void afterViews() {
        binding = ScanQrcodeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // onResume may start the preview before the surface exists; it is bound once it does.
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // No open camera, either paused or failed to open, so there is nothing to bind.
                if (camera == null) {
                    return;
                }
                try {
                    // The preview is stopped before the new holder is set and started again after
                    // it.
                    camera.stopPreview();
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (RuntimeException | IOException e) {
                    ToastUtils.showShort("无法打开相机");
                    finish();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // If opening works but binding the display throws, camera stays set, so the onPause
            // that follows finish still releases it.
            camera = Camera.open();
            camera.setPreviewDisplay(binding.surfaceView.getHolder());
        } catch (RuntimeException | IOException e) {
            ToastUtils.showShort("无法打开相机");
            finish();
            return;
        }
        // The frame callback is set before the preview starts so that no frame is missed.
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared first so that no frame arrives for a camera being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Cleared so that surfaceCreated skips binding until the next onResume opens a camera.
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is the crop, unmirrored; only its first width × height bytes are read,
        // which is the luminance plane of the default NV21 preview.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            Intent intent = new Intent();
            intent.putExtra("SCAN_RESULT", text);
            setResult(RESULT_OK, intent);
            finish();
        } catch (ReaderException e) {
            // No readable code in this frame: the next one is tried.
        }
    }
}
