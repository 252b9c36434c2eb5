package com.jc.raghuvanshi.model.onBoarding

/**
 * The server's reply to a sign-in, kept whole under Define.LOGIN_DATA.
 */
data class LoginData(
    val accessToken: String?,
    val userDetail: UserDetail?
) {
    data class UserDetail(val firstName: String?)
}
