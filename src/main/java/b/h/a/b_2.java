/*
 * Returns a new, empty anonymous b_2 for a non-null file, and throws NullPointerException
 * otherwise.
 */
package b.h.a;

import java.io.File;

public abstract class b_2 {
    public static b_2 a(a_2 value, File file) {
        if (file == null) throw new NullPointerException("content == null");

        return new b_2() {
        };
    }

}
