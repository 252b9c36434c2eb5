/*
 * Carries a test status reply as a single string, decoded through kotlinx.serialization.
 */
package com.jc.raghuvanshi.model.onBoarding

import kotlinx.serialization.Serializable

/**
 * The data field has no default, so decoding input without it throws.
 */
@Serializable
data class TestStatusResponse(
    val data: String
)
