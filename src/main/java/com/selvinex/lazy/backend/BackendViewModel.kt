/*
 * Backs the Pay screen's billing. Products from the repository land in a StateFlow. A successful
 * pay call stores the order id it returns, and confirmBind later asks the repository whether that
 * id was paid, sending the outcome into a one-shot channel. The calls must come in that order:
 * confirmBind reads orderId whatever pay left there.
 */
package com.selvinex.lazy.backend

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.contrast.backend.entity.response.MobileProductsResponseData
import com.selvinex.lazy.backend.repository.BackendRepository
import com.selvinex.lazy.backend.ui.BindState
import com.selvinex.lazy.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mu.KotlinLogging

@HiltViewModel
class BackendViewModel @Inject constructor(
    private val repository: BackendRepository
) : BaseViewModel() {

    override val logger = KotlinLogging.logger {}

    /**
     * Starts empty, so a collector sees an empty list until obtainProducts has finished.
     */
    private val _productsState = MutableStateFlow<List<MobileProductsResponseData.Product>>(emptyList())
    val productsState: StateFlow<List<MobileProductsResponseData.Product>> get() = _productsState

    /**
     * Bind results are events: each is delivered once, even when the Pay screen is not collecting
     * at that moment, and a Pay screen opened later starts from Normal.
     */
    private val _vipBindState = Channel<BindState>(Channel.UNLIMITED)
    val vipBindState: Flow<BindState> = _vipBindState.receiveAsFlow()

    private var orderId: String? = null

    /**
     * The VIP check: true only while the backend says paid.
     */
    fun canRun(): Boolean = repository.isVip()

    fun obtainProducts() = viewModelScope.launch(handler) {
        _productsState.value = repository.products()
    }

    /**
     * A failure only sets the base class's message state, and orderId keeps any id an earlier
     * successful call stored.
     */
    fun pay(productId: Int, channel: Int, activity: AppCompatActivity) = viewModelScope.launch(handler) {
        repository.pay(productId, channel, activity)
            .onSuccess { orderId = it }
            .onFailure { _handlerMessageState.value = it.message.orEmpty() }
    }

    /**
     * Asks the backend whether the order was paid after the user says so.
     */
    fun confirmBind() = viewModelScope.launch(handler) {
        // Binding is sent first so the screen can show progress while the repository answers; on
        // an unlimited channel neither send suspends.
        _vipBindState.send(BindState.Binding)
        // orderId is null here when no pay call has succeeded yet.
        _vipBindState.send(if (repository.isPaid(orderId)) BindState.Success else BindState.Fail)
    }
}
