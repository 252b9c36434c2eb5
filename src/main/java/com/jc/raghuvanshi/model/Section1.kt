/*
 * Serializable summary of a section: its name plus a stored, independently set question count.
 */
package com.jc.raghuvanshi.model

import kotlinx.serialization.Serializable

@Serializable
data class Section1(
    val questionCount: Int,
    val sectionName: String
)
