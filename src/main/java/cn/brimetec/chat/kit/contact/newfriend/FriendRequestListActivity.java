package cn.brimetec.chat.kit.contact.newfriend;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The friend request list; its screen is not part of this program yet.
 */
public class FriendRequestListActivity extends AppCompatActivity {
}
