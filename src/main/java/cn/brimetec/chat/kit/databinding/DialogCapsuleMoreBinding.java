/*
 * Holds typed references to the views of the dialog_capsule_more layout so callers reach them
 * without their own id lookups. The two inflate methods build the view tree and pass it to bind,
 * and callers with an already inflated root can call bind directly. bind resolves every required
 * child by id in a fixed order. It builds the object only when all of them are found, and
 * otherwise throws naming the first missing id. All fields are final and set once in the private
 * constructor, so a binding always reflects one complete view tree.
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

/**
 * Instances come only from bind because the constructor is private, so no binding can wrap a tree
 * that lacks a required view.
 */
public final class DialogCapsuleMoreBinding implements ViewBinding {
  /**
   * The inflated root, which is also exposed as llContainer; both fields hold the same
   * LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final ImageView dialogIvCollect;

  @NonNull
  public final ImageView dialogIvDesk;

  /**
   * bind only looks this RecyclerView up and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dialogList;

  @NonNull
  public final ImageView dialogLogo;

  @NonNull
  public final LinearLayout dialogShareCircle;

  @NonNull
  public final LinearLayout dialogShareCollect;

  @NonNull
  public final LinearLayout dialogShareDesk;

  @NonNull
  public final LinearLayout dialogShareFriend;

  @NonNull
  public final LinearLayout dialogShareReload;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogTvCollect;

  @NonNull
  public final TextView dialogTvDesk;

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
   * Not found by id: bind fills it with the root view itself, so it is the same object as rootView
   * and the result of getRoot().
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
   * Only stores views that bind has already checked for null; no checks happen here.
   */
  private DialogCapsuleMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull ImageView dialogIvCollect, @NonNull ImageView dialogIvDesk,
      @NonNull RecyclerView dialogList, @NonNull ImageView dialogLogo,
      @NonNull LinearLayout dialogShareCircle, @NonNull LinearLayout dialogShareCollect,
      @NonNull LinearLayout dialogShareDesk, @NonNull LinearLayout dialogShareFriend,
      @NonNull LinearLayout dialogShareReload, @NonNull TextView dialogTitle,
      @NonNull TextView dialogTvCollect, @NonNull TextView dialogTvDesk, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llContainer, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogIvCollect = dialogIvCollect;
    this.dialogIvDesk = dialogIvDesk;
    this.dialogList = dialogList;
    this.dialogLogo = dialogLogo;
    this.dialogShareCircle = dialogShareCircle;
    this.dialogShareCollect = dialogShareCollect;
    this.dialogShareDesk = dialogShareDesk;
    this.dialogShareFriend = dialogShareFriend;
    this.dialogShareReload = dialogShareReload;
    this.dialogTitle = dialogTitle;
    this.dialogTvCollect = dialogTvCollect;
    this.dialogTvDesk = dialogTvDesk;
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

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, the root type this layout must
   * have.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the
   * three-argument overload covers that case.
   */
  @NonNull
  public static DialogCapsuleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * params, and the root is then added by hand when asked. Passing true with a null parent fails
   * at addView with a NullPointerException.
   */
  @NonNull
  public static DialogCapsuleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_capsule_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the fresh tree means a layout that drops a required id fails here rather
    // than at a later field access.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout with all required ids below it. A
   * different root type fails with ClassCastException at the llContainer cast.
   */
  @NonNull
  public static DialogCapsuleMoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, and a failed search breaks out of this block. For
    // example, if dialog_cancel is found but dialog_iv_collect is not, id still holds
    // R.id.dialog_iv_collect when control leaves, and the later lookups never run.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_iv_collect;
      ImageView dialogIvCollect = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvCollect == null) {
        break missingId;
      }

      id = R.id.dialog_iv_desk;
      ImageView dialogIvDesk = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvDesk == null) {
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

      id = R.id.dialog_share_collect;
      LinearLayout dialogShareCollect = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCollect == null) {
        break missingId;
      }

      id = R.id.dialog_share_desk;
      LinearLayout dialogShareDesk = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareDesk == null) {
        break missingId;
      }

      id = R.id.dialog_share_friend;
      LinearLayout dialogShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareFriend == null) {
        break missingId;
      }

      id = R.id.dialog_share_reload;
      LinearLayout dialogShareReload = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareReload == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_tv_collect;
      TextView dialogTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvCollect == null) {
        break missingId;
      }

      id = R.id.dialog_tv_desk;
      TextView dialogTvDesk = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvDesk == null) {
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

      // The root stands in for llContainer with no search, so no id is checked here and id keeps
      // R.id.ll_1 from the step before.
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

      // Reached only when every lookup above succeeded; the root is passed twice, as rootView and
      // as llContainer.
      return new DialogCapsuleMoreBinding((LinearLayout) rootView, dialogCancel, dialogIvCollect,
          dialogIvDesk, dialogList, dialogLogo, dialogShareCircle, dialogShareCollect,
          dialogShareDesk, dialogShareFriend, dialogShareReload, dialogTitle, dialogTvCollect,
          dialogTvDesk, iv1, iv2, iv3, iv4, ll1, llContainer, tv2, tv3, tv4, tv5);
    }
    // Runs only after a break; getResourceName turns the stored id into its full resource name
    // (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of inflate or bind get no compile-time prompt
    // to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
