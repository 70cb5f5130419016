/*
 * Holds the call-type icon and the content text of the conversation_item_voip_receive layout,
 * whose root is a LinearLayout. inflate creates the view unattached, adds it to parent only when
 * asked, and calls bind. bind finds both children by id or throws an exception naming the one that
 * was missing.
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

public final class ConversationItemVoipReceiveBinding implements ViewBinding {
    public final ImageView callTypeImageView;
    public final TextView contentTextView;
    private final LinearLayout rootView;

    private ConversationItemVoipReceiveBinding(LinearLayout rootView, ImageView callTypeImageView, TextView contentTextView) {
        this.rootView = rootView;
        this.callTypeImageView = callTypeImageView;
        this.contentTextView = contentTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ConversationItemVoipReceiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationItemVoipReceiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value. A true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.conversation_item_voip_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationItemVoipReceiveBinding bind(View rootView) {
        // The id is reassigned before the second lookup. So if callTypeImageView is found but
        // contentTextView is not, the exception names contentTextView.
        int id = R.id.callTypeImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.contentTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new ConversationItemVoipReceiveBinding((LinearLayout) rootView, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
