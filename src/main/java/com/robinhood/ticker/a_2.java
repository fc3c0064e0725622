/*
 * Builds a per-position list of keep, insert or delete actions for two character arrays of
 * different lengths. It first fills an edit-distance table, then walks that table back from the
 * bottom-right corner. The walk emits actions in reverse order, so they are flipped before being
 * returned.
 */
package com.robinhood.ticker;

import java.util.ArrayList;
import java.util.List;

/**
 * Determines the minimum edit distance between two arrays of characters. It is used to determine
 * the direction of the animation for changing of digits.
 */
public class a_2 {

    /**
     * Compares two arrays of characters and determines, for each index, whether a character should
     * be "added" or "removed" when converting {@code source} into {@code target} by only inserting
     * and deleting characters.
     *
     * It determines this by using the Levenshtein distance between the two and dynamic
     * programming, in O(mn).
     *
     * @param source the source characters.
     * @param target the target characters.
     *
     * @return A one-dimensional array of integers representing what action each index should
     *         animate: 0 for none, 1 for insert, 2 for delete. All zeros if both arrays have the
     *         same length.
     */
    public static int[] a(final char[] source, final char[] target) {
        final int sourceLength = source.length;
        final int targetLength = target.length;
        final int maxChanges = Math.max(sourceLength, targetLength);
        // Equal lengths skip the table entirely, so even differing characters come back as 0.
        if (sourceLength == targetLength) {
            return new int[maxChanges];
        }

        int i, j;
        final int m = sourceLength + 1;
        final int n = targetLength + 1;
        // tab[i][j] holds the fewest edits needed to turn the first i source characters into the
        // first j target characters.
        final int[][] tab = new int[m][n];

        // Row zero and column zero cost one edit per character, which seeds the recurrence below.
        for (i = 0; i < m; i++) {
            tab[i][0] = i;
        }

        for (j = 0; j < n; j++) {
            tab[0][j] = j;
        }

        for (i = 1; i < m; i++) {
            for (j = 1; j < n; j++) {
                final int cost = source[i - 1] == target[j - 1] ? 0 : 1;
                tab[i][j] = a(tab[i - 1][j] + 1, tab[i][j - 1] + 1, tab[i - 1][j - 1] + cost);
            }
        }

        // Each backtrack step lowers i, j or both, so at most m + n - 2 entries are added, and 2 *
        // maxChanges always covers that.
        List<Integer> result = new ArrayList<Integer>(2 * maxChanges);

        i = m - 1;
        j = n - 1;
        while (i > 0 || j > 0) {
            if (i == 0) {
                // Insert
                result.add(1);
                j--;
                continue;
            }
            if (j == 0) {
                // Delete
                result.add(2);
                i--;
                continue;
            }
            final int insert = tab[i][j - 1];
            final int delete = tab[i - 1][j];
            final int subst = tab[i - 1][j - 1];
            // Ties go to the diagonal and then to delete, so a substituted character is also
            // recorded as 0. Example: source 12 and target 123 backtrack as insert, keep, keep,
            // which gives [0, 0, 1] after reversal.
            if (insert < delete && insert < subst) {
                // Insert
                result.add(1);
                j--;
            } else if (delete < subst) {
                // Delete
                result.add(2);
                i--;
            } else {
                // Nothing
                result.add(0);
                i--;
                j--;
            }
        }

        final int[] reversed_result = new int[result.size()];
        for (i = 0; i < reversed_result.length; i++) {
            reversed_result[reversed_result.length - 1 - i] = result.get(i);
        }

        return reversed_result;
    }

    /**
     * @return The minimum value of three integers {a}, {b}, {c}.
     */
    private static int a(final int a, final int b, final int c) {
        return Math.min(a, Math.min(b, c));
    }
}
