/*
 * Drives the ad widget's module, view manager and view through the test bridge under Robolectric,
 * checking what JS would see. It covers the callbacks from SDK start, the device events the SDK
 * listener emits, the props the view passes to the SDK widget, and how the view lays itself out
 * again when the default display rotates. Views are created and sent commands through a real
 * NativeViewHierarchyManager. Event checks go through the bridge's mocked emitter, so each verify
 * names the exact event and payload.
 */
package com.dordevel

import android.app.Activity
import android.os.Looper
import android.view.Display
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.widget.FrameLayout
import com.elvito.wizardbucks.ReactBridge
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.fluent.adflowsdk.adflow.FluentAdflowStaticWrapper
import com.fluent.adflowsdk.adflow.networking.TelemetrySDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.never
import org.mockito.Mockito.verify
import org.mockito.Mockito.verifyNoInteractions
import org.mockito.Mockito.verifyNoMoreInteractions
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager

@RunWith(RobolectricTestRunner::class)
class AdWidgetTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own bridge and emitter, and
     * verify counts never carry over between tests.
     */
    private val bridge = ReactBridge()
    /**
     * The module is looked up by the name JS uses, which differs from its class name.
     */
    private val module = bridge.module<FluentAdFlowWidgetModule>("FluentAdFlowSdkManager")

    /**
     * The view is made by the view manager registered under "FluentAdFlowWidgetView"; null props
     * build no ReactStylesDiffMap, so no initial props are applied.
     */
    private fun createWidget(tag: Int, props: JavaOnlyMap? = null): FluentAdFlowWidgetView {
        bridge.views.createView(bridge.themedContext, tag, "FluentAdFlowWidgetView", props?.let { ReactStylesDiffMap(it) })
        return bridge.views.resolveView(tag) as FluentAdFlowWidgetView
    }

    /**
     * Reads the SDK widget held in the view's adflowWidget field by reflection, so tests can check
     * what the props set on it.
     */
    private fun widgetOf(view: FluentAdFlowWidgetView) =
        FluentAdFlowWidgetView::class.java.getDeclaredField("adflowWidget")
            .apply { isAccessible = true }.get(view) as com.fluent.adflowsdk.adflow.FluentAdflowWidget

    @Test
    fun sdkStartCallsBackSuccessOrFailure() {
        val ok = mock(Callback::class.java)
        val fail = mock(Callback::class.java)
        // A valid key with a referrer invokes the success callback with no arguments.
        module.initSdk("key-1", "store", ok, fail)
        verify(ok).invoke()
        // An empty key takes the failure path even with a null referrer, passing the SDK's
        // invalid-key code and message.
        module.initSdk("", null, ok, fail)
        verify(fail).invoke(FluentAdflowStaticWrapper.ERROR_INVALID_API_KEY, "Invalid api key")
    }

    @Test
    fun sdkStartWithConfigsBuildsOneConfigPerMap() {
        val ok = mock(Callback::class.java)
        val fail = mock(Callback::class.java)
        // The null entry is skipped and missing referrer or location keys become null, so three
        // entries build two configs.
        val configs = JavaOnlyArray.of(
            JavaOnlyMap.of("apiKey", "key-1", "referrer", "store", "location", "home"),
            null,
            JavaOnlyMap.of("apiKey", "key-2")
        )
        module.initSdkWithConfigs(configs, ok, fail)
        verify(ok).invoke()
        val built = FluentAdflowStaticWrapper.getConfigs()
        assertEquals(listOf("key-1", "key-2"), built.map { it.apiKey })
        assertEquals(listOf("store", null), built.map { it.referrer })
        assertEquals(listOf("home", null), built.map { it.location })

        // A map without apiKey fails the whole call with the invalid-key error.
        module.initSdkWithConfigs(JavaOnlyArray.of(JavaOnlyMap.of("referrer", "store")), ok, fail)
        verify(fail).invoke(FluentAdflowStaticWrapper.ERROR_INVALID_API_KEY, "Invalid api key")
        // Starting the SDK emits no device events at all.
        verifyNoInteractions(bridge.emitter)
    }

    @Test
    fun viewHostsTheSdkViewAndTakesItsProps() {
        val view = createWidget(
            11, JavaOnlyMap.of(
                "params", JavaOnlyMap.of("viewId", "banner", "empty", null, "count", 3.0, "on", true),
                "wrapperName", "react-native", "wrapperVersion", "2.1",
                "isScrollingEnabled", false, "location", "home"
            )
        )
        val widget = widgetOf(view)
        // The widget view is a container whose first child is a WebView that fills it.
        val child = view.getChildAt(0)
        assertTrue(child is WebView)
        assertEquals(MATCH_PARENT, child.layoutParams.width)
        assertEquals(MATCH_PARENT, child.layoutParams.height)
        // Of viewId, empty, count and on, only the string entry reaches the widget; the null, 3.0
        // and true are dropped.
        assertEquals(mapOf("viewId" to "banner"), widget.params)
        // The wrapper name and version go to TelemetrySDK's shared fields, not onto the widget.
        assertEquals("react-native", TelemetrySDK.sdkWrapperName)
        assertEquals("2.1", TelemetrySDK.sdkWrapperVersion)
        assertFalse(widget.isScrollingEnabled)
        assertEquals("home", widget.locationString)
        // Params that carry a viewId announce the container to JS, with the viewId as payload.
        verify(bridge.emitter).emit("onAdFlowContainerShow", "banner")
    }

    @Test
    fun paramsReachTheViewByModuleAndByCommand() {
        val view = createWidget(12)
        // setParams finds the view by its React tag, 12 here.
        module.setParams(12, JavaOnlyMap.of("viewId", "by-module"))
        verify(bridge.emitter).emit("onAdFlowContainerShow", "by-module")

        // Command id 1, whose only argument is the params map, has the same effect as the module
        // call.
        bridge.views.dispatchCommand(12, 1, JavaOnlyArray.of(JavaOnlyMap.of("viewId", "by-command")))
        verify(bridge.emitter).emit("onAdFlowContainerShow", "by-command")
        assertEquals(mapOf("viewId" to "by-command"), widgetOf(view).params)

        // Tag 13 holds a plain RCTView, so setParams on it must emit nothing and must not throw.
        bridge.views.createView(bridge.themedContext, 13, "RCTView", null)
        module.setParams(13, JavaOnlyMap.of("viewId", "not-a-widget"))
        verify(bridge.emitter, never()).emit("onAdFlowContainerShow", "not-a-widget")
    }

    @Test
    fun sdkCallbacksReachJsAsDeviceEvents() {
        // Each event below carries the viewId passed to the callback, not the one given to the
        // constructor.
        val listener = AdFlowListener(bridge.themedContext, "ignored")
        listener.onViewDismiss("v1")
        listener.onViewLoaded("v1")
        listener.onContentHeightChanged("v1", "250")
        listener.onInternalAdLaunched("v1")
        listener.onInternalAdClosed("v1")
        verify(bridge.emitter).emit("onAdFlowContainerClosed", "v1")
        verify(bridge.emitter).emit("onAdFlowContainerShow", "v1")
        // A height change joins viewId and height with a dollar sign: "v1" and "250" become
        // "v1$250".
        verify(bridge.emitter).emit("onAdFlowContainerHeightChanged", "v1\$250")
        verify(bridge.emitter).emit("onInternalAdShown", "v1")
        verify(bridge.emitter).emit("onInternalAdClosed", "v1")

        // A listener with no context emits nothing, and nothing beyond the five events above was
        // emitted.
        AdFlowListener(null, "v2").onViewLoaded("v2")
        verifyNoMoreInteractions(bridge.emitter)
    }

    @Test
    fun rotationOfTheDefaultDisplayLaysTheWidgetOutAgain() {
        val view = createWidget(14)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Attaching the view to an activity's content lets it hear display changes; the end of the
        // test shows that once detached it no longer reacts.
        activity.setContentView(view)
        // A second display is added to show that a change on a display other than the default one
        // is ignored.
        val other = ShadowDisplayManager.addDisplay("w200dp-h300dp")
        // Setting the view and its WebView to 10 by 10 makes a relayout visible as MATCH_PARENT
        // coming back.
        shrink(view)

        ShadowDisplayManager.changeDisplay(other, "w300dp-h200dp")
        // idle runs the queued display-change callbacks on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10, view.layoutParams.width)

        // Rotating the default display restores MATCH_PARENT on both the view and its WebView.
        ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, "land")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MATCH_PARENT, view.layoutParams.width)
        assertEquals(MATCH_PARENT, view.getChildAt(0).layoutParams.height)

        (view.parent as ViewGroup).removeView(view)
        // Once the view has been removed from its parent, a rotation of the default display leaves
        // the 10-pixel size alone.
        shrink(view)
        ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, "port")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10, view.layoutParams.width)
    }

    private fun shrink(view: FluentAdFlowWidgetView) {
        view.layoutParams = FrameLayout.LayoutParams(10, 10)
        view.getChildAt(0).layoutParams = FrameLayout.LayoutParams(10, 10)
    }
}
