/*
 * Builds a Compose purchase screen. PayScreen stacks ProductList, PayChannelList and PayController
 * over a background image. It holds the chosen product and pay channel as remembered state that
 * these children update through callbacks. Products come from viewModel.productsState and are
 * fetched through obtainProducts while the list is empty. Pressing the pay button sends the
 * product id, the picked channel and the hosting activity to viewModel.pay. After that,
 * vipBindState drives a blocking dialog or a return through navigateUp, and BindingDialog asks the
 * user after a resume whether the payment went through.
 */
package com.selvinex.lazy.backend.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.selvinex.lazy.LocalActivityListener
import com.selvinex.lazy.R
import com.selvinex.lazy.backend.BackendViewModel
import com.contrast.backend.entity.response.MobileProductsResponseData
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selvinex.lazy.ui.mine.TYPE_NOTICE

/**
 * Entry composable for the screen. The two remembered values below are the only state shared
 * between the product list, the channel list and the pay controls.
 */
@Composable
fun PayScreen(
    viewModel: BackendViewModel,
    navigateUp: () -> Unit,
    navigateToPrivacy: (Int) -> Unit,
) {
    // The cast throws if the composition's context is not an AppCompatActivity, so this screen
    // must be hosted directly in one. The activity is later handed to viewModel.pay.
    val activity = LocalContext.current as AppCompatActivity
    // Starts null and is filled by ProductList's changeProduct callback once products are loaded.
    // While it is null, PayController shows only the agreement link.
    var product by remember { mutableStateOf<MobileProductsResponseData.Product?>(null) }
    // Channel code read by both PayChannelList and PayController. 0 is the row with the WeChat
    // icon, 1 is the row with the Alipay icon, and 1 is the default.
    var pickedChannel by remember { mutableStateOf(1) }
    // Collected with Normal as the initial value, so the when block below has a state to match
    // before the flow emits anything.
    val vipBindState = viewModel.vipBindState.collectAsState(initial = BindState.Normal)
    rememberSystemUiController().apply {
        val primaryColor = MaterialTheme.colorScheme.primary
        // The theme color is read in composition, because MaterialTheme can only be read there. It
        // is applied once inside the effect keyed on Unit rather than on every recomposition.
        LaunchedEffect(Unit) { setNavigationBarColor(primaryColor) }
    }
    Scaffold(modifier = Modifier.navigationBarsPadding()) {
        Box(modifier = Modifier
            .padding(it)
            .fillMaxSize()) {
            Image(
                painter = painterResource(id = R.drawable.pic_pay_background),
                contentDescription = "pay background",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
            // SpaceBetween spreads the back button, the two banner images, the product row, the
            // channel list and the pay controls over the full height.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                IconButton(
                    onClick = navigateUp,
                    modifier = Modifier
                        .statusBarsPadding()
                        .align(Alignment.Start),
                    content = backIcon
                )
                Image(
                    painter = painterResource(id = R.drawable.goumaiye_icon_huiyuanka),
                    contentDescription = "vip",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentScale = ContentScale.FillWidth
                )
                Image(
                    painter = painterResource(id = R.drawable.goumaiye_icon_tequan),
                    contentDescription = "vip",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentScale = ContentScale.FillWidth
                )
                // Each product passed back replaces the product state, which recomposes
                // PayController with that product's prices and id.
                ProductList(
                    modifier = Modifier,
                    viewModel = viewModel,
                    changeProduct = { product = it })
                PayChannelList(
                    modifier = Modifier,
                    payChannel = pickedChannel,
                    pickChannel = { pickedChannel = it })
                // pickedChannel is read inside the lambda when the button is pressed, so the pay
                // call uses whichever channel is picked at that moment.
                PayController(
                    modifier = Modifier,
                    product = product,
                    payChannel = pickedChannel,
                    navigateToPrivacy = navigateToPrivacy,
                    onPay = { viewModel.pay(it, pickedChannel, activity) },
                )
            }
        }
    }
    // Checked on every recomposition against the collected bind state. Binding covers the screen
    // with an empty dialog whose dismiss handler does nothing. Success and Fail both leave the
    // screen, and Normal draws nothing extra.
    when (vipBindState.value) {
        BindState.Binding -> Dialog(onDismissRequest = {}) { }
        BindState.Success, BindState.Fail -> navigateUp()
        BindState.Normal -> {

        }
    }
    // Composed regardless of vipBindState. Its visibility is driven only by its own flag, which is
    // set from the resume listener.
    BindingDialog(viewModel)
}

@Composable
fun ProductList(
    modifier: Modifier = Modifier,
    viewModel: BackendViewModel,
    changeProduct: (MobileProductsResponseData.Product) -> Unit,
) {
    // Empty until the view model's flow emits. The empty list is also what triggers the fetch
    // below.
    val products by viewModel.productsState.collectAsState(initial = emptyList())
    // Destructured state: selected is the current index and pickIndex writes it, so a tap
    // recomposes this function with the new index. The first card is selected by default.
    val (selected, pickIndex) = remember { mutableStateOf(0) }
    // Runs during every composition. For example, with three products and a tap on the last card,
    // selected becomes 2 and products[2] is sent to the parent. getOrNull guards against an empty
    // or shorter list; in that case nothing is sent and the parent keeps its previous product.
    if (products.getOrNull(selected) != null) changeProduct(products[selected])
    // Keyed on the list, so the effect reruns whenever a new list arrives. It calls obtainProducts
    // only while that list is still empty.
    LaunchedEffect(products) {
        if (products.isEmpty()) viewModel.obtainProducts()
    }
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each card takes an equal weight, so all products share the row width evenly. The white
        // border marks the card whose index equals selected; the others get a transparent border
        // of the same width, so the layout does not shift.
        products.forEachIndexed { index, product ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .background(
                        color = MaterialTheme.colorScheme.primary,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .border(
                        1.dp,
                        if (selected == index) Color.White else Color.Transparent,
                        RoundedCornerShape(8.dp)
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .clickable {
                        pickIndex(index)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = product.name,
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color.White,
                    fontSize = 14.sp
                )
                Text(
                    text = product.currentPrice.toString(),
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color(0xffccac00),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "原价 ${product.originPrice}",
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color.Gray,
                    fontSize = 10.sp,
                    textDecoration = TextDecoration.LineThrough
                )
                Text(
                    text = product.desc,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(bottom = 16.dp),
                    color = Color.Gray,
                    fontSize = 10.sp,
                )
            }
        }
    }

}

