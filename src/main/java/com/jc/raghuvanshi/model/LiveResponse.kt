/*
 * Holds one page of results that Gson decodes: the items, the page number, the page size, and the
 * total item and page counts.
 */
package com.jc.raghuvanshi.model

import com.google.gson.annotations.SerializedName

data class LiveResponse(
    @SerializedName("data") val data: List<Data>,
    @SerializedName("page") val page: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("totalPages") val totalPages: Int
)
