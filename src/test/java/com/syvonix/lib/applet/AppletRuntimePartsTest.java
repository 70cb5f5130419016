package com.syvonix.lib.applet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syvonix.lib.applet.modules.barcode.BarcodeDecoder;
import com.syvonix.lib.applet.modules.barcode.ImageDecoderTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The runtime's parts started the way the README's example starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppletRuntimePartsTest {

    private static void await(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Uri imageFile(String name, Bitmap bitmap) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static List<Message> decode(Uri uri) {
        List<Message> results = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> results.add(Message.obtain(msg)));
        new ImageDecoderTask(RuntimeEnvironment.getApplication(), uri, new BarcodeDecoder(), handler).start();
        await(() -> !results.isEmpty());
        return results;
    }

    @Test
    public void imageDecoderReadsAQrCodeAndFailsOnABlankImage() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("https://applet.example/wx01", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        Message ok = decode(imageFile("qr.png", qr)).get(0);
        assertEquals(1004, ok.what);
        assertEquals("https://applet.example/wx01", ((Result) ok.obj).getText());

        Bitmap blank = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertEquals(1003, decode(imageFile("blank.png", blank)).get(0).what);
        assertEquals(1003, decode(Uri.fromFile(new File("/nonexistent.png"))).get(0).what);
    }
}
