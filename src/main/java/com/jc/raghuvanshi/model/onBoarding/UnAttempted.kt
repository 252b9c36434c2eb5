/*
 * Gson fills these two lists from the MOCK_TEST and PRACTICE JSON keys, leaving either null when
 * absent.
 */
package com.jc.raghuvanshi.model.onBoarding

import com.google.gson.annotations.SerializedName

data class UnAttempted(
    @SerializedName("MOCK_TEST")
    var mockTest: List<MockTest>? = null,
    @SerializedName("PRACTICE")
    var practice: List<String>? = null
)
