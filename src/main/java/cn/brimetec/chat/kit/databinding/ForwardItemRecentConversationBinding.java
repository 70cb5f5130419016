/*
 * Binds one row of the forward_item_recent_conversation layout: a check box, a portrait image, a
 * name text view and a divider under a LinearLayout root. inflate hands the tree to bind, which
 * looks up the four children in the order checkbox, dividerLine, nameTextView, portraitImageView.
 * It builds the binding only if every one is found.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ForwardItemRecentConversationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    /**
     * The divider is typed as plain View, so a view of any class under the dividerLine id
     * satisfies the lookup.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ImageView portraitImageView;

    private ForwardItemRecentConversationBinding(@NonNull LinearLayout rootView,
                                                 @NonNull CheckBox checkbox, @NonNull View dividerLine, @NonNull TextView nameTextView,
                                                 @NonNull ImageView portraitImageView) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.dividerLine = dividerLine;
        this.nameTextView = nameTextView;
        this.portraitImageView = portraitImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForwardItemRecentConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false, the row is returned detached and the caller must place it.
     * When true, parent receives it through addView and must be non-null.
     */
    @NonNull
    public static ForwardItemRecentConversationBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forward_item_recent_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForwardItemRecentConversationBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order only matters for reporting. If both the check box and the name view are
        // absent, the exception names checkbox, because that lookup runs and breaks first.
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.dividerLine;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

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

            // This cast succeeds only if the layout's root is a LinearLayout.
            return new ForwardItemRecentConversationBinding((LinearLayout) rootView, checkbox,
                    dividerLine, nameTextView, portraitImageView);
        }
        // The id here is whichever of the four lookups failed first, converted to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
