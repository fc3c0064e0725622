/*
 * Holds the fixed start and end positions of a grid span; the one-argument constructor marks a
 * single span by setting end to -1.
 */
package com.melsarix.social.bean.range;

/**
 * GridSpan
 */
public class GridSpan {
    public final int start;
    public final int end;

    /**
     * single span.or default span
     *
     * @param start start position
     */
    public GridSpan(int start) {
        this(start, -1);
    }

    /**
     * multi span.
     *
     * @param start start position
     * @param end   end position
     */
    public GridSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }

}
