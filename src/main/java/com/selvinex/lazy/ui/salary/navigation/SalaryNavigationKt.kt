package com.selvinex.lazy.ui.salary.navigation

import androidx.navigation.NavGraphBuilder
import com.selvinex.lazy.ui.salary.SalaryRoute
import com.google.accompanist.navigation.animation.composable

/**
 * Adds the salary screen at SalaryNavigation.route and hands navigateUp straight to SalaryRoute.
 */
fun NavGraphBuilder.salaryGraph(navigateUp: () -> Unit) {
    composable(route = SalaryNavigation.route) {
        SalaryRoute(navigateUp)
    }
}
