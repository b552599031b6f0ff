/*
 * Runs a timed multiple-choice quiz on one screen that switches between a category/start card and
 * a game card. Questions are built in memory by category, and the category list calls startGame.
 * That shuffles the category and loops loadNextQuestion, startTimer and checkAnswer until the
 * questions run out, the countdown expires or an answer is wrong; every one of these paths ends in
 * endGame. The loop's state is shared by these methods: the question list, index, score, timer and
 * the main-thread handler. The best score is kept in shared preferences "QuizPrefs" under
 * "highScore".
 */
package com.pritania.tips.activities

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritania.tips.databinding.ActivityQuizBinding

class QuizActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQuizBinding
    /**
     * Holds a shuffled copy of one category's questions for the current game; currentQuestionIndex
     * points into it and score counts correct answers in this game only.
     */
    private var currentQuestions: List<Question> = emptyList()
    private var currentQuestionIndex = 0
    private var score = 0
    private var timer: CountDownTimer? = null
    /**
     * Bound to the main looper so the delayed steps after an answer run on the UI thread;
     * showStartScreen empties its queue.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Filled once in onCreate with the four answer buttons in fixed order; loadNextQuestion writes
     * answers into them by index.
     */
    private val answerButtons = mutableListOf<Button>()
    /**
     * Must be assigned before setupCategoryRecyclerView or startGame read it, which is why
     * onCreate calls loadAllQuestions first.
     */
    private lateinit var allQuestions: Map<String, List<Question>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup the Material Toolbar
        setSupportActionBar(binding.topAppBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.topAppBar.setNavigationOnClickListener {
            // If we are in a game, go back to the category list. Otherwise, exit the activity.
            if (binding.gameViewCard.visibility == View.VISIBLE) {
                showStartScreen()
            } else {
                finish()
            }
        }

        // Initialize answer buttons
        answerButtons.addAll(listOf(binding.btnAnswer1, binding.btnAnswer2, binding.btnAnswer3, binding.btnAnswer4))

        // Load questions and set up the screen
        loadAllQuestions()
        showStartScreen()
        setupCategoryRecyclerView()

        // Set up the FAB as a "Quit" button
        binding.fabExitQuiz.setOnClickListener {
            finish()
        }
    }

    private fun loadAllQuestions() {
        // Each question has one correct answer and three incorrect ones, giving exactly four
        // answers for the four buttons; mapOf keeps insertion order, so the category list shows
        // these keys in this order.
        allQuestions = mapOf(
            "General Knowledge" to listOf(
                Question("What is the capital of India?", "New Delhi", listOf("Mumbai", "Kolkata", "Chennai")),
                Question("Which planet is known as the Red Planet?", "Mars", listOf("Jupiter", "Venus", "Saturn")),
                Question("What is the largest mammal?", "Blue Whale", listOf("Elephant", "Giraffe", "Great White Shark")),
                Question("How many continents are there?", "7", listOf("5", "6", "8")),
                Question("What is the currency of Japan?", "Yen", listOf("Won", "Yuan", "Dollar"))
            ),
            "Sports" to listOf(
                Question("Which country won the first ever FIFA World Cup in 1930?", "Uruguay", listOf("Brazil", "Argentina", "Italy")),
                Question("How many rings are there on the Olympic flag?", "5", listOf("7", "4", "6")),
                Question("Which sport is known as 'the beautiful game'?", "Football (Soccer)", listOf("Basketball", "Tennis", "Cricket")),
                Question("In which sport would you perform a slam dunk?", "Basketball", listOf("Volleyball", "Baseball", "Hockey")),
                Question("What is the national sport of Canada?", "Lacrosse", listOf("Ice Hockey", "Curling", "Baseball"))
            ),
            "History" to listOf(
                Question("Who was the first President of the United States?", "George Washington", listOf("Abraham Lincoln", "Thomas Jefferson", "John Adams")),
                Question("In which year did the Titanic sink?", "1912", listOf("1905", "1915", "1920")),
                Question("What ancient civilization built the pyramids?", "The Egyptians", listOf("The Romans", "The Greeks", "The Mayans")),
                Question("Who discovered America?", "Christopher Columbus", listOf("Leif Erikson", "Marco Polo", "Vasco da Gama")),
                Question("The Great Wall of China was built to keep out which invaders?", "The Mongols", listOf("The Japanese", "The Russians", "The Vikings"))
            )
        )
    }

    private fun setupCategoryRecyclerView() {
        val categories = allQuestions.keys.toList()
        // A tap on a row passes that category key straight to startGame.
        val categoryAdapter = CategoryAdapter(categories) { selectedCategory ->
            startGame(selectedCategory)
        }
        binding.rvCategories.layoutManager = LinearLayoutManager(this)
        binding.rvCategories.adapter = categoryAdapter
    }

    private fun showStartScreen() {
        // Stops a running countdown and the pending step after an answer, so that leaving
        // mid-question cannot load a question or call endGame later.
        timer?.cancel()
        handler.removeCallbacksAndMessages(null)
        binding.startEndViewCard.visibility = View.VISIBLE
        binding.gameViewCard.visibility = View.GONE
        binding.tvSessionScore.visibility = View.GONE // Hide session score on categories screen
        binding.tvEndTitle.text = "Welcome to the Quiz!" // Set the initial title
        updateHighScoreDisplay()
    }

    private fun startGame(category: String) {
        // shuffled returns a new list, so the stored order is untouched; an unknown key yields an
        // empty list and the toast below.
        currentQuestions = allQuestions[category]?.shuffled() ?: emptyList()
        if (currentQuestions.isEmpty()) {
            Toast.makeText(this, "No questions for this category.", Toast.LENGTH_SHORT).show()
            return
        }
        // Reset per game so a new category never carries over the previous score or position.
        score = 0
        currentQuestionIndex = 0

        // --- View Management ---
        binding.startEndViewCard.visibility = View.GONE
        binding.gameViewCard.visibility = View.VISIBLE
        binding.tvGameCategory.text = category
        binding.tvGameScore.text = "Score: 0"

        loadNextQuestion()
    }

    private fun loadNextQuestion() {
        // Once the index equals the size, every question was answered correctly and the game ends.
        if (currentQuestionIndex < currentQuestions.size) {
            resetButtonColors()
            val question = currentQuestions[currentQuestionIndex]
            binding.tvQuestion.text = question.text

            // Three incorrect plus one correct gives four shuffled answers, one per button; a
            // question with fewer than four answers would make allAnswers[index] throw.
            val allAnswers = (question.incorrectAnswers + question.correctAnswer).shuffled()
            answerButtons.forEachIndexed { index, button ->
                button.text = allAnswers[index]
                button.isEnabled = true
                // Buttons are re-enabled and rebound here because checkAnswer disabled them for
                // the previous question.
                button.setOnClickListener { checkAnswer(button) }
            }

            startTimer()
        } else {
            endGame()
        }
    }

    private fun startTimer() {
        // Cancelling first keeps only one countdown alive, so an old timer cannot end a later
        // question.
        timer?.cancel()
        binding.progressBarTimer.progress = 100
        // Counts down 15,000 ms, ticking every 100 ms.
        timer = object : CountDownTimer(15000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 14,950 ms left shows "14".
                binding.tvTimer.text = (millisUntilFinished / 1000).toString()
                // Multiplying before dividing keeps the percentage: 7,500 ms gives 7,500 * 100 /
                // 15,000 = 50.
                binding.progressBarTimer.progress = (millisUntilFinished * 100 / 15000).toInt()
            }

            override fun onFinish() {
                binding.tvTimer.text = "0"
                // Running out of time ends the whole game with the score earned so far.
                endGame() // Time's up, end the game
            }
        }.start()
    }

    private fun checkAnswer(selectedButton: Button) {
        // Stops the countdown so it cannot call endGame while the answer colours are shown.
        timer?.cancel()
        // Disabling all buttons stops a second tap from scoring or scheduling twice.
        answerButtons.forEach { it.isEnabled = false }
        val correctAnswer = currentQuestions[currentQuestionIndex].correctAnswer

        // Answers are matched by button text against the correct answer string.
        if (selectedButton.text.toString() == correctAnswer) {
            selectedButton.setBackgroundColor(Color.GREEN)
            score++
            binding.tvGameScore.text = "Score: $score"
            // The index advances before the delayed load, so after the last correct answer
            // loadNextQuestion goes to endGame.
            currentQuestionIndex++
            handler.postDelayed({ loadNextQuestion() }, 1000)
        } else {
            selectedButton.setBackgroundColor(Color.RED)
            // Marks the right answer by finding the button whose text matches it.
            answerButtons.find { it.text == correctAnswer }?.setBackgroundColor(Color.GREEN)
            // A longer pause than after a correct answer leaves time to see both highlighted
            // buttons.
            handler.postDelayed({ endGame() }, 1500) // Wrong answer, end the game
        }
    }

    private fun resetButtonColors() {
        // Clears the green/red colours left from the previous question.
        answerButtons.forEach { it.setBackgroundColor(Color.TRANSPARENT) }
    }

    private fun endGame() {
        // Cancels the countdown on every route here, including the delayed call after a wrong
        // answer.
        timer?.cancel()
        binding.gameViewCard.visibility = View.GONE
        binding.startEndViewCard.visibility = View.VISIBLE
        binding.tvSessionScore.visibility = View.VISIBLE // Show the session score

        binding.tvSessionScore.text = "Your Score: $score" // Set the score text
        binding.tvEndTitle.text = "Game Over" // Change the title to "Game Over"

        updateHighScore()
    }

    private fun updateHighScore() {
        val prefs = getSharedPreferences("QuizPrefs", Context.MODE_PRIVATE)
        val highScore = prefs.getInt("highScore", 0)
        // Writes only on a strictly higher score, so a tie leaves the stored value as is.
        if (score > highScore) {
            prefs.edit().putInt("highScore", score).apply()
        }
        // apply updates the in-memory preferences at once, so this re-read already shows a new
        // record.
        updateHighScoreDisplay()
    }

    private fun updateHighScoreDisplay() {
        val prefs = getSharedPreferences("QuizPrefs", Context.MODE_PRIVATE)
        binding.tvHighScore.text = "High Score: ${prefs.getInt("highScore", 0)}"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it cannot call endGame after the screen is destroyed.
        timer?.cancel()
    }
}
