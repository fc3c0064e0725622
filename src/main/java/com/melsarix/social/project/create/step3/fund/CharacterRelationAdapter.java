/*
 * Supplies cells for a grid of eight fixed relation labels and marks at most one position as
 * checked. The selection is set from a string before the grid draws. Each cell keeps a cached
 * holder, so a recycled view only has its text and checked state rewritten.
 */
package com.melsarix.social.project.create.step3.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melsarix.social.R;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.SelectableTextView;

public class CharacterRelationAdapter extends BaseAdapter {
    /**
     * Array positions are the indexes handed back to listeners, so reordering entries changes what
     * a stored index means.
     */
    private String[] names = {"本人", "父亲", "母亲", "丈夫", "妻子", "儿子", "女儿", "其他"};
    private int selectedIndex = 0;

    /**
     * A null or non-numeric string leaves the previous selection in place. A negative value
     * becomes 0, while 8 or more matches no position, so no cell is checked.
     */
    public void setSelectedIndex(String index) {
        try {
            selectedIndex = Integer.parseInt(index) < 0 ? 0 : Integer.parseInt(index);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no recycled cell; otherwise its tag already holds the
        // holder stored on first inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(Application.getInstance()).inflate(R.layout.item_character_relation, null);
            holder = new ViewHolder();
            holder.textView = (SelectableTextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(names[position]);
        holder.textView.setCheck(selectedIndex == position);

        return convertView;
    }

    class ViewHolder {
        SelectableTextView textView;
    }
}
