/*
 * Wraps the av_p2p_audio_layout tree, rooted at a FrameLayout, in typed references to its images
 * and text views. The two included action containers become nested bindings rather than plain
 * views. bind resolves each id in field order. For each container it passes the found view to that
 * container binding's own bind, so one call checks the whole tree, nested children included. Any
 * absent view ends the call with a NullPointerException, so a returned instance has every field
 * filled. The nested bindings point at views inside this same tree.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvP2pAudioLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backgroundImageView;

    @NonNull
    public final TextView descTextView;

    /**
     * Built by AvP2pAudioIncomingActionBinding.bind from the container view found under this root.
     * Its getRoot() is that container, and its fields are the container's children.
     */
    @NonNull
    public final AvP2pAudioIncomingActionBinding incomingActionContainer;

    @NonNull
    public final ImageView minimizeImageView;

    @NonNull
    public final TextView nameTextView;

    /**
     * Built the same way from the outgoing container. The buttons and duration text of that state
     * are reached through this field, not directly on this class.
     */
    @NonNull
    public final AvP2pAudioOutgoingConnectedActionBinding outgoingActionContainer;

    @NonNull
    public final ImageView portraitImageView;

    private AvP2pAudioLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView backgroundImageView, @NonNull TextView descTextView,
            @NonNull AvP2pAudioIncomingActionBinding incomingActionContainer,
            @NonNull ImageView minimizeImageView, @NonNull TextView nameTextView,
            @NonNull AvP2pAudioOutgoingConnectedActionBinding outgoingActionContainer,
            @NonNull ImageView portraitImageView) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.descTextView = descTextView;
        this.incomingActionContainer = incomingActionContainer;
        this.minimizeImageView = minimizeImageView;
        this.nameTextView = nameTextView;
        this.outgoingActionContainer = outgoingActionContainer;
        this.portraitImageView = portraitImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvP2pAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvP2pAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, if given, only supplies LayoutParams. Attaching is done separately below so that
        // bind receives the FrameLayout root rather than the parent.
        View root = inflater.inflate(R.layout.av_p2p_audio_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it as is.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvP2pAudioLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.backgroundImageView;
            ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.descTextView;
            TextView descTextView = ViewBindings.findChildViewById(rootView, id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.incomingActionContainer;
            View incomingActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (incomingActionContainer == null) {
                break missingId;
            }
            // A child missing inside the container throws from the nested bind, with the nested
            // id, and never reaches this method's label. So a tree missing both minimizeImageView
            // and the container's acceptImageView reports acceptImageView, because the container
            // is checked first. The nested bind also casts the container to LinearLayout.
            AvP2pAudioIncomingActionBinding binding_incomingActionContainer = AvP2pAudioIncomingActionBinding.bind(incomingActionContainer);

            id = R.id.minimizeImageView;
            ImageView minimizeImageView = ViewBindings.findChildViewById(rootView, id);
            if (minimizeImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.outgoingActionContainer;
            View outgoingActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (outgoingActionContainer == null) {
                break missingId;
            }
            // Same as the incoming container. A failure inside the outgoing container is reported
            // before portraitImageView is ever looked up.
            AvP2pAudioOutgoingConnectedActionBinding binding_outgoingActionContainer = AvP2pAudioOutgoingConnectedActionBinding.bind(outgoingActionContainer);

            id = R.id.portraitImageView;
            ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
            if (portraitImageView == null) {
                break missingId;
            }

            return new AvP2pAudioLayoutBinding((FrameLayout) rootView, backgroundImageView, descTextView,
                    binding_incomingActionContainer, minimizeImageView, nameTextView,
                    binding_outgoingActionContainer, portraitImageView);
        }
        // Reached only through the break statements above. Example: descTextView is absent while
        // backgroundImageView was found. id is R.id.descTextView, so the message names that view's
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
