package app.model2

/**
 * State of the record screen's save: code is what its status LiveData carries. Saved is what the
 * delete icon of a stored reading posts (the screen then asks whether to delete it); a refused
 * save (Pending) goes back to Default after a while.
 */
enum class SaveStatus(@JvmField val code: Int) {
    Default(0),
    Saved(1),
    Pending(2),
    Exists(3)
}
