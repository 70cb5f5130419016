/*
 * Lets a user compose a red packet for a group chat and return it to the calling screen as an
 * activity result. bindViews reads the GroupInfo passed in the intent, and bindEvents wires the
 * type spinner, the count and amount fields and the send button. The spinner choice sets
 * redPacketType, which later decides both the checks and the request parameters. The exclusive
 * recipient (request 100) and the cover (request 200) come back through onActivityResult, and the
 * emoji or sticker comes from a popup; all of them land in fields that sendRedPacket reads. Only a
 * server response with code 0 sets RESULT_OK and finishes with a RedPacket extra.
 */
package cn.brimetec.chat.kit.redpacket;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.group.GroupMemberListActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.widget.SimpleTextWatcher;
import cn.wildfirechat.message.RedPacket;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cyrovia.base.MyUtils;
import com.lqr.emoji.EmojiManager;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.IEmotionSelectedListener;

import org.json.JSONObject;

/**
 * Screen state lives in fields filled by callbacks, so the send button acts on whatever the user
 * last chose rather than recomputing it.
 */
public class RedPacketGroupSendActivity extends WfcBaseActivity {
    /**
     * Read once in bindViews; bindEvents relies on it for the member-count check and when opening
     * the member picker.
     */
    private GroupInfo groupInfo;
    private EditText edt_money;
    private EditText edt_content;
    private TextView tv_money;
    private TextView tv_group_num;
    private EditText edt_red_packet_num;
    private RelativeLayout rl_red_packet_group;
    private RelativeLayout rl_red_packet_group_appoint;
    private ImageView img_cover;
    private ImageView img_red_packet_group_send_appoint;
    private TextView tv_red_packet_send_group_appoint;
    private Spinner sp_red_packet_group;
    private ImageView img_red_packet_group_emoji;
    private ImageView img_groupsend_pin;
    private TextView tv_groupsend_money;
    /**
     * Recipient for the exclusive type, set by request 100. Switching to the lucky or normal type
     * clears it, so a recipient picked earlier is not carried into those packets.
     */
    private UserInfo targetInfo;
    /**
     * Holds the asset-relative path of the chosen emoji, or "category/sticker" for a sticker. It
     * is passed unchanged into the RedPacket and stays empty when nothing is chosen.
     */
    private String emojiPath = "";
    /**
     * Null until the spinner reports a selection; the send handler compares against it and
     * sendRedPacket calls getValue on it.
     */
    private RedPacket.RedPacketType redPacketType;
    /**
     * Cover id from request 200; stays 0 when no cover was picked and is sent as is.
     */
    private int coverId;
    /**
     * Small cover from request 200; when no cover was picked it is still null and goes into the
     * RedPacket that way.
     */
    private String miniCover;

