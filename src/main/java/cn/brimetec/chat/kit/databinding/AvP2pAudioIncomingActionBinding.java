/*
 * Wraps the inflated av_p2p_audio_incoming_action layout in typed references: the LinearLayout
 * root, two ImageViews and two inner LinearLayouts. Each reference is looked up once by id. Both
 * inflate overloads end in bind, and callers that already hold the inflated root can call bind
 * directly. bind stops at the first absent view with a NullPointerException, so every instance it
 * returns has all four view fields set. The binding keeps no other state and simply mirrors the
 * view tree it was built from.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvP2pAudioIncomingActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView acceptImageView;

    @NonNull
    public final LinearLayout acceptLinearLayout;

    @NonNull
    public final LinearLayout hangupLinearLayout;

    @NonNull
    public final ImageView incomingHangupImageView;

    private AvP2pAudioIncomingActionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView acceptImageView, @NonNull LinearLayout acceptLinearLayout,
            @NonNull LinearLayout hangupLinearLayout, @NonNull ImageView incomingHangupImageView) {
        this.rootView = rootView;
        this.acceptImageView = acceptImageView;
        this.acceptLinearLayout = acceptLinearLayout;
        this.hangupLinearLayout = hangupLinearLayout;
        this.incomingHangupImageView = incomingHangupImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from its XML layout_ attributes
     * until some caller adds it to a ViewGroup.
     */
    @NonNull
    public static AvP2pAudioIncomingActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvP2pAudioIncomingActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach flag stays false so that parent only supplies LayoutParams.
        // With attach set, the inflater would return the parent instead of the layout root, and
        // bind would then look in the wrong view.
        View root = inflater.inflate(R.layout.av_p2p_audio_incoming_action, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvP2pAudioIncomingActionBinding bind(@NonNull View rootView) {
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

            id = R.id.hangupLinearLayout;
            LinearLayout hangupLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (hangupLinearLayout == null) {
                break missingId;
            }

            id = R.id.incomingHangupImageView;
            ImageView incomingHangupImageView = ViewBindings.findChildViewById(rootView, id);
            if (incomingHangupImageView == null) {
                break missingId;
            }

            return new AvP2pAudioIncomingActionBinding((LinearLayout) rootView, acceptImageView,
                    acceptLinearLayout, hangupLinearLayout, incomingHangupImageView);
        }
        // Worked case: acceptImageView and acceptLinearLayout are found but hangupLinearLayout is
        // not. id still holds R.id.hangupLinearLayout, and the message ends with that view's full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
