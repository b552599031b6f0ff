/*
 * Binds the item_game_rate layout, a MaterialCardView holding two TextViews, to typed fields.
 * inflate builds the tree and gives its root to bind, which looks up each child id in turn and
 * throws at the first one that is missing, so a binding is never returned with a null field.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pritania.tips.R;

public final class ItemGameRateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameRate;

  private ItemGameRateBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvGameName,
      @NonNull TextView tvGameRate) {
    this.rootView = rootView;
    this.tvGameName = tvGameName;
    this.tvGameRate = tvGameRate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card root that was passed to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static ItemGameRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the card itself is returned; attachToParent true
    // requires a non-null parent, since addView below is called on it directly.
    View root = inflater.inflate(R.layout.item_game_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing tvGameName breaks out at once, leaving id at its value and skipping the tvGameRate
    // lookup.
    missingId: {
      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameRate;
      TextView tvGameRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRate == null) {
        break missingId;
      }

      // Both views were found; a root of any other type than MaterialCardView makes this cast
      // throw ClassCastException.
      return new ItemGameRateBinding((MaterialCardView) rootView, tvGameName, tvGameRate);
    }
    // id holds the failed lookup, named for example com.pritania.tips:id/tvGameRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
