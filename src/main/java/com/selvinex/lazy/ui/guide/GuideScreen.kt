/*
 * Guide screen reached after the policy is first agreed to. It shows the app name from resources,
 * a fixed tagline and one start button. The button is the only way forward: it hands Guide's own
 * route to navigateToHome, so the caller knows which entry to remove.
 */
package com.selvinex.lazy.ui.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvinex.lazy.Destinations
import com.selvinex.lazy.R

/**
 * 引导页: goes Home and drops itself from the back stack.
 */
@Composable
fun GuideScreen(navigateToHome: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.app_name), fontSize = 28.sp)
        Text(text = "记录摸鱼，算算今天赚了多少", modifier = Modifier.padding(16.dp))
        Button(onClick = { navigateToHome(Destinations.Guide.route) }) {
            Text(text = "开始使用")
        }
    }
}
