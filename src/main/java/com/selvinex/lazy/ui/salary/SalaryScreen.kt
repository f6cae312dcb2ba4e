/*
 * Compose UI for editing salary settings: work and lunch-break times, average monthly salary and
 * working days. SalaryRoute collects the view model's state and passes it, with the view model's
 * handlers, to the stateless SalaryScreen. Tapping a value in SalaryScreen calls a handler that
 * sets a flag in SalaryUiState. The time picker and the two input dialogs open or close only from
 * those flags and send entered values back through the other handlers. Hint messages appear as
 * toasts, and a state with updateSuccess set navigates back.
 */
package com.selvinex.lazy.ui.salary

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvinex.lazy.R
import com.selvinex.lazy.widget.NormalAppBar
import com.google.android.material.timepicker.MaterialTimePicker

@Composable
fun SalaryRoute(
    navigateUp: () -> Unit,
    viewModel: SalaryViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Arguments are positional, so their order must match SalaryScreen's parameters. changeSalary
    // and changeDays share the type (Int) -> Unit, and swapping them would still compile.
    SalaryScreen(
        uiState,
        viewModel::showTimePicker,
        viewModel::dismissTimePicker,
        viewModel::onTimePick,
        viewModel::changeSalaryDialogState,
        viewModel::changeSalary,
        viewModel::changeDaysDialogState,
        viewModel::changeDays,
        viewModel::updateSalary,
        navigateUp
    )
}

@Composable
fun SalaryScreen(
    uiState: SalaryUiState,
    showTimePicker: (TimePickerType) -> Unit,
    dismissTimePicker: () -> Unit,
    onTimePick: (Int, Int) -> Unit,
    changeSalaryDialogState: (Boolean) -> Unit,
    changeSalary: (Int) -> Unit,
    changeDaysDialogState: (Boolean) -> Unit,
    changeDays: (Int) -> Unit,
    updateSalary: () -> Unit,
    navigateUp: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the whole uiState, so the effect reruns whenever a different state arrives. A state
    // that still carries the same non-blank hintMessage, such as one that only toggles a dialog
    // flag, shows the toast again.
    LaunchedEffect(uiState) {
        if (uiState.hintMessage.isNotBlank()) {
            Toast.makeText(context, uiState.hintMessage, Toast.LENGTH_SHORT).show()
        }
        // Leaving the screen happens only here and through the explicit cancel/back callbacks. The
        // save result comes back through state, not as the return value of updateSalary.
        if (uiState.updateSuccess) {
            navigateUp.invoke()
        }
    }
    val itemShape = RoundedCornerShape(16.dp)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFFF3F3ED)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NormalAppBar(title = "设置薪资", navigateUp = navigateUp)
        // Modifier order matters here: the first padding makes the outer margin, the background
        // fills the area inside it, and the last padding spaces the content within the white card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                .background(color = Color.White, shape = itemShape)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.home_szxz_icon_sxb),
                contentDescription = null,
                modifier = Modifier.size(46.dp)
            )
            // weight(1f) takes all free width, which pushes the two time fields to the end of the
            // row.
            Text(
                text = "上下班",
                fontSize = 14.sp,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f)
            )
            // The TimePickerType passed to showTimePicker tells the view model which of the four
            // times this tap edits.
            CountText(
                type = CountTextType.Time,
                text = format(uiState.workStart),
                onClick = { showTimePicker.invoke(TimePickerType.WorkStart) }
            )
            Text(text = "  ~  ")
            CountText(
                type = CountTextType.Time,
                text = format(uiState.workEnd),
                onClick = { showTimePicker.invoke(TimePickerType.WorkEnd) }
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                .background(color = Color.White, shape = itemShape)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.home_szxz_icon_wx),
                contentDescription = null,
                modifier = Modifier.size(46.dp)
            )
            Text(
                text = "午休",
                fontSize = 14.sp,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f)
            )
            CountText(
                type = CountTextType.Time,
                text = format(uiState.siestaStart),
                onClick = { showTimePicker.invoke(TimePickerType.SiestaStart) }
            )
            Text(text = "  ~  ")
            CountText(
                type = CountTextType.Time,
                text = format(uiState.siestaEnd),
                onClick = { showTimePicker.invoke(TimePickerType.SiestaEnd) }
            )
        }
        // The outer row's 8dp horizontal padding plus each card's own 8dp gives 16dp at the screen
        // edges, matching the cards above, and 16dp between the two cards.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
                    .background(color = Color.White, shape = itemShape)
                    .padding(vertical = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(text = "平均月薪")
                CountText(
                    modifier = Modifier.padding(start = 8.dp),
                    type = CountTextType.Normal,
                    text = uiState.salary.toInt().toString(),
                    onClick = { changeSalaryDialogState.invoke(true) }
                )
            }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
                    .background(color = Color.White, shape = itemShape)
                    .padding(vertical = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(text = "工作天数")
                CountText(
                    modifier = Modifier.padding(start = 8.dp),
                    type = CountTextType.Normal,
                    text = uiState.days.toString(),
                    onClick = { changeDaysDialogState.invoke(true) }
                )
            }
        }
        // Cancel only navigates up, so nothing entered on this screen is saved. Confirm calls
        // updateSalary, whose outcome shows up later as hintMessage or updateSuccess.
        SalaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 40.dp),
            onCancel = navigateUp,
            onConfirm = updateSalary
        )
        Text(
            text = "注：秒薪=平均月薪/月工作天数/（上\n班时长-午休时长）",
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 24.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
    // The picker and dialogs sit outside the Column and take no layout space. Each is driven
    // purely by a boolean from uiState.
    TimePicker(
        state = uiState.timePickerState,
        onDismiss = dismissTimePicker,
        onPicker = onTimePick
    )
    SalaryInputDialog(
        state = uiState.salaryDialogState,
        onDismiss = { changeSalaryDialogState.invoke(false) },
        onInput = changeSalary
    )
    WorkDaysDialog(
        state = uiState.daysInputState,
        onDismiss = { changeDaysDialogState.invoke(false) },
        onInput = changeDays
    )
}

