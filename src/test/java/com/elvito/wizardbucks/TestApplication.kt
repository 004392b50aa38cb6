/*
 * Replaces MainApplication's start-up for Robolectric. onCreate calls no super and skips
 * SoLoader.init, so no native library load is attempted, and the React Native feature flags take
 * their test defaults.
 */
package com.elvito.wizardbucks

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests
import com.facebook.soloader.SoLoader

/**
 * MainApplication as Robolectric can run it: React Native's native libraries cannot load on the
 * JVM, so SoLoader runs in test mode and the feature flags are the test defaults.
 */
class TestApplication : MainApplication() {
    override fun onCreate() {
        SoLoader.setInTestMode()
        ReactNativeFeatureFlagsForTests.setUp()
    }
}
