/*
 * Inflates a two-text row into itself and lets a caller set the title and description. It has only
 * the one-argument constructor, so it can be created in code but not inflated from XML.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.brimetec.chat.kit.databinding.WeightOfficialAccountViewBinding;

/**
 * One "key: value" row of an official-account message.
 */
public class OfficialAccountMessageView extends LinearLayout {
    private final WeightOfficialAccountViewBinding binding;

    public OfficialAccountMessageView(Context context) {
        super(context);
        // Passing true attaches the inflated layout to this LinearLayout at once.
        binding = WeightOfficialAccountViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(String title, String desc) {
        binding.tvTitle.setText(title);
        binding.tvDesc.setText(desc);
    }
}
