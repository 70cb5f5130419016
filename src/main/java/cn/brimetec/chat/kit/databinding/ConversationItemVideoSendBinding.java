/*
 * Binds the conversation_item_video_send layout, whose root is a RelativeLayout holding a loading
 * progress bar, a bubble image, a play icon and a time label. bind looks up the four children in
 * order, then builds the object. videoContentLayout is not looked up; it is the root itself.
 * inflate creates the view unattached and feeds it to bind.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.BubbleImageView;
import cn.brimetec.chat.kit.widget.CircularProgressBar;

public final class ConversationItemVideoSendBinding implements ViewBinding {
    public final CircularProgressBar cpbLoading;
    public final BubbleImageView imageView;
    public final ImageView playImageView;
    private final RelativeLayout rootView;
    public final TextView timeTv;
    /**
     * Refers to the same RelativeLayout as rootView, as set in bind, so changes through either
     * field affect one view.
     */
    public final RelativeLayout videoContentLayout;

    private ConversationItemVideoSendBinding(RelativeLayout rootView, CircularProgressBar cpbLoading, BubbleImageView imageView, ImageView playImageView, TextView timeTv, RelativeLayout videoContentLayout) {
        this.rootView = rootView;
        this.cpbLoading = cpbLoading;
        this.imageView = imageView;
        this.playImageView = playImageView;
        this.timeTv = timeTv;
        this.videoContentLayout = videoContentLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ConversationItemVideoSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationItemVideoSendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the layout's own view for bind. When attachToParent
        // is true the root is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.conversation_item_video_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationItemVideoSendBinding bind(View rootView) {
        // id always holds the lookup in progress, so the exception names the first absent child.
        // For example, with cpbLoading and imageView found but playImageView missing, the message
        // names playImageView.
        int id = R.id.cpbLoading;
        CircularProgressBar circularProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (circularProgressBar != null) {
            id = R.id.imageView;
            BubbleImageView bubbleImageView = (BubbleImageView) ViewBindings.findChildViewById(rootView, id);
            if (bubbleImageView != null) {
                id = R.id.playImageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    // The lookup uses the resource id time_tv, and its result is stored in the
                    // field timeTv.
                    id = R.id.time_tv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        // One cast serves as both rootView and videoContentLayout. A root that is
                        // not a RelativeLayout throws ClassCastException.
                        RelativeLayout relativeLayout = (RelativeLayout) rootView;
                        return new ConversationItemVideoSendBinding(relativeLayout, circularProgressBar, bubbleImageView, imageView, textView, relativeLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
