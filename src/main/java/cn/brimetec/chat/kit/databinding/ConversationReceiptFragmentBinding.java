/*
 * Binds the conversation_receipt_fragment layout, a LinearLayout root with one RecyclerView child.
 * inflate creates the root unattached, optionally adds it to parent, and calls bind. bind finds
 * the RecyclerView by id or throws an exception naming recyclerView.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ConversationReceiptFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private ConversationReceiptFragmentBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ConversationReceiptFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationReceiptFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated layout itself. When attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.conversation_receipt_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationReceiptFragmentBinding bind(View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // The root is cast to LinearLayout, so a layout with another root type fails here with
            // ClassCastException.
            return new ConversationReceiptFragmentBinding((LinearLayout) rootView, recyclerView);
        }
        // Only one lookup exists, so id here is always recyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
