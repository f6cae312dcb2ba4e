/*
 * Models the stages of a processing task, each pairing a display message with a progress percent.
 */
package com.selvinex.lazy.widget

/**
 * percent is 0 in every state except Processing, which takes a caller value, and Success (100).
 */
sealed class ProcessStatus(val message: String, val percent: Int) {
    object Normal : ProcessStatus("", 0)

    /**
     * This is a class, not an object, because each instance carries its own percent.
     */
    class Processing(percent: Int) : ProcessStatus("处理中...", percent)
    object Cancel : ProcessStatus("任务取消...", 0)

    object Success : ProcessStatus("处理成功...", 100)

    object Fail : ProcessStatus("处理失败...", 0)
}
