/*
 * Provides static text helpers over CharSequence: trimming whitespace, region comparison, forward
 * and backward substring search, and splitting around delimiters. Splitting works downward through
 * the helpers. The public split entry points take one of two paths. A single non-empty delimiter
 * uses a loop over indexOf results. Otherwise they build a sequence of index ranges, and the
 * multi-string search locates each next delimiter. That search falls back to the case-aware region
 * comparison when the input is not a String. Case-sensitive searches on plain Strings delegate to
 * java.lang.String.indexOf and lastIndexOf. No state is shared; every helper depends only on its
 * arguments.
 */
package b.g

internal open class n : m() {
    /**
     * Besides search and split, the companion holds small index helpers. d gives length minus one,
     * so -1 for an empty sequence, and c gives 0..d, an empty range for an empty sequence. The
     * range overload of a uses endInclusive + 1 as the exclusive end, so 1..3 of "abcde" yields
     * "bcd". b trims whitespace from both ends.
     */
    companion object {
        /**
         * Returns a sequence of the substrings of [receiver] around occurrences of the given [delimiters].
         */
        @JvmStatic
        fun a(receiver: CharSequence, delimiters: Array<String>, ignoreCase: Boolean = false, limit: Int = 0): Sequence<String> =
            a(receiver, delimiters, startIndex = 0, ignoreCase = ignoreCase, limit = limit).map { receiver.substring(it) }

       /**
        * Returns the index of the last character in this char sequence.
        */
       @JvmStatic
       public fun d(char_: CharSequence): Int
           = char_.length - 1
       /**
        * Returns the range of valid character indices for this char sequence.
        */
       @JvmStatic
       public fun c(char_: CharSequence): IntRange
           = IntRange(0, char_.lastIndex)

       /**
        * Returns the substring of this char sequence at the indices of the specified [range].
        *
        * @param range The range of indices to include in the substring.
        */
       @JvmStatic
       public fun a(char_: CharSequence, range: IntRange): String
               = char_.subSequence(range.start, range.endInclusive + 1).toString()

       /**
        * Returns a sub sequence of [startText] without leading and trailing whitespace.
        */
       @JvmStatic
       public fun b(startText: CharSequence) : CharSequence {
           // Trimming runs as one loop in two phases: while startFound is false it advances
           // startIndex past leading whitespace, then it moves endIndex back past trailing
           // whitespace. For "  ab " startIndex stops at 2, endIndex drops from 4 to 3, and the
           // result is subSequence(2, 4), which is "ab".
           var startIndex = 0
           var endIndex = startText.length - 1
           var startFound = false
  
           while (startIndex <= endIndex) {
               // The same bounds check serves both phases; startFound picks which end is examined.
               val index = if (!startFound) startIndex else endIndex
               val match = startText[index].isWhitespace()
  
               if (!startFound) {
                   if (!match)
                       startFound = true
                   else
                       startIndex += 1
               } else {
                   // startIndex already rests on a non-whitespace character, so the backward scan
                   // stops there at the latest and endIndex never drops below startIndex.
                   if (!match)
                       break
                   else
                       endIndex -= 1
               }
           }
           
           // For an all-whitespace input such as "   ", startIndex runs to 3 while endIndex stays
           // 2, so the loop exits and subSequence(3, 3) gives an empty sequence instead of
           // throwing.
           return startText.subSequence(startIndex, endIndex + 1)
        }
        
        /**
        * Returns `true` if two specified sequences of characters are equal ignoring or accounting for character case.
        *
        * @param thisOffset the starting offset in this sequence to be compared.
        * @param other another sequence of characters.
        * @param otherOffset the starting offset in the [other] sequence to be compared.
        * @param length the number of characters to compare.
        * @param ignoreCase `true` to ignore character case when comparing characters.
        */
        @JvmStatic
        fun a(receiver: CharSequence, thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
            // Out-of-bounds regions count as a mismatch instead of throwing: a negative offset, or
            // a region of length characters that would run past the end of either sequence,
            // returns false. For receiver "abc", thisOffset 2 and length 2 fail because 2 > 3 - 2.
            if (otherOffset < 0 || thisOffset < 0 || thisOffset > receiver.length - length || otherOffset > other.length - length) {
                return false;
            }
            else {
                for (index in 0 until length) {
                    // Each pair is compared with Char.equals and the ignoreCase flag; a length of
                    // 0 skips the loop and returns true.
                    if (!receiver[thisOffset + index].equals(other[otherOffset + index], ignoreCase)) return false
                }
                return true;
            }
        }
        
        /**
        * Returns the index of the first match of [string] in [sequence] between [startIndex] and [endIndex],
        * searching backwards when [last] is `true`, or -1 if there is none.
        */
        private fun a(
               sequence: CharSequence, string: CharSequence, startIndex: Int, endIndex: Int, ignoreCase: Boolean, last: Boolean = false
        ): Int {
            // Forward searches walk from max(startIndex, 0) up to min(endIndex, length), including
            // length itself so an empty pattern can match at the end. Backward searches walk from
            // min(startIndex, lastIndex) down to max(endIndex, 0) with step -1.
            val indices: IntProgression =
                    if (!last)
                       IntRange(startIndex.coerceAtLeast(0), endIndex.coerceAtMost(sequence.length))
                    else
                        IntProgression.fromClosedRange(startIndex.coerceAtMost(d(sequence)), endIndex.coerceAtLeast(0), -1)
  
            var index = indices.first
            val limit = indices.last
            val step = indices.step
  
            // An empty progression, such as a forward start past the end, skips the loop and
            // yields -1.
            if ((step > 0) && (index <= limit) || (step < 0) && (index >= limit)) {
                if (sequence is String && string is String) {
                    // Candidates whose region would overrun the sequence simply fail to match, so
                    // the loop reaches limit and returns -1. Searching "ab" in "abcab" forward
                    // from 1 tries 1 and 2, then matches at 3.
                    while (!string.regionMatches(0, sequence, index, string.length, ignoreCase)) {
                        // Checking limit before stepping ends the walk right after the last
                        // candidate index has been tested.
                        if (index == limit) return -1
                        index += step
                    }
                } else {
                    // Non-String inputs use the bounds-checked comparison above, with the pattern
                    // as receiver and sequence as other.
                    while (!a(string, 0, sequence, index, string.length, ignoreCase)) {
                        if (index == limit) return -1
                        index += step
                    }
                }
                return index
            }
            
            return -1
        }
  
        /**
        * Finds the first occurrence of any of the given [charStrings] in [sequence], starting from [startIndex]
        * and searching backwards when [last] is `true`.
        *
        * @param ignoreCase `true` to ignore character case when matching a character.
        * @return A pair of an index of the first occurrence and the string matched,
        * or `null` if none of `strings` are found.
        */
        private fun b(sequence: CharSequence, charStrings: Collection<String>, startIndex: Int, ignoreCase: Boolean, last: Boolean): Pair<Int, String>? {
            // A single delimiter matched case-sensitively needs no per-index scan over several
            // strings, so it reuses the single-string searches and pairs the hit with that
            // delimiter.
            if (!ignoreCase && charStrings.size == 1) {
                val string = charStrings.single()
                val index = if (!last) a(sequence, string, startIndex, false) else b(sequence, string, startIndex, false)
                return if (index < 0) null else index to string
            }

            val indices: IntProgression =
                    if (!last)
                        IntRange(startIndex.coerceAtLeast(0), sequence.length)
                    else
                        IntProgression.fromClosedRange(startIndex.coerceAtMost(d(sequence)), 0, -1)

            if (sequence is String) {
                for (index in indices) {
                    // At each index the delimiters are tried in collection order, so the first
                    // listed one that matches wins even if a later one is longer: with delimiters
                    // "a" then "ab", the text "ab" yields 0 to "a".
                    val matchingString = charStrings.firstOrNull { it.regionMatches(0, sequence, index, it.length, ignoreCase) }
                    if (matchingString != null)
                        return index to matchingString
                }
            } else {
                for (index in indices) {
                    val matchingString = charStrings.firstOrNull { a(it, 0, sequence, index, it.length, ignoreCase) }
                    if (matchingString != null)
                        return index to matchingString
                }
            }

            // Reached when no index matched any delimiter, which includes an empty delimiter
            // collection.
            return null
        }
  
       /**
        * Returns the index within this string of the first occurrence of the specified string, starting from the specified [startIndex].
        *
        * @param ignoreCase `true` to ignore character case when comparing characters. By default `false`.
        * @param startIndex The index to start searching from inclusively.
        *
        * @return The index of the first occurrence of [string] or -1 if the char sequence doesn't contain it.
        */
       @JvmStatic
       public fun a(sequence: CharSequence, string: String, startIndex: Int = 0, ignoreCase: Boolean = false): Int
               = if (!ignoreCase && sequence is String) (sequence as java.lang.String).indexOf(string, startIndex)
               else a(sequence, string, startIndex, sequence.length, ignoreCase, false);
       
        /**
        * Returns the index within this string of the last occurrence of the specified string, searching backwards from [startIndex].
        */
        @JvmStatic
        public fun b(sequence: CharSequence, string: String, startIndex: Int = d(sequence), ignoreCase: Boolean = false): Int
               = if (!ignoreCase && sequence is String) (sequence as java.lang.String).lastIndexOf(string, startIndex)
               else a(sequence, string, startIndex, 0, ignoreCase, true);
       
       /**
        * Returns a sequence of index ranges of substrings in this char sequence around occurrences of the specified [delimiters].
        *
        * @throws IllegalArgumentException if [limit] is negative.
        */
        private fun a(sequence: CharSequence, delimiters: Array<out String>, startIndex: Int = 0, ignoreCase: Boolean = false, limit: Int = 0): Sequence<IntRange> {
            // A negative limit is rejected by require with IllegalArgumentException before any
            // search.
            require(limit >= 0) { "Limit must be non-negative, but was $limit." }
  
            val dlist: Collection<String> = delimiters.asList()
            return d_2(sequence, startIndex, limit) {
                // The finder passed to d_2 returns, for a start index, the position of the nearest
                // delimiter at or after it and that delimiter's length, or null when none remains.
                receiver, currentIndex -> b(receiver, dlist, currentIndex, ignoreCase, false) ?.let { it.first to it.second.length }
            }
        }
   
        /**
         * Splits receiver into a list. A single non-empty delimiter takes the direct indexOf loop;
         * an empty delimiter or several delimiters go through the range sequence, and each range
         * becomes a substring.
         */
        @JvmStatic
        fun b(receiver: CharSequence, delimiters: Array<String>, ignoreCase: Boolean = false, limit: Int = 0): List<String> {
            if (delimiters.size == 1) {
                val s = delimiters.first()
                if (s.length != 0) return a(receiver, s, ignoreCase, limit)
            }
  
            val rangesSequence = a(receiver, delimiters, startIndex = 0, ignoreCase = ignoreCase, limit = limit).asIterable()
            // Initial capacity is the iterable's size when it is a Collection, otherwise 10.
            return ArrayList<String>(if (rangesSequence is Collection<*>) rangesSequence.size else 10).apply {
                for (range in rangesSequence) add(a(receiver, range))
            }
        }
  
        // Splits around occurrences of the single delimiter [s].
        private fun a(sequence: CharSequence, s: String, ignoreCase: Boolean, limit: Int): List<String> {
  
            // Negative limits throw, a limit of 1 returns the whole input, and any other positive
            // value caps the number of parts.
            if (limit < 0) throw java.lang.IllegalArgumentException("Limit must be non-negative, but was $limit.")
  
            val intArrayCollection = a(sequence, s, 0, ignoreCase)
            // With no occurrence or a limit of 1 the result is a one-element list holding the
            // whole text.
            if (intArrayCollection == -1 || limit == 1) {
                return listOf(sequence.toString())
            }
  
            val isLimited = limit > 0
            // When limited, capacity is limit capped at 10; otherwise it is 10.
            val result = ArrayList<String>(if (isLimited) limit.coerceAtMost(10) else 10)
            var nextIndex: Int = intArrayCollection
            var startIndex: Int = 0
            // Splitting "a,b,,c" on "," with limit 0 adds "a", "b" and "" in the loop and the
            // trailing "c" after it. With limit 2 the loop stops after "a", and the tail "b,,c"
            // becomes the second part.
            do {
                result.add(sequence.subSequence(startIndex, nextIndex).toString());
                startIndex = nextIndex + s.length;
  
                // Breaking at limit - 1 parts leaves room for the remainder added below, so the
                // list never exceeds limit entries.
                if (isLimited && result.size == limit - 1) break
  
                nextIndex = a(sequence, s, startIndex, ignoreCase);
            } while (nextIndex != -1);
  
  
            // The text after the last consumed delimiter is always added, giving an empty last
            // part when the input ends with the delimiter.
            result.add(sequence.subSequence(startIndex, sequence.length).toString());
  
            return result
      }
    }
}
