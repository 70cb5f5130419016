package cn.brimetec.chat.kit.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.databinding.ContactContactsFragmentBinding;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.utils.PinyinUtils;
import cn.brimetec.chat.kit.widget.QuickIndexBar;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrovia.base.BaseFragment;

/**
 * 好友列表，按拼音首字母排序，右侧字母索引跳到对应分组
 */
public class ContactListFragment extends BaseFragment {
    private ContactContactsFragmentBinding binding;
    private boolean showQuickIndexBar = true;

    final BaseQuickAdapter<UserInfo, BaseViewHolder> adapter =
            new BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.home_list_item) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, UserInfo item) {
                    holder.setText(R.id.nameTextView, item.displayName);
                    Glide.with(holder.itemView).load(item.portrait).placeholder(R.mipmap.avatar_def)
                            .into((ImageView) holder.getView(R.id.portraitImageView));
                }
            };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ContactContactsFragmentBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.usersRecyclerView.setLayoutManager(layoutManager);
        binding.usersRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onUserClick(adapter.getItem(position)));
        binding.quickIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                binding.indexLetterTextView.setVisibility(View.VISIBLE);
                binding.indexLetterTextView.setText(letter);
                String target = "#".equals(letter) ? "~" : letter;
                List<UserInfo> users = adapter.getData();
                for (int i = 0; i < users.size(); i++) {
                    if (sortKey(users.get(i)).substring(0, 1).compareTo(target) >= 0 || "↑".equals(letter) || "☆".equals(letter)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }

            @Override
            public void onLetterCancel() {
                binding.indexLetterTextView.setVisibility(View.GONE);
            }
        });
        showQuickIndexBar(showQuickIndexBar);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        List<UserInfo> friends = new ArrayList<>(ChatManager.Instance().getMyFriendListInfo(false));
        Collections.sort(friends, Comparator.comparing(ContactListFragment::sortKey));
        adapter.setList(friends);
    }

    protected void onUserClick(UserInfo userInfo) {
        Intent intent = new Intent(requireActivity(), UserInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }

    public void showQuickIndexBar(boolean show) {
        showQuickIndexBar = show;
        if (binding != null) {
            binding.quickIndexBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private static String sortKey(UserInfo userInfo) {
        String pinyin = PinyinUtils.getPinyin(userInfo.displayName == null ? "" : userInfo.displayName).toUpperCase(Locale.ROOT);
        return pinyin.isEmpty() || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z' ? "~" + pinyin : pinyin;
    }
}
