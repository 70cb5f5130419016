/*
 * Wraps the av_p2p_audio_outgoing_connected_action layout, a LinearLayout root, in typed
 * references to its duration text and three ImageViews. The layout is used both on its own and as
 * a nested binding inside the audio call layout binding. Inflation flows through inflate into
 * bind. bind resolves every required child by id and throws a NullPointerException naming the
 * first one absent. An instance therefore always holds four non-null views plus the root, and no
 * other state.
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

public final class AvP2pAudioOutgoingConnectedActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.durationTextView, an id that other layouts also use. Lookups stay separate
     * because bind only searches under its own rootView.
     */
    @NonNull
    public final TextView durationTextView;

    @NonNull
    public final ImageView muteImageView;

    @NonNull
    public final ImageView outgoingHangupImageView;

    @NonNull
    public final ImageView speakerImageView;

    private AvP2pAudioOutgoingConnectedActionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView durationTextView, @NonNull ImageView muteImageView,
            @NonNull ImageView outgoingHangupImageView, @NonNull ImageView speakerImageView) {
        this.rootView = rootView;
        this.durationTextView = durationTextView;
        this.muteImageView = muteImageView;
        this.outgoingHangupImageView = outgoingHangupImageView;
        this.speakerImageView = speakerImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvP2pAudioOutgoingConnectedActionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent, so root LayoutParams from the XML are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvP2pAudioOutgoingConnectedActionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is the layout's own root, the
        // view bind needs.
        View root = inflater.inflate(R.layout.av_p2p_audio_outgoing_connected_action, parent, false);
        // Passing true with a null parent fails at addView, so attaching needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvP2pAudioOutgoingConnectedActionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.durationTextView;
            TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) {
                break missingId;
            }

            id = R.id.muteImageView;
            ImageView muteImageView = ViewBindings.findChildViewById(rootView, id);
            if (muteImageView == null) {
                break missingId;
            }

            id = R.id.outgoingHangupImageView;
            ImageView outgoingHangupImageView = ViewBindings.findChildViewById(rootView, id);
            if (outgoingHangupImageView == null) {
                break missingId;
            }

            id = R.id.speakerImageView;
            ImageView speakerImageView = ViewBindings.findChildViewById(rootView, id);
            if (speakerImageView == null) {
                break missingId;
            }

            return new AvP2pAudioOutgoingConnectedActionBinding((LinearLayout) rootView,
                    durationTextView, muteImageView, outgoingHangupImageView, speakerImageView);
        }
        // Example: durationTextView and muteImageView are found, but outgoingHangupImageView is
        // missing. id holds R.id.outgoingHangupImageView, and its full resource name ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
