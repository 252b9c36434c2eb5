/*
 * Holds one subject's name, a progress value starting at 0.0, and its practice topics, which the
 * caller must supply.
 */
package com.jc.raghuvanshi.model

data class PracticeSubjectItem(
    var subject: String? = null,
    var progressValue: Double = 0.0,
    var practiceTopicItem: ArrayList<PracticeTopicItem>
)
