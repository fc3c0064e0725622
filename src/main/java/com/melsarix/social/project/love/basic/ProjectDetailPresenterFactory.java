/*
 * Factory whose create call returns a new ProjectLoveResultFragment each time, with no caching.
 */
package com.melsarix.social.project.love.basic;

public final class ProjectDetailPresenterFactory implements c.a.b_2<ProjectLoveResultFragment> {
  public static ProjectLoveResultFragment create() {
    return new ProjectLoveResultFragment();
  }
}
