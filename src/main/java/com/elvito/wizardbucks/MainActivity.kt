/*
 * Hosts the React Native component "main" and ties the splash to the activity's life: it is set up
 * before creation and released after destruction.
 */
package com.elvito.wizardbucks

import android.os.Bundle
import com.elvito.wizardbucks.react.SplashModule
import com.facebook.react.ReactActivity

class MainActivity : ReactActivity() {
    override fun getMainComponentName(): String = "main"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash goes over the content while React Native loads; JS hides it.
        SplashModule.init(this)
        // Passing null instead of savedInstanceState stops the framework from restoring saved
        // fragments when the activity is recreated.
        super.onCreate(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        SplashModule.cleanup()
    }
}
