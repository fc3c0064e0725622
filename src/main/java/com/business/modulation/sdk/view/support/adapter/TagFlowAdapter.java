/*
 * Feeds ItemTag entries to a FlowLayout, creating one TextView per tag from tag_item and showing
 * its tag_name.
 */
package com.business.modulation.sdk.view.support.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.business.modulation.sdk.model.templates.items.ItemTag;
import com.melsarix.social.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class TagFlowAdapter extends TagAdapter<ItemTag> {
    public TagFlowAdapter(List<ItemTag> questions) {
        super(questions);
    }

    @Override
    public View getView(FlowLayout parent, int position, ItemTag item) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent for its layout params but left unattached, so the flow
        // layout can add the returned view.
        TextView tv = (TextView) inflater.inflate(R.layout.tag_item, parent, false);
        tv.setText(item.tag_name);
        return tv;
    }
}
