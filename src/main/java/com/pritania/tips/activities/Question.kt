/*
 * Holds one quiz question, its correct answer and the wrong choices.
 */
package com.pritania.tips.activities

data class Question(
    val text: String,
    val correctAnswer: String,
    val incorrectAnswers: List<String>
)
