/*
 * Holds typed references to the four text views of the conversation_item_text_send layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds the object only when all four are present. If any is missing, it throws
 * an exception naming the first missing id.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ConversationItemTextSendBinding implements ViewBinding {
    public final TextView contentTextView;
    public final TextView hintTextView;
    public final TextView refTextView;
    private final LinearLayout rootView;
    public final TextView translateTextView;

    private ConversationItemTextSendBinding(LinearLayout rootView, TextView contentTextView, TextView hintTextView, TextView refTextView, TextView translateTextView) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.hintTextView = hintTextView;
        this.refTextView = refTextView;
        this.translateTextView = translateTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ConversationItemTextSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationItemTextSendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, which is what
        // bind needs. Attaching is then done by hand, so a true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.conversation_item_text_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationItemTextSendBinding bind(View rootView) {
        // id is overwritten before each lookup, so on failure it still holds the id whose lookup
        // returned null. For example, if contentTextView is found but hintTextView is absent, the
        // exception message names hintTextView.
        int id = R.id.contentTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.hintTextView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                id = R.id.refTextView;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView3 != null) {
                    id = R.id.translateTextView;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView4 != null) {
                        // Reached only after all four lookups succeed. The cast requires the
                        // layout root to be a LinearLayout; any other root type throws
                        // ClassCastException here.
                        return new ConversationItemTextSendBinding((LinearLayout) rootView, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
