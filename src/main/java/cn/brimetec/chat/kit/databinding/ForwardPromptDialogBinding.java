/*
 * Binds the forward_prompt_dialog layout, a LinearLayout root carrying a title, a single-target
 * row with portrait and name, a MaxSizeRecyclerView, content shown as text or a BubbleImageView,
 * and an edit text. inflate produces the tree, and bind resolves all eight children by id. A
 * binding therefore exists only when the single-target row and the recycler are both present in
 * the layout.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.BubbleImageView;
import cn.brimetec.chat.kit.widget.MaxSizeRecyclerView;

public final class ForwardPromptDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The generic lookup result is assigned to BubbleImageView, so a view of another class under
     * this id fails with ClassCastException at that assignment.
     */
    @NonNull
    public final BubbleImageView contentImageView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final MaxSizeRecyclerView forwardRecyclerView;

    @NonNull
    public final LinearLayout llForwardSingle;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ImageView portraitImageView;

    @NonNull
    public final TextView tvForwardDialogTitle;

    private ForwardPromptDialogBinding(@NonNull LinearLayout rootView,
                                       @NonNull BubbleImageView contentImageView, @NonNull TextView contentTextView,
                                       @NonNull EditText editText, @NonNull MaxSizeRecyclerView forwardRecyclerView,
                                       @NonNull LinearLayout llForwardSingle, @NonNull TextView nameTextView,
                                       @NonNull ImageView portraitImageView, @NonNull TextView tvForwardDialogTitle) {
        this.rootView = rootView;
        this.contentImageView = contentImageView;
        this.contentTextView = contentTextView;
        this.editText = editText;
        this.forwardRecyclerView = forwardRecyclerView;
        this.llForwardSingle = llForwardSingle;
        this.nameTextView = nameTextView;
        this.portraitImageView = portraitImageView;
        this.tvForwardDialogTitle = tvForwardDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForwardPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForwardPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's own LinearLayout. Any
        // attaching is done afterwards by addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.forward_prompt_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForwardPromptDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id before searching. For example, if editText is missing, id equals
        // R.id.editText at the break, contentImageView and contentTextView have already been
        // found, and the remaining five lookups are skipped.
        missingId: {
            id = R.id.contentImageView;
            BubbleImageView contentImageView = ViewBindings.findChildViewById(rootView, id);
            if (contentImageView == null) {
                break missingId;
            }

            id = R.id.contentTextView;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.forwardRecyclerView;
            // This uses the same generic lookup typed to MaxSizeRecyclerView, so the id must name
            // a view of that class.
            MaxSizeRecyclerView forwardRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (forwardRecyclerView == null) {
                break missingId;
            }

            id = R.id.ll_forward_single;
            LinearLayout llForwardSingle = ViewBindings.findChildViewById(rootView, id);
            if (llForwardSingle == null) {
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

            id = R.id.tv_forward_dialog_title;
            TextView tvForwardDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvForwardDialogTitle == null) {
                break missingId;
            }

            // The constructor receives eight non-null children plus the cast root and stores the
            // references without further checks, relying on the lookups above.
            return new ForwardPromptDialogBinding((LinearLayout) rootView, contentImageView,
                    contentTextView, editText, forwardRecyclerView, llForwardSingle, nameTextView,
                    portraitImageView, tvForwardDialogTitle);
        }
        // The resource name gives the message a readable package:type/name form. For example, it
        // names tv_forward_dialog_title when that view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
