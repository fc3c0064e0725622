/*
 * Holds the current platform name through a getter and setter pair.
 */
package com.melsarix.passport;

public interface IPlatformManager {
    String getPlatForm();

    void setPlatForm(String platform);
}
