package com.melsarix.social.project.flow;

/**
 * The payee form of a relative, spouse or guardian was opened; its camera tips show again.
 */
public class RelationPayeeEvent {
}
