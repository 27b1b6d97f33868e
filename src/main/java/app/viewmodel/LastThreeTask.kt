package app.viewmodel

internal class LastThreeTask(private val items: List<DataPoint>) {
    internal fun run(): List<DataPoint> {
        val output = mutableListOf<DataPoint>()
        var idx = items.size - 1
        while (idx >= 0) {
            output.add(items[idx])
            if (output.size >= 3) break
            idx--
        }
        return output
    }

}
