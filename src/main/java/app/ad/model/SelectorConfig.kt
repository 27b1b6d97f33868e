package app.ad.model

import app.bootstrap.IapSetup
import java.util.Locale
import kotlin.text.StringsKt
import app.strings.StringDecoder

data class SelectorConfig(val timeout: Long, val primaryKind: AdProviderKind, val secondaryKind: AdProviderKind, val fallbackKind: AdProviderKind, val lowKind: AdProviderKind, val policy: AdIdentifierPolicy) {

    var cachedTime = 0L

    fun selectKind(): AdProviderKind {
        val disabled = IapSetup.appComponent.settings.disabled.lowercase(Locale.getDefault())
        val lowRamDetected = StringsKt.ttt(disabled, StringDecoder.decode(""))
        return when {
            lowRamDetected -> secondaryKind
            IapSetup.appComponent.settings.adProvider.lowercase(Locale.getDefault()).let { StringsKt.ss(it, StringDecoder.decode("")) || StringsKt.ss(it, StringDecoder.decode("")) } -> fallbackKind
            IapSetup.appComponent.settings.isConfigured -> lowKind
            else -> primaryKind
        }
    }

    override fun toString(): String {
        val builder = StringBuilder(StringDecoder.decode(""))
        builder.append(timeout).append("")
        return builder.append(primaryKind).append(StringDecoder.decode("")).append(secondaryKind)
            .append(StringDecoder.decode("")).append(fallbackKind)
            .append(StringDecoder.decode("")).append(lowKind).append(StringDecoder.decode(""))
            .append(policy).append(')').toString()
    }
}
