/*
 * Binds the views of the composite_message_item layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up sixteen child ids in a fixed order and fails on the first one it cannot find. Only
 * after all sixteen are found does it build the instance through the private constructor, so every
 * public field of a returned binding refers to a view that was found. The binding holds no state
 * beyond these final view references.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class CompositeMessageItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and set once by the constructor. Because bind checks each
   * lookup before construction, none of them is null in a returned binding.
   */
  @NonNull
  public final LinearLayout compositeContentLayout;

  @NonNull
  public final TextView compositeContentTextView;

  @NonNull
  public final TextView compositeTitleTextView;

  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LinearLayout fileContentLayout;

  @NonNull
  public final ImageView fileIconImageView;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView fileSizeTextView;

  @NonNull
  public final LinearLayout imageContentLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout textContentLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final LinearLayout videoContentLayout;

  @NonNull
  public final TextView videoDurationTextView;

  @NonNull
  public final ImageView videoThumbnailImageView;

  /**
   * Private so that instances come only from bind, which has already checked every view. It just
   * stores the references in the order bind passes them.
   */
  private CompositeMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout compositeContentLayout, @NonNull TextView compositeContentTextView,
      @NonNull TextView compositeTitleTextView, @NonNull ImageView contentImageView,
      @NonNull TextView contentTextView, @NonNull LinearLayout fileContentLayout,
      @NonNull ImageView fileIconImageView, @NonNull TextView fileNameTextView,
      @NonNull TextView fileSizeTextView, @NonNull LinearLayout imageContentLayout,
      @NonNull TextView nameTextView, @NonNull LinearLayout textContentLayout,
      @NonNull TextView timeTextView, @NonNull LinearLayout videoContentLayout,
      @NonNull TextView videoDurationTextView, @NonNull ImageView videoThumbnailImageView) {
    this.rootView = rootView;
    this.compositeContentLayout = compositeContentLayout;
    this.compositeContentTextView = compositeContentTextView;
    this.compositeTitleTextView = compositeTitleTextView;
    this.contentImageView = contentImageView;
    this.contentTextView = contentTextView;
    this.fileContentLayout = fileContentLayout;
    this.fileIconImageView = fileIconImageView;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
    this.imageContentLayout = imageContentLayout;
    this.nameTextView = nameTextView;
    this.textContentLayout = textContentLayout;
    this.timeTextView = timeTextView;
    this.videoContentLayout = videoContentLayout;
    this.videoDurationTextView = videoDurationTextView;
    this.videoThumbnailImageView = videoThumbnailImageView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CompositeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards, while parent still lets
   * the inflater build layout params for the root. parent must be non-null when attachToParent is
   * true, because addView is then called on it.
   */
  @NonNull
  public static CompositeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.composite_message_item, parent, false);
    // Attaching after inflation keeps root as the layout's own root. Letting the inflater attach
    // would make it return the parent instead, and bind would then search and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child id with ViewBindings.findChildViewById, which searches below rootView and
   * skips rootView itself. The lookup order decides which id is reported when several views are
   * missing. For example, with both contentTextView and timeTextView absent, id holds
   * contentTextView's id when the block is left.
   */
  @NonNull
  public static CompositeMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.compositeContentLayout;
      LinearLayout compositeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (compositeContentLayout == null) {
        break missingId;
      }

      id = R.id.compositeContentTextView;
      TextView compositeContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (compositeContentTextView == null) {
        break missingId;
      }

      id = R.id.compositeTitleTextView;
      TextView compositeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (compositeTitleTextView == null) {
        break missingId;
      }

      id = R.id.contentImageView;
      ImageView contentImageView = ViewBindings.findChildViewById(rootView, id);
      if (contentImageView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.fileContentLayout;
      LinearLayout fileContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileContentLayout == null) {
        break missingId;
      }

      id = R.id.fileIconImageView;
      ImageView fileIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileIconImageView == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.fileSizeTextView;
      TextView fileSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTextView == null) {
        break missingId;
      }

      id = R.id.imageContentLayout;
      LinearLayout imageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageContentLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.textContentLayout;
      LinearLayout textContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (textContentLayout == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.videoContentLayout;
      LinearLayout videoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoContentLayout == null) {
        break missingId;
      }

      id = R.id.videoDurationTextView;
      TextView videoDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTextView == null) {
        break missingId;
      }

      id = R.id.videoThumbnailImageView;
      ImageView videoThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new CompositeMessageItemBinding((RelativeLayout) rootView, compositeContentLayout,
          compositeContentTextView, compositeTitleTextView, contentImageView, contentTextView,
          fileContentLayout, fileIconImageView, fileNameTextView, fileSizeTextView,
          imageContentLayout, nameTextView, textContentLayout, timeTextView, videoContentLayout,
          videoDurationTextView, videoThumbnailImageView);
    }
    // getResourceName turns the int id into its package:type/entry form. A missing timeTextView
    // therefore yields a message ending in <package>:id/timeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
