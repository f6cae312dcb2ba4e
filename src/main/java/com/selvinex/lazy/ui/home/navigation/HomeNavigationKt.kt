package com.selvinex.lazy.ui.home.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import com.selvinex.lazy.ui.home.HomeRoute
import com.google.accompanist.navigation.animation.composable

/**
 * Registers the home screen; padding and the four callbacks are passed to HomeRoute unchanged.
 */
fun NavGraphBuilder.homeGraph(
    paddingValues: PaddingValues,
    navigateToSalary: () -> Unit,
    navigateToRecord: () -> Unit,
    navigateToHappy: () -> Unit,
    navigateToEat: () -> Unit
) {
    // Accompanist's animated composable, so this graph must be built inside an AnimatedNavHost.
    composable(
        route = HomeNavigation.route
    ) {
        HomeRoute(
            paddingValues = paddingValues,
            navigateToSalary = navigateToSalary,
            navigateToRecord = navigateToRecord,
            navigateToHappy = navigateToHappy,
            navigateToEat = navigateToEat
        )
    }
}
