/*
 * Holds the state of one grid section in the project editor: a divider, a label, an explanation,
 * an optional action and a list of unit models shown through this model's own nested adapter. The
 * parcel constructor and writeToParcel must keep the same field order, and the units are stored as
 * a count followed by a class name and a parcelable for each one. fillParams then supplies the
 * parts that are not parcelled, the click listener and the controller, and it can also replace the
 * label or the units. getValues, dispatch and onDestory pass through to the controller when one is
 * set.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.activity.project.editor.base.DefaultViewHolderFactory;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseModel;
import com.melsarix.social.ui.activity.project.editor.viewholder.common.DestroyableViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.ProjectEditorUnitModel;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ProjectEditorGridModel extends ProjectEditorBaseModel<ProjectEditorGridViewHolder> {

    protected int dividerVisibility;
    protected int spanCount;
    protected CharSequence label;
    protected int labelColor;
    protected CharSequence explain;
    protected CharSequence action;
    protected View.OnClickListener actionListener;
    protected int actionColor;
    protected int actionIcon;
    protected int actionPadding;
    
    /**
     * One adapter per model, filled either from the parcel or from the "units" param; the view
     * holder attaches this same instance to its RecyclerView on each bind.
     */
    protected final ProjectEditorAdapter<ProjectEditorUnitModel> unitAdapter = new ProjectEditorAdapter<ProjectEditorUnitModel>(new DefaultViewHolderFactory());

    /**
     * Never parcelled and only set through fillParams; until then getValues returns null and
     * dispatch does nothing.
     */
    protected DestroyableViewHolder controller;

    /**
     * Reads must follow writeToParcel exactly after super's fields; if one read is moved, every
     * field after it is read at the wrong offset.
     */
    protected ProjectEditorGridModel(Parcel in) {
        super(in);
        dividerVisibility = in.readInt();
        spanCount = in.readInt();
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        labelColor = in.readInt();
        explain = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        action = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        actionColor = in.readInt();
        actionIcon = in.readInt();
        actionPadding = in.readInt();

        // Read Units
        final List<ProjectEditorUnitModel> models = unitAdapter.getModels();
        // A stored count of 2, for example, means two pairs of class name and parcelable follow.
        final int units = in.readInt();
        for (int i = 0; i < units; ++i) {
            // The class name is read only to get a class loader for the readParcelable call below.
            String clazz = in.readString();
            try {
                // If the class cannot be loaded or the read throws, the stack trace is printed,
                // that unit is left out, and the loop moves on to the next pair.
                models.add(in.readParcelable(Class.forName(clazz).getClassLoader()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void fillParams(Map<String, Object> params) {
        // Each key is optional and only keys that are present overwrite a field; a value of the
        // wrong type makes its cast throw ClassCastException.
        super.fillParams(params);
        if (params.containsKey("label")) {
            label = (CharSequence) params.get("label");
        }
        if (params.containsKey("action_listener")) {
            actionListener = (View.OnClickListener) params.get("action_listener");
        }
        if (params.containsKey("units")) {
            // "units" replaces the adapter's models as a whole rather than adding to them.
            unitAdapter.setModels((Collection<ProjectEditorUnitModel>) params.get("units"));
        }
        if (params.containsKey("controller")) {
            controller = (DestroyableViewHolder) params.get("controller");
        }
    }

    @Override
    public int[] getValues() {
        return controller != null ? controller.getValues() : null;
    }

    @Override
    public void onDestory() {
        // The controller is destroyed before the base class's own teardown runs.
        if (controller != null) {
            controller.onDestory();
        }
        super.onDestory();
    }

    @Override
    public void release() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The listener and the controller are not written, so a model restored from the parcel
        // needs fillParams again before they exist.
        super.writeToParcel(dest, flags);
        dest.writeInt(dividerVisibility);
        dest.writeInt(spanCount);
        TextUtils.writeToParcel(label, dest, flags);
        dest.writeInt(labelColor);
        TextUtils.writeToParcel(explain, dest, flags);
        TextUtils.writeToParcel(action, dest, flags);
        dest.writeInt(actionColor);
        dest.writeInt(actionIcon);
        dest.writeInt(actionPadding);
        final List<ProjectEditorUnitModel> units = unitAdapter.getModels();
        final int count = units.size();

        dest.writeInt(count);
        for (int i = 0; i < count; ++i) {
            ProjectEditorUnitModel model = units.get(i);
            // The class name is written before each unit so the constructor can resolve a class
            // loader for it.
            dest.writeString(model.getClass().getName());
            dest.writeParcelable(model, flags);
        }
    }

    @Override
    public void dispatch(int requestCode, Object... args) {
        // Every request code is forwarded without filtering; the call is dropped while there is no
        // controller.
        if (controller != null) {
            controller.dispatch(requestCode, args);
        }
    }

    /**
     * Android finds this static CREATOR to rebuild the model through the parcel constructor.
     */
    public static final Parcelable.Creator<ProjectEditorGridModel> CREATOR = new Parcelable.Creator<ProjectEditorGridModel>() {
        @Override
        public ProjectEditorGridModel createFromParcel(Parcel in) {
            return new ProjectEditorGridModel(in);
        }

        @Override
        public ProjectEditorGridModel[] newArray(int size) {
            return new ProjectEditorGridModel[size];
        }
    };
}
