/*
 * Holds typed references to the views of the dialog_web_more layout, whose LinearLayout root
 * contains a list, a logo, a title, a cancel text and several share rows. Callers either use one
 * of the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves each child by its id and builds the immutable holder through the private
 * constructor. A missing child stops construction with a NullPointerException naming that id, so
 * no instance is ever built with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class DialogWebMoreBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final ImageView dialogIvSystem;

  @NonNull
  public final RecyclerView dialogList;

  @NonNull
  public final ImageView dialogLogo;

  @NonNull
  public final LinearLayout dialogShareCircle;

  @NonNull
  public final LinearLayout dialogShareFriend;

  @NonNull
  public final LinearLayout dialogShareRefresh;

  @NonNull
  public final LinearLayout dialogShareSystem;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogTvSystem;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Refers to the same object as the root, not a separate child, because bind assigns the root to
   * it without a lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null when it is stored.
   */
  private DialogWebMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull ImageView dialogIvSystem, @NonNull RecyclerView dialogList,
      @NonNull ImageView dialogLogo, @NonNull LinearLayout dialogShareCircle,
      @NonNull LinearLayout dialogShareFriend, @NonNull LinearLayout dialogShareRefresh,
      @NonNull LinearLayout dialogShareSystem, @NonNull TextView dialogTitle,
      @NonNull TextView dialogTvSystem, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llContainer, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogIvSystem = dialogIvSystem;
    this.dialogList = dialogList;
    this.dialogLogo = dialogLogo;
    this.dialogShareCircle = dialogShareCircle;
    this.dialogShareFriend = dialogShareFriend;
    this.dialogShareRefresh = dialogShareRefresh;
    this.dialogShareSystem = dialogShareSystem;
    this.dialogTitle = dialogTitle;
    this.dialogTvSystem = dialogTvSystem;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ll1 = ll1;
    this.llContainer = llContainer;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater derive layout params
    // from the parent without adding the view. Attaching is done by hand below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_web_more, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched, and the code after the block turns that id into a readable name.
    missingId: {
      id = R.id.dialog_cancel;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_iv_system;
      ImageView dialogIvSystem = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvSystem == null) {
        break missingId;
      }

      id = R.id.dialog_list;
      RecyclerView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.dialog_logo;
      ImageView dialogLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogo == null) {
        break missingId;
      }

      id = R.id.dialog_share_circle;
      LinearLayout dialogShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCircle == null) {
        break missingId;
      }

      id = R.id.dialog_share_friend;
      LinearLayout dialogShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareFriend == null) {
        break missingId;
      }

      id = R.id.dialog_share_refresh;
      LinearLayout dialogShareRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareRefresh == null) {
        break missingId;
      }

      id = R.id.dialog_share_system;
      LinearLayout dialogShareSystem = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareSystem == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_tv_system;
      TextView dialogTvSystem = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvSystem == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // The root doubles as llContainer, so this step sets no id and cannot fail.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new DialogWebMoreBinding((LinearLayout) rootView, dialogCancel, dialogIvSystem,
          dialogList, dialogLogo, dialogShareCircle, dialogShareFriend, dialogShareRefresh,
          dialogShareSystem, dialogTitle, dialogTvSystem, iv1, iv2, iv3, iv4, ll1, llContainer,
          tv2, tv3, tv4, tv5);
    }
    // This line is reached only through a break, so id is the first required id not found. For
    // example, if dialog_list is absent, the lookups for dialog_cancel and dialog_iv_system
    // succeed, id is R.id.dialog_list, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
