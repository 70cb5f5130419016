/*
 * Holds typed references to seventeen views of layout activity_doings, plus its ConstraintLayout
 * root. inflate builds the tree and passes its root to bind. bind checks each ID in declared
 * order, from iv_back through tv_rule_detail, and returns a populated instance once all are found;
 * the first missing ID ends the search with a NullPointerException naming it. The main field and
 * getRoot() return the same root object, which is taken by casting rather than by lookup. After
 * bind returns, every field is non-null and never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.StrokeTextView;

import com.sunfusheng.marqueeview.MarqueeView;

public final class ActivityDoingsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot(); it is the same object stored in main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivButton;

    @NonNull
    public final ImageView ivFace;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ImageView line1;

    @NonNull
    public final ImageView line2;

    @NonNull
    public final LinearLayout llCircle;

    @NonNull
    public final LinearLayout llCode;

    /**
     * Typed as RelativeLayout, unlike the other ll fields, so the view with ID ll_face must be a
     * RelativeLayout or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout llFace;

    @NonNull
    public final LinearLayout llWechat;

    @NonNull
    public final ConstraintLayout main;

    /**
     * A library view type; bind only locates it and configures nothing on it.
     */
    @NonNull
    public final MarqueeView mqv;

    /**
     * The view with ID tv_code must be this widget class, not a plain TextView, or the assignment
     * in bind fails with ClassCastException.
     */
    @NonNull
    public final StrokeTextView tvCode;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvFriend;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvRuleDetail;

    /**
     * Private, so bind is the only way in, and every argument has already been checked for null
     * there.
     */
    private ActivityDoingsBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView ivBack,
                                  @NonNull ImageView ivButton,
                                  @NonNull ImageView ivFace,
                                  @NonNull ImageView ivTop,
                                  @NonNull ImageView line1,
                                  @NonNull ImageView line2,
                                  @NonNull LinearLayout llCircle,
                                  @NonNull LinearLayout llCode,
                                  @NonNull RelativeLayout llFace,
                                  @NonNull LinearLayout llWechat,
                                  @NonNull ConstraintLayout main,
                                  @NonNull MarqueeView mqv,
                                  @NonNull StrokeTextView tvCode,
                                  @NonNull TextView tvCopy,
                                  @NonNull TextView tvDetail,
                                  @NonNull TextView tvFriend,
                                  @NonNull TextView tvRule,
                                  @NonNull TextView tvRuleDetail) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivButton = ivButton;
        this.ivFace = ivFace;
        this.ivTop = ivTop;
        this.line1 = line1;
        this.line2 = line2;
        this.llCircle = llCircle;
        this.llCode = llCode;
        this.llFace = llFace;
        this.llWechat = llWechat;
        this.main = main;
        this.mqv = mqv;
        this.tvCode = tvCode;
        this.tvCopy = tvCopy;
        this.tvDetail = tvDetail;
        this.tvFriend = tvFriend;
        this.tvRule = tvRule;
        this.tvRuleDetail = tvRuleDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so root layout_* attributes get no LayoutParams and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoingsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // false keeps the result as the inflated root rather than parent, which bind needs; the
        // manual addView then attaches it when asked and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_doings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoingsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks here with id naming the view just searched, so later lookups
        // are skipped and only the first miss is reported.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_button;
            ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
            if (ivButton == null) {
                break missingId;
            }

            id = R.id.iv_face;
            ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
            if (ivFace == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.line1;
            ImageView line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            ImageView line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ll_circle;
            LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
            if (llCircle == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.ll_face;
            RelativeLayout llFace = ViewBindings.findChildViewById(rootView, id);
            if (llFace == null) {
                break missingId;
            }

            id = R.id.ll_wechat;
            LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
            if (llWechat == null) {
                break missingId;
            }

            // This cast sits between the ll_wechat and mqv lookups. A wrong root type throws
            // ClassCastException before mqv is checked, even if later IDs are also missing.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.mqv;
            MarqueeView mqv = ViewBindings.findChildViewById(rootView, id);
            if (mqv == null) {
                break missingId;
            }

            id = R.id.tv_code;
            StrokeTextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_friend;
            TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvFriend == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tv_rule_detail;
            TextView tvRuleDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleDetail == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order exactly. Neighbours
            // share types (six ImageViews, three LinearLayouts, five TextViews), so a swap would
            // still compile but would put views into the wrong fields.
            return new ActivityDoingsBinding((ConstraintLayout) rootView, ivBack, ivButton, ivFace,
                    ivTop, line1, line2, llCircle, llCode, llFace, llWechat, main, mqv, tvCode,
                    tvCopy, tvDetail, tvFriend, tvRule, tvRuleDetail);
        }
        // Example: with every view present except tv_copy, id is R.id.tv_copy at the break, so the
        // message ends with that entry's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
