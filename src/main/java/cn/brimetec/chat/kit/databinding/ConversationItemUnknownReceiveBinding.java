/*
 * Binds the conversation_item_unknown_receive layout, whose root view is itself a TextView, so no
 * child lookup is done. inflate creates the view detached, adds it to parent only on request, and
 * passes it to bind.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.brimetec.chat.kit.R;

public final class ConversationItemUnknownReceiveBinding implements ViewBinding {
    public final TextView contentTextView;
    private final TextView rootView;

    private ConversationItemUnknownReceiveBinding(TextView rootView, TextView contentTextView) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ConversationItemUnknownReceiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationItemUnknownReceiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_item_unknown_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationItemUnknownReceiveBinding bind(View rootView) {
        // The null check is explicit because there is no id lookup that would fail first. A
        // non-null root that is not a TextView fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        // The same TextView fills both rootView and contentTextView, so getRoot() and
        // contentTextView return one object.
        return new ConversationItemUnknownReceiveBinding(textView, textView);
    }
}
