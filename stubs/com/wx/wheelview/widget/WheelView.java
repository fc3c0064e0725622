// Stand-in for WheelView (com.wx.wheelview, JitPack only, not on Maven Central):
// a ListView that shows wheelSize rows, snaps the nearest row into the middle when scrolling stops, styles
// the middle row as selected and reports it to the OnWheelItemSelectedListener.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {

    public enum Skin {
        Common, Holo, None
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
        public float textAlpha = -1;
        public float selectedTextZoom = -1;
    }

    private BaseWheelAdapter<T> mAdapter;
    private List<T> mList;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private int mWheelSize = 3;
    private int mItemHeight;
    private int mCurrentPosition = -1;
    private OnWheelItemSelectedListener<T> mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setSelector(android.R.color.transparent);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    snap();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshStyle();
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mAdapter = adapter;
        mAdapter.setWheelSize(mWheelSize);
        if (mList != null) {
            mAdapter.setData(mList);
        }
        setAdapter(adapter);
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        if (style.backgroundColor != -1) {
            setBackgroundColor(style.backgroundColor);
        }
        refreshStyle();
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        if (mAdapter != null) {
            mAdapter.setWheelSize(wheelSize);
        }
        requestLayout();
    }

    public void setWheelData(List<T> list) {
        mList = list;
        if (mAdapter != null) {
            mAdapter.setData(list);
        }
        mCurrentPosition = -1;
        select(0);
    }

    /** Replaces the data and selects its first item. */
    public void resetDataFromTop(List<T> list) {
        setWheelData(list);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    public int getCurrentPosition() {
        return Math.max(mCurrentPosition, 0);
    }

    private void select(int position) {
        setSelectionFromTop(position, 0);
        onSelected(position);
    }

    private void onSelected(int position) {
        if (mList == null || position < 0 || position >= mList.size() || position == mCurrentPosition) {
            return;
        }
        mCurrentPosition = position;
        refreshStyle();
        if (mListener != null) {
            mListener.onItemSelected(position, mList.get(position));
        }
    }

    /** Moves the row nearest to the middle into the middle. */
    private void snap() {
        View first = getChildAt(0);
        if (first == null || mItemHeight == 0) {
            return;
        }
        int position = getFirstVisiblePosition();
        if (-first.getTop() > mItemHeight / 2) {
            position++;
        }
        if (mList != null) {
            position = Math.min(position, mList.size() - 1);
        }
        setSelectionFromTop(position, 0);
        onSelected(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            View row = mAdapter.getView(0, null, this);
            if (row.getLayoutParams() == null) {
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemHeight = row.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void refreshStyle() {
        int middle = getHeight() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = child.getTop() <= middle && child.getBottom() > middle;
            styleText(child, selected);
        }
    }

    private void styleText(View view, boolean selected) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            int color = selected ? mStyle.selectedTextColor : mStyle.textColor;
            int size = selected ? mStyle.selectedTextSize : mStyle.textSize;
            if (color != -1) {
                text.setTextColor(color);
            }
            if (size != -1) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
            if (!selected && mStyle.textAlpha != -1) {
                text.setAlpha(mStyle.textAlpha);
            } else if (selected) {
                text.setAlpha(1f);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                styleText(group.getChildAt(i), selected);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin == Skin.Holo && mItemHeight > 0 && mStyle.holoBorderColor != 0) {
            mPaint.setColor(mStyle.holoBorderColor == -1 ? 0xFF83CDE6 : mStyle.holoBorderColor);
            mPaint.setStrokeWidth(2);
            float top = mItemHeight * (mWheelSize / 2);
            canvas.drawLine(0, top, getWidth(), top, mPaint);
            canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mPaint);
        }
    }
}
