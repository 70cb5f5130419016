/*
 * Binds the views of the activity_red_packet_group_send layout, whose root is a LinearLayout, to
 * one typed field each. Callers reach a button, three EditTexts, four ImageViews, three
 * RelativeLayouts, a Spinner and eight TextViews without looking them up by id. inflate builds the
 * view tree and hands it to bind. bind finds each required child beneath the root and either fails
 * on the first missing one or passes all twenty to the private constructor. The fields are fixed
 * once bind returns, so later changes to the tree do not update them.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ActivityRedPacketGroupSendBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout, so a layout whose root
     * is another type fails there with ClassCastException rather than with the missing-view
     * message.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is assigned once, by the constructor, from a lookup in bind that has
     * already rejected null, so none of them is null in a returned binding.
     */
    @NonNull
    public final Button btnRedPacketSend;

    @NonNull
    public final EditText edtRedPacketGroupSendContent;

    @NonNull
    public final EditText edtRedPacketGroupSendMoney;

    @NonNull
    public final EditText edtRedPacketGroupSendNum;

    @NonNull
    public final ImageView imgCoverThumbnail;

    @NonNull
    public final ImageView imgGroupsendPin;

    @NonNull
    public final ImageView imgRedPacketGroupEmoji;

    @NonNull
    public final ImageView imgRedPacketGroupSendAppoint;

    @NonNull
    public final RelativeLayout rlRedPacketCover;

    @NonNull
    public final RelativeLayout rlRedPacketGroup;

    @NonNull
    public final RelativeLayout rlRedPacketGroupAppoint;

    @NonNull
    public final Spinner spRedPacketGroup;

    @NonNull
    public final TextView tvGroupsendMoney;

    @NonNull
    public final TextView tvRedPacketGroupSendMoney;

    /**
     * The five numbered TextViews have separate ids, and each is looked up and required on its
     * own, so none may be left out of the layout.
     */
    @NonNull
    public final TextView tvRedPacketSendGroup1;

    @NonNull
    public final TextView tvRedPacketSendGroup2;

    @NonNull
    public final TextView tvRedPacketSendGroup3;

    @NonNull
    public final TextView tvRedPacketSendGroup4;

    @NonNull
    public final TextView tvRedPacketSendGroup5;

    @NonNull
    public final TextView tvRedPacketSendGroupAppoint;

    /**
     * Private, so instances come only from bind, after every view has been found. Several
     * parameters share a type, so swapping two of them at the call in bind would still compile;
     * the argument order there must match this list.
     */
    private ActivityRedPacketGroupSendBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnRedPacketSend, @NonNull EditText edtRedPacketGroupSendContent,
            @NonNull EditText edtRedPacketGroupSendMoney, @NonNull EditText edtRedPacketGroupSendNum,
            @NonNull ImageView imgCoverThumbnail, @NonNull ImageView imgGroupsendPin,
            @NonNull ImageView imgRedPacketGroupEmoji,
            @NonNull ImageView imgRedPacketGroupSendAppoint,
            @NonNull RelativeLayout rlRedPacketCover, @NonNull RelativeLayout rlRedPacketGroup,
            @NonNull RelativeLayout rlRedPacketGroupAppoint, @NonNull Spinner spRedPacketGroup,
            @NonNull TextView tvGroupsendMoney, @NonNull TextView tvRedPacketGroupSendMoney,
            @NonNull TextView tvRedPacketSendGroup1, @NonNull TextView tvRedPacketSendGroup2,
            @NonNull TextView tvRedPacketSendGroup3, @NonNull TextView tvRedPacketSendGroup4,
            @NonNull TextView tvRedPacketSendGroup5,
            @NonNull TextView tvRedPacketSendGroupAppoint) {
        this.rootView = rootView;
        this.btnRedPacketSend = btnRedPacketSend;
        this.edtRedPacketGroupSendContent = edtRedPacketGroupSendContent;
        this.edtRedPacketGroupSendMoney = edtRedPacketGroupSendMoney;
        this.edtRedPacketGroupSendNum = edtRedPacketGroupSendNum;
        this.imgCoverThumbnail = imgCoverThumbnail;
        this.imgGroupsendPin = imgGroupsendPin;
        this.imgRedPacketGroupEmoji = imgRedPacketGroupEmoji;
        this.imgRedPacketGroupSendAppoint = imgRedPacketGroupSendAppoint;
        this.rlRedPacketCover = rlRedPacketCover;
        this.rlRedPacketGroup = rlRedPacketGroup;
        this.rlRedPacketGroupAppoint = rlRedPacketGroupAppoint;
        this.spRedPacketGroup = spRedPacketGroup;
        this.tvGroupsendMoney = tvGroupsendMoney;
        this.tvRedPacketGroupSendMoney = tvRedPacketGroupSendMoney;
        this.tvRedPacketSendGroup1 = tvRedPacketSendGroup1;
        this.tvRedPacketSendGroup2 = tvRedPacketSendGroup2;
        this.tvRedPacketSendGroup3 = tvRedPacketSendGroup3;
        this.tvRedPacketSendGroup4 = tvRedPacketSendGroup4;
        this.tvRedPacketSendGroup5 = tvRedPacketSendGroup5;
        this.tvRedPacketSendGroupAppoint = tvRedPacketSendGroupAppoint;
    }

    /**
     * Returns the covariant LinearLayout type, so callers can use it as a LinearLayout without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the layout root's own layout parameters are not resolved against any
     * container, and the view is not attached anywhere.
     */
    @NonNull
    public static ActivityRedPacketGroupSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedPacketGroupSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than parent, which bind needs for its lookups and its cast. Passing parent still lets
        // the inflater build layout parameters suited to that container.
        View root = inflater.inflate(R.layout.activity_red_packet_group_send, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that already holds this layout, not only one from inflate. rootView must
     * be the layout root, because the lookups search beneath it and the return casts it.
     */
    @NonNull
    public static ActivityRedPacketGroupSendBinding bind(@NonNull View rootView) {
        // On the first missing view the block is left with its id still in "id".
        int id;
        // The labeled block sends every failed lookup to one shared error path after it. Control
        // can leave the block only by break, because its last statement returns.
        missingId: {
            // Lookups run in this fixed order, so when several views are absent only the first one
            // in this order is named. A view with this id but of another class fails the
            // assignment with ClassCastException.
            id = R.id.btn_red_packet_send;
            Button btnRedPacketSend = ViewBindings.findChildViewById(rootView, id);
            if (btnRedPacketSend == null) {
                break missingId;
            }

            id = R.id.edt_red_packet_group_send_content;
            EditText edtRedPacketGroupSendContent = ViewBindings.findChildViewById(rootView, id);
            if (edtRedPacketGroupSendContent == null) {
                break missingId;
            }

            id = R.id.edt_red_packet_group_send_money;
            EditText edtRedPacketGroupSendMoney = ViewBindings.findChildViewById(rootView, id);
            if (edtRedPacketGroupSendMoney == null) {
                break missingId;
            }

            id = R.id.edt_red_packet_group_send_num;
            EditText edtRedPacketGroupSendNum = ViewBindings.findChildViewById(rootView, id);
            if (edtRedPacketGroupSendNum == null) {
                break missingId;
            }

            id = R.id.img_cover_thumbnail;
            ImageView imgCoverThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgCoverThumbnail == null) {
                break missingId;
            }

            id = R.id.img_groupsend_pin;
            ImageView imgGroupsendPin = ViewBindings.findChildViewById(rootView, id);
            if (imgGroupsendPin == null) {
                break missingId;
            }

            id = R.id.img_red_packet_group_emoji;
            ImageView imgRedPacketGroupEmoji = ViewBindings.findChildViewById(rootView, id);
            if (imgRedPacketGroupEmoji == null) {
                break missingId;
            }

            id = R.id.img_red_packet_group_send_appoint;
            ImageView imgRedPacketGroupSendAppoint = ViewBindings.findChildViewById(rootView, id);
            if (imgRedPacketGroupSendAppoint == null) {
                break missingId;
            }

            id = R.id.rl_red_packet_cover;
            RelativeLayout rlRedPacketCover = ViewBindings.findChildViewById(rootView, id);
            if (rlRedPacketCover == null) {
                break missingId;
            }

            id = R.id.rl_red_packet_group;
            RelativeLayout rlRedPacketGroup = ViewBindings.findChildViewById(rootView, id);
            if (rlRedPacketGroup == null) {
                break missingId;
            }

            id = R.id.rl_red_packet_group_appoint;
            RelativeLayout rlRedPacketGroupAppoint = ViewBindings.findChildViewById(rootView, id);
            if (rlRedPacketGroupAppoint == null) {
                break missingId;
            }

            id = R.id.sp_red_packet_group;
            Spinner spRedPacketGroup = ViewBindings.findChildViewById(rootView, id);
            if (spRedPacketGroup == null) {
                break missingId;
            }

            id = R.id.tv_groupsend_money;
            TextView tvGroupsendMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupsendMoney == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_group_send_money;
            TextView tvRedPacketGroupSendMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketGroupSendMoney == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_send_group_1;
            TextView tvRedPacketSendGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketSendGroup1 == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_send_group_2;
            TextView tvRedPacketSendGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketSendGroup2 == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_send_group_3;
            TextView tvRedPacketSendGroup3 = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketSendGroup3 == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_send_group_4;
            TextView tvRedPacketSendGroup4 = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketSendGroup4 == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_send_group_5;
            TextView tvRedPacketSendGroup5 = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketSendGroup5 == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_send_group_appoint;
            TextView tvRedPacketSendGroupAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketSendGroupAppoint == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded.
            return new ActivityRedPacketGroupSendBinding((LinearLayout) rootView, btnRedPacketSend,
                edtRedPacketGroupSendContent, edtRedPacketGroupSendMoney, edtRedPacketGroupSendNum,
                imgCoverThumbnail, imgGroupsendPin, imgRedPacketGroupEmoji,
                imgRedPacketGroupSendAppoint, rlRedPacketCover, rlRedPacketGroup,
                rlRedPacketGroupAppoint, spRedPacketGroup, tvGroupsendMoney,
                tvRedPacketGroupSendMoney, tvRedPacketSendGroup1, tvRedPacketSendGroup2,
                tvRedPacketSendGroup3, tvRedPacketSendGroup4, tvRedPacketSendGroup5,
                tvRedPacketSendGroupAppoint);
        }
        // getResourceName gives the full package:type/entry name of the id. For example, if
        // btn_red_packet_send and edt_red_packet_group_send_content are found but the money field
        // is not, the message ends in id/edt_red_packet_group_send_money.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning means callers never receive a binding with null fields.
        // The local variable missingId does not clash with the label of the same name, because
        // Java keeps labels and variables in separate namespaces.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
