/*
 * Shows a titled horizontal list of child templates from a Template2007. Its views are looked up
 * during inflation, so initViewInner can add item spacing and a scroll listener to the recycler.
 * The listener reports scrolls through ScrollEventSender under the template's scene key.
 * updateViewInner skips same or differently typed templates, writes the item count into every
 * Template2008 item and sets the title. It then binds the items through a TemplateRecyclerAdapter2
 * on the first update and through setData after that.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.KeyFormat;
import com.business.modulation.sdk.view.layout.params.ViewUtils;
import app.notify.scrollevent.ScrollEventSender;

import com.business.modulation.sdk.export.view.adapter.TemplateRecyclerAdapter2;
import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template2007;
import com.business.modulation.sdk.model.templates.Template2008;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.decoration.SpacingItemDecoration;
import com.business.modulation.sdk.view.support.layout.HorizontalRecyclerView;
import com.melsarix.social.R;
import com.melsarix.social.util.DisplayUtils;

import java.util.List;

public class Container2007 extends ContainerBase {
    private TextView tvTitle;
    private HorizontalRecyclerView rvRecycler;
    private Template2007 mTemplate;

    public Container2007(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container2007(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container2007(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public TemplateBase getTemplate() {
        return mTemplate;
    }

    @Override
    protected void inflateViewInner() {
        inflate(getContext(), R.layout.container_2007, this);
        // Views are looked up here, during inflation, because initViewInner already uses
        // rvRecycler.
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rvRecycler = (HorizontalRecyclerView) findViewById(R.id.rv_recycler);
    }

    @Override
    protected void initViewInner(TemplateBase template) {
        // Spacing of 5 dp along the list and 0 across it.
        rvRecycler.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dp2px(5.0F), 0));
        rvRecycler.setOnScrollListener(new HorizontalRecyclerView.OnScrollChangedListener() {
            // Scene key cached on the first scroll that finds a template and reused for every
            // later scroll event.
            private String sceneKey;

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (Container2007.this.mTemplate != null) {
                    if (sceneKey == null)
                        sceneKey = KeyFormat.sceneKeyWithTag(Container2007.this.mTemplate.scene, Container2007.this.mTemplate.subscene, Container2007.this.mTemplate.channel);
                    ScrollEventSender.sendScrollChanged(sceneKey);
                }
            }
        });
    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        // Same-template updates return early, so the list is not rebound and item sizes are not
        // rewritten.
        if (ViewUtils.isSameTemplate(mTemplate, template)) {
            return;
        }
        if (template instanceof Template2007) {
            mTemplate = (Template2007) template;
        } else {
            return;
        }

        int size = mTemplate.items.size();
        if (size > 0) {
            // Each Template2008 item learns the total item count, non-Template2008 items included:
            // 3 items give each such item size 3.
            for (int i = 0; i < size; i++) {
                if (mTemplate.items.get(i) instanceof Template2008)
                    ((Template2008) mTemplate.items.get(i)).size = size;
            }
        }
        tvTitle.setText(mTemplate.title);
        updateRecycler(mTemplate.items);
    }

    private void updateRecycler(List<TemplateBase> items) {
        // The first update creates and binds the adapter; later updates pass the new items to the
        // existing one. Both calls take the template's hash code as the second argument.
        if (rvRecycler.getAdapter() == null) {
            TemplateRecyclerAdapter2 adapter = new TemplateRecyclerAdapter2(getContext());
            adapter.setItems(items);
            rvRecycler.bindAdapter(adapter, mTemplate.hashCode());
        } else {
            rvRecycler.setData(mTemplate.items, mTemplate.hashCode());
        }
    }
}
