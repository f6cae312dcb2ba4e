/*
 * Composable entry for the resentment screen; it gets a Hilt view model and its body emits no UI.
 */
package com.selvinex.lazy.ui.resentment

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun ResentmentRoute(
    navigateUp: () -> Unit,
    model: ResentmentViewModel = hiltViewModel(),
) {

}
