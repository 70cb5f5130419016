/*
 * Maps the contact_item layout onto a LinearLayout root holding a category text view, a
 * CustomUserAvatar and two more text views. inflate creates the tree and passes it to bind, which
 * locates the four children and throws on the first missing one. Three field names are camel-case
 * forms of their layout IDs, so a change to an ID in the layout must be matched in bind's lookups.
 */
package cn.brimetec.chat.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.phonecontacts.CustomUserAvatar;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTextView;

  /**
   * A CustomUserAvatar from the phonecontacts package, not a plain ImageView; the lookup assigns
   * to that type, so the layout must use it under iv_photo.
   */
  @NonNull
  public final CustomUserAvatar ivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryTextView,
      @NonNull CustomUserAvatar ivPhoto, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates contact_item with parent only for layout params, and leaves attaching to the
    // following lines.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    int id;
    // Every break below leaves id set to the ID whose lookup returned null.
    missingId: {
      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      // ivPhoto is stored under the ID iv_photo, and likewise tvName under tv_name and tv_phone
      // for tvPhone.
      id = R.id.iv_photo;
      CustomUserAvatar ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Runs only after all four views are non-null, so every field is set.
      return new ContactItemBinding((LinearLayout) rootView, categoryTextView, ivPhoto, tvName,
          tvPhone);
    }
    // For example, if categoryTextView and ivPhoto are found but tv_name is not, the message names
    // tv_name and tv_phone is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
