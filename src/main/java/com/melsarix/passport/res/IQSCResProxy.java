/*
 * Maps a name to an Android resource id for each resource kind.
 */
package com.melsarix.passport.res;

public interface IQSCResProxy {
    int getColorRes(String name);

    int getDrawableRes(String name);

    int getMipmapRes(String name);

    int getStringRes(String name);
}
