/*
 * Exposes the ad SDK to JavaScript as a native module registered under NAME. Two initialization
 * entry points adapt React Native Callbacks to the SDK's success and failure lambdas: one takes a
 * single key, the other an array of config maps. setParams forwards a params map to a mounted
 * widget view found by its React tag. The lookup is queued with addUIBlock, so it runs later on
 * the UI thread instead of on the calling bridge thread.
 */
package com.dordevel

import android.util.Log
import android.view.View

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.UIManagerModule
import com.fluent.adflowsdk.adflow.FluentAdflowStaticWrapper
import com.fluent.adflowsdk.adflow.ads.AdFlowConfig

class FluentAdFlowWidgetModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun initSdk(
        apiKey: String,
        referrer: String?,
        onInitializedSucceed: Callback,
        onInitializedFailure: Callback
    ) {
        // The success callback gets no arguments and the failure callback gets (code, message). A
        // React Native Callback may be invoked at most once.
        FluentAdflowStaticWrapper.init(
            apiKey, referrer,
            { onInitializedSucceed.invoke() },
            { code, message -> onInitializedFailure.invoke(code, message) })
    }

    /**
     * Each array entry becomes one AdFlowConfig, in array order, and all of them go to the SDK in
     * a single init call.
     */
    @ReactMethod
    fun initSdkWithConfigs(
        adFlowConfigs: ReadableArray,
        onInitializedSucceed: Callback,
        onInitializedFailure: Callback
    ) {
        val configs: MutableList<AdFlowConfig> = ArrayList()
        // Null entries in the array are skipped rather than failing the call. An empty or all-null
        // array still calls init with an empty list.
        for (i in 0 until adFlowConfigs.size()) {
            val configMap = adFlowConfigs.getMap(i)
            if (configMap != null) {
                // A null apiKey is passed on as an empty string. Referrer and location are null
                // when their keys are absent, so the builder receives null rather than a default.
                val config = AdFlowConfig.builder()
                    .apiKey(configMap.getString("apiKey") ?: "")
                    .referrer(if (configMap.hasKey("referrer")) configMap.getString("referrer") else null)
                    .location(if (configMap.hasKey("location")) configMap.getString("location") else null)
                    .build()
                configs.add(config)
            }
        }

        FluentAdflowStaticWrapper.init(
            configs,
            { onInitializedSucceed.invoke() },
            { code, message -> onInitializedFailure.invoke(code, message) })
    }

    @ReactMethod
    fun setParams(viewId: Int, params: ReadableMap) {
        // Add logs to debug the parameters
        Log.d("FluentAdFlowModule", "setParams called with viewId: $viewId and params: $params")

        // Without the UI manager there is no way to resolve the view. The call logs and returns,
        // so the params are dropped.
        val uiManager =
            reactApplicationContext.getNativeModule(UIManagerModule::class.java)
        if (uiManager == null) {
            Log.e("FluentAdFlowModule", "UIManagerModule is null. Unable to proceed.")
            return
        }

        // viewId is the React tag of the native view, resolved inside the UI block where the view
        // hierarchy manager is available.
        uiManager.addUIBlock { nativeViewHierarchyManager ->
            val view: View? = nativeViewHierarchyManager.resolveView(viewId)
            // The safe cast gives null both when no view has that tag and when the view is of
            // another type; both cases only log.
            val fluentAdflowWidget = view as? FluentAdFlowWidgetView

            if (fluentAdflowWidget != null) {
                fluentAdflowWidget.setParams(params)
            } else {
                Log.e("FluentAdFlowModule", "No view found for viewId: $viewId")
            }
        }
    }

    companion object {
        /**
         * getName returns this value, and JavaScript finds the module under this name.
         */
        const val NAME = "FluentAdFlowSdkManager"
    }
}
