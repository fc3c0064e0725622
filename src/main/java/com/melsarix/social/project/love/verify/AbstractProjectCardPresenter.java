/*
 * Turns card-list events from an adapter into actions: photo pickers for upload cards, URL
 * dialogs, tips, and a property bottom dialog for supplement cards. A picker is opened with the
 * card's request code, and onActivityResult passes that code to adapter.findBaseCardByRequestCode
 * to find the card again. It then merges the selected photos into that card and refreshes the
 * matching row. The inherited cards list and projectView are shared by every handler, and
 * onDestroy nulls both. highlightText and makeClickableText build green-marked text for labels.
 */
package com.melsarix.social.project.love.verify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.PhotoPickHelper;
import com.melsarix.social.project.love.ProjectPhotoHelper;
import com.melsarix.social.project.love.ProjectPropertyBottomDialog;
import com.melsarix.social.project.love.basic.ProjectBaseView;
import com.melsarix.social.project.love.bean.PropertyBean;
import com.melsarix.social.project.love.card.ProjectBankCard;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectContentCard;
import com.melsarix.social.project.love.card.ProjectSupplementCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadMain2Card;
import com.melsarix.social.project.love.card.ProjectUploadMain3Card;
import com.melsarix.social.project.love.card.ProjectUploadMainCard;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.util.CollectionUtil;
import com.melsarix.social.util.DialogUtil;

import java.util.List;

public abstract class AbstractProjectCardPresenter extends ProjectCardListPresenter implements ProjectCardListView2 {

    /**
     * Cast to Fragment to launch pickers and used to show tips; onDestroy nulls it, after which
     * onCardCheck returns early.
     */
    private ProjectBaseView projectView;
    public AbstractProjectCardPresenter(Context context, ProjectBaseView view) {
        super(context, view);
        this.projectView = view;
    }

