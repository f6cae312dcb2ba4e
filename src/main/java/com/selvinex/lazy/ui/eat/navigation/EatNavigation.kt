/*
 * Adds the eat route to a navigation graph with an animated composable that shows EatRoute and
 * passes navigateUp through. EatNavigation supplies the route string.
 */
package com.selvinex.lazy.ui.eat.navigation

import androidx.navigation.NavGraphBuilder
import com.selvinex.lazy.NavigationDestination
import com.selvinex.lazy.ui.eat.EatRoute
import com.google.accompanist.navigation.animation.composable

object EatNavigation : NavigationDestination {
    override val route = "eat"
    override val destination = "eat_destination"
}

fun NavGraphBuilder.eatGraph(navigateUp: () -> Unit) {
    composable(route = EatNavigation.route) {
        EatRoute(navigateUp = navigateUp)
    }
}
