/*
 * Gives JavaScript string storage in an EncryptedSharedPreferences file named
 * "encrypted_shared_prefs", with keys encrypted by AES256-SIV and values by AES256-GCM. On every
 * call, getEncryptedSharedPreferences builds the master key and opens the file again; nothing is
 * cached. If opening fails, the file is wiped and created anew.
 */
package com.elvito.wizardbucks.react

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class EncryptedSharedPreferencesRNModule(val context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    override fun getName(): String {
        return "EncryptedSharedPreferences"
    }

    /**
     * Returns an String for a given key
     */
    @ReactMethod
    fun getString(key: String, promise: Promise) {
        // Resolves null when the key has never been stored.
        promise.resolve(getEncryptedSharedPreferences().getString(key, null))
    }

    @ReactMethod
    fun setString(key: String, value: String, promise: Promise) {
        getEncryptedSharedPreferences().edit().putString(key, value).apply()
        // Resolves once apply() has updated memory, which is before the disk write finishes; later
        // reads still see the new value.
        promise.resolve(null)
    }


    /**
     * Sets the value of key to string if it is not already set,
     * or always when allowOverwrite is true
     */
    @ReactMethod
    fun setImmutableString(key: String, value: String, allowOverwrite: Boolean, promise: Promise) {
        val encryptedSharedPreferences = getEncryptedSharedPreferences()

        val storedValue = encryptedSharedPreferences.getString(key, null)
        // A stored empty string counts as unset. Example: stored "", allowOverwrite false gives a
        // write; stored "a", allowOverwrite false keeps "a".
        if (allowOverwrite || storedValue == null || storedValue.isEmpty()) {
            encryptedSharedPreferences.edit().putString(key, value).apply()
        }
        promise.resolve(null)
    }

    private fun getEncryptedSharedPreferences(): SharedPreferences {
        var sharedPreferences: SharedPreferences
        try {
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            sharedPreferences = EncryptedSharedPreferences.create(
                context,
                "encrypted_shared_prefs",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Any failure to open, such as stored data the key can no longer decrypt, clears and
            // deletes the file. Every stored value is lost. If the second create also throws, the
            // exception goes to the calling React method uncaught.
            context
                .getSharedPreferences("encrypted_shared_prefs", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()
            context.deleteSharedPreferences("encrypted_shared_prefs")
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            sharedPreferences = EncryptedSharedPreferences.create(
                context,
                "encrypted_shared_prefs",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
        return sharedPreferences
    }
}
