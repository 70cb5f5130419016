/*
 * Binds the av_multi_audio_outgoing_connected layout to typed fields. The two inflate methods
 * create the view tree and hand its root to bind. bind looks up the add-participant image, the
 * audio GridLayout and the minimize image under that root, then builds an instance holding them.
 * An instance exists only if bind finds all three, so every public field is non-null after
 * construction; a layout lacking one of the ids makes bind throw instead. The class keeps no other
 * state, and instances never change after construction.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvMultiAudioOutgoingConnectedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addParticipantImageView;

    @NonNull
    public final GridLayout audioContainerGridLayout;

    @NonNull
    public final ImageView minimizeImageView;

    private AvMultiAudioOutgoingConnectedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView addParticipantImageView,
            @NonNull GridLayout audioContainerGridLayout, @NonNull ImageView minimizeImageView) {
        this.rootView = rootView;
        this.addParticipantImageView = addParticipantImageView;
        this.audioContainerGridLayout = audioContainerGridLayout;
        this.minimizeImageView = minimizeImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvMultiAudioOutgoingConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so it gets no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvMultiAudioOutgoingConnectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent, when given, only supplies layout params. inflate
        // then returns the layout's own root rather than parent, which is what bind expects.
        // Attaching is done by hand below.
        View root = inflater.inflate(R.layout.av_multi_audio_outgoing_connected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvMultiAudioOutgoingConnectedBinding bind(@NonNull View rootView) {
        // When a child view is missing, id holds the one that was not found.
        int id;
        // Each lookup stores its id before searching, so breaking out leaves id naming the first
        // missing view in this order. For example, if the GridLayout is absent, id is
        // R.id.audioContainerGridLayout and minimizeImageView is never searched.
        missingId: {
            id = R.id.addParticipantImageView;
            ImageView addParticipantImageView = ViewBindings.findChildViewById(rootView, id);
            if (addParticipantImageView == null) {
                break missingId;
            }

            id = R.id.audioContainerGridLayout;
            GridLayout audioContainerGridLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioContainerGridLayout == null) {
                break missingId;
            }

            id = R.id.minimizeImageView;
            ImageView minimizeImageView = ViewBindings.findChildViewById(rootView, id);
            if (minimizeImageView == null) {
                break missingId;
            }

            // The cast runs only after all three children are found; a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new AvMultiAudioOutgoingConnectedBinding((LinearLayout) rootView,
                    addParticipantImageView, audioContainerGridLayout, minimizeImageView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
