/*
 * Binds the av_multi_outgoing_connected_action layout: a LinearLayout root with a duration
 * TextView and five ImageViews for hangup, mute, screen share, camera switch and video. Besides
 * its own inflate methods, its bind is called by AvMultiVideoOutgoingConnectedBinding on the
 * callControlActions view it finds, so the class also works on a subtree of a larger layout. bind
 * resolves the six children in order and constructs the instance only when all are present.
 * Otherwise it throws, naming the first missing id.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvMultiOutgoingConnectedActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView durationTextView;

    @NonNull
    public final ImageView hangupImageView;

    @NonNull
    public final ImageView muteImageView;

    @NonNull
    public final ImageView shareScreenImageView;

    @NonNull
    public final ImageView switchCameraImageView;

    @NonNull
    public final ImageView videoImageView;

    private AvMultiOutgoingConnectedActionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView durationTextView, @NonNull ImageView hangupImageView,
            @NonNull ImageView muteImageView, @NonNull ImageView shareScreenImageView,
            @NonNull ImageView switchCameraImageView, @NonNull ImageView videoImageView) {
        this.rootView = rootView;
        this.durationTextView = durationTextView;
        this.hangupImageView = hangupImageView;
        this.muteImageView = muteImageView;
        this.shareScreenImageView = shareScreenImageView;
        this.switchCameraImageView = switchCameraImageView;
        this.videoImageView = videoImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvMultiOutgoingConnectedActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvMultiOutgoingConnectedActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root rather than
        // parent, letting bind cast it to LinearLayout.
        View root = inflater.inflate(R.layout.av_multi_outgoing_connected_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvMultiOutgoingConnectedActionBinding bind(@NonNull View rootView) {
        // When a child view is missing, id holds the one that was not found.
        int id;
        // The order is duration, hangup, mute, share screen, switch camera, video. For example, a
        // layout without shareScreenImageView reports that id even if switchCameraImageView is
        // also missing, since the search stops at the first gap.
        missingId: {
            id = R.id.durationTextView;
            TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) {
                break missingId;
            }

            id = R.id.hangupImageView;
            ImageView hangupImageView = ViewBindings.findChildViewById(rootView, id);
            if (hangupImageView == null) {
                break missingId;
            }

            id = R.id.muteImageView;
            ImageView muteImageView = ViewBindings.findChildViewById(rootView, id);
            if (muteImageView == null) {
                break missingId;
            }

            id = R.id.shareScreenImageView;
            ImageView shareScreenImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareScreenImageView == null) {
                break missingId;
            }

            id = R.id.switchCameraImageView;
            ImageView switchCameraImageView = ViewBindings.findChildViewById(rootView, id);
            if (switchCameraImageView == null) {
                break missingId;
            }

            id = R.id.videoImageView;
            ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
            if (videoImageView == null) {
                break missingId;
            }

            // When bound from the enclosing video binding, rootView is the callControlActions
            // child, so that view must itself be a LinearLayout or this cast throws.
            return new AvMultiOutgoingConnectedActionBinding((LinearLayout) rootView, durationTextView,
                    hangupImageView, muteImageView, shareScreenImageView, switchCameraImageView,
                    videoImageView);
        }
        // The exception type is NullPointerException, and the enclosing video binding's bind does
        // not catch it, so it propagates from there unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
