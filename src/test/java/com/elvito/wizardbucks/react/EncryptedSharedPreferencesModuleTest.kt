/*
 * Checks the encrypted preferences module through the test bridge, using a JVM provider of the
 * Android Keystore. Values round-trip, yet neither key nor value shows in the underlying file.
 * setImmutableString keeps an existing non-empty value unless overwrite is true. A file whose
 * keysets are damaged is replaced, so the read gives null and writes work again.
 */
package com.elvito.wizardbucks.react

import android.content.Context
import androidkeystore.AndroidKeyStoreProvider
import com.elvito.wizardbucks.ReactBridge
import com.elvito.wizardbucks.resolved
import java.security.Security
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptedSharedPreferencesModuleTest {
    private val bridge = ReactBridge()
    private val module = bridge.module<EncryptedSharedPreferencesRNModule>("EncryptedSharedPreferences")

    @Before
    fun provideTheDeviceKeyStore() {
        // addProvider does nothing when a provider of that name is already installed, so the old
        // one is removed first and this fresh instance is registered.
        Security.removeProvider(AndroidKeyStoreProvider.NAME)
        Security.addProvider(AndroidKeyStoreProvider())
    }

    @Test
    fun storesValuesEncrypted() {
        resolved { module.setString("token", "secret-value", it) }

        assertEquals("secret-value", resolved { module.getString("token", it) })
        assertNull(resolved { module.getString("absent", it) })
        val file = bridge.application.getSharedPreferences("encrypted_shared_prefs", Context.MODE_PRIVATE)
        // Keys and values are both stored encrypted, so neither "token" nor its value appears in
        // the raw entries.
        assertFalse(file.all.toString().contains("secret-value"))
        assertFalse(file.all.keys.contains("token"))
    }

    @Test
    fun immutableStringKeepsAStoredValueUnlessOverwriteIsAllowed() {
        resolved { module.setImmutableString("id", "first", false, it) }
        resolved { module.setImmutableString("id", "second", false, it) }
        assertEquals("first", resolved { module.getString("id", it) })

        resolved { module.setImmutableString("id", "third", true, it) }
        assertEquals("third", resolved { module.getString("id", it) })

        resolved { module.setString("empty", "", it) }
        // An empty stored string counts as unset, so the immutable write fills it even without
        // overwrite.
        resolved { module.setImmutableString("empty", "filled", false, it) }
        assertEquals("filled", resolved { module.getString("empty", it) })
    }

    @Test
    fun damagedFileIsWipedAndMadeAnew() {
        resolved { module.setString("token", "secret-value", it) }
        val file = bridge.application.getSharedPreferences("encrypted_shared_prefs", Context.MODE_PRIVATE)
        // These entries hold the androidx security-crypto keysets for the file; overwriting them
        // makes the stored keys unreadable.
        val keysets = file.all.keys.filter { it.startsWith("__androidx_security_crypto_encrypted_prefs") }
        file.edit().apply { keysets.forEach { putString(it, "damaged") } }.commit()

        // The module recovers instead of failing: the old value is lost and the read resolves
        // null.
        assertNull(resolved { module.getString("token", it) })
        resolved { module.setString("token", "new-value", it) }
        assertEquals("new-value", resolved { module.getString("token", it) })
    }
}
