/*
 * A reusable Material 3 top bar that shows a title and a back arrow; tapping the arrow calls the
 * navigateUp supplied by the caller.
 */
package com.selvinex.lazy.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selvinex.lazy.R

/**
 * TopAppBar is marked experimental in Material 3, so any function that uses it must opt in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NormalAppBar(
    modifier: Modifier = Modifier,
    title: String,
    navigateUp: () -> Unit
) {
    // The modifier is applied to the whole bar, not to the title or the icon.
    TopAppBar(
        title = {
            Text(title)
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = navigateUp
            ) {
                // The content description comes from a string resource, so screen readers announce
                // the back button.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.icon),
                )
            }
        }
    )
}
