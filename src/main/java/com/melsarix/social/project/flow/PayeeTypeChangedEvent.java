package com.melsarix.social.project.flow;

/**
 * Another payee type was chosen; the bank card camera tips show again.
 */
public class PayeeTypeChangedEvent {
}
