/*
 * Binds the item_bid layout, whose root is a MaterialCardView, to one ImageButton and three
 * TextViews. inflate builds the tree and passes its root to bind, which checks each child id in
 * turn and throws at the first one missing, so a returned binding always has all four views.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pritania.tips.R;

public final class ItemBidBinding implements ViewBinding {
  /**
   * The card root, returned by getRoot; bind casts the inflated root to this type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final TextView tvBidAmount;

  @NonNull
  public final TextView tvBidNumber;

  @NonNull
  public final TextView tvGameType;

  private ItemBidBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnRemove,
      @NonNull TextView tvBidAmount, @NonNull TextView tvBidNumber, @NonNull TextView tvGameType) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.tvBidAmount = tvBidAmount;
    this.tvBidNumber = tvBidNumber;
    this.tvGameType = tvGameType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params, so the caller must give it a place in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the card itself and not parent;
    // attaching is done below if asked.
    View root = inflater.inflate(R.layout.item_bid, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id still set to it; if btnRemove is missing, the
    // text views are never searched.
    missingId: {
      id = R.id.btnRemove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tvBidAmount;
      TextView tvBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidAmount == null) {
        break missingId;
      }

      id = R.id.tvBidNumber;
      TextView tvBidNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBidNumber == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      // All four views were found; the cast throws ClassCastException if the root is not a
      // MaterialCardView.
      return new ItemBidBinding((MaterialCardView) rootView, btnRemove, tvBidAmount, tvBidNumber,
          tvGameType);
    }
    // id holds the failed lookup, named for example com.pritania.tips:id/btnRemove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
