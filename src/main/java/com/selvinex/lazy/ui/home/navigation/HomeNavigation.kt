package com.selvinex.lazy.ui.home.navigation

import com.selvinex.lazy.NavigationDestination

object HomeNavigation : NavigationDestination {
    /**
     * Must match the route homeGraph registers, which looks up this value.
     */
    override val route = "home"
    override val destination = "home_destination"
}
