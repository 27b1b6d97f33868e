package selection

import app.entity.AlarmTime

/**
 * A reminder time picked in a dialog. The dispatchers read its hour as the item, its minute as
 * the variant and its duration as the type.
 */
typealias Selection = AlarmTime

val Selection.itemId: Int
    get() = hour

val Selection.variantId: Int
    get() = minute

val Selection.type: Int
    get() = duration
