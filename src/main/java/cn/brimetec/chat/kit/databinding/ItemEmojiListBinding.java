/*
 * Binds item_emoji_list: a LinearLayout root with a RecyclerView and a TextView below it, exposed
 * as public final fields. inflate creates the tree and passes it to bind. bind finds the two
 * children by ID and either builds the immutable binding or throws if one is absent.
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

public final class ItemEmojiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvName;

  private ItemEmojiListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlList,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_list;
      // findChildViewById takes its return type from the assignment. A view with this ID but an
      // unrelated type would therefore fail with ClassCastException rather than the missing-view
      // error.
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemEmojiListBinding((LinearLayout) rootView, rlList, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message is the resource name of the first missing
    // child, for example one ending in rl_list when the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
