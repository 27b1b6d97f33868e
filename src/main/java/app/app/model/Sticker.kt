package app.model

data class Sticker(
    val id: Int
)
