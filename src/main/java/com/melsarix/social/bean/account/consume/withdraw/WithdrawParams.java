/*
 * Plain holder of one enabled flag and four texts, filled only through its constructor and
 * carrying no Gson annotations.
 */
package com.melsarix.social.bean.account.consume.withdraw;

/**
 * 参数
 */
public class WithdrawParams {

    public boolean enabled;

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;

    // the first and fourth arguments are not stored
    public WithdrawParams(String text,boolean enabled, String firstText, String extraText, String secondText,  String thirdText, String fourthText) {
        this.enabled = enabled;
        // Fields are matched by name, not by position: new WithdrawParams(a, true, b, c, d, e, f)
        // stores b, d, e, f as first to fourth text.
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

}
