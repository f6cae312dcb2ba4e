/*
 * A thin layer between the ad SDK and AdViewModel; loadSplash passes the context and callback to
 * SplashAd.load unchanged.
 */
package com.selvinex.lazy.repository

import android.content.Context
import android.view.View
import com.contrast.ad.SplashAd
import javax.inject.Inject

class AdRepository @Inject constructor() {

    /**
     * Asks the ad SDK for its splash view; the callback gets null when it has none.
     */
    fun loadSplash(context: Context, onLoaded: (View?) -> Unit) = SplashAd.load(context, onLoaded)
}
