/*
 * Maps numeric template ids to their template classes. Each enum constant pairs an id with a
 * class, and the static block copies all 13 pairs into the templateClasses SparseArray so code can
 * look a class up by id.
 */
package app.template;

import android.util.SparseArray;

import com.lantanor.template.sdk.model.templates.Template1001;
import com.lantanor.template.sdk.model.templates.Template101001;
import com.lantanor.template.sdk.model.templates.Template101002;
import com.lantanor.template.sdk.model.templates.Template2001;
import com.lantanor.template.sdk.model.templates.Template2002;
import com.lantanor.template.sdk.model.templates.Template2003;
import com.lantanor.template.sdk.model.templates.Template2004;
import com.lantanor.template.sdk.model.templates.Template3001;
import com.lantanor.template.sdk.model.templates.Template5001;
import com.lantanor.template.sdk.model.templates.Template5002;
import com.lantanor.template.sdk.model.templates.Template6001;
import com.lantanor.template.sdk.model.templates.Template6002;
import com.lantanor.template.sdk.model.templates.Template7001;

public class TemplateRegistry {

    /**
     * Filled once when the class loads. A lookup with an id that is not listed returns null from
     * SparseArray.get.
     */
    public static final SparseArray<Class<?>> templateClasses = new SparseArray<>();

    public enum TemplateType {
        T1001(1001, Template1001.class),
        T2001(2001, Template2001.class),
        T2002(2002, Template2002.class),
        T2003(2003, Template2003.class),
        T2004(2004, Template2004.class),
        T3001(3001, Template3001.class),
        T5001(5001, Template5001.class),
        T5002(5002, Template5002.class),
        T6001(6001, Template6001.class),
        T6002(6002, Template6002.class),
        T7001(7001, Template7001.class),
        T101001(101001, Template101001.class),
        T101002(101002, Template101002.class);

        public final int id;
        public final Class<?> templateClass;

        TemplateType(int id, Class<?> templateClass) {
            this.id = id;
            this.templateClass = templateClass;
        }
    }

    static {
        for (TemplateType type : TemplateType.values()) {
            templateClasses.put(type.id, type.templateClass);
        }
    }
}
