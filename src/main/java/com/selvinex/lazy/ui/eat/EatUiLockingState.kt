/*
 * Defaults to MilkTea with nothing locked and random off; each Locking flag covers one milk tea
 * option.
 */
package com.selvinex.lazy.ui.eat

data class EatUiLockingState(
    val eatType: EatType = EatType.MilkTea, //吃什么
    val milkTypeLocking: Boolean = false, //奶茶类型
    val milkTempLocking: Boolean = false, //奶茶温度
    val milkSweetLocking: Boolean = false, //奶茶甜度
    val isRandom: Boolean = false, //随机生成
)
