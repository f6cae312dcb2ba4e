/*
 * Adds the home screen to a navigation graph by pairing the "home" route with a composable that
 * renders HomeRoute, passing it the outer padding and four navigation callbacks unchanged.
 */
package com.selvinex.lazy.ui.home.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.selvinex.lazy.NavigationDestination
import com.selvinex.lazy.ui.home.HomeRoute

object HomeNavigation : NavigationDestination {
    override val route = "home"
    override val destination = "home_destination"
}

fun NavGraphBuilder.homeGraph(
    paddingValues: PaddingValues,
    navigateToSalary: () -> Unit,
    navigateToRecord: () -> Unit,
    navigateToHappy: () -> Unit,
    navigateToEat: () -> Unit
) {
    // This is the Accompanist animated composable, so the graph must be built inside Accompanist's
    // animated NavHost for this entry to work.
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
