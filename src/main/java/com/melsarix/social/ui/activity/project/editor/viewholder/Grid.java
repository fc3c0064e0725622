/*
 * Holds the data for a grid section: title, subtitle, hint, column, spacing and item metrics, and
 * child units kept in an EditorItemAdapter. fillParams can replace the title, listener and units,
 * and can attach a GridController. getIds and dispatch delegate to that controller, so nothing is
 * routed until one is set. destroy asks the controller to refresh and then runs the base cleanup.
 * When parcelling, each unit's class name is written before the unit so that reading can pick a
 * class loader for each unit.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.ui.activity.project.editor.base.DefaultViewHolderFactory;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.ui.activity.project.editor.base.EditorItemAdapter;
import com.melsarix.social.ui.activity.project.editor.viewholder.controller.GridController;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.ProjectEditorUnit;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * @description 网格
 */

public class Grid extends EditorItem<ProjectEditorGridViewHolder> {

    protected int columns;
    protected int spacing;
    protected CharSequence title;
    protected int rowCount;
    protected CharSequence subtitle;
    protected CharSequence hint;
    protected int itemWidth;
    protected int itemHeight;
    protected int itemPadding;
    /**
     * The adapter is final and created along with the item, so the Parcel constructor can append
     * units to its list.
     */
    protected final EditorItemAdapter<ProjectEditorUnit> units = new EditorItemAdapter<>(new DefaultViewHolderFactory());
    protected GridController controller;

    @Override
    public void destroy() {
        // Without a controller only the base destroy runs. With one, refresh happens first.
        if (controller != null) {
            controller.refresh();
        }
        super.destroy();
    }

    /**
     * Nothing is read back from a view here; units are changed only through fillParams.
     */
    @Override
    public void recycle() {
    }

    @Override
    public void fillParams(Map<String, Object> params) {
        super.fillParams(params);

        // This class uses lower-case keys; "label" fills title.
        if (params.containsKey("label")) {
            this.title = (CharSequence) params.get("label");
        }
        if (params.containsKey("action_listener")) {
            this.actionListener = (View.OnClickListener) params.get("action_listener");
        }
        if (params.containsKey("units")) {
            // Only the cast to Collection is checked when it runs. Element types are not checked,
            // so a wrong element type fails later, where a unit is used.
            @SuppressWarnings("unchecked")
            Collection<ProjectEditorUnit> units = (Collection<ProjectEditorUnit>) params.get("units");
            // The adapter's contents are replaced, not appended to.
            this.units.replaceItems(units);
        }
        if (params.containsKey("controller")) {
            controller = (GridController) params.get("controller");
        }
    }

    @Override
    public int[] getIds() {
        // Returns null when no controller is set.
        return controller != null ? controller.getIds() : null;
    }

    @Override
    public void dispatch(int requestCode, Object... parcelables) {
        if (controller != null) {
            controller.dispatch(requestCode, parcelables);
        }
    }

    protected View.OnClickListener actionListener;

    protected Grid(Parcel in) {
        super(in);
        columns = in.readInt();
        spacing = in.readInt();
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        rowCount = in.readInt();
        subtitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        itemWidth = in.readInt();
        itemHeight = in.readInt();
        itemPadding = in.readInt();
        // Restored units are added to the list that getItems returns.
        List<ProjectEditorUnit> units = this.units.getItems();
        // The layout is a count followed by pairs of class name and parcelable. For example, two
        // units are read as 2, name1, unit1, name2, unit2.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // each unit is preceded by its class name so its own class loader can read it
            String className = in.readString();
            try {
                ProjectEditorUnit unit = in.readParcelable(Class.forName(className).getClassLoader());
                units.add(unit);
            } catch (Exception ex) {
                // A unit that fails to load is printed and left out, so the restored list can be
                // shorter than size.
                ThrowableExtension.printStackTrace(ex);
            }
        }
    }

    public static final Parcelable.Creator<Grid> CREATOR = new Parcelable.Creator<Grid>() {
        @Override
        public Grid createFromParcel(Parcel in) {
            return new Grid(in);
        }

        @Override
        public Grid[] newArray(int size) {
            return new Grid[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(columns);
        dest.writeInt(spacing);
        TextUtils.writeToParcel(title, dest, flags);
        dest.writeInt(rowCount);
        TextUtils.writeToParcel(subtitle, dest, flags);
        TextUtils.writeToParcel(hint, dest, flags);
        dest.writeInt(itemWidth);
        dest.writeInt(itemHeight);
        dest.writeInt(itemPadding);
        // This mirrors the constructor: size first, then the class name and the parcelable for
        // each unit in list order, with flags passed through.
        List<ProjectEditorUnit> units = this.units.getItems();
        int size = units.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            ProjectEditorUnit unit = units.get(i);
            dest.writeString(unit.getClass().getName());
            dest.writeParcelable(unit, flags);
        }
    }
}
