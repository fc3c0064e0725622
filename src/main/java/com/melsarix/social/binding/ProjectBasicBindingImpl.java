/*
 * Binds a form of basic project information: six edit fields show strings from a ProjectBasicBean,
 * and three views send clicks to a ProjectBasicPresenter. The setters flag which variable changed
 * and request a rebind. executeBindings takes and clears the flags under a lock and updates only
 * what those flags cover. The action button, image button and action card each own a
 * ClickListener, and its id (3, 2 or 1) selects submit, openService or openProject in onItemClick.
 */
package com.melsarix.social.binding;

import android.databinding.ViewDataBinding;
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
import com.melsarix.social.listener.ClickListener;
import com.melsarix.social.project.love.bean.ProjectBasicBean;
import com.melsarix.social.project.love.verify.ProjectBasicPresenter;
import com.melsarix.social.widget.UploadImage2View;

public class ProjectBasicBindingImpl extends ProjectBasicBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each named view id to its index in the 42-slot bindings array. Indices 10 through
        // 41 are these views, which are found only by id, while the constructor reads indices 0
        // through 9 directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.layBasicContent, 11);
        sViewsWithIds.put(R.id.tvNoBasic, 12);
        sViewsWithIds.put(R.id.tvBasicTitle, 13);
        sViewsWithIds.put(R.id.tvRelationType, 14);
        sViewsWithIds.put(R.id.publisher_info_layout, 15);
        sViewsWithIds.put(R.id.publisher_help_image, 16);
        sViewsWithIds.put(R.id.tvPhone, 17);
        sViewsWithIds.put(R.id.publisher_root_layout, 18);
        sViewsWithIds.put(R.id.tvIdCard, 19);
        sViewsWithIds.put(R.id.publisher_certificate_layout, 20);
        sViewsWithIds.put(R.id.line1, 21);
        sViewsWithIds.put(R.id.tvPatientInfo, 22);
        sViewsWithIds.put(R.id.tvPatientName, 23);
        sViewsWithIds.put(R.id.tvCardType, 24);
        sViewsWithIds.put(R.id.patient_info_layout, 25);
        sViewsWithIds.put(R.id.patient_help_image, 26);
        sViewsWithIds.put(R.id.patient_recyclerview, 27);
        sViewsWithIds.put(R.id.tvPoor, 28);
        sViewsWithIds.put(R.id.rgPoor, 29);
        sViewsWithIds.put(R.id.radio_button_2, 30);
        sViewsWithIds.put(R.id.radio_button_1, 31);
        sViewsWithIds.put(R.id.line2, 32);
        sViewsWithIds.put(R.id.tvMedicalThings, 33);
        sViewsWithIds.put(R.id.tvMedicalTip, 34);
        sViewsWithIds.put(R.id.upload_view, 35);
        sViewsWithIds.put(R.id.artificial_root_layout, 36);
        sViewsWithIds.put(R.id.line3, 37);
        sViewsWithIds.put(R.id.tvMoneyInfo, 38);
        sViewsWithIds.put(R.id.tvMoneyInfoTip, 39);
        sViewsWithIds.put(R.id.layHelpInfo, 40);
        sViewsWithIds.put(R.id.tvRed, 41);
    }

    /**
     * The three click listeners; the number in each name matches the id that its ClickListener
     * passes to onItemClick.
     */
    private final View.OnClickListener onClickListener3;

    private final View.OnClickListener onClickListener1;

    private final View.OnClickListener onClickListener2;
    private final RelativeLayout rootLayout;
    /**
     * All bits are set at construction, so hasPendingBindings is true before the first
     * executeBindings. 0x1 marks the presenter, 0x2 the bean and 0x4 the full rebind from
     * markAllDirty.
     */
    private long mDirtyFlags = -1L;

    public ProjectBasicBindingImpl(android.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        // 42 is the size of the bindings array, enough for indices 0 through 41 used below and in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ProjectBasicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the base constructor, not index order. Index 9
        // is the action button; 6, 4, 7, 3, 5 and 2 are the six edit fields; 8 is the image button
        // and 1 the action card. The views found only by id fill the other parameters.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (EditText) bindings[6]
                , (EditText) bindings[4]
                , (EditText) bindings[7]
                , (EditText) bindings[3]
                , (EditText) bindings[5]
                , (EditText) bindings[2]
                , (ImageView) bindings[26]
                , (ImageView) bindings[8]
                , (ImageView) bindings[16]
                , (LinearLayout) bindings[11]
                , (View) bindings[21]
                , (View) bindings[32]
                , (View) bindings[37]
                , (CardView) bindings[1]
                , (RadioButton) bindings[31]
                , (RadioButton) bindings[30]
                , (RadioGroup) bindings[29]
                , (RelativeLayout) bindings[36]
                , (RelativeLayout) bindings[20]
                , (RecyclerView) bindings[40]
                , (TextView) bindings[25]
                , (TextView) bindings[15]
                , (View) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[27]
                , (TextView) bindings[24]
                , (TextView) bindings[41]
                , (TextView) bindings[19]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[18]
                , (TextView) bindings[12]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[17]
                , (TextView) bindings[28]
                , (TextView) bindings[14]
                , (UploadImage2View) bindings[35]
        );
        this.actionButton.setTag(null);
        this.patientCertificateEdit.setTag(null);
        this.publisherCertificateEdit.setTag(null);
        this.fundDescriptionEdit.setTag(null);
        this.publisherNameEdit.setTag(null);
        this.patientNameEdit.setTag(null);
        this.publisherPhoneEdit.setTag(null);
        this.imageButton.setTag(null);
        this.actionCard.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener3 = new ClickListener(this, 3);
        onClickListener1 = new ClickListener(this, 1);
        onClickListener2 = new ClickListener(this, 2);
        // Runs after the three listeners are assigned, because the rebind it requests is the one
        // that attaches them to their views.
        markAllDirty();
    }

    /**
     * Id 1 sets the presenter and id 2 the bean; any other id returns false and changes nothing. A
     * value of the wrong type for a known id fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((ProjectBasicPresenter) variable);
        } else if (2 == variableId) {
            setProjectBasic((ProjectBasicBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the presenter {@link ProjectBasicPresenter}.
     *
     * @param listener The presenter to be set.
     */
    public void setListener(ProjectBasicPresenter listener) {
        this.listener = listener;
        // Setting 0x1 makes hasPendingBindings true, but executeBindings tests only 0x6 and 0x4,
        // so no view changes; onItemClick reads the field when a view is tapped.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Sets the bean {@link ProjectBasicBean}.
     *
     * @param projectBasic The bean to be set.
     */
    public void setProjectBasic(ProjectBasicBean projectBasic) {
        this.projectBasic = projectBasic;
        // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings reads all six strings
        // from the new bean.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 matches the variable id that setVariable uses for the bean.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * True while any flag bit is set; only executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the flags with 0x4, which both masks in executeBindings accept, so a single
     * rebind attaches the listeners again and refreshes all six edit fields.
     */
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Works from a snapshot of the flags that is taken and zeroed under the lock, so a setter that
     * runs during this call schedules its own rebind and its change is not lost. Example:
     * setProjectBasic alone gives 0x2. 0x2 & 0x6 is 2, so the six getters run and the edit fields
     * update, while 0x2 & 0x4 is 0, so the listeners are left alone.
     */
    @Override
    protected void executeBindings() {
        long _projectBasicDirtyFlags = 0;
        java.lang.String projectBasicPatientCertificate = null;
        java.lang.String projectBasicPublisherCertificate = null;
        java.lang.String projectBasicFundDescription = null;
        java.lang.String projectBasicPublisherName = null;
        java.lang.String projectBasicPublisherPhone = null;
        java.lang.String projectBasicPatientName = null;
        // dirty flag
        synchronized (this) {
            _projectBasicDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all six strings come from the same bean even if
        // setProjectBasic runs meanwhile.
        ProjectBasicBean projectBasic = this.projectBasic;


        if ((_projectBasicDirtyFlags & 0x6L) != 0) {
            // With a null bean the six strings stay null, and each edit field is still given that
            // null value below.
            if (projectBasic != null) {
                projectBasicPublisherCertificate = projectBasic.getPublisherCertificate();
                projectBasicPatientCertificate = projectBasic.getPatientCertificate();
                projectBasicFundDescription = projectBasic.getFundDescription();
                projectBasicPublisherPhone = projectBasic.getPublisherPhone();
                projectBasicPatientName = projectBasic.getPatientName();
                projectBasicPublisherName = projectBasic.getPublisherName();
            }
        }

        if ((_projectBasicDirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(onClickListener3);
            this.imageButton.setOnClickListener(onClickListener2);
            this.actionCard.setOnClickListener(onClickListener1);
        }
        // Setting text replaces what the user typed whenever it differs from the bean's value, so
        // any rebind whose snapshot has 0x2 or 0x4 sets the fields back to the bean.
        if ((_projectBasicDirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.patientCertificateEdit, projectBasicPatientCertificate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publisherCertificateEdit, projectBasicPublisherCertificate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fundDescriptionEdit, projectBasicFundDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publisherNameEdit, projectBasicPublisherName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.patientNameEdit, projectBasicPatientName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publisherPhoneEdit, projectBasicPublisherPhone);
        }
    }

    /**
     * Reads the presenter once: id 3 calls submit, id 1 openProject and id 2 openService. With no
     * presenter, or with an unknown id, the click is ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ProjectBasicPresenter presenter = listener;
        switch (position) {
            // presenter != null
            case 3: {
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.submit();
                }
                break;
            }
            // presenter != null
            case 1: {
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openProject();
                }
                break;
            }
            // presenter != null
            case 2: {
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openService();
                }
                break;
            }
        }
    }
}
