/*
 * Binds one row of the file_record_item layout: icon, name, size, time and sender views inside a
 * RelativeLayout root. inflate produces the tree and hands it to bind, which checks the five child
 * ids in order and fails on the first one that is absent. The root itself is exposed twice,
 * through getRoot and through itemLayout.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class FileRecordItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView fileFromTextView;

    @NonNull
    public final ImageView fileIconImageView;

    @NonNull
    public final TextView fileNameTextView;

    @NonNull
    public final TextView fileSizeTextView;

    @NonNull
    public final TextView fileTimeTextView;

    /**
     * This is the same RelativeLayout as rootView. It is taken from the root rather than looked
     * up, because the child search never matches the root's own id.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    private FileRecordItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileFromTextView,
                                  @NonNull ImageView fileIconImageView, @NonNull TextView fileNameTextView,
                                  @NonNull TextView fileSizeTextView, @NonNull TextView fileTimeTextView,
                                  @NonNull RelativeLayout itemLayout) {
        this.rootView = rootView;
        this.fileFromTextView = fileFromTextView;
        this.fileIconImageView = fileIconImageView;
        this.fileNameTextView = fileNameTextView;
        this.fileSizeTextView = fileSizeTextView;
        this.fileTimeTextView = fileTimeTextView;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the row itself is returned. parent, when given, only shapes its
     * layout params, unless attachToParent asks for an explicit addView.
     */
    @NonNull
    public static FileRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.file_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileRecordItemBinding bind(@NonNull View rootView) {
        int id;
        // All five lookups share this block. A miss at any of them skips the constructor and lands
        // on the throw below, with id still set to that lookup's id.
        missingId: {
            id = R.id.fileFromTextView;
            TextView fileFromTextView = ViewBindings.findChildViewById(rootView, id);
            if (fileFromTextView == null) {
                break missingId;
            }

            id = R.id.fileIconImageView;
            ImageView fileIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (fileIconImageView == null) {
                break missingId;
            }

            id = R.id.fileNameTextView;
            TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (fileNameTextView == null) {
                break missingId;
            }

            id = R.id.fileSizeTextView;
            TextView fileSizeTextView = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeTextView == null) {
                break missingId;
            }

            id = R.id.fileTimeTextView;
            TextView fileTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (fileTimeTextView == null) {
                break missingId;
            }

            // No null check is needed because rootView is non-null by contract. The cast fails
            // with ClassCastException if the root is not a RelativeLayout.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            return new FileRecordItemBinding((RelativeLayout) rootView, fileFromTextView,
                    fileIconImageView, fileNameTextView, fileSizeTextView, fileTimeTextView, itemLayout);
        }
        // getResourceName turns the int id into a readable package:type/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
