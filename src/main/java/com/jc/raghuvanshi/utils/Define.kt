package com.jc.raghuvanshi.utils

/**
 * Keys under which MyPreferences keeps the signed-in user.
 */
object Define {
    const val LOGIN_DATA = "login_data"
    const val ACCESS_TOKEN = "access_token"
}
