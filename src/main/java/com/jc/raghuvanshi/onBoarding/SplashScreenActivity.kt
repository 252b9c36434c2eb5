/*
 * Plays the splash image and logo animations. After one second it sends the user to LoginActivity
 * or MainActivity, depending on whether login data is stored in MyPreferences. Both routes call
 * finish, so pressing Back on the next screen does not return to the splash.
 */
package com.jc.raghuvanshi.onBoarding

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.jc.raghuvanshi.MainActivity
import com.jc.raghuvanshi.R
import com.jc.raghuvanshi.utils.Define
import com.jc.raghuvanshi.utils.MyPreferences

class SplashScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        startAnimation()

        Handler(Looper.getMainLooper()).postDelayed(
            {
                validateLogin()
            },
            1000
        )
    }

    private fun startAnimation() {
        var myAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        findViewById<AppCompatImageView>(R.id.splashScreenImage).startAnimation(myAnim)

        myAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down)
        // The logo slide starts 1000 ms after loading, matching the 1000 ms delay before the login
        // check in onCreate.
        myAnim.startOffset = 1000
        findViewById<AppCompatImageView>(R.id.logoImage).startAnimation(myAnim)
    }

    private fun validateLogin() {
        val  preferences: MyPreferences = MyPreferences(this)
        val loginData: String? = preferences.getString(Define.LOGIN_DATA)
        // Null and empty both count as logged out. Any other text goes to the home screen without
        // its contents being checked.
        if (loginData == null || loginData.isEmpty()) {
            goToLoginScreen()
        } else {
            goToHomeScreen()
        }
    }

    private fun goToLoginScreen() {
        val i = Intent(this, LoginActivity::class.java)
        startActivity(i)
        finish()
    }

    private fun goToHomeScreen() {
        val i = Intent(this, MainActivity::class.java)
        startActivity(i)
        finish()
    }
}
