/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.melsarix.social.ui.adapter.providers.project.s3;

public class ProjectS3Provider {
}
