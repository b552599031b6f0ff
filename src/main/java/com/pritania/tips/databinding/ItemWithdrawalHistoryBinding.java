/*
 * Holds the inflated withdrawal history card and its three text views for amount, date and status.
 * Both inflate overloads end in bind, which resolves the children in that order and throws a
 * NullPointerException naming the first missing one instead of returning a partly filled holder.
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

public final class ItemWithdrawalHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvHistoryAmount;

  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final TextView tvHistoryStatus;

  private ItemWithdrawalHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvHistoryAmount, @NonNull TextView tvHistoryDate,
      @NonNull TextView tvHistoryStatus) {
    this.rootView = rootView;
    this.tvHistoryAmount = tvHistoryAmount;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryStatus = tvHistoryStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root only takes layout params from parent. Adding it to parent
    // is left to the flag below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_withdrawal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalHistoryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its resource id in `id`.
    int id;
    missingId: {
      // Each failed lookup breaks out with id still holding the view being sought. For example, a
      // missing tvHistoryDate skips the tvHistoryStatus check and is what gets reported.
      id = R.id.tvHistoryAmount;
      TextView tvHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAmount == null) {
        break missingId;
      }

      id = R.id.tvHistoryDate;
      TextView tvHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDate == null) {
        break missingId;
      }

      id = R.id.tvHistoryStatus;
      TextView tvHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryStatus == null) {
        break missingId;
      }

      return new ItemWithdrawalHistoryBinding((MaterialCardView) rootView, tvHistoryAmount,
          tvHistoryDate, tvHistoryStatus);
    }
    // Only reached through a break, so id names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
