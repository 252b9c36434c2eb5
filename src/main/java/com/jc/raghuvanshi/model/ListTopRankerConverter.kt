package com.jc.raghuvanshi.model

import com.google.gson.Gson

class ListTopRankerConverter {
    fun listToJson(value: List<ListTopRanker>?): String = Gson().toJson(value)

    /**
     * Gson maps a JSON array to an Array and then copies it into a List; a stored null reads back
     * as null.
     */
    fun jsonToList(value: String): List<ListTopRanker>? = Gson().fromJson(value, Array<ListTopRanker>::class.java)
        ?.toList()
}
