/*
 * Wraps the activity_how_to_play layout, a CoordinatorLayout root with three required children:
 * progressBar, topAppBar and tvHowToPlayContent. Callers get an instance from inflate or from bind
 * directly. Either way, bind checks that each child exists before constructing, so all public
 * fields are non-null.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.pritania.tips.R;

public final class ActivityHowToPlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvHowToPlayContent;

  /**
   * Private, so only bind constructs an instance, passing views it has already confirmed.
   */
  private ActivityHowToPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvHowToPlayContent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.topAppBar = topAppBar;
    this.tvHowToPlayContent = tvHowToPlayContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not applied; pass a
    // parent to the longer form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind expects. Manual
    // attachment below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_how_to_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToPlayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    // Checks run progressBar, then topAppBar, then tvHowToPlayContent. The first null ends the
    // block with id still naming that view.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvHowToPlayContent;
      TextView tvHowToPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToPlayContent == null) {
        break missingId;
      }

      return new ActivityHowToPlayBinding((CoordinatorLayout) rootView, progressBar, topAppBar,
          tvHowToPlayContent);
    }
    // getResourceName converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
