/*
 * Runs a tag-editing grid with four row kinds: a header at position 0, the user's own tags, a
 * category header, and the recommended tags of the selected template. Adapter positions map onto
 * two lists. myTags fills positions 1 to myTags.size(), and its last entry is a placeholder added
 * by setMyTags. recommendTags starts at myTags.size()+2. Tapping a tag moves it between the lists
 * and updates the templates' tag lists to match. When the destination is on screen, a bitmap copy
 * flies there while the animating flag blocks taps. Dragging reorders myTags through onItemMove.
 */
package com.melsarix.social.ui.adapter.tag;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.TagCategoryAdapter;
import com.melsarix.social.ui.view.TagCategoryView;
import com.melsarix.social.ui.view.drag.DragViewHolder;
import com.melsarix.social.ui.view.drag.ItemMoveListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加标签
 */
public class AddTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {
    /**
     * Started by startDrag on a long press, or on a move that comes more than 100 ms after the
     * press.
     */
    private ItemTouchHelper touchHelper;
    private LayoutInflater inflater;

    /**
     * The caller's list object is kept, not copied, so the clear, add and remove calls here change
     * the caller's list too.
     */
    private List<TagBean> myTags;
    /**
     * Also the caller's own list, changed in place by selectTemplate and by taps.
     */
    private List<TagBean> recommendTags;
    private List<String> categoryNames;
    /**
     * Each entry carries a templateId and a tags list. Taps keep those lists in step, so
     * reselecting a template does not show tags already in myTags.
     */
    private List<ProjectTagBean> templates;
    /**
     * True from the first frame of a fly animation until it ends. Both tag click handlers ignore
     * taps while it is set.
     */
    private boolean animating = false;

    /**
     * Always appended last by setMyTags and bound as the add-tag button. getMyTagAt, removeMyTag
     * and onItemMove all treat the last element of myTags as this entry.
     */
    private TagBean addTagPlaceholder;
    /**
     * Set by selectTemplate. A removed tag goes back into recommendTags only when its templateId
     * equals this value.
     */
    private int currentTemplateId;

    /**
     * Created on the thread that builds the adapter. It delays notifyItemMoved by 360 ms, the fly
     * animation's duration.
     */
    private Handler handler = new Handler();

    public AddTagAdapter(Context context, ItemTouchHelper helper, List<TagBean> myTags, List<TagBean> recommendTags) {
        inflater = LayoutInflater.from(context);
        this.touchHelper = helper;
        this.myTags = myTags;
        this.recommendTags = recommendTags;
        templates = new ArrayList<>();
        categoryNames = new ArrayList<>();
        // The click handler compares tag ids with this same id to skip the fly animation for the
        // placeholder.
        addTagPlaceholder = new TagBean(-999999, "");
    }

