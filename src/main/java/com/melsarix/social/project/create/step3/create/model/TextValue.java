/*
 * Mutable wrapper around a single public string value.
 */
package com.melsarix.social.project.create.step3.create.model;

public class TextValue {
    public String value;
}
