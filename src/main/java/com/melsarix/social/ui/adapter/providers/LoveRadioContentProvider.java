/*
 * Provides the editable message row of the love radio form and its validation. check builds a
 * ProjectFilter from a LoveRadioContentCard; empty content sets visible to false and puts a prompt
 * text in keyword. The holder shows the card's content with a count out of 24. As the user types,
 * afterTextChanged keeps the counter and the attached baseCard's content in step. collect copies
 * the field into whichever card it is given. baseCard and the TextWatcher role come from
 * ProjectVH.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.card.LoveRadioContentCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

public class LoveRadioContentProvider extends ProjectItemProvider<LoveRadioContentCard, LoveRadioContentProvider.LoveRadioContentVH> {

    public LoveRadioContentProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public ProjectFilter check(LoveRadioContentCard item) {
        // Only empty or null content changes the filter; any other content is returned exactly as
        // constructed.
        ProjectFilter projectFilter = new ProjectFilter(true);
        if (TextUtils.isEmpty(item.content)) {
            projectFilter.visible = false;
            projectFilter.keyword = "请填写祝福话语";
        }
        return projectFilter;
    }

    @Override
    public LoveRadioContentVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveRadioContentVH(inflater.inflate(R.layout.item_love_radio_content, parent, false));
    }

    public class LoveRadioContentVH extends ProjectVH<LoveRadioContentCard, LoveRadioContentVH> {

        @BindView(R.id.tv_font_num)
        TextView tvFontNum;
        @BindView(R.id.et_content)
        EditText etContent;

        public LoveRadioContentVH(View itemView) {
            this(itemView, null);
        }

        public LoveRadioContentVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // this is passed as the TextWatcher, so afterTextChanged runs on every edit, including
            // the setText calls inside bind.
            etContent.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // The count is in UTF-16 characters, so typing "hello" shows 5/24. The 24 is fixed
            // display text.
            int count = s.length();
            tvFontNum.setText(count+"/24");
            // instanceof is false for null, so edits made before any card is attached update only
            // the counter.
            if (baseCard instanceof LoveRadioContentCard){
                ((LoveRadioContentCard)baseCard).content = s.toString() ;
            }
        }

        @Override
        protected void bind(LoveRadioContentCard card) {
            // Empty content clears the field and resets the counter, so a recycled holder
            // drops its previous text.
            if (!TextUtils.isEmpty(card.content)) {
                etContent.setText(card.content);
                // For example, content "abc" shows "abc" and 3/24, the same count that the watcher
                // then recomputes from the setText.
                tvFontNum.setText(card.content.length() + "/24");
            } else {
                etContent.setText("");
                tvFontNum.setText("0/24");
            }
        }

        @Override
        protected void collect(LoveRadioContentCard card) {
            // Takes the field's current text, so the card receives exactly what is on screen at
            // collection time.
            card.content = etContent.getText().toString();
        }
    }
}
