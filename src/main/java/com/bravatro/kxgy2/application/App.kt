/*
 * At process start, fills the shared request headers with the OS, the device's ANDROID_ID and the
 * app version, then calls MarketStore.loadAll.
 */
package com.bravatro.kxgy2.application

import android.app.Application
import android.provider.Settings
import app.market.MarketStore
import com.dreamlin.data_core.interceptor.Common

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Common.headers["os"] = "android"
        // A null ANDROID_ID or versionName leaves that header absent instead of storing a null.
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)?.let { Common.headers["androidId"] = it }
        packageManager.getPackageInfo(packageName, 0).versionName?.let { Common.headers["appVersion"] = it }
        MarketStore.loadAll(this)
    }

    companion object {
        /** Set by the real-name check from the player's ID number. */
        var isAdult = false
    }
}
