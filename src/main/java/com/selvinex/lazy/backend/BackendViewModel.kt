package com.selvinex.lazy.backend

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.contrast.backend.entity.response.MobileProductsResponseData
import com.selvinex.lazy.backend.repository.BackendRepository
import com.selvinex.lazy.backend.ui.BindState
import com.selvinex.lazy.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mu.KotlinLogging

@HiltViewModel
class BackendViewModel @Inject constructor(
    private val repository: BackendRepository
) : BaseViewModel() {

    override val logger = KotlinLogging.logger {}

    private val _productsState = MutableStateFlow<List<MobileProductsResponseData.Product>>(emptyList())
    val productsState: StateFlow<List<MobileProductsResponseData.Product>> get() = _productsState

    /**
     * Bind results are events, not kept: a Pay screen opened later starts from Normal.
     */
    private val _vipBindState = MutableSharedFlow<BindState>(extraBufferCapacity = 1)
    val vipBindState: SharedFlow<BindState> get() = _vipBindState

    private var orderId: String? = null

    /**
     * The VIP check: true only while the backend says paid.
     */
    fun canRun(): Boolean = repository.isVip()

    fun obtainProducts() = viewModelScope.launch(handler) {
        _productsState.value = repository.products()
    }

    fun pay(productId: Int, channel: Int, activity: AppCompatActivity) = viewModelScope.launch(handler) {
        repository.pay(productId, channel, activity)
            .onSuccess { orderId = it }
            .onFailure { _handlerMessageState.value = it.message.orEmpty() }
    }

    /**
     * Asks the backend whether the order was paid after the user says so.
     */
    fun confirmBind() = viewModelScope.launch(handler) {
        _vipBindState.emit(BindState.Binding)
        _vipBindState.emit(if (repository.isPaid(orderId)) BindState.Success else BindState.Fail)
    }
}
