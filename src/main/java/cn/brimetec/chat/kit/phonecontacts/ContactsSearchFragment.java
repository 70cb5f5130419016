/*
 * Shows contacts whose phone number or name contains a search key, drawn from the hosting
 * PhoneContactsActivity's contactInfos list. setSupportActivity must run before the view is
 * created and before any search, because init builds the adapter with the activity as its context
 * and search reads the list stored there. Results go to a ContactSearchAdapter; an empty result
 * hides the list and shows the tip, and tapping the tip asks the activity to hide this fragment.
 */
package cn.brimetec.chat.kit.phonecontacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;

import com.cyrovia.base.BaseFragment;

import java.util.ArrayList;

public class ContactsSearchFragment extends BaseFragment {
    RecyclerView contactRecyclerView;
    TextView tipTextView;
    protected ContactSearchAdapter contactSearchAdapter;

    ArrayList<ContactInfo> contactInfoSearch;
    PhoneContactsActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_search_fragment, container, false);
        bindViews(view);
        bindEvents(view);
        init();
        return view;
    }

    private void bindEvents(View view) {
        view.findViewById(R.id.tipTextView).setOnClickListener(v -> {
            onTipTextViewClick();
        });
    }

    private void bindViews(View view) {
        contactRecyclerView = (RecyclerView) view.findViewById(R.id.usersRecyclerView);
        tipTextView = (TextView) view.findViewById(R.id.tipTextView);
    }

    public void setSupportActivity(PhoneContactsActivity activity) {
        this.activity = activity;
        // Keeps a reference to the activity's list, so searches see its current contents and item
        // changes are shared with it.
        contactInfoSearch = activity.contactInfos;
    }

    void onTipTextViewClick() {
        activity.hideSearchContactFragment();
    }


    private void init() {
        contactSearchAdapter = new ContactSearchAdapter(activity);

        // Tapping invite on a result stores that number on the activity and calls getMemberIm
        // there.
        contactSearchAdapter.setInviteListener(phoneNumber -> {
            this.activity.phone = phoneNumber;
            this.activity.getMemberIm();
        });

        contactRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactRecyclerView.setAdapter(contactSearchAdapter);
    }

    public void search(String key) {
        if (TextUtils.isEmpty(key)) {
            // An empty or null key leaves the previous results and visibility unchanged.
            return;
        }
        ArrayList<ContactInfo> results = new ArrayList<>();
        for (int i = 0; i < contactInfoSearch.size(); i++) {
            ContactInfo filteredContactInfo = contactInfoSearch.get(i);
            // Clears the flag on every contact scanned, matched or not; these are the activity's
            // own objects.
            filteredContactInfo.setShowCategory(false);

            // Plain case-sensitive substring match on either field; both getters must return
            // non-null values for every contact.
            if (filteredContactInfo.getPhoneNumber().contains(key) || filteredContactInfo.getContactName().contains(key)) {
                results.add(filteredContactInfo);
            }
        }
        if (results.isEmpty()) {
            contactRecyclerView.setVisibility(View.GONE);
            tipTextView.setVisibility(View.VISIBLE);
        } else {
            contactRecyclerView.setVisibility(View.VISIBLE);
            tipTextView.setVisibility(View.GONE);
        }
        contactSearchAdapter.setData(results);
    }

    /**
     * Clears results by passing null, which the adapter counts as zero rows, and shows the tip
     * again.
     */
    public void rest() {
        tipTextView.setVisibility(View.VISIBLE);
        contactRecyclerView.setVisibility(View.GONE);
        contactSearchAdapter.setData(null);
    }
}
