/*
 * Holds a question's text with its answer choices, which must be supplied.
 */
package com.jc.raghuvanshi.model

data class QuestionItem(
    var question: String? = null,
    var chooseList: ArrayList<AnswerChooseItem>
)
