/*
 * Builds the login screen and the pieces all account screens share. AccountForm collects the view
 * model's processState and hands it to each screen's fields, so AccountButton can lock itself
 * during Processing. It also shows a Fail's message and calls navigateUp on Success. Each screen
 * keeps its text in remembered state and passes it to the view model only on click, so typing
 * never reaches the view model.
 */
package com.selvinex.lazy.backend.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.selvinex.lazy.backend.UserViewModel
import com.selvinex.lazy.ui.mine.TYPE_PRIVACY
import com.selvinex.lazy.ui.mine.TYPE_USER
import com.selvinex.lazy.widget.NormalAppBar

@Composable
fun LoginScreen(
    viewModel: UserViewModel,
    navigateUp: () -> Unit,
    navigateToRegister: () -> Unit,
    navigateToForget: () -> Unit,
    navigateToPrivacy: (Int) -> Unit
) {
    var phone by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Login passes the policy callback through, so the two links appear under its form.
    AccountForm(viewModel, "登录", navigateUp, navigateToPrivacy) { state ->
        AccountField(phone, "手机号", KeyboardType.Phone) { phone = it }
        AccountField(password, "密码", KeyboardType.Password) { password = it }
        AccountButton(state, { viewModel.login(phone, password) }) {
            Text(text = "登录", fontSize = 20.sp)
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = navigateToForget) {
                Text(text = "忘记密码？", color = Color.Gray)
            }
            TextButton(onClick = navigateToRegister) {
                Text(text = "注册", color = Color.Gray)
            }
        }
    }
}

/**
 * The frame the account screens share: the bar, the failure message, the policy links, and the
 * way back once the view model reports success.
 */
@Composable
internal fun AccountForm(
    viewModel: UserViewModel,
    title: String,
    navigateUp: () -> Unit,
    navigateToPrivacy: ((Int) -> Unit)?,
    fields: @Composable (ProcessState) -> Unit
) {
    // Collected from the shared view model, so this screen opens with whatever state the last
    // account action left.
    val state by viewModel.processState.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Only while this screen is the current one, so a success leaves it once.
    LaunchedEffect(state) {
        // The effect restarts only when state changes. A Success seen while the screen is below
        // RESUMED is therefore not checked again later.
        if (state == ProcessState.Success && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) navigateUp()
    }
    Scaffold(topBar = { NormalAppBar(title = title, navigateUp = navigateUp) }) { inner ->
        Column(
            modifier = Modifier
                .padding(inner)
                .fillMaxSize()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fields come first, then the failure text, then the links, so an error sits just
            // below the button.
            fields(state)
            (state as? ProcessState.Fail)?.let {
                Text(text = it.message, color = Color.Red, modifier = Modifier.padding(top = 8.dp))
            }
            // Null leaves out the whole row. TYPE_USER and TYPE_PRIVACY tell the caller which of
            // the two links was clicked.
            navigateToPrivacy?.let {
                Row {
                    TextButton(onClick = { it(TYPE_USER) }) { Text(text = "《用户协议》") }
                    TextButton(onClick = { it(TYPE_PRIVACY) }) { Text(text = "《隐私政策》") }
                }
            }
        }
    }
}

/**
 * A single-line outlined field; a Password keyboard type also masks the text, and every other type
 * shows it plainly.
 */
@Composable
internal fun AccountField(value: String, label: String, type: KeyboardType, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(text = label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = type),
        visualTransformation = if (type == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    )
}

/**
 * Shows the progress indicator instead of its label while the request runs.
 */
@Composable
internal fun AccountButton(state: ProcessState, onClick: () -> Unit, label: @Composable () -> Unit) {
    Button(
        onClick = onClick,
        enabled = state != ProcessState.Processing,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        // The spinner replaces the label while the button is disabled for the same state, so a
        // second click cannot start another request mid-flight.
        if (state == ProcessState.Processing) CircularProgressIndicator(color = Color.White) else label()
    }
}
