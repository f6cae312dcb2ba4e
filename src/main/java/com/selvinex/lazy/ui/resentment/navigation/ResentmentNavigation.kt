/*
 * Adds the resentment screen to a navigation graph under the route "resentment" and passes the
 * navigate-up callback on to ResentmentRoute.
 */
package com.selvinex.lazy.ui.resentment.navigation

import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.selvinex.lazy.NavigationDestination
import com.selvinex.lazy.ui.resentment.ResentmentRoute

object ResentmentNavigation : NavigationDestination {
    override val route: String = "resentment"
    override val destination: String = "resentment_destination"
}

fun NavGraphBuilder.resentmentGraph(
    navigateUp: () -> Unit,
) {
    // Only route is given, so the view model comes from ResentmentRoute's hiltViewModel default.
    composable(route = ResentmentNavigation.route) {
        ResentmentRoute(navigateUp)
    }
}
