/*
 * Binds the av_multi_video_outgoing_connected layout: a RelativeLayout root with top actions, a
 * video GridLayout, a focus FrameLayout, a full-screen duration text and a nested control bar.
 * bind finds each child under the root. For the callControlActions view it delegates to
 * AvMultiOutgoingConnectedActionBinding.bind and exposes that nested binding as a field instead of
 * a plain view. The root is stored twice: in the private root returned by getRoot, and in the
 * public rootView field, both holding the same RelativeLayout. Any missing child, including one
 * inside the control bar, makes bind throw rather than return.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvMultiVideoOutgoingConnectedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView addParticipantImageView;

    /**
     * This is a binding rather than a View: its own fields give the control bar's views, and its
     * getRoot is the callControlActions view.
     */
    @NonNull
    public final AvMultiOutgoingConnectedActionBinding callControlActions;

    @NonNull
    public final FrameLayout focusVideoContainerFrameLayout;

    @NonNull
    public final TextView fullScreenDurationTextView;

    @NonNull
    public final ImageView minimizeImageView;

    /**
     * Holds the cast root view; it is the same instance as root, not a separate child looked up by
     * id.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout topActions;

    @NonNull
    public final GridLayout videoContainerGridLayout;

    private AvMultiVideoOutgoingConnectedBinding(@NonNull RelativeLayout root,
            @NonNull ImageView addParticipantImageView,
            @NonNull AvMultiOutgoingConnectedActionBinding callControlActions,
            @NonNull FrameLayout focusVideoContainerFrameLayout,
            @NonNull TextView fullScreenDurationTextView, @NonNull ImageView minimizeImageView,
            @NonNull RelativeLayout rootView, @NonNull LinearLayout topActions,
            @NonNull GridLayout videoContainerGridLayout) {
        this.root = root;
        this.addParticipantImageView = addParticipantImageView;
        this.callControlActions = callControlActions;
        this.focusVideoContainerFrameLayout = focusVideoContainerFrameLayout;
        this.fullScreenDurationTextView = fullScreenDurationTextView;
        this.minimizeImageView = minimizeImageView;
        this.rootView = rootView;
        this.topActions = topActions;
        this.videoContainerGridLayout = videoContainerGridLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AvMultiVideoOutgoingConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvMultiVideoOutgoingConnectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root rather than parent, so bind can cast it to
        // RelativeLayout; attaching is done by hand below.
        View root = inflater.inflate(R.layout.av_multi_video_outgoing_connected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvMultiVideoOutgoingConnectedBinding bind(@NonNull View rootView) {
        // When a child view is missing, id holds the one that was not found.
        int id;
        // Lookups run in order, and id names the first missing outer child for the message below.
        missingId: {
            id = R.id.addParticipantImageView;
            ImageView addParticipantImageView = ViewBindings.findChildViewById(rootView, id);
            if (addParticipantImageView == null) {
                break missingId;
            }

            id = R.id.callControlActions;
            // This is found as a plain View because it is handed to the nested binding rather than
            // stored.
            View callControlActions = ViewBindings.findChildViewById(rootView, id);
            if (callControlActions == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. A missing view inside the bar
            // throws its own NullPointerException naming that inner id, and the views after this
            // point are never searched. A bar root that is not a LinearLayout throws
            // ClassCastException.
            AvMultiOutgoingConnectedActionBinding binding_callControlActions = AvMultiOutgoingConnectedActionBinding.bind(callControlActions);

            id = R.id.focusVideoContainerFrameLayout;
            FrameLayout focusVideoContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (focusVideoContainerFrameLayout == null) {
                break missingId;
            }

            id = R.id.fullScreenDurationTextView;
            TextView fullScreenDurationTextView = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenDurationTextView == null) {
                break missingId;
            }

            id = R.id.minimizeImageView;
            ImageView minimizeImageView = ViewBindings.findChildViewById(rootView, id);
            if (minimizeImageView == null) {
                break missingId;
            }

            // This cast happens before topActions and videoContainerGridLayout are searched, so a
            // root that is not a RelativeLayout fails here even if those are missing.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            id = R.id.topActions;
            LinearLayout topActions = ViewBindings.findChildViewById(rootView, id);
            if (topActions == null) {
                break missingId;
            }

            id = R.id.videoContainerGridLayout;
            GridLayout videoContainerGridLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoContainerGridLayout == null) {
                break missingId;
            }

            // rootView is cast again for the root parameter, so root and rootView_ end up as the
            // same object.
            return new AvMultiVideoOutgoingConnectedBinding((RelativeLayout) rootView, addParticipantImageView,
                    binding_callControlActions, focusVideoContainerFrameLayout,
                    fullScreenDurationTextView, minimizeImageView, rootView_, topActions,
                    videoContainerGridLayout);
        }
        // Only the outer lookups reach here; failures inside the control bar were already thrown
        // by the nested bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
