/*
 * Base card that adds a span width for grid-style layouts.
 */
package com.melsarix.social.bean.card;

public class BaseSpanSizeCard extends BaseCard {
    public int spanSize;
}
