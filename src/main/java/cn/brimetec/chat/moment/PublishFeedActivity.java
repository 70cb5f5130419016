/*
 * Previews the shared content before posting. An applet card shows its title and thumbnail, and
 * any other content shows its digest in the link row. The publish button returns that same content
 * and the typed text as an OK result.
 */
package cn.brimetec.chat.moment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cyrovia.base.BaseActivity;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.databinding.ActivityPublishBinding;
import cn.wildfirechat.message.AppletMessageContent;
import cn.wildfirechat.message.MessageContent;

/**
 * Posts a shared entry (the MessageContent in the extra "entryModel": an applet card or a link) to moments with
 * an optional text; the post goes back to the caller as the result ("entryModel" and "text").
 */
public class PublishFeedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPublishBinding binding = ActivityPublishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MessageContent entry = getIntent().getParcelableExtra("entryModel");
        // A null entry shows neither row, and publishing then still returns a result with a null
        // entry.
        if (entry instanceof AppletMessageContent) {
            AppletMessageContent applet = (AppletMessageContent) entry;
            binding.llPublishApplet.setVisibility(View.VISIBLE);
            binding.tvPublishAppletTitle.setText(applet.getTitle());
            // The placeholder icon stands in while the thumbnail loads.
            Glide.with(this).load(applet.getThumbnailUrl()).placeholder(R.mipmap.icon_hcj_shop).into(binding.ivPublishAppletLogo);
        } else if (entry != null) {
            binding.llPublishLink.setVisibility(View.VISIBLE);
            binding.tvPublishLinkTitle.setText(entry.digest(null));
        }
        findViewById(R.id.tv_publish).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("entryModel", entry);
            // Empty text is allowed; only surrounding spaces are removed.
            data.putExtra("text", binding.publishInput.getText().toString().trim());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
