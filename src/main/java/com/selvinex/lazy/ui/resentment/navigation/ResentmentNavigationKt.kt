package com.selvinex.lazy.ui.resentment.navigation

import androidx.navigation.NavGraphBuilder
import com.selvinex.lazy.ui.resentment.ResentmentRoute
import com.google.accompanist.navigation.animation.composable

fun NavGraphBuilder.resentmentGraph(
    navigateUp: () -> Unit,
) {
    // navigateUp is passed straight through, so back behaviour is decided by whoever builds the
    // graph.
    composable(route = ResentmentNavigation.route) {
        ResentmentRoute(navigateUp)
    }
}
