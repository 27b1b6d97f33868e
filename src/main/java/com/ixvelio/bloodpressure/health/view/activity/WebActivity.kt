package com.ixvelio.bloodpressure.health.view.activity

import androidx.activity.OnBackPressedCallback
import app.binding.BaseWebBinding
import app.ui2.BindingActivity
import app.ui2.IntentViewModel

/**
 * The web page screen the profile page's icon opens, on the web view layout. It shows the page its
 * intent carries as data (the profile page gives none, so the view stays empty); back goes back in
 * the page's history before it leaves the screen.
 */
class WebActivity : BindingActivity<BaseWebBinding, IntentViewModel>(
    IntentViewModel::class.java,
    2131558443, 0
) {

    override fun setupViews() {
        val webView = binding?.webView ?: return
        intent?.dataString?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
    }
}
