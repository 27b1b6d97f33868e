/*
 * Thin top-level wrappers, each making one Kotlin standard-library call on an array: partial
 * ascending or descending sorts, range copies, fills and joins. None keeps state; most change an
 * array or builder in place, while JJJ, Q and www return new values. JvmMultifileClass merges them
 * into one ArraysKt facade class.
 */
@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package kotlin.collections

import android.text.InputFilter
import java.io.IOException
import kotlinx.coroutines.internal.Symbol

/**
 * Sorts only indices 0 until toIndex and leaves the rest untouched: [3, 1, 2] with toIndex 2
 * becomes [1, 3, 2]; a toIndex above the size throws.
 */
public fun G(array: LongArray, toIndex: Int) {
    array.sort(0, toIndex)
}

/**
 * Copies source[startIndex until endIndex] to the front of destination because the offset stays at
 * 0, so destination needs room for endIndex - startIndex elements.
 */
public fun II(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

public fun JJJ(array: Array<Any?>, filter: InputFilter.LengthFilter): Array<Any?> = array.plus(filter)

/**
 * Appends to builder, so [1, null] gives "<1, null>"; a null transform appends each element's
 * string form.
 */
public fun K(array: Array<out Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

public fun L(array: BooleanArray) {
    array.fill(false)
}

public fun M(array: FloatArray, toIndex: Int) {
    array.sort(0, toIndex)
}

public fun OOO(source: CharArray, destination: CharArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, 0, startIndex, endIndex)
}

public fun Q(array: Array<out Any?>): String = array.joinToString()

public fun R(array: IntArray, toIndex: Int) {
    array.sort(0, toIndex)
}

// defaultsMask: bit 2 uses offset 0, bit 8 copies up to the end of the source
public fun S(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, defaultsMask: Int) {
    // Example: mask 0, offset 3 and endIndex 2 copy source[0] and source[1] into destination[3]
    // and destination[4]; mask 10 copies all of source to destination[0] onward.
    source.copyInto(
        destination,
        if ((defaultsMask and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaultsMask and 8) != 0) source.size else endIndex
    )
}

public fun <T> UU(source: Array<T>, destination: Array<T>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Sorts only indices 0 until toIndex from largest to smallest: [1, 3, 2] with toIndex 2 becomes
 * [3, 1, 2].
 */
public fun VV(array: LongArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

public fun WWW(array: IntArray, value: Int) {
    array.fill(value)
}

public fun Z(source: LongArray, destination: LongArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

public fun aaa(array: FloatArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

public fun jj(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

// Sets every byte of every element to 0x80
public fun ll(array: LongArray) {
    array.fill(-9187201950435737472L)
}

public fun lll(array: Array<Any?>, symbol: Symbol) {
    array.fill(symbol)
}

// defaultsMask: bit 2 uses offset 0, bit 8 copies up to the end of the source
public fun <T> qq(source: Array<T>, destination: Array<T>, destinationOffset: Int, endIndex: Int, defaultsMask: Int) {
    source.copyInto(
        destination,
        if ((defaultsMask and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaultsMask and 8) != 0) source.size else endIndex
    )
}

public fun ss(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun uuu(source: FloatArray, destination: FloatArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

public fun w(array: IntArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

public fun ww(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * limit caps how many elements print before "..." is added, so [1, 2, 3] with limit 2 gives "[1,
 * 2, ...]"; a negative limit prints every element.
 */
@Throws(IOException::class)
public fun www(array: ByteArray, limit: Int): String =
    array.joinToString(prefix = "[", postfix = "]", limit = limit)

public fun zz(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}
