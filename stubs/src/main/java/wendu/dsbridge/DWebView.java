// Stand-in for the JavaScript bridge web view wendu.dsbridge.DWebView (DSBridge, not served): a plain WebView.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {
    /**
     * Unlike the real DSBridge DWebView, this constructor sets up no JavaScript bridge.
     */
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
