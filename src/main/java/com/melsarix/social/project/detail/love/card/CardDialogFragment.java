/*
 * Bottom-sheet dialog that shows a title and a vertical list of cards read from the fragment's
 * "parcelable" argument. onCreateView inflates the layout, binds views and creates the card
 * adapter; onActivityCreated then reads the BottomFloadPromptBean and fills the list, so the
 * adapter exists before it is used. onStart looks up the sheet's BottomSheetBehavior after layout
 * and installs a callback that sets the sheet to collapsed whenever a drag starts. The close
 * button and the back key both dismiss with state loss allowed.
 */
package com.melsarix.social.project.detail.love.card;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.BottomFloadPromptBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.project.DialogPhotoCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.EdgeSpaceDecoration;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.util.DisplayUtils;

import java.util.List;

/**
 * 卡片列表的底部弹窗碎片
 */
public class CardDialogFragment extends BottomSheetDialogFragment {

    public CardDialogFragment() {
        super();
        setStyle(R.style.BottomSheetDialog, 0);
    }

    private CardAdapter cardAdapter;

    /**
     * Null until the runnable posted in onStart has run.
     */
    BottomSheetBehavior bottomSheetBehavior;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list)
    RecyclerView list;

    private BottomFloadPromptBean promptBean;


    /**
     * 底部弹窗状态监听器，当状态改变的时候执行
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // 内容状态改变为拖放的时候，屏蔽内容上下浮动状态效果
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    private void setupContent() {
        // Without a prompt bean the title and list stay unset and empty.
        if (promptBean != null) {
            tvTitle.setText(promptBean.title);

            list.setHasFixedSize(true);
            list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            list.addItemDecoration(new EdgeSpaceDecoration(DisplayUtils.dp2px(getContext(), 10), DisplayUtils.dp2px(getContext(), 10), 1));
            list.setItemAnimator(new CardItemAnimator());
            list.setAdapter(cardAdapter);

            // Cards from the bean come first; one photo card per non-empty tag is appended after
            // them, e.g. tags {"a", "", "b"} add two photo cards.
            List<BaseCard> cards = promptBean.cards;
            if (cards != null) {
                cardAdapter.addAll(cards);

            }

            String[] tags = promptBean.tags;
            if (tags != null) {
                // 加载图片内容
                for (String tag : tags) {
                    if (!TextUtils.isEmpty(tag)) {
                        cardAdapter.add(new DialogPhotoCard(tag));
                    }
                }
            }
        }
    }

    @OnClick(R.id.iv_close)
    void close() {
        // dismissAllowingStateLoss avoids an exception if the dialog is closed after its state was
        // saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The bean is read here, after onCreateView has created the cardAdapter that
            // setupContent fills.
            promptBean = bundle.getParcelable("parcelable");
        }

        setupContent();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with the custom bottom-sheet theme; this replaces the style set in the
        // constructor, which runs earlier.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_dialog_list, container);
        ButterKnife.bind(this, view);

        // Created here because setupContent, run from onActivityCreated, adds cards to it.
        cardAdapter = new CardAdapter(getContext());

        // The view must be focusable to receive key events for keyListener.
        view.setFocusable(true);
        view.setOnKeyListener(keyListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onStart() {
        super.onStart();
        final View contentView = getView();
        // Posting defers the lookup until the view sits in the dialog's sheet container; the casts
        // expect CoordinatorLayout params whose behavior is a BottomSheetBehavior.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) contentView.getParent();
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent
                        .getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                bottomSheetBehavior = (BottomSheetBehavior) behavior;
                // The callback is installed only after bottomSheetBehavior is assigned, so
                // onStateChanged never finds it null.
                bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
            }
        });
    }

    /**
     * 当点击了回退按钮，关闭弹窗
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of the back key dismisses; returning false leaves the event
            // unconsumed for other handlers.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        dismissAllowingStateLoss();
                        break;
                }
            }
            return false;
        }
    };
}
