/*
 * Binds the av_multi_video_outgoing_connected_action layout: a LinearLayout root with a duration
 * TextView and hangup, mute, camera-switch and video ImageViews. It has the same controls as
 * AvMultiOutgoingConnectedActionBinding except the screen-share image. The flow is also the same:
 * inflate creates the tree, and bind resolves the five children in order and builds an immutable
 * instance, or throws naming the first missing id.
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

public final class AvMultiVideoOutgoingConnectedActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView durationTextView;

    @NonNull
    public final ImageView hangupImageView;

    @NonNull
    public final ImageView muteImageView;

    @NonNull
    public final ImageView switchCameraImageView;

    @NonNull
    public final ImageView videoImageView;

    private AvMultiVideoOutgoingConnectedActionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView durationTextView, @NonNull ImageView hangupImageView,
            @NonNull ImageView muteImageView, @NonNull ImageView switchCameraImageView,
            @NonNull ImageView videoImageView) {
        this.rootView = rootView;
        this.durationTextView = durationTextView;
        this.hangupImageView = hangupImageView;
        this.muteImageView = muteImageView;
        this.switchCameraImageView = switchCameraImageView;
        this.videoImageView = videoImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvMultiVideoOutgoingConnectedActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, nothing is attached and no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvMultiVideoOutgoingConnectedActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the returned view is the layout's own root, which
        // bind later casts to LinearLayout. Attaching, if asked for, is done explicitly below.
        View root = inflater.inflate(R.layout.av_multi_video_outgoing_connected_action, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvMultiVideoOutgoingConnectedActionBinding bind(@NonNull View rootView) {
        // When a child view is missing, id holds the one that was not found.
        int id;
        // Five lookups run in order. If, say, durationTextView and hangupImageView are found but
        // muteImageView is not, id holds R.id.muteImageView and the last two are never searched.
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

            // Construction is the only successful exit, and it happens only once all five children
            // are non-null.
            return new AvMultiVideoOutgoingConnectedActionBinding((LinearLayout) rootView,
                    durationTextView, hangupImageView, muteImageView, switchCameraImageView,
                    videoImageView);
        }
        // getResourceName gives the readable name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
