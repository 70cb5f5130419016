/*
 * Mirrors ConversationItemAppletReceiveBinding for sent applet messages, binding the
 * conversation_item_applet_send layout with the same seven view fields. The LinearLayout root
 * serves both as the binding's root and as the applet content container. Both inflate overloads
 * route to bind, which returns a complete instance or throws a NullPointerException naming the
 * first child id absent from the layout.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ConversationItemAppletSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills this field with the root itself, so it and getRoot always return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout appletMessageContentItemView;

  @NonNull
  public final ImageView descImageView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView videoPlay;

  private ConversationItemAppletSendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appletMessageContentItemView, @NonNull ImageView descImageView,
      @NonNull TextView descTextView, @NonNull TextView hintTextView,
      @NonNull ImageView thumbnailImageView, @NonNull TextView titleTextView,
      @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.appletMessageContentItemView = appletMessageContentItemView;
    this.descImageView = descImageView;
    this.descTextView = descTextView;
    this.hintTextView = hintTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemAppletSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemAppletSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root, which bind then casts and reuses
    // as the content container.
    View root = inflater.inflate(R.layout.conversation_item_applet_send, parent, false);
    // With attachToParent true, parent must be non-null, because addView is invoked on it with no
    // guard.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemAppletSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break from this block means some lookup returned null, and id still holds that lookup's id
    // for the report.
    missingId: {
      // This step only casts the root and looks nothing up. A root that is not a LinearLayout
      // throws ClassCastException here, before any child is checked.
      LinearLayout appletMessageContentItemView = (LinearLayout) rootView;

      // Children are checked in a fixed order: if descImageView and titleTextView are both absent,
      // descImageView is the one named in the exception.
      id = R.id.descImageView;
      ImageView descImageView = ViewBindings.findChildViewById(rootView, id);
      if (descImageView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only when all six children were found. The same root object is passed as rootView
      // and as appletMessageContentItemView.
      return new ConversationItemAppletSendBinding((LinearLayout) rootView,
          appletMessageContentItemView, descImageView, descTextView, hintTextView,
          thumbnailImageView, titleTextView, videoPlay);
    }
    // getResourceName resolves the failed id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
