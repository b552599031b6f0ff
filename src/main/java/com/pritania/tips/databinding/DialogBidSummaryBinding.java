/*
 * Binds the bid-summary dialog layout, whose root is a LinearLayout, to fields for a cancel
 * button, a submit-all button, a RecyclerView and a summary text view. inflate builds the view
 * tree from R.layout.dialog_bid_summary and passes it to bind, and bind can also be called
 * directly on an existing tree. bind checks the four children in a fixed order and stops at the
 * first absent one, so either every field is set or no instance is made.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pritania.tips.R;

public final class DialogBidSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmitAll;

  @NonNull
  public final RecyclerView rvBidsSummary;

  @NonNull
  public final TextView tvSummaryInfo;

  private DialogBidSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmitAll,
      @NonNull RecyclerView rvBidsSummary, @NonNull TextView tvSummaryInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmitAll = btnSubmitAll;
    this.rvBidsSummary = rvBidsSummary;
    this.tvSummaryInfo = tvSummaryInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBidSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBidSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bid_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBidSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The id variable is reassigned before each lookup, so whenever a break exits this block it
    // still holds the ID that failed. For example, if btnCancel is found but btnSubmitAll is not,
    // the message names btnSubmitAll and the last two children are never searched.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmitAll;
      MaterialButton btnSubmitAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAll == null) {
        break missingId;
      }

      id = R.id.rvBidsSummary;
      RecyclerView rvBidsSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvBidsSummary == null) {
        break missingId;
      }

      id = R.id.tvSummaryInfo;
      TextView tvSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryInfo == null) {
        break missingId;
      }

      return new DialogBidSummaryBinding((LinearLayout) rootView, btnCancel, btnSubmitAll,
          rvBidsSummary, tvSummaryInfo);
    }
    // getResourceName turns the int ID into its full resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
