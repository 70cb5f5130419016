/*
 * Lets the user type a four-digit code shared with people nearby and, once the device location is
 * known, sends the code and coordinates to the view model to get a face-to-face group, then
 * refreshes its member list every two seconds until the user joins. The step field switches the
 * screen between code entry (0) and member confirmation (1), and the back handler steps from 1
 * back to 0. A location fix has to arrive before the fourth digit is typed, or the activity
 * closes. On destroy the poll timer is stopped, and unless the join succeeded, the user's
 * membership is removed and the group is deleted when the list shows at most one member.
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.text.Editable;
import android.text.method.BaseMovementMethod;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.CreateConversationActivity;
import cn.brimetec.chat.kit.databinding.ActivityFaceToFaceGroupBinding;
import cn.brimetec.chat.kit.widget.SimpleTextWatcher;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrovia.base.BaseActivityManager;
import com.lqr.emoji.AppConfigure;

import java.util.Timer;
import java.util.TimerTask;

public class FaceToFaceGroupActivity extends WfcBaseActivity {

    private ActivityFaceToFaceGroupBinding binding;
    private GroupViewModel viewModel;

    private FaceToFaceGroupMemberAdapter mAdapter;

    /**
     * -1 marks "no location fix yet"; faceToFaceGroup checks for it before sending a request.
     */
    private double latitude = -1;

    private double longitude = -1;

    /**
     * 0 shows the code input and 1 shows the join button; read by updateUI and the back handler.
     */
    private int step;

    /**
     * Drives the two-second member refresh; it is replaced on each successful creation result and
     * cancelled in onDestroy.
     */
    private Timer timer;

    /**
     * Set from the creation result and used by polling, joining and the cleanup in onDestroy.
     */
    private String groupId;

    /**
     * Counts failed location attempts: failures one to three each start a retry (count becomes 1,
     * 2, 3), and the fourth failure finds the count at 3 and closes the screen.
     */
    private int errorCount;

    /**
     * Becomes true only after a successful join, which makes onDestroy skip the membership and
     * group cleanup.
     */
    private boolean isCreateSuccess;

    @Override
    protected int contentLayout() {
        // Returns 0; the content view is set from the view binding in beforeViews instead.
        return 0;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        // The binding is inflated and set as the content view here, and the other methods of this
        // activity reach the views through it.
        binding = ActivityFaceToFaceGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        bindEvents();
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        updateUI();
        getLocation();
        // getF2FGroupMember writes into this adapter, so polling depends on it existing.
        mAdapter = new FaceToFaceGroupMemberAdapter();
        binding.memberRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        binding.edInput.setFocusable(true);
        binding.edInput.requestFocus();
        binding.edInput.setMovementMethod(new BaseMovementMethod());
        binding.edInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.faceToFaceInput.updateUI(s);
                // Fires each time the text reaches exactly four characters; deleting one digit and
                // typing another sends a new request.
                if (s.length() == 4) {
                    faceToFaceGroup();
                    hideInputMethod();
                }
            }
        });
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // In step 1, back returns to code entry instead of closing the screen.
                if (step == 1) {
                    step = 0;
                    updateUI();
                } else {
                    finish();
                }
            }
        });

        binding.joinGroupButton.setOnClickListener(view -> joinGroup());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so no further member requests are made after destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (!isCreateSuccess) {
            // If the adapter holds zero or one member, for example only this user, the group is
            // deleted as well; the user's own membership is removed in either case.
            if (mAdapter != null && mAdapter.getData().size() <= 1) {
                deleteGroup();
            }
            deleteGroupMember();
        }
    }

    private void updateUI() {
        if (step == 0) {
            binding.hintTextView.setText("和身边的朋友输入同样的四个数字，\n进入同一个群聊");
            binding.edInput.setVisibility(View.VISIBLE);
            binding.joinGroupButton.setVisibility(View.GONE);
        } else {
            binding.hintTextView.setText("这些朋友也将进入群聊");
            binding.edInput.setVisibility(View.GONE);
            binding.joinGroupButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests a single high-accuracy fix through AMap. On success it stores the coordinates and
     * hides the loading dialog. On failure it calls itself again with a new client until
     * errorCount reaches 3, then toasts and finishes. An exception while setting up the client
     * also finishes the screen.
     */
    private void getLocation() {
        try {
            AMapLocationClient aMapLocationClient = new AMapLocationClient(AppConfigure.getApplicationContext());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            aMapLocationClient.setLocationOption(mLocationOption);
            aMapLocationClient.startLocation();
            aMapLocationClient.setLocationListener(aMapLocation -> {
                if (aMapLocation.getErrorCode() == 0) {
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    hideLoadingDialog();
                } else {
                    if (errorCount < 3) {
                        errorCount++;
                        showLoadingDialog("定位失败，正在重新定位中...");
                        getLocation();
                    } else {
                        ToastUtils.showShort("定位失败，请您重试！");
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            ToastUtils.showShort("定位失败，请您重试！");
            finish();
        }
    }

    private void faceToFaceGroup() {
        // Either coordinate still at -1 means no fix has arrived, so creation cannot proceed.
        if (latitude == -1 || longitude == -1) {
            ToastUtils.showShort("定位失败，请您重试！");
            finish();
            return;
        }
        showLoadingDialog("正在创建群聊，请稍候...");
        viewModel.faceToFaceGroup(ChatManager.Instance().getUserId(), binding.edInput.getText().toString(), longitude, latitude).observe(this, stringResult -> {
            // A null, failed or empty result leaves the screen in step 0 so the user can edit the
            // code and try again.
            if (stringResult == null || !stringResult.isSuccess() || stringResult.getResult() == null) {
                hideLoadingDialog();
                ToastUtils.showShort("创建群聊失败，请您重试！");
                return;
            }
            step = 1;
            updateUI();
            groupId = stringResult.getResult().getGroup_id();
            // Cancelling the previous timer keeps a repeated successful result from running two
            // pollers at once.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // LiveData observation must happen on the main thread, so the Timer thread
                    // hands the request to the UI thread; the first run starts with no delay, then
                    // every 2000 ms.
                    runOnUiThread(() -> getF2FGroupMember());
                }
            }, 0, 2000);
            hideLoadingDialog();
        });
    }

    private void getF2FGroupMember() {
        // Each poll observes a fresh LiveData from the view model and replaces the whole list
        // whenever a result is present.
        viewModel.getF2FGroupMember(groupId).observe(this, result -> {
            if (result.getResult() != null) {
                mAdapter.setList(result.getResult());
            }
        });
    }

    /**
     * On success it marks the join, opens the group conversation, and closes both
     * CreateConversationActivity and this screen. On failure it shows the returned error message.
     * The loading dialog is hidden in both cases.
     */
    private void joinGroup() {
        showLoadingDialog("正在加入群聊，请稍候...");
        viewModel.joinF2FGroup(ChatManager.Instance().getUserId(), groupId).observe(this, result -> {
            if (result.isSuccess()) {
                isCreateSuccess = true;
                // 进入群聊
                Intent intent = new Intent(mContext, ConversationActivity.class);
                intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Group, groupId, 0));
                startActivity(intent);
                BaseActivityManager.getInstance().finishActivity(CreateConversationActivity.class);
                finish();
            } else {
                ToastUtils.showShort(result.getErrorMessage());
            }
            hideLoadingDialog();
        });
    }

    private void deleteGroup() {
        // The returned value is not observed; this call and deleteGroupMember only send the
        // request.
        viewModel.deleteF2FGroup(ChatManager.Instance().getUserId(), groupId);
    }

    private void deleteGroupMember() {
        viewModel.deleteF2FGroupMember(ChatManager.Instance().getUserId(), groupId);
    }
}
