/*
 * Returns at most the last three items in reverse order: [a, b, c, d] gives [d, c, b], and empty
 * input gives an empty list.
 */
package app.viewmodel

internal class LastThreeTask(private val items: List<Any?>) {
    internal fun run(): List<Any?> {
        val output = mutableListOf<Any?>()
        var idx = items.size - 1
        while (idx >= 0) {
            output.add(items[idx])
            if (output.size >= 3) break
            idx--
        }
        return output
    }

}
