/*
 * Checks the phone-contacts screen against a fake address book. Device contacts are read through a
 * content provider and matched by number against users registered on the test server. They are
 * then listed by initial and can be searched. Setup registers the fake provider under the contacts
 * authority and grants the read permission. It also adds a user whose mobile equals one contact's
 * number with its spaces removed, so exactly one contact resolves to an account.
 */
package cn.brimetec.chat.kit.phonecontacts;

import static cn.brimetec.chat.kit.contact.ContactsTest.rows;
import static cn.brimetec.chat.kit.contact.ContactsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

public class PhoneContactsTest extends SignInTestBase {

    /** The device's address book. */
    public static class DeviceContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; there is nothing to open.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The spaces in this number show that numbers are normalized before matching; the list
            // shows it as 13800000004.
            cursor.addRow(new Object[]{"赵六", "138 0000 0004"});
            cursor.addRow(new Object[]{"Alice", "13900000009"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: type, insert, delete and update do nothing and report no
            // rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void connected() {
        ChatManager.loadWorld(null);
        ChatManager.Instance().connect("u1001", "tk-1001");
        // Registered under the real contacts authority so the screen's contacts query reaches
        // DeviceContacts.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Only this number has an account, with uid u1004; the other contact stays unregistered.
        server.addUser("13800000004", "pw", 0).uid = "u1004";
    }

    @Test
    public void deviceContactsUploadedShownAndSearched() {
        PhoneContactsActivity activity = (PhoneContactsActivity) start(new Intent(app, PhoneContactsActivity.class));
        RecyclerView list = activity.findViewById(R.id.rv_contact);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Rows read initial|name|number and are sorted by initial; the spaced number appears with
        // its spaces removed.
        assertEquals(List.of("A|Alice|13900000009", "Z|赵六|13800000004"), rows(list));
        // Row 1 is the contact with an account, so it opens that user's profile; row 0 has none
        // and only shows the not-registered toast.
        tap(list, 1);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("u1004", ((UserInfo) user.getParcelableExtra("userInfo")).uid);
        tap(list, 0);
        await(() -> "该号码还未注册".equals(toast()));

        EditText search = activity.findViewById(R.id.searchEditText);
        // A number fragment switches to the separate search list, whose rows show name|number
        // without the initial; only the matching contact is listed.
        search.setText("1380");
        idle();
        View container = activity.findViewById(R.id.searchContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(List.of("赵六|13800000004"), rows(container.findViewById(R.id.usersRecyclerView)));
        // A name that matches no contact shows the tip view, and clicking the tip hides the search
        // list and empties the box.
        search.setText("王");
        idle();
        View tip = container.findViewById(R.id.tipTextView);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals("", search.getText().toString());
    }
}
