/*
 * Gives typed access to the five id-bearing views of the conversation_item_user_card_receive
 * layout under a LinearLayout root. Either inflate overload inflates the layout unattached,
 * optionally adds it to parent, and hands the root to bind. bind resolves contentLayout,
 * dividerLine, userCardNameTextView, userCardPortraitImageView and userIdTextView in that order.
 * It stops at the first one missing and throws with that view's resource name.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ConversationItemUserCardReceiveBinding implements ViewBinding {
    public final RelativeLayout contentLayout;
    /**
     * Kept as a plain View, so bind does no cast for it and accepts any view type carrying that
     * id.
     */
    public final View dividerLine;
    private final LinearLayout rootView;
    public final TextView userCardNameTextView;
    public final ImageView userCardPortraitImageView;
    public final TextView userIdTextView;

    private ConversationItemUserCardReceiveBinding(LinearLayout rootView, RelativeLayout contentLayout, View dividerLine, TextView userCardNameTextView, ImageView userCardPortraitImageView, TextView userIdTextView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerLine = dividerLine;
        this.userCardNameTextView = userCardNameTextView;
        this.userCardPortraitImageView = userCardPortraitImageView;
        this.userIdTextView = userIdTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ConversationItemUserCardReceiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationItemUserCardReceiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned View as the item root. When attachToParent is true the
        // root is added to parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.conversation_item_user_card_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationItemUserCardReceiveBinding bind(View rootView) {
        // Each lookup first stores its id, so the exception below reports the view that failed.
        // For example, with the first three views present and the portrait image missing, it names
        // userCardPortraitImageView.
        int id = R.id.contentLayout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout != null) {
            id = R.id.dividerLine;
            View findChildViewById = ViewBindings.findChildViewById(rootView, id);
            if (findChildViewById != null) {
                id = R.id.userCardNameTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.userCardPortraitImageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.userIdTextView;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            // Reached only after all five lookups succeed. The root must be a
                            // LinearLayout or the cast throws ClassCastException.
                            return new ConversationItemUserCardReceiveBinding((LinearLayout) rootView, relativeLayout, findChildViewById, textView, imageView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
