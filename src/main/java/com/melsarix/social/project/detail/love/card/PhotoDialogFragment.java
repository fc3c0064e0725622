/*
 * Bottom sheet that lists images, one card per URL taken from the "images" string-array argument.
 * onCreateView inflates the layout, binds it and creates the adapter, and onActivityCreated then
 * reads the arguments and fills the list. onStart posts a lookup of the sheet's
 * BottomSheetBehavior so drags can be forced back to collapsed. The close button and the back key
 * both dismiss without requiring saved state.
 */
package com.melsarix.social.project.detail.love.card;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.DialogPhotoCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.CardItemAnimator;
import com.melsarix.social.ui.view.EdgeSpaceDecoration;
import com.melsarix.social.util.DisplayUtils;

public class PhotoDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Created in onCreateView, which runs before onActivityCreated fills it.
     */
    private CardAdapter adapter;
    /**
     * Stays null when there are no arguments or no "images" entry. In that case the list is never
     * set up.
     */
    private String[] imageUrls;
    /**
     * Null until the runnable posted in onStart has run.
     */
    BottomSheetBehavior behavior;

    public PhotoDialogFragment() {
        // onCreate calls setStyle again, and that later call replaces the style set here.
        setStyle(R.style.BottomSheetDialog,0);

    }

    private void initList() {
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        list.addItemDecoration(new EdgeSpaceDecoration(DisplayUtils.dp2px(getContext(), 10), DisplayUtils.dp2px(getContext(), 10), LinearLayoutManager.VERTICAL));
        list.setItemAnimator(new CardItemAnimator());
        list.setAdapter(adapter);
        for (String url : imageUrls) {
            // Null or empty URLs are skipped, so the card count can be lower than the array
            // length.
            if (!TextUtils.isEmpty(url)) {
                adapter.add(new DialogPhotoCard(url));
            }
        }
    }

    @OnClick(R.id.iv_close)
    void close() {
        // Allows dismissal even after the state has been saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            imageUrls = bundle.getStringArray("images");
        }
        if (imageUrls != null && imageUrls.length > 0) {
            initList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_common_dialog_list, container);
        ButterKnife.bind(this, root);
        adapter = new CardAdapter(getContext());
        // The root must be focusable to receive the back key through the listener below.
        root.setFocusable(true);
        root.setOnKeyListener(keyListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        final View view = getView();
        // Posted so it runs after layout. By then the sheet's parent exists and carries the
        // CoordinatorLayout params that hold the behavior.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.setBottomSheetCallback(sheetCallback);

            }
        });

    }

    //bottom sheet状态改变监听
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
             if ( newState == BottomSheetBehavior.STATE_DRAGGING) {
                 //拖动时保持收起状态
                 behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
             }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    //监听点击返回按钮关闭dialog
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Reacting only to key-down makes one back press dismiss once. Returning false leaves
            // the event unconsumed.
            if(event.getAction()==KeyEvent.ACTION_DOWN){
                switch (keyCode){
                   //按下返回键的处理
                    case KeyEvent.KEYCODE_BACK:
                        dismissAllowingStateLoss();
                        break;
                }
            }
            return false;
        }
    };
}
