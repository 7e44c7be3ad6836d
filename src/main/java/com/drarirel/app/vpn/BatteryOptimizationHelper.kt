/*
 * Decides whether to warn about battery optimization. detectOemBrand names the maker from the
 * build strings, and isIgnoringBatteryOptimizations asks PowerManager. needsBatteryWarning
 * requires a listed maker and no exemption, and launchBatterySettings opens the system screen that
 * grants the exemption.
 */
package com.drarirel.app.vpn

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import app.health.OemVendor
import java.util.Locale

/** Battery-optimization exemption and the OEMs whose power managers kill background VPNs. */
object BatteryOptimizationHelper {
    @JvmStatic
    fun detectOemBrand(): OemVendor {
        // Maker and brand are joined and lowercased under Locale.US, so matches ignore case and
        // the device locale; e.g. "Xiaomi POCO" becomes "xiaomi poco", which yields XIAOMI.
        val maker = "${Build.MANUFACTURER} ${Build.BRAND}".lowercase(Locale.US)
        // The substring tests run top to bottom and the first hit wins, so a string holding both
        // oppo and realme yields OPPO; a string that matches none yields GENERIC.
        return when {
            listOf("xiaomi", "redmi", "poco").any { it in maker } -> OemVendor.XIAOMI
            listOf("huawei", "honor").any { it in maker } -> OemVendor.HUAWEI
            listOf("oppo", "oneplus").any { it in maker } -> OemVendor.OPPO
            listOf("vivo", "iqoo").any { it in maker } -> OemVendor.VIVO
            "samsung" in maker -> OemVendor.SAMSUNG
            "realme" in maker -> OemVendor.REALME
            else -> OemVendor.GENERIC
        }
    }

    @JvmStatic
    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        // With no PowerManager the app counts as exempt, so needsBatteryWarning returns false.
        val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return true
        return power.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** A maker with an aggressive power manager and no exemption for this app. */
    @JvmStatic
    fun needsBatteryWarning(context: Context): Boolean =
        detectOemBrand() != OemVendor.GENERIC && !isIgnoringBatteryOptimizations(context)

    /** Asks for the exemption; falls back to the list of optimized apps. */
    @JvmStatic
    fun launchBatterySettings(context: Context) {
        val request = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(request)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
