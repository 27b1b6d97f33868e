package extras

/** A float tensor of the given shape; data holds its values in row-major order. */
class Matrix(@JvmField val shape: IntArray) {
    @JvmField
    val data = FloatArray(shape.fold(1) { size, dim -> size * dim })
}
