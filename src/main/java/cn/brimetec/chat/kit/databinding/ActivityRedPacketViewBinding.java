/*
 * Keeps typed references to the views of the activity_red_packet_view layout, so screen code does
 * not repeat id lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * can also be called directly on a root that is already inflated. It resolves all nine child views
 * in a fixed order and throws at the first one that is absent. The references never change once
 * the private constructor has stored them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

/**
 * View Binding 实现
 */
public final class ActivityRedPacketViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it to RelativeLayout, so a different root
   * class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvRedPacketGroupOpen;

  @NonNull
  public final TextView tvRedPacketOpenContent;

  @NonNull
  public final TextView tvRedPacketOpenSender;

  @NonNull
  public final TextView tvRedPacketOpenTime;

  @NonNull
  public final TextView tvRedPacketToshop;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityRedPacketViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEmoji, @NonNull ImageView imgHead, @NonNull ImageView imgTop,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvRedPacketGroupOpen,
      @NonNull TextView tvRedPacketOpenContent, @NonNull TextView tvRedPacketOpenSender,
      @NonNull TextView tvRedPacketOpenTime, @NonNull TextView tvRedPacketToshop) {
    this.rootView = rootView;
    this.imgEmoji = imgEmoji;
    this.imgHead = imgHead;
    this.imgTop = imgTop;
    this.ivBack = ivBack;
    this.rvRedPacketGroupOpen = rvRedPacketGroupOpen;
    this.tvRedPacketOpenContent = tvRedPacketOpenContent;
    this.tvRedPacketOpenSender = tvRedPacketOpenSender;
    this.tvRedPacketOpenTime = tvRedPacketOpenTime;
    this.tvRedPacketToshop = tvRedPacketToshop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 用于布局的 LayoutInflater
   */
  @NonNull
  public static ActivityRedPacketViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  /**
   * 用于布局的 LayoutInflater
   */
  @NonNull
  public static ActivityRedPacketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent build the root's layout params while the
    // add happens in the next step. Calling with attachToParent true and a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_red_packet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 查找 ViewBinding 初始化的子组件 ID
   */
  @NonNull
  public static ActivityRedPacketViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step stores its id before searching. On a break, id therefore names the first absent
    // view, and the lookups after it never run. Example: if img_emoji is found but img_head is
    // not, the block exits with id = R.id.img_head.
    missingId: {
      id = R.id.img_emoji;
      // findChildViewById is generic, so the assignment also casts. A view that has this id but a
      // different class throws ClassCastException instead of the missing-view message.
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_red_packet_group_open;
      RecyclerView rvRedPacketGroupOpen = ViewBindings.findChildViewById(rootView, id);
      if (rvRedPacketGroupOpen == null) {
        break missingId;
      }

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

      id = R.id.tv_red_packet_open_time;
      TextView tvRedPacketOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_toshop;
      TextView tvRedPacketToshop = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketToshop == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast of the root happens last, so a
      // missing child is reported before a wrong root class.
      return new ActivityRedPacketViewBinding((RelativeLayout) rootView, imgEmoji, imgHead, imgTop,
          ivBack, rvRedPacketGroupOpen, tvRedPacketOpenContent, tvRedPacketOpenSender,
          tvRedPacketOpenTime, tvRedPacketToshop);
    }
    // getResourceName turns the numeric id into a package:id/name string, for example one ending
    // in id/img_head, so the message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
