/*
 * Shows a proof list in which row 0 is always drawn as a header and every later row as a proof
 * entry, both taken from the same ProjectProveBean list. The header shows a button chosen from the
 * bean's isSelf and isProved flags, plus a styled count. Entry rows show avatar, name, relation,
 * content, time and a love value, with a delete button while delete mode is on. Taps go to an
 * OnProveActionListener. A delete tap also stores its row in deletePosition, which the caller can
 * read back with getDeletePosition and hand to removeItem.
 */
package com.melsarix.social.ui.adapter.project.prove;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.StringUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProjectProveListAdapter extends RecyclerView.Adapter {

    private OnProveActionListener listener;

    Context context;

    List<ProjectProveBean> items;

    /**
     * When true, every entry row shows its delete button. setDeleteMode posts no notification, so
     * the change appears only as rows are bound again.
     */
    private boolean deleteMode;

    /**
     * Adapter position of the last delete tap; only VHItem.onClick writes it.
     */
    private int deletePosition;

    public ProjectProveListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }


    public void addAll(List<ProjectProveBean> result) {
        if (result == null) {
            return;
        }
        int oldCount = items.size();
        // Appends at the end, so the inserted range starts at the old size. Example: 4 items plus
        // 3 new ones gives notifyItemRangeInserted(4, 3).
        items.addAll(oldCount, result);
        notifyItemRangeInserted(oldCount, result.size());
    }

    public void clear() {
        if (items.isEmpty()) {
            return;
        }
        int oldCount = items.size();
        items.clear();
        notifyItemRangeRemoved(0, oldCount);
    }

    public ProjectProveBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first bean is always rendered as the header, whatever it holds.
        if (position == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHHead) {
            VHHead vhHead = (VHHead) holder;
            final ProjectProveBean headObj = getItem(position);
            // With isSelf set, the button starts an invite. Otherwise it asks for help proving
            // unless isProved is set, in which case the button is hidden.
            if (headObj.isSelf) {
                vhHead.tvBtn.setVisibility(View.VISIBLE);
                vhHead.tvBtn.setText("邀请好友证实");
                vhHead.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onInviteClick();
                    }
                });
            } else {
                if (headObj.isProved) {
                    vhHead.tvBtn.setVisibility(View.GONE);
                } else {
                    vhHead.tvBtn.setVisibility(View.VISIBLE);
                    vhHead.tvBtn.setText("帮Ta证实");
                    vhHead.tvBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onHelpProveClick();
                        }
                    });
                }

            }
            // A null or non-integer num leaves count at 0 instead of failing the bind.
            int count = 0;
            try {
                count = Integer.parseInt(headObj.num);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SpannableString spannableString = new SpannableString(context.getString(R.string.project_detail_love_prove_label_second, count));
            // Both spans run from index 1 to eight characters before the end, so they depend on
            // how project_detail_love_prove_label_second is laid out. A formatted string shorter
            // than nine characters would give an end before the start, and setSpan would reject
            // it.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#18b357")), 1, spannableString.length() - 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString.length() - 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            vhHead.tvText.setText(spannableString);
        } else if (holder instanceof VHItem) {
            VHItem vhItem = (VHItem) holder;
            ProjectProveBean item = getItem(position);
            // The avatar loads only for a non-empty URL and while the activity is not finishing;
            // placeholder and error both use the default avatar.
            if (!StringUtils.isEmpty(item.avatar)) {
                if (!AppContext.isActivityFinishing(context)) {
                    GlideRequest<Drawable> request = GlideApp.with(context).load(item.avatar);
                    request.placeholder(R.mipmap.ic_avatar_default);
                    request.error(R.mipmap.ic_avatar_default);
                    request.into(vhItem.cvAvatar);
                }
            }
            // Empty or null text is replaced with "" so that a recycled row does not keep the
            // previous entry's value.
            if (!TextUtils.isEmpty(item.realName)) {
                vhItem.tvRealName.setText(item.realName.trim());
            } else {
                vhItem.tvRealName.setText("");
            }
            if (!TextUtils.isEmpty(item.relation)) {
                vhItem.tvRelation.setText(item.relation.trim());
            } else {
                vhItem.tvRelation.setText("");
            }
            if (!TextUtils.isEmpty(item.content)) {
                vhItem.tvContent.setText(item.content.trim());
            } else {
                vhItem.tvContent.setText("");
            }
            if (deleteMode) {
                vhItem.tvDelete.setVisibility(View.VISIBLE);
            } else {
                vhItem.tvDelete.setVisibility(View.GONE);
            }
            // The time is formatted by DateUtils.formatSecondsDateTime and hidden when created is
            // empty.
            if (!TextUtils.isEmpty(item.created)) {
                vhItem.tvTime.setText(DateUtils.formatSecondsDateTime(item.created));
                vhItem.tvTime.setVisibility(View.VISIBLE);
            } else {
                vhItem.tvTime.setVisibility(View.GONE);
            }
            // Verified rows show the value label with the fixed text "15"; other rows hide both
            // views.
            if (item.verified) {
                vhItem.tvValueText.setVisibility(View.VISIBLE);
                vhItem.tvValue.setVisibility(View.VISIBLE);
                vhItem.tvValue.setText("15");
            } else {
                vhItem.tvValueText.setVisibility(View.GONE);
                vhItem.tvValue.setVisibility(View.GONE);
            }
            // The raw value is set first; the block below replaces it with the formatted value
            // whenever the love row is shown.
            if (!TextUtils.isEmpty(item.lovePoint)) {
                vhItem.tvValuePoint.setText(item.lovePoint);
            }
            //爱心值为0不显示
            int love = 0;
            // Integer.valueOf throws for null or non-numeric text, which leaves love at 0.
            try {
                love = Integer.valueOf(item.lovePoint);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The love row shows when lovePoint is empty or parses above 0. It is hidden for 0,
            // negative values and unparseable text. Example: "2300" shows "2.3k", and "0" hides
            // the row.
            if (TextUtils.isEmpty(item.lovePoint) || love > 0) {
                vhItem.rlLoveValue.setVisibility(View.VISIBLE);
                vhItem.tvValuePoint.setText(formatCount(item.lovePoint));
            } else {
                vhItem.rlLoveValue.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.item_project_prove_item, parent, false);
                viewHolder = new VHItem(view);
                break;
            }
            case 1: {
                View view = inflater.inflate(R.layout.item_project_prove_head_item, parent, false);
                viewHolder = new VHHead(view);
                break;
            }
            default: {
                // Only the types 0 and 1 returned by getItemViewType are handled.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
            }
        }
        return viewHolder;
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cv_avatar)
        CircleImageView cvAvatar;
        @BindView(R.id.tv_real_name)
        TextView tvRealName;
        @BindView(R.id.tv_relation)
        TextView tvRelation;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_value_text)
        TextView tvValueText;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_value_point)
        TextView tvValuePoint;
        @BindView(R.id.rl_love_value)
        RelativeLayout rlLoveValue;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only tvDelete is registered with this holder as its click listener.
            tvDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_delete) {
                int position = getAdapterPosition();
                // A row that is being removed reports NO_POSITION and is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The position is stored before the callback, so the listener can already read it
                // through getDeletePosition.
                deletePosition = position;
                ProjectProveBean projectProveBean = items.get(position);
                listener.onDeleteClick(position, projectProveBean.id);
            }
        }
    }

    class VHHead extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_btn)
        TextView tvBtn;
        @BindView(R.id.tv_text)
        TextView tvText;

        public VHHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public int getDeletePosition() {
        return deletePosition;
    }

    public void setListener(OnProveActionListener listener) {
        this.listener = listener;
    }

    public interface OnProveActionListener {
        void onDeleteClick(int pos, int id);

        void onHelpProveClick();

        void onInviteClick();
    }

    public void setDeleteMode(boolean pDeleteMode) {
        deleteMode = pDeleteMode;
    }

    /**
     * Removes by position and posts the matching removal. When the list is non-empty, pPosition
     * must be a valid index or remove throws.
     */
    public void removeItem(int pPosition) {
        if (items != null && !items.isEmpty()) {
            items.remove(pPosition);
        }
        notifyItemRemoved(pPosition);
    }

    /**
     * Shortens a numeric string. Values up to 999 are returned unchanged; this includes
     * unparseable text, which counts as 0. Values 1000–9999 become thousands with one decimal and
     * "k", 10000–99999 become ten-thousands with one decimal and "w", and larger values become
     * whole ten-thousands with "w". Examples: 999→"999", 2300→"2.3k", 56789→"5.7w", 123456→"12w".
     */
    private String formatCount(String p) {
        int s = 0;
        try {
            s = Integer.valueOf(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(s <=999){
            return p;
        }
        String str = "";
        if(s >= 1000 && s <= 9999){
            double count  = s;
           // String.format uses the default locale, so the decimal separator may be a comma.
           str = String.format("%.1f",count/1000) + "k";
        }else if(s >= 10000 && s <= 99999){
            double count  = s;
            str = String.format("%.1f",count/10000) + "w";
        }else {
            int count = s;
            // Integer division drops the remainder, so 123456 gives 12.
            str = count/10000 + "w";
        }
        return str;
    }
}
