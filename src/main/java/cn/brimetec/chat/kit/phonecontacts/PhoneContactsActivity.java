/*
 * Reads the device's phone numbers once READ_CONTACTS is granted and uploads them. Only after that
 * upload succeeds does it ask the server for the address book and list the entries under "data".
 * show rebuilds the shared contactInfos list, which both the adapter and the index bar read,
 * sorted by letter with "#" last. Search text goes to a fragment created on first use. A tapped
 * row stores its number in phone before calling getMemberIm, which reads that field.
 */
package cn.brimetec.chat.kit.phonecontacts;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Comparator;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.databinding.ActivityPhoneContractsBinding;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.viewmodel.bean.Upload;
import cn.brimetec.chat.kit.viewmodel.bean.UploadPhone;
import cn.brimetec.chat.kit.widget.QuickIndexBar;
import cn.brimetec.chat.kit.widget.SimpleTextWatcher;
import cn.wildfirechat.remote.ChatManager;

/**
 * The phone's contacts: read from the device, uploaded to the app server as my address book and
 * shown as it answers, by index letter. Typing searches them; a tapped number that belongs to a
 * member opens that user's screen, from where the user is invited.
 */
public class PhoneContactsActivity extends WfcBaseActivity {
    /**
     * Sorted rows as last shown; cleared and refilled by show, scanned by the index bar listener.
     */
    ArrayList<ContactInfo> contactInfos = new ArrayList<>();
    /**
     * Number of the last tapped row; getMemberIm sends whatever this holds, so it must be set
     * first.
     */
    String phone;
    private ActivityPhoneContractsBinding binding;
    private ContactAdapter adapter;
    private ContactsSearchFragment searchFragment;

    @Override
    protected int contentLayout() {
        // No layout id here: beforeViews sets the content through view binding instead.
        return 0;
    }

    @Override
    protected void beforeViews() {
        binding = ActivityPhoneContractsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        setTitle(R.string.contact_phone);
        adapter = new ContactAdapter(this);
        adapter.setInviteListener(phoneNumber -> {
            phone = phoneNumber;
            getMemberIm();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvContact.setLayoutManager(layoutManager);
        binding.rvContact.setAdapter(adapter);
        binding.quickIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                binding.indexLetterTextView.setVisibility(View.VISIBLE);
                binding.indexLetterTextView.setText(letter);
                // Scrolls to the first row whose category sorts at or after the touched letter;
                // with rows A, B, D, touching C lands on the first D. "↑" and "☆" match row 0 and
                // go to the top, and a letter after every category scrolls nowhere.
                for (int i = 0; i < contactInfos.size(); i++) {
                    if (contactInfos.get(i).getCategory().compareTo(letter) >= 0 || "↑".equals(letter) || "☆".equals(letter)) {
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
        binding.searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with surrounding spaces trimmed, so a field holding only
                // spaces hides the results.
                search(s.toString().trim());
            }
        });
        XXPermissions.with(this).permission(Manifest.permission.READ_CONTACTS).request((permissions, all) -> {
            // Contacts are read and uploaded only when every requested permission is granted;
            // otherwise nothing is loaded.
            if (all) {
                upload(readContacts());
            }
        });
    }

    /**
     * Reads one entry per phone-number row, so a contact with two numbers gives two entries;
     * spaces are removed, e.g. "138 0000 0000" becomes "13800000000".
     */
    private ArrayList<UploadPhone> readContacts() {
        ArrayList<UploadPhone> phones = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Indexes 0 and 1 below follow the order of columns; try-with-resources closes the cursor,
        // and a null cursor gives an empty list.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                phones.add(new UploadPhone(cursor.getString(0), cursor.getString(1).replace(" ", "")));
            }
        }
        return phones;
    }

    /**
     * Two chained calls: the address book is queried only after the upload succeeds, so the list
     * includes the numbers just sent. A failure in either step shows the server's message and
     * leaves the list as it was.
     */
    private void upload(ArrayList<UploadPhone> phones) {
        String uid = ChatManager.Instance().getUserId();
        AppServiceBase.Instance().uploadAddressBook(new Upload(uid, phones), new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String reply) {
                AppServiceBase.Instance().queryAddressBook(uid, new SimpleCallback<String>() {
                    @Override
                    public void onUiSuccess(String reply) {
                        // The reply is expected to be a JSON object whose "data" is an array of
                        // objects with "name" and "phone".
                        show(JsonParser.parseString(reply).getAsJsonObject().get("data"));
                    }

                    @Override
                    public void onUiFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Rebuilds contactInfos from the server's array, sorts it, marks the category headers and
     * hands the list to the adapter.
     */
    private void show(JsonElement data) {
        contactInfos.clear();
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject contact = e.getAsJsonObject();
            contactInfos.add(new ContactInfo(contact.get("name").getAsString(), contact.get("phone").getAsString()));
        }
        // "#" is compared as "~", which sorts after the letters A–Z, so that group comes last;
        // equal categories order by name. Categories B, #, A sort as A, B, #.
        contactInfos.sort(Comparator.comparing((ContactInfo c) -> "#".equals(c.getCategory()) ? "~" : c.getCategory())
                .thenComparing(ContactInfo::getContactName));
        for (int i = 0; i < contactInfos.size(); i++) {
            // A row shows its header when it is first or when its category differs from the
            // previous row's; A, A, B gives true, false, true.
            contactInfos.get(i).setShowCategory(i == 0 || !contactInfos.get(i).getCategory().equals(contactInfos.get(i - 1).getCategory()));
        }
        binding.hintView.setVisibility(contactInfos.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(contactInfos);
    }

    /**
     * An empty key hides the results container but keeps the fragment for later searches.
     */
    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            findViewById(R.id.searchContainer).setVisibility(View.GONE);
            return;
        }
        // The fragment is created and attached only once, then reused for every later key.
        if (searchFragment == null) {
            searchFragment = new ContactsSearchFragment();
            searchFragment.setSupportActivity(this);
            // commitNow attaches it synchronously, so it is in place when search(key) is called
            // below.
            getSupportFragmentManager().beginTransaction().replace(R.id.searchContainer, searchFragment).commitNow();
        }
        findViewById(R.id.searchContainer).setVisibility(View.VISIBLE);
        searchFragment.search(key);
    }

    /**
     * Clearing the text fires the watcher with an empty key, and that hides the results container.
     */
    void hideSearchContactFragment() {
        binding.searchEditText.setText("");
    }

    /**
     * Opens the screen of the member whose mobile is phone; a number of no member shows a toast.
     */
    void getMemberIm() {
        AppServiceBase.Instance().getMemberIm(phone, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String reply) {
                // A member's reply carries a "data" object with "im_uid"; a reply of any other
                // shape is treated as a non-member.
                JsonElement data = JsonParser.parseString(reply).getAsJsonObject().get("data");
                if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("im_uid")) {
                    ToastUtils.showShort(R.string.contact_phone_not_member);
                    return;
                }
                Intent intent = new Intent(PhoneContactsActivity.this, UserInfoActivity.class);
                // The user's info is looked up in ChatManager by that im_uid and passed on as the
                // "userInfo" extra.
                intent.putExtra("userInfo", ChatManager.Instance().getUserInfo(data.getAsJsonObject().get("im_uid").getAsString(), false));
                startActivity(intent);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
