/*
 * Wraps BackendClient calls for the view models and keeps the signed-in phone in the preferences
 * DataStore under one key. A successful login or one-click login writes the phone there, and
 * logout writes an empty string. deleteAccount reads the stored phone before calling the client
 * and logs out on success. loginState is derived from the same key, so every write reaches its
 * collectors.
 */
package com.selvinex.lazy.backend.repository

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.contrast.backend.BackendClient
import com.contrast.backend.constants.dataStore
import com.contrast.backend.entity.response.MobileProductsResponseData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private val LOGIN_PHONE = stringPreferencesKey("login_phone")

/**
 * The app's gateway to its backend (accounts, sign-in, billing). The signed-in phone is kept in the
 * preferences DataStore.
 */
class BackendRepository @Inject constructor(@ApplicationContext private val context: Context) {

    // A missing key and an empty string both read as signed out, which is how logout's empty write
    // ends a session.
    val loginState: Flow<Boolean> = context.dataStore.data.map { !it[LOGIN_PHONE].isNullOrEmpty() }

    suspend fun register(phone: String, password: String) = BackendClient.register(phone, password)

    suspend fun login(phone: String, password: String) =
        BackendClient.login(phone, password).onSuccess { saveLogin(phone) }

    suspend fun resetPassword(phone: String, newPassword: String) =
        BackendClient.resetPassword(phone, newPassword)

    // The value of a successful result is what gets stored as the login phone.
    suspend fun oneKeyLogin() = BackendClient.oneKeyLogin().onSuccess { saveLogin(it) }

    suspend fun logout() = saveLogin("")

    suspend fun deleteAccount() =
        BackendClient.deleteAccount(context.dataStore.data.first()[LOGIN_PHONE].orEmpty())
            .onSuccess { logout() }

    fun products(): List<MobileProductsResponseData.Product> = BackendClient.products()

    /**
     * Places the order; the payment itself would open in [activity]'s payment channel.
     */
    fun pay(productId: Int, channel: Int, activity: Activity) = BackendClient.pay(productId, channel)

    fun isPaid(orderId: String?) = BackendClient.isPaid(orderId)

    fun isVip() = BackendClient.isVip()

    private suspend fun saveLogin(phone: String) {
        context.dataStore.edit { it[LOGIN_PHONE] = phone }
    }
}
