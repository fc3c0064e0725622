/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.melsarix.social.project.love;

public class UploadHolder {
}
