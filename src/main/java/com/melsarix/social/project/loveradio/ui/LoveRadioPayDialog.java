/*
 * Shows a payment-method picker as an AlertDialog with a card list. In onCreate, init inflates the
 * layout, fills the list with two payment rows split by a divider, and wires taps. A tap on a
 * payment row sends that row's payment code to the listener, and every tap dismisses the dialog.
 * onStart sets the window width each time the dialog is shown. The listener is set through the
 * chainable setLoveRadioPayListener, and without one a tap only closes the dialog.
 */
package com.melsarix.social.project.loveradio.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.loveradio.card.LoveRadioPayCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class LoveRadioPayDialog extends AlertDialog implements View.OnClickListener {
    RecyclerView list;
    CardAdapter adapter;
    public LoveRadioPayDialog.OnPayItemListener mLoveRadioPayListener;
    ImageView ivClose;

    public LoveRadioPayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: on a screen 1080 px wide at density 3, the width is 1080 − 90 = 990 px.
        params.width = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 30);
        getWindow().setAttributes(params);
    }

    private void init() {
        setContentView(R.layout.layout_love_radio_pay);
        list = (RecyclerView) findViewById(R.id.list);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CardAdapter(getContext());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                // The divider card is not a LoveRadioPayCard, so tapping it reports nothing and
                // just dismisses the dialog.
                if(null!= mLoveRadioPayListener){
                    BaseCard baseCard = adapter.getItem(position);
                    if(baseCard instanceof LoveRadioPayCard){
                        mLoveRadioPayListener.onItemClick(((LoveRadioPayCard)baseCard).payment);
                    }
                }
                dismiss();
            }
        });
        initData();
    }

    private void initData() {
        List<BaseCard> cards = new ArrayList<>();
        LoveRadioPayCard loveRadioPayWxCard = new LoveRadioPayCard();
        loveRadioPayWxCard.name = getContext().getString(R.string.app_pay_wx);
        loveRadioPayWxCard.icon = R.mipmap.ic_project_detail_weiin;
        // This code is passed unchanged to OnPayItemListener.onItemClick. The second row uses 3.
        loveRadioPayWxCard.payment = 36;
        cards.add(loveRadioPayWxCard);
        cards.add(ProjectLineCard.newInstanceLinCard());
        LoveRadioPayCard loveRadioPayALiCard = new LoveRadioPayCard();
        loveRadioPayALiCard.name = getContext().getString(R.string.app_pay_alipay);
        loveRadioPayALiCard.icon = R.mipmap.ic_alipay;
        loveRadioPayALiCard.payment = 3;
        cards.add(loveRadioPayALiCard);
        adapter.addAll(cards);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_close){
            dismiss();
        }
    }

    /**
     * Returns this for chaining. The click handler reads the field at tap time, so it can be set
     * before or after show.
     */
    public LoveRadioPayDialog setLoveRadioPayListener(LoveRadioPayDialog.OnPayItemListener mLoveRadioPayListener) {
        this.mLoveRadioPayListener = mLoveRadioPayListener;
        return this;
    }

    public interface OnPayItemListener {
        void onItemClick(int payment);
    }
}
