package com.selvinex.lazy.ui.salary.navigation

import com.selvinex.lazy.NavigationDestination

/**
 * salaryGraph registers the screen under route, so renaming it changes where callers navigate.
 */
object SalaryNavigation : NavigationDestination {
    override val route: String = "salary"
    override val destination: String = "salary_destination"
}
