/*
 * Serializable wrapper whose only property, data, holds one Data1 value.
 */
package com.jc.raghuvanshi.model

import kotlinx.serialization.Serializable

@Serializable
data class TestPaperForStudentResponse(
    val data: Data1
)
