/*
 * Drives the account screens. Login, register and password reset go through process, which moves
 * one shared ProcessState from Processing to Success or Fail. Logout, deletion and one-click
 * sign-in run on their own and report failures as a message and a toast. Every account screen
 * collects the same processState, so a value set by one action is what the next screen starts
 * from. Sign-in status is not kept here; obtainLoginState passes the repository's flow straight
 * through.
 */
package com.selvinex.lazy.backend

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.selvinex.lazy.backend.repository.BackendRepository
import com.selvinex.lazy.backend.ui.ProcessState
import com.selvinex.lazy.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mu.KotlinLogging

@HiltViewModel
class UserViewModel @Inject constructor(private val application: Application) : BaseViewModel() {

    override val logger = KotlinLogging.logger {}

    /**
     * Built here from the Application, so it is a separate instance from the one Hilt constructs
     * for BackendViewModel.
     */
    private val repository = BackendRepository(application)

    private val _processState = MutableStateFlow<ProcessState>(ProcessState.Normal)
    val processState: StateFlow<ProcessState> get() = _processState

    private val _deleteAccountState = MutableStateFlow(false)
    val deleteAccountState: StateFlow<Boolean> get() = _deleteAccountState

    fun obtainLoginState(): Flow<Boolean> = repository.loginState

    fun login(phone: String, password: String) = process { repository.login(phone, password) }

    fun register(phone: String, password: String) = process { repository.register(phone, password) }

    fun resetPassword(phone: String, newPassword: String) =
        process { repository.resetPassword(phone, newPassword) }

    fun logout() = viewModelScope.launch(handler) { repository.logout() }

    fun deleteAccount() = viewModelScope.launch(handler) {
        // Reset to false first so each deletion ends in a fresh change to true. True marks that
        // the call finished; it is also set after a failure, once report has run.
        _deleteAccountState.value = false
        repository.deleteAccount().onFailure { report(it) }
        _deleteAccountState.value = true
    }

    /**
     * One-click sign-in through the carrier; a refusal is shown as a toast.
     */
    fun oneKeyLogin() = viewModelScope.launch(handler) {
        repository.oneKeyLogin().onFailure { report(it) }
    }

    /**
     * fold turns any successful Result into Success, whatever its value, and a failure into Fail
     * with its message, or "" when the throwable has none.
     */
    private fun process(action: suspend () -> Result<*>) = viewModelScope.launch(handler) {
        _processState.value = ProcessState.Processing
        _processState.value = action().fold(
            { ProcessState.Success },
            { ProcessState.Fail(it.message.orEmpty()) }
        )
    }

    /**
     * Writes the message to the base class's state and then shows it as a toast on
     * Dispatchers.Main, so report can be called from any dispatcher.
     */
    private suspend fun report(error: Throwable) {
        val message = error.message.orEmpty()
        _handlerMessageState.value = message
        withContext(Dispatchers.Main) { Toast.makeText(application, message, Toast.LENGTH_SHORT).show() }
    }
}
