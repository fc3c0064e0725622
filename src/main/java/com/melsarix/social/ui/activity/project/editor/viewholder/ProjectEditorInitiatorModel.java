/*
 * Holds the state of an initiator section: a name, an identity, a telephone number, divider
 * visibility and a list of images managed by a PhotoPicker. After the parcel constructor runs,
 * fillParams must build the picker from the "HOST" param and hand it the restored images. release
 * copies the trimmed text fields and the picker's images back before writeToParcel saves them, and
 * dispatch forwards only the results whose request code matches the picker's.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.support.ValueDispatcher;
import com.melsarix.social.photo.PhotoPicker;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectEditorInitiatorModel extends ProjectEditorBaseModel<ProjectEditorInitiatorViewHolder> implements ValueDispatcher {

    protected String name;
    protected String identity;
    protected String tel;
    protected int dividerVisibility;

    protected List<ImageBean> images;
    /**
     * Created in fillParams and never parcelled; getValues, onDestory and dispatch all dereference
     * it, so fillParams must run before any of them.
     */
    protected PhotoPicker controller;
    /**
     * Parcelled, then passed to the PhotoPicker when fillParams creates it.
     */
    protected int requestCode;

    /**
     * The read order matches writeToParcel, and images is never null after this constructor.
     */
    protected ProjectEditorInitiatorModel(Parcel in) {
        super(in);
        name = in.readString();
        identity = in.readString();
        tel = in.readString();
        dividerVisibility = in.readInt();
        requestCode = in.readInt();
        images = new ArrayList<>();
        in.readTypedList(images, ImageBean.CREATOR);
    }

    @Override
    public int[] getValues() {
        // Returns a one-element array holding the picker's request code, the same code dispatch
        // compares against.
        return new int[]{ controller.requestCode };
    }

    @Override
    public void release() {
        if (isAttached()) {
            name = viewHolder.edtName.getText().toString().trim();
            identity = viewHolder.edtIdentity.getText().toString().trim();
            tel = viewHolder.edtTel.getText().toString().trim();
            // The picker's current list replaces images, so writeToParcel saves what the user
            // picked.
            images = controller.getImages();
        }
    }

    @Override
    public void onDestory() {
        // Only the picker is torn down here; the base class's onDestory is not called.
        controller.onDestory();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(identity);
        dest.writeString(tel);
        dest.writeInt(dividerVisibility);
        dest.writeInt(requestCode);
        dest.writeTypedList(images);
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);
        final Object host = params.get("HOST");
        // The host type chooses which PhotoPicker constructor is used; a host that is neither type
        // creates no picker.
        if (host instanceof Fragment) {
            controller = new PhotoPicker((Fragment) host, requestCode);
        } else if (host instanceof Activity) {
            controller = new PhotoPicker((Activity) host, requestCode);
        }
        // Images restored from the parcel are passed to the new picker, so earlier choices
        // reappear.
        if (images != null) {
            controller.addImages(images);
        }
    }

    @Override
    public void dispatch(int requestCode, Object... params) {
        // If the picker was created with request code 7, for example, only dispatch calls with 7
        // reach it.
        if (requestCode == controller.requestCode) {
            controller.dispatch(requestCode, params);
        }
    }

    public static final Parcelable.Creator<ProjectEditorInitiatorModel> CREATOR = new Parcelable.Creator<ProjectEditorInitiatorModel>() {
        @Override
        public ProjectEditorInitiatorModel createFromParcel(Parcel in) {
            return new ProjectEditorInitiatorModel(in);
        }

        @Override
        public ProjectEditorInitiatorModel[] newArray(int size) {
            return new ProjectEditorInitiatorModel[size];
        }
    };
    
    /**
     * Opens PhotoActivity with a "SampleRes" list holding one drawable id; it uses the view
     * holder's context, so it works only while a holder is attached.
     */
    public final View.OnClickListener sampleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArrayList<Integer> sampleRes = new ArrayList<>();
            sampleRes.add(R.mipmap.ic_sample_id_card);
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("SampleRes", sampleRes);
            PageRouter.startActivityWithExtras(viewHolder.itemView.getContext(), PhotoActivity.class, bundle);
        }
    };
}
