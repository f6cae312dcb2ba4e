/*
 * Renders the home dashboard from three HomeViewModel flows: today's salary, the fish-time figures
 * and the day counters. Tapping a card calls the view model, and each dialog is drawn only while
 * its flag in the collected state is true. Confirming or dismissing goes back to the view model,
 * which owns those flags, so the only dialog state kept here is the typed text inside
 * NumberDialog. Leaving the screen happens only through the four navigation callbacks.
 */
package com.selvinex.lazy.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvinex.lazy.db.entity.WorkType

/**
 * The fixed left-to-right order of the three fish buttons.
 */
private val workTypes = listOf(WorkType.Shit, WorkType.Leisure, WorkType.Study)

/**
 * Monday first; a name's index plus one is the day number checked against weekDays, so 周一 is 1 and
 * 周日 is 7.
 */
private val weekDayNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

@Composable
fun HomeRoute(
    paddingValues: PaddingValues,
    navigateToSalary: () -> Unit,
    navigateToRecord: () -> Unit,
    navigateToHappy: () -> Unit,
    navigateToEat: () -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // salaryState needs an initial value to collect, so "0.00" with zero progress shows until its
    // first emission.
    val salary by viewModel.salaryState.collectAsStateWithLifecycle(HomeAmount("0.00", 0f))
    val timing by viewModel.timingUiState.collectAsStateWithLifecycle()
    val day by viewModel.dayUiState.collectAsStateWithLifecycle()
    // Shared by every card. The padding before background is the outer margin and the padding
    // after it is the inner spacing.
    val itemModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .background(Color.White, RoundedCornerShape(16.dp))
        .padding(16.dp)
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .background(Color(0xFFF3F3ED))
            .verticalScroll(rememberScrollState())
    ) {
        Column(itemModifier) {
            Text(text = "今日已赚")
            Text(text = salary.amount, fontSize = 32.sp, fontWeight = FontWeight.Bold)
            LinearProgressIndicator(
                progress = { salary.progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )
        }
        Row(itemModifier, horizontalArrangement = Arrangement.SpaceAround) {
            workTypes.forEach { type ->
                Column(
                    modifier = Modifier.clickable { viewModel.showFishDialog(type) },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = type.icon),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                    Text(text = type.name)
                }
            }
        }
        Column(itemModifier) {
            Text(text = "拉屎 ${timing.shitMinute}分钟  闲逛 ${timing.leisureMinute}分钟  学习 ${timing.studyMinute}分钟")
            // Rounds to two decimals in the default locale, so 7.5 shows as "7.50" and 3.456 as
            // "3.46".
            Text(text = "今日摸鱼收入 ${"%.2f".format(timing.todayFishAmount)}")
        }
        Text(
            text = "距休息日 ${day.weekDay} 天",
            modifier = itemModifier.clickable(onClick = viewModel::showWeekDayDialog)
        )
        Text(
            text = "距发薪日 ${day.distancePayDay} 天",
            modifier = itemModifier.clickable(onClick = viewModel::showPayDayDialog)
        )
        // Not clickable: this card only shows festivalDes and its day count.
        Text(text = "${day.festivalDes} ${day.distanceFestival} 天", modifier = itemModifier)
        Text(
            text = "吐槽一下",
            modifier = itemModifier.clickable(onClick = viewModel::showGrievancesDialog)
        )
        // Each pair is a label and its callback, drawn as identical clickable cards in this order.
        listOf(
            "设置薪资" to navigateToSalary,
            "摸鱼记录" to navigateToRecord,
            "今日份开心" to navigateToHappy,
            "随机吃啥" to navigateToEat
        ).forEach { (title, navigate) ->
            Text(text = title, modifier = itemModifier.clickable(onClick = navigate))
        }
    }
    if (timing.fishDialogState) {
        // The title uses fishDialogType, so showFishDialog must set the type along with the flag.
        NumberDialog(
            title = "${timing.fishDialogType.name}了多少分钟",
            onInput = viewModel::inputFishDuration,
            onDismiss = viewModel::dismissFishDialog
        )
    }
    if (day.payDayDialogState) {
        // An entry of 0 from NumberDialog still reaches updatePayDay; any range check is left to
        // the view model.
        NumberDialog(
            title = "每月几号发薪",
            onInput = viewModel::updatePayDay,
            onDismiss = viewModel::cancelPayDayDialog
        )
    }
    if (day.weekDaysDialogState) {
        // Save and cancel both go to the view model, and closing the dialog any other way counts
        // as cancel.
        AlertDialog(
            onDismissRequest = viewModel::cancelWeekDayDialog,
            confirmButton = { TextButton(onClick = viewModel::saveWeekDays) { Text("保存") } },
            dismissButton = { TextButton(onClick = viewModel::cancelWeekDayDialog) { Text("取消") } },
            title = { Text(text = "每周休息日") },
            text = {
                Column {
                    weekDayNames.forEachIndexed { index, name ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(
                                checked = index + 1 in day.weekDays,
                                onCheckedChange = { viewModel.addWeekDay(index + 1) }
                            )
                            Text(text = name)
                        }
                    }
                }
            }
        )
    }
    if (day.grievancesState) {
        // A single button both confirms and dismisses, calling the same method as an outside tap.
        AlertDialog(
            onDismissRequest = viewModel::dismissGrievancesDialog,
            confirmButton = { TextButton(onClick = viewModel::dismissGrievancesDialog) { Text("确定") } },
            text = { Text(text = day.grievancesText) }
        )
    }
}

/**
 * Empty or non-numeric input gives 0, as in SalaryInputDialog.
 */
@Composable
private fun NumberDialog(title: String, onInput: (Int) -> Unit, onDismiss: () -> Unit) {
    // The text resets every time the dialog leaves composition and returns, because the remembered
    // state goes with it.
    var input by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onInput(input.toIntOrNull() ?: 0) }) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text(text = title) },
        text = {
            OutlinedTextField(
                value = input,
                onValueChange = { input = it },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                maxLines = 1
            )
        }
    )
}
