/*
 * Wrappers for clamping, random picks and building ranges or progressions over Int, Long and Float
 * values.
 */
@file:JvmName("RangesKt")
@file:JvmMultifileClass

package kotlin.ranges

import kotlin.random.Random

public fun EE(value: Int, range: IntRange): Int = value.coerceIn(range)

public fun LLL(range: IntRange, random: Random.Default): Int = range.random(random)

public fun O(value: Long, range: LongRange): Long = value.coerceIn(range)

/**
 * An end of 1 or less yields an empty range.
 */
public fun ccc(end: Long): LongRange = 1 until end

public fun eee(value: Float): Float = value.coerceIn(0.0f, 1.0f)

public fun uu(step: Int, range: IntRange): IntProgression = range step step
