/*
 * Binds the activity_profile layout to typed fields. inflate inflates the layout and passes its
 * root to bind, which looks up the toolbar and the two profile text views by id and builds the
 * binding. The root must be a CoordinatorLayout because bind casts it. A view missing from the
 * layout makes bind throw with that id's resource name.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.pritania.tips.R;

/**
 * Holds the views of the activity_profile layout. Instances come only from bind, so every field is
 * non-null.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvProfileMobile;

  @NonNull
  public final TextView tvProfileName;

  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvProfileMobile,
      @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.topAppBar = topAppBar;
    this.tvProfileMobile = tvProfileMobile;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards when asked. So parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block while id still holds the id that was not
    // found. The code after the block reports that id by name. Lookups run in the order shown, so
    // if several views are missing, topAppBar is checked first.
    missingId: {
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvProfileMobile;
      TextView tvProfileMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMobile == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      return new ActivityProfileBinding((CoordinatorLayout) rootView, topAppBar, tvProfileMobile,
          tvProfileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
