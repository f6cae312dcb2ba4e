/*
 * Password reset screen. Phone and new password live in remembered local state and go to
 * resetPassword only when the button is clicked. AccountForm supplies the frame and leaves on
 * Success, and the null argument hides the policy links here.
 */
package com.selvinex.lazy.backend.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import com.selvinex.lazy.backend.UserViewModel

@Composable
fun ForgetScreen(viewModel: UserViewModel, navigateUp: () -> Unit) {
    var phone by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    AccountForm(viewModel, "忘记密码", navigateUp, null) { state ->
        AccountField(phone, "手机号", KeyboardType.Phone) { phone = it }
        AccountField(password, "新密码", KeyboardType.Password) { password = it }
        AccountButton(state, { viewModel.resetPassword(phone, password) }) {
            Text(text = "确认修改", fontSize = 20.sp)
        }
    }
}
