package com.melsarix.social.insurance;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.PopTextCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Choices of the medical insurance forms for the bottom pop-up, and the yearly premium that
 * belongs to a choice. Each list starts with the select prompt, which the forms ignore when it is
 * tapped; the other items carry their text as postFlag.
 */
public class InsuranceOptions {

    public static final String SOCIAL_SECURITY_YES = "有社保";
    public static final String SOCIAL_SECURITY_NO = "无社保";

    public static final String[] AGE_SCOPES = {"0-17周岁", "18-40周岁", "41-50周岁", "51-60周岁"};

    /**
     * Yearly premium in yuan by age scope, with and without social security.
     */
    private static final int[] PREMIUM_WITH_SOCIAL_SECURITY = {140, 172, 318, 528};
    private static final int[] PREMIUM_WITHOUT_SOCIAL_SECURITY = {350, 426, 788, 1308};

    public static List<BaseCard> getSocialSecurityOptions(Context context) {
        List<String> values = new ArrayList<>();
        values.add(SOCIAL_SECURITY_YES);
        values.add(SOCIAL_SECURITY_NO);
        return getOptions(context, values);
    }

    public static List<BaseCard> getAgeScopeOptions(Context context) {
        return getOptions(context, Arrays.asList(AGE_SCOPES));
    }

    /**
     * The insured person's relation to the applicant; the self relation is leukemia_assured_a.
     */
    public static List<BaseCard> getRelationOptions(Context context) {
        List<String> values = new ArrayList<>();
        values.add(context.getString(R.string.leukemia_assured_a));
        values.add("配偶");
        values.add("父母");
        values.add("子女");
        return getOptions(context, values);
    }

    /**
     * The select prompt followed by the given values.
     */
    public static List<BaseCard> getOptions(Context context, List<String> values) {
        String prompt = context.getString(R.string.leukemia_assured_relation_select);
        List<BaseCard> options = new ArrayList<>();
        options.add(new PopTextCard(prompt, prompt, 0, ContextCompat.getColor(context, R.color.common_text_gray), false));
        for (String value : values) {
            options.add(new PopTextCard(value, value, 0, 0, false));
        }
        return options;
    }

    /**
     * Returns 0 for an unknown age scope. Anything but SOCIAL_SECURITY_NO counts as insured by
     * social security, so the lower premium shows until the choice is made.
     */
    public static int getPremium(String ageScope, String socialSecurity) {
        boolean withSocialSecurity = !SOCIAL_SECURITY_NO.equals(socialSecurity);
        for (int i = 0; i < AGE_SCOPES.length; i++) {
            if (AGE_SCOPES[i].equals(ageScope)) {
                return withSocialSecurity ? PREMIUM_WITH_SOCIAL_SECURITY[i] : PREMIUM_WITHOUT_SOCIAL_SECURITY[i];
            }
        }
        return 0;
    }

    /**
     * The lowest yearly premium of the plan, shown before an age scope is chosen.
     */
    public static int getLowestPremium() {
        return PREMIUM_WITH_SOCIAL_SECURITY[0];
    }
}
