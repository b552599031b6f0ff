/*
 * Binds the item_history layout, a MaterialCardView with four TextViews, to typed fields. inflate
 * builds the tree from that layout and passes its root to bind, which checks the four child ids
 * one after another and throws at the first missing one. Only bind calls the private constructor,
 * so a binding that exists has all four views and its card root.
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

public final class ItemHistoryBinding implements ViewBinding {
  /**
   * The card root, exposed only through getRoot and set once.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final TextView tvHistoryDetails;

  @NonNull
  public final TextView tvHistoryStatus;

  @NonNull
  public final TextView tvHistoryTitle;

  private ItemHistoryBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvHistoryDate,
      @NonNull TextView tvHistoryDetails, @NonNull TextView tvHistoryStatus,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryDetails = tvHistoryDetails;
    this.tvHistoryStatus = tvHistoryStatus;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its layout_ attributes, so the
    // caller must place the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card itself is returned; when attachToParent is true, the
    // view is added below, and parent must not be null then.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checked in this order: if tvHistoryDate and tvHistoryDetails are found but tvHistoryStatus
    // is not, id ends at R.id.tvHistoryStatus and tvHistoryTitle is never searched.
    missingId: {
      id = R.id.tvHistoryDate;
      TextView tvHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDate == null) {
        break missingId;
      }

      id = R.id.tvHistoryDetails;
      TextView tvHistoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDetails == null) {
        break missingId;
      }

      id = R.id.tvHistoryStatus;
      TextView tvHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryStatus == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // All four views are present; the cast throws ClassCastException if the root is not a
      // MaterialCardView.
      return new ItemHistoryBinding((MaterialCardView) rootView, tvHistoryDate, tvHistoryDetails,
          tvHistoryStatus, tvHistoryTitle);
    }
    // id holds the failed lookup, named for example com.pritania.tips:id/tvHistoryStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name at bind time, rather than leaving a null to fail
    // on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
