/*
 * Wraps the av_p2p_video_incoming_action layout in typed references. Its root is a RelativeLayout;
 * the others are three inner LinearLayouts and three ImageViews. As in the other bindings, both
 * inflate overloads feed bind, which resolves each child by id in field order. bind throws a
 * NullPointerException naming the first absent one, so every returned instance is fully populated.
 * The binding holds references into its view tree and nothing else.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvP2pVideoIncomingActionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView acceptImageView;

    @NonNull
    public final LinearLayout acceptLinearLayout;

    /**
     * Uses R.id.audioLayout, the same id constant that the video activity binding uses for a
     * ViewStub. Here it must be a LinearLayout under this root, and each binding only searches its
     * own root.
     */
    @NonNull
    public final LinearLayout audioLayout;

    @NonNull
    public final LinearLayout hangupLinearLayout;

    @NonNull
    public final ImageView incomingAudioOnlyImageView;

    @NonNull
    public final ImageView incomingHangupImageView;

    private AvP2pVideoIncomingActionBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView acceptImageView, @NonNull LinearLayout acceptLinearLayout,
            @NonNull LinearLayout audioLayout, @NonNull LinearLayout hangupLinearLayout,
            @NonNull ImageView incomingAudioOnlyImageView,
            @NonNull ImageView incomingHangupImageView) {
        this.rootView = rootView;
        this.acceptImageView = acceptImageView;
        this.acceptLinearLayout = acceptLinearLayout;
        this.audioLayout = audioLayout;
        this.hangupLinearLayout = hangupLinearLayout;
        this.incomingAudioOnlyImageView = incomingAudioOnlyImageView;
        this.incomingHangupImageView = incomingHangupImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvP2pVideoIncomingActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no LayoutParams are produced for the RelativeLayout root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvP2pVideoIncomingActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag stays false, so root is this layout's RelativeLayout, which
        // bind then casts.
        View root = inflater.inflate(R.layout.av_p2p_video_incoming_action, parent, false);
        // A true attachToParent needs a non-null parent for this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvP2pVideoIncomingActionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.acceptImageView;
            ImageView acceptImageView = ViewBindings.findChildViewById(rootView, id);
            if (acceptImageView == null) {
                break missingId;
            }

            id = R.id.acceptLinearLayout;
            LinearLayout acceptLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (acceptLinearLayout == null) {
                break missingId;
            }

            // If this id were bound to a view that is not a LinearLayout, the generic lookup
            // throws ClassCastException here.
            id = R.id.audioLayout;
            LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioLayout == null) {
                break missingId;
            }

            id = R.id.hangupLinearLayout;
            LinearLayout hangupLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (hangupLinearLayout == null) {
                break missingId;
            }

            id = R.id.incomingAudioOnlyImageView;
            ImageView incomingAudioOnlyImageView = ViewBindings.findChildViewById(rootView, id);
            if (incomingAudioOnlyImageView == null) {
                break missingId;
            }

            id = R.id.incomingHangupImageView;
            ImageView incomingHangupImageView = ViewBindings.findChildViewById(rootView, id);
            if (incomingHangupImageView == null) {
                break missingId;
            }

            return new AvP2pVideoIncomingActionBinding((RelativeLayout) rootView, acceptImageView,
                    acceptLinearLayout, audioLayout, hangupLinearLayout, incomingAudioOnlyImageView,
                    incomingHangupImageView);
        }
        // Example: the first three lookups succeed and hangupLinearLayout is missing. id is
        // R.id.hangupLinearLayout, so the message names it, and the two image views after it are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
