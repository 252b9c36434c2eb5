/*
 * Holds a topic name and whether it is selected, false unless set.
 */
package com.jc.raghuvanshi.model

data class PracticeTopicItem(
    var topic: String? = null,
    var isSelected: Boolean = false
)
