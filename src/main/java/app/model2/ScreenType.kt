package app.model2

/** Where the start screen was opened from (the launch extra); 0 is the launcher. */
enum class ScreenType(@JvmField val code: Int) {
    LAUNCH(0),
    HOME(1),
    HOME1(2),
    HOME2(3),
    HOME3(4),
    HOME4(5),
    HOME8(6),
    CHART(7),
    chart1(8),
    SPLASH(9),
    SPLASH1(10),
    SPLASH2(11),
    SPLASH3(12),
    RECORD(13),
}
