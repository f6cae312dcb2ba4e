/*
 * Builds the app's root screen: one animated NavController is shared by the bottom bar and the
 * navigation graph inside a themed Scaffold. The bottom bar reads the current back-stack route
 * from that controller. It uses the route to decide whether to show itself and which tab to
 * highlight, and it navigates through the same controller when a tab is tapped. The top bar is
 * only a spacer the height of the status bar.
 */
package com.selvinex.lazy

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.selvinex.lazy.theme.AppTheme
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun UnderWorkApp() {
    val navController = rememberAnimatedNavController()
    AppTheme {
        Scaffold(
            topBar = { UnderWorkTopAppBar() },
            bottomBar = {
                UnderWorkBottomBar(navController)
            }
        ) {
            // The Scaffold's content padding is handed to NavGraph together with the shared
            // controller.
            NavGraph(it, navController)
        }
    }
}


/**
 * The app draws behind the system bars, so the top bar only keeps content below the status bar.
 */
@Composable
fun UnderWorkTopAppBar() {
    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
}

/**
 * The order of this list sets the order of the items in the bar.
 */
private val tabs = listOf(UnderWorkTabs.Home, UnderWorkTabs.Mine)

/**
 * UnderWork底部导航栏
 */
@Composable
fun UnderWorkBottomBar(navController: NavController) {
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // While there is no back-stack entry yet, the route falls back to Home, so the bar still shows
    // with Home selected.
    val currentDestination = navBackStackEntry?.destination?.route ?: Destinations.Home.route
    val routes = remember { tabs.map { it.route } }
    // Any route that is not one of the tab routes hides the whole bar.
    if (currentDestination in routes) {
        // The height is the navigation-bar inset plus 56dp, and each item also gets
        // navigationBarsPadding, which keeps the icons clear of the system navigation bar.
        BottomNavigation(
            modifier = Modifier.windowInsetsBottomHeight(
                WindowInsets.navigationBars.add(WindowInsets(bottom = 56.dp))
            ),
            backgroundColor = MaterialTheme.colorScheme.background,
        ) {
            tabs.forEach { tab ->
                BottomNavigationItem(
                    selected = currentDestination == tab.route,
                    onClick = {
                        if (currentDestination != tab.route) {
                            // Popping up to Home with saveState, together with restoreState, keeps
                            // at most one tab above Home and brings back a tab's saved state when
                            // it is selected again.
                            navController.navigate(tab.route) {
                                popUpTo(Destinations.Home.route) {
                                    saveState = true
                                }
                                // Prevents a second copy of the tab destination from being stacked
                                // on top.
                                launchSingleTop = true
                                restoreState = true
                            }
                        }
                    },
                    icon = {
                        Icon(
                            painter = painterResource(id = tab.icon),
                            contentDescription = null,
                            tint = if (currentDestination == tab.route) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
                        )
                    },
                    modifier = Modifier.navigationBarsPadding()
                )
            }
        }
    }
}
