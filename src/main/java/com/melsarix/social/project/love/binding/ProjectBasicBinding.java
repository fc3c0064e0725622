/*
 * Binds a form layout to a presenter and a bean. The constructor resolves 42 view slots from the
 * root, creates three click listeners and marks itself dirty. Setters record which variable
 * changed in mDirtyFlags and request a rebind. executeBindings then snapshots the flags, copies
 * the bean's six strings into the matching EditTexts, and attaches the listeners on a full rebind.
 * Clicks come back through _internalCallbackOnClick, which forwards them to whatever presenter is
 * set at that moment.
 */
package com.melsarix.social.project.love.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.bean.ProjectBasicBean;
import com.melsarix.social.project.love.presenter.ProjectBasicContract;
import com.melsarix.social.widget.UploadImage2View;

public class ProjectBasicBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 10 to 41 of the mapBindings array. Slots 0 to 9 hold the views
     * found through binding tags, which is why only those have their tag cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297817, 10);
        sViewsWithIds.put(R.id.layBasicContent, 11);
        sViewsWithIds.put(R.id.tvNoBasic, 12);
        sViewsWithIds.put(R.id.tvBasicTitle, 13);
        sViewsWithIds.put(R.id.tvRelationType, 14);
        sViewsWithIds.put(2131297672, 15);
        sViewsWithIds.put(2131296894, 16);
        sViewsWithIds.put(R.id.tvPhone, 17);
        sViewsWithIds.put(2131297875, 18);
        sViewsWithIds.put(R.id.tvIdCard, 19);
        sViewsWithIds.put(2131297529, 20);
        sViewsWithIds.put(R.id.line1, 21);
        sViewsWithIds.put(R.id.tvPatientInfo, 22);
        sViewsWithIds.put(R.id.tvPatientName, 23);
        sViewsWithIds.put(R.id.tvCardType, 24);
        sViewsWithIds.put(2131297671, 25);
        sViewsWithIds.put(2131296879, 26);
        sViewsWithIds.put(2131297841, 27);
        sViewsWithIds.put(R.id.tvPoor, 28);
        sViewsWithIds.put(R.id.rgPoor, 29);
        sViewsWithIds.put(2131297474, 30);
        sViewsWithIds.put(2131297473, 31);
        sViewsWithIds.put(R.id.line2, 32);
        sViewsWithIds.put(R.id.tvMedicalThings, 33);
        sViewsWithIds.put(R.id.tvMedicalTip, 34);
        sViewsWithIds.put(2131298481, 35);
        sViewsWithIds.put(2131297528, 36);
        sViewsWithIds.put(R.id.line3, 37);
        sViewsWithIds.put(R.id.tvMoneyInfo, 38);
        sViewsWithIds.put(R.id.tvMoneyInfoTip, 39);
        sViewsWithIds.put(2131297601, 40);
        sViewsWithIds.put(2131297844, 41);
    }

    public final Button submitButton;
    public final EditText patientCertificateInput;
    public final EditText publisherCertificateInput;
    public final EditText fundDescriptionInput;
    public final EditText publisherNameInput;
    public final EditText patientNameInput;
    public final EditText publisherPhoneInput;
    public final ImageView ivCardPhoto;
    public final ImageView ivAddPhoto;
    public final ImageView ivClear;
    public final LinearLayout layBasicContent;
    public final View line1;
    public final View line2;
    public final View line3;
    public final CardView cardHead;
    private final RelativeLayout rootLayout;
    public final RadioButton rbPoorYes;
    public final RadioButton rbPoorNo;
    public final RadioGroup rgPoor;
    public final RelativeLayout layMedical;
    public final RelativeLayout layPatientType;
    public final RecyclerView rvImages;
    public final TextView tvCardTypeLabel;
    public final TextView tvBasicTip;
    public final View viewDivider;
    public final TextView tvBasicTitle;
    public final TextView tvPoorLabel;
    public final TextView tvCardType;
    public final TextView tvSubmitHint;
    public final TextView tvIdCard;
    public final TextView tvMedicalThings;
    public final TextView tvMedicalTip;
    public final TextView tvMoneyInfo;
    public final TextView tvMoneyInfoTip;
    public final TextView tvPublisherLabel;
    public final TextView tvNoBasic;
    public final TextView tvPatientInfo;
    public final TextView tvPatientName;
    public final TextView tvPhone;
    public final TextView tvPoor;
    public final TextView tvRelationType;
    public final UploadImage2View uploadImages;
    // bit 0: presenter, bit 1: bean, bit 2: click listeners
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor; the number passed to each OnClickListener is the id later
     * switched on in _internalCallbackOnClick.
     */
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener addPhotoClickListener;
    private final View.OnClickListener cardClickListener;
    private ProjectBasicContract presenter;
    private ProjectBasicBean bean;

    public ProjectBasicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 42 is the slot count, one more than the highest index 41 used in sViewsWithIds and read
        // below.
        Object[] values = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        submitButton = (Button) values[9];
        // Clears the binding tag mapBindings used to find this view, leaving the tag free for
        // other code.
        submitButton.setTag(null);
        patientCertificateInput = (EditText) values[6];
        patientCertificateInput.setTag(null);
        publisherCertificateInput = (EditText) values[4];
        publisherCertificateInput.setTag(null);
        fundDescriptionInput = (EditText) values[7];
        fundDescriptionInput.setTag(null);
        publisherNameInput = (EditText) values[3];
        publisherNameInput.setTag(null);
        patientNameInput = (EditText) values[5];
        patientNameInput.setTag(null);
        publisherPhoneInput = (EditText) values[2];
        publisherPhoneInput.setTag(null);
        // Views taken from sViewsWithIds were found by id and carry no binding tag, so they are
        // not cleared.
        ivCardPhoto = (ImageView) values[26];
        ivAddPhoto = (ImageView) values[8];
        ivAddPhoto.setTag(null);
        ivClear = (ImageView) values[16];
        layBasicContent = (LinearLayout) values[11];
        line1 = (View) values[21];
        line2 = (View) values[32];
        line3 = (View) values[37];
        cardHead = (CardView) values[1];
        cardHead.setTag(null);
        rootLayout = (RelativeLayout) values[0];
        rootLayout.setTag(null);
        rbPoorYes = (RadioButton) values[31];
        rbPoorNo = (RadioButton) values[30];
        rgPoor = (RadioGroup) values[29];
        layMedical = (RelativeLayout) values[36];
        layPatientType = (RelativeLayout) values[20];
        rvImages = (RecyclerView) values[40];
        tvCardTypeLabel = (TextView) values[25];
        tvBasicTip = (TextView) values[15];
        viewDivider = (View) values[10];
        tvBasicTitle = (TextView) values[13];
        tvPoorLabel = (TextView) values[27];
        tvCardType = (TextView) values[24];
        tvSubmitHint = (TextView) values[41];
        tvIdCard = (TextView) values[19];
        tvMedicalThings = (TextView) values[33];
        tvMedicalTip = (TextView) values[34];
        tvMoneyInfo = (TextView) values[38];
        tvMoneyInfoTip = (TextView) values[39];
        tvPublisherLabel = (TextView) values[18];
        tvNoBasic = (TextView) values[12];
        tvPatientInfo = (TextView) values[22];
        tvPatientName = (TextView) values[23];
        tvPhone = (TextView) values[17];
        tvPoor = (TextView) values[28];
        tvRelationType = (TextView) values[14];
        uploadImages = (UploadImage2View) values[35];
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        submitClickListener = new OnClickListener(this, 3);
        addPhotoClickListener = new OnClickListener(this, 2);
        cardClickListener = new OnClickListener(this, 1);
        // Without this first dirty mark, executeBindings would never attach the click listeners.
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing, replacing the initial -1. Since 4 lies inside the mask
            // 6 used by executeBindings, a full rebind also rewrites the six inputs, and clears
            // them if no bean is set.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or markAllDirty call until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the presenter and 2 the bean. Other ids return false, so the caller knows this
        // layout has no such variable. An object of the wrong type throws ClassCastException in
        // the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((ProjectBasicContract) variable);
        } else if (2 == variableId) {
            setBean((ProjectBasicBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPresenter(ProjectBasicContract presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0 is outside both masks in executeBindings, so this rebind changes no view. A
            // new presenter still takes effect, because the click callback reads the field at
            // click time.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setBean(ProjectBasicBean bean) {
        this.bean = bean;
        synchronized (this) {
            // Bit 1 falls in mask 6, so the next pass overwrites all six inputs with the bean's
            // values, discarding anything the user typed.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the same lock the setters use means a setter
            // racing with this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProjectBasicContract presenter = this.presenter;
        ProjectBasicBean bean = this.bean;

        // 6 combines the bean flag (2) and the full-rebind flag (4); e.g. flags 2 after setBean
        // give 2, while flags 1 after setPresenter give 0.
        long bitOperator = dirtyFlags & 6L;
        String beanPublisherCertificate = null;
        String beanFundDescription = null;
        String beanPublisherPhone = null;
        String beanPatientCertificate = null;
        String beanPatientName = null;
        String beanPublisherName = null;
        if (bitOperator != 0L) {
            // With no bean, all six strings stay null, so the inputs are cleared rather than left
            // as they were.
            if (bean != null) {
                // read bean.getPublisherCertificate()
                beanPublisherCertificate = bean.getPublisherCertificate();
                // read bean.getFundDescription()
                beanFundDescription = bean.getFundDescription();
                // read bean.getPublisherPhone()
                beanPublisherPhone = bean.getPublisherPhone();
                // read bean.getPatientCertificate()
                beanPatientCertificate = bean.getPatientCertificate();
                // read bean.getPatientName()
                beanPatientName = bean.getPatientName();
                // read bean.getPublisherName()
                beanPublisherName = bean.getPublisherName();
            }
        }
        // Only the value 4 set by markAllDirty attaches listeners; ordinary setter passes skip
        // this.
        if ((dirtyFlags & 4L) != 0) {
            submitButton.setOnClickListener(submitClickListener);
            ivAddPhoto.setOnClickListener(addPhotoClickListener);
            cardHead.setOnClickListener(cardClickListener);
        }
        if (bitOperator != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // unchanged fields keep their cursor.
            TextViewBindingAdapter.setText(this.patientCertificateInput, beanPatientCertificate);
            TextViewBindingAdapter.setText(this.publisherCertificateInput, beanPublisherCertificate);
            TextViewBindingAdapter.setText(this.fundDescriptionInput, beanFundDescription);
            TextViewBindingAdapter.setText(this.publisherNameInput, beanPublisherName);
            TextViewBindingAdapter.setText(this.patientNameInput, beanPatientName);
            TextViewBindingAdapter.setText(this.publisherPhoneInput, beanPublisherPhone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        switch (id) {
            case 1:
                // The presenter is read at click time; if none is set, the click is dropped.
                ProjectBasicContract presenter = this.presenter;
                boolean presenterNotNull = (presenter != null);
                if (presenterNotNull) {
                    presenter.openProjectPage();
                }
                break;
            case 2:
                ProjectBasicContract presenter1 = this.presenter;
                boolean presenter1NotNull = (presenter1 != null);
                if (presenter1NotNull) {
                    presenter1.openSupport();
                }
                break;
            case 3:
                ProjectBasicContract presenter2 = this.presenter;
                boolean presenter2NotNull = (presenter2 != null);
                if (presenter2NotNull) {
                    presenter2.submitBasic();
                }
                break;
        }
    }
}
