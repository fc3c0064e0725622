/*
 * Dialog that shows the detail cards for one supported record. onCreate inflates the layout,
 * creates the card adapter and restores the ids from saved state. It then creates a presenter with
 * this dialog as its callback and asks it to load the detail for uuid and txId. Results arrive in
 * loadSuccess and are appended to the adapter; a failure shows a toast and closes the dialog. The
 * setters must be called before the dialog is first shown, because onCreate reads the fields.
 * onStart widens the window to the screen width minus 30dp, and the button closes the dialog.
 */
package com.melsarix.social.project.loveradio.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.callback.LoveRadioLoadCallback;
import com.melsarix.social.project.loveradio.card.LoveRadioLineCard;
import com.melsarix.social.project.loveradio.card.SunChainHeadCard;
import com.melsarix.social.project.loveradio.card.SunChainProgressCard;
import com.melsarix.social.project.loveradio.card.SunChainTimeLineCard;
import com.melsarix.social.project.loveradio.card.SunChainTimeLineUnitCard;
import com.melsarix.social.project.loveradio.presenter2.SunChainDetailPresenter;
import com.melsarix.social.project.loveradio.presenter2.SunChainDetailPresenterImpl;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SunChainDialog extends AlertDialog implements View.OnClickListener, LoveRadioLoadCallback {
    /**
     * Sets the number of timeline rows built in loadCards: 5 + 3 = 8.
     */
    private static final int CARD_PROGRESS_SIZE = 5;
    CardAdapter adapter;
    Button button;
    RecyclerView recycler;
    /**
     * 传递过来的支持卡片id
     */
    private String uuid;
    /**
     * 传递过来的支持卡片tx信息
     */
    private String txId;
    /**
     * 阳光链单据号
     */
    private String orderNo;
    private SunChainDetailPresenter service;

    @Override
    public void loadFail(String content) {
        ToastUtils.showCenteredShort(content);
        dismiss();
    }

    @Override
    public void loadSuccess(List<BaseCard> cards) {
        // Called by the presenter; cards are appended after whatever the adapter already holds.
        adapter.addAll(cards);
    }

    protected SunChainDialog(Context context) {
        super(context);
    }

    public SunChainDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SunChainDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builds a fixed card list locally instead of going through the presenter: a head card, a
     * progress card with three steps, a divider line and a timeline of 8 units. It does nothing
     * when uuid is empty.
     */
    private void loadCards() {
        if (TextUtils.isEmpty(uuid)) return;
        List<BaseCard> cards = new ArrayList<>();
        SunChainHeadCard head = new SunChainHeadCard();
        head.amount = "11111";
        head.lovePoint = "400";
        head.uuid = "13454546436436";
        cards.add(head);

        SunChainProgressCard progressCard = new SunChainProgressCard();
        List<String> progress = new ArrayList<>();
        progress.add("用户支持成功");
        progress.add("善款到达示例平台账户");
        progress.add("支持者申请退款");
        progressCard.progress = progress;
        cards.add(progressCard);

        cards.add(new LoveRadioLineCard());

        SunChainTimeLineCard cardTimeLine = new SunChainTimeLineCard();
        for (int i = 0; i < CARD_PROGRESS_SIZE + 3; i++) {
            SunChainTimeLineUnitCard timeLineUnitCard = new SunChainTimeLineUnitCard();
            timeLineUnitCard.date = "";
            timeLineUnitCard.status = "";
            timeLineUnitCard.content = "";
            // i == 0 flags the first unit, and i == CARD_PROGRESS_SIZE + 2, which is 7, flags the
            // last one, because the loop stops before 8.
            if (i == 0)
                timeLineUnitCard.first = true;
            else if (i == CARD_PROGRESS_SIZE + 2)
                timeLineUnitCard.last = true;
            cardTimeLine.baseCards.add(timeLineUnitCard);
        }
        cards.add(cardTimeLine);
        adapter.addAll(cards);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sun_chain_dialog);
        button = (Button) findViewById(R.id.btn);
        recycler = (RecyclerView) findViewById(R.id.recycler);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Declares that content changes do not change the RecyclerView's own size, so it can skip
        // re-measuring itself.
        recycler.setHasFixedSize(true);

        adapter = new CardAdapter(getContext());
        recycler.setAdapter(adapter);

        button.setOnClickListener(this);

        // Saved values replace the setter values only after a restore. The "data" key is written
        // only when txId is non-empty, so it is read only when present.
        if (null != savedInstanceState) {
            uuid = savedInstanceState.getString("uuid");
            if (savedInstanceState.containsKey("data")) txId = savedInstanceState.getString("data");
        }


        // Created after the ids are restored, so loadDetail gets them. orderNo is passed on only
        // when non-empty and is not kept in saved state.
        service = new SunChainDetailPresenterImpl(getContext(), this);
        service.loadDetail(uuid, txId);
        if (!TextUtils.isEmpty(orderNo)) service.setChainId(orderNo);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();

        // Uses the same keys that onCreate reads back.
        bundle.putString("uuid", uuid);
        if (!TextUtils.isEmpty(txId)) bundle.putString("data", txId);

        return bundle;
    }

    @Override
    protected void onStart() {
        super.onStart();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, on a 1080-pixel-wide screen at density 3, 30dp is 90 pixels, so the window
        // is 990 pixels wide, about 15dp short of each edge when centred.
        lp.width = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 30);

        getWindow().setAttributes(lp);
    }

    /**
     * Read in onCreate, so it must be set before the dialog is first shown.
     */
    public void setUuid(String id) {
        uuid = id;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        // The only click source is the button, and any click closes the dialog.
        dismiss();
    }

}
