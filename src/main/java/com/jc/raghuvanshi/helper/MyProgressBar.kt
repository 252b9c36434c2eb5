/*
 * Shows a modal dialog labelled "loading.." from an inflated layout and hides it on request.
 * show() builds a new dialog on each call and stores it in alertDialog for dismiss(), which does
 * nothing before any show() or once the dialog is hidden.
 */
package com.jc.raghuvanshi.helper

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jc.raghuvanshi.R

class MyProgressBar(val activity: Activity) {
    private var alertDialog: AlertDialog? = null

    fun show() {
        val mDialog: AlertDialog.Builder =
            AlertDialog.Builder(activity, R.style.DialogTheme)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.default_placeholder_progress, null)

        mDialog.setView(dialogView)
        val state_loading = dialogView.findViewById<TextView>(R.id.state_text)
        state_loading.text = "loading.."
        // A dialog still on screen is dismissed before show() replaces it, so none is left behind.
        dismiss()
        alertDialog = mDialog.create()

        // Back press and outside taps can't close it; only dismiss() does.
        alertDialog!!.setCancelable(false)
        alertDialog!!.show()
    }

    fun dismiss() {
        if (alertDialog != null) {
            if (alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }
        }
    }
}