    @Override
    protected int contentLayout() {
        return R.layout.activity_red_packet_group_send;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        edt_money = findViewById(R.id.edt_red_packet_group_send_money);
        edt_content = findViewById(R.id.edt_red_packet_group_send_content);
        tv_money = findViewById(R.id.tv_red_packet_group_send_money);
        tv_group_num = findViewById(R.id.tv_red_packet_send_group_3);
        sp_red_packet_group = findViewById(R.id.sp_red_packet_group);
        edt_red_packet_num = findViewById(R.id.edt_red_packet_group_send_num);
        rl_red_packet_group = findViewById(R.id.rl_red_packet_group);
        rl_red_packet_group_appoint = findViewById(R.id.rl_red_packet_group_appoint);
        img_cover = findViewById(R.id.img_cover_thumbnail);
        img_red_packet_group_send_appoint = findViewById(R.id.img_red_packet_group_send_appoint);
        tv_red_packet_send_group_appoint = findViewById(R.id.tv_red_packet_send_group_appoint);
        img_red_packet_group_emoji = findViewById(R.id.img_red_packet_group_emoji);
        img_groupsend_pin = findViewById(R.id.img_groupsend_pin);
        tv_groupsend_money = findViewById(R.id.tv_groupsend_money);
        // The member count shown here, for example 25 as 本群共25人, is the same value later used to
        // cap the packet count.
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        int num = groupInfo.memberCount;
        String s = "本群共" + num + "人";
        tv_group_num.setText(s);
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        img_red_packet_group_emoji.setOnClickListener(view -> {
            showPopupWindow();
        });
        // Keeps the total in tv_money in step with the count field. The spinner handler repeats
        // the same rule when the type changes, so both paths must stay identical.
        edt_red_packet_num.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String num = edt_red_packet_num.getText().toString().trim();
                String money = MyUtils.supplyZero(edt_money.getText().toString().trim());
                // Position 1 is the normal type, where the entered amount is per packet, so the
                // total is count times amount: count 3 and amount 2.50 show 7.50. An empty count
                // counts as 1, so the amount alone shows until a count is typed.
                if (sp_red_packet_group.getSelectedItemPosition() == 1) {//普通红包是×的关系
                    num = "".equals(num) ? "1" : num;
                    money = "".equals(money) || ".00".equals(money) ? "0.00" : money;
                    double finalmoney = Integer.parseInt(num) * Double.parseDouble(money);
                    //精确到小数点以后两位
                    tv_money.setText(String.format("%.2f", finalmoney));
                } else {
                    // For lucky and exclusive types the entered amount already is the total, so it
                    // is shown as typed. An empty or ".00" value shows as 0.00, which the send
                    // button treats as no amount.
                    money = "".equals(money) || ".00".equals(money) ? "0.00" : money;
                    tv_money.setText(money);
                }
            }
        });
        //给两个edittext加上格式化器
        MyUtils.setEditTextFormat(edt_money, tv_money, edt_red_packet_num);
        //根据类型设置不同样式
        String[] mItems = {"拼手气红包", "普通红包", "专属红包"};
        // Spinner positions 0, 1 and 2 map to lucky, normal and exclusive in that order; the
        // switch below and the count watcher depend on these positions.
        RedPacketTypeSpinnerAdapter spinner = new RedPacketTypeSpinnerAdapter(this, R.layout.spinner_item, mItems);
        sp_red_packet_group.setAdapter(spinner);
        sp_red_packet_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String num = edt_red_packet_num.getText().toString().trim();
                String money = MyUtils.supplyZero(edt_money.getText().toString().trim());
                // Each case sets the visible section, redPacketType, the amount label and the
                // total. Only the normal type re-registers the formatter with the count field,
                // because only there does the count enter the total.
                switch (i) {
                    case 0://拼手气红包
                        rl_red_packet_group.setVisibility(View.VISIBLE);
                        rl_red_packet_group_appoint.setVisibility(View.GONE);
                        redPacketType = RedPacket.RedPacketType.Luck;
                        img_groupsend_pin.setVisibility(View.VISIBLE);
                        tv_groupsend_money.setText("总金额");
                        MyUtils.setEditTextFormat(edt_money, tv_money, null);
                        money = "".equals(money) || ".00".equals(money) ? "0.00" : money;
                        tv_money.setText(money);
                        // Leaving for the lucky type drops any chosen recipient.
                        clearAppoint();
                        break;
                    case 1://普通红包
                        rl_red_packet_group.setVisibility(View.VISIBLE);
                        rl_red_packet_group_appoint.setVisibility(View.GONE);
                        redPacketType = RedPacket.RedPacketType.Universal;
                        img_groupsend_pin.setVisibility(View.GONE);
                        tv_groupsend_money.setText("单个金额");
                        MyUtils.setEditTextFormat(edt_money, tv_money, edt_red_packet_num);
                        // Same total rule as the count watcher: count 4 and amount 1.25 show 5.00.
                        num = "".equals(num) ? "1" : num;
                        money = "".equals(money) || ".00".equals(money) ? "0.00" : money;
                        double finalmoney = Integer.parseInt(num) * Double.parseDouble(money);
                        //精确到小数点以后两位
                        tv_money.setText(String.format("%.2f", finalmoney));
                        clearAppoint();
                        break;
                    case 2://专属红包
                        // The exclusive type hides the count section; sendRedPacket fixes the
                        // count at 1 instead.
                        rl_red_packet_group.setVisibility(View.GONE);
                        rl_red_packet_group_appoint.setVisibility(View.VISIBLE);
                        redPacketType = RedPacket.RedPacketType.Appoint;
                        img_groupsend_pin.setVisibility(View.GONE);
                        tv_groupsend_money.setText("金额");
                        MyUtils.setEditTextFormat(edt_money, tv_money, null);
                        money = "".equals(money) || ".00".equals(money) ? "0.00" : money;
                        tv_money.setText(money);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //发红包
        findViewById(R.id.btn_red_packet_send).setOnClickListener(view -> {
            // Checks run in order: the count (not needed for exclusive), then a non-zero total,
            // then the rules for each type. tv_money holds the total for every type, so the checks
            // read it rather than the raw amount field.
            if (redPacketType != RedPacket.RedPacketType.Appoint && edt_red_packet_num.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请填写红包个数");
            } else if (tv_money.getText().toString().trim().isEmpty() || "0.00".contentEquals(tv_money.getText())) {
                ToastUtils.showShort("请填写红包金额");
            } else {
                // An exclusive packet counts as one, so the division below never reads the hidden
                // count field.
                int redPacketNum = redPacketType == RedPacket.RedPacketType.Appoint ? 1 : Integer.parseInt(edt_red_packet_num.getText().toString().trim());
                double d = Double.parseDouble(tv_money.getText().toString().trim());
                if (redPacketType != RedPacket.RedPacketType.Appoint) {
                    // The average per packet must reach 0.01: a total of 0.05 over 10 packets
                    // gives 0.005 and is rejected, while over 5 packets it gives 0.01 and passes.
                    if (d / redPacketNum < 0.01) {
                        ToastUtils.showShort("单个红包金额不得低于0.01");
                    } else if (groupInfo.memberCount < redPacketNum) {
                        ToastUtils.showShort("红包个数不可超过当前群聊人数");
                    } else {
                        sendRedPacket();
                    }
                } else if (targetInfo == null) {
                    ToastUtils.showShort("请选择发给谁");
                } else {
                    sendRedPacket();
                }
            }
        });
        //设置专属对象
        rl_red_packet_group_appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the member list for this group; the selected member comes back under
                // request code 100 in onActivityResult.
                Intent intent = new Intent();
                intent.setClass(mContext, GroupMemberListActivity.class);
                intent.putExtra("groupInfo", groupInfo);
                startActivityForResult(intent, 100);
            }
        });
        //设置红包封面
        findViewById(R.id.rl_red_packet_cover).setOnClickListener(view -> {
            // The chosen cover comes back under request code 200 in onActivityResult.
            Intent intent = new Intent();
            intent.setClass(mContext, RedPacketCoverActivity.class);
            startActivityForResult(intent, 200);
        });
    }


    /**
     * 初始化
     */
    @Override
    protected void afterViews() {
        super.afterViews();
        setToolbarColor(R.color.white);//设置红包toolbar颜色
        toolbar.setNavigationIcon(R.mipmap.cancel);
    }

    //弹窗
    private void showPopupWindow() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);//隐藏软件盘
        // The keyboard is hidden first so it does not cover the picker. The popup fills the width
        // and is focusable through the last constructor argument.
        View contentView = LayoutInflater.from(this).inflate(R.layout.red_packet_dialog_fragment, null);
        final PopupWindow mPopWindow = new PopupWindow(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        // 设置弹出窗体的背景
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        EmotionLayout ell_emotionLayout = contentView.findViewById(R.id.red_packet_emotionLayout);
        // The add and settings buttons are hidden, leaving only emoji and sticker selection.
        ell_emotionLayout.setEmotionAddVisible(false);
        ell_emotionLayout.setEmotionSettingVisible(false);
        ell_emotionLayout.setEmotionSelectedListener(new IEmotionSelectedListener() {
            @Override
            public void onEmojiSelected(String key) {
                emojiPath = EmojiManager.mEmojiPath.get(key);
                String emoji = "file:///android_asset/" + EmojiManager.mEmojiPath.get(key);
                Glide.with(RedPacketGroupSendActivity.this)
                        .load(emoji)
                        .placeholder(R.mipmap.avatar_def)
                        .into(img_red_packet_group_emoji);
            }

            @Override
            public void onStickerSelected(String categoryName, String stickerName, String stickerBitmapPath) {
                // A sticker is stored as "category/name", while the preview loads its bitmap path
                // directly.
                emojiPath = categoryName + "/" + stickerName;
                Glide.with(RedPacketGroupSendActivity.this)
                        .load(stickerBitmapPath)
                        .placeholder(R.mipmap.avatar_def)
                        .into(img_red_packet_group_emoji);
                mPopWindow.dismiss();
            }
        });
        // The popup is shown at the bottom of the window, and the touch settings are applied after
        // it is shown.
        mPopWindow.showAtLocation(ell_emotionLayout, Gravity.BOTTOM, 0, 0);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setFocusable(true);
        //使背景暗一些
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window dims to 70% while the popup is open. The dismiss listener restores full
        // brightness, so an outside touch also brightens it again.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        //关闭时恢复背景亮度
        mPopWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results go to the base class and leave the recipient and cover unchanged.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Bundle b;
        switch (requestCode) {
            case 100://专属红包设置对象
                // Without a userInfo extra, targetInfo becomes null while the label and avatar
                // keep their earlier values.
                targetInfo = data.getParcelableExtra("userInfo");
                //设置图片和用户名
                if (targetInfo != null) {
                    tv_red_packet_send_group_appoint.setText(targetInfo.displayName);
                    Glide.with(this)
                            .load(targetInfo.portrait)
                            .placeholder(R.mipmap.avatar_def)
                            .into(img_red_packet_group_send_appoint);
                }
                break;
            case 200://设置红包封面
                // Missing keys fall back to 0 and empty strings. coverId and miniCover are
                // overwritten either way, but the preview updates only when a large image path
                // came back.
                b = data.getExtras();
                coverId = b.getInt("coverId", 0);
                String up = b.getString("coverThumbnail", "");//大预览图

                miniCover = b.getString("miniRedPacketCover", "");//小封面图
                if (!TextUtils.isEmpty(up)) {
                    //设置显示封面
                    Glide.with(mContext).load(up).into(img_cover);
                }
                break;
        }
    }

    //清空专属
    private void clearAppoint() {
        // Resets both the field that sendRedPacket reads and the shown name and avatar; resource 0
        // empties the image.
        targetInfo = null;
        //重置红包专属图标和人员
        tv_red_packet_send_group_appoint.setText("");
        img_red_packet_group_send_appoint.setImageResource(0);
    }

    private void sendRedPacket() {
        //请求
        String inputContent = edt_content.getText().toString().trim();
        // An empty message falls back to the default greeting, which also goes into the returned
        // RedPacket.
        String content = ("".equals(inputContent)) ? "恭喜发财，大吉大利" : inputContent;
        String n = edt_red_packet_num.getText().toString().trim();
        String m = tv_money.getText().toString().trim();
        // 获取用户信息-所属电话
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The sender is identified in the request by the mobile number from the current user's
        // info.
        String mobile = userViewModel.getUserInfo(userViewModel.getUserId(), false).mobile;
        //专属要指定单个
        String smobile = "";
        // For exclusive packets the recipient's mobile is sent and the count becomes "1".
        // targetInfo is non-null here because the send handler checked it.
        if (redPacketType == RedPacket.RedPacketType.Appoint) {
            smobile = targetInfo.mobile;
            //2.设置固定参数
            n = "1";
        }
        //1.设置红包类型
        String type = redPacketType.getValue() + "";
        // Sends the sender mobile, count, total from tv_money, message, recipient mobile (empty
        // unless exclusive), the type value as a string and the cover id.
        AppServiceBase.Instance().sendCashbackBonus(mobile, n, m, content, smobile, type, coverId,
                new SimpleCallback<String>() {
                    @Override
                    public void onUiSuccess(String responseString) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            //先判断code
                            if (jsonObject.getInt("code") == 0) {
                                // The server id links the chat message to the packet. The
                                // RedPacket carries the total, message, type, recipient uid (empty
                                // if none), emojiPath and miniCover back to the caller under
                                // "redPacket".
                                String id = jsonObject.getString("id");
                                RedPacket redPacket = new RedPacket(id, m, content, redPacketType, targetInfo != null ? targetInfo.uid : "", emojiPath, miniCover);
                                Intent intent = new Intent();
                                intent.putExtra("redPacket", redPacket);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // With a non-zero code the server's message is shown and the
                                // screen stays open, so the user can try again.
                                String message = jsonObject.getString("message");
                                Toast.makeText(RedPacketGroupSendActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A malformed response is only printed; the user sees nothing and the
                            // screen stays open.
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onUiFailure(int code, String msg) {
                        // Request failures show the given message, or 发送失败 when it is empty.
                        Toast.makeText(RedPacketGroupSendActivity.this, TextUtils.isEmpty(msg) ? "发送失败" : msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
