package com.melsarix.social.project.create.step3.people.event;

/**
 * The help of the poverty-household card was tapped; the form explains the term.
 */
public class PoorInfoHelpEvent {
}
