/*
 * Lists four question states: attempted, not attempted, marked for review and not visited.
 */
package com.jc.raghuvanshi.model

enum class QuestionType {
    ATTEMPT, NOT_ATTEMPT,MARK_FOR_REVIEW, NOT_VISITED
}
