package com.melsarix.social.project.flow;

/**
 * The hospital payee form was opened; its account camera tips show again.
 */
public class HospitalPayeeEvent {
}
