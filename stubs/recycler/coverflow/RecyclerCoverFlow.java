// Stand-in for RecyclerCoverFlow (recycler.coverflow, JitPack only, not on Maven Central):
// a RecyclerView laid out by CoverFlowLayoutManger that snaps an item to the middle and reports it as selected.
package recycler.coverflow;

import android.content.Context;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerCoverFlow extends RecyclerView {

    private final CoverFlowLayoutManger layoutManager;
    private CoverFlowLayoutManger.OnSelected listener;
    private int selected = NO_POSITION;

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new CoverFlowLayoutManger(context);
        setLayoutManager(layoutManager);
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public CoverFlowLayoutManger getCoverFlowLayout() {
        return layoutManager;
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnSelected listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0 && getPaddingLeft() == 0) {
            // Room on both sides, so that the first and last items can sit in the middle too.
            int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            if (side > 0) {
                setClipToPadding(false);
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            int position = layoutManager.getCenterPosition();
            if (position != NO_POSITION && position != selected) {
                selected = position;
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        }
    }
}
