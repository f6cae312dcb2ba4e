/*
 * Builds the profile screen: a card of four menu rows, a button that either logs out or goes to
 * login depending on the collected login state, and, while logged in, a delete-account button. Two
 * remembered flags drive the dialogs, one for ClearDialog and one for DeleteAccountDialog. Menu
 * taps are routed by each row's string id to the navigation callbacks passed in. Account deletion
 * runs from the button to the dialog to UserViewModel.deleteAccount, and the dialog closes again
 * once deleteAccountState emits true.
 */
package com.selvinex.lazy.ui.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selvinex.lazy.R
import com.selvinex.lazy.backend.UserViewModel

@Composable
fun MineScreen(
    viewModel: UserViewModel,
    navigateUp: () -> Unit,
    navigateToFeedBack: () -> Unit,
    navigateToAboutUs: () -> Unit,
    navigateToPrivacy: (Int) -> Unit,
    navigateToLogin: () -> Unit
) {
    // Destructured MutableState: showDialog reads the flag and setShowDialog writes it, so the
    // ClearDialog call below recomposes when it changes.
    val (showDialog, setShowDialog) = remember { mutableStateOf(false) }
    var deleteAccountDialogState by remember { mutableStateOf(false) }

    // The string id in each pair is also the key the click handler matches on, so a new row needs
    // both an entry here and a branch in the when below.
    val features: List<Pair<Int, ImageVector>> = listOf(
        R.string.hit_clear to Icons.Outlined.Delete,
        R.string.title_feed_back to Icons.Outlined.Forum,
        R.string.hit_about to Icons.Outlined.Person,
        R.string.hit_privacy to Icons.Outlined.Shield
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
                    Text(text = "我的")
                }
            }
        )
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                features.forEachIndexed { index, (stringId, imageId) ->
                    FeatureItem(stringId, imageId) {
                        // A row whose id has no branch does nothing when tapped.
                        when (stringId) {
                            R.string.hit_clear -> setShowDialog(true)
                            R.string.title_feed_back -> navigateToFeedBack()
                            R.string.hit_about -> navigateToAboutUs()
                            R.string.hit_privacy -> navigateToPrivacy(TYPE_PRIVACY)
                        }
                    }
                    // Dividers go only between rows, so four rows get three dividers.
                    if (index != features.lastIndex)
                        // Padding comes before background, so the grey line is drawn inset 16dp
                        // from each side while the spacer itself spans the full width.
                        Spacer(
                            Modifier
                                .height(0.5.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .background(Color.LightGray)
                        )
                }
            }
        }
        // Starts as false until the flow emits, so the first frame shows the logged-out label and
        // hides the delete button.
        val isLogin by viewModel.obtainLoginState().collectAsState(initial = false)
        // Height is set before padding, so the 32dp top padding falls inside the 80dp. The filled
        // button is 48dp tall with a 32dp gap above it and is inset 16dp on each side.
        Button(
            onClick = {
                if (isLogin) viewModel.logout() else navigateToLogin()
            },
            modifier = Modifier
                .height(80.dp)
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
        ) {
            Text(text = if (isLogin) "退出登录" else "登录", color = Color.White)
        }
        // Only shown while logged in, and it opens the confirmation dialog rather than deleting
        // directly.
        if (isLogin)
            Button(onClick = { deleteAccountDialogState = true },
                Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF75E85))
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.trash),
                    contentDescription = stringResource(
                        R.string.icon
                    ), tint = Color.White
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = "删除账号", color = Color.White)
            }
    }
    // Here the confirm button's only effect is to hide the dialog.
    ClearDialog(showDialog) { setShowDialog(false) }

    val deleteState by viewModel.deleteAccountState.collectAsState(initial = false)
    // Keyed on deleteState, the effect reruns whenever that value changes. A change to true hides
    // the delete dialog, and a change to false leaves it as it is.
    LaunchedEffect(key1 = deleteState) {
        if (deleteState) deleteAccountDialogState = false
    }
    // Composed only while the flag is true, unlike ClearDialog, which takes the flag and decides
    // for itself.
    if (deleteAccountDialogState)
        DeleteAccountDialog(onDismiss = { deleteAccountDialogState = false },
            onDelete = { viewModel.deleteAccount() })
}

/**
 * One tappable full-width row holding an icon and a label, with a chevron pushed to the right end
 * by the weighted spacer.
 */
@Composable
fun FeatureItem(hit: Int, imageVector: ImageVector, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 16dp padding on every side sets the row height: a 24dp icon plus 32dp gives 56dp,
        // and the label and chevron are centred within it.
        Icon(
            imageVector = imageVector,
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier.padding(16.dp)
        )
        Text(
            text = stringResource(id = hit),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp)
        )
        Spacer(modifier = Modifier.weight(1.0f))
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 16.dp)
        )
    }
}

/**
 * Renders nothing while showDialog is false. When it is shown, the empty dismiss handler means
 * only the confirm button can close it.
 */
@Composable
fun ClearDialog(showDialog: Boolean, confirm: () -> Unit) {
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { /* tapping outside does not close the dialog */ },
            confirmButton = { TextButton(onClick = { confirm() }) { Text(text = "确定") } },
            text = { Text(text = "清除具体操作描述，且不可撤销") }
        )
    }
}

@Composable
fun DeleteAccountDialog(onDismiss: () -> Unit, onDelete: () -> Unit) {
    // Tapping outside and the cancel button both call onDismiss. The confirm button only calls
    // onDelete and leaves closing the dialog to the caller.
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDelete) { Text(text = "确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = "取消") } },
        text = { Text(text = "请注意此操作不可撤销，这意味着账户将被永久删除，无法恢复。") })
}
