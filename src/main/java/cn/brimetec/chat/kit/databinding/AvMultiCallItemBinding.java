/*
 * Binds the av_multi_call_item layout: the portrait image, status text and ZoomableFrameLayout
 * video container are looked up beneath a given root and held in final fields. Unlike the other
 * bindings here, its inflate needs a parent. The layout is inflated straight into that parent, and
 * bind then searches the parent itself, so getRoot returns the parent passed in, not a view
 * created by the inflation.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.voip.ZoomableFrameLayout;

public final class AvMultiCallItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView portraitImageView;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final ZoomableFrameLayout videoContainer;

    private AvMultiCallItemBinding(@NonNull View rootView, @NonNull ImageView portraitImageView,
            @NonNull TextView statusTextView, @NonNull ZoomableFrameLayout videoContainer) {
        this.rootView = rootView;
        this.portraitImageView = portraitImageView;
        this.statusTextView = statusTextView;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AvMultiCallItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front because the layout is attached to it and that parent
        // becomes the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. Its return value is
        // ignored and bind is given parent, so the three children are found among parent's
        // descendants.
        inflater.inflate(R.layout.av_multi_call_item, parent);
        return bind(parent);
    }

    @NonNull
    public static AvMultiCallItemBinding bind(@NonNull View rootView) {
        // When a child view is missing, id holds the one that was not found.
        int id;
        // Lookup order is portrait, status, then video container; the first one not found stays in
        // id and names the exception. The root is kept as a plain View, so no cast can fail here.
        missingId: {
            id = R.id.portraitImageView;
            ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
            if (portraitImageView == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.videoContainer;
            ZoomableFrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            return new AvMultiCallItemBinding(rootView, portraitImageView, statusTextView,
                    videoContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
