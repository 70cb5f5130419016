/*
 * A search box made of one single-line EditText that fills a LinearLayout, taking its hint from
 * the android:hint set on the SearchView in the layout. Every edit reports the trimmed text to the
 * listener, and the keyboard's search action reports it again as a submit. Both watchers read the
 * listener when the event happens, so it can be set, replaced or cleared at any time. While it is
 * null, events are dropped.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    private final EditText editText;
    private OnQueryTextListener listener;

    /**
     * Gets the text as it changes, and the keyboard's search action.
     */
    public interface OnQueryTextListener {
        void onQueryTextChange(String text);

        void onQueryTextSubmit(String text);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine();
        // Only the hint is read, so index 0 matches the one-entry attribute array; recycle hands
        // the TypedArray back to the shared pool.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(a.getText(0));
        a.recycle();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onQueryTextChange(s.toString().trim());
                }
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Any other action, or no listener, returns false so the EditText handles it as usual;
            // only the search action is consumed.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || listener == null) {
                return false;
            }
            listener.onQueryTextSubmit(editText.getText().toString().trim());
            return true;
        });
    }

    /**
     * When true the soft keyboard's enter key is "search"
     */
    public void setEditTextAction(boolean searchAction) {
        editText.setImeOptions(searchAction ? EditorInfo.IME_ACTION_SEARCH : EditorInfo.IME_ACTION_NONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }
}
