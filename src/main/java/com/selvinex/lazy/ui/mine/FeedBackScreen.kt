/*
 * Shows the feedback page: an app bar whose back action calls navigateUp, above one padded line of
 * fixed text. AccountTest waits for that exact text after opening 意见反馈.
 */
package com.selvinex.lazy.ui.mine

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvinex.lazy.R
import com.selvinex.lazy.widget.NormalAppBar

@Composable
fun FeedBackScreen(navigateUp: () -> Unit) {
    Column {
        NormalAppBar(title = stringResource(R.string.title_feed_back), navigateUp = navigateUp)
        Text(text = "有问题或建议，欢迎告诉我们。", modifier = Modifier.padding(16.dp))
    }
}
