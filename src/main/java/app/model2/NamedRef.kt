package app.model2

data class NamedRef(val index: Int, val title: String, val subtitle: String)
