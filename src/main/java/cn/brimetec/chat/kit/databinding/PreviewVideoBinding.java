/*
 * Binds the preview_video layout: bind checks six children by id in a fixed order and keeps them
 * in final fields, together with the root RelativeLayout. The root is stored twice, as the private
 * root that getRoot returns and as the public rootView, and both point at the same object.
 * Inflation and the missing-id NullPointerException follow the same path as the other bindings
 * here.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.voip.ZoomableFrameLayout;
import cn.brimetec.chat.kit.widget.PhotoView;

public final class PreviewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnVideo;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PhotoView photoView;

  /**
   * Holds the same RelativeLayout as root, cast in bind, so it is reachable as a public field as
   * well as through getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView saveImageView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ZoomableFrameLayout zoomableFrameLayout;

  private PreviewVideoBinding(@NonNull RelativeLayout root, @NonNull ImageView btnVideo,
      @NonNull ProgressBar loading, @NonNull PhotoView photoView, @NonNull RelativeLayout rootView,
      @NonNull ImageView saveImageView, @NonNull VideoView videoView,
      @NonNull ZoomableFrameLayout zoomableFrameLayout) {
    this.root = root;
    this.btnVideo = btnVideo;
    this.loading = loading;
    this.photoView = photoView;
    this.rootView = rootView;
    this.saveImageView = saveImageView;
    this.videoView = videoView;
    this.zoomableFrameLayout = zoomableFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run btnVideo, loading, photoView, saveImageView, videoView, zoomableFrameLayout; if
      // both loading and videoView are missing, the message names loading because it is checked
      // first.
      id = R.id.btnVideo;
      ImageView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast happens after three lookups have succeeded, so a root that is not a
      // RelativeLayout fails here with ClassCastException only when those children exist.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.saveImageView;
      ImageView saveImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.zoomableFrameLayout;
      ZoomableFrameLayout zoomableFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomableFrameLayout == null) {
        break missingId;
      }

      return new PreviewVideoBinding((RelativeLayout) rootView, btnVideo, loading, photoView,
          rootView_, saveImageView, videoView, zoomableFrameLayout);
    }
    // Reached only through a break, with id set to the failing lookup; getResourceName turns it
    // into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
