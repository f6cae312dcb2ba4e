// Stand-in for the maker's backend library and the server behind it (accounts, sign-in, billing),
// which are not available here. Accounts live in this process; there is no carrier network, so
// one-click sign-in is refused; every payment is answered unpaid unless a test sets [paid].
package com.contrast.backend

import com.contrast.backend.entity.response.MobileProductsResponseData.Product
import java.util.UUID

object BackendClient {

    private val accounts = mutableMapOf<String, String>()

    /** What payments are answered; only tests set it. */
    @Volatile
    var paid = false

    private val products = listOf(
        Product(1, "月卡", 9.9, 15.0, "30天会员"),
        Product(2, "季卡", 25.0, 45.0, "90天会员"),
        Product(3, "年卡", 88.0, 180.0, "365天会员")
    )

    @Synchronized
    fun register(phone: String, password: String): Result<Unit> = when {
        phone.isBlank() || password.isBlank() -> failure("手机号和密码不能为空")
        phone in accounts -> failure("该手机号已注册")
        else -> Result.success(Unit).also { accounts[phone] = password }
    }

    @Synchronized
    fun login(phone: String, password: String): Result<Unit> = when {
        phone !in accounts -> failure("账号不存在")
        accounts[phone] != password -> failure("密码错误")
        else -> Result.success(Unit)
    }

    @Synchronized
    fun resetPassword(phone: String, newPassword: String): Result<Unit> = when {
        phone !in accounts -> failure("账号不存在")
        newPassword.isBlank() -> failure("新密码不能为空")
        else -> Result.success(Unit).also { accounts[phone] = newPassword }
    }

    @Synchronized
    fun deleteAccount(phone: String): Result<Unit> =
        if (accounts.remove(phone) != null) Result.success(Unit) else failure("账号不存在")

    fun oneKeyLogin(): Result<String> = failure("一键登录不可用：没有运营商网络")

    fun products(): List<Product> = products

    /** Places an order and answers its id; whether it is paid is asked with [isPaid]. */
    fun pay(productId: Int, channel: Int): Result<String> =
        if (products.any { it.id == productId } && channel in 0..1) Result.success(UUID.randomUUID().toString())
        else failure("商品或支付方式不存在")

    fun isPaid(orderId: String?): Boolean = orderId != null && paid

    fun isVip(): Boolean = paid

    private fun <T> failure(message: String): Result<T> = Result.failure(IllegalStateException(message))
}
