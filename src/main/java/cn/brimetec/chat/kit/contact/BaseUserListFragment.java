/*
 * Builds a letter-indexed user list shared by contact screens. onCreateView inflates the subclass
 * layout, which must contain usersRecyclerView, quickIndexBar and indexLetterTextView, and creates
 * the adapter through onCreateUserListAdapter. It then applies the stored index-bar visibility,
 * adds the headers and calls afterViews, in that order. Touching a letter shows it in an overlay
 * and scrolls the list; lifting the finger hides the overlay.
 */
package cn.brimetec.chat.kit.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.widget.QuickIndexBar;
import com.cyrovia.base.BaseFragment;

/**
 * A list of users under header rows, with the letter index bar on its right: touching a letter
 * scrolls to the first user of that letter.
 */
public abstract class BaseUserListFragment extends BaseFragment {
    protected UserListAdapter userListAdapter;
    protected RecyclerView usersRecyclerView;
    private QuickIndexBar quickIndexBar;
    private TextView indexLetterTextView;
    private LinearLayoutManager layoutManager;
    /**
     * Remembered so that showQuickIndexBar may be called before the view exists, as from a
     * constructor; onCreateView applies it later.
     */
    private boolean showQuickIndexBar;

    protected abstract int contentLayout();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(contentLayout(), container, false);
        usersRecyclerView = view.findViewById(R.id.usersRecyclerView);
        quickIndexBar = view.findViewById(R.id.quickIndexBar);
        indexLetterTextView = view.findViewById(R.id.indexLetterTextView);
        layoutManager = new LinearLayoutManager(requireContext());
        usersRecyclerView.setLayoutManager(layoutManager);
        userListAdapter = onCreateUserListAdapter();
        usersRecyclerView.setAdapter(userListAdapter);
        quickIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                indexLetterTextView.setVisibility(View.VISIBLE);
                indexLetterTextView.setText(letter);
                scrollToLetter(letter);
            }

            @Override
            public void onLetterCancel() {
                indexLetterTextView.setVisibility(View.GONE);
            }
        });
        // Applies any visibility requested before the bar was found.
        showQuickIndexBar(showQuickIndexBar);
        initHeaderViewHolders();
        afterViews(view);
        return view;
    }

    private void scrollToLetter(String letter) {
        List<UIUserInfo> users = userListAdapter.getUsers();
        // The arrow and star entries, or a list with no users yet, jump to the very top, where the
        // header rows are.
        if ("↑".equals(letter) || "☆".equals(letter) || users == null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            String category = users.get(i).getCategory();
            // Stops at the first user whose category equals the letter or sorts after it. With
            // categories A, B, D, # and the letter C, the D user is chosen. A "#" category counts
            // as after any letter, while touching "#" matches only a "#" category. If nothing
            // matches, the list does not move.
            if (category.equals(letter) || (!"#".equals(letter) && ("#".equals(category) || category.compareTo(letter) > 0))) {
                // Adds the header count because users follow the header rows in the adapter.
                layoutManager.scrollToPositionWithOffset(userListAdapter.headerCount() + i, 0);
                return;
            }
        }
    }

    protected UserListAdapter onCreateUserListAdapter() {
        return new UserListAdapter(this);
    }

    /**
     * Adds the header rows to userListAdapter; none by default.
     */
    public void initHeaderViewHolders() {
    }

    protected void afterViews(View view) {
    }

    public void showQuickIndexBar(boolean show) {
        showQuickIndexBar = show;
        if (quickIndexBar != null) {
            quickIndexBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected void showContent() {
        usersRecyclerView.setVisibility(View.VISIBLE);
    }
}
