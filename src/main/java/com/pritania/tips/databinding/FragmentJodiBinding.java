/*
 * Wires the jodi fragment's views, under a ScrollView root, to typed fields: an add-bid button, a
 * divider, amount and jodi inputs with their TextInputLayout wrappers, a bids RecyclerView and a
 * list label. inflate loads R.layout.fragment_jodi and passes the root to bind. bind resolves all
 * eight children and then calls the private constructor, so a binding exists only when every
 * required view was found.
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

public final class FragmentJodiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAddBid;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etJodi;

  @NonNull
  public final RecyclerView rvBids;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilJodi;

  @NonNull
  public final TextView tvBidsListLabel;

  private FragmentJodiBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnAddBid,
      @NonNull View divider, @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etJodi,
      @NonNull RecyclerView rvBids, @NonNull TextInputLayout tilAmount,
      @NonNull TextInputLayout tilJodi, @NonNull TextView tvBidsListLabel) {
    this.rootView = rootView;
    this.btnAddBid = btnAddBid;
    this.divider = divider;
    this.etAmount = etAmount;
    this.etJodi = etJodi;
    this.rvBids = rvBids;
    this.tilAmount = tilAmount;
    this.tilJodi = tilJodi;
    this.tvBidsListLabel = tvBidsListLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, unchanged, on every call.
    return rootView;
  }

  @NonNull
  public static FragmentJodiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJodiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false, so inflate
    // returns the root rather than the parent. bind then searches the layout's own tree and the
    // ScrollView cast matches.
    View root = inflater.inflate(R.layout.fragment_jodi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJodiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each step sets id before searching, so at a break id names the failing view. For example,
    // with etJodi missing the message names etJodi, and rvBids, tilAmount, tilJodi and
    // tvBidsListLabel are never searched.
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

      id = R.id.etJodi;
      TextInputEditText etJodi = ViewBindings.findChildViewById(rootView, id);
      if (etJodi == null) {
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

      id = R.id.tilJodi;
      TextInputLayout tilJodi = ViewBindings.findChildViewById(rootView, id);
      if (tilJodi == null) {
        break missingId;
      }

      id = R.id.tvBidsListLabel;
      TextView tvBidsListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBidsListLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView and throws ClassCastException otherwise.
      return new FragmentJodiBinding((ScrollView) rootView, btnAddBid, divider, etAmount, etJodi,
          rvBids, tilAmount, tilJodi, tvBidsListLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException with the resource name instead of a null return,
    // so inflate and bind either return a complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
