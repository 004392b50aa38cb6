/*
 * A full-screen splash fragment that inflates R.layout.splash_screen. When it is shown as a
 * dialog, its window has no title bar.
 */
package com.elvito.wizardbucks.react

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.elvito.wizardbucks.MainActivity
import com.elvito.wizardbucks.R

class SplashDialog(activity: MainActivity? = null) : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.splash_screen, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Must be requested before content is attached, which is why it is set while the dialog is
        // created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
