/*
 * Hosts the SDK's widget view inside a FrameLayout that fills its parent, and re-applies that
 * full-size layout whenever the default display changes. The constructor creates the SDK widget
 * and registers a display listener; onDetachedFromWindow unregisters it. Each params update goes
 * through convertReadableMapToHashMap, which keeps only string values. A new AdFlowListener is
 * then built from the map's viewId before the params reach the widget. The wrapper name and
 * version setters write static fields on TelemetrySDK, so they are shared by every instance.
 */
package com.dordevel

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.Log
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.uimanager.ThemedReactContext
import com.fluent.adflowsdk.adflow.FluentAdflowWidget
import com.fluent.adflowsdk.adflow.networking.TelemetrySDK

class FluentAdFlowWidgetView(context: ThemedReactContext) : FrameLayout(context) {
    /**
     * Assigned in init before any other use, so the lateinit is always initialized once
     * construction finishes.
     */
    private lateinit var adflowWidget: FluentAdflowWidget
    private var reactContext: ThemedReactContext

    private val displayManager: DisplayManager
    private val displayListener: DisplayManager.DisplayListener

    init {
        reactContext = context
        this.adflowWidget = FluentAdflowWidget().init(reactContext)

        val webView: View = adflowWidget.getView()

        // Set the container size to match the parent
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The SDK's view is the only child, and both it and this container use MATCH_PARENT.
        addView(webView)

        // Setup display rotation listeners
        displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // onDisplayChanged fires for any display property change, not just rotation. The check
        // below narrows it to the default display.
        displayListener = object : DisplayManager.DisplayListener {
            override fun onDisplayChanged(displayId: Int) {
                if (displayId == Display.DEFAULT_DISPLAY) {
                    handleScreenRotation()
                }
            }

            override fun onDisplayAdded(displayId: Int) {}
            override fun onDisplayRemoved(displayId: Int) {}
        }
        // With a null handler, callbacks arrive on the looper of the thread that constructed the
        // view.
        displayManager.registerDisplayListener(displayListener, null)
    }

    fun setParams(params: ReadableMap) {
        // Log to check what params are being passed
        Log.d("FluentAdFlowWidgetView", "Setting params: $params")

        val paramsMap = convertReadableMapToHashMap(params)

        // The old listener is cleared before a new one is made, so each call to setParams replaces
        // the listener and never adds a second one.
        if (this.adflowWidget.adFlowListener != null) {
            this.adflowWidget.adFlowListener = null
        }

        // A map without a string viewId gives the listener an empty id.
        val viewId = paramsMap["viewId"] ?: ""

        val adFlowListener = AdFlowListener(this.reactContext, viewId)

        this.adflowWidget.adFlowListener = adFlowListener

        // Set the params to the widget
        this.adflowWidget.setParams(paramsMap)
    }

    private fun handleScreenRotation() {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The rotation value is only logged; the layout steps below run the same way for every
        // rotation.
        val rotation = windowManager.defaultDisplay.rotation

        // Log rotation state
        when (rotation) {
            Surface.ROTATION_0 -> Log.d("FluentAdFlowWidgetView", "Rotation: Portrait (0°)")
            Surface.ROTATION_90 -> Log.d("FluentAdFlowWidgetView", "Rotation: Landscape (90°)")
            Surface.ROTATION_180 -> Log.d("FluentAdFlowWidgetView", "Rotation: Upside Down (180°)")
            Surface.ROTATION_270 -> Log.d(
                "FluentAdFlowWidgetView",
                "Rotation: Reverse Landscape (270°)"
            )
        }

        // Reapply layout to handle the change
        adflowWidget.view.layoutParams =LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adflowWidget.view.requestLayout()
        layoutParams =LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        requestLayout()
    }

    /**
     * Null and non-string values are dropped, e.g. {viewId:"a1", x:null, n:3} gives {viewId=a1}.
     */
    fun convertReadableMapToHashMap(readableMap: ReadableMap): HashMap<String, String> {
        val hashMap = HashMap<String, String>()

        // Iterate over all keys in the ReadableMap
        val keyIterator = readableMap.keySetIterator()
        while (keyIterator.hasNextKey()) {
            val key = keyIterator.nextKey()
            // getString is called only for String-typed keys, so numbers, booleans, maps, arrays
            // and nulls all become null here and are skipped.
            val value = if (readableMap.getType(key) == ReadableType.String) readableMap.getString(key) else null
            if (value != null) {
                hashMap[key] = value
            }
        }

        return hashMap
    }

    fun setScrollingEnabled(isScrollingEnabled: Boolean) {
        adflowWidget.setScrollingEnabled(isScrollingEnabled)
    }

    fun setSdkWrapperName(wrapperName: String) {
        // Static assignment: the last value set by any view instance wins for all of them.
        TelemetrySDK.sdkWrapperName = wrapperName
    }

    fun setSdkWrapperVersion(wrapperVersion: String) {
        TelemetrySDK.sdkWrapperVersion = wrapperVersion
    }

    fun setLocationString(location: String) {
        adflowWidget.setLocationString(location)
    }

    /**
     * Registration happens only in init, so a view re-attached after detaching no longer receives
     * display changes.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        displayManager.unregisterDisplayListener(displayListener)
    }
}
