/*
 * Binds the views of the activity_red_packet_open layout, whose root is a RelativeLayout, to typed
 * fields: three ImageViews, a LinearLayout, a RecyclerView and six TextViews. inflate creates the
 * tree and passes its root to bind. bind looks up each of the eleven ids in a fixed order and
 * either builds the binding through the private constructor or throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ActivityRedPacketOpenBinding implements ViewBinding {
    /**
     * bind casts its argument to RelativeLayout, so the layout root must be one. Any other type
     * fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final ImageView imgTop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llRedPacketOpen;

    /**
     * Must be an androidx RecyclerView in the layout. A plain view with this id would pass the
     * null check but fail the typed assignment in bind.
     */
    @NonNull
    public final RecyclerView rvRedPacketGroupOpen;

    @NonNull
    public final TextView tvRedPacketOpenContent;

    @NonNull
    public final TextView tvRedPacketOpenMoney;

    @NonNull
    public final TextView tvRedPacketOpenSender;

    @NonNull
    public final TextView tvRedPacketOpenTime;

    @NonNull
    public final TextView tvRedPacketToshop;

    @NonNull
    public final TextView tvToRedPacketView;

    /**
     * Only bind calls this, and only after every lookup returned a view, so each field is
     * non-null.
     */
    private ActivityRedPacketOpenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHead,
            @NonNull ImageView imgTop, @NonNull ImageView ivBack,
            @NonNull LinearLayout llRedPacketOpen, @NonNull RecyclerView rvRedPacketGroupOpen,
            @NonNull TextView tvRedPacketOpenContent, @NonNull TextView tvRedPacketOpenMoney,
            @NonNull TextView tvRedPacketOpenSender, @NonNull TextView tvRedPacketOpenTime,
            @NonNull TextView tvRedPacketToshop, @NonNull TextView tvToRedPacketView) {
        this.rootView = rootView;
        this.imgHead = imgHead;
        this.imgTop = imgTop;
        this.ivBack = ivBack;
        this.llRedPacketOpen = llRedPacketOpen;
        this.rvRedPacketGroupOpen = rvRedPacketGroupOpen;
        this.tvRedPacketOpenContent = tvRedPacketOpenContent;
        this.tvRedPacketOpenMoney = tvRedPacketOpenMoney;
        this.tvRedPacketOpenSender = tvRedPacketOpenSender;
        this.tvRedPacketOpenTime = tvRedPacketOpenTime;
        this.tvRedPacketToshop = tvRedPacketToshop;
        this.tvToRedPacketView = tvToRedPacketView;
    }

    /**
     * Returns the covariant RelativeLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout parameters are not resolved against any container, and
     * nothing is attached.
     */
    @NonNull
    public static ActivityRedPacketOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedPacketOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent, which bind
        // needs. parent is still passed so the inflater can build matching layout parameters.
        View root = inflater.inflate(R.layout.activity_red_packet_open, parent, false);
        // attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree already holding this layout, as long as rootView is its root.
     */
    @NonNull
    public static ActivityRedPacketOpenBinding bind(@NonNull View rootView) {
        // On the first missing view the block is left with its id still in "id".
        int id;
        // Every break lands on the shared throw below. A full run returns from inside the block.
        missingId: {
            // Order decides which id is reported when several are missing, for example img_top
            // when img_head exists but img_top does not.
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

            id = R.id.ll_red_packet_open;
            LinearLayout llRedPacketOpen = ViewBindings.findChildViewById(rootView, id);
            if (llRedPacketOpen == null) {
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

            id = R.id.tv_red_packet_open_money;
            TextView tvRedPacketOpenMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketOpenMoney == null) {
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

            id = R.id.tv_to_red_packet_view;
            TextView tvToRedPacketView = ViewBindings.findChildViewById(rootView, id);
            if (tvToRedPacketView == null) {
                break missingId;
            }

            // The argument order must match the constructor, because most arguments share the
            // TextView type.
            return new ActivityRedPacketOpenBinding((RelativeLayout) rootView, imgHead, imgTop, ivBack,
                llRedPacketOpen, rvRedPacketGroupOpen, tvRedPacketOpenContent, tvRedPacketOpenMoney,
                tvRedPacketOpenSender, tvRedPacketOpenTime, tvRedPacketToshop, tvToRedPacketView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast rather than returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
