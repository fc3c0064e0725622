/*
 * Base presenter for card-based project forms that reacts to card events from the adapter. Tapping
 * an upload card starts a photo picker with the card's request code. handleCardResult later finds
 * the same card by that code in the adapter and applies the picked photos to it. For a
 * ProjectUploadMain3Card, the sub-card index stored before picking is reused when the result
 * arrives. Toggling content or bank cards shows their tip, a supplement card opens a property
 * dialog that writes back into the card, and two helpers build formatted text with a colored or
 * clickable span.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.ProjectImageCardHelper;
import com.melsarix.social.project.love.ProjectMainPhotoHelper;
import com.melsarix.social.project.love.ProjectPropertyBottomDialog;
import com.melsarix.social.project.love.alert.ProjectCoreView;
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
import com.melsarix.social.util.CollectionUtils;
import com.melsarix.social.util.DialogHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class ProjectCardPresenter2 extends BaseCardPresenter implements ProjectView {

    /**
     * Used to show tips and cast to a Fragment to start pickers, so it must be a Fragment; release
     * sets it to null, and setCardToggle returns early once it is null.
     */
    private ProjectCoreView view;

    public ProjectCardPresenter2(Context context, ProjectCoreView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void updateCard(int index, ProjectCardAdapter adapter) {
    }

    @Override
    public void onCardAdded(int pos) {
        if (cards == null) {
            return;
        }
        // Missing lists and positions outside 0..size-1 are ignored; for example, pos 3 on a list
        // of three cards does nothing.
        if (pos < 0 || pos > cards.size() - 1) {
            return;
        }
        BaseCard card = cards.get(pos);
        if (!(card instanceof ProjectBaseCard)) {
            return;
        }
        ProjectBaseCard baseCard = (ProjectBaseCard) card;
        // Only a ProjectBaseCard with a non-empty urlTip opens that address as a web page; other
        // cards do nothing.
        if (!TextUtils.isEmpty(baseCard.urlTip)) {
            DialogHelper.showH5Page(getContext(), baseCard.urlTip);
        }
    }

    @Override
    public void onCardRemoved(int pos) {
        if (cards == null) {
            return;
        }
        // Positions from 1000 up carry an index inside the first ProjectUploadMain3Card rather
        // than a list position. Pos 1002 stores index 2 on that card before its picker opens, and
        // handleCardResult later uses that index to choose the sub-card that receives the photos.
        if (pos >= 1000) {
            // Any exception from this lookup or the picker start is printed and swallowed, and the
            // normal position check below is skipped.
            try {
                for (BaseCard card : cards) {
                    if (card instanceof ProjectUploadMain3Card) {
                        ((ProjectUploadMain3Card) card).index = pos - 1000;
                        pickMain3Image((ProjectUploadMain3Card) card);
                        break;
                    }
                }
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
            return;
        }
        if (pos < 0 || pos > cards.size() - 1) {
            return;
        }
        BaseCard card = cards.get(pos);
        if (card == null) {
            return;
        }
        // Dispatches by card type. ProjectUploadMainCard and ProjectUploadImageCard go through
        // ProjectImageCardHelper, the two other main-photo types through ProjectMainPhotoHelper,
        // and any other type is ignored.
        if (card instanceof ProjectUploadMainCard) {
            pickMainImage((ProjectUploadMainCard) card);
        } else if (card instanceof ProjectUploadMain2Card) {
            pickMain2Image((ProjectUploadMain2Card) card);
        } else if (card instanceof ProjectUploadMain3Card) {
            pickMain3Image((ProjectUploadMain3Card) card);
        } else if (card instanceof ProjectUploadImageCard) {
            pickImage((ProjectUploadImageCard) card);
        }
    }

    @Override
    public void onCardRemoved(int position, ProjectCardAdapter adapter) {
        if (cards == null) {
            return;
        }
        if (position < 0 || position > cards.size() - 1) {
            return;
        }
        BaseCard card = cards.get(position);
        // Only a card with id 2030 reacts; it is cast to ProjectSupplementCard, so that id must
        // belong to that class.
        if (card.cardId == 2030) {
            showSupplementDialog((ProjectSupplementCard) card, adapter, position);
        }
    }

    /**
     * 图片的操作
     **/
    private void pickImage(ProjectUploadImageCard card) {
        // The card's requestCode is what handleCardResult later matches through the adapter to
        // find this card again.
        ProjectImageCardHelper.startPhotoPicker((Fragment) view, card.requestCode, card.getMaxNum());
    }

    private void pickMainImage(ProjectUploadMainCard card) {
        ProjectImageCardHelper.startPhotoPicker((Fragment) view, card.requestCode, card.maxNum);
    }

    private void pickMain2Image(ProjectUploadMain2Card card) {
        ProjectMainPhotoHelper.startPhotoPicker((Fragment) view, card.requestCode, card.maxNum);
    }

    private void pickMain3Image(ProjectUploadMain3Card card) {
        ProjectMainPhotoHelper.startPhotoPicker((Fragment) view, card.requestCode, card.maxNum);
    }

    @Override
    public void handleCardResult(int requestCode, Intent data, ProjectCardAdapter adapter) {
        // The card is found by the request code its picker was started with. An unknown code, or a
        // null data Intent for any matched upload card, leaves everything unchanged.
        ProjectBaseCard foundCard = adapter.findBaseCardByRequestCode(requestCode);
        if (foundCard == null) {
            return;
        }
        if (foundCard instanceof ProjectUploadMainCard) {
            if (data == null) {
                return;
            }
            ProjectUploadMainCard mainCard = (ProjectUploadMainCard) foundCard;
            // The adapter row to refresh is the card's position in cards, found with indexOf.
            ProjectImageCardHelper.applySelectedPhotos(mainCard, data, adapter, cards.indexOf(mainCard));
            adapter.notifyItemChanged(cards.indexOf(mainCard));
        } else if (foundCard instanceof ProjectUploadMain2Card) {
            if (data == null) {
                return;
            }
            ProjectUploadMain2Card mainCard = (ProjectUploadMain2Card) foundCard;
            ProjectMainPhotoHelper.applySelectedPhotos(mainCard, data, adapter, cards.indexOf(mainCard));
            adapter.notifyItemChanged(cards.indexOf(mainCard));
        } else if (foundCard instanceof ProjectUploadMain3Card) {
            if (data == null) {
                return;
            }
            ProjectUploadMain3Card mainCard = (ProjectUploadMain3Card) foundCard;
            // Photos go into the sub-card at mainCard.index, which onCardRemoved set when the
            // picker opened. Nothing happens unless that sub-card is a ProjectUploadMain2Card, and
            // only the nested adapter is refreshed, if it exists.
            if (CollectionUtils.isEmpty(mainCard.cards)
                    || !(mainCard.cards.get(mainCard.index) instanceof ProjectUploadMain2Card)) {
                return;
            }
            if (mainCard.mAdapter != null) {
                ProjectMainPhotoHelper.applySelectedPhotos((ProjectUploadMain2Card) mainCard.cards.get(mainCard.index), data, mainCard.mAdapter, mainCard.index);
                mainCard.mAdapter.notifyItemChanged(mainCard.index);
            }
        } else if (foundCard instanceof ProjectUploadImageCard) {
            if (data == null) {
                return;
            }
            ProjectUploadImageCard imageCard = (ProjectUploadImageCard) foundCard;
            // Picked photos become new image cards inserted into this card, and then its row is
            // refreshed.
            imageCard.insertImageCards(ProjectImageCardHelper.buildCardsFromPickResult(imageCard, data));
            adapter.notifyItemChanged(cards.indexOf(imageCard));
        }
    }

    @Override
    public void setCardToggle(int pos, boolean checked) {
        // The base toggle runs first; the tip handling below then needs a live view and a valid
        // position.
        super.setCardToggle(pos, checked);

        if (view == null) {
            return;
        }
        if (cards == null) {
            return;
        }
        if (pos > (cards.size() - 1) || pos < 0) {
            return;
        }
        BaseCard card = cards.get(pos);
        // A null entry at a valid position shows the empty view instead of a tip.
        if (card == null) {
            view.showEmptyView();
            return;
        }
        // Card id 2003 is cast to ProjectContentCard and ids 2023 and 2041 to ProjectBankCard;
        // each shows its tip text with the checked state and position.
        if (card.cardId == 2003) {
            view.showTip(checked, ((ProjectContentCard) card).popUpTipContent, pos);
        } else if (card.cardId == 2023 || card.cardId == 2041) {
            view.showTip(checked, ((ProjectBankCard) card).tip, pos);
        }
    }

    public void showSupplementDialog(final ProjectSupplementCard card, final ProjectCardAdapter adapter, final int position) {
        adapter.collects();
        final ProjectPropertyBottomDialog dialog = new ProjectPropertyBottomDialog();
        Bundle bundle = new Bundle();
        // The dialog receives the card's current PropertyBean, and when the user saves, the new
        // bean replaces it on the card and the same row is refreshed.
        bundle.putParcelable("Supplement_Key", card.propertyBean);
        dialog.setArguments(bundle);
        dialog.setListener(new ProjectPropertyBottomDialog.ProjectPropertyBottomDialogListener() {
            @Override
            public void onPropertySaved(PropertyBean propertyBean) {
                card.propertyBean = propertyBean;
                adapter.notifyItemChanged(position);
            }
        });
        // getContext() must be an AppCompatActivity, because this cast supplies the fragment
        // manager.
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "");
    }

    @Override
    public void release() {
        // After the base release, the view and card list are dropped, so methods that check cards
        // or view for null return early afterwards.
        super.release();
        if (view != null) {
            view = null;
        }
        if (cards != null) {
            cards = null;
        }
    }

    /**
     * Formats text with green, then colors only the first match of green in the result: text
     * "Raised %s" and green "100" give "Raised 100" with characters 7 to 10 colored. If green does
     * not appear in the result, indexOf returns -1 and setSpan throws.
     */
    public CharSequence highlightGreen(String text, String green) {
        String result = String.format(text, green);
        SpannableStringBuilder builder = new SpannableStringBuilder(result);
        builder.setSpan(new ForegroundColorSpan(ProjectUploadMainCard.GREEN), result.indexOf(green), result.indexOf(green) + green.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Uses the same formatting and first-match rule as highlightGreen, but the span is clickable
     * and drawn in common_green without underline, and a click only passes the view to the
     * analytics auto-track helper.
     */
    protected CharSequence makeLinkText(String template, String text) {
        String result = String.format(template, text);
        SpannableStringBuilder builder = new SpannableStringBuilder(result);
        builder.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getContext().getResources().getColor(R.color.common_green));
            }
        }, result.indexOf(text), result.indexOf(text) + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
