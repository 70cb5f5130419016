/*
 * Wraps layout activity_conference_record, whose root must be a LinearLayout with one required
 * NiceVideoPlayer under ID mNiceVideoPlayer. inflate builds the tree and passes it to bind. bind
 * looks the player up and either returns an instance holding the root and the player, or throws
 * naming the missing ID.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

public final class ActivityConferenceRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NiceVideoPlayer mNiceVideoPlayer;

    private ActivityConferenceRecordBinding(@NonNull LinearLayout rootView,
                                            @NonNull NiceVideoPlayer mNiceVideoPlayer) {
        this.rootView = rootView;
        this.mNiceVideoPlayer = mNiceVideoPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConferenceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConferenceRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // With false, inflate returns the new root rather than parent, and parent only supplies
        // LayoutParams. addView below attaches the view, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_conference_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConferenceRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mNiceVideoPlayer;
            NiceVideoPlayer mNiceVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (mNiceVideoPlayer == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityConferenceRecordBinding((LinearLayout) rootView, mNiceVideoPlayer);
        }
        // Reached only through the break, so id is R.id.mNiceVideoPlayer and the message carries
        // that entry's readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
