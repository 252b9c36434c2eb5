/*
 * Signs a user in by posting the typed email and password as JSON to the login address. On a 200
 * reply it stores the whole reply and its access token in MyPreferences, opens MainActivity and
 * closes itself. Any other code shows a toast and leaves the screen open. The progress bar shown
 * before the request is dismissed on every reply.
 */
package com.jc.raghuvanshi.onBoarding

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jc.raghuvanshi.MainActivity
import com.jc.raghuvanshi.R
import com.jc.raghuvanshi.helper.MyProgressBar
import com.jc.raghuvanshi.model.onBoarding.LoginData
import com.jc.raghuvanshi.network.ApiUtils
import com.jc.raghuvanshi.network.Config
import com.jc.raghuvanshi.network.NetworkHelper
import com.jc.raghuvanshi.network.OnNetworkResponse
import com.jc.raghuvanshi.network.URLHelper
import com.jc.raghuvanshi.utils.Define
import com.jc.raghuvanshi.utils.MyPreferences

class LoginActivity : AppCompatActivity(), OnNetworkResponse {

    /**
     * Created in onCreate. Both login and the reply handler use it, and its responseSuccess
     * decides which branch a reply takes.
     */
    private lateinit var networkHelper: NetworkHelper
    private lateinit var progressBar: MyProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        networkHelper = NetworkHelper(this)
        progressBar = MyProgressBar(this)
        findViewById<MaterialButton>(R.id.btnLogin).setOnClickListener { login() }
    }

    private fun login() {
        // Gson's JsonObject builds the body, so quotes or backslashes in the typed text are
        // escaped in the JSON.
        val body = JsonObject()
        body.addProperty("email", findViewById<EditText>(R.id.edtEmail).text.toString())
        body.addProperty("password", findViewById<EditText>(R.id.edtPassword).text.toString())
        progressBar.show()
        networkHelper.postCall(
            URLHelper.baseUrl + Config.getLogin(),
            body.toString(),
            "login",
            ApiUtils.getHeader(),
            this
        )
    }

    override fun onNetworkResponse(responseCode: Int, response: String, tag: String) {
        progressBar.dismiss()
        if (responseCode == networkHelper.responseSuccess) {
            val preferences = MyPreferences(this)
            // The token is parsed from the same reply that is stored whole under LOGIN_DATA, so
            // the two keys agree. A 200 reply without accessToken stores null under ACCESS_TOKEN.
            preferences.putString(Define.LOGIN_DATA, response)
            preferences.putString(
                Define.ACCESS_TOKEN,
                Gson().fromJson(response, LoginData::class.java).accessToken
            )
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing the login screen keeps Back on the home screen from returning to it.
            finish()
        } else {
            // The server's refusal carries a message; a reply without one gets a plain message.
            val message = runCatching {
                // A refusal such as {"message":"Wrong email or password"} shows that text. An
                // empty body, a body that is not a JSON object, or one without a message makes
                // this chain throw, and runCatching then gives the default.
                Gson().fromJson(response, JsonObject::class.java).get("message").asString
            }.getOrDefault("Unable to sign in. Try again later.")
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }
}
