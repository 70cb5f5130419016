/*
 * Base class for an item in the input panel's extension pager. ConversationExtension binds each
 * instance to its fragment, view model, conversation and index before any click. Results are
 * routed by request code: startActivityForResult puts the extension's index above the low eight
 * bits, and ConversationExtension uses those bits to find this extension and call its
 * onActivityResult with only the low byte.
 */
package cn.brimetec.chat.kit.conversation.ext.core;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.brimetec.chat.kit.viewmodel.MessageViewModel;
import cn.wildfirechat.model.Conversation;

/**
 * An item of the input panel's extension area. Its @ExtContextMenuItem method runs, with the
 * clicked view and the conversation, when the item is tapped. A screen it starts for a result
 * answers to its own onActivityResult.
 */
public abstract class ConversationExt {
    protected FragmentActivity activity;
    protected Fragment fragment;
    protected Conversation conversation;
    protected MessageViewModel messageViewModel;
    private int index;

    /**
     * Called only from ConversationExtension, with index set to this extension's position in the
     * sorted list. The fields stay null until then.
     */
    void onBind(Fragment fragment, MessageViewModel messageViewModel, Conversation conversation, int index) {
        this.fragment = fragment;
        this.activity = fragment.requireActivity();
        this.messageViewModel = messageViewModel;
        this.conversation = conversation;
        this.index = index;
    }

    /**
     * Starts the screen from the conversation fragment; requestCode must lie in 0..255, the higher
     * bits carry this extension's place.
     */
    protected final void startActivityForResult(Intent intent, int requestCode) {
        if (requestCode < 0 || requestCode > 0xff) {
            throw new IllegalArgumentException("requestCode must be in 0..255");
        }
        // For example, at index 0 with request code 5 the fragment sees (1 << 8) | 5 = 261. Adding
        // one to the index keeps codes below 256 free of any extension.
        fragment.startActivityForResult(intent, ((index + 1) << 8) | requestCode);
    }

    /**
     * Receives the request code already stripped back to 0..255. The default ignores the result.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Higher priorities come first.
     */
    public abstract int priority();

    public abstract int iconResId();

    public abstract String title(Context context);

    public abstract String contextMenuTitle(Context context, String tag);
}
