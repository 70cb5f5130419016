/*
 * Binds the forward_item_category layout, a LinearLayout holding one category text view. bind
 * looks up only that text view and casts the root, storing it both as rootView and as root. So
 * construction fails only on that one lookup or on a root of the wrong type.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ForwardItemCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView categoryTextView;

    /**
     * This is an alias of rootView, the same LinearLayout instance, not a separate child view.
     */
    @NonNull
    public final LinearLayout root;

    private ForwardItemCategoryBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView categoryTextView, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.categoryTextView = categoryTextView;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForwardItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the inflated row is added to parent after inflation, so parent
     * must not be null in that case.
     */
    @NonNull
    public static ForwardItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forward_item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForwardItemCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.categoryTextView;
            TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
            if (categoryTextView == null) {
                break missingId;
            }

            LinearLayout root = (LinearLayout) rootView;

            return new ForwardItemCategoryBinding((LinearLayout) rootView, categoryTextView, root);
        }
        // There is only one break, so this path can only report the categoryTextView id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
