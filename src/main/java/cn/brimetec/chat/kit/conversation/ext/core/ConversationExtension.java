/*
 * Builds per-screen extension instances, binds each one with its index and shows them in the
 * pager, up to eight per page. A tap on a slot calls the extension's @ExtContextMenuItem method.
 * onActivityResult decodes the request code built by ConversationExt.startActivityForResult and
 * passes the result to the extension that started the request. The list is fixed at construction,
 * so the indexes baked into request codes stay valid for the life of this object.
 */
package cn.brimetec.chat.kit.conversation.ext.core;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;
import java.util.List;

import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.databinding.ConversationExtLayoutBinding;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;
import cn.wildfirechat.model.Conversation;

/**
 * Lays the conversation's extensions out in the input panel's pager, eight (icon and title) to a
 * page, and hands each activity result back to the extension that asked for it.
 */
public class ConversationExtension {
    private static final int PAGE_SIZE = 8;
    private final List<ConversationExt> exts;

    public ConversationExtension(Fragment fragment, ViewPager pager, MessageViewModel messageViewModel, Conversation conversation) {
        // These are fresh instances, and their position here is the index each one encodes in its
        // request codes.
        exts = ConversationExtManager.getInstance().getConversationExts();
        for (int i = 0; i < exts.size(); i++) {
            exts.get(i).onBind(fragment, messageViewModel, conversation, i);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Rounds up: 9 extensions give (9 + 7) / 8 = 2 pages, 8 give 1 and none give 0.
                return (exts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The page view itself is returned as the key object, which is why
                // isViewFromObject compares with ==.
                View page = bindPage(LayoutInflater.from(container.getContext()), container, position, conversation);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    private View bindPage(LayoutInflater inflater, ViewGroup parent, int page, Conversation conversation) {
        ConversationExtLayoutBinding binding = ConversationExtLayoutBinding.inflate(inflater, parent, false);
        ViewGroup[] containers = {binding.container0, binding.container1, binding.container2, binding.container3,
                binding.container4, binding.container5, binding.container6, binding.container7};
        ImageView[] icons = {binding.icon0, binding.icon1, binding.icon2, binding.icon3,
                binding.icon4, binding.icon5, binding.icon6, binding.icon7};
        TextView[] titles = {binding.title0, binding.title1, binding.title2, binding.title3,
                binding.title4, binding.title5, binding.title6, binding.title7};
        for (int i = 0; i < PAGE_SIZE; i++) {
            // Slot i of page p shows extension p * 8 + i. On page 1 of 9 extensions, slot 0 shows
            // extension 8 and slots 1 to 7 are hidden.
            int index = page * PAGE_SIZE + i;
            if (index >= exts.size()) {
                // INVISIBLE rather than GONE keeps empty slots taking space, so a partly filled
                // last page keeps its grid.
                containers[i].setVisibility(View.INVISIBLE);
                continue;
            }
            ConversationExt ext = exts.get(index);
            icons[i].setImageResource(ext.iconResId());
            titles[i].setText(ext.title(inflater.getContext()));
            containers[i].setOnClickListener(v -> onExtClick(ext, v, conversation));
        }
        return binding.getRoot();
    }

    private void onExtClick(ConversationExt ext, View view, Conversation conversation) {
        // Only the first annotated public method found is called, with the clicked view and the
        // conversation. An extension with no such method does nothing on a click.
        for (Method method : ext.getClass().getMethods()) {
            if (method.isAnnotationPresent(ExtContextMenuItem.class)) {
                try {
                    method.invoke(ext, view, conversation);
                } catch (ReflectiveOperationException e) {
                    // Errors thrown inside the extension's method arrive wrapped by reflection and
                    // are rethrown as IllegalStateException.
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    /**
     * True when the request came from one of the extensions, which then got the result.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // For 261, (261 >> 8) - 1 = 0 selects extension 0, which receives 261 & 0xff = 5. Codes
        // below 256 give -1 and are not claimed.
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= exts.size()) {
            return false;
        }
        exts.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        return true;
    }
}
