/*
 * Bottom sheet that lists labels and reports the tapped one. newInstance keeps the title and list
 * only in fields, which setupDialog reads: it inflates the layout, fills the RecyclerView, shows
 * the title if it is non-empty, and after the first layout sets the peek height to the content's
 * measured height. With that peek height, the whole list is visible as soon as the sheet opens.
 * Label clicks come back through onLabelClick and are forwarded to the optional
 * LabelSelectListener.
 */
package com.melsarix.social.ui.activity.publish.helper;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.publish.helper.adapter.LabelAdapter;
import com.melsarix.social.ui.activity.publish.helper.bean.LabelBean;

import java.util.List;

public class PublishLabelBottomSheetFragment extends BottomSheetDialogFragment implements LabelAdapter.OnLabelClickListener {

    private RecyclerView recyclerView;
    private List<LabelBean> labels;
    private View contentView;
    private CharSequence title;
    private LabelSelectListener listener;

    public interface LabelSelectListener {
        void onLabelSelected(LabelBean label);
    }

    public void setOnLabelSelectedListener(LabelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The title and labels are assigned to fields directly rather than placed in the arguments
     * Bundle.
     */
    public static PublishLabelBottomSheetFragment newInstance(CharSequence title, List<LabelBean> labels) {
        PublishLabelBottomSheetFragment fragment = new PublishLabelBottomSheetFragment();
        fragment.title = title;
        fragment.labels = labels;
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The view is inflated with no parent; setContentView below attaches it to the sheet
        // container.
        contentView = View.inflate(getContext(), R.layout.dialog_label, null);
        dialog.setContentView(contentView);
        initLabelList(contentView);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = (TextView) contentView.findViewById(R.id.tvLabel);
            tvTitle.setText(title);
        }
        // After setContentView, the content's parent is the sheet view, whose CoordinatorLayout
        // params carry the BottomSheetBehavior that controls the peek height.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            ViewTreeObserver vto = contentView.getViewTreeObserver();
            // The measured height is only known after layout, so the peek height is set from a
            // global layout callback.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override

                public void onGlobalLayout() {
                    // The listener removes itself first, so the peek height is set once instead of
                    // on every layout pass.
                    PublishLabelBottomSheetFragment.this.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int peekHeight = PublishLabelBottomSheetFragment.this.contentView.getMeasuredHeight();
                    bottomSheetBehavior.setPeekHeight(peekHeight);
                }
            });
        }
    }

    private void initLabelList(View contentView) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rvLabels);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same list instance that newInstance received.
        LabelAdapter adapter = new LabelAdapter(getActivity(), labels);
        adapter.setOnLabelClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog uses the ShareBottomSheetDialog style; setupDialog then fills it.
        return new BottomSheetDialog(getActivity(), R.style.ShareBottomSheetDialog);
    }

    @Override
    public void onLabelClick(LabelBean label) {
        // With no listener set, clicks are dropped; the sheet is not dismissed here either way.
        if (listener != null) {
            listener.onLabelSelected(label);
        }
    }
}
