/*
 * Fills each face-to-face member row with a display name and avatar by looking up the member's
 * im_uid through ChatManager.
 */
package cn.brimetec.chat.kit.group;

import android.widget.ImageView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.group.bean.FaceToFaceGroupMemberBean;
import cn.wildfirechat.model.NullUserInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FaceToFaceGroupMemberAdapter extends BaseQuickAdapter<FaceToFaceGroupMemberBean, BaseViewHolder> {

    public FaceToFaceGroupMemberAdapter() {
        super(R.layout.item_f2f_group_member);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FaceToFaceGroupMemberBean faceToFaceGroupMemberBean) {
        // The cached lookup (refresh false) is used when it is a real UserInfo. When it is a
        // NullUserInfo, the lookup is repeated with refresh true and that result is used.
        // Otherwise userInfo stays null and the row's text and image are left unset.
        UserInfo userInfo = null;
        if (ChatManager.Instance().getUserInfo(faceToFaceGroupMemberBean.getIm_uid(), false) instanceof UserInfo
                && !(ChatManager.Instance().getUserInfo(faceToFaceGroupMemberBean.getIm_uid(), false) instanceof NullUserInfo)) {
            userInfo = ChatManager.Instance().getUserInfo(faceToFaceGroupMemberBean.getIm_uid(), false);
        } else if (ChatManager.Instance().getUserInfo(faceToFaceGroupMemberBean.getIm_uid(), false) instanceof NullUserInfo) {
            userInfo = ChatManager.Instance().getUserInfo(faceToFaceGroupMemberBean.getIm_uid(), true);
        }
        if (userInfo != null) {
            baseViewHolder.setText(R.id.item_name, userInfo.displayName);
            // Loads the portrait, falling back to the default header image if loading fails.
            Glide.with(getContext())
                    .load(userInfo.portrait)
                    .error(R.mipmap.default_header)
                    .into((ImageView) baseViewHolder.getView(R.id.item_avatar));
        }
    }
}
