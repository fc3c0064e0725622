/*
 * Supplies the list row for a trial content card. It inflates the row layout and caches its three
 * text views in a holder. On bind it fills them with the recruitment status text, the title and an
 * age range description. The click listener given to the provider is passed to each holder through
 * the superclass.
 */
package com.melsarix.social.seriousIllness.adapter.providers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melsarix.social.R
import com.melsarix.social.seriousIllness.bean.card.TrialContentCard
import com.melsarix.social.ui.adapter.CardAdapter
import com.melsarix.social.ui.adapter.providers.CommonVh
import com.melsarix.social.ui.adapter.providers.ItemViewProvider

class TrialContentProvider(listener: CardAdapter.OnItemClickListener?) :
    ItemViewProvider<TrialContentCard, TrialContentProvider.TrialContentVH>(listener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TrialContentVH {
        return TrialContentVH(
            inflater.inflate(R.layout.item_card_trial_content, parent, false),
            mOnItemClickListener
        )
    }

    override fun onBindViewHolder(holder: TrialContentVH, card: TrialContentCard) {
        // A null recruitStatus passes null through the safe call, which shows as empty text.
        holder.tvIllStatus.text = card.recruitStatus?.getText()
        holder.tvIllDesc.text = card.title
        holder.tvIllAge.text = card.getAgeDesc()
    }

    class TrialContentVH : CommonVh<TrialContentCard> {

        internal lateinit var tvIllStatus: TextView
        internal lateinit var tvIllDesc: TextView
        internal lateinit var tvIllAge: TextView

        constructor(itemView: View) : this(itemView, null)

        /**
         * Views are looked up once when the holder is created, so binding only sets text.
         */
        constructor(itemView: View, listener: CardAdapter.OnItemClickListener?) : super(
            itemView,
            listener
        ) {
            tvIllStatus = itemView.findViewById(R.id.tv_ill_status)
            tvIllDesc = itemView.findViewById(R.id.tv_ill_desc)
            tvIllAge = itemView.findViewById(R.id.tv_ill_age)
        }
    }
}
