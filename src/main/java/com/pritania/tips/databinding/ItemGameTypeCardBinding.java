/*
 * Binds the item_game_type_card layout, a FrameLayout root holding an ImageView and a TextView, to
 * typed fields. inflate creates the tree and passes its root to bind, which searches for each
 * child id in order and throws at the first one missing, so each binding holds both views.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritania.tips.R;

public final class ItemGameTypeCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  private ItemGameTypeCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGameIcon,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static ItemGameTypeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this is the layout's root even with a parent given; if
    // attachToParent is true, parent must not be null, or addView below throws.
    View root = inflater.inflate(R.layout.item_game_type_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTypeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If ivGameIcon is missing, id keeps its value and tvGameName is never searched for.
    missingId: {
      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // Reached only once both views were found; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ItemGameTypeCardBinding((FrameLayout) rootView, ivGameIcon, tvGameName);
    }
    // id holds the failed lookup, named for example com.pritania.tips:id/ivGameIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
