/*
 * Holds typed references to the views of layout activity_check_pwd. inflate builds the view tree
 * and passes its root to bind. bind finds each required child by ID and returns an instance
 * holding them, or throws naming the first ID it could not find. The main field and getRoot() both
 * refer to the root ConstraintLayout that bind received. Fields are final and the constructor is
 * private, so every instance comes from bind with all views already present.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.FourDigitInputView;

public final class ActivityCheckPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FourDigitInputView fiPwd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tvRest;

    @NonNull
    public final TextView tvTitle;

    private ActivityCheckPwdBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull FourDigitInputView fiPwd,
                                    @NonNull ImageView ivBack,
                                    @NonNull ConstraintLayout main,
                                    @NonNull TextView tvRest,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.fiPwd = fiPwd;
        this.ivBack = ivBack;
        this.main = main;
        this.tvRest = tvRest;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_* attributes on the layout's root element get no
        // LayoutParams, and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckPwdBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing false keeps the return value the inflated root itself, because with true
        // LayoutInflater would return parent instead; parent still supplies LayoutParams, and the
        // view is added by hand below.
        View root = inflater.inflate(R.layout.activity_check_pwd, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckPwdBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID it was looking
        // for, so the code after the block can name it; lookups run in field order and stop at the
        // first miss.
        missingId:
        {
            id = R.id.fi_pwd;
            FourDigitInputView fiPwd = ViewBindings.findChildViewById(rootView, id);
            if (fiPwd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The root becomes main by a cast rather than a lookup, because findChildViewById
            // searches only beneath rootView; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tv_rest;
            TextView tvRest = ViewBindings.findChildViewById(rootView, id);
            if (tvRest == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityCheckPwdBinding((ConstraintLayout) rootView, fiPwd, ivBack,
                    main, tvRest, tvTitle);
        }
        // Example: if fi_pwd is found but iv_back is not, id is R.id.iv_back, and the message ends
        // with that entry's name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
