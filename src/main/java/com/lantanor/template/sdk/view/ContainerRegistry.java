/*
 * Maps each containerid to its view class and to a position. A static block fills both maps once
 * by walking ContainerType in declaration order, and ContainerFactory reads both.
 */
package com.lantanor.template.sdk.view;

import android.util.SparseArray;

import com.lantanor.template.sdk.view.containers.Container1001;
import com.lantanor.template.sdk.view.containers.Container101001;
import com.lantanor.template.sdk.view.containers.Container101002;
import com.lantanor.template.sdk.view.containers.Container2001;
import com.lantanor.template.sdk.view.containers.Container2002;
import com.lantanor.template.sdk.view.containers.Container2003;
import com.lantanor.template.sdk.view.containers.Container2004;
import com.lantanor.template.sdk.view.containers.Container3001;
import com.lantanor.template.sdk.view.containers.Container5001;
import com.lantanor.template.sdk.view.containers.Container5002;
import com.lantanor.template.sdk.view.containers.Container6001;
import com.lantanor.template.sdk.view.containers.Container6002;
import com.lantanor.template.sdk.view.containers.Container7001;
import com.lantanor.template.sdk.view.containers.EmptyContainer;

import java.util.HashMap;
import java.util.Map;

public class ContainerRegistry {
	/**
	 * Next position to hand out; only the static block uses it.
	 */
	static private int now = 0;
	static public final SparseArray<Class<?>> containerClasses = new SparseArray<Class<?>>();
	static public final Map<Integer, Integer> containerIndexes = new HashMap<Integer, Integer>();
	
	/**
	 * Each class listed here needs a public constructor taking (Context, BaseTemplate), since
	 * ContainerFactory looks it up with getConstructor, which finds only public ones.
	 */
	public enum ContainerType {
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
        ;
		
		public final int id;
		public final Class<?> containerClass;
		ContainerType(int id, Class<?> containerClass) {
			this.id = id;
			this.containerClass = containerClass;
		}
	}
	
	// 按 containerid 登记容器类
	static {
		// Positions follow declaration order: C0 gets 0, C1001 gets 1 and C101002 gets 13, so
		// inserting or reordering entries shifts the positions of all later ones. Ids must be
		// distinct: a repeated id overwrites both map entries but still advances now, which leaves
		// a gap.
		for (ContainerType container : ContainerType.values()) {
			containerClasses.put(container.id, container.containerClass);
			// 设置实际展示View的下标
			containerIndexes.put(container.id, now++);
		}
	}
}
