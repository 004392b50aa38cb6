/*
 * Checks three small native modules through the test bridge, with account, network and activity
 * state supplied by Robolectric shadows on the shared application. The email module returns the
 * first account's name synchronously. The VPN module resolves whether the active network carries
 * the VPN transport, and rejects when there is no connectivity service. The Zendesk module sets a
 * JWT identity for the user before opening the ticket list or a new ticket.
 */
package com.elvito.wizardbucks.react

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.elvito.wizardbucks.ReactBridge
import com.elvito.wizardbucks.resolved
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

@RunWith(RobolectricTestRunner::class)
class AccountVpnAndSupportModulesTest {
    private val bridge = ReactBridge()
    private val app = bridge.application

    @Test
    fun emailIsTheFirstAccountsNameGivenSynchronously() {
        val module = bridge.module<UserEmailRNModule>("UserEmailModule")
        // With no accounts the module returns null instead of throwing.
        assertNull(module.getEmail())

        val accounts = shadowOf(AccountManager.get(app))
        accounts.addAccount(Account("first@mail.test", "com.google"))
        accounts.addAccount(Account("second@mail.test", "com.google"))
        // The first account added is the name returned, even when more than one account exists.
        assertEquals("first@mail.test", module.getEmail())

        // JS can call getEmail without a promise only because its ReactMethod is marked
        // blocking-synchronous.
        val exposed = UserEmailRNModule::class.java.getMethod("getEmail").getAnnotation(ReactMethod::class.java)
        assertTrue(exposed!!.isBlockingSynchronousMethod)
    }

    @Test
    fun vpnCheckFollowsTheActiveNetwork() {
        val module = bridge.module<VpnDetectionRNModule>("VpnDetectionModule")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The shadow's active network starts with no VPN transport, so the promise resolves false.
        assertEquals(false, resolved(module::isAppRoutedThroughVPN))

        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        // The VPN capabilities are attached to the current active network, which is the network
        // the module checks.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, vpn)
        assertEquals(true, resolved(module::isAppRoutedThroughVPN))

        // With no default network active and no network info, the module still resolves false
        // rather than rejecting.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(false, resolved(module::isAppRoutedThroughVPN))
    }

    @Test
    fun vpnCheckErrorRejects() {
        // getApplicationContext returns this wrapper, so lookups through the application context
        // also see the override, which gives null for the connectivity service.
        val noConnectivity = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getApplicationContext() = this

            override fun getSystemService(name: String): Any? =
                if (name == Context.CONNECTIVITY_SERVICE) null else super.getSystemService(name)
        }
        val module = ReactBridge(noConnectivity).module<VpnDetectionRNModule>("VpnDetectionModule")
        var rejected: Array<Any?> = emptyArray()
        // The Promise mock records reject's arguments: the error code comes first and the
        // exception last.
        module.isAppRoutedThroughVPN(mock(Promise::class.java) { call ->
            if (call.method.name == "reject") rejected = call.arguments
            null
        })
        assertEquals("VPN_CHECK_ERROR", rejected[0])
        assertTrue(rejected.last() is Exception)
    }

    @Test
    fun supportScreensOpenForTheUsersIdentity() {
        val module = bridge.module<ZendeskRNModule>("ZendeskRNModule")
        // A different identity is set first, so the test can see showTickets replace it.
        Zendesk.INSTANCE.identity = JwtIdentity("someone-else")

        module.showTickets("user-1")
        val identity = Zendesk.INSTANCE.identity as JwtIdentity
        assertEquals("user-1", identity.jwtUserIdentifier)
        val tickets = shadowOf(app).nextStartedActivity
        assertEquals(RequestListActivity::class.java.name, tickets.component!!.className)
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tickets.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        module.createTicket("user-1")
        // For the same user the existing identity object is kept, not rebuilt.
        assertSame(identity, Zendesk.INSTANCE.identity)
        assertEquals(RequestActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A different user gets a new JwtIdentity.
        module.createTicket("user-2")
        assertNotSame(identity, Zendesk.INSTANCE.identity)
        assertEquals("user-2", (Zendesk.INSTANCE.identity as JwtIdentity).jwtUserIdentifier)
    }
}
