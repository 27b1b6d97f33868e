package app.dialog

/** The three glucose-range inputs of the range dialog. */
enum class ListBindingBase {
    FIRST,
    SECOND,
    THIRD,
}
