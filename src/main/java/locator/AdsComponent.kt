package locator

import pricing.PricingSettings

/** The ad side's settings store. */
class AdsComponent {
    val store = AdStore()

    class AdStore {
        @Volatile
        var settings: Any = PricingSettings()
    }
}
