/*
 * Interface that gives ProjectCardCallback a name in this package and adds no members.
 */
package com.melsarix.social.project.c.presenter;

import com.melsarix.social.project.love.verify.ProjectCardCallback;

public interface ProjectLoveView extends ProjectCardCallback {
}
