/*
 * Binds fav_content_video, a RelativeLayout root holding two image views. inflate builds the view
 * tree and passes it to bind, which looks up both image views below the root. The binding exposes
 * the root twice, through getRoot and through videoContentLayout. If a required view is absent,
 * bind throws a NullPointerException carrying the resource name of the first one not found.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class FavContentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favImageContentImageView;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final RelativeLayout videoContentLayout;

  private FavContentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favImageContentImageView, @NonNull ImageView playImageView,
      @NonNull RelativeLayout videoContentLayout) {
    this.rootView = rootView;
    this.favImageContentImageView = favImageContentImageView;
    this.playImageView = playImageView;
    this.videoContentLayout = videoContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so inflating and attaching stay separate steps. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fav_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavContentVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    // Lookups run in field order, so if both image views were absent the message would name
    // favImageContentImageView, the first one checked.
    missingId: {
      id = R.id.favImageContentImageView;
      ImageView favImageContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (favImageContentImageView == null) {
        break missingId;
      }

      id = R.id.playImageView;
      ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      // This field is the root itself, cast rather than looked up.
      RelativeLayout videoContentLayout = (RelativeLayout) rootView;

      return new FavContentVideoBinding((RelativeLayout) rootView, favImageContentImageView,
          playImageView, videoContentLayout);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
