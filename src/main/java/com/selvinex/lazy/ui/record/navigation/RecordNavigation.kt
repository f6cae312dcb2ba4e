/*
 * Adds the record screen to a navigation graph under the route "record" and gives it the caller's
 * up-navigation callback.
 */
package com.selvinex.lazy.ui.record.navigation

import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.selvinex.lazy.NavigationDestination
import com.selvinex.lazy.ui.record.RecordRoute

object RecordNavigation : NavigationDestination {
    override val route: String = "record"
    override val destination: String = "record_destination"
}

/**
 * Called while the graph is built; navigationUp is handed unchanged to RecordRoute.
 */
fun NavGraphBuilder.recordGraph(
    navigationUp: () -> Unit,
) {
    composable(route = RecordNavigation.route) {
        RecordRoute(navigationUp)
    }
}
