package com.melsarix.social.project.love.ui;

import static com.melsarix.social.ui.activity.Screens.findText;
import static com.melsarix.social.ui.activity.Screens.rowAt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * The love project's forms and pickers are lists (RecyclerView) of cards, which bind only the cards on the phone's
 * screen: these scroll the list down as a person does until a card shows what the test looks for.
 */
public final class Cards {

    private Cards() {
    }

    /** The view with that id, once the list is scrolled to the first card that shows it. */
    public static View shown(RecyclerView cards, int id) {
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            View card = rowAt(cards, i);
            if (card != null && card.findViewById(id) != null && card.findViewById(id).isShown()) {
                return card.findViewById(id);
            }
        }
        throw new AssertionError(cards.getResources().getResourceEntryName(id) + " is in no card");
    }

    /** The text view that holds the text, once the list is scrolled to the first card that shows it. */
    public static TextView shownText(RecyclerView cards, String text) {
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            View card = rowAt(cards, i);
            if (card != null && findText(card, text) != null && findText(card, text).isShown()) {
                return findText(card, text);
            }
        }
        throw new AssertionError("no card shows " + text);
    }

}
