/*
 * Contract that adds nothing of its own beyond the ProjectCardCallback methods.
 */
package com.melsarix.social.project.love.verify;

public interface ProjectVerifyContract extends ProjectCardCallback {

}
