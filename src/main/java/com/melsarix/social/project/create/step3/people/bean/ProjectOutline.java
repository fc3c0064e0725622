/*
 * Has no fields, so Gson maps any last_outline object to an empty instance.
 */
package com.melsarix.social.project.create.step3.people.bean;

public class ProjectOutline {
}
