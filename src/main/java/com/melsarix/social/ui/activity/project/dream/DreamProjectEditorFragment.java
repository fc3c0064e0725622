/*
 * Drives the editor screen for a dream project: it asks its DreamProjectPresenter for tag labels
 * and the saved project, then bindProjectData writes the result into the adapter's editor items
 * and inserts reward rows. In the list, reward rows sit directly after the toggle_1 switch,
 * followed by the add_feedback button and then the toggle_2 reception row, and most index
 * arithmetic here depends on that order. Turning the switch off moves rewards into rewardsCache
 * and removes those rows; turning it on restores them. Adding and editing a reward goes through a
 * separate editor screen whose result returns in onActivityResult under rewardRequestCode. The
 * fields needed to rebuild this state are written in onSaveInstanceState and read back in
 * restoreState.
 */
package com.melsarix.social.ui.activity.project.dream;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.melsarix.social.R;
import com.melsarix.social.bean.UploadCover;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;
import com.melsarix.social.ui.activity.project.editor.ProjectEditorInfoFragment;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.ui.activity.project.editor.viewholder.AmountViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.CoverListViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.DescriptionViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.EditorGroup;
import com.melsarix.social.ui.activity.project.editor.viewholder.FeedbackViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.RewardItemViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.SwitchViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.media.CoverBinder;
import com.melsarix.social.ui.activity.project.editor.viewholder.media.CoverUnitHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.media.VideoController;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.EditorUnit;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.UnitFactory;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.UnitView;
import com.melsarix.social.ui.activity.publish.helper.PublishLabelBottomSheetFragment;
import com.melsarix.social.ui.activity.publish.helper.bean.LabelBean;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.SequenceNumber;
import com.melsarix.social.util.IntentUtils;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.KeyboardUtil;
import com.melsarix.social.util.StringUtils;
import com.melsarix.social.util.DeadlineReminder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DreamProjectEditorFragment extends ProjectEditorInfoFragment<DreamProjectPresenter> {
    //权限的requestCode
    protected static final int REQUEST_CODE_DREAM_CAMERA_PERMISSION = 19;
    /**
     * Bundle keys shared by onSaveInstanceState and restoreState; each value written under a key
     * is read back under the same key.
     */
    private final String verifiedKey = "verified";
    private final String videoAddableKey = "video_addable";
    private final String videoAddDeniedKey = "video_add_denied";
    private final String tagKey = "tag";
    private final String labelsKey = "labels";
    private final String receptionSelectedKey = "reception_selected";
    private final String rewardsKey = "rewards";
    private final String rewardsCacheKey = "rewards_cache";
    private final String rewardEditRequestKey = "request_code_edit_reward";
    /**
     * Upper bound checked by rewardAddListener before it opens the editor; editing or removing
     * existing rewards is not limited by it.
     */
    private final int maxRewardCount = 10;
    final int sectionType = 8;
    final ArrayList<LabelBean> selectedLabels = new ArrayList<>();
    /**
     * Live rewards, in the same order as the reward rows that follow the toggle_1 item, so a row's
     * list position minus getRewardStartIndex gives its index in this list.
     */
    final ArrayList<RewardBean> rewards = new ArrayList<>();
    /**
     * Holds the rewards while the switch is off; stashRewards fills it, and the toggle task moves
     * it back into rewards when the switch is turned on again.
     */
    final ArrayList<RewardBean> rewardsCache = new ArrayList<>();
    /**
     * Reception choices rebuilt in restoreState with ids 0, 1 and 2; bindProjectData matches the
     * project's reception string against these ids.
     */
    final ArrayList<LabelBean> receptionOptions = new ArrayList<>();
    /**
     * True while bindProjectData pushes the saved switch value, so toggleChangeListener ignores
     * that programmatic change instead of rebuilding reward rows.
     */
    transient boolean updatingToggle;
    /**
     * Set from the loaded project; when true the project type cannot be changed and its label is
     * drawn in gray.
     */
    boolean verified;
    boolean videoAddable;
    String videoAddDenied;
    TagBean selectedTag;
    LabelBean selectedReception;
    CoverUnitHolder coverController;
    VideoController videoController;
    private int primaryColor;
    private int blackTextColor;
    private int selectedActionColor;
    private int grayTextColor;
    private int defaultActionColor;
    private int arrowColor;
    private String rewardItemTemplate;
    private ForegroundColorSpan redSpan;
    private ForegroundColorSpan graySpan;
    /**
     * Toggle work waiting on the list's message queue, kept so cancelPendingToggle can remove it
     * when another toggle arrives or the fragment is destroyed.
     */
    private Runnable pendingToggleTask;
    private Dialog noticeDialog;
    private PublishLabelBottomSheetFragment receptionSheet;
    CoverBinder mediaBinder;
    /**
     * Request code for the reward editor, drawn from SequenceNumber on first creation and restored
     * from the bundle afterwards so results arriving after recreation still match.
     */
    private int rewardRequestCode;
    protected final View.OnClickListener infoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPublishExplainDialog();
        }
    };
    protected final View.OnClickListener noticeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showNoticeDialog();
        }
    };
    /**
     * A verified project keeps its type, so a click only shows a toast. Otherwise the selector
     * opens at once when labels are cached; if not, loadLabels(true) is requested, and setLabels
     * later closes the progress dialog shown here and opens the selector.
     */
    protected final View.OnClickListener projectTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (verified) {
                showToast(getString(R.string.project_editor_refuse_project_type_for_dream));
            } else {
                if(selectedLabels.isEmpty()){
                    showProgressDialog();
                    presenter.loadLabels(true);
                }else {
                    showLabelSelector();
                }
            }
        }
    };
    /**
     * Edits the reward row that carries its EditorItem as the view tag. Example: toggle_1 at
     * position 4 gives offset 5, so a row at position 7 maps to rewards.get(2). Rewards with two
     * money values, a range, only raise a toast; single-value rewards open the editor with their
     * current amount and text.
     */
    protected final View.OnClickListener rewardEditListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof EditorItem) {
                EditorItem item = (EditorItem) tag;
                int offset = getRewardStartIndex();
                int index = item.getItemPosition() - offset;
                if (rewards.size() > index) {
                    RewardBean bean = rewards.get(index);
                    if (bean.money.length > 1) {
                        showToast(getString(R.string.project_editor_edit_reward_range_tip));
                    } else {
                        openRewardEditor(item.getItemPosition(), bean.money[0], bean.content);
                    }
                }
            }
        }
    };
    /**
     * Opens the editor with empty fields for a new reward, passing the add button's own position;
     * onActivityResult recognises a new reward by that position. Once maxRewardCount rewards exist
     * it only shows a toast.
     */
    protected final View.OnClickListener rewardAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof EditorItem) {
                int count = rewards.size();
                if (count >= maxRewardCount) {
                    showToast(getString(R.string.project_editor_edit_reward_max_tip));
                } else {
                    EditorItem item = (EditorItem) tag;
                    openRewardEditor(item.getItemPosition(), "", "");
                }
            }
        }
    };
    /**
     * Reacts to the reward switch. Adapter items must not change while the RecyclerView computes
     * layout, so in that case the task is posted to run later; otherwise it runs at once. Each new
     * toggle first cancels any task still queued, so only the latest checked state is applied.
     */
    protected final CompoundButton.OnCheckedChangeListener toggleChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!updatingToggle) {
                cancelPendingToggle();
                pendingToggleTask = createToggleTask(isChecked);
                if (list.isComputingLayout()) {
                    list.post(pendingToggleTask);
                } else {
                    pendingToggleTask.run();
                    cancelPendingToggle();
                }
            }
        }
    };
    protected final View.OnClickListener addressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showReceptionPicker(getAddressNeededText(), receptionSelectListener);
        }
    };
    /**
     * Stores the chosen reception option, writes its name into the toggle_2 row and closes the
     * sheet.
     */
    protected final PublishLabelBottomSheetFragment.LabelSelectListener receptionSelectListener = new PublishLabelBottomSheetFragment.LabelSelectListener() {
        @Override
        public void onLabelSelected(LabelBean label) {
            selectedReception = label;
            refreshReceptionLabel();
            dismissReceptionPicker();
        }
    };

    /**
     * Starts loading labels without opening the selector, and loads the project, only on first
     * creation; after recreation no load is started here and the fields restored in restoreState
     * are used.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            presenter.loadLabels(false);
            presenter.loadProject(projectUuid, projectArgs);
        }
    }

    /**
     * Saves the selection and reward state so restoreState can rebuild it; rewardRequestCode is
     * kept so a pending reward editor result still matches.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(verifiedKey, verified);
        outState.putBoolean(videoAddableKey, videoAddable);
        outState.putString(videoAddDeniedKey, videoAddDenied);
        outState.putParcelable(tagKey, selectedTag);
        outState.putParcelable(receptionSelectedKey, selectedReception);
        outState.putParcelableArrayList(labelsKey, selectedLabels);
        outState.putParcelableArrayList(rewardsKey, rewards);
        outState.putParcelableArrayList(rewardsCacheKey, rewardsCache);
        outState.putInt(rewardEditRequestKey, rewardRequestCode);
        super.onSaveInstanceState(outState);
    }

    /**
     * Handles the reward editor result and the camera permission result. The editor result carries
     * the adapter position it was opened with as "index"; when that equals the add_feedback row's
     * position the result is a new reward, otherwise it edits or deletes the reward row at that
     * position.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == rewardRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int index = data.getIntExtra("index", -1);
                String money = data.getStringExtra("money");
                String content = data.getStringExtra("content");
                int position = indexOfItem(getAddFeedbackViewId());
                // New reward: the button switches to the append wording and the new row is
                // inserted at the button's old position, pushing the button down by one. Example:
                // toggle_1 at 5 and no rewards put the button at 6; the row goes to 6 and the
                // button moves to 7.
                if (index == position) {
                    Map<String, Object> padding = new HashMap<>(1);
                    padding.put("text", getRewardActionText(true));
                    adapter.getItem(index).update(padding);
                    adapter.notifyItemChanged(index);
                    RewardBean bean = new RewardBean();
                    bean.money[0] = money;
                    bean.content = content;
                    rewards.add(bean);
                    // rewardsCache is refreshed to match rewards after each addition.
                    rewardsCache.clear();
                    rewardsCache.addAll(rewards);
                    Resources res = getResources();
                    RewardItemViewHolder holder = RewardItemViewHolder.createReward(getContext(), 0, formatRewardItem(bean.money, content), res.getDimensionPixelSize(R.dimen.text_size_small),
                            null, R.mipmap.ic_pointer_common_gray, 2, -2, null, rewardEditListener);
                    adapter.insertItem(index, holder);
                } else if (!rewards.isEmpty()) {
                    int offset = getRewardStartIndex();
                    int inner = index - offset;
                    // Both fields returned empty means the reward was deleted.
                    if (TextUtils.isEmpty(money) && TextUtils.isEmpty(content)) {
                        boolean isOne = rewards.size() == 1;
                        rewards.remove(inner);
                        adapter.removeItem(index);
                        // Removing a row above the add button moves it up by one, so it now sits
                        // at position - 1; when the last reward is gone its text goes back to the
                        // add wording.
                        int addIndex = position - 1;
                        if (isOne) {
                            Map<String, Object> padding = new HashMap<>(1);
                            padding.put("text", getRewardActionText(false));
                            adapter.getItem(addIndex).update(padding);
                            adapter.notifyItemChanged(addIndex);
                        }
                    } else {
                        // Only money[0] is overwritten; ranged rewards never reach here because
                        // rewardEditListener does not open the editor for them.
                        RewardBean bean = rewards.get(inner);
                        bean.money[0] = money;
                        bean.content = content;
                        CharSequence text = formatRewardItem(bean.money, content);
                        Map<String, Object> padding = new HashMap<>(1);
                        padding.put("text", text);
                        adapter.getItem(index).update(padding);
                        adapter.notifyItemChanged(index);
                    }
                }
            }
        }else if(requestCode == REQUEST_CODE_DREAM_CAMERA_PERMISSION){
            handleCameraPermission(resultCode);
        }
    }

    /**
     * A result code of 1 shows the settings dialog; any other code starts video recording with the
     * first record parameter from videoController, and nothing happens when it returns no
     * parameters.
     */
    private void handleCameraPermission(int permission){
        if(permission == 1){
            showCameraPermissionDialog();
            return;
        }
        int[] size = videoController.getRecordParams();
        if (size != null) {
            UriRouter.openUri(getContext(), ApiUrls.Pages.VIDEO_RECORD, size[0], this);
        }
    }

    /**
     * Cancel only closes the dialog; confirm opens the app's system settings so the permission can
     * be granted there.
     */
    private void showCameraPermissionDialog() {
        new CommonDialog.Builder(getActivity())
                .setMessage(getString(R.string.no_camera_or_record_permission))
                .setNegativeButton(getString(R.string.app_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(getString(R.string.app_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IntentUtils.openAppSettings(getActivity());
                    }
                }).create().show();


    }


    /**
     * Inflates only the commit menu and keeps its item in commitMenuItem; the base implementation
     * is not called.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.common_menu_commit, menu);
        commitMenuItem = menu.findItem(R.id.commit);
    }

    /**
     * In publish mode with unsaved changes the exit confirmation is shown and the press is
     * consumed by returning true; in every other case the base class decides.
     */
    @Override
    public boolean handleBackPressed() {
        if ("publish".equals(mode) && presenter.hasChanged()) {
            showExitConfirmDialog();
            return true;
        } else {
            return super.handleBackPressed();
        }
    }

    /**
     * Closes the reception sheet and notice dialog, removes any queued toggle task so it cannot
     * touch the list after destruction, and destroys the presenter before the base cleanup.
     */
    @Override
    public void onDestroy() {
        dismissReceptionPicker();
        dismissNoticeDialog();
        noticeDialog = null;
        cancelPendingToggle();
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Returns the covers item when it is present and is an EditorGroup, otherwise null, which
     * makes restoreState skip all media setup.
     */
    protected EditorGroup findVideoHolder() {
        EditorGroup group = null;
        int position = indexOfItem(getCoversViewId());
        if (position >= 0) {
            EditorItem item = getItemAt(position);
            if (item != null && item instanceof EditorGroup) {
                group = (EditorGroup) item;
            }
        }
        return group;
    }

    /**
     * Looks up the add_picture unit inside the group and returns it only when it is an EditorUnit,
     * otherwise null.
     */
    protected EditorUnit findCoverUnit(EditorGroup editorGroup) {
        int position = editorGroup.indexOfUnit(getAddPictureViewId());
        EditorUnit unit = null;
        UnitView view = editorGroup.getUnit(position);
        if (view != null && view instanceof EditorUnit) {
            unit = (EditorUnit) view;
        }
        return unit;
    }

    @Override
    protected void createPresenter() {
        presenter = new DreamProjectPresenter(this);
    }

    /**
     * Navigation clicks go through handleBackPressed, so the same exit confirmation applies; the
     * activity finishes only when the press is not consumed.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        barTool.setTitle(R.string.project_editor_dream_title);
        barTool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!handleBackPressed()) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Rebuilds the reception options, then either draws a new reward request code or restores the
     * saved fields and lists, and finally wires the media controllers into the covers group.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        receptionOptions.clear();
        receptionOptions.add(new LabelBean(0, getString(R.string.project_editor_dream_reception_needless)));
        receptionOptions.add(new LabelBean(1, getString(R.string.project_editor_dream_reception_address)));
        receptionOptions.add(new LabelBean(2, getString(R.string.project_editor_dream_reception_email)));
        if (savedInstanceState == null) {
            rewardRequestCode = SequenceNumber.nextRequestCode();
        } else {
            verified = savedInstanceState.getBoolean(verifiedKey);
            videoAddable = savedInstanceState.getBoolean(videoAddableKey);
            videoAddDenied = savedInstanceState.getString(videoAddDeniedKey);
            selectedTag = savedInstanceState.getParcelable(tagKey);
            selectedReception = savedInstanceState.getParcelable(receptionSelectedKey);
            rewardRequestCode = savedInstanceState.getInt(rewardEditRequestKey);
            ArrayList<LabelBean> labels = savedInstanceState.getParcelableArrayList(labelsKey);
            selectedLabels.addAll(labels);
            ArrayList<RewardBean> rewards = savedInstanceState.getParcelableArrayList(rewardsKey);
            this.rewards.addAll(rewards);
            ArrayList<RewardBean> rewardsCache = savedInstanceState.getParcelableArrayList(rewardsCacheKey);
            this.rewardsCache.addAll(rewardsCache);
        }
        // Media setup runs on every call, recreation included, because the controllers are not
        // stored in the bundle.
        EditorGroup videoHolder = findVideoHolder();
        if (videoHolder != null) {
            videoController = new VideoController(this);
            UnitFactory unitFactory = UnitFactory.create(getVideoViewId());
            Map<String, Object> padding = new HashMap<>(1);
            padding.put("controller", videoController);
            unitFactory.setParams(padding);
            videoController.attach(videoHolder, unitFactory);
            // Video adding starts disabled until setVideoState passes in the real value.
            videoController.setAddable(false);
            videoController.setSmallVideo(DeadlineReminder.getInstance(getContext().getApplicationContext()).getBooleanOrDefault("smallVideo", false));
            EditorUnit unit = findCoverUnit(videoHolder);
            // When the group has no add_picture unit the presenter creates one, with its index set
            // to -1.
            if (unit == null) {
                unit = presenter.createCoverUnit(8);
                unit.index = -1;
            }
            coverController = new CoverUnitHolder(getContext(), videoHolder, unit, 8);
            mediaBinder = new CoverBinder(coverController, videoController);
            // The map is cleared and reused, so the group receives only the CoverBinder under
            // "controller".
            padding.clear();
            padding.put("controller", mediaBinder);
            videoHolder.update(padding);
        }
    }

    /**
     * Adds this fragment's listeners by view id before the base class adds its own; the info item
     * gets two listeners, the other matched items one under "action_listener", and unmatched items
     * only the base class listeners.
     */
    @Override
    protected void updateItemListeners(EditorItem item, Map<String, Object> listeners) {
        if (item.viewId == getInfoViewId()) {
            listeners.put("action_1_listener", noticeClickListener);
            listeners.put("action_2_listener", infoClickListener);
        } else if (item.viewId == getToggle1ViewId()) {
            listeners.put("action_listener", toggleChangeListener);
        } else if (item.viewId == getProjectTypeViewId()) {
            listeners.put("action_listener", projectTypeClickListener);
        } else if (item.viewId == getAddFeedbackViewId()) {
            listeners.put("action_listener", rewardAddListener);
        } else if (item.viewId == getToggle2ViewId()) {
            listeners.put("action_listener", addressClickListener);
        }
        super.updateItemListeners(item, listeners);
    }

    /**
     * Marks the explanation as loaded and hands the dream-specific text to the explanation dialog.
     */
    @Override
    protected void onExplainLoaded(PublishExplainBean bean) {
        explainLoaded = true;
        publishExplainDialogFragment.setExplain(bean.dreamExplain);
    }

    /**
     * Launches the reward editor with the adapter position, amount and text as URI query
     * parameters; onActivityResult reads the position back from the "index" extra to tell a new
     * reward from an edit.
     */
    void openRewardEditor(int index, String money, String content) {
        Uri uri = ApiUrls.REWARD_EDIT.buildUpon().appendQueryParameter("index", String.valueOf(index))
                .appendQueryParameter("money", money)
                .appendQueryParameter("content", content).build();
        UriRouter.openUri(getActivity(), uri, rewardRequestCode, this);
    }

    int getRewardStartIndex() {
        return indexOfItem(getToggle1ViewId()) + 1;
    }

    /**
     * Moves rewards into rewardsCache and removes every row after toggle_1 up to and including
     * toggle_2: the reward rows, the add button and the reception row. Example: toggle_1 at 5 with
     * two rewards puts toggle_2 at 9, so four rows starting at 6 are removed. Nothing changes
     * unless both toggle rows are present.
     */
    private void stashRewards() {
        int startIndex = indexOfItem(getToggle1ViewId());
        int endIndex = indexOfItem(getToggle2ViewId());
        if (startIndex != -1 && endIndex != -1) {
            rewardsCache.clear();
            rewardsCache.addAll(rewards);
            rewards.clear();
            adapter.removeItems(startIndex + 1, endIndex - startIndex);
        }
    }

    /**
     * Inserts the add button right after the reward rows and returns its position, using the
     * append wording when rewards exist. Example: toggle_1 at 3 with two rewards gives position 6.
     * The reward rows must already be in the adapter for this position to be right.
     */
    private int addRewardHeader() {
        int index = indexOfItem(getToggle1ViewId()) + 1;
        CharSequence text = null;
        if (rewards.isEmpty()) {
            text = getRewardActionText(false);
        } else {
            index += rewards.size();
            text = getRewardActionText(true);
        }
        EditorItem item = FeedbackViewHolder.create(getContext(), getAddFeedbackViewId(), text, rewardAddListener);
        adapter.insertItem(index, item);
        return index;
    }

    /**
     * Adds the reception row just below the add button, only when the button exists and the row
     * does not, so repeated calls add it at most once. It shows the selected reception, or the
     * first option's name when none is selected.
     */
    private void addReceptionItem() {
        Context context = getContext();
        Resources res = context.getResources();
        int position = indexOfItem(getAddFeedbackViewId());
        int index = indexOfItem(getToggle2ViewId());
        if (position >= 0 && index < 0) {
            CharSequence hint = getAddressNeededText();
            int textSize = res.getDimensionPixelSize(R.dimen.text_size_medium);
            String text = selectedReception != null
                    ? selectedReception.getName() : receptionOptions.get(0).getName();
            EditorItem item = RewardItemViewHolder.createAction(context, getToggle2ViewId(), hint,
                    textSize, text, arrowColor, R.mipmap.ic_pointer_next, 2, addressClickListener);
            adapter.insertItem(position + 1, item);
        }
    }

    /**
     * Rebuilds reward rows from rewards when the count of rows between toggle_1 and the add button
     * differs from its size. After stashRewards the button is gone, end is -1 and the difference
     * is negative, so the rows plus a new add button are inserted after toggle_1; when the button
     * still exists only its wording is refreshed and the reward rows are inserted ahead of it.
     */
    private void refreshRewardItems() {
        int begin = indexOfItem(getToggle1ViewId()) + 1;
        int end = indexOfItem(getAddFeedbackViewId());
        int count = rewards.size();
        if ((end - begin) != count) {
            // Capacity leaves room for the add button that may be appended.
            List<EditorItem> items = new ArrayList<>(++count);
            for (int i = 0; i < rewards.size(); i++) {
                RewardBean bean = rewards.get(i);
                Resources res = getResources();
                RewardItemViewHolder item = RewardItemViewHolder.createReward(getContext(), 0, formatRewardItem(bean.money, bean.content), res.getDimensionPixelSize(R.dimen.text_size_small),
                        null, R.mipmap.ic_pointer_common_gray, 2, -2, null, rewardEditListener);
                items.add(item);
            }
            if (end >= 0) {
                CharSequence text = getRewardActionText(!rewards.isEmpty());
                Map<String, Object> padding = new HashMap<>(1);
                padding.put("text", text);
                FeedbackViewHolder holder = (FeedbackViewHolder) getItemAt(end);
                holder.update(padding);
                adapter.notifyItemChanged(end);
            } else {
                EditorItem item = FeedbackViewHolder.create(getContext(), getAddFeedbackViewId(),
                        getRewardActionText(!rewards.isEmpty()), rewardAddListener);
                items.add(item);
            }
            adapter.insertItems(begin, items);
        }
    }

    /**
     * Stores the tag even when the project type row is absent, then shows the tag name in the
     * selected color, or the please-select text in the default color when the tag is null.
     */
    private void updateTagAction(TagBean tag) {
        selectedTag = tag;
        int position = indexOfItem(getProjectTypeViewId());
        if (position != -1) {
            EditorItem item = adapter.getItem(position);
            Map<String, Object> padding = new HashMap<>(1);
            if (selectedTag != null) {
                padding.put("action_color", selectedActionColor);
                padding.put("action", selectedTag.name);
            } else {
                padding.put("action_color", defaultActionColor);
                padding.put("action", getPleaseSelectText());
            }
            item.update(padding);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Builds a TagBean from the first loaded label with this id; returns null when labels are not
     * loaded yet or none matches.
     */
    private TagBean findLabelTag(int tagId) {
        TagBean bean = null;
        for (LabelBean label : selectedLabels) {
            if (label.getId() == tagId) {
                bean = new TagBean(tagId, label.getName());
                break;
            }
        }
        return bean;
    }

    /**
     * Hides the keyboard and shows the label sheet; a chosen label becomes the project tag and
     * closes the sheet. commitAllowingStateLoss lets the sheet be added even after state has been
     * saved.
     */
    void showLabelSelector() {
        KeyboardUtil.getInstance(getContext()).hideKeyboard(contentView);
        final PublishLabelBottomSheetFragment sheet = PublishLabelBottomSheetFragment.newInstance(getString(R.string.project_editor_dream_select_project_tag_title), selectedLabels);
        sheet.setOnLabelSelectListener(new PublishLabelBottomSheetFragment.LabelSelectListener() {
            @Override
            public void onLabelSelected(LabelBean label) {
                updateTagAction(new TagBean(label.getId(), label.getName()));
                sheet.dismiss();
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(sheet, "bottomSheetShareDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Stores the video values so they are saved with the state and passes them to videoController,
     * which must already exist from restoreState.
     */
    void setVideoState(boolean addable, String denied) {
        videoAddable = addable;
        videoAddDenied = denied;
        videoController.setAddable(addable);
        videoController.setDeniedMessage(denied);
    }

    /**
     * Replaces the cached labels; with show set, which only the project type click requests, it
     * also closes the progress dialog and opens the selector.
     */
    void setLabels(List<LabelBean> labels, boolean show) {
        selectedLabels.clear();
        selectedLabels.addAll(labels);
        if (show) {
            dismissProgressDialog();
            showLabelSelector();
        }
        // Labels and project load independently. If the project arrived first its tag may have an
        // id but no name, so the name is looked up here; a tag that already has a name is simply
        // shown again.
        if (selectedTag != null && selectedTag.id > 0) {
            if (TextUtils.isEmpty(selectedTag.name)) {
                TagBean bean = findLabelTag(selectedTag.id);
                if (bean != null) {
                    updateTagAction(bean);
                }
            } else {
                updateTagAction(selectedTag);
            }
        }
    }

    /**
     * Closes any progress dialog still open and shows the throwable's message as a toast.
     */
    void showErrorMessage(Throwable throwable) {
        dismissProgressDialog();
        showToast(throwable.getMessage());
    }

    /**
     * Copies a loaded project into the editor items; a null bean shows the load failure view
     * instead. updatingToggle stays true for the whole binding so the switch update is not taken
     * for a user toggle.
     */
    void bindProjectData(DreamProjectEditBean bean) {
        if (bean != null) {
            updatingToggle = true;
            contentLoaded = true;
            rewards.clear();
            if (bean.rewards != null) {
                rewards.addAll(bean.rewards);
                rewardsCache.addAll(bean.rewards);
            }
            int rewardCount = rewards.size();
            // tagId must parse as an int, or Integer.parseInt throws. When labels are not loaded
            // yet the tag keeps only its id, and setLabels fills in the name later.
            TagBean tagBean = findLabelTag(Integer.parseInt(bean.tagId));
            if (tagBean == null) {
                tagBean = new TagBean(Integer.parseInt(bean.tagId), null);
            }
            selectedTag = tagBean;
            verified = bean.isVerified;
            // The reception string is compared with each option id as text, so "2" selects the
            // option with id 2; no match leaves the previous selection in place.
            for (LabelBean labelBean : receptionOptions) {
                if (String.valueOf(labelBean.getId()).equals(bean.reception)) {
                    selectedReception = labelBean;
                    break;
                }
            }
            Map<String, Object> padding = new HashMap<>();
            List<EditorItem> items = adapter.getItems();
            for (EditorItem item : items) {
                if (item.viewId == getMoneyViewId()) {
                    AmountViewHolder holder = (AmountViewHolder) item;
                    int currentAmount = 0;
                    // The total amount stays editable only while the current amount is 0; a
                    // missing or non-numeric current amount counts as 0.
                    if (StringUtils.isNumeric(bean.currentAmount)) {
                        currentAmount = Integer.parseInt(bean.currentAmount);
                    }
                    padding.clear();
                    padding.put("content", bean.totalAmount);
                    padding.put("content_enable", currentAmount == 0);
                    holder.update(padding);
                    adapter.notifyItemChanged(holder.getItemPosition());
                } else if (item.viewId == getPurposeViewId()) {
                    DescriptionViewHolder holder = (DescriptionViewHolder) item;
                    padding.clear();
                    padding.put("content", bean.purpose);
                    holder.update(padding);
                    adapter.notifyItemChanged(holder.getItemPosition());
                } else if (item.viewId == getToggle1ViewId()) {
                    SwitchViewHolder holder = (SwitchViewHolder) item;
                    // The switch is on when there are rewards or a reception option other than id
                    // 0 is selected.
                    boolean rewardIsEnable = rewardCount > 0 || (selectedReception != null && selectedReception.getId() != 0);
                    padding.clear();
                    padding.put("toggle", rewardIsEnable);
                    holder.update(padding);
                    adapter.notifyItemChanged(holder.getItemPosition());
                } else if (item.viewId == getProjectTypeViewId()) {
                    RewardItemViewHolder holder = (RewardItemViewHolder) item;
                    padding.clear();
                    if (selectedTag != null) {
                        padding.put("action_color", selectedActionColor);
                        padding.put("action", selectedTag.name);
                    } else {
                        padding.put("action_color", defaultActionColor);
                        padding.put("action", getPleaseSelectText());
                    }
                    // Verified projects show the project type in gray, matching the toast that
                    // blocks changing it.
                    padding.put("text_color", bean.isVerified ? grayTextColor : blackTextColor);
                    holder.update(padding);
                    adapter.notifyItemChanged(holder.getItemPosition());
                } else if (item.viewId == getTitleViewId()) {
                    CoverListViewHolder holder = (CoverListViewHolder) item;
                    padding.clear();
                    padding.put("content", bean.title);
                    holder.update(padding);
                    adapter.notifyItemChanged(holder.getItemPosition());
                } else if (item.viewId == getDescriptionViewId()) {
                    DescriptionViewHolder holder = (DescriptionViewHolder) item;
                    padding.clear();
                    padding.put("content", bean.description);
                    holder.update(padding);
                    adapter.notifyItemChanged(holder.getItemPosition());
                } else if (item.viewId == getCoversViewId()) {
                    List<CommonCoverBean> commonCoverBeans = bean.covers;
                    List<UploadCover> list = null;
                    if (commonCoverBeans == null) {
                        list = new ArrayList<>(0);
                    } else {
                        // Server covers are marked with UploadStatus.SUCCESS so they are treated
                        // as already uploaded.
                        list = new ArrayList<>(commonCoverBeans.size());
                        for (CommonCoverBean commonCoverBean : commonCoverBeans) {
                            UploadCover cover = new UploadCover();
                            cover.image = commonCoverBean.image;
                            cover.thumb = commonCoverBean.thumb;
                            cover.status = UploadStatus.SUCCESS.ordinal();
                            list.add(cover);
                        }
                    }
                    coverController.setCovers(list);
                    // A video is set only when it has a non-empty URL.
                    if (bean.video != null && !TextUtils.isEmpty(bean.video.videoUrl)) {
                        videoController.setVideo(bean.video);
                    }
                }
            }
            // Has an effect only when the reception row already exists; otherwise addReceptionItem
            // below creates it with the selected name.
            refreshReceptionLabel();
            if (rewardCount > 0) {
                List<EditorItem> editorItems = new ArrayList<>(rewardCount);
                for (RewardBean reward : rewards) {
                    RewardItemViewHolder holder = RewardItemViewHolder.createReward(getContext(), 0, formatRewardItem(reward.money, reward.content), getResources().getDimensionPixelSize(R.dimen.text_size_small),
                            null, R.mipmap.ic_pointer_common_gray, 2, -2, null, rewardEditListener);
                    editorItems.add(holder);
                }
                // Reward rows are spliced into the list from getItems right after toggle_1 and the
                // adapter is notified of the inserted range, and only then is the add button
                // placed after them.
                int index = getRewardStartIndex();
                items.addAll(index, editorItems);
                adapter.notifyItemRangeInserted(index, rewardCount);
                addRewardHeader();
            } else if (selectedReception != null && selectedReception.getId() != 0) {
                addRewardHeader();
            }
            // addReceptionItem needs the add button, so with no rewards and no reception it adds
            // nothing.
            addReceptionItem();
            hideLoadingView();
            updatingToggle = false;
        } else {
            hideLoadingView();
            showLoadFailed();
        }
    }

    /**
     * Converts the throwable with ErrorHandler2 before showing it, and shows the load failure view
     * in every case, a null throwable included.
     */
    void handleLoadError(Throwable throwable) {
        hideLoadingView();
        if (throwable != null) {
            showErrorMessage(ErrorHandler2.toError(throwable));
        }
        showLoadFailed();
    }

    /**
     * Opens the project category page with the selected tag id before the base class finishes
     * submission, so selectedTag must be set by then.
     */
    @Override
    public void onSubmitFinished(String projectId) {
        UriRouter.openProjectCategory(getContext(), projectId, mode, projectUuid, selectedTag.id);
        super.onSubmitFinished(projectId);
    }

    @Override
    public void showModifySuccess() {
        super.showModifySuccess();
    }

    /**
     * Captures the checked state at toggle time. On: moves the cached rewards back, rebuilds the
     * reward rows and adds the reception row. Off: stashes the rewards and removes their rows. It
     * clears pendingToggleTask when done.
     */
    private Runnable createToggleTask(final boolean checked) {
        return new Runnable() {
            @Override
            public void run() {
                if (checked) {
                    rewards.clear();
                    rewards.addAll(rewardsCache);
                    rewardsCache.clear();
                    refreshRewardItems();
                    addReceptionItem();
                } else {
                    stashRewards();
                }

                cancelPendingToggle();
            }
        };
    }

    /**
     * Removes a queued task from the list and forgets it; does nothing when no task is pending.
     */
    private void cancelPendingToggle() {
        if (pendingToggleTask != null) {
            list.removeCallbacks(pendingToggleTask);
            pendingToggleTask = null;
        }
    }

    /**
     * Resolves colors, the reward template and the two spans once; the selected action and black
     * text colors share one value, as do the default action and gray text colors.
     */
    @Override
    protected void initResources() {
        super.initResources();
        Resources res = getResources();
        Resources.Theme theme = getActivity().getTheme();
        primaryColor = ResourcesCompat.getColor(res, R.color.colorPrimary, theme);
        selectedActionColor = blackTextColor = resolveColor(R.color.common_text_black);
        defaultActionColor = grayTextColor = resolveColor(R.color.common_text_gray);
        arrowColor = resolveColor(R.color.common_text_black);
        rewardItemTemplate = res.getString(R.string.project_editor_dream_reward_item_template);
        redSpan = new ForegroundColorSpan(ResourcesCompat.getColor(res, R.color.common_red, theme));
        graySpan = new ForegroundColorSpan(ResourcesCompat.getColor(res, R.color.common_text_gray, theme));
    }

    protected int getInfoViewId() {
        return R.id.info;
    }

    protected int getMoneyViewId() {
        return R.id.money;
    }

    protected int getPurposeViewId() {
        return R.id.purpose;
    }

    protected int getTitleViewId() {
        return R.id.title;
    }

    protected int getDescriptionViewId() {
        return R.id.description;
    }

    protected int getCoversViewId() {
        return R.id.covers;
    }

    protected int getToggle1ViewId() {
        return R.id.toggle_1;
    }

    protected int getToggle2ViewId() {
        return R.id.toggle_2;
    }

    protected int getAgreementViewId() {
        return R.id.agreement;
    }

    protected int getProjectTypeViewId() {
        return R.id.project_type;
    }

    protected int getAddFeedbackViewId() {
        return R.id.add_feedback;
    }

    protected int getAddPictureViewId() {
        return R.id.add_picture;
    }

    protected int getVideoViewId() {
        return R.id.video;
    }

    protected CharSequence getAddressNeededText() {
        return getText(R.string.publish_need_address);
    }

    /**
     * Wording for the add button: the append text once rewards exist, the add text otherwise.
     */
    protected CharSequence getRewardActionText(boolean append) {
        return append
                ? getText(R.string.project_editor_dream_append_reward) : getText(R.string.project_editor_dream_add_reward);
    }

    /**
     * Fills the template's $1 with the amount, or "a~b" for a two-value range, and $2 with the
     * content, then colors the amount red and the content gray. Example: money {"10", "50"} gives
     * the range "10~50". The red span starts at the first occurrence of the range in the text; the
     * gray span starts right after the first newline, so the content must follow it directly in
     * the template.
     */
    protected CharSequence formatRewardItem(String[] money, CharSequence content) {
        String range = money.length > 1 ? money[0] + "~" + money[1] : money[0];
        String text = rewardItemTemplate.replace("$1", range).replace("$2", content);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int begin = text.indexOf(range);
        builder.setSpan(redSpan, begin, begin + range.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without a newline in the template indexOf gives -1, and the gray span starts at 0.
        int delimiter = text.indexOf('\n');
        begin = delimiter + 1;
        builder.setSpan(graySpan, begin, begin + content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Puts the clause title into the agreement template and makes it a clickable span that opens
     * the agreement, drawn in the primary color without underline.
     */
    protected CharSequence buildAgreementText() {
        Resources res = getResources();
        String clause = res.getString(R.string.publish_project_clasue_title);
        String template = res.getString(R.string.project_agreement_template2);
        template = template.replace("$1", clause);
        SpannableStringBuilder builder = new SpannableStringBuilder(template);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(primaryColor);
            }
        };
        int begin = template.indexOf(clause);
        builder.setSpan(span, begin, begin + clause.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    protected CharSequence getPleaseSelectText() {
        return getText(R.string.app_please_select);
    }

    protected int getDefaultActionColor() {
        return defaultActionColor;
    }

    /**
     * Creates the notice dialog once and reuses it, showing it only when it is not already
     * visible.
     */
    private void showNoticeDialog() {
        if (noticeDialog == null) {
            Resources res = getResources();
            noticeDialog = DialogUtil.createMessageDialog(getContext(), res.getString(R.string.project_editor_dream_notice), res.getString(R.string.dream_publish_notice));
        }
        if (!noticeDialog.isShowing()) {
            noticeDialog.show();
        }
    }

    private void dismissNoticeDialog() {
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
    }

    /**
     * Writes the selected reception name, or the please-select text when none is selected, into
     * the toggle_2 row when that row exists.
     */
    void refreshReceptionLabel() {
        int position = indexOfItem(getToggle2ViewId());
        if (position >= 0) {
            Map<String, Object> padding = new HashMap<>(1);
            padding.put("action", selectedReception != null ? selectedReception.getName() : getString(R.string.app_please_select));
            EditorItem item = getItemAt(position);
            item.update(padding);
            refreshItem(position);
        }
    }

    /**
     * Closes any existing reception sheet first so only one is open, then adds a new sheet listing
     * receptionOptions with the given hint and listener.
     */
    void showReceptionPicker(CharSequence hint, PublishLabelBottomSheetFragment.LabelSelectListener listener) {
        KeyboardUtil.getInstance(getContext()).hideKeyboard(contentView);
        dismissReceptionPicker();
        receptionSheet = PublishLabelBottomSheetFragment.newInstance(hint, receptionOptions);
        receptionSheet.setOnLabelSelectListener(listener);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(receptionSheet, "dialogReception");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Removes the sheet only while it is still added, and clears the reference either way so a
     * later call does nothing.
     */
    void dismissReceptionPicker() {
        if (receptionSheet != null) {
            if (receptionSheet.isAdded()) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.remove(receptionSheet);
                transaction.commitAllowingStateLoss();
            }
            receptionSheet = null;
        }
    }
}
