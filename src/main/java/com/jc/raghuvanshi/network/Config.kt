/*
 * Keeps the login path segment private, exposed only through getLogin.
 */
package com.jc.raghuvanshi.network

class Config {

    companion object{
        private val Login = "auth"

        fun getLogin(): String {
            return Login
        }
    }
}
