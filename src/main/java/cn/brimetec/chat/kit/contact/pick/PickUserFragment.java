/*
 * Wires a picker screen to a PickUserViewModel that the hosting activity shares. Taps on a list
 * row or on a picked portrait both go to the view model's toggle. Its update LiveData is observed
 * here to rebuild the picked strip from getCheckedUsers and to redraw the list. The search box
 * replaces the list with the view model's matches, and setupPickFromUsers, called last in
 * afterViews, fills both the view model and the list.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.BaseUserListFragment;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.databinding.ContactPickFragmentBinding;
import cn.brimetec.chat.kit.widget.SimpleTextWatcher;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Picks users: a tap checks or unchecks a row, the picked users' portraits line up above the
 * list, and the search box filters the list by name or id. The users come from the friends
 * unless a subclass gives others in setupPickFromUsers.
 */
public class PickUserFragment extends BaseUserListFragment {
    protected PickUserViewModel pickUserViewModel;
    private ContactPickFragmentBinding binding;

    private final BaseQuickAdapter<UIUserInfo, BaseViewHolder> pickedUserAdapter =
            new BaseQuickAdapter<UIUserInfo, BaseViewHolder>(R.layout.picked_user) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, UIUserInfo item) {
                    Glide.with(holder.itemView).load(item.getUserInfo().portrait).placeholder(R.mipmap.avatar_def)
                            .into((ImageView) holder.getView(R.id.avatar));
                }
            };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity through requireActivity, so anything else in the same activity
        // that asks for PickUserViewModel sees the same picked users; it is created here, before
        // afterViews uses it.
        pickUserViewModel = ViewModelProviders.of(requireActivity()).get(PickUserViewModel.class);
    }

    @Override
    protected int contentLayout() {
        return R.layout.contact_pick_fragment;
    }

    @Override
    protected UserListAdapter onCreateUserListAdapter() {
        return isDarkTheme() ? new CheckableUserListBlackAdapter(this) : new CheckableUserListAdapter(this);
    }

    @Override
    protected void afterViews(View view) {
        binding = ContactPickFragmentBinding.bind(view);
        binding.pickedUserRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.pickedUserRecyclerView.setAdapter(pickedUserAdapter);
        // Tapping a portrait in the picked strip toggles that user off again, since only checked
        // users appear there.
        pickedUserAdapter.setOnItemClickListener((a, v, position) -> pickUserViewModel.toggle(pickedUserAdapter.getItem(position)));
        userListAdapter.setOnUserClickListener(pickUserViewModel::toggle);
        pickUserViewModel.userCheckStatusUpdateLiveData().observe(this, user -> {
            // The strip is rebuilt from the full user list on every update, so it follows list
            // order, not tap order. The whole list is redrawn because in single mode other rows
            // may have been unchecked as well.
            pickedUserAdapter.setList(pickUserViewModel.getCheckedUsers());
            userListAdapter.notifyDataSetChanged();
        });
        binding.searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs over the view model's users, so checked state survives a search;
                // the hint shows whenever nothing matches, which with an empty keyword means there
                // are no users at all.
                List<UIUserInfo> found = pickUserViewModel.search(s.toString().trim());
                binding.hintView.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
                userListAdapter.setUsers(found);
            }
        });
        setupPickFromUsers();
    }

    protected void setupPickFromUsers() {
        // The friends are wrapped and sorted by listOf, and the same objects go to the view model
        // and to the adapter, so the checked flags set by toggle show directly in the rows.
        List<UIUserInfo> users = UIUserInfo.listOf(ChatManager.Instance().getMyFriendListInfo(false));
        // setUsers applies the uncheckable ids already set on the view model, so any
        // setUncheckableIds call has to come before this.
        pickUserViewModel.setUsers(users);
        userListAdapter.setUsers(users);
        showContent();
    }

    /**
     * Picks among the members of a group; with isSingle, at most one of them.
     */
    public void setGroupInfo(GroupInfo groupInfo, boolean isSingle) {
        // With isSingle true, toggle unchecks every other user before it checks one.
        pickUserViewModel.setSingle(isSingle);
    }
}
