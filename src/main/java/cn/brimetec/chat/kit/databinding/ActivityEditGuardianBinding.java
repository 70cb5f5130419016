/*
 * Binds the views of the activity_edit_guardian layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up twelve children by id, stops at
 * the first one that is absent, and otherwise passes them with the root to the private
 * constructor. The resulting object only holds references: rootView and main are the same
 * ConstraintLayout, and getRoot returns it.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ActivityEditGuardianBinding implements ViewBinding {
  /**
   * Same object as main, since bind casts the one root view for both; kept private so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOpen;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Parameters follow field order, and five TextView and two EditText parameters share types.
   * Swapping two arguments of one type still compiles but wires the wrong views, so the call in
   * bind must keep this exact order.
   */
  private ActivityEditGuardianBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOpen, @NonNull EditText etCard, @NonNull EditText etName,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout main, @NonNull TextView tvCard,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvOpen,
      @NonNull TextView tvTitle, @NonNull View v1, @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.cardOpen = cardOpen;
    this.etCard = etCard;
    this.etName = etName;
    this.ivBack = ivBack;
    this.main = main;
    this.tvCard = tvCard;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so parent only supplies
    // layout parameters and attaching happens below through addView. A true flag with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGuardianBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break it still names the view that
      // failed. With et_name and tv_title both absent, the search stops at et_name and only that
      // id is reported.
      id = R.id.card_open;
      // The result type is inferred from the variable, so a view with this id but another class
      // fails with ClassCastException here rather than yielding null.
      CardView cardOpen = ViewBindings.findChildViewById(rootView, id);
      if (cardOpen == null) {
        break missingId;
      }

      id = R.id.et_card;
      EditText etCard = ViewBindings.findChildViewById(rootView, id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root itself serves as main without a lookup. This cast runs after ivBack, so a root
      // that is not a ConstraintLayout throws ClassCastException before any later missing child,
      // such as tv_card, can be reported.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no @NonNull field ever receives null.
      return new ActivityEditGuardianBinding((ConstraintLayout) rootView, cardOpen, etCard, etName,
          ivBack, main, tvCard, tvContent, tvName, tvOpen, tvTitle, v1, v2, v3);
    }
    // getResourceName returns the package:type/entry form, so the message ends like :id/et_name
    // for the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
