/*
 * Gives typed access to the conversation_header_mention_all layout: a LinearLayout root holding
 * the llGroup LinearLayout and the tvAll TextView. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks both children up by id, then either wraps them with the root
 * or throws a NullPointerException naming the first one missing.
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

public final class ConversationHeaderMentionAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  /**
   * The field name drops the underscore of its id, tv_all.
   */
  @NonNull
  public final TextView tvAll;

  private ConversationHeaderMentionAllBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroup, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeaderMentionAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationHeaderMentionAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent;
    // attaching happens afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.conversation_header_mention_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationHeaderMentionAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // llGroup is checked before tv_all, so if both are absent the error names llGroup.
      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      return new ConversationHeaderMentionAllBinding((LinearLayout) rootView, llGroup, tvAll);
    }
    // id holds the failed lookup, and getResourceName gives its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
