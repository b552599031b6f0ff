/*
 * Gives typed access to the three required children of the activity_game_rates layout,
 * progressBar, rvGameRates and topAppBar, under a CoordinatorLayout root. Both inflate overloads
 * end in bind, which checks every child before calling the private constructor, so the public
 * fields are never null.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.pritania.tips.R;

public final class ActivityGameRatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGameRates;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ActivityGameRatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvGameRates,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvGameRates = rvGameRates;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view bind received, already narrowed to CoordinatorLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityGameRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the new root instead of the parent; the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_game_rates, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRatesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    // If progressBar is absent, the block exits before rvGameRates or topAppBar are searched, and
    // the error names progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvGameRates;
      RecyclerView rvGameRates = ViewBindings.findChildViewById(rootView, id);
      if (rvGameRates == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new ActivityGameRatesBinding((CoordinatorLayout) rootView, progressBar, rvGameRates,
          topAppBar);
    }
    // Reached only by a break, with id holding the failed lookup; no instance is created on this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
