/*
 * Holds typed references to the four required children of layout activity_detail, whose root must
 * be a FrameLayout: a FrameLayout container, a RecyclerView, a StatusBarViewPlaceHolder and a
 * TitleBar. inflate creates the tree and calls bind. bind looks the children up one by one in
 * declared order and returns a new instance only when all four are found; otherwise it throws with
 * the name of the first missing ID. Fields are final and set once in the private constructor, so
 * an instance never changes after bind.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.moment.third.widgets.TitleBar;
import cn.brimetec.chat.moment.thirdbar.StatusBarViewPlaceHolder;

public final class ActivityDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout commentLayoutContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusBarViewPlaceHolder statusBarViewPlaceHolder;

    @NonNull
    public final TitleBar titleBarView;

    private ActivityDetailBinding(@NonNull FrameLayout rootView,
                                  @NonNull FrameLayout commentLayoutContainer,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull StatusBarViewPlaceHolder statusBarViewPlaceHolder,
                                  @NonNull TitleBar titleBarView) {
        this.rootView = rootView;
        this.commentLayoutContainer = commentLayoutContainer;
        this.recyclerView = recyclerView;
        this.statusBarViewPlaceHolder = statusBarViewPlaceHolder;
        this.titleBarView = titleBarView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, root-element layout_* attributes are dropped, and the returned root is
        // not attached to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToParent is not passed through, so the returned view is always the inflated root
        // that bind expects; parent, when given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for every miss, because break leaves id at the failed
        // lookup's value. For example, a missing recycler_view stops the search before
        // statusBarViewPlaceHolder and title_bar_view are checked, and the message names
        // recycler_view.
        missingId:
        {
            id = R.id.commentLayoutContainer;
            FrameLayout commentLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentLayoutContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.statusBarViewPlaceHolder;
            StatusBarViewPlaceHolder statusBarViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (statusBarViewPlaceHolder == null) {
                break missingId;
            }

            id = R.id.title_bar_view;
            TitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. findChildViewById searches only below the
            // root, so the root itself is never one of the four children.
            return new ActivityDetailBinding((FrameLayout) rootView, commentLayoutContainer,
                    recyclerView, statusBarViewPlaceHolder, titleBarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
