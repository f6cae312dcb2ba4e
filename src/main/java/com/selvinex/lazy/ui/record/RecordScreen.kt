/*
 * Shows a paged list of work records between a start date and an end date, under a header with two
 * date buttons that open a range picker. RecordRoute reads the view model's state and passes its
 * delete, picker-toggle and date-input methods down to RecordScreen as callbacks, so RecordScreen
 * holds no view model itself. Whether the picker is open lives in uiState.datePickerState: a date
 * button sets it true, closing the dialog sets it false, and DatePickerDialog shows or dismisses
 * the MaterialDatePicker to match. A confirmed range goes back through inputDate as two
 * millisecond values.
 */
package com.selvinex.lazy.ui.record

import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvinex.lazy.db.entity.WorkRecord
import com.selvinex.lazy.widget.NormalAppBar
import com.google.android.material.datepicker.MaterialDatePicker

private const val TAG = "RecordRoute"

@Composable
fun RecordRoute(
    navigationUp: () -> Unit,
    model: RecordViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes in the background cause no recomposition.
    val state by model.uiState.collectAsStateWithLifecycle()
    RecordScreen(
        Modifier.fillMaxSize(),
        navigationUp,
        state,
        model::delete,
        model::changeDatePicker,
        model::inputDate
    )
}

@Composable
fun RecordScreen(
    modifier: Modifier,
    navigationUp: () -> Unit,
    uiState: RecordUiState,
    deleteRecord: (WorkRecord) -> Unit,
    changeDatePicker: (Boolean) -> Unit,
    inputDate: (Long, Long) -> Unit
) {
    // Collects the pager's flow as LazyPagingItems; reading an item by index below is what
    // triggers loading further pages.
    val records = uiState.recordPager.flow.collectAsLazyPagingItems()
    // The empty message appears only once refresh, prepend and append have all finished with zero
    // items. During the first load refresh is Loading, so the list branch is taken and shows
    // nothing instead of flashing the empty text. The state is keyed on records, so a new pager
    // gets a fresh derived state.
    val isEmpty by remember(records) {
        derivedStateOf {
            records.loadState.refresh is LoadState.NotLoading &&
                    records.loadState.prepend is LoadState.NotLoading &&
                    records.loadState.append is LoadState.NotLoading &&
                    records.itemCount == 0
        }
    }
    Column(modifier.background(Color(0xFFF3F3ED))) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            NormalAppBar(
                title = "摸鱼记录",
                navigateUp = navigationUp
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both date buttons open the same range picker, so the start and end dates are
                // always chosen together.
                TextButton(onClick = { changeDatePicker(true) }) {
                    Text(
                        DateFormat.format("MM月dd日", uiState.startDate).toString()
                    )
                }
                Text(
                    "一", modifier = Modifier.padding(horizontal = 24.dp)
                )
                TextButton(onClick = { changeDatePicker(true) }) {
                    Text(
                        DateFormat.format("MM月dd日", uiState.endDate).toString()
                    )
                }
            }
        }
        // Both branches use weight(1f), so they fill the height left below the header.
        if (isEmpty) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), contentAlignment = Alignment.Center
            ) {
                Text("摸鱼记录为空~快摸鱼去吧~")
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), contentPadding = PaddingValues(8.dp)
            ) {
                items(records.itemCount) { index ->
                    val record = records[index]
                    // Null entries are placeholders for items not yet loaded and render nothing.
                    if (record != null) {
                        RecordItem(record = record) {
                            deleteRecord(record)
                        }
                    }
                }
            }
        }
    }
    DatePickerDialog(
        state = uiState.datePickerState,
        onDismiss = { changeDatePicker(false) },
        onInput = inputDate
    )
}

@Composable
fun RecordItem(record: WorkRecord, onDelete: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(horizontal = 8.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = record.type.icon),
            contentDescription = null, modifier = Modifier.size(40.dp)
        )
        // createTime is formatted as hours and minutes, and the type name follows directly after
        // it.
        Text(
            DateFormat.format(
                "hh:mm",
                record.createTime
            ).toString() + record.type.name,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
        )
        Text("${record.minute}min")
        IconButton(onClick = onDelete) {
            Icon(Icons.Outlined.Delete, contentDescription = "")
        }
    }
}

@Composable
fun DatePickerDialog(
    state: Boolean,
    onDismiss: () -> Unit,
    onInput: (Long, Long) -> Unit
) {
    // The host context must be an AppCompatActivity; any other context throws ClassCastException
    // on this cast.
    val activity = LocalContext.current as AppCompatActivity
    // One picker instance is kept per composition and reused for every open and close.
    val picker = remember { MaterialDatePicker.Builder.dateRangePicker().build() }
    // Runs again whenever state changes, and also once on first composition.
    LaunchedEffect(state) {
        if (state) {
            // Closing the picker, including after a positive click, reports back through
            // onDismiss, which here sets state to false and so reaches the else branch.
            picker.addOnDismissListener {
                onDismiss()
            }
            picker.addOnPositiveButtonClickListener {
                // selection is a nullable pair of start and end millis; nothing is sent if no
                // range was picked.
                picker.selection?.let {
                    onInput(it.first, it.second)
                }
            }
            picker.show(activity.supportFragmentManager, "DatePicker")
        } else {
            // Any exception thrown by dismiss is swallowed, which covers the first run, when the
            // picker has never been shown.
            runCatching {
                picker.dismiss()
            }
            // Listeners are added again on every open, so clearing them here keeps duplicates from
            // firing callbacks several times.
            picker.clearOnDismissListeners()
            picker.clearOnNegativeButtonClickListeners()
            picker.clearOnPositiveButtonClickListeners()
        }
    }
}
