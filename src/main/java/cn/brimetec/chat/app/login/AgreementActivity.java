/*
 * Shows an agreement page in a WebView, loading the path extra as resolved through OKHttpHelper;
 * the OK button returns RESULT_OK and the cancel button closes without setting a result.
 */
package cn.brimetec.chat.app.login;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.OKHttpHelper;

import com.cyrovia.im.R;

public class AgreementActivity extends WfcBaseActivity {

    private WebView webView;

    @Override
    protected void bindViews() {
        super.bindViews();
        webView = (WebView) findViewById(R.id.webview);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        String path = getIntent().getStringExtra("path");
        webView.loadUrl(OKHttpHelper.resolve(path));
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        // A cached copy is used whenever one exists, even if stale; the network is tried only when
        // nothing is cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Consuming long clicks suppresses the WebView's default long-press handling.
        webView.setOnLongClickListener(v -> true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links are reloaded in this same WebView instead of being handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        findViewById(R.id.btn_agreement_ok).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        findViewById(R.id.btn_agreement_cancel).setOnClickListener(v -> finish());
    }
}
