/*
 * Base type of the love-project presenter contracts (ProjectDetailView extends it). Its callers use
 * no member of it, so it declares none.
 */
package com.melsarix.social.project.love.presenter;

public interface ProjectBaseContract {
}
