/*
 * Spinner adapter over a fixed array of type names; ArrayAdapter shows each string in the given
 * layout, which must be a TextView.
 */
package cn.brimetec.chat.kit.redpacket;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The group send screen's packet types, each shown with the spinner_item layout.
 */
public class RedPacketTypeSpinnerAdapter extends ArrayAdapter<String> {

    public RedPacketTypeSpinnerAdapter(Context context, int resource, String[] items) {
        super(context, resource, items);
    }
}
