package com.jc.raghuvanshi.model

import kotlinx.serialization.Serializable

/**
 * Because isAnswered and timeSpent have defaults (false and 0), serialized input may omit them;
 * every property is a var, so a decoded instance can be updated in place.
 */
@Serializable
data class Quesion(
    var answer: String?,
    var answeredMark: Int,
    var id: String,
    var optionA: String?,
    var optionB: String?,
    var optionC: String?,
    var optionD: String?,
    var position: Int,
    var isAnswered: Boolean=false,
    var questionContent: String?,
    var questionType: String?,
    var unAnsweredMark: Int,
    var wrongMark: Int,
    var timeSpent: Long = 0L,
    var testPaperId: String
)
