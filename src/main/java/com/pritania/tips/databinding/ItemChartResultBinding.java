/*
 * Binds the item_chart_result layout, a LinearLayout root with two TextViews, to typed fields.
 * inflate creates the tree and passes its root to bind, which checks both child ids in order and
 * throws at the first missing one, so an instance only exists with both views present.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritania.tips.R;

public final class ItemChartResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChartDate;

  @NonNull
  public final TextView tvChartResult;

  private ItemChartResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChartDate,
      @NonNull TextView tvChartResult) {
    this.rootView = rootView;
    this.tvChartDate = tvChartDate;
    this.tvChartResult = tvChartResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemChartResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root comes back even when parent is given; a null
    // parent with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.item_chart_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tvChartDate is missing, id stays at its value and tvChartResult is never looked up.
    missingId: {
      id = R.id.tvChartDate;
      TextView tvChartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChartDate == null) {
        break missingId;
      }

      id = R.id.tvChartResult;
      TextView tvChartResult = ViewBindings.findChildViewById(rootView, id);
      if (tvChartResult == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new ItemChartResultBinding((LinearLayout) rootView, tvChartDate, tvChartResult);
    }
    // id holds the failed lookup, named for example com.pritania.tips:id/tvChartDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
