/*
 * Base for view models: subclasses supply a logger, launch work with one shared coroutine context,
 * and post messages to a string state the UI observes.
 */
package com.selvinex.lazy.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mu.KLogger

abstract class BaseViewModel() : ViewModel() {

    abstract val logger: KLogger

    /**
     * Uncaught coroutine exceptions are logged as stack traces at info level, and the work runs on
     * the IO dispatcher.
     */
    val handler =
        CoroutineExceptionHandler { _, exception ->
            logger.info { exception.stackTraceToString() }
        } + Dispatchers.IO

    protected val _handlerMessageState = MutableStateFlow("")
    val handlerMessageState: StateFlow<String> get() = _handlerMessageState

}
