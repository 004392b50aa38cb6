package com.elvito.wizardbucks

import com.facebook.react.NativeModuleRegistryBuilder
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.NativeModuleRegistry
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewManager
import org.mockito.Mockito.RETURNS_DEFAULTS
import org.mockito.Mockito.RETURNS_MOCKS
import org.mockito.Mockito.mock
import org.robolectric.RuntimeEnvironment

/**
 * Plays React Native's bridge, whose JS engine cannot load on the JVM: one React context, the
 * modules and view managers of MainApplication's own packages taken as the bridge takes them, and
 * the JS side (device event emitter, UI manager) as mocks.
 */
class ReactBridge {
    val application = RuntimeEnvironment.getApplication() as MainApplication
    val context = BridgeReactContext(application)
    val emitter: RCTDeviceEventEmitter = mock(RCTDeviceEventEmitter::class.java)
    val uiManager: UIManagerModule = mock(UIManagerModule::class.java)
    val viewManagers: List<ViewManager<*, *>>
    private val registry: NativeModuleRegistry

    init {
        val instanceManager = application.reactNativeHost.reactInstanceManager
        val registryBuilder = NativeModuleRegistryBuilder(context, instanceManager)
        instanceManager.packages.forEach { registryBuilder.processPackage(it) }
        registry = registryBuilder.build()

        val queueConfiguration = mock(ReactQueueConfiguration::class.java, RETURNS_MOCKS)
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
        context.initializeWithInstance(catalystInstance)
        viewManagers = instanceManager.getOrCreateViewManagers(context)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : NativeModule> module(name: String): T = registry.getModule(name) as T
}
