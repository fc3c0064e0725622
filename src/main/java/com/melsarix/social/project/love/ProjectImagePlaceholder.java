/*
 * Declares an empty class with no fields or methods.
 */
package com.melsarix.social.project.love;

public class ProjectImagePlaceholder {
}
