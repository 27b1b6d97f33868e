package app.model2

// The page FunctionManagerActivity shows, passed as an int extra by the tracker tiles.
enum class FunctionType(val code: Int) {
    SECONDARY_CHART(0),
    CHART(1),
    HOME_DATA(2),
    STATS(3),
    HOME(4)
}
