/*
 * Adds the happy screen to a navigation graph: happyGraph registers an animated composable at
 * HappyNavigation's route that shows HappyRoute and passes the caller's navigateUp to it.
 */
package com.selvinex.lazy.ui.happy.navigation

import androidx.navigation.NavGraphBuilder
import com.selvinex.lazy.NavigationDestination
import com.selvinex.lazy.ui.happy.HappyRoute
import com.google.accompanist.navigation.animation.composable

object HappyNavigation : NavigationDestination {
    override val route = "happy"
    override val destination = "happy_destination"
}

fun NavGraphBuilder.happyGraph(navigateUp: () -> Unit) {
    composable(route = HappyNavigation.route) {
        HappyRoute(navigateUp = navigateUp)
    }
}
