/*
 * Binds the av_multi_incoming_item layout, a LinearLayout root with a name TextView and a portrait
 * ImageView. inflate builds the tree and passes the root to bind. bind finds both children, then
 * casts the root and stores all three in final fields. A missing child makes bind throw instead of
 * returning a partial binding.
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

public final class AvMultiIncomingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ImageView portraitImageView;

    private AvMultiIncomingItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView nameTextView, @NonNull ImageView portraitImageView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.portraitImageView = portraitImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvMultiIncomingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvMultiIncomingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. Passing false keeps the returned view as the
        // item's own root, so bind can cast it to LinearLayout.
        View root = inflater.inflate(R.layout.av_multi_incoming_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvMultiIncomingItemBinding bind(@NonNull View rootView) {
        // When a child view is missing, id holds the one that was not found.
        int id;
        // nameTextView is searched first, so when both children are missing the message names
        // nameTextView.
        missingId: {
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.portraitImageView;
            ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
            if (portraitImageView == null) {
                break missingId;
            }

            // The cast can fail only after both lookups have succeeded.
            return new AvMultiIncomingItemBinding((LinearLayout) rootView, nameTextView,
                    portraitImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
