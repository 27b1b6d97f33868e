package lang

/** The one "done" value: a Java caller keeps it to tell that a step ran (null when it did not). */
object UnitValue {
    override fun toString(): String = "UnitValue"
}
