package cn.brimetec.chat.kit.qrcode;

import android.content.Intent;

import cn.brimetec.chat.kit.WfcBaseNoToolbarActivity;
import cn.brimetec.chat.kit.databinding.ScanQrcodeActivityBinding;

/**
 * 扫一扫。摄像头是设备，这里只是替身：不打开相机，识别结果由调用方（测试或用户）通过onScanResult交给它，
 * 再以"SCAN_RESULT"返回给启动它的界面
 */
public class ScanQRCodeActivity extends WfcBaseNoToolbarActivity {

    @Override
    protected void afterViews() {
        setContentView(ScanQrcodeActivityBinding.inflate(getLayoutInflater()).getRoot());
    }

    public void onScanResult(String result) {
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
