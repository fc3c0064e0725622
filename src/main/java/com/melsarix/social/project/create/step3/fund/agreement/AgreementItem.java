/*
 * Pairs an agreement title with its content; the no-argument constructor leaves both fields null
 * for callers to fill in later.
 */
package com.melsarix.social.project.create.step3.fund.agreement;

/**
 * @description 协议的标题和内容
 */

public class AgreementItem {

    public String title;
    public String content;

    public AgreementItem() {
    }

    public AgreementItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
