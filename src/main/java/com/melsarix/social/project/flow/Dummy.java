/*
 * Empty placeholder class with no fields or methods.
 */
package com.melsarix.social.project.flow;

public class Dummy {
}
