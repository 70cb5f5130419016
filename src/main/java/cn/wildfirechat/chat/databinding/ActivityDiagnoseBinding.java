package cn.wildfirechat.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wildfirechat.chat.R;

public final class ActivityDiagnoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView configInfoTextView;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final Button startDiagnoseButton;

  /**
   * Two TextView parameters sit side by side, so swapping them at the call site would compile but
   * mislabel the views.
   */
  private ActivityDiagnoseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView configInfoTextView, @NonNull TextView resultTextView,
      @NonNull Button startDiagnoseButton) {
    this.rootView = rootView;
    this.configInfoTextView = configInfoTextView;
    this.resultTextView = resultTextView;
    this.startDiagnoseButton = startDiagnoseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and the branch below
    // attaches by hand, failing if the flag is true with a null parent.
    View root = inflater.inflate(R.layout.activity_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnoseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.configInfoTextView;
      TextView configInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (configInfoTextView == null) {
        break missingId;
      }

      // Reached only if configInfoTextView was found, so with both missing the exception names
      // configInfoTextView.
      id = R.id.resultTextView;
      TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
        break missingId;
      }

      id = R.id.startDiagnoseButton;
      Button startDiagnoseButton = ViewBindings.findChildViewById(rootView, id);
      if (startDiagnoseButton == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDiagnoseBinding((LinearLayout) rootView, configInfoTextView, resultTextView,
          startDiagnoseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
