/*
 * Holds four mutable public strings, set in one step by the constructor with no checks.
 */
package com.melsarix.social.home.bean.tuple;

public class StringQuad {
    public String first, second, third, fourth;

    public StringQuad(String s1, String s2, String s3, String s4) {
        first = s1;
        second = s2;
        third = s3;
        fourth = s4;
    }
}
