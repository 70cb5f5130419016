package com.cyrovia.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class MyUtils {
    private static final Map<EditText, TextWatcher> MONEY_WATCHERS = new WeakHashMap<>();

    /**
     * 申请权限时在页面顶部弹出权限用途说明
     */
    public static PopupWindow showPopupWindow(Context context, String[] permissions) {
        Set<String> names = new LinkedHashSet<>();
        for (String permission : permissions) {
            names.add(permissionName(permission));
        }
        TextView textView = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(context.getColor(R.color.white));
        textView.setTextColor(context.getColor(R.color.black));
        textView.setText("权限使用说明\n为了正常使用该功能，需要获取您的" + String.join("、", names) + "权限");
        PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View decor = activity.getWindow().getDecorView();
            Runnable show = () -> {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    popupWindow.showAtLocation(decor, Gravity.TOP, 0, 0);
                }
            };
            if (decor.getWindowToken() != null) {
                show.run();
            } else {
                decor.post(show);
            }
        }
        return popupWindow;
    }

    private static String permissionName(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "位置";
            case Manifest.permission.READ_CONTACTS:
                return "通讯录";
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
                return "电话";
            default:
                return "存储";
        }
    }

    /**
     * Keeps the amount field to two decimals and shows the amount (times the count, when a count field is given) in tvMoney.
     */
    public static void setEditTextFormat(EditText edtMoney, TextView tvMoney, EditText edtNum) {
        TextWatcher old = MONEY_WATCHERS.get(edtMoney);
        if (old != null) {
            edtMoney.removeTextChangedListener(old);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, s.length());
                    return;
                }
                String money = supplyZero(text.trim());
                money = "".equals(money) || ".00".equals(money) ? "0.00" : money;
                double total = Double.parseDouble(money);
                if (edtNum != null) {
                    String num = edtNum.getText().toString().trim();
                    total *= Integer.parseInt("".equals(num) ? "1" : num);
                }
                tvMoney.setText(String.format("%.2f", total));
            }
        };
        edtMoney.addTextChangedListener(watcher);
        MONEY_WATCHERS.put(edtMoney, watcher);
    }

    /**
     * Pads an amount to two decimals, e.g. 5 -> 5.00, 5.1 -> 5.10; an empty string stays empty.
     */
    public static String supplyZero(String money) {
        if (money == null || money.isEmpty()) {
            return "";
        }
        int dot = money.indexOf('.');
        if (dot < 0) {
            return money + ".00";
        }
        StringBuilder builder = new StringBuilder(money);
        for (int i = money.length() - dot - 1; i < 2; i++) {
            builder.append('0');
        }
        return builder.toString();
    }
}
