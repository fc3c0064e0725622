/*
 * Two int-array helpers: a concatenation that tolerates null inputs and a linear membership test.
 */
package com.melsarix.social.util;

public class ArrayUtil {

    /**
     *
     * @param array1
     *            int[] first array you want to concatenate
     * @param array2
     *            int[] second array you want to concatenate
     * @return (int[]) the concatenated array
     */
    public static int[] concatArrays(int[] array1, int[] array2) {
        // If exactly one array is null, the other is returned as the same object rather than a
        // copy, so later writes to the result change that argument.
        if ((array1 == null) || (array2 == null)) {
            if (array1 == null) {
                if (array2 == null) {
                    return null;
                } else {
                    return array2;
                }
            } else {
                return array1;
            }
        } else {
            // With both arrays present, {1,2} and {3} give a new array {1,2,3}, and two empty
            // arrays give a new empty array.
            int[] concatenatedArray = new int[array1.length + array2.length];
            System.arraycopy(array1, 0, concatenatedArray, 0, array1.length);
            System.arraycopy(array2, 0, concatenatedArray, array1.length, array2.length);
            return concatenatedArray;
        }
    }

    /**
     * Helper method to find out whether an int value exists within an array.
     */
    public static boolean contains(int targetInt, int[] array) {
        // A null or empty array returns false; the loop stops at the first match.
        boolean bool = false;
        if (array != null) {
            int arrayLen = array.length;
            for (int i = 0; i < arrayLen; i++) {
                int thisInt = array[i];
                if (thisInt == targetInt) {
                    bool = true;
                    break;
                }
            }
        }
        return bool;
    }
}
