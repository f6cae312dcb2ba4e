/*
 * Shows a one-tap login screen: a scaffold whose app bar gets the back callback, and a centered
 * button that starts login through the user view model. The button is handed to PermissionRequest
 * as its trailing content, together with four Wi-Fi and network-state permissions and two message
 * strings.
 */
package com.selvinex.lazy.backend.ui

import android.Manifest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.selvinex.lazy.backend.UserViewModel
import com.selvinex.lazy.widget.NormalAppBar
import com.selvinex.lazy.widget.permission.PermissionRequest

@Composable
fun OneClickLoginScreen(
    viewModel: UserViewModel,
    navigateUp: (() -> Unit),
    navigateToLogin: (() -> Unit),
    navigateToPrivacy: ((Int) -> Unit)
) {
    Scaffold(topBar = {
        NormalAppBar(
            title = "一键登录",
            navigateUp = navigateUp
        )
    }) { inner ->
        Box(modifier = Modifier
            .padding(inner)
            .fillMaxSize()) {
            PermissionRequest(
                listOf(
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE
                ),
                "一键登录服务需要权限",
                "没有权限无法一键登录"
            ) {
                // Modifier.align is available because this lambda runs inside the Box scope; it
                // centers the button in the padded area.
                Button(
                    onClick = {
                        viewModel.oneKeyLogin()
                    },
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    Text(text = "点击一键登录", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
