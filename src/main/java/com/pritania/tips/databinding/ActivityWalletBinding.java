/*
 * Holds typed references to the wallet screen's views: the CoordinatorLayout root, two buttons, a
 * toolbar and a balance text view. A caller gets an instance either from inflate, which inflates
 * R.layout.activity_wallet and hands the root to bind, or by calling bind on a view tree it
 * already has. bind resolves every child before the constructor runs, so a constructed instance
 * never holds a null field.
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
import com.google.android.material.button.MaterialButton;
import com.pritania.tips.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAddPoints;

  @NonNull
  public final MaterialButton btnTakePoints;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvWalletBalance;

  private ActivityWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddPoints, @NonNull MaterialButton btnTakePoints,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.btnAddPoints = btnAddPoints;
    this.btnTakePoints = btnTakePoints;
    this.topAppBar = topAppBar;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built against it, but attachToRoot
    // is false so inflate returns the inflated root itself rather than the parent; attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnAddPoints;
      MaterialButton btnAddPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPoints == null) {
        break missingId;
      }

      id = R.id.btnTakePoints;
      MaterialButton btnTakePoints = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePoints == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CoordinatorLayout.
      return new ActivityWalletBinding((CoordinatorLayout) rootView, btnAddPoints, btnTakePoints,
          topAppBar, tvWalletBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
