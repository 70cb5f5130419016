/*
 * Wraps the header view inflated from the fff_xlistview_header layout and keeps direct references
 * to its arrow, progress bar, hint text and time text views. Both inflate overloads end in bind.
 * bind resolves all seven children by id and builds the instance through the private constructor,
 * so a binding only exists when every child was found.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class FffXlistviewHeaderBinding implements ViewBinding {
    /**
     * This is the same object bind received. bind casts it to LinearLayout, so the layout's top
     * element must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView xlistviewHeaderArrow;

    @NonNull
    public final RelativeLayout xlistviewHeaderContent;

    @NonNull
    public final TextView xlistviewHeaderHintTextview;

    @NonNull
    public final TextView xlistviewHeaderLastTime;

    @NonNull
    public final ProgressBar xlistviewHeaderProgressbar;

    @NonNull
    public final LinearLayout xlistviewHeaderText;

    @NonNull
    public final TextView xlistviewHeaderTime;

    /**
     * The constructor is private, so bind is the only way to create an instance, and bind passes
     * only references it has checked for null.
     */
    private FffXlistviewHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView xlistviewHeaderArrow,
                                      @NonNull RelativeLayout xlistviewHeaderContent, @NonNull TextView xlistviewHeaderHintTextview,
                                      @NonNull TextView xlistviewHeaderLastTime, @NonNull ProgressBar xlistviewHeaderProgressbar,
                                      @NonNull LinearLayout xlistviewHeaderText, @NonNull TextView xlistviewHeaderTime) {
        this.rootView = rootView;
        this.xlistviewHeaderArrow = xlistviewHeaderArrow;
        this.xlistviewHeaderContent = xlistviewHeaderContent;
        this.xlistviewHeaderHintTextview = xlistviewHeaderHintTextview;
        this.xlistviewHeaderLastTime = xlistviewHeaderLastTime;
        this.xlistviewHeaderProgressbar = xlistviewHeaderProgressbar;
        this.xlistviewHeaderText = xlistviewHeaderText;
        this.xlistviewHeaderTime = xlistviewHeaderTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is left detached and gets no layout params from a container, so the
     * caller must add getRoot somewhere itself.
     */
    @NonNull
    public static FffXlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because it is dereferenced to add
     * the view.
     */
    @NonNull
    public static FffXlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is requested, so the inflater returns the
        // layout's own root rather than parent. When a parent is given, it still supplies the
        // root's layout params.
        View root = inflater.inflate(R.layout.fff_xlistview_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FffXlistviewHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to the shared error path with a single
        // break, leaving id set to the child that was not found.
        missingId: {
            id = R.id.xlistview_header_arrow;
            // findChildViewById searches only beneath rootView, so an id placed on the root itself
            // would not be matched.
            ImageView xlistviewHeaderArrow = ViewBindings.findChildViewById(rootView, id);
            if (xlistviewHeaderArrow == null) {
                break missingId;
            }

            id = R.id.xlistview_header_content;
            RelativeLayout xlistviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
            if (xlistviewHeaderContent == null) {
                break missingId;
            }

            id = R.id.xlistview_header_hint_textview;
            TextView xlistviewHeaderHintTextview = ViewBindings.findChildViewById(rootView, id);
            if (xlistviewHeaderHintTextview == null) {
                break missingId;
            }

            id = R.id.xlistview_header_last_time;
            TextView xlistviewHeaderLastTime = ViewBindings.findChildViewById(rootView, id);
            if (xlistviewHeaderLastTime == null) {
                break missingId;
            }

            id = R.id.xlistview_header_progressbar;
            ProgressBar xlistviewHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (xlistviewHeaderProgressbar == null) {
                break missingId;
            }

            id = R.id.xlistview_header_text;
            LinearLayout xlistviewHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (xlistviewHeaderText == null) {
                break missingId;
            }

            id = R.id.xlistview_header_time;
            TextView xlistviewHeaderTime = ViewBindings.findChildViewById(rootView, id);
            if (xlistviewHeaderTime == null) {
                break missingId;
            }

            return new FffXlistviewHeaderBinding((LinearLayout) rootView, xlistviewHeaderArrow,
                    xlistviewHeaderContent, xlistviewHeaderHintTextview, xlistviewHeaderLastTime,
                    xlistviewHeaderProgressbar, xlistviewHeaderText, xlistviewHeaderTime);
        }
        // The int id is turned into its package:type/name resource name so the message reads
        // clearly.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing a required child fails here at bind time instead of later through a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
