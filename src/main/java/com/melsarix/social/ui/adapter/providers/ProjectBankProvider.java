/*
 * Renders and validates a bank-card item in a project edit list. Each card is in one of two modes.
 * With a saved card (bankCardBean) it shows a read-only summary of bank name, last four digits,
 * holder and logo. Without one it shows an editor where a number is typed and a bank is picked.
 * check validates only the editor mode, and collect writes the typed number back into the card
 * without spaces. Holder views report focus and taps to the provider's listener, but only when
 * that listener is a ProjectCardView or ProjectCardListView, passing the adapter position at the
 * time of the event.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.callback.FiveDigitGroupTextWatcher;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.project.love.card.ProjectBankCard;
import com.melsarix.social.project.love.dialog2.ProjectCardListView;
import com.melsarix.social.project.love.dialog2.ProjectCardView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.AppContext;

public class ProjectBankProvider extends ProjectItemProvider<ProjectBankCard, ProjectBankProvider.ProjetBankVH> {

    public ProjectBankProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectFilter check(ProjectBankCard item) {
        ProjectFilter result = new ProjectFilter(true);
        if (item.bankCardBean == null) {
            // The length is counted in characters of cardNo, which collect stores with spaces
            // removed.
            if (TextUtils.isEmpty(item.cardNo) || item.cardNo.length() < 8) {
                result.keyword = "请填写正确的银行卡号";
                result.visible = false;
            } else if (item.bankBean == null || TextUtils.isEmpty(item.bankBean.bank)) {
                result.keyword = "请选择开户银行";
                result.visible = false;
            }
        }
        return result;
    }

    @Override
    public ProjetBankVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated without attaching it, because the RecyclerView attaches it. The
        // one-argument holder constructor gives ProjectVH a null listener, so the handlers below
        // read the provider's mOnItemClickListener field instead.
        return new ProjetBankVH(inflater.inflate(R.layout.item_project_edit_bank, parent, false));
    }

    /**
     * One holder is reused across items. bind must reset every view it touches, and collect reads
     * the typed number back from the edit field.
     */
    public class ProjetBankVH extends ProjectVH<ProjectBankCard, ProjetBankVH> {

        @BindView(R.id.tv_bank_name_check)
        TextView tvBankNameCheck;
        @BindView(R.id.et_project_bank_code)
        EditText etProjectBankCode;
        @BindView(R.id.iv_bank_image)
        ImageView ivBankImage;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_person_info)
        TextView tvPersonInfo;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;
        @BindView(R.id.ll_display)
        LinearLayout llDisplay;

        @BindView(R.id.iv_project_verify_self_camera)
        ImageView camera;
        @BindView(R.id.iv_project_verify_self_camera_tips)
        ImageView cameraTips;

        public ProjetBankVH(View itemView) {
            this(itemView, null);
        }

        /**
         * Listeners are set once per holder rather than on every bind. They call
         * getAdapterPosition when the event fires, so they report the holder's current position
         * after recycling.
         */
        public ProjetBankVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);

            // Reports focus gained or lost on the number field, together with the position, to a
            // ProjectCardView listener.
            etProjectBankCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    CardAdapter.OnItemClickListener mOnItemClickListener = ProjectBankProvider.this.mOnItemClickListener;
                    if (mOnItemClickListener != null
                            && mOnItemClickListener instanceof ProjectCardView) {
                        ((ProjectCardView) mOnItemClickListener).onItemToggled(getAdapterPosition(), hasFocus);
                    }
                }
            });

            // A tap on the read-only summary calls onItemHidden with the position on a
            // ProjectCardListView listener. Other listener types get nothing.
            llDisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardAdapter.OnItemClickListener mOnItemClickListener = ProjectBankProvider.this.mOnItemClickListener;
                    if (mOnItemClickListener != null
                            && mOnItemClickListener instanceof ProjectCardListView) {
                        ((ProjectCardListView) mOnItemClickListener).onItemHidden(getAdapterPosition());

                    }
                }
            });

            // A tap on the bank-name field calls onItemFocused with the position on a
            // ProjectCardListView listener.
            tvBankNameCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardAdapter.OnItemClickListener mOnItemClickListener = ProjectBankProvider.this.mOnItemClickListener;
                    if (mOnItemClickListener != null
                            && mOnItemClickListener instanceof ProjectCardListView) {
                        ((ProjectCardListView) mOnItemClickListener).onItemFocused(getAdapterPosition());
                    }
                }
            });

            // The watcher is added once per holder. Because collect strips spaces, spacing in the
            // field never reaches cardNo.
            etProjectBankCode.addTextChangedListener(new FiveDigitGroupTextWatcher(etProjectBankCode));

        }

        /**
         * The saved card decides the mode: summary when bankCardBean is set, editor otherwise. The
         * unused container is set to GONE so that only one mode shows.
         */
        @Override
        public void bind(final ProjectBankCard entity) {

            // An empty hint restores the layout's hint, so a recycled holder does not keep the hint
            // from an earlier bind.
            if (!TextUtils.isEmpty(entity.hint)) {
                etProjectBankCode.setHint(entity.hint);
            } else {
                etProjectBankCode.setHint(R.string.back_card_add_check_text_2);
            }

            if (entity.bankCardBean != null) {
                llEdit.setVisibility(View.GONE);
                llDisplay.setVisibility(View.VISIBLE);
                // The summary is cleared first, so an early return leaves the rest of it empty
                // rather than showing text or a logo from a previous card.
                tvPersonInfo.setText("");
                tvBankName.setText("");
                ivBankImage.setImageDrawable(null);
                if (TextUtils.isEmpty(entity.bankCardBean.cardNO)) {
                    return;
                }
                // Only the last four digits of the card number are shown
                String tailNo = entity.bankCardBean.cardNO;
                // Numbers longer than four characters keep their last four: "6222020012345678"
                // becomes "5678". Shorter numbers are shown whole.
                if (tailNo.length() > 4) {
                    tailNo = tailNo.substring(tailNo.length() - 4, tailNo.length());
                }

                // Without a holder name the summary line stays empty, even though the tail digits
                // were computed.
                if (TextUtils.isEmpty(entity.bankCardBean.holder)) {
                    return;
                }

                // With tail "5678" and holder "A", this gives "尾号5678 (A)".
                String personInfo = "尾号" + tailNo + " (" + entity.bankCardBean.holder + ")";
                tvPersonInfo.setText(personInfo);

                if (TextUtils.isEmpty(entity.bankCardBean.bankName)) {
                    return;
                }
                tvBankName.setText(entity.bankCardBean.bankName);

                if (TextUtils.isEmpty(entity.bankCardBean.bankLogo)) {
                    return;

                }
                // The load is posted to run after the current UI work. It is skipped when
                // AppContext reports the activity finishing, because Glide refuses loads for a
                // destroyed activity. The same default image is used as the placeholder and on
                // error.
                ivBankImage.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!AppContext.isActivityFinishing(ivBankImage.getContext())) {
                            GlideRequest<Drawable> request = GlideApp.with(ivBankImage.getContext())
                                    .load(entity.bankCardBean.bankLogo);
                            request.placeholder(R.mipmap.ic_avatar_default);
                            request.error(R.mipmap.ic_avatar_default);
                            request.into(ivBankImage);
                        }
                    }
                });

            } else {
                // Editor mode. The bank name and the number are reset to empty when missing, so a
                // recycled holder does not show another card's values.
                llEdit.setVisibility(View.VISIBLE);
                llDisplay.setVisibility(View.GONE);
                if (entity.bankBean != null) {
                    if (!TextUtils.isEmpty(entity.bankBean.name)) {
                        tvBankNameCheck.setText(entity.bankBean.name);
                    } else {
                        tvBankNameCheck.setText("");
                    }
                } else {
                    tvBankNameCheck.setText("");
                }

                if (!TextUtils.isEmpty(entity.cardNo)) {
                    // setText also runs the text watcher added in the constructor.
                    etProjectBankCode.setText(entity.cardNo);
                } else {
                    etProjectBankCode.setText("");
                }

                // Whether the tip shows comes from the card on every bind.
                cameraTips.setVisibility(entity.showCameraTips ? View.VISIBLE : View.GONE);
                // The listener is replaced on each bind. A tap records the tracking event, then
                // calls onItemMoved with the position on a ProjectCardListView listener.
                camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.trackEvent("FileClick", "Button_DiscernCardIcon", "APP_WA_PayeeAudit", "type=身份证");
                        CardAdapter.OnItemClickListener mOnItemClickListener = ProjectBankProvider.this.mOnItemClickListener;
                        if (mOnItemClickListener != null && mOnItemClickListener instanceof ProjectCardListView) {
                            ((ProjectCardListView) mOnItemClickListener).onItemMoved(getAdapterPosition());
                        }
                        // Only the view is hidden and entity.showCameraTips is left unchanged, so
                        // a later bind shows the tip again while that flag is still true.
                        cameraTips.setVisibility(View.GONE);
                    }
                });

            }
        }

        @Override
        public void collect(ProjectBankCard entity) {
            // All spaces are removed, so "62220 20012 345" is stored as "6222020012345".
            entity.cardNo = etProjectBankCode.getText().toString().replaceAll(" ", "");
        }
    }
}
