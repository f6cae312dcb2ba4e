package com.selvinex.lazy.ui.record.navigation

import androidx.navigation.NavGraphBuilder
import com.selvinex.lazy.ui.record.RecordRoute
import com.google.accompanist.navigation.animation.composable

fun NavGraphBuilder.recordGraph(
    navigationUp: () -> Unit,
) {
    // Accompanist's animated composable is used here, so this graph must be hosted by an
    // AnimatedNavHost rather than a plain NavHost.
    composable(route = RecordNavigation.route) {
        RecordRoute(navigationUp)
    }
}
