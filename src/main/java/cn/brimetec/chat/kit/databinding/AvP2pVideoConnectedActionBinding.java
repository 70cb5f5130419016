/*
 * Wraps the av_p2p_video_connected_action layout, a LinearLayout root, in typed references to five
 * ImageViews and two TextViews. Inflation goes through inflate into bind. bind looks each required
 * child up by id in field order. The first absent child aborts with a NullPointerException
 * carrying its resource name, so a returned instance always holds all seven views. The binding
 * only holds references into the wrapped tree and keeps no further state.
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

public final class AvP2pVideoConnectedActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView connectedAudioOnlyImageView;

    @NonNull
    public final ImageView connectedHangupImageView;

    /**
     * Same id constant as the audio connected layout's duration text. Only views under this
     * binding's root are searched, so the two do not mix.
     */
    @NonNull
    public final TextView durationTextView;

    @NonNull
    public final ImageView muteAudioImageView;

    /**
     * Paired with shareScreenTextView below; each is a separate required lookup.
     */
    @NonNull
    public final ImageView shareScreenImageView;

    @NonNull
    public final TextView shareScreenTextView;

    @NonNull
    public final ImageView switchCameraImageView;

    private AvP2pVideoConnectedActionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView connectedAudioOnlyImageView,
            @NonNull ImageView connectedHangupImageView, @NonNull TextView durationTextView,
            @NonNull ImageView muteAudioImageView, @NonNull ImageView shareScreenImageView,
            @NonNull TextView shareScreenTextView, @NonNull ImageView switchCameraImageView) {
        this.rootView = rootView;
        this.connectedAudioOnlyImageView = connectedAudioOnlyImageView;
        this.connectedHangupImageView = connectedHangupImageView;
        this.durationTextView = durationTextView;
        this.muteAudioImageView = muteAudioImageView;
        this.shareScreenImageView = shareScreenImageView;
        this.shareScreenTextView = shareScreenTextView;
        this.switchCameraImageView = switchCameraImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvP2pVideoConnectedActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root starts with no LayoutParams from its XML layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvP2pVideoConnectedActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches, so root is always the layout's own LinearLayout, the
        // view bind expects.
        View root = inflater.inflate(R.layout.av_p2p_video_connected_action, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvP2pVideoConnectedActionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // If the view with this id is not an ImageView, the assignment from the generic lookup
            // throws ClassCastException instead of reaching the missing-view path.
            id = R.id.connectedAudioOnlyImageView;
            ImageView connectedAudioOnlyImageView = ViewBindings.findChildViewById(rootView, id);
            if (connectedAudioOnlyImageView == null) {
                break missingId;
            }

            id = R.id.connectedHangupImageView;
            ImageView connectedHangupImageView = ViewBindings.findChildViewById(rootView, id);
            if (connectedHangupImageView == null) {
                break missingId;
            }

            id = R.id.durationTextView;
            TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) {
                break missingId;
            }

            id = R.id.muteAudioImageView;
            ImageView muteAudioImageView = ViewBindings.findChildViewById(rootView, id);
            if (muteAudioImageView == null) {
                break missingId;
            }

            id = R.id.shareScreenImageView;
            ImageView shareScreenImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareScreenImageView == null) {
                break missingId;
            }

            id = R.id.shareScreenTextView;
            TextView shareScreenTextView = ViewBindings.findChildViewById(rootView, id);
            if (shareScreenTextView == null) {
                break missingId;
            }

            id = R.id.switchCameraImageView;
            ImageView switchCameraImageView = ViewBindings.findChildViewById(rootView, id);
            if (switchCameraImageView == null) {
                break missingId;
            }

            return new AvP2pVideoConnectedActionBinding((LinearLayout) rootView,
                    connectedAudioOnlyImageView, connectedHangupImageView, durationTextView,
                    muteAudioImageView, shareScreenImageView, shareScreenTextView,
                    switchCameraImageView);
        }
        // Example: the first five lookups succeed and shareScreenTextView is absent. id is
        // R.id.shareScreenTextView, and switchCameraImageView is never checked. Only the first gap
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
