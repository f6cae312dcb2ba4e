/*
 * An about page: the app bar on top, then the launcher icon and a line joining the app name with
 * the installed version name. The version is read from the package manager on each composition,
 * and nothing is held in state. The only action is navigateUp.
 */
package com.selvinex.lazy.ui.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvinex.lazy.R
import com.selvinex.lazy.widget.NormalAppBar

@Composable
fun AboutScreen(
    navigateUp: () -> Unit
) {
    val context = LocalContext.current
    // Flags 0 request no extra data; the call repeats on every recomposition because it is not
    // remembered.
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    // Box lets the bar and the content be placed independently with align; TopStart applies only
    // to children that set no alignment of their own.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        NormalAppBar(
            modifier = Modifier.align(Alignment.TopCenter),
            title = stringResource(R.string.title_about),
            navigateUp = navigateUp
        )
        // Centered in the whole Box rather than below the app bar.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 60dp square; the content description comes from a string resource rather
            // than a literal.
            Image(
                painter = painterResource(R.drawable.ic_launcher),
                contentDescription = stringResource(R.string.image),
                modifier = Modifier.size(60.dp, 60.dp)
            )
            // With versionName "1.2" this reads "<app name> V1.2"; a null versionName prints
            // "Vnull".
            Text(
                text = "${stringResource(R.string.app_name)} V${packageInfo.versionName}",
                modifier = Modifier.padding(top = 16.dp)
            )
        }
    }
}