    @Override
    public void onCardClick(int position, ProjectCardAdapter adapter) {
    }
    private void startImagePicker(ProjectUploadImageCard card) {
        // The card's request code is what onActivityResult later looks up, so each picker must be
        // launched with its own card's code.
        ProjectPhotoHelper.launchPhotoPickerFragment((Fragment)projectView, card.requestCode, card.getMaxNum());
    }
    @Override
    public void onCardRemoved(int position) {
        if (cards == null) return;
        // Positions from 1000 upward address an item inside the first ProjectUploadMain3Card
        if (position >= 1000) {
            // Any exception while searching the list is printed and swallowed, and the method then
            // returns.
            try {
                for (BaseCard card : cards) {
                    if (card instanceof ProjectUploadMain3Card) {
                        ((ProjectUploadMain3Card) card).index = position - 1000;
                        startMain3Picker((ProjectUploadMain3Card)card);
                        // Only the first ProjectUploadMain3Card in the list is used.
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Positions outside the list are ignored; with 5 cards only 0 to 4 get through.
        if (position < 0 || position > cards.size() - 1) {
            return;
        }
        BaseCard baseCard = cards.get(position);
        if (baseCard == null) return;
        // Each upload card type opens its own picker; any other card type does nothing.
        if (baseCard instanceof ProjectUploadMainCard) {
            startMainPicker((ProjectUploadMainCard)baseCard);
        } else if (baseCard instanceof ProjectUploadMain2Card) {
            startMain2Picker((ProjectUploadMain2Card)baseCard);
        } else if (baseCard instanceof ProjectUploadMain3Card) {
            startMain3Picker((ProjectUploadMain3Card)baseCard);
        } else if (baseCard instanceof ProjectUploadImageCard) {
            startImagePicker((ProjectUploadImageCard)baseCard);
        }
    }

    @Override
    public void onCardMoved(int position) {
        if (cards == null) return;
        if (position < 0 || position > cards.size() - 1) {
            return;
        }
        BaseCard baseCard = cards.get(position);
        // Only ProjectBaseCard carries urlTip, so other card types are skipped.
        if (!(baseCard instanceof ProjectBaseCard)) {
            return;
        }
        ProjectBaseCard card = (ProjectBaseCard)baseCard;
        // The URL dialog opens only when the card has a non-empty tip.
        if (!TextUtils.isEmpty(card.urlTip)) {
            DialogUtil.showUrlH5Dialog(getContext(), card.urlTip);
        }
    }

    /**
     * Puts hl into format and colors its first occurrence green; for example, "Upload %s photos"
     * with "3" gives "Upload 3 photos", with the span over characters 7 to 8.
     */
    public CharSequence highlightText(String format, String hl) {
        String string = String.format(format, hl);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ProjectUploadMainCard.GREEN);
        int start = string.indexOf(hl);
        spannableStringBuilder.setSpan(colorSpan, start, start + hl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    @Override
    public void onDestroy() {
        // The superclass is torn down first, then this class's references are dropped, so later
        // events that check for null return early.
        super.onDestroy();
        if (projectView != null) {
            projectView = null;
        }
        if (cards != null) {
            cards = null;
        }
    }

    /**
     * Works like highlightText but uses a ClickableSpan drawn in common_green without underline;
     * its onClick does nothing, so the text only looks like a link.
     */
    protected CharSequence makeClickableText(String format, String hl) {
        String string = String.format(format, hl);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // The color is read from the context each time the span is drawn.
                ds.setColor(getContext().getResources().getColor(R.color.common_green));
            }

            @Override
            public void onClick(View widget) {
            }
        };
        int pos = string.indexOf(hl);
        spannableStringBuilder.setSpan(span, pos, pos + hl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    private void startMainPicker(ProjectUploadMainCard card) {
        // Main cards use ProjectPhotoHelper, while Main2 and Main3 cards use PhotoPickHelper, each
        // with the card's maxNum as the limit.
        ProjectPhotoHelper.launchPhotoPickerFragment((Fragment)projectView, card.requestCode, card.maxNum);
    }
    private void startMain2Picker(ProjectUploadMain2Card card) {
        PhotoPickHelper.startPickFromFragment((Fragment)projectView, card.requestCode, card.maxNum);
    }
    private void startMain3Picker(ProjectUploadMain3Card card) {
        PhotoPickHelper.startPickFromFragment((Fragment)projectView, card.requestCode, card.maxNum);
    }

    @Override
    public void onCardCheck(int position, boolean checked) {
        // The superclass handles the check first; this method only adds the tip.
        super.onCardCheck(position, checked);
        if (projectView == null) return;
        if (cards == null) return;
        if (position > cards.size() - 1 || position < 0) return;
        BaseCard baseCard = cards.get(position);
        // A null card at a valid position hides the tip container instead of showing a tip.
        if (baseCard == null) {
            projectView.hideContainer();
            return;
        }
        int cardId = baseCard.cardId;
        // 2003: content card; 2023 / 2041: bank cards
        if (cardId == 2003) {
            // The cast depends on cardId 2003 belonging to a ProjectContentCard; a card of another
            // class with that id would throw ClassCastException.
            ProjectContentCard card = (ProjectContentCard)baseCard;
            projectView.showTip(checked, card.popUpTipContent, position);
        } else if (cardId == 2023
                || cardId == 2041) {
            ProjectBankCard card = (ProjectBankCard) baseCard;
            // The checked flag is passed through, so the same call can show or hide the tip for
            // that row.
            projectView.showTip(checked, card.tip, position);
        }
    }

    @Override
    public void onCardChanged(int position, ProjectCardAdapter adapter) {
        if (cards == null) return;
        if (position < 0 || position > cards.size() -1) return;
        BaseCard baseCard = cards.get(position);
        int cardId = baseCard.cardId;
        // 2030: supplement card
        if (cardId == 2030) {
            // As in onCardCheck, the cast depends on the card id matching the card class.
            ProjectSupplementCard card = (ProjectSupplementCard) baseCard;
            showPropertyDialog(card, adapter, position);
        }
    }

    public void showPropertyDialog(final ProjectSupplementCard card, final ProjectCardAdapter adapter, final int position) {
        adapter.collects();
        ProjectPropertyBottomDialog dialog = new ProjectPropertyBottomDialog();
        Bundle bundle = new Bundle();
        // The dialog starts from the card's current propertyBean, passed under "Supplement_Key".
        bundle.putParcelable("Supplement_Key", card.propertyBean);
        dialog.setArguments(bundle);
        dialog.setListener(new ProjectPropertyBottomDialog.ProjectPropertyBottomDialogListener() {
            @Override
            public void onPropertySaved(PropertyBean propertyBean) {
                // A saved bean replaces the card's bean, and only that row is redrawn.
                card.propertyBean = propertyBean;
                adapter.notifyItemChanged(position);
            }
        });
        // getContext() must be an AppCompatActivity for this cast to succeed.
        dialog.show(((AppCompatActivity)getContext()).getSupportFragmentManager(), "");

    }

    @Override
    public void onActivityResult(int requestCode, Intent data, ProjectCardAdapter adapter) {
        ProjectBaseCard card = adapter.findBaseCardByRequestCode(requestCode);
        // Request codes that match no card are ignored.
        if (card == null) return;
        if (card instanceof ProjectUploadMainCard) {
            if (data == null) return;
            // The row index comes from cards.indexOf, so the card must still be in the list.
            ProjectPhotoHelper.applySelectedPhotos((ProjectUploadMainCard) card, data, adapter, cards.indexOf(card));
            adapter.notifyItemChanged(cards.indexOf(card));
        } else if (card instanceof ProjectUploadMain2Card) {
            if (data == null) return;
            PhotoPickHelper.appendSelectedPhotos((ProjectUploadMain2Card) card, data, adapter, cards.indexOf(card));
            adapter.notifyItemChanged(cards.indexOf(card));
        } else if (card instanceof ProjectUploadMain3Card) {
            if (data == null) return;
            ProjectUploadMain3Card card1 = (ProjectUploadMain3Card) card;
            if (CollectionUtil.isNullOrEmpty(card1.cards)) return;
            // Photos go to the child chosen earlier in onCardRemoved, and the child's own adapter
            // is notified instead of the outer one.
            if (card1.cards.get(card1.index) instanceof ProjectUploadMain2Card) {
                if (card1.mAdapter == null) return;
                PhotoPickHelper.appendSelectedPhotos((ProjectUploadMain2Card) card1.cards.get(card1.index), data, card1.mAdapter, card1.index);
                card1.mAdapter.notifyItemChanged(card1.index);
            }
        } else if (card instanceof ProjectUploadImageCard) {
            if (data == null) return;
            ProjectUploadImageCard card1 = (ProjectUploadImageCard) card;
            // The parsed photos are inserted into the image card before its row is refreshed.
            card1.insertImageCards(ProjectPhotoHelper.parseSelectedPhotos(card1, data));
            adapter.notifyItemChanged(cards.indexOf(card));
        }
    }
}
