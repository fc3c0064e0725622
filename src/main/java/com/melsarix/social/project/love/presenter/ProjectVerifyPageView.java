/*
 * Adds no members to ProjectBankView; it only gives the verify page its own contract type.
 */
package com.melsarix.social.project.love.presenter;

public interface ProjectVerifyPageView extends ProjectBankView {
}
