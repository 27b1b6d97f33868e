/*
 * Single-call wrappers over Kotlin string functions for searching, comparing, splitting, slicing,
 * padding and replacing text; each returns a new value or result and changes no state.
 */
@file:JvmName("StringsKt")
@file:JvmMultifileClass

package kotlin.text

/**
 * Splits at any of the delimiters, so "a,b;c" with ',' and ';' gives [a, b, c]; adjacent
 * delimiters yield empty strings.
 */
public fun AA(string: String, delimiters: CharArray): List<String> = string.split(*delimiters)

public fun G(string: String, prefix: String): String = string.removePrefix(prefix)

public fun II(string: String): String = string.drop(1)

/**
 * Returns "" when there is no dot, unlike d, which then returns the whole string.
 */
public fun JJ(string: String): String = string.substringAfterLast('.', "")

public fun JJJ(string: String): String = string.prependIndent()

public fun K(string: String): List<String> = string.lines()

public fun L(string: String, other: String): Int = string.lastIndexOf(other)

/**
 * Compares length characters at thisOffset with the start of "Infinity", ignoring case, so "-inf"
 * at offset 1 with length 3 is true.
 */
public fun M(thisOffset: Int, length: Int, string: String): Boolean =
    string.regionMatches(thisOffset, "Infinity", 0, length, ignoreCase = true)

public fun MM(string: String, oldValue: String, newValue: String): String = string.replace(oldValue, newValue)

public fun NNN(string: String, prefix: String): Boolean = string.startsWith(prefix, ignoreCase = true)

/**
 * This helper and the other substring helpers except JJ return the whole string when the delimiter
 * is absent.
 */
public fun P(string: String): String = string.substringBefore("#")

/**
 * Left-pads with zeros, so "7" with length 3 gives "007"; strings that are already that long stay
 * unchanged.
 */
public fun Q(length: Int, string: String): String = string.padStart(length, '0')

/**
 * The match is case-sensitive, and it returns false rather than throwing when a region runs past
 * either string.
 */
public fun R(thisOffset: Int, otherOffset: Int, length: Int, string: String, other: String): Boolean =
    string.regionMatches(thisOffset, other, otherOffset, length)

public fun RR(string: String): String = string.substringAfter('$')

public fun S(string: String, suffix: String): Boolean = string.endsWith(suffix)

public fun UU(string: String, char: Char): Boolean = string.contains(char)

public fun VV(string: String, count: Int): String = string.repeat(count)

// defaultsMask bit 2 searches from the start instead of startIndex
public fun WWW(string: String, startIndex: Int, defaultsMask: Int, text: CharSequence): Int =
    text.indexOf(string, if ((defaultsMask and 2) != 0) 0 else startIndex)

// defaultsMask bit 4 applies no limit instead of the given one
public fun Y(text: CharSequence, delimiters: Array<String>, limit: Int, defaultsMask: Int): List<String> =
    text.split(*delimiters, limit = if ((defaultsMask and 4) != 0) 0 else limit)

public fun Z(string: String, other: String): Boolean = string.equals(other, ignoreCase = true)

/**
 * "AdClient" becomes "Ad", and strings not ending in "Client" stay unchanged.
 */
public fun aaa(string: String): String = string.removeSuffix("Client")

public fun d(string: String): String = string.substringAfterLast('.')

public fun e(string: String): CharSequence = (string as CharSequence).trim()

public fun f(string: String): String = string.trimMargin()

public fun fff(string: String): String = string.substringBeforeLast(".")

public fun j(string: String): String = string.substringBefore('!')

public fun jj(string: String, other: String): Boolean = string.contains(other, ignoreCase = true)

public fun ll(string: String): Boolean = string.isBlank()

// defaultsMask bit 2 searches from the last index instead of startIndex
public fun lll(string: String, char: Char, startIndex: Int, defaultsMask: Int): Int =
    string.lastIndexOf(char, if ((defaultsMask and 2) != 0) string.lastIndex else startIndex)

public fun mmm(startIndex: Int, string: String, prefix: String): Boolean = string.startsWith(prefix, startIndex)

public fun ooo(string: String, delimiter: String): String = string.substringAfter(delimiter)

public fun p(startIndex: Int, string: String, prefix: String): Boolean =
    string.startsWith(prefix, startIndex, ignoreCase = true)

/**
 * Throws unless the string is exactly one character long.
 */
public fun ppp(string: String): Char = string.single()

public fun q(string: String): Boolean = string.startsWith('-')

// defaultsMask bit 2 searches from the start instead of startIndex
public fun qq(text: CharSequence, char: Char, startIndex: Int, defaultsMask: Int): Int =
    text.indexOf(char, if ((defaultsMask and 2) != 0) 0 else startIndex)

public fun ss(string: String, other: String): Boolean = string.contains(other)

public fun sss(string: String, oldChar: Char, newChar: Char): String = string.replace(oldChar, newChar)

public fun ttt(string: String, prefix: String): Boolean = string.startsWith(prefix)

public fun uuu(string: String, char: Char): Boolean = string.endsWith(char)

/**
 * Strips a quote from each end only if both are present, so "\"a\"" gives "a" while a single quote
 * character stays as it is.
 */
public fun w(string: String): String = string.removeSurrounding("\"")

/**
 * Right-pads with zeros, so "7" with length 3 gives "700".
 */
public fun www(length: Int, string: String): String = string.padEnd(length, '0')
