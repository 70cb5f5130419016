/*
 * Fills the forward confirmation's body for a single target and reads back the note typed there.
 * The constructor inflates the layout once, bind() sets the title, name, circular portrait and
 * text digest, and getEditText() is read when the user confirms.
 */
package cn.brimetec.chat.kit.conversation.forward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.databinding.ForwardPromptDialogBinding;
import cn.wildfirechat.model.Conversation;

/**
 * The body of the forward confirmation: the target's portrait and name, the forwarded content's digest, and an
 * optional note to send after it.
 */
public class ForwardPromptView extends LinearLayout {
    private final ForwardPromptDialogBinding binding;

    public ForwardPromptView(Context context) {
        super(context);
        // Attaching to this LinearLayout makes the inflated layout its child, so the binding's
        // views live inside this view.
        binding = ForwardPromptDialogBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(String targetName, String targetPortrait, String content, Conversation conversation) {
        binding.tvForwardDialogTitle.setText(conversation.type == Conversation.ConversationType.Group ? "发送到群聊" : "发送给");
        binding.nameTextView.setText(targetName);
        Glide.with(getContext()).load(targetPortrait).placeholder(R.mipmap.avatar_def)
                .apply(RequestOptions.circleCropTransform()).into(binding.portraitImageView);
        // Switches the layout to single-target mode: the multi-target list and the image preview
        // are hidden, so only the text digest shows.
        binding.llForwardSingle.setVisibility(View.VISIBLE);
        binding.forwardRecyclerView.setVisibility(View.GONE);
        binding.contentImageView.setVisibility(View.GONE);
        binding.contentTextView.setVisibility(View.VISIBLE);
        binding.contentTextView.setText(content);
    }

    public String getEditText() {
        // Trimmed, so a note of only spaces comes back as an empty string.
        return binding.editText.getText().toString().trim();
    }
}
