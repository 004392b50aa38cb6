/*
 * Registers the ad widget with React Native. Each call builds fresh instances, so every React
 * context gets its own native module for SDK start-up and params, and its own view manager that
 * creates the widget view.
 */
package com.dordevel

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Hands the ad widget's module and view manager to React Native.
 */
class FluentAdFlowWidgetPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(FluentAdFlowWidgetModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        listOf(FluentAdFlowWidgetViewManager())
}
