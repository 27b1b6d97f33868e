/*
 * Builds, filters and joins sequences through single standard-library calls.
 */
@file:JvmName("SequencesKt")
@file:JvmMultifileClass

package kotlin.sequences

import androidx.room.ccc_2
import kotlin.text.EE_2

/**
 * The sequence ends at the first null that nextFunction returns.
 */
public fun S(seed: EE_2, nextFunction: (EE_2) -> EE_2?): Sequence<EE_2> = generateSequence(seed, nextFunction)

public fun <T> Z(sequence: Sequence<T>, separator: String): String = sequence.joinToString(separator)

public fun <T> uuu(sequence: Sequence<T>, predicate: ccc_2): Sequence<T> = sequence.filter(predicate)
