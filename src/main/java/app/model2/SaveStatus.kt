package app.model2

/** State of the record screen's save: code is what its status LiveData carries. */
enum class SaveStatus(@JvmField val code: Int) {
    Default(0),
    Saved(1),
    Pending(2),
    Exists(3)
}
