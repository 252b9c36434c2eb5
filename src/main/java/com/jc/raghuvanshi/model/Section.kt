/*
 * Serializable record of a named section with its ordered list of Quesion entries.
 */
package com.jc.raghuvanshi.model

import kotlinx.serialization.Serializable

@Serializable
data class Section(
    val sectionName: String,
    val sectionQuesionList: List<Quesion>
)
