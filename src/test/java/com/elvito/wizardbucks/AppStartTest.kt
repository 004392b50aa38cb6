/*
 * Starts MainActivity under Robolectric and follows the splash from creation to hiding. The splash
 * is a SplashDialog fragment whose view sits directly in the activity's content frame, painted in
 * the splash background colour. Calling the JS-facing hide removes both the view and the fragment
 * and notifies every subscriber of SplashModule's onHideObservable. The second test shows that
 * subscribers are told even when no splash exists.
 */
package com.elvito.wizardbucks

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import com.elvito.wizardbucks.react.SplashDialog
import com.elvito.wizardbucks.react.SplashModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startShowsTheSplashUntilJsHidesIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // idle lets the posted fragment work finish, so the splash fragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val splash = activity.supportFragmentManager.fragments.filterIsInstance<SplashDialog>().single()
        val splashView = splash.requireView()
        assertSame(activity.findViewById(android.R.id.content), splashView.parent)
        assertEquals(activity.getColor(R.color.splash_background), (splashView.background as ColorDrawable).color)
        // How Android brings the splash back after the activity is recreated.
        assertTrue(activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, SplashDialog::class.java.name) is SplashDialog)

        val told = mutableListOf<String>()
        val observer = SplashModule.onHideObservable.subscribe { told += "hidden" }
        // A new bridge is enough: hide reaches the splash MainActivity created through
        // SplashModule's shared state, not through the bridge that made the activity's context.
        ReactBridge().module<SplashModule>("SplashModule").hide()
        shadowOf(Looper.getMainLooper()).idle()
        // onHideObservable outlives the test, so the observer is removed to keep later hides from
        // reaching it.
        observer.unsubscribe()

        assertEquals(listOf("hidden"), told)
        assertNull(splashView.parent)
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments.filterIsInstance<SplashDialog>())
        controller.destroy()
    }

    @Test
    fun hideWithNoSplashStillTellsSubscribers() {
        // Cleaning up and idling first means hide runs with no splash present.
        SplashModule.cleanup()
        shadowOf(Looper.getMainLooper()).idle()
        val told = mutableListOf<Int>()
        val first = SplashModule.onHideObservable.subscribe { told += 1 }
        val second = SplashModule.onHideObservable.subscribe { told += 2 }
        ReactBridge().module<SplashModule>("SplashModule").hide()
        shadowOf(Looper.getMainLooper()).idle()
        first.unsubscribe()
        second.unsubscribe()
        // Subscribers are told once each, in the order they subscribed.
        assertEquals(listOf(1, 2), told)
    }
}
