// Stand-in for the mini-program runtime's fallback barcode decoder (com.syvonix.lib.applet, not available): its calls
// alternate between the HybridBinarizer and the GlobalHistogramBinarizer, so a second call on the same image tries
// the other one.
package com.syvonix.lib.applet.modules.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

public class FallbackBarcodeDecoder extends BarcodeDecoder {
    private boolean global;

    @Override
    public Result decode(LuminanceSource source) {
        BinaryBitmap bitmap = new BinaryBitmap(global ? new GlobalHistogramBinarizer(source) : new HybridBinarizer(source));
        global = !global;
        return decode(bitmap);
    }
}
