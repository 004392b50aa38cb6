/*
 * Builds a React context for JVM tests from the application's own React Native host, so module and
 * view-manager lookups match the shipped app, while every call that would leave Kotlin is answered
 * by Mockito. Order in init matters: the registry is built before the catalyst mock can be asked
 * for modules, the context gets that mock before view managers are created, and the hierarchy
 * manager wraps those managers. resolved then lets a test read the value a promise-based method
 * produced.
 */
package com.elvito.wizardbucks

import android.content.Context
import android.os.Looper
import com.facebook.react.NativeModuleRegistryBuilder
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.NativeModuleRegistry
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIBlock
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.ViewManagerRegistry
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.RETURNS_DEFAULTS
import org.mockito.Mockito.RETURNS_MOCKS
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Plays React Native's bridge, whose JS engine cannot load on the JVM: one React context over
 * [base], the modules and view managers of MainApplication's own packages taken as the bridge
 * takes them, and the JS side as mocks: the device event emitter, and a UI manager whose UI blocks
 * run at once on a real NativeViewHierarchyManager over those view managers.
 */
class ReactBridge(base: Context = RuntimeEnvironment.getApplication()) {
    /**
     * The cast holds because the test application, TestApplication, extends MainApplication.
     */
    val application = RuntimeEnvironment.getApplication() as MainApplication
    val context = BridgeReactContext(base)
    /**
     * "main" matches the component name MainActivity registers.
     */
    val themedContext = ThemedReactContext(context, context, "main", -1)
    /**
     * One emitter per bridge, so a test's event verifies see only the events of its own bridge.
     */
    val emitter: RCTDeviceEventEmitter = mock(RCTDeviceEventEmitter::class.java)
    val viewManagers: List<ViewManager<*, *>>
    val views: NativeViewHierarchyManager
    private val registry: NativeModuleRegistry

    init {
        // Reading reactInstanceManager makes the host build it from getPackages, so the packages
        // match MainApplication's list.
        val instanceManager = application.reactNativeHost.reactInstanceManager
        val registryBuilder = NativeModuleRegistryBuilder(context, instanceManager)
        instanceManager.packages.forEach { registryBuilder.processPackage(it) }
        registry = registryBuilder.build()

        // Any UIBlock runs at once against views, and every other UIManager call returns null;
        // views is read only when a block runs, after init has assigned it.
        val uiManager = mock(UIManagerModule::class.java) { call ->
            if (call.method.name == "addUIBlock") (call.arguments[0] as UIBlock).execute(views)
            null
        }
        // RETURNS_MOCKS hands back a mock instead of null to code that asks the configuration for
        // a queue.
        val queueConfiguration = mock(ReactQueueConfiguration::class.java, RETURNS_MOCKS)
        // Answers by method name: the device event emitter is the only JS module, so others come
        // back null; UIManagerModule gets the mock above; other modules are found by name or by
        // class in the registry; everything else gets Mockito's defaults.
        val catalystInstance = mock(CatalystInstance::class.java) { call ->
            when (call.method.name) {
                "getReactQueueConfiguration" -> queueConfiguration
                "getJSModule" -> if (call.arguments[0] == RCTDeviceEventEmitter::class.java) emitter else null
                "getNativeModule" -> when (val key = call.arguments[0]) {
                    UIManagerModule::class.java -> uiManager
                    is String -> registry.getModule(key)
                    else -> @Suppress("UNCHECKED_CAST") registry.getModule(key as Class<NativeModule>)
                }
                else -> RETURNS_DEFAULTS.answer(call)
            }
        }
        // This must come before the view managers are created and before any module lookup or
        // event emit through the context, so those calls reach the catalyst mock.
        context.initializeWithInstance(catalystInstance)
        // The view managers come from the same packages, so view names such as
        // "FluentAdFlowWidgetView" resolve as they do in the app.
        viewManagers = instanceManager.getOrCreateViewManagers(context)
        views = NativeViewHierarchyManager(ViewManagerRegistry(viewManagers))
    }

    /**
     * Looks a module up by its JS name; the cast is unchecked, so a wrong T fails only where the
     * caller first uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : NativeModule> module(name: String): T = registry.getModule(name) as T
}

/**
 * Calls a @ReactMethod with a Promise of the test's own and gives what it resolved.
 */
fun resolved(call: (Promise) -> Unit): Any? {
    val promise = mock(Promise::class.java)
    call(promise)
    // Idling lets a method that resolves from a posted task finish before the check.
    shadowOf(Looper.getMainLooper()).idle()
    val value = ArgumentCaptor.forClass(Any::class.java)
    // Fails unless resolve was called exactly once, for example when the method rejected instead.
    verify(promise).resolve(value.capture())
    return value.value
}
