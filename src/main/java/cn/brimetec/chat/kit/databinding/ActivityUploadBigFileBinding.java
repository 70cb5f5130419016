/*
 * Wraps the activity_upload_big_file layout and gives typed, final access to its action Button, an
 * ImageView, three TextViews and a ProgressBar, under a LinearLayout root. Each inflate overload
 * inflates the layout and passes the root to bind. bind looks up the six ids one by one and builds
 * the binding only when all are found. A caller therefore either gets a binding whose fields are
 * all non-null or gets a NullPointerException naming the first id that was absent.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ActivityUploadBigFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView fileExtImageView;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView fileSizeTextView;

  @NonNull
  public final TextView fileStatusTextView;

  @NonNull
  public final ProgressBar fileUploadProgressBar;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * was found.
   */
  private ActivityUploadBigFileBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView fileExtImageView,
      @NonNull TextView fileNameTextView, @NonNull TextView fileSizeTextView,
      @NonNull TextView fileStatusTextView, @NonNull ProgressBar fileUploadProgressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.fileExtImageView = fileExtImageView;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
    this.fileStatusTextView = fileStatusTextView;
    this.fileUploadProgressBar = fileUploadProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to create layout params for the root, so
   * the root's layout_ attributes have no effect until it is placed in a parent.
   */
  @NonNull
  public static ActivityUploadBigFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBigFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root and not parent.
    // Attaching happens separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_big_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBigFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // Lookups run in field order and stop at the first failure. For example, if fileSizeTextView
    // is absent, the first three lookups have succeeded, fileStatusTextView and
    // fileUploadProgressBar are never searched, and the message names the fileSizeTextView
    // resource.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById returns a generic type. A view that has the right id but is not a Button
      // fails with ClassCastException at this assignment, not through the missing-id path.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.fileExtImageView;
      ImageView fileExtImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileExtImageView == null) {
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

      id = R.id.fileStatusTextView;
      TextView fileStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileStatusTextView == null) {
        break missingId;
      }

      id = R.id.fileUploadProgressBar;
      ProgressBar fileUploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadProgressBar == null) {
        break missingId;
      }

      return new ActivityUploadBigFileBinding((LinearLayout) rootView, actionButton,
          fileExtImageView, fileNameTextView, fileSizeTextView, fileStatusTextView,
          fileUploadProgressBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
