/*
 * Typed list of byte[] values. Reads, appends, inserts and sets all delegate to the inherited b
 * with the value cast to byte[], and b(int) returns the same element as a(int).
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class b_2 extends n<byte[]>  {
    @Override
    public Object b(int index) { return a(index); }
    b_2(a_2 realm, OsList osList, Class<byte[]> clazz) {
        super(realm, osList, clazz);
    }

    public byte[] a(int index) {
        return (byte[]) b.f(index);
    }

    /**
     * null passes; any other value that is not a byte[] throws, naming its class.
     */
    @Override
    protected void a(Object value) {
        if (value == null) {
            return;
        }
        if (!(value instanceof byte[])) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "byte[]" , value.getClass().getName()));
        }
    }

    @Override
    public void b(Object value) {
        b.a((byte[]) value);
    }

    @Override
    public void a(int location, Object value) {
        b.a(location, (byte[]) value);
    }

    @Override
    protected void b(int i, Object value) {
        b.b(i, (byte[]) value);
    }
}
