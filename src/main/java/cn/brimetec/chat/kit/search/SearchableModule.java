/*
 * Each subclass supplies one result category: search() hands a list of results to a callback,
 * bind() fills a row for one result, and onClick() opens it. The two-argument bind finds the three
 * standard views in a row inflated from layout() and delegates to the four-argument bind, so a
 * module only sets the views it has data for.
 */
package cn.brimetec.chat.kit.search;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.function.Consumer;

import cn.brimetec.chat.kit.R;

/**
 * One kind of search result (users, contacts, groups, conversations, messages, channels): it
 * searches for a keyword, shows a result in a row under its category title and opens a tapped
 * result.
 */
public abstract class SearchableModule<T> {

    /**
     * String resource id of the category title shown above this module's results.
     */
    public abstract int category();

    /**
     * Hands the results for the keyword to callback on the main thread.
     */
    public abstract void search(String keyword, Consumer<List<T>> callback);

    /**
     * Sets the name, description and portrait for one result; a module may leave the description
     * untouched.
     */
    public abstract void bind(T result, TextView nameTextView, TextView descTextView, ImageView portraitImageView);

    /**
     * Shows the result in a row of layout().
     */
    public void bind(T result, View itemView) {
        TextView desc = itemView.findViewById(R.id.descTextView);
        // Cleared before delegating so that, when the subclass sets no description, the length
        // check below sees zero and hides the view.
        desc.setText(null);
        bind(result, itemView.findViewById(R.id.nameTextView), desc, itemView.findViewById(R.id.portraitImageView));
        desc.setVisibility(desc.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public abstract void onClick(Activity activity, T result);

    /**
     * The row layout: unless bind(T, View) is overridden, it holds portraitImageView,
     * nameTextView and descTextView.
     */
    public int layout() {
        return R.layout.search_item_contact;
    }
}
