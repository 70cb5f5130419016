/*
 * An EditText whose soft-keyboard keys reach one OnKeyListener before the field handles them. The
 * wrapped input connection sends key events to the listener first, and turns a one-character
 * backward delete into a DEL press and release, so the listener sees deletes even when a keyboard
 * sends no key events.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * Hands the soft keyboard's keys, delete included, to the listener set with setSoftKeyListener
 */
public class WiseEditText extends EditText {
    private OnKeyListener softKeyListener;

    public WiseEditText(Context context) {
        super(context);
    }

    public void setSoftKeyListener(OnKeyListener listener) {
        // Kept for the input connection and also set as the ordinary key listener, which receives
        // hardware keys.
        softKeyListener = listener;
        setOnKeyListener(listener);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        // With no connection from the superclass there is nothing to wrap.
        if (target == null) {
            return null;
        }
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // A listener returning true consumes the key; otherwise the key goes on to the
                // field as usual.
                if (softKeyListener != null && softKeyListener.onKey(WiseEditText.this, event.getKeyCode(), event)) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only the single-character backspace is converted. The release is sent only if
                // the press succeeds; every other delete passes straight through.
                if (beforeLength == 1 && afterLength == 0) {
                    return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
