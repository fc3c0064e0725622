/*
 * Abstract data-binding base for a form of basic project information. It holds the presenter and
 * ProjectBasicBean variables that a subclass binds, and it exposes public final fields for the
 * action button, six edit fields, the image button and the action card. The constructor takes
 * every view the layout maps, in a fixed order. It forwards the binding component, root and local
 * field count to ViewDataBinding and keeps only those nine views. The subclass fills the edit
 * fields from the bean and routes clicks on the button, image and card to the presenter.
 */
package com.melsarix.social.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsarix.social.project.love.bean.ProjectBasicBean;
import com.melsarix.social.project.love.verify.ProjectBasicPresenter;
import com.melsarix.social.widget.UploadImage2View;

public abstract class ProjectBasicBinding extends ViewDataBinding {

    /**
     * Presenter that receives submit, openProject and openService from clicks in the subclass;
     * while it is null, those clicks do nothing.
     */
    protected ProjectBasicPresenter listener;
    /**
     * Source of the six strings shown in the edit fields; when it is null, a rebind gives each
     * field null text.
     */
    protected ProjectBasicBean projectBasic;
    public final Button actionButton;

    public final EditText patientCertificateEdit;

    public final EditText publisherCertificateEdit;

    public final EditText fundDescriptionEdit;

    public final EditText publisherNameEdit;

    public final EditText patientNameEdit;

    public final EditText publisherPhoneEdit;

    public final ImageView imageButton;

    public final CardView actionCard;

    /**
     * Parameter order matters: the subclass passes entries of the bindings array by position.
     * Inserting or reordering a parameter hands later views to the wrong parameters, and a
     * mismatched cast throws ClassCastException.
     */
    protected ProjectBasicBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, Button actionButton, EditText patientCertificateEdit,
                                  EditText publisherCertificateEdit, EditText fundDescriptionEdit, EditText publisherNameEdit,
                                  EditText patientNameEdit, EditText publisherPhoneEdit, ImageView helpImage,
                                  ImageView imageButton, ImageView extraImage, LinearLayout basicContentLayout,
                                  View line1, View line2, View line3, CardView actionCard, RadioButton radioButton1, RadioButton radioButton2, RadioGroup poorRadioGroup,
                                  RelativeLayout certificateLayout,
                                  RelativeLayout patientInfoLayout,
                                  RecyclerView recyclerView,
                                  TextView textView1,
                                  TextView textView2,
                                  View toolbarView,
                                  TextView textView3,
                                  TextView textView4,
                                  TextView textView5,
                                  TextView textView6,
                                  TextView textView7,
                                  TextView textView8,
                                  TextView textView9,
                                  TextView textView10,
                                  TextView textView11,
                                  TextView textView12,
                                  TextView textView13,
                                  TextView textView14,
                                  TextView textView15,
                                  TextView textView16,
                                  TextView textView17,
                                  TextView textView18,
                                  UploadImage2View uploadImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.patientCertificateEdit = patientCertificateEdit;
        this.publisherCertificateEdit = publisherCertificateEdit;
        this.fundDescriptionEdit = fundDescriptionEdit;
        this.publisherNameEdit = publisherNameEdit;
        this.patientNameEdit = patientNameEdit;
        this.publisherPhoneEdit = publisherPhoneEdit;
        this.imageButton = imageButton;
        this.actionCard = actionCard;
    }
}
