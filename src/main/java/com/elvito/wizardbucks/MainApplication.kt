/*
 * Builds the React Native host the app shares. It lists the packages whose modules and views JS
 * can reach, loads the bundle "index" and turns developer support off. onCreate starts SoLoader
 * with the merged library mapping, so React Native can find its native libraries.
 */
package com.elvito.wizardbucks

import android.app.Application
import com.dordevel.FluentAdFlowWidgetPackage
import com.elvito.wizardbucks.react.AppPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.henninghall.date_picker.DatePickerPackage

/**
 * open lets a subclass replace onCreate, as the test application does.
 */
open class MainApplication : Application(), ReactApplication {
    override val reactNativeHost: ReactNativeHost =
        object : DefaultReactNativeHost(this) {
            override fun getPackages(): List<ReactPackage> = listOf(
                MainReactPackage(),
                DatePickerPackage(),
                FluentAdFlowWidgetPackage(),
                AppPackage()
            )

            override fun getJSMainModuleName(): String = "index"

            override fun getUseDeveloperSupport(): Boolean = false
        }

    override fun onCreate() {
        super.onCreate()
        SoLoader.init(this, OpenSourceMergedSoMapping)
    }
}
