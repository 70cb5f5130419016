/*
 * Renders an official-account message as a card and opens either a mini-program applet or a web
 * page when the card is tapped. The constructor looks up the views, styles them and attaches the
 * click handler. Each onBind resets the tap target, then parses the message title: the part before
 * "|" becomes the description, and "key::value" pairs become detail rows, a url or applet info.
 * onClick reads the url and appletBean fields that the latest onBind set, and prefers the applet
 * when both exist.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.OfficialAppletBean;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.brimetec.chat.kit.widget.OfficialAccountMessageView;
import cn.wildfirechat.message.OfficialAccountMessageContent;

import com.bumptech.glide.Glide;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.changeskin.SkinManager;

import java.util.HashMap;
import java.util.Map;

@EnableContextMenu
@MessageContentType(OfficialAccountMessageContent.class)
public class OfficialAccountContentViewHolder extends NormalMessageContentViewHolder {
    LinearLayout officialAccountMessageContentItemView;
    ImageView thumbnailImageView;
    TextView titleTextView;
    TextView descTextView;
    LinearLayout detailLayout;
    LinearLayout contentLinearLayout;

    /**
     * Tap targets written by onBind and read by onClick; null means that kind of target is absent
     * for the bound message.
     */
    private String url;
    private OfficialAppletBean appletBean;

    private final ConversationFragment fragment;

    public OfficialAccountContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        this.fragment = fragment;
        bindViews(itemView);
        bindEvents(itemView);
    }

    private void bindEvents(View itemView) {
        itemView.findViewById(R.id.officialAccountMessageContentItemView).setOnClickListener(this::onClick);
    }

    private void bindViews(View itemView) {
        officialAccountMessageContentItemView = itemView.findViewById(R.id.officialAccountMessageContentItemView);
        thumbnailImageView = itemView.findViewById(R.id.thumbnailImageView);
        titleTextView = itemView.findViewById(R.id.titleTextView);
        descTextView = itemView.findViewById(R.id.descTextView);
        // The hint view is only needed for skin injection, so it stays a local instead of a field.
        TextView hintTextView = itemView.findViewById(R.id.hintTextView);
        detailLayout = itemView.findViewById(R.id.detailLayout);
        contentLinearLayout = itemView.findViewById(R.id.contentLinearLayout);
        // The dark-theme check runs only here, from the constructor, so the chosen background
        // stays fixed for the life of this holder.
        officialAccountMessageContentItemView.setBackgroundResource(new AppUtils().isDarkTheme() ? R.drawable.shape_8_464646 :  R.drawable.shape_round_8_white);

        SkinManager.getInstance().injectSkin(titleTextView);
        SkinManager.getInstance().injectSkin(descTextView);
        SkinManager.getInstance().injectSkin(hintTextView);
    }

    @Override
    public void onBind(UiMessage message) {

        portraitImageView.setVisibility(View.GONE);
        // The tap target comes from this message only, not from the one the holder showed before.
        url = null;
        appletBean = null;
        // Clearing the picture and title keeps a recycled holder from showing the previous
        // message's applet when this one has no valid miniProgramInfo.
        Glide.with(fragment).clear(thumbnailImageView);
        titleTextView.setText(null);
        OfficialAccountMessageContent content = (OfficialAccountMessageContent) message.message.content;

        // When the content or its title is null, the description, rows and detailLayout visibility
        // are left as they were.
        if (content != null && content.getTitle() != null) {
            // title format: "desc|key::value;key::value;..."
            String[] titles = content.getTitle().split("\\|");
            if (titles.length > 0 && !TextUtils.isEmpty(titles[0])) descTextView.setText(titles[0]);

            // Rows are removed before the rebuild so a recycled holder does not add to the
            // previous message's rows.
            contentLinearLayout.removeAllViews();
            if (titles.length > 1 && titles[1] != null) {
                // &quot; is turned back into a quote before splitting so that miniProgramInfo
                // holds parseable JSON. Example: "a::1;url::x" gives one row "a"/"1" and sets url
                // to "x". A value must not contain ";" or "::", since only the text up to the
                // first "::" is kept.
                for (String str : titles[1].replace("&quot;","\"").split(";")) {
                    if (str == null) continue;
                    // "k::v" gives ["k","v"]; "k::" gives ["k"] because split drops trailing empty
                    // strings, so the length check skips it.
                    String[] pair = str.split("::");
                    if (pair.length < 2) continue;
                    String key = pair[0];
                    String value = pair[1];
                    // A pair whose key is empty, such as "::x", matches no branch and is dropped.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && !"url".equals(key) && !"miniProgramInfo".equals(key)) {
                        OfficialAccountMessageView view = new OfficialAccountMessageView(fragment.requireActivity());
                        view.setData(key, value);
                        SkinManager.getInstance().injectSkin(view);
                        contentLinearLayout.addView(view);
                    } else if ("url".equals(key)) {
                        // If several url entries appear, the last one wins.
                        url = value;
                    } else if ("miniProgramInfo".equals(key)) {
                        try {
                            // A later miniProgramInfo replaces an earlier one, and a malformed
                            // later one resets appletBean to null.
                            appletBean = new Gson().fromJson(value, OfficialAppletBean.class);
                        } catch (JsonSyntaxException e) {
                            appletBean = null;
                        }
                        if (appletBean != null) {
                            Glide.with(fragment).load(appletBean.getProfilePicture()).into(thumbnailImageView);
                            titleTextView.setText(appletBean.getMiniProgramName());
                        }
                    }
                }
            }
            // Example: "Notice|a::1" has neither url nor applet, so the detail area is hidden.
            detailLayout.setVisibility(TextUtils.isEmpty(url) && appletBean == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * If onBind found neither an applet nor a url, a tap does nothing.
     */
    public void onClick(View v) {
        if (appletBean != null) {
            Map<String, String> defaultValues=  new HashMap<>();
            // The applet's path is passed to the applet as the "path" start parameter.
            defaultValues.put("path", appletBean.getPath());
            FinAppClient.INSTANCE.getAppletApiManager().startApplet(fragment.requireActivity(),
                    IFinAppletRequest.Companion.fromAppId(appletBean.getMiniProgramAppId()).setStartParams(defaultValues),null);
        } else if (!TextUtils.isEmpty(url)) {
            // The description text currently shown in the card is used as the web page title.
            WfcWebViewActivity.loadUrl(fragment.requireActivity(), descTextView.getText().toString(), url);
        }
    }
}
