/*
 * Declares a class with no fields or methods.
 */
package com.melsarix.social.project.manage;

public class ProjectManageDefaults {
}
