/*
 * Shows a single line of text in a card list: holders are inflated from item_text2, and each
 * DialogText2Card's text is copied into the one TextView that the holder's view binder looked up.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.DialogText2Card;
import com.melsarix.social.ui.adapter.CardAdapter;

public class DialogText2Provider extends ItemViewProvider<DialogText2Card, DialogText2Provider.DialogText2VH> {

    public DialogText2Provider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public DialogText2VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot false leaves attaching the row to the RecyclerView, and the provider's
        // shared click listener is handed to the holder so every row gets the same one.
        return new DialogText2VH(inflater.inflate(R.layout.item_text2, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(DialogText2VH vh, DialogText2Card data) {
        vh.tvContent.setText(data.text);
    }

    public class DialogText2VH extends CommonVh {
        @Bind(R.id.tv_content)
        TextView tvContent;

        public DialogText2VH(View itemView) {
            super(itemView);
        }

        public DialogText2VH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

}
