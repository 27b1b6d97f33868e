/*
 * One-call wrappers over Kotlin collection functions for reading, copying, filtering and joining
 * collections. None keeps state; LLL, O, UU, ss and uu change the collection passed in, and ww
 * appends to the builder passed in.
 */
@file:JvmName("CollectionsKt")
@file:JvmMultifileClass

package kotlin.collections

import bytes.io.ElementComparator
import java.util.ArrayList
import java.util.EnumSet
import kotlin.sequences.Sequence

public fun <T> CC(list: List<T>): List<T> = list.dropLast(1)

/**
 * Throws unless the collection holds exactly one element.
 */
public fun <T> II(collection: Collection<T>): T = collection.single()

public fun <T> III(collection: Collection<T>, index: Int): T = collection.elementAt(index)

public fun <T> LLL(collection: MutableCollection<in T>, sequence: Sequence<T>) {
    collection.addAll(sequence)
}

public fun <T> O(collection: MutableCollection<in T>, iterable: Iterable<T>) {
    collection.addAll(iterable)
}

public fun <T> OOO(set: Set<T>): T? = set.firstOrNull()

public fun <T> S(set: Set<T>): MutableSet<T> = set.toMutableSet()

public fun <T> UU(list: MutableList<T>, predicate: (T) -> Boolean) {
    list.removeAll(predicate)
}

/**
 * Pairs stop at the shorter input: [a, b, c] with [1, 2] gives [(a, 1), (b, 2)].
 */
public fun <T, R> Z(iterable: Iterable<T>, other: ArrayList<R>): List<Pair<T, R>> = iterable.zip(other)

/**
 * The list must be sorted ascending with nulls first; a missing element returns -(insertion point)
 * - 1, for example -2 when it belongs at index 1.
 */
public fun ccc(list: List<ElementComparator?>, element: ElementComparator): Int = list.binarySearch(element)

public fun <T : Comparable<T>> jj(list: ArrayList<T>): T? = list.minOrNull()

public fun <T : Enum<T>> ss(set: EnumSet<T>, predicate: (T) -> Boolean) {
    set.retainAll(predicate)
}

public fun <T> uu(collection: MutableCollection<in T>, elements: Array<out T>) {
    collection.addAll(elements)
}

/**
 * An n above the size returns the whole list; a negative n throws.
 */
public fun <T> uuu(list: List<T>, n: Int): List<T> = list.take(n)

public fun <T> ww(builder: StringBuilder, iterable: Iterable<T>, separator: String): Appendable =
    iterable.joinTo(builder, separator)

/**
 * Returns the size for a Collection and 10 for any other Iterable.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
public fun <T> yy(iterable: Iterable<T>): Int = iterable.collectionSizeOrDefault(10)

// defaultsMask selects default values: bit 1 separator, bit 2 prefix, bit 4 postfix, bit 8 limit, bit 32 transform
public fun <T> zz(
    iterable: Iterable<T>,
    separator: String,
    prefix: String,
    postfix: String,
    transform: ((T) -> CharSequence)?,
    defaultsMask: Int
): String = iterable.joinToString(
    separator = if ((defaultsMask and 1) != 0) ", " else separator,
    prefix = if ((defaultsMask and 2) != 0) "" else prefix,
    postfix = if ((defaultsMask and 4) != 0) "" else postfix,
    limit = -1,
    truncated = "...",
    transform = if ((defaultsMask and 32) != 0) null else transform
)
