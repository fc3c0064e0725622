/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.melsarix.social.ui.adapter.providers.project.s2;

public class ProjectS2Provider {
}