    @Override
    public int getItemCount() {
        // The extra 2 counts the two headers. For example, 3 entries in myTags (placeholder
        // included) and 5 recommended tags give 10 items.
        return myTags.size() + recommendTags.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With myTags.size() of 3, position 0 gives type 0, positions 1 to 3 give type 1, position
        // 4 gives type 2, and positions 5 and above give type 3.
        if (position == 0) { // 我的标签header
            return 0;
        }
        if (position == myTags.size() + 1) { // 更多标签header
            return 2;
        }
        if (position > 0 && position < myTags.size() + 1) {
            return 1;
        }

        return 3;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyTagViewHolder) {
            MyTagViewHolder item = (MyTagViewHolder) holder;
            // Subtracts 1 for the header at position 0.
            TagBean tag = myTags.get(position - 1);
            item.label.setText("#" + tag.name);
            // The last my-tag position holds the placeholder, so it gets the add background and a
            // blank label.
            if (position == myTags.size()) {
                item.label.setBackgroundDrawable(Application.getInstance().getResources().getDrawable(R.drawable.bg_add_tag));
                item.label.setText("");
            } else {
                item.label.setBackgroundDrawable(Application.getInstance().getResources().getDrawable(R.drawable.common_white_full_shape));
            }
        } else if (holder instanceof RecommendTagViewHolder) {
            RecommendTagViewHolder item = (RecommendTagViewHolder) holder;
            // Subtracts the myTags rows and the two headers. For example, with 4 entries in
            // myTags, position 7 reads recommendTags index 1.
            TagBean tag = recommendTags.get(position - myTags.size() - 2);
            item.label.setText("#" + tag.name);
        } else if (holder instanceof MoreChannelHeaderViewHolder) {
            MoreChannelHeaderViewHolder item = (MoreChannelHeaderViewHolder) holder;
            // The category names are handed to the header view on every bind.
            item.ctv.setTags(categoryNames);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder;
        View view = null;
        switch (type) {
            case 0: // 我的标签header
                view = inflater.inflate(R.layout.item_my_label_header, parent, false);
                return new MyLabelHeaderViewHolder(view);
            case 1: // 我的标签
                view = inflater.inflate(R.layout.item_common_label, parent, false);
                final MyTagViewHolder myTagHolder = new MyTagViewHolder(view);
                myTagHolder.label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (animating) {
                            return;
                        }

                        // This is the position at tap time. Every index used below derives from it
                        // and from myTags.size(), taken before removeMyTag shrinks the list.
                        int index = myTagHolder.getAdapterPosition();
                        RecyclerView parentView = (RecyclerView) parent;
                        View moreLabelHeader = null;
                        // A tag from the current template will move to the front of the
                        // recommended area. Its destination is therefore the view now at
                        // myTags.size()+2, the current first recommended tag. Any other tag just
                        // leaves the grid and aims at the category header, at myTags.size()+1.
                        if (isInCurrentTemplate(myTagHolder)) {
                            moreLabelHeader = parentView.getLayoutManager().findViewByPosition(myTags.size() + 2);
                        } else {
                            moreLabelHeader = parentView.getLayoutManager().findViewByPosition(myTags.size() + 1);
                        }
                        View target = parentView.getLayoutManager().findViewByPosition(index);
                        // indexOfChild is non-negative only when the destination is an attached
                        // child. If it is null or off screen, the tag is removed without
                        // animation.
                        if (parentView.indexOfChild(moreLabelHeader) >= 0) {
                            int toX = 0, toY = 0;
                            int spanCount = ((GridLayoutManager) parentView.getLayoutManager()).getSpanCount();
                            // This handles the case where the number of real tags before the
                            // placeholder is a multiple of spanCount. For example, with spanCount
                            // 4 and 5 entries in myTags, (5-1)%4 is 0, and the destination becomes
                            // the view at myTags.size()+1 instead.
                            if ((myTags.size() - 1) % spanCount == 0) {
                                View last = parentView.getLayoutManager().findViewByPosition(myTags.size() + 2 - 1);
                                toX = last.getLeft();
                                toY = last.getTop();
                            } else {
                                toX = moreLabelHeader.getLeft();
                                toY = moreLabelHeader.getTop();
                            }
                            // A tag outside the current template keeps its own x, so it only
                            // travels vertically.
                            if (!isInCurrentTemplate(myTagHolder) && null != target) {
                                toX = target.getLeft();
                            }

                            TagBean tagBean = getMyTagAt(myTagHolder);
                            // The placeholder never flies. getMyTagAt returns null for it, and
                            // removeMyTag ignores it as well.
                            if (tagBean != null && tagBean.id != -999999) {
                                flyToPosition(parentView, target, toX, toY);
                            }

                            // The flying bitmap has already been captured, so the removal right
                            // after does not change what is animated.
                            removeMyTag(myTagHolder);
                        } else {
                            removeMyTag(myTagHolder);
                        }
                    }
                });
                myTagHolder.label.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        touchHelper.startDrag(myTagHolder);
                        return true;
                    }
                });
                myTagHolder.label.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (MotionEventCompat.getActionMasked(event)) {
                            case MotionEvent.ACTION_DOWN:
                                lastTouchTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                if (System.currentTimeMillis() - lastTouchTime > 100) {
                                    //按下超过100ms后移动才开始拖拽
                                    touchHelper.startDrag(myTagHolder);
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                lastTouchTime = 0;
                                break;
                        }
                        // Returning false lets the click and long-click listeners still receive
                        // these touches.
                        return false;
                    }
                });
                holder = myTagHolder;
                break;
            case 2: // 更多标签 Header
                view = inflater.inflate(R.layout.item_more_label_header, parent, false);
                return new MoreChannelHeaderViewHolder(view);
            case 3: // 推荐标签
                view = inflater.inflate(R.layout.item_common_label, parent, false);
                final RecommendTagViewHolder recommendHolder = new RecommendTagViewHolder(view);
                recommendHolder.label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (animating) {
                            return;
                        }
                        RecyclerView parentView = (RecyclerView) parent;
                        RecyclerView.LayoutManager layoutManager = parentView.getLayoutManager();
                        int index = recommendHolder.getAdapterPosition();
                        View target = layoutManager.findViewByPosition(index);
                        // myTags.size()-2+1 is the position of the last real tag, because the
                        // placeholder sits at myTags.size(). For example, 4 entries put it at
                        // position 3.
                        View last = layoutManager.findViewByPosition(myTags.size() - 2 + 1);
                        if (parentView.indexOfChild(last) >= 0) {
                            int toX = last.getLeft();
                            int toY = last.getTop();
                            GridLayoutManager manager = ((GridLayoutManager) layoutManager);
                            int spanCount = manager.getSpanCount();
                            // currentIndex is the position the new tag takes, which is the
                            // placeholder's current slot. For example, with spanCount 4 and 5
                            // entries in myTags, span is (5-1)%4 = 0, so the destination is read
                            // from the placeholder view at position 5.
                            int currentIndex = myTags.size() - 2 + 1 + 1;
                            int span = (currentIndex - 1) % spanCount;
                            if (span == 0) {
                                //新一行第一个
                                View newLineFirst = layoutManager.findViewByPosition(currentIndex);
                                toX = newLineFirst.getLeft();
                                toY = newLineFirst.getTop();
                            } else {
                                //不是新一行的第一个
                                toX += last.getWidth();//添加到last后面显示
                                // This branch applies only while the grid is scrolled to its last
                                // item.
                                if (manager.findLastVisibleItemPosition() == getItemCount() - 1) {
                                    // getItemCount()-1-myTags.size()-2 equals
                                    // recommendTags.size()-1. This value is 0 modulo spanCount
                                    // when the recommended area's last row holds a single tag, for
                                    // example spanCount 4 with 5 recommended tags.
                                    int recommendAllSpan = (getItemCount() - 1 - myTags.size() - 2) % spanCount;
                                    if (recommendAllSpan == 0) {
                                        // In that case toY is shifted down by how far the first
                                        // item is scrolled above the top padding. If the first
                                        // item is not visible at all, it is shifted by one row
                                        // height.
                                        if (manager.findFirstVisibleItemPosition() == 0) {
                                            if (manager.findFirstCompletelyVisibleItemPosition() != 0) {
                                                //第1个可见，但顶部看不见
                                                int dy = -parentView.getChildAt(0).getTop() - parentView.getPaddingTop();
                                                toY = toY + dy;
                                            }
                                        } else {//没有显示第一个
                                            toY = toY + last.getHeight();
                                        }
                                    }
                                } else {
                                    System.out.println("current--No");
                                }
                            }
                            // When the tapped tag is the last visible item, and neither it nor the
                            // destination starts a row, the lists change now but the grid update
                            // waits 360 ms. The method returns after starting the flight.
                            if (index == manager.findLastVisibleItemPosition()) {
                                //最后一个可见item
                                int span2 = (index - myTags.size() - 2) % spanCount;//在推荐区中所处的列
                                if (span2 != 0 && span != 0) {
                                    scheduleMoveAnimation(recommendHolder);
                                    flyToPosition(parentView, target, toX, toY);
                                    return;
                                } else {
                                    moveRecommendToMine(recommendHolder);
                                }
                            } else {
                                moveRecommendToMine(recommendHolder);
                            }
                            // target was looked up before the move, so the flight starts from
                            // where the tag was tapped.
                            flyToPosition(parentView, target, toX, toY);
                        } else {
                            // If the last real tag is not an attached child, the tag moves with no
                            // animation.
                            moveRecommendToMine(recommendHolder);
                        }
                    }
                });
                holder = recommendHolder;
                break;
            default:
                return null;
        }
        return holder;
    }

    /**
     * Names are listed in template order. The header's click index therefore matches the templates
     * index that selectTemplate reads.
     */
    public void setCategoryNames(List<ProjectTagBean> templates) {
        categoryNames.clear();
        List<String> names = new ArrayList<>();
        for (ProjectTagBean template : templates) {
            names.add(template.templateName);
        }
        categoryNames.addAll(names);
        notifyDataSetChanged();
    }

    /**
     * The placeholder is added after the given tags so that it stays last.
     */
    public void setMyTags(List<TagBean> tags) {
        myTags.clear();
        myTags.addAll(tags);
        myTags.add(addTagPlaceholder);
        notifyDataSetChanged();
    }

    /**
     * The templates are copied into this adapter's own list, and the first one is selected. With
     * an empty list, selectTemplate leaves recommendTags unchanged.
     */
    public void setTemplates(List<ProjectTagBean> templates) {
        this.templates.clear();
        this.templates.addAll(templates);
        setCategoryNames(templates);
        selectTemplate(0);
    }

    /**
     * An index at or beyond templates.size() is ignored.
     */
    public void selectTemplate(int index) {
        if (index < templates.size()) {
            currentTemplateId = templates.get(index).templateId;
            recommendTags.clear();
            recommendTags.addAll(templates.get(index).tags);
            // removeAll compares entries by TagBean.equals. Tags already in myTags are therefore
            // left out of the recommended list.
            recommendTags.removeAll(myTags);
            notifyDataSetChanged();
        }
    }

    class MoreChannelHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_root)
        TagCategoryView ctv;

        public MoreChannelHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap on category index i selects the template at index i of templates.
            ctv.setOnItemClickListener(new TagCategoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    selectTemplate(index);
                }
            });
        }

    }

    class MyLabelHeaderViewHolder extends RecyclerView.ViewHolder {

        public MyLabelHeaderViewHolder(View itemView) {
            super(itemView);
        }

    }

    class RecommendTagViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        public RecommendTagViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_label);
        }

    }

    class MyTagViewHolder extends RecyclerView.ViewHolder implements DragViewHolder {
        private TextView label;

        public MyTagViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_label);
        }

        /**
         * Both drag callbacks are empty, so selecting or releasing a dragged tag changes nothing
         * visually.
         */
        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only positions 1 to myTags.size()-1 may move or be moved onto. The header and the
        // placeholder at myTags.size() stay fixed. For example, with 4 entries only positions 1 to
        // 3 move.
        if (fromPosition < myTags.size() && toPosition < myTags.size() && fromPosition > 0 && toPosition > 0) {
            TagBean tagBean = myTags.get(fromPosition - 1);
            myTags.remove(fromPosition - 1);
            myTags.add(toPosition - 1, tagBean);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }
        return false;
    }

    /**
     * One field is shared by all my-tag holders and is reset on ACTION_UP and ACTION_CANCEL.
     */
    private long lastTouchTime;

    /**
     * Adds a bitmap copy of target to the RecyclerView's parent and hides the real item. The copy
     * is then moved by the offset from target's left and top to toX and toY. When the animation
     * ends, the copy is removed and the item is shown again.
     */
    private void flyToPosition(RecyclerView parentView, final View target, float toX, float toY) {
        final ViewGroup parentGroup = ((ViewGroup) parentView.getParent());
        final ImageView img = createFlyingImage(parentGroup, parentView, target);
        if (null == img) {
            return;
        }
        TranslateAnimation translate = createTranslateAnimation(toX - target.getLeft(), toY - target.getTop());
        target.setVisibility(View.INVISIBLE);
        img.startAnimation(translate);
        // The listener is attached after startAnimation. Animation start is reported on the first
        // drawn frame, so animating still becomes true.
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parentGroup.removeView(img);
                // The item is shown again only if it is still hidden when the animation ends.
                if (target.getVisibility() == View.INVISIBLE) {
                    target.setVisibility(View.VISIBLE);
                }
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private TranslateAnimation createTranslateAnimation(float xValue, float yValue) {
        // The x and y start at 0 relative to the view and end at absolute pixel offsets. The
        // animation is therefore a shift from the copy's own starting place.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, xValue, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, yValue
        );
        // 360 ms matches the delay in scheduleMoveAnimation. setFillAfter keeps the copy at its
        // end point until onAnimationEnd removes it.
        translate.setDuration(360);
        translate.setFillAfter(true);
        return translate;
    }

    /**
     * 创建飞舞视图
     */
    private ImageView createFlyingImage(ViewGroup parent, RecyclerView recyclerView, View itemView) {
        // An item that is not laid out gives null, and flyToPosition then does nothing.
        if (itemView == null) {
            return null;
        }
        // Dropping the old cache forces a capture of the item's current look.
        itemView.destroyDrawingCache();
        itemView.setDrawingCacheEnabled(true);
        ImageView iv = new ImageView(recyclerView.getContext());
        // The bitmap is copied because the next line disables the cache that getDrawingCache
        // returned.
        Bitmap bitmap = Bitmap.createBitmap(itemView.getDrawingCache());  //根据cache创建一个新的bitmap对象
        iv.setImageBitmap(bitmap);
        itemView.setDrawingCacheEnabled(false);

        int[] itemLocation = new int[2];
        itemView.getLocationOnScreen(itemLocation);

        int[] rvLocation = new int[2];
        recyclerView.getLocationOnScreen(rvLocation);

        //按原ItemView的大小创建虚拟视图，即iv的大小和itemView的大小是一样的
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        // The left margin is the item's x on screen. The top margin is the item's y on screen
        // minus the RecyclerView's y on screen.
        layoutParams.setMargins(itemLocation[0], itemLocation[1] - rvLocation[1], 0, 0);
        parent.addView(iv, layoutParams);
        return iv;
    }

    /**
     * The tag is taken out of the lists at once, but the grid is told 360 ms later. For that
     * interval, the lists already hold the new order while the grid still shows the old one.
     */
    private void scheduleMoveAnimation(final RecommendTagViewHolder recommendHolder) {
        final int position = takeRecommendTag(recommendHolder);
        if (position == -1) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // myTags.size() is read when this runs, after the add. For example, 5 entries give
                // position 4, the slot just before the placeholder.
                notifyItemMoved(position, myTags.size() - 2 + 1);
            }
        }, 360);
    }


    private void moveRecommendToMine(RecommendTagViewHolder recommendHolder) {
        int position = takeRecommendTag(recommendHolder);
        if (position == -1) {
            return;
        }
        notifyItemMoved(position, myTags.size() - 2 + 1);
    }

    /**
     * Maps the holder's adapter position to a recommendTags index by subtracting myTags.size()+2.
     * For example, 4 entries and position 7 give index 1. The tag is taken out of recommendTags
     * and out of its template's tags, then inserted into myTags. Returns the original adapter
     * position, or -1 when the index is negative or past the end.
     */
    private int takeRecommendTag(RecommendTagViewHolder recommendHolder) {
        int index = recommendHolder.getAdapterPosition();
        int position = index - myTags.size() - 2;
        if (position > recommendTags.size() - 1) {
            return -1;
        }
        if (index >= 0 && position >= 0) {
            TagBean bean = recommendTags.get(position);
            recommendTags.remove(position);
            for (int i = 0; i < templates.size(); i++) {
                ProjectTagBean projectTagBean = templates.get(i);
                if (bean.templateId == projectTagBean.templateId) {
                    // Removal uses TagBean.equals. This matches the removeAll in selectTemplate.
                    templates.get(i).tags.remove(bean);
                }
            }
            // The tag is inserted before the placeholder, so the placeholder stays last.
            myTags.add(myTags.size() - 1, bean);
            return index;
        }
        return -1;
    }

    /**
     * A position at the placeholder or past it is ignored. The tag is put back at the front of its
     * template's tags when missing. For the current template it also goes to the front of
     * recommendTags, and the row moves to myTags.size()+2 after the removal. For example, 5
     * entries become 4, and the row moves to position 6, the first recommended slot. Other tags
     * are simply removed.
     */
    private void removeMyTag(MyTagViewHolder myTagHolder) {
        int index = myTagHolder.getAdapterPosition();
        int pos = index - 1;
        if (pos >= myTags.size() - 1) {
            return;
        }
        if (index >= 0 && pos >= 0) {
            TagBean bean = myTags.get(pos);
            for (ProjectTagBean projectTagBean : templates) {
                if (bean.templateId == projectTagBean.templateId && !projectTagBean.tags.contains(bean)) {
                    projectTagBean.tags.add(0, bean);
                }
            }
            myTags.remove(pos);
            if (currentTemplateId == bean.templateId) {
                recommendTags.add(0, bean);
                notifyItemMoved(index, myTags.size() + 2);
            } else {
                notifyItemRemoved(index);
            }
            return;
        }
    }

    /**
     * Returns null for the header, for the placeholder and for a stale position.
     */
    private TagBean getMyTagAt(MyTagViewHolder myTagHolder) {
        int index = myTagHolder.getAdapterPosition() - 1;
        if (index < myTags.size() - 1 && index >= 0) {
            return myTags.get(index);
        }
        return null;
    }

    /**
     * The placeholder and stale positions count as outside the current template.
     */
    private boolean isInCurrentTemplate(MyTagViewHolder myTagHolder) {
        TagBean bean = getMyTagAt(myTagHolder);
        if (bean == null) {
            return false;
        }
        return currentTemplateId == bean.templateId;
    }

    /**
     * Returns the live list, not a copy. The placeholder is removed from it first, although the
     * position logic elsewhere expects the placeholder at the end.
     */
    public List<TagBean> getMyTags() {
        myTags.remove(addTagPlaceholder);
        return myTags;
    }


}
