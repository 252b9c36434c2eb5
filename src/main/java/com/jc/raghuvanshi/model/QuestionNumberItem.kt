/*
 * Pairs a question number, zero by default, with its required QuestionType.
 */
package com.jc.raghuvanshi.model

data class QuestionNumberItem(
    var questionNumber: Int = 0,
    var questionType: QuestionType
)
