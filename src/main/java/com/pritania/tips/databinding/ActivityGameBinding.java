/*
 * Wraps the activity_game layout, whose CoordinatorLayout root holds three required children:
 * fabSubmit, rvGameTypes and topAppBar. inflate builds the tree and calls bind. bind finds each
 * child by id and either returns an instance with all three set or throws, naming the first
 * missing id.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pritania.tips.R;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton fabSubmit;

  @NonNull
  public final RecyclerView rvGameTypes;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private, so bind is the only caller; it passes only views it has already checked.
   */
  private ActivityGameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton fabSubmit, @NonNull RecyclerView rvGameTypes,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.fabSubmit = fabSubmit;
    this.rvGameTypes = rvGameTypes;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place getRoot() itself. Without a
    // parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root, which bind needs. Attaching,
    // if requested, is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    // Lookups run fabSubmit, then rvGameTypes, then topAppBar. A layout missing only topAppBar
    // fails after two successful lookups, and the message names topAppBar.
    missingId: {
      id = R.id.fabSubmit;
      MaterialButton fabSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fabSubmit == null) {
        break missingId;
      }

      id = R.id.rvGameTypes;
      RecyclerView rvGameTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvGameTypes == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new ActivityGameBinding((CoordinatorLayout) rootView, fabSubmit, rvGameTypes,
          topAppBar);
    }
    // getResourceName renders the failing id as its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
