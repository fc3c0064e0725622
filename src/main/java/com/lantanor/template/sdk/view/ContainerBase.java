/*
 * Base view for rendering one template: a vertical LinearLayout whose template constructor runs
 * the subclass hooks inflate, init and update in that order. Each hook goes through a final
 * wrapper that logs and swallows any Throwable, so a failing step does not stop the next one.
 */
package com.lantanor.template.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import app.template.BaseTemplate;

abstract public class ContainerBase extends LinearLayout {
	abstract protected void inflateViewInner();
	abstract protected void initViewInner(BaseTemplate template);
	abstract protected void updateViewInner(BaseTemplate template);
	abstract public BaseTemplate getTemplate();
	protected Context mContext;

	/**
	 * The hooks run inside this constructor, before a subclass's own field initializers, so a
	 * value a hook stores into a field declared with an initializer is overwritten afterwards.
	 * mContext is set only here.
	 */
	public ContainerBase(Context context, BaseTemplate template) {
		super(context);
		mContext = context;
		setOrientation(VERTICAL);
		inflateView();
        initView(template);
        updateView(template);
	}

	public ContainerBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ContainerBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	protected int getColor(int resource) {
		return mContext.getResources().getColor(resource);
	}
	
	protected int getDimensionPixelSize(int id) {
		return mContext.getResources().getDimensionPixelSize(id);
	}
	
    final public void inflateView() {
        try {
        	inflateViewInner();
        }catch(Throwable t) {
            Log.e("TEMPLATESDK_INFLATE", "ContainerBase inflateView t:"+t);
        }
    }
    
    final public void initView(BaseTemplate template) {
        try {
        	initViewInner(template);
        }catch(Throwable t) {
            Log.e("TEMPLATESDK_INFLATE", "ContainerBase initView t:"+t);
        }
    }
    
    final public void updateView(BaseTemplate template) {
        try {
        	updateViewInner(template);
        }catch(Throwable t) {
            Log.e("TEMPLATESDK_INFLATE", "ContainerBase updateView t:"+t);
        }
    }
}
