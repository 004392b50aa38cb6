/*
 * Registers FluentAdFlowWidgetView with React Native under the name "FluentAdFlowWidgetView" and
 * creates one instance per mounted component. React props for params, wrapper name and version,
 * scrolling and location are mapped to the view's methods. A "setParams" command with id 1 gives
 * JavaScript a second path to the same params update.
 */
package com.dordevel

import android.util.Log
import android.view.View

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

class FluentAdFlowWidgetViewManager : SimpleViewManager<View>() {
    override fun getName(): String {
        return "FluentAdFlowWidgetView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): View {
        Log.d("FluentAdFlowWidgetView", "createViewInstance")
        return FluentAdFlowWidgetView(reactContext)
    }

    override fun getCommandsMap(): MutableMap<String, Int?>? {
        // The command id here must match the id checked in receiveCommand.
        return mutableMapOf(Pair("setParams", 1))
    }

    override fun receiveCommand(root: View, commandId: Int, args: ReadableArray?) {
        // Only the first argument is read, and it must be a map. Other command ids, null args or a
        // non-map first argument do nothing. The cast assumes root is the view made by
        // createViewInstance.
        if (commandId == 1) args?.getMap(0)?.let { (root as FluentAdFlowWidgetView).setParams(it) }
    }

    @ReactProp(name = "params")
    fun setParams(view: FluentAdFlowWidgetView, params: ReadableMap) {
        Log.d("FluentAdFlowWidgetViewManager", "setParams called with: $params")
        // Pass params to the widget view
        view.setParams(params)
    }

    @ReactProp(name = "wrapperName")
    fun setWrapperName(view: FluentAdFlowWidgetView, wrapperName: String) {
        // Writes a static telemetry field, so the value applies to every widget instance, not only
        // this view.
        view.setSdkWrapperName(wrapperName)
    }

    @ReactProp(name = "wrapperVersion")
    fun setWrapperVersion(view: FluentAdFlowWidgetView, wrapperVersion: String) {
        view.setSdkWrapperVersion(wrapperVersion)
    }

    @ReactProp(name = "isScrollingEnabled")
    fun setScrollingEnabled(view: FluentAdFlowWidgetView, isScrollingEnabled: Boolean) {
        view.setScrollingEnabled(isScrollingEnabled)
    }

    @ReactProp(name = "location")
    fun setLocation(view: FluentAdFlowWidgetView, location: String) {
        view.setLocationString(location)
    }
}
