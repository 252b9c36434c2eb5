/*
 * Builds the header maps sent with network requests. The no-argument getHeader sets only a JSON
 * content type. The two Context overloads read the access token from MyPreferences on every call,
 * so they always use the token stored at that moment. getAuthorizationHeader also adds the
 * charset, length and host headers. Only the token's presence is logged, never its value.
 */
package com.jc.raghuvanshi.network

import android.content.Context
import com.jc.raghuvanshi.utils.Define
import com.jc.raghuvanshi.utils.MyPreferences
import com.jc.raghuvanshi.utils.Utils

object ApiUtils {

    fun getHeader(): HashMap<String, String> {

        val headerMap: HashMap<String, String> = HashMap<String, String>()
        headerMap["Content-Type"] = "application/json"

        return headerMap
    }

    fun getAuthorizationHeader(
        context: Context,
        contentLength: Int
    ): HashMap<String, String> {

        val preferences = MyPreferences(context)
        val headerMap: HashMap<String, String> = HashMap<String, String>()
        headerMap["access_token"] = "${preferences.getString(Define.ACCESS_TOKEN)}"
        headerMap["Content-Type"] = "application/json; charset=UTF-8"
        // Written exactly as the caller passes it, so the caller must count the body's bytes.
        headerMap["Content-Length"] = "$contentLength"
        headerMap["Host"] = "api.service.example"
        // The token itself is kept out of the log
        Utils.log(
            "NetworkHelper",
            "access_token ${if (preferences.getString(Define.ACCESS_TOKEN).isNullOrEmpty()) "missing" else "present"}"
        )
        return headerMap
    }

    fun getHeader(context: Context): HashMap<String, String> {
        val preferences = MyPreferences(context)
        val headerMap: HashMap<String, String> = HashMap<String, String>()
        headerMap["access_token"] = "${preferences.getString(Define.ACCESS_TOKEN)}"
        // The token itself is kept out of the log
        Utils.log(
            "NetworkHelper",
            "access_token ${if (preferences.getString(Define.ACCESS_TOKEN).isNullOrEmpty()) "missing" else "present"}"
        )
        return headerMap
    }
}
