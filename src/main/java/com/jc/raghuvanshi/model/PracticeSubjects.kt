/*
 * Pairs a practice subject name with its marks, both nullable strings.
 */
package com.jc.raghuvanshi.model

data class PracticeSubjects(
    var subjectPractice: String? = null,
    var subjectPracticeMarks: String? = null

)
