package app.model2

data class PageKey(val code: Int, val revision: Int, val tag: String)
