/*
 * Binds the conversation_item_voip_send layout: its LinearLayout root, a call-type image and a
 * content text. bind finds the two children by id in order and throws an exception naming the
 * first missing one. llContainer is not looked up; it is the root itself. inflate produces the
 * root unattached and passes it to bind.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ConversationItemVoipSendBinding implements ViewBinding {
    public final ImageView callTypeImageView;
    public final TextView contentTextView;
    /**
     * Same object as rootView, so it is non-null whenever the binding exists.
     */
    public final LinearLayout llContainer;
    private final LinearLayout rootView;

    private ConversationItemVoipSendBinding(LinearLayout rootView, ImageView callTypeImageView, TextView contentTextView, LinearLayout llContainer) {
        this.rootView = rootView;
        this.callTypeImageView = callTypeImageView;
        this.contentTextView = contentTextView;
        this.llContainer = llContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ConversationItemVoipSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationItemVoipSendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the layout's own view. addView runs only when
        // attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.conversation_item_voip_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationItemVoipSendBinding bind(View rootView) {
        int id = R.id.callTypeImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // If the image lookup succeeds and this one returns null, id now holds
            // contentTextView, so the exception message names contentTextView.
            id = R.id.contentTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // A single cast provides both rootView and llContainer. A root of another type
                // throws ClassCastException.
                LinearLayout linearLayout = (LinearLayout) rootView;
                return new ConversationItemVoipSendBinding(linearLayout, imageView, textView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
