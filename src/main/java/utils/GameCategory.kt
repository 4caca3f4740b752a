@file:JvmName("GameCategory")

package utils

/** The game category key ("CRICKET", "FOOTBALL", ...) as the "15" extra carries it. */
fun String.parseGameCategory(): String = trim().uppercase()
