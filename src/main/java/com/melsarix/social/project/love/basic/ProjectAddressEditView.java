/*
 * Marker type that reuses ProjectAddressView's region and address display unchanged.
 */
package com.melsarix.social.project.love.basic;

public interface ProjectAddressEditView extends ProjectAddressView{
}