@Composable
fun CountText(
    modifier: Modifier = Modifier,
    type: CountTextType,
    text: String,
    onClick: () -> Unit,
) {
    val itemShape = RoundedCornerShape(8.dp)
    // Time fields and numeric fields differ only in their fill and border colours.
    val (bgColor, borderColor) = when (type) {
        CountTextType.Time -> Pair(Color(0xFFFBFFF0), Color(0xFFECF6DA))
        CountTextType.Normal -> Pair(Color(0xFFFFFAF0), Color(0xFFF2DCB1))
    }
    Text(
        text = text,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        modifier = modifier
            .clip(itemShape)
            .clickable(onClick = onClick)
            .background(color = bgColor, shape = itemShape)
            .border(width = 1.dp, color = borderColor, shape = itemShape)
            .width(64.dp)
            .padding(vertical = 6.dp)
    )
}

@Composable
fun TimePicker(
    state: Boolean,
    onDismiss: () -> Unit,
    onPicker: (Int, Int) -> Unit,
) {
    // This requires the composition to be hosted directly by an AppCompatActivity. Any other
    // context type throws ClassCastException here.
    val activity = LocalContext.current as AppCompatActivity
    // remember keeps a single picker instance across recompositions. Because of that, listeners
    // must be cleared between shows or they would pile up and fire more than once.
    val picker = remember {
        // Not cancelable, so back presses and outside taps cannot close it. Only the two buttons
        // can, and both report through callbacks.
        MaterialTimePicker.Builder().build().apply { this.isCancelable = false }
    }
    // The effect reruns only when state changes. Showing the picker a second time therefore needs
    // state to go back to false first, which also clears the old listeners.
    LaunchedEffect(state) {
        if (state) {
            picker.addOnPositiveButtonClickListener {
                // MaterialTimePicker reports hour in 24-hour form (0–23) and minute as 0–59.
                onPicker.invoke(picker.hour, picker.minute)
            }
            picker.addOnNegativeButtonClickListener { onDismiss.invoke() }
            picker.show(activity.supportFragmentManager, "Time Picker")
        } else {
            // On first composition state is usually false, so dismiss runs on a picker that was
            // never shown. runCatching absorbs the exception that would cause.
            runCatching { picker.dismiss() }
            picker.clearOnPositiveButtonClickListeners()
            picker.clearOnNegativeButtonClickListeners()
        }
    }
}

@Composable
fun SalaryInputDialog(
    state: Boolean,
    onDismiss: () -> Unit,
    onInput: (Int) -> Unit,
) {
    // The remembered text lives inside the if, so it is discarded when the dialog closes. Each
    // opening starts with an empty field.
    if (state) {
        var inputSalary by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { /* do nothing when click outside dialog. */ },
            confirmButton = {
                TextButton(onClick = { onInput.invoke(inputSalary.toIntOrNull() ?: 0) }) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(onDismiss) {
                    Text("取消")
                }
            },
            title = { Text(text = "设置平均月薪") },
            text = {
                OutlinedTextField(
                    value = inputSalary,
                    onValueChange = { inputSalary = it },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    maxLines = 1
                )
            }
        )
    }
}

@Composable
fun WorkDaysDialog(
    state: Boolean,
    onDismiss: () -> Unit,
    onInput: (Int) -> Unit,
) {
    if (state) {
        var inputDays by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { onInput.invoke(inputDays.toIntOrNull() ?: 0) }) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(onDismiss) {
                    Text("取消")
                }
            },
            title = {
                Text(text = "工作天数")
            },
            text = {
                OutlinedTextField(
                    value = inputDays,
                    onValueChange = { inputDays = it },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    maxLines = 1
                )
            }
        )
    }
}

@Composable
fun SalaryButton(
    modifier: Modifier,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Two equal-weight halves, each rounded only on its outer corners, so together they look like
    // one segmented button.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        val leftRadius = RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp)
        Text(
            text = "取消",
            color = Color(0xFF999999),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .weight(1f)
                .clip(leftRadius)
                .clickable(onClick = onCancel)
                .background(color = Color.White, shape = leftRadius)
                .padding(vertical = 13.dp)
        )
        val rightRadius = RoundedCornerShape(topEnd = 16.dp, bottomEnd = 16.dp)
        Text(
            text = "确定",
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .weight(1f)
                .clip(rightRadius)
                .clickable(onClick = onConfirm)
                .background(color = MaterialTheme.colorScheme.primary, shape = rightRadius)
                .padding(vertical = 13.dp)
        )
    }
}
