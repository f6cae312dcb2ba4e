/*
 * Wraps navigation calls on one NavHostController in lambda properties, so screens can take plain
 * callbacks instead of the controller itself. Most lambdas push a fixed route, and
 * navigateToPrivacy builds its route from an Int. navigateToGuide and navigateToHome also clear
 * entries from the back stack. The BackendViewModel is only consulted by vipNavigate.
 */
package com.selvinex.lazy

import androidx.navigation.NavHostController
import com.selvinex.lazy.backend.BackendViewModel
import com.selvinex.lazy.ui.eat.navigation.EatNavigation
import com.selvinex.lazy.ui.happy.navigation.HappyNavigation
import com.selvinex.lazy.ui.record.navigation.RecordNavigation
import com.selvinex.lazy.ui.resentment.navigation.ResentmentNavigation
import com.selvinex.lazy.ui.salary.navigation.SalaryNavigation

/**
 * Neither constructor parameter is kept as a property; both are only captured by the lambdas
 * below.
 */
class RouteActions(
    navController: NavHostController,
    backendViewModel: BackendViewModel
) {
    val navigateUp: () -> Unit = {
        navController.navigateUp()
    }

    val navigateToMine: () -> Unit = {
        navController.navigate(Destinations.Mine.route)
    }

    val navigateToFeedBack: () -> Unit = {
        navController.navigate(Destinations.FeedBack.route)
    }

    val navigateToAboutUs: () -> Unit = {
        navController.navigate(Destinations.AboutUs.route)
    }

    val navigateToPrivacy: (Int) -> Unit = {
        navController.navigate(Destinations.Privacy.createRoute(it))
    }

    val navigateToOneClickLogin: () -> Unit = {
        navController.navigate(Destinations.OneClickLogin.route)
    }

    val navigateToLogin: () -> Unit = {
        navController.navigate(Destinations.Login.route)
    }

    val navigateToRegister: () -> Unit = {
        navController.navigate(Destinations.Register.route)
    }

    val navigateToForget: () -> Unit = {
        navController.navigate(Destinations.Forget.route)
    }

    // Runs the action when allowed, otherwise opens the payment screen
    val vipNavigate: ((() -> Unit) -> Unit) = {
        if (backendViewModel.canRun()) {
            // This is the caller's action, run at once only when canRun returns true, and no
            // navigation happens in that case.
            it()
        } else {
            // Pay is pushed without popping anything, so going back returns to the screen that
            // asked for the action.
            navController.navigate(Destinations.Pay.route)
        }
    }

    val navigateToGuide: () -> Unit = {
        navController.navigate(Destinations.Guide.route) {
            // The inclusive flag removes the Ad entry together with everything above it, so back
            // from Guide does not reach the ad screen.
            popUpTo(Destinations.Ad.route) {
                inclusive = true
            }
        }
    }

    /**
     * For example, navigateToHome(Destinations.Login.route) removes Login and everything above it
     * before Home is pushed.
     */
    val navigateToHome: (String) -> Unit = {popUpToRoute->
        navController.navigate(Destinations.Home.route) {
            popUpTo(popUpToRoute) {
                inclusive = true
            }
        }
    }

    /**
     * The feature routes come from each module's own navigation object rather than from
     * Destinations.
     */
    val navigateToSalary: () -> Unit = {
        navController.navigate(SalaryNavigation.route)
    }

    val navigateToRecord: () -> Unit = {
        navController.navigate(RecordNavigation.route)
    }

    val navigateToHappy: () -> Unit = {
        navController.navigate(HappyNavigation.route)
    }

    val navigateToEat: () -> Unit = {
        navController.navigate(EatNavigation.route)
    }

    val navigateToResentment: () -> Unit = {
        navController.navigate(ResentmentNavigation.route)
    }
}
