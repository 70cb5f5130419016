/*
 * Binds the qrcode_activity layout: bind finds a LinearLayout, an ImageView and a TextView under
 * the LinearLayout root, in the order ll_privacyHint, qrCodeImageView, tv_privacyHint, and stores
 * them in final fields. Field names are camel-cased from the ids, so the lookup uses
 * R.id.ll_privacyHint while the field is llPrivacyHint. A missing child ends bind with a
 * NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;

public final class QrcodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrivacyHint;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView tvPrivacyHint;

  private QrcodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrivacyHint, @NonNull ImageView qrCodeImageView,
      @NonNull TextView tvPrivacyHint) {
    this.rootView = rootView;
    this.llPrivacyHint = llPrivacyHint;
    this.qrCodeImageView = qrCodeImageView;
    this.tvPrivacyHint = tvPrivacyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.qrcode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_privacyHint;
      LinearLayout llPrivacyHint = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyHint == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.tv_privacyHint;
      TextView tvPrivacyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyHint == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; a different root type fails only after all three
      // children were found.
      return new QrcodeActivityBinding((LinearLayout) rootView, llPrivacyHint, qrCodeImageView,
          tvPrivacyHint);
    }
    // id still holds the failing lookup, for instance tv_privacyHint when only the hint text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
