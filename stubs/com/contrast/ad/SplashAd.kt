// Stand-in for the ad SDK, an ad service that is not rebuilt here: it serves no ads and hands back
// a plain splash view so that the app's Ad screen runs.
package com.contrast.ad

import android.content.Context
import android.graphics.Color
import android.view.View

object SplashAd {
    fun load(context: Context, onLoaded: (View?) -> Unit) {
        onLoaded(View(context).apply {
            setBackgroundColor(Color.rgb(0x92, 0xB9, 0x7B))
            contentDescription = "splash"
        })
    }
}
