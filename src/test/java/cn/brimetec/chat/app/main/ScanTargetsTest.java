package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.doings.DoingsActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanTargetsTest {

    @Test
    public void invitationScreenShowsScannedCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoingsActivity.class)
                .putExtra("from", "scan").putExtra("code", "AB12CD");
        DoingsActivity activity = Robolectric.buildActivity(DoingsActivity.class, intent).setup().get();
        assertEquals("AB12CD", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void webScreenLoadsUrlWithTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WfcWebViewActivity.loadUrl(caller, "示例", "https://partner.example/page?a=1");
        Intent started = shadowOf(caller).getNextStartedActivity();
        WfcWebViewActivity activity = Robolectric.buildActivity(WfcWebViewActivity.class, started).setup().get();
        assertEquals("示例", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = (WebView) root.getChildAt(1);
        assertEquals("https://partner.example/page?a=1", shadowOf(webView).getLastLoadedUrl());
    }
}
