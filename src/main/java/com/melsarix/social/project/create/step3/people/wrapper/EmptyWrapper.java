/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.melsarix.social.project.create.step3.people.wrapper;

public class EmptyWrapper {
}
