/*
 * Binds the activity_take_points layout to typed fields: the submit button, the amount and UPI id
 * inputs, the progress bar, the withdrawal history list, the toolbar and the balance text. inflate
 * inflates the layout and passes its root to bind, which looks up each view by id. The root must
 * be a CoordinatorLayout because bind casts it. The first id not found makes bind throw, naming
 * that id.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pritania.tips.R;

/**
 * Holds the views of the activity_take_points layout. Instances come only from bind, so every field is
 * non-null.
 */
public final class ActivityTakePointsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSubmitRequest;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etUpiId;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the view is found here. Its adapter and layout manager must be set by the owner.
   */
  @NonNull
  public final RecyclerView rvWithdrawalHistory;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvCurrentBalance;

  private ActivityTakePointsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSubmitRequest, @NonNull EditText etAmount,
      @NonNull EditText etUpiId, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvWithdrawalHistory, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvCurrentBalance) {
    this.rootView = rootView;
    this.btnSubmitRequest = btnSubmitRequest;
    this.etAmount = etAmount;
    this.etUpiId = etUpiId;
    this.progressBar = progressBar;
    this.rvWithdrawalHistory = rvWithdrawalHistory;
    this.topAppBar = topAppBar;
    this.tvCurrentBalance = tvCurrentBalance;
  }

  /**
   * Returns the CoordinatorLayout that inflate created or that was passed to bind. This is the
   * view given to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards when asked. So parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_take_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePointsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labeled block with id still holding the id that was not
    // found. The code after the block turns it into a resource name for the exception. Lookups run
    // in alphabetical field order, so if both etUpiId and tvCurrentBalance are missing, etUpiId is
    // reported.
    missingId: {
      id = R.id.btnSubmitRequest;
      MaterialButton btnSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRequest == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etUpiId;
      EditText etUpiId = ViewBindings.findChildViewById(rootView, id);
      if (etUpiId == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvWithdrawalHistory;
      RecyclerView rvWithdrawalHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawalHistory == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityTakePointsBinding((CoordinatorLayout) rootView, btnSubmitRequest, etAmount,
          etUpiId, progressBar, rvWithdrawalHistory, topAppBar, tvCurrentBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
