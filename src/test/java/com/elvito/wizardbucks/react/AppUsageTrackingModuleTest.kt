/*
 * Tests the JS-facing usage module on Robolectric. Permission follows the usage-stats app-op, ids
 * go to the NativePreferences file, and the settings opener tries usage access, then other
 * screens, and finally only logs. Usage data is summed per package and returned as a JSON string,
 * installed packages come back as a JSON array string, and bad numeric input resolves an empty
 * JSON object string instead of rejecting.
 */
package com.elvito.wizardbucks.react

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.util.Log
import com.elvito.wizardbucks.ReactBridge
import com.elvito.wizardbucks.resolved
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class AppUsageTrackingModuleTest {
    private val bridge = ReactBridge()
    private val app = bridge.application
    private val module = bridge.module<AppUsageTrackingRNModule>("AppUsageTrackingModule")

    @Test
    fun hasPermissionFollowsTheUsageStatsAppOp() {
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // The mode is set for this app's own uid and package, the pair the permission check reads.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        assertEquals(true, resolved(module::hasPermission))
        // MODE_IGNORED is not MODE_ALLOWED, so the promise resolves false.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        assertEquals(false, resolved(module::hasPermission))
    }

    @Test
    fun idsAreKeptInNativePreferences() {
        module.setAppuserId("user-42")
        module.setHost("https://api.test")
        // The ids are kept in a plain private preferences file, so they read back unchanged.
        val preferences = app.getSharedPreferences("NativePreferences", Context.MODE_PRIVATE)
        assertEquals("user-42", preferences.getString("appuser_id", null))
        assertEquals("https://api.test", preferences.getString("host", null))
    }

    @Test
    fun openDirectDataUsageOpensUsageAccessForThisPackage() {
        module.openDirectDataUsage()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, intent.action)
        // The intent's data is a package URI naming this app.
        assertEquals(Uri.fromParts("package", app.packageName, null), intent.data)
        assertEquals(FLAGS, intent.flags)
    }

    @Test
    fun openDirectDataUsageFallsBackToTheOtherScreensThenOnlyLogs() {
        // checkActivities(true) makes startActivity fail when no activity resolves the intent, so
        // every attempt fails and the module only logs.
        shadowOf(app).checkActivities(true)
        module.openDirectDataUsage()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.msg == "Failed to open direct data usage settings!" })

        val security = ComponentName("com.android.settings", "com.android.settings.Settings\$SecuritySettingsActivity")
        // Registering the security settings activity lets that one fallback resolve, and it must
        // be started with the same flags.
        shadowOf(app.packageManager).addActivityIfNotPresent(security)
        module.openDirectDataUsage()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(security, intent.component)
        assertEquals(FLAGS, intent.flags)
    }

    @Test
    fun usageDataSumsForegroundTimePerPackage() {
        val usageStats = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // Query type "0" is INTERVAL_DAILY, so the two daily com.game buckets, 300 and 200, sum to
        // 500, com.mail keeps 50, and the weekly 9999 is never counted.
        usageStats.addUsageStats(UsageStatsManager.INTERVAL_DAILY, stats("com.game", 1_000, 2_000, 300))
        usageStats.addUsageStats(UsageStatsManager.INTERVAL_DAILY, stats("com.game", 3_000, 4_000, 200))
        usageStats.addUsageStats(UsageStatsManager.INTERVAL_DAILY, stats("com.mail", 1_000, 2_000, 50))
        usageStats.addUsageStats(UsageStatsManager.INTERVAL_WEEKLY, stats("com.game", 1_000, 4_000, 9_999))

        // Type and timestamps go in as strings and the result comes back as a JSON string, so it
        // is parsed back here.
        val result = JSONArray(resolved { module.nativeGetUsageDataForRange("0", "0", "5000", it) } as String)

        val totals = (0 until result.length()).associate {
            result.getJSONObject(it).getString("packageName") to result.getJSONObject(it).getLong("totalTimeInForeground")
        }
        assertEquals(mapOf("com.game" to 500L, "com.mail" to 50L), totals)
    }

    @Test
    fun usageDataWithBadInputResolvesAnEmptyObject() {
        // A non-numeric timestamp or query type resolves the string "{}" rather than rejecting the
        // promise.
        assertEquals("{}", resolved { module.nativeGetUsageDataForRange("0", "yesterday", "5000", it) })
        assertEquals("{}", resolved { module.nativeGetUsageDataForRange("daily", "0", "5000", it) })
    }

    @Test
    fun installedApplicationsListsThePackages() {
        listOf("com.game", "com.mail").forEach { name ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name }
            })
        }
        val names = JSONArray(resolved(module::getInstalledApplications) as String)
        val found = (0 until names.length()).map { names.getString(it) }
        // containsAll, since the list may hold other packages besides these two.
        assertTrue(found.containsAll(listOf("com.game", "com.mail")))
    }

    private fun stats(packageName: String, first: Long, last: Long, foreground: Long) =
        UsageStatsBuilder.newBuilder().setPackageName(packageName).setFirstTimeStamp(first)
            .setLastTimeStamp(last).setTotalTimeInForeground(foreground).build()

    private companion object {
        // Every settings intent the module starts is expected to carry exactly these three flags.
        const val FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
}
