/*
 * Lazily splits input into the ranges between matches. finder returns a match's start index and
 * length from a search position, or null. Each step yields the text from the end of the previous
 * match up to the next match. When finder returns null, the limit is reached or the search passes
 * the end, the remaining tail is the last range.
 */
package app.util.text

internal class MatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val finder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // hasNext and next share this state, so calculateNext runs once per element however often
        // hasNext is called.
        var nextState: Int = -1 // -1 for unknown, 0 for need to return null, 1 for have a non-null return result
        var nextItem: IntRange? = null

        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var counter = 0

        private fun calculateNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // limit counts ranges: with limit 2, the second step yields the tail without
                // calling finder; a limit of 0 or less means no limit.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = finder(input, nextSearchIndex)
                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        // For example, for input "a,b" with a comma match (1, 1), the first range
                        // is 0 until 1; finder then returns null and the tail 2..2 follows.
                        nextItem = currentStartIndex until index

                        currentStartIndex = index + length
                        // Next search start is moved right by 1 on empty matches.
                        nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()

            if (nextState == 0)
                throw NoSuchElementException()
            // Resetting the state makes the next hasNext or next call compute a fresh element.
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }
    }
}
