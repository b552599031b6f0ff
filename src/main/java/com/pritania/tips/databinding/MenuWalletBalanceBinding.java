/*
 * Wraps the small wallet balance layout, a LinearLayout root holding one text view, for use
 * wherever that balance text must be updated. inflate produces the layout, and bind finds the
 * single text view or throws an exception naming it.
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

public final class MenuWalletBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToolbarWalletBalance;

  private MenuWalletBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvToolbarWalletBalance) {
    this.rootView = rootView;
    this.tvToolbarWalletBalance = tvToolbarWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.menu_wallet_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuWalletBalanceBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its resource id in `id`.
    int id;
    missingId: {
      id = R.id.tvToolbarWalletBalance;
      // This is the only lookup, so any exception names tvToolbarWalletBalance.
      TextView tvToolbarWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarWalletBalance == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new MenuWalletBalanceBinding((LinearLayout) rootView, tvToolbarWalletBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
