/*
 * Binds the conversation_item_unknown_send layout, whose root is a single TextView with no
 * children to look up. inflate creates that view unattached, adds it to parent only when asked,
 * and hands it to bind.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.brimetec.chat.kit.R;

public final class ConversationItemUnknownSendBinding implements ViewBinding {
    public final TextView contentTextView;
    private final TextView rootView;

    private ConversationItemUnknownSendBinding(TextView rootView, TextView contentTextView) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ConversationItemUnknownSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationItemUnknownSendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_item_unknown_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationItemUnknownSendBinding bind(View rootView) {
        // A null root is rejected here because no lookup runs before it. A root of another view
        // type fails at the TextView cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        // One TextView serves as both rootView and contentTextView, so text set through
        // contentTextView changes the root itself.
        return new ConversationItemUnknownSendBinding(textView, textView);
    }
}
