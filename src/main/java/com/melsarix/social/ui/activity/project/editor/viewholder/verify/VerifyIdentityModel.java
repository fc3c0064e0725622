/*
 * Holds an identity-photo verification entry: the label text and colour, the divider visibility
 * and the chosen pictures, all carried through a Parcel. fillParams builds a PhotoPicker for the
 * host and loads the restored pictures into it. release copies the picker's images back into
 * pictures, and dispatch forwards only results that carry the picker's request code. The picker is
 * created in fillParams, so getValues, release, dispatch and onDestory depend on fillParams having
 * run first.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.verify;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.photo.PhotoPicker;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VerifyIdentityModel extends ProjectEditorBaseModel<VerifyIdentityViewHolder> {

    protected CharSequence label;
    protected int labelColor;
    protected int dividerVisibility;
    protected PhotoPicker imagePresenter;
    public List<ImageBean> pictures;

    /**
     * Tapping the sample opens PhotoActivity with a one-item list, under the key "SampleRes",
     * holding the sample card image resource.
     */
    protected View.OnClickListener sampleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(R.mipmap.ic_sample_id_card);
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("SampleRes", list);
            PageRouter.startActivityWithExtras(v.getContext(), PhotoActivity.class, bundle);
        }
    };

    protected VerifyIdentityModel(Parcel in) {
        super(in);
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        labelColor = in.readInt();
        dividerVisibility = in.readInt();
        // Reads into a new list, so pictures is non-null after unparceling even when no pictures
        // were saved.
        in.readTypedList(pictures = new ArrayList<>(), ImageBean.CREATOR);
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        Object host = params.get("HOST");
        // A Fragment host is tested before an Activity host, which picks the matching PhotoPicker
        // constructor.
        if (host instanceof Fragment) {
            imagePresenter = new PhotoPicker((Fragment) host, 1);
        } else if (host instanceof Activity) {
            imagePresenter = new PhotoPicker((Activity) host, 1);
        }
        if (pictures != null) {
            imagePresenter.addImages(pictures);
        }
    }

    @Override
    public int[] getValues() {
        // Returns a one-element array holding the picker's request code.
        int[] result = new int[1];
        result[0] = imagePresenter.requestCode;
        return result;
    }

    @Override
    public void release() {
        // While detached, the pictures read from the Parcel are kept as they are.
        if (isAttached()) {
            pictures = imagePresenter.getImages();
        }
    }

    @Override
    public void onDestory() {
        imagePresenter.onDestory();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(label, dest, flags);
        dest.writeInt(labelColor);
        dest.writeInt(dividerVisibility);
        dest.writeTypedList(pictures);
    }

    @Override
    public void dispatch(int requestCode, Object... params) {
        // Results with any other request code are dropped here.
        if (requestCode == imagePresenter.requestCode) {
            imagePresenter.dispatch(requestCode, params);
        }
    }

    public static final Parcelable.Creator<VerifyIdentityModel> CREATOR = new Parcelable.Creator<VerifyIdentityModel>() {
        @Override
        public VerifyIdentityModel createFromParcel(Parcel source) {
            return new VerifyIdentityModel(source);
        }

        @Override
        public VerifyIdentityModel[] newArray(int size) {
            return new VerifyIdentityModel[size];
        }
    };
}
