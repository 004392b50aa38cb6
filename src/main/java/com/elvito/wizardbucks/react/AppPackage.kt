/*
 * Gives React Native a new instance of each of the app's six native modules every time a React
 * context is built, so no module instance is shared across contexts. JS reaches each module by the
 * name that module reports. This package adds no view managers.
 */
package com.elvito.wizardbucks.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Hands the app's native modules to React Native.
 */
class AppPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(
            AppUsageTrackingRNModule(reactContext),
            EncryptedSharedPreferencesRNModule(reactContext),
            SplashModule(reactContext),
            UserEmailRNModule(reactContext),
            VpnDetectionRNModule(reactContext),
            ZendeskRNModule(reactContext)
        )

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
