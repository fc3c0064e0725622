package app.util2;

import com.business.modulation.sdk.model.TemplateBase;

public class TemplateUtils {

    /**
     * Containers call this to skip rebinding: true for the same object, or for two templates with
     * the same uniqueid (one response parsed once, or restored from its cached JSON). A null on
     * either side counts as different, so the first bind always runs.
     */
    public static boolean isSameTemplate(TemplateBase current, TemplateBase template) {
        if (current == template) return current != null;
        if (current == null || template == null) return false;
        return current.uniqueid != null && current.uniqueid.equals(template.uniqueid);
    }
}
