/*
 * Generates a random four-character code and draws it into a 200 by 80 bitmap, keeping that code
 * in one shared instance so a caller can show the image and later compare the user's entry with
 * getCode(). Each createBitmap call replaces the stored code, so getCode must be read after the
 * bitmap it belongs to has been created.
 */
package cn.brimetec.chat.kit.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws a four-character picture code with noise lines.
 */
public class RandomCodeUtil {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static RandomCodeUtil instance;
    private final Random random = new Random();
    private String code;

    /**
     * Lazy synchronized creation gives every caller the same instance and therefore the same
     * current code.
     */
    public static synchronized RandomCodeUtil getInstance() {
        if (instance == null) {
            instance = new RandomCodeUtil();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = builder.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
            // Characters sit 44 px apart from x = 20, so the fourth starts at 152, and the
            // baseline lies at 70% of the height, 56 px. Colour channels below 160 keep the text
            // darker than the 238 grey background.
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 44, HEIGHT * 0.7f, paint);
        }
        paint.setStrokeWidth(2);
        // Four lines with random end points anywhere in the bitmap are drawn over the finished
        // text.
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * Null until createBitmap has run once.
     */
    public String getCode() {
        return code;
    }
}
