package com.selvinex.lazy.ui.record

/**
 * Log tag matching the view model's class name.
 */
private val TAG: String = "RecordViewModel"
