package com.elvito.wizardbucks.react

import android.accounts.Account
import android.accounts.AccountManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class UserEmailRNModule(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    override fun getName(): String {
        return "UserEmailModule"
    }

    /**
     * Returns the first account's name, or null when AccountManager lists none. No account type is
     * filtered, so the name need not be an email. Synchronous, so that JS gets the value back.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getEmail(): String? {
        val account =
            getAccount(AccountManager.get(reactApplicationContext))
        if (account != null) {
            return account.name
        }
        return null
    }

    private fun getAccount(accountManager: AccountManager): Account? {
        val accounts = accountManager.accounts
        return if (accounts.isNotEmpty()) {
            accounts[0]
        } else null
    }
}
