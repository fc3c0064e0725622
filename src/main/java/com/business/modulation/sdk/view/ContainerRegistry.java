/*
 * Both tables are filled once, in enum order, by the static block when the class is first used.
 * ContainerFactory reads the class table to build views and the index table to number them.
 */
package com.business.modulation.sdk.view;

import android.util.SparseArray;

import com.business.modulation.sdk.view.containers.Container1001;
import com.business.modulation.sdk.view.containers.Container101001;
import com.business.modulation.sdk.view.containers.Container101002;
import com.business.modulation.sdk.view.containers.Container102001;
import com.business.modulation.sdk.view.containers.Container1200;
import com.business.modulation.sdk.view.containers.Container1500;
import com.business.modulation.sdk.view.containers.Container1501;
import com.business.modulation.sdk.view.containers.Container1502;
import com.business.modulation.sdk.view.containers.Container1503;
import com.business.modulation.sdk.view.containers.Container1504;
import com.business.modulation.sdk.view.containers.Container2001;
import com.business.modulation.sdk.view.containers.Container2002;
import com.business.modulation.sdk.view.containers.Container2003;
import com.business.modulation.sdk.view.containers.Container2004;
import com.business.modulation.sdk.view.containers.Container2005;
import com.business.modulation.sdk.view.containers.Container2006;
import com.business.modulation.sdk.view.containers.Container2007;
import com.business.modulation.sdk.view.containers.Container2008;
import com.business.modulation.sdk.view.containers.Container2009;
import com.business.modulation.sdk.view.containers.Container2010;
import com.business.modulation.sdk.view.containers.Container3001;
import com.business.modulation.sdk.view.containers.Container5001;
import com.business.modulation.sdk.view.containers.Container5002;
import com.business.modulation.sdk.view.containers.Container6001;
import com.business.modulation.sdk.view.containers.Container6002;
import com.business.modulation.sdk.view.containers.Container7001;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps container ids to container classes and to their position in the declaration order.
 */

public class ContainerRegistry {

    /**
     * Counter for the static block. It starts at 0, so C0 gets index 0 and the last of the 27
     * entries gets 26.
     */
    private static int nextIndex;

    /**
     * No id repeats in the enum, so each id maps to exactly one class; the 27 entries are what
     * ContainerFactory.count returns.
     */
    public static final SparseArray<Class<?>> containerClasses = new SparseArray<>();
    /**
     * Indices follow declaration order, not numeric id order. C1200 gets 14 even though 1200 is
     * smaller than 2001, which gets 2.
     */
    public static final Map<Integer, Integer> containerIndices = new HashMap<>();

    static {
        // Adding a type at the end keeps existing indices. Inserting or reordering shifts every
        // later index by one.
        for (ContainerType type : ContainerType.values()) {
            containerClasses.put(type.id, type.containerClass);
            containerIndices.put(type.id, nextIndex++);
        }
    }

    public enum ContainerType {
        /**
         * Being first gives EmptyContainer index 0, the same value ContainerFactory.indexOf
         * returns for unknown ids.
         */
        C0(0, EmptyContainer.class),
        C1001(1001, Container1001.class),
        C2001(2001, Container2001.class),
        C2002(2002, Container2002.class),
        C2003(2003, Container2003.class),
        C2004(2004, Container2004.class),
        C3001(3001, Container3001.class),
        C5001(5001, Container5001.class),
        C5002(5002, Container5002.class),
        C6001(6001, Container6001.class),
        C6002(6002, Container6002.class),
        C7001(7001, Container7001.class),
        C101001(101001, Container101001.class),
        C101002(101002, Container101002.class),
        C1200(1200, Container1200.class),
        C1500(1500, Container1500.class),
        C1501(1501, Container1501.class),
        C1502(1502, Container1502.class),
        C1503(1503, Container1503.class),
        C1504(1504, Container1504.class),
        C2005(2005, Container2005.class),
        C2006(2006, Container2006.class),
        C2007(2007, Container2007.class),
        C2008(2008, Container2008.class),
        C2009(2009, Container2009.class),
        C2010(2010, Container2010.class),
        C102001(102001, Container102001.class);

        public final         int      id;
        public final         Class<?> containerClass;

        /**
         * id is the key stored in both tables. containerClass is the class ContainerFactory
         * instantiates through its (Context, TemplateBase) constructor.
         */
        ContainerType(int id, Class<?> containerClass) {
            this.id = id;
            this.containerClass = containerClass;
        }
    }
}
