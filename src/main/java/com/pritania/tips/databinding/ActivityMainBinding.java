/*
 * Binds the main screen's layout, whose root is a DrawerLayout, to one typed field per required
 * view. The path is the same as for the other bindings: inflate builds the tree, bind resolves
 * every child by ID, and the private constructor stores the results. The drawerLayout field
 * differs from the rest, because bind takes it from the root itself instead of searching for it.
 * If any lookup fails, bind stops and throws, naming the view it could not find.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.pritania.tips.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The top-level view of the layout, which is also stored in drawerLayout; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final MaterialCardView btnTopAddPoints;

  @NonNull
  public final MaterialCardView btnTopCall;

  @NonNull
  public final MaterialCardView btnTopTakePoints;

  @NonNull
  public final MaterialCardView btnTopWhatsapp;

  /**
   * Holds the same object as rootView, since bind fills both fields from the one root view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final MaterialCardView noticeBoard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMarkets;

  @NonNull
  public final GridLayout topActionGrid;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvNoticeText;

  @NonNull
  public final TextView tvTrustedBadge;

  /**
   * Private; instances come only from bind, after each lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull BottomNavigationView bottomNavigation, @NonNull MaterialCardView btnTopAddPoints,
      @NonNull MaterialCardView btnTopCall, @NonNull MaterialCardView btnTopTakePoints,
      @NonNull MaterialCardView btnTopWhatsapp, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull MaterialCardView noticeBoard,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMarkets,
      @NonNull GridLayout topActionGrid, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvNoticeText, @NonNull TextView tvTrustedBadge) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavigation = bottomNavigation;
    this.btnTopAddPoints = btnTopAddPoints;
    this.btnTopCall = btnTopCall;
    this.btnTopTakePoints = btnTopTakePoints;
    this.btnTopWhatsapp = btnTopWhatsapp;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.noticeBoard = noticeBoard;
    this.progressBar = progressBar;
    this.rvMarkets = rvMarkets;
    this.topActionGrid = topActionGrid;
    this.topAppBar = topAppBar;
    this.tvNoticeText = tvNoticeText;
    this.tvTrustedBadge = tvTrustedBadge;
  }

  /**
   * Returns the root typed as DrawerLayout, so callers can use drawer methods without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent but never attaches the view itself; any attaching happens in
   * the next step.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Runs only when asked; a null parent with attachToParent set to true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in declaration order and leaves the block at the first one that is absent,
   * with id still holding that view's ID.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // IDs written with underscores map to camelCase fields: bottom_navigation becomes
      // bottomNavigation, in the same way that nav_view becomes navView and top_action_grid
      // becomes topActionGrid.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnTopAddPoints;
      MaterialCardView btnTopAddPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnTopAddPoints == null) {
        break missingId;
      }

      id = R.id.btnTopCall;
      MaterialCardView btnTopCall = ViewBindings.findChildViewById(rootView, id);
      if (btnTopCall == null) {
        break missingId;
      }

      id = R.id.btnTopTakePoints;
      MaterialCardView btnTopTakePoints = ViewBindings.findChildViewById(rootView, id);
      if (btnTopTakePoints == null) {
        break missingId;
      }

      id = R.id.btnTopWhatsapp;
      MaterialCardView btnTopWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopWhatsapp == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById searches only the
      // root's children and their descendants. A root that is not a DrawerLayout throws
      // ClassCastException here, before the later lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.noticeBoard;
      MaterialCardView noticeBoard = ViewBindings.findChildViewById(rootView, id);
      if (noticeBoard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMarkets;
      RecyclerView rvMarkets = ViewBindings.findChildViewById(rootView, id);
      if (rvMarkets == null) {
        break missingId;
      }

      id = R.id.top_action_grid;
      GridLayout topActionGrid = ViewBindings.findChildViewById(rootView, id);
      if (topActionGrid == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvNoticeText;
      TextView tvNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeText == null) {
        break missingId;
      }

      id = R.id.tvTrustedBadge;
      TextView tvTrustedBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustedBadge == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the root reference is passed twice, once as rootView and
      // once as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, bottomNavigation,
          btnTopAddPoints, btnTopCall, btnTopTakePoints, btnTopWhatsapp, drawerLayout, navView,
          noticeBoard, progressBar, rvMarkets, topActionGrid, topAppBar, tvNoticeText,
          tvTrustedBadge);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing nav_view is
    // reported by that name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order appears in the message; any views after it were
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
