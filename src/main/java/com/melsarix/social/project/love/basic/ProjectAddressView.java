/*
 * Base view contract plus showing a region and a detailed address.
 */
package com.melsarix.social.project.love.basic;

public interface ProjectAddressView extends ProjectBaseView{
    void showAddress(String region, String address);
}
