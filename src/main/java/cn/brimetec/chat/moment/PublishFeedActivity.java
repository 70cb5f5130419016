package cn.brimetec.chat.moment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrovia.base.BaseActivity;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.message.MessageContent;

/**
 * Posts a shared entry (the MessageContent in the extra "entryModel": an applet card or a link) to moments with
 * an optional text; the post goes back to the caller as the result ("entryModel" and "text").
 */
public class PublishFeedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_feed);
        setTitle("发表动态");
        MessageContent entry = getIntent().getParcelableExtra("entryModel");
        TextView entryView = findViewById(R.id.tv_entry);
        entryView.setText(entry == null ? "" : entry.digest(null));
        EditText editText = findViewById(R.id.et_content);
        findViewById(R.id.tv_publish).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("entryModel", entry);
            data.putExtra("text", editText.getText().toString().trim());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
