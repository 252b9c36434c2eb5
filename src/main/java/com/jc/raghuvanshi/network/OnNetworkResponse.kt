/*
 * Callback that receives a request's response code, response text and a tag string.
 */
package com.jc.raghuvanshi.network

interface OnNetworkResponse {
    fun onNetworkResponse(responseCode: Int, response: String, tag: String)
}
