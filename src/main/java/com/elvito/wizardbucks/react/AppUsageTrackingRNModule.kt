/*
 * Exposes app-usage tracking to JavaScript as "AppUsageTrackingModule". Queries go to a private
 * AppUsageTracking instance, and the results are handed back through promises as JSON text. The
 * user id and host are stored in the "NativePreferences" shared preferences, using the context
 * held by DatePickerPackage. Settings screens are opened through startActivityThroughSafeDk, which
 * tries a chain of intents until one of them starts.
 */
package com.elvito.wizardbucks.react

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.henninghall.date_picker.DatePickerPackage
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import com.elvito.wizardbucks.AppUsageTracking
import org.json.JSONArray

class AppUsageTrackingRNModule(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    /**
     * Built once per module instance from the React context; every query below goes through it.
     */
    private val trackingModuleImpl: AppUsageTracking =
        AppUsageTracking(context)

    override fun getName(): String {
        return "AppUsageTrackingModule"
    }

    /**
     * Returns if the app has permission to access user app usage data.
     *
     * @param promise
     */
    @ReactMethod
    fun hasPermission(promise: Promise) {
        promise.resolve(trackingModuleImpl.hasPermission())
    }

    @ReactMethod
    fun setAppuserId(appuserId: String) {
        // setAppuserId and setHost write to the same private "NativePreferences" file under the
        // keys "appuser_id" and "host". apply() updates memory at once and writes to disk later.
        val settings = DatePickerPackage.context.getSharedPreferences(
            "NativePreferences",
            Context.MODE_PRIVATE
        )
        settings.edit().putString("appuser_id", appuserId).apply()
    }

    @ReactMethod
    fun setHost(host: String) {
        val settings = DatePickerPackage.context.getSharedPreferences(
            "NativePreferences",
            Context.MODE_PRIVATE
        )
        settings.edit().putString("host", host).apply()
    }

    /**
     * Opens the modern Android direct data usage page
     */
    @ReactMethod
    fun openDirectDataUsage() {
        try {
            // Opens the usage-access settings list; from Android Q on, the package URI targets
            // this app's own entry.
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val packageUri = Uri.fromParts("package", DatePickerPackage.context.packageName, null)
                intent.data = packageUri
            }
            // NEW_TASK is needed because the activity is started from an application context
            // rather than an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP

            startActivityThroughSafeDk(DatePickerPackage.context, intent)
        } catch (e: Throwable) {
            // Fallback when the usage-access intent throws, for example when no activity resolves
            // it: try the settings SubSettings component directly.
            try {
                val searchPageIntent = Intent()
                val componentName = ComponentName(
                    "com.android.settings",
                    "com.android.settings.SubSettings"
                )
                searchPageIntent.component = componentName
                searchPageIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivityThroughSafeDk(DatePickerPackage.context, searchPageIntent)
            } catch (e: Throwable) {
                // Last fallback is the security settings activity; if that also fails, the error
                // is only logged and JavaScript is not told.
                try {
                    val newIntent = Intent()
                    newIntent.component = ComponentName(
                        "com.android.settings",
                        "com.android.settings.Settings\$SecuritySettingsActivity"
                    )
                    newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivityThroughSafeDk(DatePickerPackage.context, newIntent)
                } catch (e: Throwable) {
                    Log.e(javaClass.name, "Failed to open direct data usage settings!", e)
                }
            }
        }
    }

    /**
     * Aggregates all time found, and returns it.
     * returns String
     *
     * @param queryTypeId
     * @param startTimestampStr
     * @param endTimestampStr
     * @param promise
     */
    @ReactMethod
    fun nativeGetUsageDataForRange(
        queryTypeId: String,
        startTimestampStr: String,
        endTimestampStr: String,
        promise: Promise
    ) {
        try {
            // A timestamp that is not a valid Long, such as "12.5", throws NumberFormatException
            // here and ends in the "{}" result below.
            val startTimestamp = startTimestampStr.toLong()
            val endTimestamp = endTimestampStr.toLong()
            val resultArr = trackingModuleImpl.getUsageDataForRange(
                queryTypeId,
                startTimestamp,
                endTimestamp
            )
            // Success resolves with the serialized array that AppUsageTracking returned for the
            // query type and time range.
            promise.resolve(resultArr.toString(0))
        } catch (e: Exception) {
            // Any Exception still resolves rather than rejects, so JavaScript receives the text
            // "{}" in place of an array.
            promise.resolve("{}")
        }
    }

    @ReactMethod
    fun getInstalledApplications(promise: Promise) {
        // Wraps what AppUsageTracking returns in a JSONArray so that it can cross the bridge as
        // one string.
        val installedAppsJSONArr = JSONArray(trackingModuleImpl.getInstalledApplications())
        promise.resolve(installedAppsJSONArr.toString(0))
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
