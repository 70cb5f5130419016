/*
 * Gives typed access to the content layout, divider, name text, portrait image and user id text of
 * the conversation_item_user_card_send layout, rooted in a LinearLayout. inflate builds the view
 * unattached, adds it to parent only on request, and calls bind. bind finds the five children by
 * id in a fixed order. It throws at the first absent one, naming it by resource name.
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

public final class ConversationItemUserCardSendBinding implements ViewBinding {
    public final RelativeLayout contentLayout;
    /**
     * Typed only as View, so no cast is applied and any widget with the dividerLine id satisfies
     * the lookup.
     */
    public final View dividerLine;
    private final LinearLayout rootView;
    public final TextView userCardNameTextView;
    public final ImageView userCardPortraitImageView;
    public final TextView userIdTextView;

    private ConversationItemUserCardSendBinding(LinearLayout rootView, RelativeLayout contentLayout, View dividerLine, TextView userCardNameTextView, ImageView userCardPortraitImageView, TextView userIdTextView) {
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

    public static ConversationItemUserCardSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationItemUserCardSendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root instead of parent. addView is then
        // called only when attachToParent is true, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.conversation_item_user_card_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationItemUserCardSendBinding bind(View rootView) {
        // id always holds the lookup in progress, so the exception names the first child that
        // returned null. For example, if contentLayout and dividerLine are found but
        // userCardNameTextView is not, the message names userCardNameTextView.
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
                            // Only reached with all five views found. The root must be a
                            // LinearLayout or this cast throws ClassCastException.
                            return new ConversationItemUserCardSendBinding((LinearLayout) rootView, relativeLayout, findChildViewById, textView, imageView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
