/*
 * Binds the views of the activity_red_packet_send layout, whose root is a LinearLayout, to nine
 * typed fields: a Button, two EditTexts, two ImageViews, a LinearLayout, two RelativeLayouts and a
 * TextView. inflate produces the tree and delegates to bind. bind requires all nine ids under the
 * root, throwing on the first one absent, and then builds the binding through the private
 * constructor. The ids btn_red_packet_send, img_cover_thumbnail and rl_red_packet_cover also
 * appear in ActivityRedPacketGroupSendBinding, so both bindings look those views up under the same
 * R.id constants.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class ActivityRedPacketSendBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout. A different root type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRedPacketSend;

    @NonNull
    public final EditText edtRedPacketSendContent;

    @NonNull
    public final EditText edtRedPacketSendMoney;

    @NonNull
    public final ImageView imgCoverThumbnail;

    @NonNull
    public final ImageView imgSingleSendEmoji;

    /**
     * Typed as LinearLayout, while rlContainer2 is a RelativeLayout. The layout must declare each
     * id with a matching class, or the typed assignment in bind fails.
     */
    @NonNull
    public final LinearLayout llContainer1;

    @NonNull
    public final RelativeLayout rlContainer2;

    @NonNull
    public final RelativeLayout rlRedPacketCover;

    @NonNull
    public final TextView tvRedPacketSendMoney;

    /**
     * Private, so every instance comes from bind with all views already found.
     */
    private ActivityRedPacketSendBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnRedPacketSend, @NonNull EditText edtRedPacketSendContent,
            @NonNull EditText edtRedPacketSendMoney, @NonNull ImageView imgCoverThumbnail,
            @NonNull ImageView imgSingleSendEmoji, @NonNull LinearLayout llContainer1,
            @NonNull RelativeLayout rlContainer2, @NonNull RelativeLayout rlRedPacketCover,
            @NonNull TextView tvRedPacketSendMoney) {
        this.rootView = rootView;
        this.btnRedPacketSend = btnRedPacketSend;
        this.edtRedPacketSendContent = edtRedPacketSendContent;
        this.edtRedPacketSendMoney = edtRedPacketSendMoney;
        this.imgCoverThumbnail = imgCoverThumbnail;
        this.imgSingleSendEmoji = imgSingleSendEmoji;
        this.llContainer1 = llContainer1;
        this.rlContainer2 = rlContainer2;
        this.rlRedPacketCover = rlRedPacketCover;
        this.tvRedPacketSendMoney = tvRedPacketSendMoney;
    }

    /**
     * Returns the LinearLayout root with its concrete type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root's layout parameters are not resolved against a container, and the view
     * stays detached.
     */
    @NonNull
    public static ActivityRedPacketSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedPacketSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects.
        // parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.activity_red_packet_send, parent, false);
        // A null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout root, whether it came from inflate or from elsewhere.
     */
    @NonNull
    public static ActivityRedPacketSendBinding bind(@NonNull View rootView) {
        // On the first missing view the block is left with its id still in "id".
        int id;
        // A failed lookup breaks to the throw below. A successful run returns inside the block.
        missingId: {
            // Lookups run in this fixed order. If btn_red_packet_send and
            // edt_red_packet_send_money are both absent, only btn_red_packet_send is reported.
            id = R.id.btn_red_packet_send;
            Button btnRedPacketSend = ViewBindings.findChildViewById(rootView, id);
            if (btnRedPacketSend == null) {
                break missingId;
            }

            id = R.id.edt_red_packet_send_content;
            EditText edtRedPacketSendContent = ViewBindings.findChildViewById(rootView, id);
            if (edtRedPacketSendContent == null) {
                break missingId;
            }

            id = R.id.edt_red_packet_send_money;
            EditText edtRedPacketSendMoney = ViewBindings.findChildViewById(rootView, id);
            if (edtRedPacketSendMoney == null) {
                break missingId;
            }

            id = R.id.img_cover_thumbnail;
            ImageView imgCoverThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgCoverThumbnail == null) {
                break missingId;
            }

            id = R.id.img_single_send_emoji;
            ImageView imgSingleSendEmoji = ViewBindings.findChildViewById(rootView, id);
            if (imgSingleSendEmoji == null) {
                break missingId;
            }

            id = R.id.ll_container1;
            LinearLayout llContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (llContainer1 == null) {
                break missingId;
            }

            id = R.id.rl_container2;
            RelativeLayout rlContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer2 == null) {
                break missingId;
            }

            id = R.id.rl_red_packet_cover;
            RelativeLayout rlRedPacketCover = ViewBindings.findChildViewById(rootView, id);
            if (rlRedPacketCover == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_send_money;
            TextView tvRedPacketSendMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketSendMoney == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeeded. The arguments follow the
            // constructor's parameter order.
            return new ActivityRedPacketSendBinding((LinearLayout) rootView, btnRedPacketSend,
                edtRedPacketSendContent, edtRedPacketSendMoney, imgCoverThumbnail, imgSingleSendEmoji,
                llContainer1, rlContainer2, rlRedPacketCover, tvRedPacketSendMoney);
        }
        // Converts the numeric id into its package:type/entry name, for example ending in
        // id/tv_red_packet_send_money when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means no caller ever holds a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
