/*
 * Wraps the activity_face_to_face_group layout so callers reach its five child views through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which looks up each
 * child by id in field order. It stops at the first one absent and throws with that id's resource
 * name, so a returned binding never holds a null view. The root must be a LinearLayout for the
 * cast in bind to succeed.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.FaceToFaceGroupInputView;

public final class ActivityFaceToFaceGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final FaceToFaceGroupInputView faceToFaceInput;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final Button joinGroupButton;

  @NonNull
  public final RecyclerView memberRecyclerView;

  /**
   * Private so that bind is the only caller; bind reaches it only after every lookup has
   * succeeded, which is what lets every field be non-null.
   */
  private ActivityFaceToFaceGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edInput, @NonNull FaceToFaceGroupInputView faceToFaceInput,
      @NonNull TextView hintTextView, @NonNull Button joinGroupButton,
      @NonNull RecyclerView memberRecyclerView) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.faceToFaceInput = faceToFaceInput;
    this.hintTextView = hintTextView;
    this.joinGroupButton = joinGroupButton;
    this.memberRecyclerView = memberRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceToFaceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceToFaceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attaching
    // is left to the next step so it happens only on request; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_face_to_face_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceToFaceGroupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.faceToFaceInput;
      FaceToFaceGroupInputView faceToFaceInput = ViewBindings.findChildViewById(rootView, id);
      if (faceToFaceInput == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.joinGroupButton;
      Button joinGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupButton == null) {
        break missingId;
      }

      id = R.id.memberRecyclerView;
      RecyclerView memberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberRecyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; a root of another class makes this cast
      // throw ClassCastException rather than the missing-view error below.
      return new ActivityFaceToFaceGroupBinding((LinearLayout) rootView, edInput, faceToFaceInput,
          hintTextView, joinGroupButton, memberRecyclerView);
    }
    // For example, when ed_input is found but faceToFaceInput is not, id still holds
    // R.id.faceToFaceInput here, so the message ends with that id's resource name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
