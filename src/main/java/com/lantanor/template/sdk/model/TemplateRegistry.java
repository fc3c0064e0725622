/*
 * Maps numeric template ids to their model classes. The enum is the list to edit when adding a
 * template, and the static block copies it into a SparseArray keyed by id. TemplateFactory reads
 * that array to pick a class by the id found in the server JSON.
 */
package com.lantanor.template.sdk.model;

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
        T101002(101002, Template101002.class),
;
        public final int typeId;
        /**
         * Each class needs a public no-argument constructor and must declare its own create and
         * createFromJsonString, since TemplateFactory finds them by reflection.
         */
        public final Class<?> typeClass;

        TemplateType(int typeId, Class<?> clazz) {
            this.typeId = typeId;
            this.typeClass = clazz;
        }
    }

    /**
     * Filled once at class load; get on an unregistered id returns null, and if two constants
     * shared an id, the later one would win.
     */
    public final static SparseArray<Class<?>> typeClasses;

    static {
        typeClasses = new SparseArray<>();
        for (TemplateType type : TemplateType.values()) {
            typeClasses.put(type.typeId, type.typeClass);
        }
    }
}
