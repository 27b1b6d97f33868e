package wheel

/** Told the index of the row that a wheel's middle band now holds. */
fun interface OnWheelChangedListener {
    fun onItemChanged(index: Int)
}
