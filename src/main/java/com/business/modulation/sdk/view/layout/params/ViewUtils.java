/*
 * Sizes container views from template values (all in pixels) and tells containers whether an
 * update brings a new template.
 */
package com.business.modulation.sdk.view.layout.params;

import android.view.View;
import android.view.ViewGroup;

import app.util2.TemplateUtils;

import com.business.modulation.sdk.model.TemplateBase;

public class ViewUtils {

    /**
     * Keeps the width; a view without layout params yet gets them with a match_parent width.
     */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static boolean isSameTemplate(TemplateBase current, TemplateBase template) {
        return TemplateUtils.isSameTemplate(current, template);
    }
}
