/*
 * Binds the av_multi_incoming layout: a LinearLayout root holding accept and hangup images with
 * their LinearLayouts, the invitor's image and text, add-participant and minimize images, and a
 * RecyclerView of participants. The inflate methods create the tree and pass its root to bind.
 * bind resolves all nine children in a fixed order and only then builds the instance, so every
 * public field is non-null. If any child is missing, bind throws a NullPointerException naming
 * that id and returns nothing. Instances hold references only and never change after construction.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class AvMultiIncomingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView acceptImageView;

    @NonNull
    public final LinearLayout acceptLinearLayout;

    @NonNull
    public final ImageView addParticipantImageView;

    @NonNull
    public final ImageView hangupImageView;

    @NonNull
    public final LinearLayout hangupLinearLayout;

    @NonNull
    public final ImageView invitorImageView;

    @NonNull
    public final TextView invitorTextView;

    @NonNull
    public final ImageView minimizeImageView;

    @NonNull
    public final RecyclerView participantGridView;

    private AvMultiIncomingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView acceptImageView, @NonNull LinearLayout acceptLinearLayout,
            @NonNull ImageView addParticipantImageView, @NonNull ImageView hangupImageView,
            @NonNull LinearLayout hangupLinearLayout, @NonNull ImageView invitorImageView,
            @NonNull TextView invitorTextView, @NonNull ImageView minimizeImageView,
            @NonNull RecyclerView participantGridView) {
        this.rootView = rootView;
        this.acceptImageView = acceptImageView;
        this.acceptLinearLayout = acceptLinearLayout;
        this.addParticipantImageView = addParticipantImageView;
        this.hangupImageView = hangupImageView;
        this.hangupLinearLayout = hangupLinearLayout;
        this.invitorImageView = invitorImageView;
        this.invitorTextView = invitorTextView;
        this.minimizeImageView = minimizeImageView;
        this.participantGridView = participantGridView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvMultiIncomingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvMultiIncomingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, which bind casts to
        // LinearLayout; parent, if any, only lends layout params.
        View root = inflater.inflate(R.layout.av_multi_incoming, parent, false);
        // Adding happens after inflation and before bind. bind only reads the tree, so attaching
        // first does not change which views it finds.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvMultiIncomingBinding bind(@NonNull View rootView) {
        // When a child view is missing, id holds the one that was not found.
        int id;
        // Nine lookups run in declaration order, and each assigns id before searching; break
        // leaves the block with id pointing at the first absent view. For example, if everything
        // is present except invitorTextView, the search stops after invitorImageView succeeds. id
        // is then R.id.invitorTextView, and minimizeImageView and participantGridView are never
        // looked up.
        missingId: {
            id = R.id.acceptImageView;
            ImageView acceptImageView = ViewBindings.findChildViewById(rootView, id);
            if (acceptImageView == null) {
                break missingId;
            }

            id = R.id.acceptLinearLayout;
            LinearLayout acceptLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (acceptLinearLayout == null) {
                break missingId;
            }

            id = R.id.addParticipantImageView;
            ImageView addParticipantImageView = ViewBindings.findChildViewById(rootView, id);
            if (addParticipantImageView == null) {
                break missingId;
            }

            id = R.id.hangupImageView;
            ImageView hangupImageView = ViewBindings.findChildViewById(rootView, id);
            if (hangupImageView == null) {
                break missingId;
            }

            id = R.id.hangupLinearLayout;
            LinearLayout hangupLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (hangupLinearLayout == null) {
                break missingId;
            }

            id = R.id.invitorImageView;
            ImageView invitorImageView = ViewBindings.findChildViewById(rootView, id);
            if (invitorImageView == null) {
                break missingId;
            }

            id = R.id.invitorTextView;
            TextView invitorTextView = ViewBindings.findChildViewById(rootView, id);
            if (invitorTextView == null) {
                break missingId;
            }

            id = R.id.minimizeImageView;
            ImageView minimizeImageView = ViewBindings.findChildViewById(rootView, id);
            if (minimizeImageView == null) {
                break missingId;
            }

            id = R.id.participantGridView;
            // The generic return type of findChildViewById is inferred as RecyclerView, so a view
            // with this id of another type would fail with ClassCastException at this assignment.
            RecyclerView participantGridView = ViewBindings.findChildViewById(rootView, id);
            if (participantGridView == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens last, so a wrong root type surfaces only for a
            // layout whose children all exist.
            return new AvMultiIncomingBinding((LinearLayout) rootView, acceptImageView,
                    acceptLinearLayout, addParticipantImageView, hangupImageView,
                    hangupLinearLayout, invitorImageView, invitorTextView, minimizeImageView,
                    participantGridView);
        }
        // This is reached only through a break, never after the return above; the message carries
        // the resource name of the missing id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