/**
 * Always shows the agreement link. Only when a product is set does it add a summary row with the
 * channel label, both prices and a pay button that reports product.id through onPay.
 */
@Composable
fun PayController(
    modifier: Modifier,
    product: MobileProductsResponseData.Product?,
    payChannel: Int,
    navigateToPrivacy: (Int) -> Unit,
    onPay: (Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Passes TYPE_NOTICE to the navigation callback supplied by PayScreen's caller.
        TextButton(onClick = { navigateToPrivacy(TYPE_NOTICE) }) {
            Text(
                text = "开通会员服务前，请先查看《会员服务协议》",
                color = Color.White,
                fontSize = 14.sp
            )
        }
        // With a null product nothing is drawn below the link, so no pay button exists until
        // ProductList has reported a product.
        product?.let {
            Row(
                modifier = modifier
                    .background(
                        color = MaterialTheme.colorScheme.primary,
                        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                    )
                    .padding(top = 8.dp)
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only 0 selects the first label. Every other channel value, including the default
                // 1, shows the second label.
                Text(
                    text = if (payChannel == 0) "微信支付：" else "支付宝支付：",
                    modifier = Modifier.padding(start = 16.dp),
                    color = Color.White,
                    fontSize = 18.sp
                )
                Text(
                    text = "￥${product.currentPrice}",
                    color = Color(0xfff85921),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "原价${product.originPrice}",
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color.DarkGray,
                    textDecoration = TextDecoration.LineThrough
                )
                // The weighted box takes the remaining row width, so the button can be aligned to
                // the row's end edge.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                ) {
                    Button(
                        onClick = { onPay(product.id) },
                        modifier = Modifier.align(Alignment.CenterEnd),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.DarkGray)
                    ) {
                        Text(text = "一键支付", color = Color.White, fontSize = 16.sp)
                    }
                }
            }
        }
    }
}

/**
 * Two fixed, clickable rows report channel 0 or 1 through pickChannel. The dot at the end of each
 * row is colored when payChannel matches that row and gray otherwise, so any value other than 0 or
 * 1 leaves both dots gray.
 */
@Composable
fun PayChannelList(
    modifier: Modifier,
    payChannel: Int,
    pickChannel: (Int) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(color = Color(0x88202020), shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable comes before padding, so the whole padded row responds to taps, not just its
        // content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { pickChannel(0) }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_pay_channel_wechat),
                contentDescription = "wechat"
            )
            Text(text = "微信支付", modifier = Modifier.padding(start = 16.dp))
            // The weighted outer box fills the space after the label, letting the inner dot sit at
            // the row's end edge.
            Box(modifier = Modifier.weight(1f)) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(16.dp)
                        .background(
                            color = if (payChannel == 0) Color(0xfff85921) else Color.Gray,
                            shape = CircleShape
                        )
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    pickChannel(1)
                }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_pay_channel_alipay),
                contentDescription = "wechat"
            )
            Text(
                text = "支付宝支付",
                modifier = Modifier.padding(start = 16.dp),
                color = Color.White
            )
            Box(modifier = Modifier.weight(1f)) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(16.dp)
                        .background(
                            color = if (payChannel == 1) MaterialTheme.colorScheme.primary else Color.Gray,
                            shape = CircleShape
                        )
                )
            }
        }
    }

}

/**
 * Shows a two-button alert after the hosting activity resumes, so the user can state whether the
 * payment finished. The flag lives only in this composable's remembered state and starts false.
 */
@Composable
fun BindingDialog(viewModel: BackendViewModel) {
    val bindDialogState = remember { mutableStateOf(false) }
    // setOnResumeListener is called on every recomposition with a callback that only sets the flag
    // to true, which makes the alert appear.
    LocalActivityListener.current.setOnResumeListener {
        bindDialogState.value = true
    }
    if (bindDialogState.value) {
        // The empty onDismissRequest keeps the alert open on outside taps and back presses, so the
        // user must choose one of the two buttons.
        AlertDialog(
            onDismissRequest = {},
            buttons = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Hides the alert without notifying the view model.
                    TextButton(
                        onClick = { bindDialogState.value = false },
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(vertical = 8.dp)
                    ) {
                        Text(
                            text = "我已取消支付",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 14.sp
                        )
                    }
                    // Hides the alert first, then calls confirmBind. PayScreen reacts only through
                    // vipBindState, not through this callback.
                    TextButton(
                        onClick = {
                            bindDialogState.value = false
                            viewModel.confirmBind()
                        },
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(vertical = 8.dp)
                    ) {
                        Text(
                            text = "我已支付成功",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 14.sp
                        )
                    }
                }
            },
            text = {},
            backgroundColor = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Stored as a composable lambda value so PayScreen can pass it directly as the IconButton content.
 */
val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "back",
        tint = Color.White,
    )
}
