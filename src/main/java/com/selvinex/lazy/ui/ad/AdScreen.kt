/*
 * Shows the splash-ad screen. On first composition it asks the view model to start the splash. It
 * then fades in any Android View the view model exposes and shows a policy dialog while the policy
 * flag is set. It navigates once the jump state names a destination, so every decision comes from
 * view model state.
 */
package com.selvinex.lazy.ui.ad

import android.app.Activity
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.selvinex.lazy.Destinations
import com.selvinex.lazy.R
import com.selvinex.lazy.ui.dialog.PolicyDialog

@Composable
fun AdScreen(
    viewModel: AdViewModel,
    navigateToHome: (String) -> Unit,
    navigateToGuide: () -> Unit,
    navigateToPrivacy: (Int) -> Unit
) {
    val context = LocalContext.current
    val adViewState = viewModel.adViewState
    val policyState = viewModel.policyState
    val jumpNextState = viewModel.jumpNextState

    // Keyed on Unit, so initSplash runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.initSplash(context)
    }

    // Re-runs each time the jump state changes, and any value other than Guide or Home does
    // nothing. The cast requires the composition's context to be an Activity.
    LaunchedEffect(jumpNextState.value) {
        if (jumpNextState.value == JumpState.Guide) {
            (context as Activity).window.setBackgroundDrawableResource(R.drawable.background_color)
            navigateToGuide()
        } else if (jumpNextState.value == JumpState.Home) {
            (context as Activity).window.setBackgroundDrawableResource(R.drawable.background_color)
            navigateToHome(Destinations.Ad.route)
        }
    }

    AnimatedVisibility(
        modifier = Modifier.fillMaxSize(),
        visible = adViewState.value != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The factory runs only when the AndroidView is first created, so it captures the view
        // held at that moment. If that value is null, it falls back to a blank View.
        AndroidView(
            factory = { adViewState.value ?: View(it) },
            modifier = Modifier.fillMaxSize(),
        )
    }
    if (policyState.value) {
        PolicyDialog(
            navigateToPrivacy = navigateToPrivacy,
            onAgree = viewModel::agreePolicy,
            onRefuse = viewModel::agreePolicy
        )
    }
}
