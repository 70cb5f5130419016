/*
 * Binds the file_record_fragment layout: a LinearLayout root holding a container layout, a
 * RecyclerView and a tip text view. inflate creates the view tree and delegates to bind, which
 * finds the three children by id. It returns a binding only when all three are present, and
 * otherwise throws with the missing id's resource name.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class FileRecordFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout fileRecordLinearLayout;

    @NonNull
    public final RecyclerView fileRecordRecyclerView;

    @NonNull
    public final TextView tipTextView;

    private FileRecordFragmentBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout fileRecordLinearLayout, @NonNull RecyclerView fileRecordRecyclerView,
                                      @NonNull TextView tipTextView) {
        this.rootView = rootView;
        this.fileRecordLinearLayout = fileRecordLinearLayout;
        this.fileRecordRecyclerView = fileRecordRecyclerView;
        this.tipTextView = tipTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach. When attachToParent is true, the root is added by
     * addView after inflation, which needs a non-null parent.
     */
    @NonNull
    public static FileRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.file_record_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileRecordFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the first absent child. For
        // example, if the linear layout is present but the recycler is missing, the error reports
        // fileRecordRecyclerView and tipTextView is never checked.
        missingId: {
            id = R.id.fileRecordLinearLayout;
            LinearLayout fileRecordLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileRecordLinearLayout == null) {
                break missingId;
            }

            id = R.id.fileRecordRecyclerView;
            RecyclerView fileRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fileRecordRecyclerView == null) {
                break missingId;
            }

            id = R.id.tipTextView;
            TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
            if (tipTextView == null) {
                break missingId;
            }

            // The layout's root element must be a LinearLayout. Any other root type fails here
            // with ClassCastException even after all children were found.
            return new FileRecordFragmentBinding((LinearLayout) rootView, fileRecordLinearLayout,
                    fileRecordRecyclerView, tipTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
