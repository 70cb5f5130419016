/*
 * Wraps the av_p2p_video_activity layout, a FrameLayout root holding two ViewStubs, in typed
 * references. bind checks that both stubs exist under the root and throws a NullPointerException
 * naming the first one absent. The binding stores the stub objects as they are at bind time, so
 * bind has to run before either stub is inflated. An inflated ViewStub takes itself out of the
 * hierarchy.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvP2pVideoActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * After the stub is inflated, this field still points at the removed stub, not at the inflated
     * content.
     */
    @NonNull
    public final ViewStub audioLayout;

    @NonNull
    public final ViewStub videoLayout;

    private AvP2pVideoActivityBinding(@NonNull FrameLayout rootView, @NonNull ViewStub audioLayout,
            @NonNull ViewStub videoLayout) {
        this.rootView = rootView;
        this.audioLayout = audioLayout;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvP2pVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvP2pVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach off, the inflater hands back the FrameLayout root itself, which is what bind
        // checks and casts.
        View root = inflater.inflate(R.layout.av_p2p_video_activity, parent, false);
        // The parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvP2pVideoActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.audioLayout;
            ViewStub audioLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioLayout == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            ViewStub videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            return new AvP2pVideoActivityBinding((FrameLayout) rootView, audioLayout, videoLayout);
        }
        // Example: audioLayout is present but videoLayout is not. id stays R.id.videoLayout, and
        // the thrown message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
