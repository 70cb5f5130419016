/*
 * Binds the forward_item_create_conversation layout: a LinearLayout root with one text view found
 * under the categoryTextView id, the same shape as the category item. Inflation leads into bind,
 * which either returns a complete binding or throws with the missing id's name.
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

public final class ForwardItemCreateConversationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView categoryTextView;

    /**
     * This points at the root LinearLayout again, so root and getRoot return the same instance.
     */
    @NonNull
    public final LinearLayout root;

    private ForwardItemCreateConversationBinding(@NonNull LinearLayout rootView,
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
    public static ForwardItemCreateConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForwardItemCreateConversationBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the returned view is the row root that bind
        // needs. Attaching, if requested, happens afterwards through parent.addView.
        View root = inflater.inflate(R.layout.forward_item_create_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForwardItemCreateConversationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.categoryTextView;
            TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
            if (categoryTextView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because the child search only covers views
            // beneath rootView.
            LinearLayout root = (LinearLayout) rootView;

            return new ForwardItemCreateConversationBinding((LinearLayout) rootView, categoryTextView,
                    root);
        }
        // This is reached only when categoryTextView is absent, so the message always names that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
