/*
 * Registration screen, built like login: AccountForm with the policy links shown, and the
 * remembered phone and password sent to register on click. The repository stores no login after
 * registering, so Success here only navigates up and leaves the user signed out.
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
fun RegisterScreen(
    viewModel: UserViewModel,
    navigateUp: () -> Unit,
    navigateToPrivacy: (Int) -> Unit
) {
    var phone by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    AccountForm(viewModel, "注册", navigateUp, navigateToPrivacy) { state ->
        AccountField(phone, "手机号", KeyboardType.Phone) { phone = it }
        AccountField(password, "密码", KeyboardType.Password) { password = it }
        AccountButton(state, { viewModel.register(phone, password) }) {
            Text(text = "注册", fontSize = 20.sp)
        }
    }
}
