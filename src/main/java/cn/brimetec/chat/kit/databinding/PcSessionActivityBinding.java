/*
 * Turns the pc_session_activity layout into typed references to its root LinearLayout and five
 * child views. Both inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind finds each child by id and either returns a binding holding all of them or
 * throws, naming the first id it could not find. The constructor is private and only bind calls
 * it, so every field of a returned binding is non-null.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class PcSessionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView fileHelperImageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Button kickOffPCButton;

  @NonNull
  public final ImageView muteImageView;

  private PcSessionActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView descTextView,
      @NonNull ImageView fileHelperImageView, @NonNull ImageView imageView3,
      @NonNull Button kickOffPCButton, @NonNull ImageView muteImageView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.fileHelperImageView = fileHelperImageView;
    this.imageView3 = imageView3;
    this.kickOffPCButton = kickOffPCButton;
    this.muteImageView = muteImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcSessionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSessionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. Attaching is
    // left to the flag, and passing true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.pc_session_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcSessionActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups stop at the first miss. If descTextView and fileHelperImageView are found but
    // imageView3 is not, id still holds R.id.imageView3 at the break. The message then names
    // imageView3, and the last two ids are never searched.
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.fileHelperImageView;
      ImageView fileHelperImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileHelperImageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.kickOffPCButton;
      Button kickOffPCButton = ViewBindings.findChildViewById(rootView, id);
      if (kickOffPCButton == null) {
        break missingId;
      }

      id = R.id.muteImageView;
      ImageView muteImageView = ViewBindings.findChildViewById(rootView, id);
      if (muteImageView == null) {
        break missingId;
      }

      return new PcSessionActivityBinding((LinearLayout) rootView, descTextView, fileHelperImageView,
          imageView3, kickOffPCButton, muteImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
