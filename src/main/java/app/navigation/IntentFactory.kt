package app.navigation

import android.content.Intent
import app.strings.StringDecoder

/** Intents for the tracker screen: the extra names the page it shows. */
object IntentFactory {
    @JvmStatic
    fun createIntent(type: Int): Intent = Intent().putExtra(StringDecoder.decode(""), type)
}
