/*
 * Gives typed access to the full-sangam fragment's views under a ScrollView root: an add-bid
 * button, a divider, three TextInputEditText fields with their three TextInputLayout wrappers, a
 * bids RecyclerView and a label. inflate loads R.layout.fragment_full_sangam and delegates to
 * bind, which is also the entry point for a tree inflated elsewhere. bind looks up all ten
 * children before calling the private constructor, so the constructor only ever receives views
 * that were found.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritania.tips.R;

/**
 * Every public field is final and assigned once in the constructor; the object caches these
 * references and holds no other state.
 */
public final class FragmentFullSangamBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAddBid;

  /**
   * Typed as plain View because only its ID is required, so any view class carrying that ID in the
   * layout will bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etClosePana;

  @NonNull
  public final TextInputEditText etOpenPana;

  @NonNull
  public final RecyclerView rvBids;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilClosePana;

  @NonNull
  public final TextInputLayout tilOpenPana;

  @NonNull
  public final TextView tvBidsListLabel;

  private FragmentFullSangamBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAddBid, @NonNull View divider, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etClosePana, @NonNull TextInputEditText etOpenPana,
      @NonNull RecyclerView rvBids, @NonNull TextInputLayout tilAmount,
      @NonNull TextInputLayout tilClosePana, @NonNull TextInputLayout tilOpenPana,
      @NonNull TextView tvBidsListLabel) {
    this.rootView = rootView;
    this.btnAddBid = btnAddBid;
    this.divider = divider;
    this.etAmount = etAmount;
    this.etClosePana = etClosePana;
    this.etOpenPana = etOpenPana;
    this.rvBids = rvBids;
    this.tilAmount = tilAmount;
    this.tilClosePana = tilClosePana;
    this.tilOpenPana = tilOpenPana;
    this.tvBidsListLabel = tvBidsListLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullSangamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullSangamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params while still returning the ScrollView itself instead of the parent.
    View root = inflater.inflate(R.layout.fragment_full_sangam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullSangamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in alphabetical ID order, and id is set just before each one, so a break carries
    // the ID of the first absent view. For example, if both etClosePana and tilClosePana are
    // missing, only etClosePana is reported because tilClosePana is checked later.
    missingId: {
      id = R.id.btnAddBid;
      MaterialButton btnAddBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBid == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etClosePana;
      TextInputEditText etClosePana = ViewBindings.findChildViewById(rootView, id);
      if (etClosePana == null) {
        break missingId;
      }

      id = R.id.etOpenPana;
      TextInputEditText etOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (etOpenPana == null) {
        break missingId;
      }

      id = R.id.rvBids;
      RecyclerView rvBids = ViewBindings.findChildViewById(rootView, id);
      if (rvBids == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tilClosePana;
      TextInputLayout tilClosePana = ViewBindings.findChildViewById(rootView, id);
      if (tilClosePana == null) {
        break missingId;
      }

      id = R.id.tilOpenPana;
      TextInputLayout tilOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (tilOpenPana == null) {
        break missingId;
      }

      id = R.id.tvBidsListLabel;
      TextView tvBidsListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBidsListLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ScrollView, so bind
      // works only on a tree with this root type.
      return new FragmentFullSangamBinding((ScrollView) rootView, btnAddBid, divider, etAmount,
          etClosePana, etOpenPana, rvBids, tilAmount, tilClosePana, tilOpenPana, tvBidsListLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as a NullPointerException carrying the resource name rather than
    // returned as null, so callers of bind and inflate never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
