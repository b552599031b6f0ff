/*
 * Plays the quiz's General Knowledge category through QuizActivity and checks scoring, the
 * game-over screen and the high score kept across rounds. The answer helper looks up the shown
 * question in a fixed question-to-answer table, presses a right or wrong button, then advances the
 * clock past the delay before the next question or the end screen.
 */
package com.pritania.tips

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pritania.tips.activities.QuizActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

class QuizTest : AppTest() {

    /**
     * Each question must match the one QuizActivity shows word for word, or getValue throws.
     */
    private val generalKnowledge = mapOf(
        "What is the capital of India?" to "New Delhi",
        "Which planet is known as the Red Planet?" to "Mars",
        "What is the largest mammal?" to "Blue Whale",
        "How many continents are there?" to "7",
        "What is the currency of Japan?" to "Yen"
    )

    private fun QuizActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun QuizActivity.answer(right: Boolean) {
        val correct = generalKnowledge.getValue(text(R.id.tvQuestion))
        // Picks the first button whose text matches the correct answer when right is true, or the
        // first that doesn't when it is false.
        listOf(R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3, R.id.btnAnswer4).map { findViewById<Button>(it) }
            .first { (it.text == correct) == right }.performClick()
        // The 1500 ms advance lets the screen move past the delay that follows an answer.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
    }

    private fun QuizActivity.startGeneralKnowledge() {
        val categories = findViewById<RecyclerView>(R.id.rvCategories)
        waitFor("categories") { categories.childCount == 3 }
        assertEquals(listOf("General Knowledge", "Sports", "History"), (0..2).flatMap { texts(categories.getChildAt(it)) })
        categories.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, findViewById<View>(R.id.game_view_card).visibility)
    }

    @Test
    fun aRightAnswerScoresAWrongOneEndsTheGameAndTheHighScoreIsKept() {
        val quiz = Robolectric.buildActivity(QuizActivity::class.java).setup().get()
        quiz.startGeneralKnowledge()
        val answer = quiz.findViewById<Button>(R.id.btnAnswer1)
        // Before any answer, the first button is enabled and not painted with a white answer
        // color.
        assertTrue(answer.isEnabled && answer.currentTextColor != Color.WHITE)
        quiz.answer(right = true)
        assertEquals("Score: 1", quiz.text(R.id.tvGameScore))
        quiz.answer(right = false)
        assertEquals("Game Over", quiz.text(R.id.tvEndTitle))
        assertEquals("Your Score: 1", quiz.text(R.id.tvSessionScore))
        assertEquals("High Score: 1", quiz.text(R.id.tvHighScore))

        // The second round scores 0, yet the high score stays at 1. It is kept both on screen and
        // under highScore in QuizPrefs.
        quiz.startGeneralKnowledge()
        quiz.answer(right = false)
        assertEquals("Your Score: 0", quiz.text(R.id.tvSessionScore))
        assertEquals("High Score: 1", quiz.text(R.id.tvHighScore))
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("QuizPrefs", Context.MODE_PRIVATE).getInt("highScore", 0))
    }
}
