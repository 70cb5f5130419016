/*
 * Gives typed access to include_item_recycler_time: a RelativeLayout root with one ImageView and
 * three TextViews. inflate builds the views and passes the root to bind. bind looks up
 * img_click_praise_or_comment, txt_delete, txt_publish_time and txt_source in that order. It stops
 * at the first one not found and throws a NullPointerException naming it, so every view must be
 * present for a binding to exist.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class IncludeItemRecyclerTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClickPraiseOrComment;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtPublishTime;

  @NonNull
  public final TextView txtSource;

  private IncludeItemRecyclerTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClickPraiseOrComment, @NonNull TextView txtDelete,
      @NonNull TextView txtPublishTime, @NonNull TextView txtSource) {
    this.rootView = rootView;
    this.imgClickPraiseOrComment = imgClickPraiseOrComment;
    this.txtDelete = txtDelete;
    this.txtPublishTime = txtPublishTime;
    this.txtSource = txtSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemRecyclerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemRecyclerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root, not the parent, which bind relies on for
    // its cast.
    View root = inflater.inflate(R.layout.include_item_recycler_time, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemRecyclerTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each of the four lookups, so after a break it names the view that
      // failed; e.g. if txt_delete and txt_source are both missing, the message names txt_delete.
      id = R.id.img_click_praise_or_comment;
      ImageView imgClickPraiseOrComment = ViewBindings.findChildViewById(rootView, id);
      if (imgClickPraiseOrComment == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_publish_time;
      TextView txtPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPublishTime == null) {
        break missingId;
      }

      id = R.id.txt_source;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new IncludeItemRecyclerTimeBinding((RelativeLayout) rootView, imgClickPraiseOrComment,
          txtDelete, txtPublishTime, txtSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
