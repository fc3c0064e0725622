/*
 * Clamping helper of the design package.
 */
package com.lorbebex.library.design;

class MathUtils {

    static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
