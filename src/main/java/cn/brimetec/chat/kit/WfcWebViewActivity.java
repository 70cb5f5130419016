/*
 * Opens a URL in a WebView that is built in code rather than declared in the layout. loadUrl packs
 * the title and URL into the intent. afterViews inflates the binding, shows the title, adds the
 * WebView to the container and loads the URL. The back button walks the page history before
 * closing the screen, the close button finishes at once, and the more button opens a dialog bound
 * to the same WebView.
 */
package cn.brimetec.chat.kit;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.brimetec.chat.kit.databinding.ActivityWebviewBinding;
import cn.brimetec.chat.kit.widget.dialog.WebMoreDialog;

/**
 * A web page: "url" and "title"; a partner page opened from the main screen also gets "user_token"
 */
public class WfcWebViewActivity extends WfcBaseNoToolbarActivity {
    private WebView webView;

    public static void loadUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, WfcWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void afterViews() {
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 lets the WebView fill whatever space the rest of the container
        // leaves.
        binding.llWebView.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        webView.loadUrl(getIntent().getStringExtra("url"));
        binding.ivBack.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        binding.ivClose.setOnClickListener(v -> finish());
        binding.ivMore.setOnClickListener(v -> new WebMoreDialog(this, webView).show());
    }
}
