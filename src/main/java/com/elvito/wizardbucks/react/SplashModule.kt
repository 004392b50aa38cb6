/*
 * Manages one splash fragment shared through static state. init adds the fragment over the
 * activity content, and hide or cleanup dismiss it on the UI thread. hide always emits
 * onHideObservable afterwards, so subscribers hear about it even when no splash exists or
 * dismissal throws. cleanup drops the reference, while hide keeps it.
 */
package com.elvito.wizardbucks.react

import android.app.Dialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.elvito.wizardbucks.MainActivity
import com.elvito.wizardbucks.observables.Observable

class SplashModule(context: ReactApplicationContext?) : ReactContextBaseJavaModule(context) {
    override fun getName(): String {
        return "SplashModule"
    }

    @ReactMethod
    fun hide() {
        // Fragment dismissal must run on the UI thread, and the emit runs there as well.
        UiThreadUtil.runOnUiThread {
            try {
                // If the splash was not shown, still publish to observers of the splash screen.
                if (splashDialog != null) {
                    // Dismisses when the fragment is attached, or when it is detached but its
                    // dialog window is still showing. allowingStateLoss avoids a throw after the
                    // activity state is saved.
                    if (!splashDialog!!.isAdded) {
                        if (splashDialog!!.dialog != null && splashDialog!!.dialog!!.isShowing) {
                            splashDialog!!.dismissAllowingStateLoss()
                        }
                    } else {
                        splashDialog!!.dismissAllowingStateLoss()
                    }
                }
            } catch (e: Exception) {
                // Probably the splash screen views were already removed.
                // Still publish and continue.
            }
            // Observers run on the UI thread and stay subscribed until they unsubscribe
            // themselves.
            onHideObservable.emit()
        }
    }

    private enum class Status {
        HIDDEN,
        HIDING,
        INITIALIZING,
        VISIBLE
    }

    companion object {
        private var splashDialog: SplashDialog? = null
        private var status: Status = Status.HIDDEN

        /**
         * Static for the whole process and shared by every SplashModule instance.
         */
        val onHideObservable = Observable()

        fun init(activity: MainActivity) {
            // Assigned at once, before the transaction is posted, so a hide call queued before the
            // transaction still finds the dialog.
            splashDialog = SplashDialog(activity)
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            UiThreadUtil.runOnUiThread {
                val fragmentTransaction: FragmentTransaction =
                    fragmentManager.beginTransaction()
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                // Added as an embedded fragment inside android.R.id.content and put on the back
                // stack.
                fragmentTransaction.add(android.R.id.content, splashDialog!!)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }

        fun cleanup() {
            splashDialog?.let { dialog ->
                UiThreadUtil.runOnUiThread {
                    try {
                        if (!dialog.isAdded) {
                            if (dialog.dialog != null && dialog.dialog!!.isShowing) {
                                dialog.dismissAllowingStateLoss()
                            }
                        } else {
                            dialog.dismissAllowingStateLoss()
                        }
                    } catch (e: Exception) {
                        // Probably the splash screen views were already removed.
                    }
                    // Cleared only after the dismissal attempt, even if that attempt threw.
                    splashDialog = null
                }
            }
        }
    }
}
