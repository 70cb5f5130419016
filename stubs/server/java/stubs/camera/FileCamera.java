/*
 * Stand-in for the device camera (android.hardware.Camera) under Robolectric: while the preview runs
 * it hands the preview callback one frame every 100 ms, in the camera's NV21 format at the current
 * preview size, made from the image file that the system property "camera.image" names (scaled to
 * fit the frame, centred on white). Without that setting the camera gives no frames.
 */
package stubs.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

@Implements(Camera.class)
public class FileCamera extends ShadowCamera {
    /**
     * Frames are always posted to the main looper, whereas the real Camera calls back on the
     * looper of the thread that opened it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        handler.post(this::nextFrame);
    }

    private void nextFrame() {
        String path = System.getProperty("camera.image");
        if (!isPreviewing() || isReleased() || path == null) {
            return;
        }
        Camera.Size size = getParameters().getPreviewSize();
        invokePreviewCallback(nv21(path, size.width, size.height));
        handler.postDelayed(this::nextFrame, 100);
    }

    /** The image's luminance as the Y plane, followed by neutral chroma. */
    private static byte[] nv21(String path, int width, int height) {
        BufferedImage frame = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        try {
            BufferedImage image = ImageIO.read(new File(path));
            double scale = Math.min((double) width / image.getWidth(), (double) height / image.getHeight());
            int w = (int) (image.getWidth() * scale);
            int h = (int) (image.getHeight() * scale);
            Graphics2D g = frame.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, width, height);
            g.drawImage(image, (width - w) / 2, (height - h) / 2, w, h, null);
            g.dispose();
        } catch (IOException e) {
            throw new IllegalStateException("camera.image: " + path, e);
        }
        byte[] data = new byte[width * height * 3 / 2];
        frame.getRaster().getDataElements(0, 0, width, height, data);
        Arrays.fill(data, width * height, data.length, (byte) 128);
        return data;
    }
}
