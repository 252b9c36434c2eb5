/*
 * Asks the user to confirm signing out in a bottom sheet. Yes wipes every stored preference, login
 * included, and starts LoginActivity as a fresh task. No only dismisses the sheet.
 */
package com.jc.raghuvanshi.onBoarding.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.jc.raghuvanshi.R
import com.jc.raghuvanshi.onBoarding.LoginActivity
import com.jc.raghuvanshi.utils.MyPreferences

class LogOutBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_log_out, container, false)
        view.findViewById<MaterialButton>(R.id.btnYes).setOnClickListener {
            MyPreferences(requireContext()).clear()
            // CLEAR_TASK works only together with NEW_TASK. Together they close every activity in
            // the task, home included, so Back cannot return to a signed-in screen.
            startActivity(
                Intent(requireContext(), LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
        view.findViewById<MaterialButton>(R.id.btnNo).setOnClickListener { dismiss() }
        return view
    }
}
