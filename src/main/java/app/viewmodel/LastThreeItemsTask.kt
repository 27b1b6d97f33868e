/*
 * Returns up to the last three items in reverse order: [a, b, c, d] gives [d, c, b], two items
 * give both reversed, and an empty list gives an empty list.
 */
package app.viewmodel

// 定义获取列表中最后三个元素的挂起任务
class LastThreeItemsTask(private val items: List<Any>) {

    // 执行获取最后三个元素的操作
    suspend operator fun invoke(): List<Any> {
        val result = mutableListOf<Any>()

        // 从列表尾部开始逆序遍历
        for (i in items.size - 1 downTo 0) {
            // 添加当前遍历的元素到结果列表
            result.add(items[i])

            // 如果结果列表达到三个元素，提前退出遍历
            if (result.size >= 3) {
                break
            }
        }

        // 返回结果列表
        return result
    }
}
