/*
 * Displays one selectable amount option from a MoneySelectorItem. bind writes the formatted amount
 * and the hint, then switches the text color, state marker and border between the selected and
 * normal looks. Colors and the amount template are read once in the constructor, so each rebind
 * only applies cached values.
 */
package com.melsarix.social.ui.activity.project.support.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.EditorCallback;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.UnitViewHolder;

public class MoneySelectorUnitViewHolder extends UnitViewHolder<MoneySelectorItem> {

    @Bind(R.id.value)
    TextView txtValue;
    @Bind(R.id.hint)
    TextView txtHint;
    @Bind(R.id.state)
    TextView txtState;

    private String amountTemplate;
    private int selectedColor;
    private int normalColor;

    public MoneySelectorUnitViewHolder(Context context) {
        super(View.inflate(context, R.layout.project_support_money_selector_unit, null));
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        selectedColor = ResourcesCompat.getColor(res, R.color.common_green, theme);
        normalColor = ResourcesCompat.getColor(res, R.color.common_black, theme);
        amountTemplate = context.getString(R.string.project_support_money_selector_money_template);
        // ButterKnife binds against itemView, which exists only after the super constructor has
        // run.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bind(MoneySelectorItem item, int position, EditorCallback callback) {
        super.bind(item, position, callback);
        // Every "$1" in the template is replaced by the amount's decimal text, so an amount of 50
        // shows "50" wherever "$1" stood.
        txtValue.setText(amountTemplate.replace("$1", String.valueOf(item.amount)));
        txtHint.setText(item.hint);
        if (item.selected) {
            txtValue.setTextColor(selectedColor);
            txtState.setVisibility(View.VISIBLE);
            itemView.setBackgroundResource(R.drawable.round_main_border_medium_radius);
        } else {
            txtValue.setTextColor(normalColor);
            txtState.setVisibility(View.GONE);
            itemView.setBackgroundResource(R.drawable.round_grey_border_medium_radius);
        }
        // The item is stored as the view's tag, so it can be read from the View handed to
        // item.clickListener.
        itemView.setOnClickListener(item.clickListener);
        itemView.setTag(item);
    }


}
