/*
 * Answers three questions from the system for the usage module: whether usage access is granted,
 * through the usage-stats app-op, how long each package was in the foreground, through
 * UsageStatsManager, and which packages are installed, through the package manager. The class
 * keeps no state beyond the Context, so every call queries the system again.
 */
package com.elvito.wizardbucks

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads app usage through UsageStatsManager for AppUsageTrackingRNModule.
 */
class AppUsageTracking(private val context: Context) {
    /**
     * True when this app's usage-stats app-op is allowed.
     */
    fun hasPermission(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        )
        // Only MODE_ALLOWED counts as granted; MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all
        // give false.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * queryTypeId is a UsageStatsManager interval type ("0" daily to "4" best). The stats of that
     * interval between the two timestamps are summed per package into objects
     * {"packageName", "totalTimeInForeground"} (milliseconds).
     */
    fun getUsageDataForRange(queryTypeId: String, startTimestamp: Long, endTimestamp: Long): JSONArray {
        val usageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val totals = LinkedHashMap<String, Long>()
        // toInt throws NumberFormatException for a non-numeric id such as "daily", and this method
        // does not catch it.
        for (stats in usageStatsManager.queryUsageStats(queryTypeId.toInt(), startTimestamp, endTimestamp)) {
            // One package can come back in several buckets, so their times are added. Example:
            // buckets of 300 and 200 ms give 500. LinkedHashMap keeps the packages in first-seen
            // order.
            totals[stats.packageName] = (totals[stats.packageName] ?: 0L) + stats.totalTimeInForeground
        }
        val result = JSONArray()
        for ((packageName, totalTimeInForeground) in totals) {
            result.put(
                JSONObject()
                    .put("packageName", packageName)
                    .put("totalTimeInForeground", totalTimeInForeground)
            )
        }
        return result
    }

    fun getInstalledApplications(): List<String> {
        // Flags 0 asks for no extra metadata; only the package names are kept.
        return context.packageManager.getInstalledApplications(0).map { it.packageName }
    }
}
