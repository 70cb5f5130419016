/*
 * Gives typed access to the views of the dialog_red_packet_receive layout, whose root is a
 * RelativeLayout rather than a LinearLayout. Callers go through inflate, which ends in bind, or
 * call bind on an existing tree. bind looks up two Buttons, two ImageViews and three TextViews by
 * id in a fixed order and reuses the root as llRedPacket. A tree missing any of them yields a
 * NullPointerException naming the first absent id, so a binding object exists only when all seven
 * children were found.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

/**
 * Built only through bind, since the constructor is private.
 */
public final class DialogRedPacketReceiveBinding implements ViewBinding {
  /**
   * Held as RelativeLayout, so getRoot returns that type and the layout must keep a RelativeLayout
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRedPacketCancel;

  @NonNull
  public final Button btnRedPacketOpen;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgRedPacketCover;

  /**
   * Typed RelativeLayout and the same object as rootView; bind assigns it from the cast root
   * without an id lookup.
   */
  @NonNull
  public final RelativeLayout llRedPacket;

  @NonNull
  public final TextView tvRedPacketOpenContent;

  @NonNull
  public final TextView tvRedPacketOpenSender;

  @NonNull
  public final TextView tvRedPacketViewDetail;

  /**
   * Stores views that bind has already found; it does no checking of its own.
   */
  private DialogRedPacketReceiveBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRedPacketCancel, @NonNull Button btnRedPacketOpen,
      @NonNull ImageView imgHead, @NonNull ImageView imgRedPacketCover,
      @NonNull RelativeLayout llRedPacket, @NonNull TextView tvRedPacketOpenContent,
      @NonNull TextView tvRedPacketOpenSender, @NonNull TextView tvRedPacketViewDetail) {
    this.rootView = rootView;
    this.btnRedPacketCancel = btnRedPacketCancel;
    this.btnRedPacketOpen = btnRedPacketOpen;
    this.imgHead = imgHead;
    this.imgRedPacketCover = imgRedPacketCover;
    this.llRedPacket = llRedPacket;
    this.tvRedPacketOpenContent = tvRedPacketOpenContent;
    this.tvRedPacketOpenSender = tvRedPacketOpenSender;
    this.tvRedPacketViewDetail = tvRedPacketViewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params come only from the layout itself.
   */
  @NonNull
  public static DialogRedPacketReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root to parent only when attachToParent is true;
   * that case needs a non-null parent, or addView throws.
   */
  @NonNull
  public static DialogRedPacketReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_red_packet_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketReceiveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookup order is btn_red_packet_cancel, btn_red_packet_open, img_head and
    // img_red_packet_cover, then the three text views. For example, if both img_head and
    // tv_red_packet_view_detail are absent, id stops at R.id.img_head and the message names only
    // that one.
    missingId: {
      id = R.id.btn_red_packet_cancel;
      Button btnRedPacketCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacketCancel == null) {
        break missingId;
      }

      id = R.id.btn_red_packet_open;
      Button btnRedPacketOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacketOpen == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_red_packet_cover;
      ImageView imgRedPacketCover = ViewBindings.findChildViewById(rootView, id);
      if (imgRedPacketCover == null) {
        break missingId;
      }

      // The root cast comes between the image and text lookups. A root of another type throws
      // ClassCastException here, after the four earlier ids have passed.
      RelativeLayout llRedPacket = (RelativeLayout) rootView;

      id = R.id.tv_red_packet_open_content;
      TextView tvRedPacketOpenContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketOpenContent == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_open_sender;
      TextView tvRedPacketOpenSender = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketOpenSender == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_view_detail;
      TextView tvRedPacketViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketViewDetail == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root is passed both as rootView and
      // as llRedPacket.
      return new DialogRedPacketReceiveBinding((RelativeLayout) rootView, btnRedPacketCancel,
          btnRedPacketOpen, imgHead, imgRedPacketCover, llRedPacket, tvRedPacketOpenContent,
          tvRedPacketOpenSender, tvRedPacketViewDetail);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
