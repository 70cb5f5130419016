/*
 * Decodes a barcode from an image content URI on a private background thread and reports the
 * outcome to a caller-supplied handler. start() creates a HandlerThread and posts one start
 * message. The thread's callback runs decodeAndNotify, then posts releaseThread through
 * MainHandler so the thread is quit from there. decodeAndNotify loads a downsampled bitmap and
 * escalates through strategies until one returns a Result: the decoder's own decode, then
 * rotations, padded 3x3 tiles, rescaling, multi-code scanning, and finally a re-read of the file
 * at higher resolution. The fallback strategies share the reader from decoder.getReader() and
 * reset it before and after each use.
 */
package com.syvonix.lib.applet.modules.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.ParcelFileDescriptor;

import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.utils.MainHandler;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public class ImageDecoderTask {

    private final Context context;
    private final Uri imageUri;
    /**
     * Receives WHAT_DECODE_SUCCESS with the Result as obj, or WHAT_DECODE_FAILED with no payload.
     * It may be null, in which case no message is sent at all.
     */
    private final Handler resultHandler;

    /**
     * Both stay null until start() runs, so releaseThread must not be called before start().
     */
    private HandlerThread decoderThread;
    private Handler decoderHandler;

    /**
     * Assigned only in the constructor; every fallback strategy borrows and resets the Reader it
     * exposes.
     */
    private BarcodeDecoder decoder;

    /**
     * Only stores references; no thread exists and no work begins until start() is called.
     */
    public ImageDecoderTask(Context context, Uri imageUri, BarcodeDecoder decoder, Handler resultHandler) {
        MainThreadChecker.check();
        this.context = context;
        this.imageUri = imageUri;
        this.decoder = decoder;
        this.resultHandler = resultHandler;
    }

    /**
     * Drops any message still queued on the decoder thread, then quits its looper. It runs from
     * the post made after decodeAndNotify has returned, so the decode in progress has already
     * finished.
     */
    private void releaseThread() {
        MainThreadChecker.check();
        decoderHandler.removeCallbacksAndMessages(null);
        decoderThread.quit();
    }

    /**
     * The start message carries imageUri as obj, which messageCallback casts back to Uri on the
     * decoder thread.
     */
    public void start() {
        MainThreadChecker.check();
        decoderThread = new HandlerThread("ImageDecoderThread");
        decoderThread.start();
        decoderHandler = new Handler(decoderThread.getLooper(), messageCallback);
        decoderHandler.obtainMessage(WHAT_START_DECODE, imageUri).sendToTarget();
    }

    /**
     * Runs on the decoder thread. Only WHAT_START_DECODE does any work, and returning true marks
     * every message as handled.
     */
    private final Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_START_DECODE) {
                decodeAndNotify((Uri) msg.obj);
                // Posted only after decodeAndNotify returns, so the result message has already
                // been sent before the thread is torn down.
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        releaseThread();
                    }
                });
            }
            return true;
        }
    };

    /**
     * Opens the URI read-only and decodes it in two passes over the same descriptor. A bounds-only
     * pass fills outWidth and outHeight for computeSampleSize, then a real decode uses that sample
     * size. Returns null if the URI cannot be opened, otherwise whatever BitmapFactory returns,
     * which is null when the data is not a decodable image.
     */
    private Bitmap decodeFile(Uri uri) {
        ParcelFileDescriptor pfd;
        try {
            pfd = context.getContentResolver().openFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
            FLog.e(TAG, "decodeFile error, file not found:" + e);
            return null;
        }
        FileDescriptor fd = pfd.getFileDescriptor();
        BitmapFactory.Options opt = new BitmapFactory.Options();

        // No pixels are allocated in this pass; only the dimension fields of opt are filled.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, opt);
        opt.inSampleSize = computeSampleSize(opt);

        opt.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fd, null, opt);
        try {
            pfd.close();
        } catch (IOException e) {
            // ignore
        }
        return bitmap;
    }

    /**
     * Runs on the decoder thread. When it returns normally and resultHandler is set, it sends one
     * message: failure if the bitmap cannot be loaded, success with the first Result the strategy
     * chain finds, or failure when every step yields null. Steps 2 to 6 run only when the initial
     * decode call or calls returned null.
     */
    private void decodeAndNotify(Uri uri) {
        Bitmap bitmap = decodeFile(uri);
        if (bitmap == null) {
            FLog.e(TAG, "decode error, bitmap is null，imageUri:" + uri.toString());
            if (resultHandler != null) {
                Message.obtain(resultHandler, WHAT_DECODE_FAILED).sendToTarget();
            }
            return;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row-major with a stride equal to the width, which is the layout
        // RGBLuminanceSource reads. This same source is reused by steps 1, 3 and 5.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result rawResult = null;

        // Step 1: 快速解码
        rawResult = decoder.decode(source);

        // A second decode call on the same source is made only when the decoder is a
        // FallbackBarcodeDecoder.
        if (rawResult == null && decoder instanceof FallbackBarcodeDecoder) {
            rawResult = decoder.decode(source);
        }

        if (rawResult == null) {
            // 准备 tryHarder 参数
            Map<DecodeHintType, Object> tryHarderHints = new EnumMap<>(DecodeHintType.class);
            tryHarderHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

            // Step 2: 旋转解码（90/180/270 度）
            rawResult = tryDecodeRotated(decoder, bitmap, tryHarderHints);
            FLog.d(TAG, "decode rotated attempt result=" + (rawResult != null));

            // Step 3: 裁剪重试（9宫格裁剪 Hybrid+Global+多码 解码）
            if (rawResult == null) {
                rawResult = tryDecodeCroppedRegions(decoder, source, tryHarderHints);
                FLog.d(TAG, "decode cropped regions attempt result=" + (rawResult != null));
            }

            // Step 4: 缩放重试（1.5/0.5/0.25 倍）
            if (rawResult == null) {
                rawResult = tryDecodeScaled(decoder, bitmap, tryHarderHints);
                FLog.d(TAG, "decode scaled attempt result=" + (rawResult != null));
            }

            // Step 5: 多码识别（找到图中所有二维码，返回第一个）
            if (rawResult == null) {
                // Hybrid binarization goes first; the global histogram binarizer runs only if it
                // finds nothing.
                rawResult = tryDecodeMultiple(decoder, new BinaryBitmap(new HybridBinarizer(source)));
                if (rawResult == null) {
                    rawResult = tryDecodeMultiple(decoder, new BinaryBitmap(new GlobalHistogramBinarizer(source)));
                }
                FLog.d(TAG, "decode multiple attempt result=" + (rawResult != null));
            }

            // Step 6: 重新从文件解码原图（最终兜底，只有在所有原图策略均失败后才执行）
            if (rawResult == null) {
                // Re-reads the file rather than reusing bitmap. bitmap was reduced by
                // computeSampleSize, while this path samples down only when the longest side
                // exceeds 4000.
                rawResult = decodeWithOriginalResolution(decoder, uri, tryHarderHints);
                FLog.d(TAG, "decode original resolution attempt result=" + (rawResult != null));
            }
        }

        if (rawResult != null) {
            if (resultHandler != null) {
                Message message = Message.obtain(resultHandler, WHAT_DECODE_SUCCESS, rawResult);
                // The Result travels as obj; the attached Bundle is empty.
                message.setData(new Bundle());
                message.sendToTarget();
            }
        } else {
            FLog.e(TAG, "decode failed, all strategies exhausted, uri=" + uri);
            if (resultHandler != null) {
                Message.obtain(resultHandler, WHAT_DECODE_FAILED).sendToTarget();
            }
        }
    }

    /**
     * 按 1.5、0.5、0.25 倍缩放图片后重试解码。
     */
    private Result tryDecodeScaled(BarcodeDecoder decoder, Bitmap bitmap,
                                   Map<DecodeHintType, Object> hints) {
        if (bitmap == null) {
            return null;
        }
        // Tries 1.5x first, then the two reductions, and returns at the first scale whose decode
        // does not throw. For a 1000x800 bitmap the attempts are 1500x1200, 500x400 and 250x200. A
        // scale that rounds a side to 0 is skipped, for example 0.25 of a 1-pixel side. An
        // OutOfMemoryError at one scale is logged and the next scale is tried.
        float[] scales = {1.5f, 0.5f, 0.25f};
        for (float scale : scales) {
            Bitmap scaled = null;
            try {
                int scaledWidth = Math.round(bitmap.getWidth() * scale);
                int scaledHeight = Math.round(bitmap.getHeight() * scale);
                if (scaledWidth <= 0 || scaledHeight <= 0) {
                    continue;
                }
                scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                if (scaled == null) {
                    continue;
                }

                int width = scaled.getWidth();
                int height = scaled.getHeight();
                int[] pixels = new int[width * height];
                scaled.getPixels(pixels, 0, width, 0, 0, width, height);
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

                Reader reader = decoder.getReader();
                reader.reset();
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
                FLog.d(TAG, "tryDecodeScaled success at scale=" + scale);
                return result;
            } catch (OutOfMemoryError e) {
                FLog.w(TAG, "tryDecodeScaled OOM at scale=" + scale);
            } catch (Exception e) {
                // continue to next scale
            } finally {
                decoder.getReader().reset();
                // Recycles only a bitmap created here; the identity check keeps the caller's
                // bitmap intact if createScaledBitmap hands back the input itself.
                if (scaled != null && !scaled.isRecycled() && scaled != bitmap) {
                    scaled.recycle();
                }
            }
        }
        return null;
    }

    private int computeSampleSize(BitmapFactory.Options options) {
        // Doubles a power-of-two sample size while both the halved width and the halved height
        // stay at or above 1600. Width is halved and checked first. Example: 8000x6400 halves to
        // 4000x3200 (size 2), then to 2000x1600 (size 4), then width 1000 stops the loop, so 4 is
        // returned. 4000x3000 returns 1 because the halved height, 1500, is below 1600.
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int inSampleSize = 1;
        while (true) {
            outWidth = (outWidth >> 1);
            if (outWidth >= 1600) {
                outHeight = (outHeight >> 1);
                if (outHeight >= 1600) {
                    inSampleSize = (inSampleSize << 1);
                    continue;
                }
            }
            return inSampleSize;
        }
    }

    /**
     * 多码识别：使用 MultipleBarcodeReader 尝试找到图片中所有二维码/条形码。
     *
     * @return 找到的第一个码的 Result，找不到返回 null
     */
    private Result tryDecodeMultiple(BarcodeDecoder decoder, BinaryBitmap binaryBitmap) {
        // Wraps the shared reader so decodeMultiple can keep scanning past the first hit, and
        // keeps only results[0]. Any exception, including the NotFoundException raised when
        // nothing is found, is logged and turned into null.
        try {
            Reader reader = decoder.getReader();
            GenericMultipleBarcodeReader multipleReader = new GenericMultipleBarcodeReader(reader);
            Result[] results = multipleReader.decodeMultiple(binaryBitmap);
            if (results != null && results.length > 0) {
                FLog.d(TAG, "tryDecodeMultiple found " + results.length + " codes");
                return results[0];
            }
        } catch (Exception e) {
            FLog.w(TAG, "tryDecodeMultiple error", e);
        }
        return null;
    }

    /**
     * 重新从原始 URI 解码图片，使用原始分辨率并尝试多码识别。
     * 这是最后的兜底策略，当基于 bitmap 的所有策略均失败时执行。
     *
     * @return 找到的码的 Result，找不到返回 null
     */
    private Result decodeWithOriginalResolution(BarcodeDecoder decoder, Uri uri,
                                                Map<DecodeHintType, Object> hints) {
        // Opens the URI twice: once for a bounds-only pass and again for the pixel decode, closing
        // the first descriptor in between. Every exception is logged and yields null. The finally
        // block resets the reader, recycles the bitmap built here and closes whichever descriptor
        // is still open.
        ParcelFileDescriptor pfd = null;
        Bitmap bitmap = null;
        try {
            pfd = context.getContentResolver().openFileDescriptor(uri, "r");
            if (pfd == null) {
                return null;
            }
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, opt);
            FLog.d(TAG, "decodeWithOriginalResolution bounds: " + opt.outWidth + "x" + opt.outHeight);

            // 关闭之前的 bounds-only 文件描述符，重新打开用于实际解码
            try {
                pfd.close();
            } catch (Exception ignore) {
                // ignore
            }
            pfd = context.getContentResolver().openFileDescriptor(uri, "r");
            if (pfd == null) {
                FLog.e(TAG, "decodeWithOriginalResolution pfd is null after reopen, uri=" + uri);
                return null;
            }

            // 只有最长边超过 4000 时才降采样
            int maxDim = Math.max(opt.outWidth, opt.outHeight);
            int sampleSize = 1;
            if (maxDim > 4000) {
                sampleSize = 1 + maxDim / 4000;
            }
            opt.inJustDecodeBounds = false;
            opt.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, opt);
            if (bitmap == null) {
                FLog.e(TAG, "decodeWithOriginalResolution bitmap is null after decode, uri=" + uri);
                return null;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            FLog.d(TAG, "decodeWithOriginalResolution decoded bitmap=" + width + "x" + height);

            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

            Reader reader = decoder.getReader();
            reader.reset();

            // 使用 GlobalHistogramBinarizer
            BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));

            // 使用多码识别
            GenericMultipleBarcodeReader multipleReader = new GenericMultipleBarcodeReader(reader);
            // Unlike step 5, this call passes the TRY_HARDER hints.
            Result[] results = multipleReader.decodeMultiple(binaryBitmap, hints);
            if (results != null && results.length > 0) {
                FLog.d(TAG, "decodeWithOriginalResolution found " + results.length + " codes");
                return results[0];
            }
        } catch (Exception e) {
            FLog.w(TAG, "decodeWithOriginalResolution error, uri=" + uri, e);
        } finally {
            decoder.getReader().reset();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (Exception ignore) {
                    // ignore
                }
            }
        }
        return null;
    }

    /**
     * 尝试将图片旋转 90、180、270 度后解码。
     */
    private Result tryDecodeRotated(BarcodeDecoder decoder, Bitmap bitmap, Map<DecodeHintType, Object> hints) {
        if (bitmap == null) {
            return null;
        }
        // Rotates the full bitmap by each angle in turn and decodes it with a global histogram
        // binarizer, returning the first result. A failed angle is logged, and its rotated copy is
        // recycled in finally before the next copy is made. Each rotation allocates a new bitmap
        // plus an int array of its pixels.
        int[] angles = {90, 180, 270};
        for (int angle : angles) {
            Bitmap rotated = null;
            try {
                rotated = rotateBitmap(bitmap, angle);
                if (rotated == null) {
                    continue;
                }
                int width = rotated.getWidth();
                int height = rotated.getHeight();
                int[] pixels = new int[width * height];
                rotated.getPixels(pixels, 0, width, 0, 0, width, height);
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

                Reader reader = decoder.getReader();
                reader.reset();
                BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                Result result = reader.decode(binaryBitmap, hints);
                FLog.d(TAG, "tryDecodeRotated success at " + angle + "°");
                return result;
            } catch (Exception e) {
                // continue to next angle
                FLog.w(TAG, "tryDecodeRotated error at " + angle + "°", e);
            } finally {
                decoder.getReader().reset();
                if (rotated != null && !rotated.isRecycled()) {
                    rotated.recycle();
                }
            }
        }
        return null;
    }

    /**
     * 将原图分成9个区域（3x3），裁剪出每个区域（向外扩展）后进行解码。
     * 每个区域依次尝试 HybridBinarizer、GlobalHistogramBinarizer 和多码识别。
     *
     * @return 找到的码的 Result，找不到返回 null
     */
    private Result tryDecodeCroppedRegions(BarcodeDecoder decoder, RGBLuminanceSource source,
                                            Map<DecodeHintType, Object> hints) {
        int width = source.getWidth();
        int height = source.getHeight();

        // Tiles are scanned row by row from the top left, and the last row and column absorb the
        // remainder of the integer division. Example for 900x600: tileW is 300 and tileH is 200.
        // The centre tile at (300,200) pads by 60 and 40 to a 420x280 crop at (240,160). The
        // right-column tile at 600 can only grow leftward, giving left 540 and width min(360, 420)
        // = 360.
        int tileW = width / 3;
        int tileH = height / 3;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                int left = col * tileW;
                int top = row * tileH;
                int cropW = (col == 2) ? (width - left) : tileW;
                int cropH = (row == 2) ? (height - top) : tileH;

                // 每边向外扩展区域尺寸的 1/5
                int pad = cropW / 5;
                int padH = cropH / 5;
                left = Math.max(0, left - pad);
                top = Math.max(0, top - padH);
                cropW = Math.min(width - left, cropW + pad * 2);
                cropH = Math.min(height - top, cropH + padH * 2);

                // Only true when width or height is under 3, which makes tileW or tileH 0; the
                // last column or row still spans the whole side.
                if (cropW <= 0 || cropH <= 0) {
                    continue;
                }

                // 尝试1：HybridBinarizer
                try {
                    LuminanceSource tileSource = source.crop(left, top, cropW, cropH);
                    if (tileSource == null) {
                        // A continue here, even from inside the try, skips every remaining attempt
                        // for this tile and moves to the next region; finally still resets the
                        // reader.
                        continue;
                    }
                    Reader reader = decoder.getReader();
                    reader.reset();
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(tileSource));
                    Result result = reader.decode(binaryBitmap, hints);
                    FLog.d(TAG, "tryDecodeCroppedRegions success at [" + left + "," + top + "," + cropW + "," + cropH + "] (Hybrid)");
                    return result;
                } catch (Exception e) {
                    // continue
                } finally {
                    decoder.getReader().reset();
                }

                // 尝试2：GlobalHistogramBinarizer
                try {
                    LuminanceSource tileSource = source.crop(left, top, cropW, cropH);
                    if (tileSource == null) {
                        continue;
                    }
                    Reader reader = decoder.getReader();
                    reader.reset();
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(tileSource));
                    Result result = reader.decode(binaryBitmap, hints);
                    FLog.d(TAG, "tryDecodeCroppedRegions success at [" + left + "," + top + "," + cropW + "," + cropH + "] (Global)");
                    return result;
                } catch (Exception e) {
                    // continue
                } finally {
                    decoder.getReader().reset();
                }

                // 尝试3：GenericMultipleBarcodeReader 多码识别
                try {
                    LuminanceSource tileSource = source.crop(left, top, cropW, cropH);
                    if (tileSource == null) {
                        continue;
                    }
                    Reader reader = decoder.getReader();
                    reader.reset();
                    GenericMultipleBarcodeReader multiReader = new GenericMultipleBarcodeReader(reader);
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(tileSource));
                    Result[] results = multiReader.decodeMultiple(binaryBitmap, hints);
                    if (results != null && results.length > 0) {
                        FLog.d(TAG, "tryDecodeCroppedRegions multi-code success at [" + left + "," + top + "," + cropW + "," + cropH + "]");
                        return results[0];
                    }
                } catch (Exception e) {
                    // continue to next region
                } finally {
                    decoder.getReader().reset();
                }
            }
        }
        return null;
    }

    /**
     * 旋转 Bitmap
     */
    private static Bitmap rotateBitmap(Bitmap original, int degrees) {
        // Builds a new bitmap through a rotation matrix with filtering on. For 90 and 270 degrees
        // the output's width and height are swapped relative to the original.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(original, 0, 0,
                original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * WHAT_START_DECODE is consumed by messageCallback on the decoder thread. The two result codes
     * are sent to resultHandler, whose owner must match on the same values.
     */
    private static final int WHAT_START_DECODE = 1001;

    private static final int WHAT_DECODE_FAILED = 1003;

    private static final int WHAT_DECODE_SUCCESS = 1004;

    private static final String TAG = "ImageDecoderThread";
}
