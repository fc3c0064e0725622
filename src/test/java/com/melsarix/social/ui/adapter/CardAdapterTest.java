package com.melsarix.social.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.card.HomeDivider10DpCard;
import com.melsarix.social.ui.adapter.providers.HomeDivider10DpCardProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each card in a list is drawn by the provider that the card table names for its class. */
@RunWith(RobolectricTestRunner.class)
public class CardAdapterTest {

    static class UnlistedCard extends BaseCard {
    }

    private final CardAdapter adapter = new CardAdapter(RuntimeEnvironment.getApplication());
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    public void aListedCardIsDrawnByItsProvider() {
        adapter.add(new HomeDivider10DpCard());
        int type = adapter.getItemViewType(0);
        assertTrue(adapter.getProviderByViewType(type) instanceof HomeDivider10DpCardProvider);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, type);
        assertTrue(holder instanceof HomeDivider10DpCardProvider.HomeDivider10DpCardViewHolder);
        adapter.onBindViewHolder(holder, 0);
    }

    @Test
    public void aCardOutsideTheTableGetsAnEmptyRow() {
        adapter.add(new UnlistedCard());
        int type = adapter.getItemViewType(0);
        assertNull(adapter.getProviderByViewType(type));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, type);
        assertEquals(0, holder.itemView.getLayoutParams().height);
        adapter.onBindViewHolder(holder, 0);
    }

    @Test
    public void sortedCardsGoAfterTheLastOneNotAfterThem() {
        adapter.add(new HomeDivider10DpCard(5), true);
        adapter.add(new HomeDivider10DpCard(1), true);
        adapter.add(new HomeDivider10DpCard(5), true);
        adapter.add(new HomeDivider10DpCard(3), true);
        int[] sorts = new int[adapter.getItemCount()];
        for (int i = 0; i < sorts.length; i++) {
            sorts[i] = adapter.getItem(i).sort;
        }
        assertEquals("[1, 3, 5, 5]", java.util.Arrays.toString(sorts));
    }
}
