/*
 * Binds item_emoji_header: a LinearLayout root containing another LinearLayout, a RecyclerView and
 * a TextView, each exposed as a public final field. inflate inflates the layout and calls bind.
 * bind finds the three children in order by ID and returns the binding only when all are present.
 * The binding holds the RecyclerView but sets no adapter or layout manager on it, so callers
 * configure it after binding.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ItemEmojiHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rlHead;

  @NonNull
  public final TextView tvSearch;

  private ItemEmojiHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rlHead, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.rlHead = rlHead;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root is detached and the caller must add it. The
    // one-argument inflate always takes that path, with a null parent.
    View root = inflater.inflate(R.layout.item_emoji_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RecyclerView rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, after which the root cast
      // requires a LinearLayout.
      return new ItemEmojiHeaderBinding((LinearLayout) rootView, llSearch, rlHead, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
