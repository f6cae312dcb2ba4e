/*
 * Registers the salary screen in the navigation graph under a fixed route and hands the caller's
 * back action to SalaryRoute.
 */
package com.selvinex.lazy.ui.salary.navigation

import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.selvinex.lazy.NavigationDestination
import com.selvinex.lazy.ui.salary.SalaryRoute

object SalaryNavigation : NavigationDestination {
    override val route: String = "salary"
    override val destination: String = "salary_destination"
}

fun NavGraphBuilder.salaryGraph(navigateUp: () -> Unit) {
    // The screen is matched by SalaryNavigation.route, so changing that string changes which
    // navigate calls reach it.
    composable(route = SalaryNavigation.route) {
        SalaryRoute(navigateUp)
    }
}
