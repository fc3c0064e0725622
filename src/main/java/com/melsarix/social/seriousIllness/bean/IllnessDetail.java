package com.melsarix.social.seriousIllness.bean;

/**
 * Has no fields or methods.
 */
public class IllnessDetail {
}
