/*
 * Binds the conversation_receipt_activity layout: a LinearLayout root holding a material TabLayout
 * and an androidx ViewPager. inflate creates the root unattached, adds it to parent only on
 * request, and passes it to bind. bind resolves tabLayout, then viewPager, and throws if either is
 * absent.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.R;

import com.google.android.material.tabs.TabLayout;

public final class ConversationReceiptActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private ConversationReceiptActivityBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ConversationReceiptActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationReceiptActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root instead of parent, which is what bind expects. A
        // true attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.conversation_receipt_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationReceiptActivityBinding bind(View rootView) {
        // id tracks the current lookup. If tabLayout is present but viewPager is not, the
        // exception message names viewPager.
        int id = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                // Only reached with both views found. The root must be a LinearLayout or the cast
                // throws ClassCastException.
                return new ConversationReceiptActivityBinding((LinearLayout) rootView, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
