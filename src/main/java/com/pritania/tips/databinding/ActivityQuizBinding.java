/*
 * Binds the activity_quiz layout to typed fields: the four answer buttons, the exit button, both
 * cards, the timer views, the category list and the score and text views. inflate inflates the
 * layout and passes its root to bind, which looks up every view by id. The root must be a
 * CoordinatorLayout because bind casts it. The first id not found makes bind throw, naming that
 * id.
 */
package com.pritania.tips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pritania.tips.R;

/**
 * Holds the views of the activity_quiz layout: the start/end card and the game card. Instances
 * come only from bind, so every field is non-null.
 */
public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAnswer1;

  @NonNull
  public final Button btnAnswer2;

  @NonNull
  public final Button btnAnswer3;

  @NonNull
  public final Button btnAnswer4;

  @NonNull
  public final ExtendedFloatingActionButton fabExitQuiz;

  /**
   * Looked up under the snake-case id game_view_card, unlike most fields, whose ids match their
   * names.
   */
  @NonNull
  public final MaterialCardView gameViewCard;

  @NonNull
  public final ProgressBar progressBarTimer;

  /**
   * Only the view is found here. Its adapter and layout manager must be set by whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Looked up under the snake-case id start_end_view_card.
   */
  @NonNull
  public final MaterialCardView startEndViewCard;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvEndTitle;

  @NonNull
  public final TextView tvGameCategory;

  @NonNull
  public final TextView tvGameScore;

  @NonNull
  public final TextView tvHighScore;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSessionScore;

  @NonNull
  public final TextView tvTimer;

  private ActivityQuizBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnAnswer1,
      @NonNull Button btnAnswer2, @NonNull Button btnAnswer3, @NonNull Button btnAnswer4,
      @NonNull ExtendedFloatingActionButton fabExitQuiz, @NonNull MaterialCardView gameViewCard,
      @NonNull ProgressBar progressBarTimer, @NonNull RecyclerView rvCategories,
      @NonNull MaterialCardView startEndViewCard, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvEndTitle, @NonNull TextView tvGameCategory, @NonNull TextView tvGameScore,
      @NonNull TextView tvHighScore, @NonNull TextView tvQuestion, @NonNull TextView tvSessionScore,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnAnswer1 = btnAnswer1;
    this.btnAnswer2 = btnAnswer2;
    this.btnAnswer3 = btnAnswer3;
    this.btnAnswer4 = btnAnswer4;
    this.fabExitQuiz = fabExitQuiz;
    this.gameViewCard = gameViewCard;
    this.progressBarTimer = progressBarTimer;
    this.rvCategories = rvCategories;
    this.startEndViewCard = startEndViewCard;
    this.topAppBar = topAppBar;
    this.tvEndTitle = tvEndTitle;
    this.tvGameCategory = tvGameCategory;
    this.tvGameScore = tvGameScore;
    this.tvHighScore = tvHighScore;
    this.tvQuestion = tvQuestion;
    this.tvSessionScore = tvSessionScore;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the CoordinatorLayout that inflate created or that was passed to bind. An activity
   * passes this view to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root itself when attachToParent is true. So
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of the labeled block with id still holding the id
    // that was not found. The lines after the block turn that id into its resource name for the
    // exception. Lookups run in alphabetical order of field name, so when several views are
    // missing, the first in that order is reported. For example, with both tvQuestion and tvTimer
    // absent, the message names tvQuestion.
    missingId: {
      id = R.id.btnAnswer1;
      Button btnAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer1 == null) {
        break missingId;
      }

      id = R.id.btnAnswer2;
      Button btnAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer2 == null) {
        break missingId;
      }

      id = R.id.btnAnswer3;
      Button btnAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer3 == null) {
        break missingId;
      }

      id = R.id.btnAnswer4;
      Button btnAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer4 == null) {
        break missingId;
      }

      id = R.id.fabExitQuiz;
      ExtendedFloatingActionButton fabExitQuiz = ViewBindings.findChildViewById(rootView, id);
      if (fabExitQuiz == null) {
        break missingId;
      }

      id = R.id.game_view_card;
      MaterialCardView gameViewCard = ViewBindings.findChildViewById(rootView, id);
      if (gameViewCard == null) {
        break missingId;
      }

      id = R.id.progressBarTimer;
      ProgressBar progressBarTimer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTimer == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.start_end_view_card;
      MaterialCardView startEndViewCard = ViewBindings.findChildViewById(rootView, id);
      if (startEndViewCard == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvEndTitle;
      TextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tvGameCategory;
      TextView tvGameCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCategory == null) {
        break missingId;
      }

      id = R.id.tvGameScore;
      TextView tvGameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGameScore == null) {
        break missingId;
      }

      id = R.id.tvHighScore;
      TextView tvHighScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHighScore == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSessionScore;
      TextView tvSessionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionScore == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast fails with ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ActivityQuizBinding((CoordinatorLayout) rootView, btnAnswer1, btnAnswer2,
          btnAnswer3, btnAnswer4, fabExitQuiz, gameViewCard, progressBarTimer, rvCategories,
          startEndViewCard, topAppBar, tvEndTitle, tvGameCategory, tvGameScore, tvHighScore,
          tvQuestion, tvSessionScore, tvTimer);
    }
    // The missing view's id is reported by resource name rather than as a raw number, so the
    // message is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
