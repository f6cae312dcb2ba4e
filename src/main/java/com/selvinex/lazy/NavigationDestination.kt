/*
 * Contract for a destination that exposes a route and a destination string.
 */
package com.selvinex.lazy

interface NavigationDestination {
    val route: String
    val destination: String
}
