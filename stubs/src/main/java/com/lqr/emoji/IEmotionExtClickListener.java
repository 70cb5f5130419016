// Stand-in for the emoji panel library's listener (com.lqr.emoji) of the panel's "add" and "settings" buttons.
package com.lqr.emoji;

import android.view.View;

public interface IEmotionExtClickListener {
    void onEmotionAddClick(View view);

    void onEmotionSettingClick(View view);
}
