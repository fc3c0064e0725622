/*
 * Shows a list of area cards in a drop-down popup under an anchor view, dims the host activity
 * window while it is open, and reports the chosen card and the close to a listener. setCards must
 * run before the first item click, because the click handler walks the stored card list. show dims
 * the window and dismiss restores full opacity, so opening and closing should go through these
 * methods. A click clears the selection flag on every area card, sets it on the clicked one, calls
 * onSelect, and then closes the popup.
 */
package com.melsarix.social.project.loveradio.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.card.LoveRadioAreaCard;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

public class LoveRadioAreaPopup extends PopupWindow {

    /**
     * Kept so setBackgroundAlpha can cast it to Activity; a non-Activity context would make that
     * cast fail when the popup is shown or dismissed.
     */
    private Context context;
    public OnPopupActionListener listener;
    private List<BaseCard> cards;
    private CardAdapter adapter;

    public LoveRadioAreaPopup(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void dismiss() {
        // Outside touches, the back key and item clicks all come through here, so the listener
        // always hears of the close and the window always returns to full opacity.
        if (listener != null) listener.onDismiss();

        setBackgroundAlpha(1f);
        super.dismiss();
    }

    private void init(Context context) {
        this.context = context;

        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Full width, height wrapped to the rows, matching the popup's own width and height
        // settings below.
        rv.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        setContentView(rv);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        // The window is dimmed when the popup is shown, not when it is built.

        adapter = new CardAdapter(context);
        rv.setAdapter(adapter);
        // Single selection: the flags are cleared on all cards before one is set, so at most one
        // area card is marked at a time.
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                //设置选择
                for (BaseCard card : cards) {
                    // Only LoveRadioAreaCard entries carry isSelect; other card types in the list
                    // are skipped.
                    if (card instanceof LoveRadioAreaCard) {
                        ((LoveRadioAreaCard)card).isSelect = false;
                    }
                }
                // If the clicked item is not an area card, nothing is selected and onSelect is not
                // sent, but the popup still closes.
                BaseCard card = adapter.getItem(position);
                if (card instanceof LoveRadioAreaCard) {
                    ((LoveRadioAreaCard)card).isSelect = true;
                    if (listener != null) listener.onSelect((LoveRadioAreaCard) card);
                }
                // Redraws the rows so the changed isSelect flags are shown.
                adapter.notifyDataSetChanged();
                // The listener therefore gets onSelect first and then onDismiss.
                dismiss();
            }
        });

        // Focusable plus outside-touchable lets a touch outside the popup or the back key close it
        // through dismiss.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Returns this so setCards and setListener can be chained before show.
     */
    public LoveRadioAreaPopup setCards(List<BaseCard> cards) {
        this.cards = cards;
        adapter.addAll(cards);
        return this;
    }

    /**
     * The isShowing check stops a second call from showing it again; the popup opens 10 pixels
     * below the anchor, with its left edge aligned to the anchor.
     */
    public void show(View parent) {
        if (!isShowing()) {
            setBackgroundAlpha(0.7f);
            showAsDropDown(parent, 0, 10);
        }
    }

    public LoveRadioAreaPopup setListener(OnPopupActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置背景灰色
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.7 leaves the content behind the popup 70%
        // opaque, and 1 restores it.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * onSelect is only sent for an area card, and onDismiss is sent on every close.
     */
    public interface OnPopupActionListener {
        void onDismiss();

        void onSelect(LoveRadioAreaCard card);
    }
}
