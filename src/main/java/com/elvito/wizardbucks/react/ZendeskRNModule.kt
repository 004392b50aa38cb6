/*
 * Opens Zendesk support screens from JavaScript: the request list, or the screen for a new
 * request. Each entry point first makes sure Zendesk holds a JwtIdentity for the given user id,
 * then starts the activity through startActivityThroughSafeDk with FLAG_ACTIVITY_NEW_TASK.
 */
package com.elvito.wizardbucks.react

import android.content.Intent
import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import zendesk.core.Identity
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

// Extend ReactContextBaseJavaModule to create a native module.
class ZendeskRNModule(val context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    override fun getName(): String {
        return "ZendeskRNModule"
    }

    @ReactMethod
    fun showTickets(userId: String) {
        // The identity must be in place before the Zendesk activity loads that user's requests.
        ensureIdentitySet(userId)
        val builder = RequestListActivity.builder()
        val intent = builder.intent(context)
        // Required because the context is an application context, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivityThroughSafeDk(context, intent)
    }

    @ReactMethod
    fun createTicket(userId: String) {
        ensureIdentitySet(userId)
        val builder = RequestActivity.builder()
        val intent = builder.intent(context)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivityThroughSafeDk(context, intent)
    }

    /**
     * Replaces the identity only when the current one is not a JwtIdentity with the same user
     * identifier. Example: a JwtIdentity for "42" and a userId of "42" returns early; a userId of
     * "43" sets a new identity.
     */
    fun ensureIdentitySet(userId: String) {
        Log.d(this.name, "Ensuring identity is set to: $userId")
        val zendeskIdentity = Zendesk.INSTANCE.identity
        if (zendeskIdentity is JwtIdentity) {
            if (zendeskIdentity.jwtUserIdentifier == userId) {
                // identity already set
                return
            }
        }
        Log.d(this.name, "NOT SET! Setting identity to JWT Now... $userId")
        val identity: Identity = JwtIdentity(userId)
        Zendesk.INSTANCE.setIdentity(identity)
    }

    companion object {
        @JvmStatic
        fun startActivityThroughSafeDk(context: ReactApplicationContext, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/facebook/react/bridge/ReactApplicationContext;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) return
            BrandSafetyUtils.detectAdClick(intent, "com.facebook.react");
            context.startActivity(intent);
        }
    }
}
