/*
 * Wraps one inflated market card layout and holds direct references to its card, chart button,
 * status icon, status row and four text views, so callers need no lookups of their own. Both
 * inflate overloads end in bind, which resolves every child once and then either builds the holder
 * or throws, naming the first absent view. The root card is stored twice: as the private rootView
 * that getRoot returns and as the public cardRoot field, so both references reach the same object.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pritania.tips.R;

public final class ItemMarketCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final MaterialCardView chartIconCard;

  @NonNull
  public final ImageButton ivChartIcon;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView tvLiveResult;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvMarketStatus;

  @NonNull
  public final TextView tvMarketTime;

  private ItemMarketCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardRoot, @NonNull MaterialCardView chartIconCard,
      @NonNull ImageButton ivChartIcon, @NonNull ImageView ivStatusIcon,
      @NonNull LinearLayout statusContainer, @NonNull TextView tvLiveResult,
      @NonNull TextView tvMarketName, @NonNull TextView tvMarketStatus,
      @NonNull TextView tvMarketTime) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.chartIconCard = chartIconCard;
    this.ivChartIcon = ivChartIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.statusContainer = statusContainer;
    this.tvLiveResult = tvLiveResult;
    this.tvMarketName = tvMarketName;
    this.tvMarketStatus = tvMarketStatus;
    this.tvMarketTime = tvMarketTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching
    // happens separately below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_market_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketCardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its resource id in `id`.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a MaterialCardView fails with
      // ClassCastException before any child lookup.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      id = R.id.chartIconCard;
      // Children are checked in this fixed order and the first null ends the search. For example,
      // if chartIconCard and ivChartIcon are found but ivStatusIcon is not, id holds
      // R.id.ivStatusIcon, the remaining five views are never looked up, and only that name
      // appears in the message.
      MaterialCardView chartIconCard = ViewBindings.findChildViewById(rootView, id);
      if (chartIconCard == null) {
        break missingId;
      }

      id = R.id.ivChartIcon;
      ImageButton ivChartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChartIcon == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.tvLiveResult;
      TextView tvLiveResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveResult == null) {
        break missingId;
      }

      id = R.id.tvMarketName;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tvMarketStatus;
      TextView tvMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketStatus == null) {
        break missingId;
      }

      id = R.id.tvMarketTime;
      TextView tvMarketTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which is what lets every
      // public field carry NonNull.
      return new ItemMarketCardBinding((MaterialCardView) rootView, cardRoot, chartIconCard,
          ivChartIcon, ivStatusIcon, statusContainer, tvLiveResult, tvMarketName, tvMarketStatus,
          tvMarketTime);
    }
    // getResourceName turns the numeric id into its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
