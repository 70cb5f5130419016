// Stand-in for the mini-program runtime's barcode decoder (com.syvonix.lib.applet, not available): decodes with
// zxing's MultiFormatReader over a HybridBinarizer; a miss gives null.
package com.syvonix.lib.applet.modules.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class BarcodeDecoder {
    private final Reader reader = new MultiFormatReader();

    public Reader getReader() {
        return reader;
    }

    public Result decode(LuminanceSource source) {
        return decode(new BinaryBitmap(new HybridBinarizer(source)));
    }

    protected Result decode(BinaryBitmap bitmap) {
        try {
            return reader.decode(bitmap);
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
