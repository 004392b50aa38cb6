/*
 * Forwards the ad SDK's widget lifecycle callbacks to JavaScript as React Native device events.
 * Each callback logs, then emits a fixed event name through the context's RCTDeviceEventEmitter.
 * The payload is the viewId argument the SDK passes to the callback. When the context is null,
 * callbacks only log.
 */
package com.dordevel

import android.util.Log

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import com.facebook.react.uimanager.ThemedReactContext
import com.fluent.adflowsdk.adflow.publiccontracts.IAdflowListener

/**
 * One instance is built per params update by FluentAdFlowWidgetView.setParams and attached to the
 * SDK widget. The context may be null, in which case no event ever reaches JavaScript.
 */
class AdFlowListener(context: ThemedReactContext?, viewId: String) : IAdflowListener {
    private var reactContext: ThemedReactContext? = null
    private var viewId = ""

    init {
        reactContext = context
        this.viewId = viewId
    }

    override fun onViewDismiss(viewId: String) {
        Log.d("tag", "close event viewId :$viewId")
        if (reactContext != null) {
            reactContext?.getJSModule(RCTDeviceEventEmitter::class.java)
                ?.emit("onAdFlowContainerClosed", viewId)
        }
    }

    override fun onViewLoaded(viewId: String) {
        Log.d("tag", "load event viewId :$viewId")
        if (reactContext != null) {
            reactContext?.getJSModule(RCTDeviceEventEmitter::class.java)
                ?.emit("onAdFlowContainerShow", viewId)
        }
    }

    /**
     * The height is sent as a string, so JavaScript must split the payload to get both values.
     */
    override fun onContentHeightChanged(viewId: String, height: String) {
        Log.d("tag", "height changed event viewId :$viewId")
        if (reactContext != null) {
            // The template "$viewId$$height" puts a literal '$' between id and height: viewId "a1"
            // with height "250" gives "a1$250".
            reactContext?.getJSModule(RCTDeviceEventEmitter::class.java)?.emit(
                "onAdFlowContainerHeightChanged",
                "$viewId$$height"
            )
        }
    }

    /**
     * The SDK callback is named "launched" but the event sent to JavaScript is
     * "onInternalAdShown".
     */
    override fun onInternalAdLaunched(viewId: String) {
        Log.d("tag", ">> onInternalAdShown event is triggered.")
        if (reactContext != null) {
            reactContext?.getJSModule(RCTDeviceEventEmitter::class.java)
                ?.emit("onInternalAdShown", viewId)
        }
    }

    override fun onInternalAdClosed(viewId: String) {
        Log.d("tag", ">> onInternalAdClosed event is triggered.")
        if (reactContext != null) {
            reactContext?.getJSModule(RCTDeviceEventEmitter::class.java)
                ?.emit("onInternalAdClosed", viewId)
        }
    }
}
