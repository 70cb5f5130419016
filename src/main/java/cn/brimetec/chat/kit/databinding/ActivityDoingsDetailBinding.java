/*
 * Holds typed references to seventeen required views of layout activity_doings_detail and to its
 * LinearLayout root. inflate builds the tree and hands the root to bind. bind looks up each ID in
 * declared order and returns a filled instance only when all are present; otherwise it throws
 * NullPointerException naming the first ID it could not find. Most fields form three parallel
 * groups (all, success, transit), each with a LinearLayout, two TextViews and a View. Beside them
 * sit a CardView, a refresh layout, a RecyclerView, llS and v, and bind treats every one alike.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDoingsDetailBinding implements ViewBinding {
    /**
     * Only getRoot() exposes the root; no public field refers to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardTop;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llS;

    @NonNull
    public final LinearLayout llSuccess;

    @NonNull
    public final LinearLayout llTransit;

    /**
     * A library view type; bind requires its presence under ID refresh but sets nothing on it.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rl;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvAllS;

    @NonNull
    public final TextView tvSuccess;

    @NonNull
    public final TextView tvSuccessS;

    @NonNull
    public final TextView tvTransit;

    @NonNull
    public final TextView tvTransitS;

    /**
     * v and the three group views are typed as plain View, so any view class under those IDs
     * passes the lookup and only presence is checked.
     */
    @NonNull
    public final View v;

    @NonNull
    public final View vAll;

    @NonNull
    public final View vSuccess;

    @NonNull
    public final View vTransit;

    /**
     * Private; reached only from bind, after all seventeen lookups have succeeded.
     */
    private ActivityDoingsDetailBinding(@NonNull LinearLayout rootView,
                                        @NonNull CardView cardTop,
                                        @NonNull LinearLayout llAll,
                                        @NonNull LinearLayout llS,
                                        @NonNull LinearLayout llSuccess,
                                        @NonNull LinearLayout llTransit,
                                        @NonNull SmartRefreshLayout refresh,
                                        @NonNull RecyclerView rl,
                                        @NonNull TextView tvAll,
                                        @NonNull TextView tvAllS,
                                        @NonNull TextView tvSuccess,
                                        @NonNull TextView tvSuccessS,
                                        @NonNull TextView tvTransit,
                                        @NonNull TextView tvTransitS,
                                        @NonNull View v,
                                        @NonNull View vAll,
                                        @NonNull View vSuccess,
                                        @NonNull View vTransit) {
        this.rootView = rootView;
        this.cardTop = cardTop;
        this.llAll = llAll;
        this.llS = llS;
        this.llSuccess = llSuccess;
        this.llTransit = llTransit;
        this.refresh = refresh;
        this.rl = rl;
        this.tvAll = tvAll;
        this.tvAllS = tvAllS;
        this.tvSuccess = tvSuccess;
        this.tvSuccessS = tvSuccessS;
        this.tvTransit = tvTransit;
        this.tvTransitS = tvTransitS;
        this.v = v;
        this.vAll = vAll;
        this.vSuccess = vSuccess;
        this.vTransit = vTransit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoingsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means root layout_* attributes get no LayoutParams, and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoingsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing false returns the inflated root rather than parent, which bind expects;
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_doings_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoingsDetailBinding bind(@NonNull View rootView) {
        int id;
        // Example: if ll_s is missing, card_top and ll_all are found first, id becomes R.id.ll_s,
        // and the remaining fourteen lookups are skipped before the throw.
        missingId:
        {
            id = R.id.card_top;
            CardView cardTop = ViewBindings.findChildViewById(rootView, id);
            if (cardTop == null) {
                break missingId;
            }

            id = R.id.ll_all;
            LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.ll_s;
            LinearLayout llS = ViewBindings.findChildViewById(rootView, id);
            if (llS == null) {
                break missingId;
            }

            id = R.id.ll_success;
            LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess == null) {
                break missingId;
            }

            id = R.id.ll_transit;
            LinearLayout llTransit = ViewBindings.findChildViewById(rootView, id);
            if (llTransit == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rl;
            RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_all_s;
            TextView tvAllS = ViewBindings.findChildViewById(rootView, id);
            if (tvAllS == null) {
                break missingId;
            }

            id = R.id.tv_success;
            TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccess == null) {
                break missingId;
            }

            id = R.id.tv_success_s;
            TextView tvSuccessS = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessS == null) {
                break missingId;
            }

            id = R.id.tv_transit;
            TextView tvTransit = ViewBindings.findChildViewById(rootView, id);
            if (tvTransit == null) {
                break missingId;
            }

            id = R.id.tv_transit_s;
            TextView tvTransitS = ViewBindings.findChildViewById(rootView, id);
            if (tvTransitS == null) {
                break missingId;
            }

            id = R.id.v;
            // Declared as View, so this lookup succeeds for any view class with ID v.
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            id = R.id.v_all;
            View vAll = ViewBindings.findChildViewById(rootView, id);
            if (vAll == null) {
                break missingId;
            }

            id = R.id.v_success;
            View vSuccess = ViewBindings.findChildViewById(rootView, id);
            if (vSuccess == null) {
                break missingId;
            }

            id = R.id.v_transit;
            View vTransit = ViewBindings.findChildViewById(rootView, id);
            if (vTransit == null) {
                break missingId;
            }

            // Built only once all seventeen lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityDoingsDetailBinding((LinearLayout) rootView, cardTop, llAll, llS,
                    llSuccess, llTransit, refresh, rl, tvAll, tvAllS, tvSuccess, tvSuccessS,
                    tvTransit, tvTransitS, v, vAll, vSuccess, vTransit);
        }
        // Uses the resource name rather than the raw int, so the message names the ID entry in
        // readable package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
