/*
 * Shows the signed-in user's home screen. onStart reads the login record stored as JSON in
 * preferences, then fills in the name, initial and app version and wires the scan and logout
 * buttons. Scanning goes through a camera permission check: if the permission is already held, the
 * QR code screen starts at once. Otherwise the system request is made, and
 * onRequestPermissionsResult opens the screen only after a grant. Logout opens a bottom sheet
 * fragment with the dialog style.
 */
package com.jc.raghuvanshi

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.jc.raghuvanshi.model.onBoarding.LoginData
import com.jc.raghuvanshi.onBoarding.fragment.LogOutBottomSheetFragment
import com.jc.raghuvanshi.qrCode.QRCodeActivity
import com.jc.raghuvanshi.utils.Define
import com.jc.raghuvanshi.utils.MyPreferences
import com.jc.raghuvanshi.utils.Utils

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }


    /**
     * Runs each time the screen becomes visible, not only on creation, so the header is refilled
     * from whatever login record is stored at that moment.
     */
    override fun onStart() {
        super.onStart()
        val loginData =
            Gson().fromJson(MyPreferences(this).getString(Define.LOGIN_DATA), LoginData::class.java)

        findViewById<TextView>(R.id.txtName).text = loginData.userDetail?.firstName.toString()
        // The avatar letter is the first character of the first name, so a first name starting
        // with K shows K.
        findViewById<TextView>(R.id.txtNameFirst).text =
            loginData.userDetail?.firstName!![0].toString()

        findViewById<TextView>(R.id.txtVersion).text = "v " + Utils.getAppVersionName(this)

        findViewById<MaterialButton>(R.id.btnScan).setOnClickListener { checkPermission() }

        findViewById<ImageView>(R.id.btnLogout).setOnClickListener {
            var logOutFragment = LogOutBottomSheetFragment()
            logOutFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
            logOutFragment.show(supportFragmentManager, logOutFragment.tag)
        }

    }

    fun checkPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 100 must match the value checked in onRequestPermissionsResult, or a
            // grant made here would never open the scanner.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.CAMERA
                ), 100
            )
        } else {
            openQRCodeScreen()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The scanner opens only when the camera is granted.
        if (requestCode == 100 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            openQRCodeScreen()
        }
    }

    fun openQRCodeScreen() {
        startActivity(Intent(this, QRCodeActivity::class.java))
    }
}
