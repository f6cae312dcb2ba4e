/*
 * Gates content behind a runtime permission request made through Accompanist's
 * multiple-permissions state. It shows the content, a rationale with a retry button or the denial
 * text, or it makes the first request automatically.
 */
package com.selvinex.lazy.widget.permission

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Asks for the permissions once; shows the content when all are granted, the rationale with a
 * button to ask again when the system advises it, and the denial message otherwise.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionRequest(
    permissions: List<String>,
    rationale: String,
    deniedMessage: String,
    content: @Composable () -> Unit
) {
    // rememberSaveable keeps the flag across configuration changes, so a rotation after a refusal
    // shows the denial text instead of asking again.
    var requested by rememberSaveable { mutableStateOf(false) }
    // The result callback only sets requested; the granted and rationale flags are read from state
    // on the next recomposition.
    val state = rememberMultiplePermissionsState(permissions) { requested = true }
    when {
        state.allPermissionsGranted -> content()
        state.shouldShowRationale -> Column(modifier = Modifier.padding(16.dp)) {
            Text(text = rationale)
            Button(onClick = state::launchMultiplePermissionRequest) { Text(text = "授权") }
        }
        // Branch order matters: this is reached only after a request when nothing is granted and
        // no rationale is advised.
        requested -> Text(text = deniedMessage, modifier = Modifier.padding(16.dp))
        else -> LaunchedEffect(Unit) { state.launchMultiplePermissionRequest() }
    }
}
