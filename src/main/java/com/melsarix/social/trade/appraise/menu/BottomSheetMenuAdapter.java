/*
 * Shows a bottom sheet menu as a RecyclerView whose rows are header, item or footer entries.
 * setMenus replaces the list and redraws it. getItemViewType returns each entry's menuType,
 * onCreateViewHolder turns that type into one of three layouts and holders, and onBindViewHolder
 * fills in the text and colour. Item and footer rows report taps to the OnMenuClickListener with
 * the entry's menuId, and header rows report none. The listener is read on every tap, so it may be
 * set before or after the menus.
 */
package com.melsarix.social.trade.appraise.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetMenuAdapter extends RecyclerView.Adapter {

    /**
     * This list belongs to the adapter. setMenus fills it with copied references, so later changes
     * to the caller's list do not affect it.
     */
    private List<BaseMenu> menus;
    private OnMenuClickListener listener;

    /**
     * Starts with an empty list, so getItemCount is 0 until setMenus is called.
     */
    public BottomSheetMenuAdapter(Context context) {
        menus = new ArrayList<>();
    }

    public BaseMenu getItem(int position) {
        return menus.get(position);
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    /**
     * The view type is the entry's menuType. For example, a FooterMenu gives TYPE_FOOTER_MENU (3),
     * which onCreateViewHolder maps to the item_menu_footer layout.
     */
    @Override
    public int getItemViewType(int position) {
        BaseMenu menu = menus.get(position);
        return menu.menuType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseMenu item = getItem(position);
        // A text colour is applied only when colorId is not 0. Because holders are recycled, a
        // reused header or footer view keeps the colour of the last item that set one; item rows
        // go back to their default colour.
        if (holder instanceof HeaderMenuViewHolder) {
            // An entry whose class does not match the holder is not bound, and the view keeps what
            // it showed before.
            if (item instanceof HeaderMenu) {
                ((HeaderMenuViewHolder) holder).text.setText(item.text);
                if (item.colorId != 0) {
                    ((HeaderMenuViewHolder) holder).text.setTextColor(item.colorId);
                }
            }
        } else if (holder instanceof ItemMenuViewHolder) {
            if (item instanceof ItemMenu) {
                ((ItemMenuViewHolder) holder).text.setText(item.text);
                if (item.colorId != 0) {
                    ((ItemMenuViewHolder) holder).text.setTextColor(item.colorId);
                } else {
                    ((ItemMenuViewHolder) holder).text.setTextColor(((ItemMenuViewHolder) holder).defaultColors);
                }
            }
        } else if (holder instanceof FooterMenuViewHolder) {
            if (item instanceof FooterMenu) {
                ((FooterMenuViewHolder) holder).text.setText(item.text);
                if (item.colorId != 0) {
                    ((FooterMenuViewHolder) holder).text.setTextColor(item.colorId);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == BaseMenu.TYPE_HEAD_MENU) {
            View view = inflater.inflate(R.layout.item_menu_header, parent, false);
            return new HeaderMenuViewHolder(view);
        } else if (viewType == BaseMenu.TYPE_ITEM_MENU) {
            View view = inflater.inflate(R.layout.item_menu, parent, false);
            return new ItemMenuViewHolder(view);
        } else if (viewType == BaseMenu.TYPE_FOOTER_MENU) {
            View view = inflater.inflate(R.layout.item_menu_footer, parent, false);
            return new FooterMenuViewHolder(view);
        }
        // Any menuType other than 1, 2 or 3 ends here with an exception. This includes a plain
        // BaseMenu, whose menuType is left at 0.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    public void setOnMenuClickListener(OnMenuClickListener l) {
        this.listener = l;
    }

    /**
     * A null or empty list is ignored and the old menus stay on screen, so this method cannot
     * empty the menu. Otherwise the entries are replaced and the whole list is redrawn.
     */
    public void setMenus(List<BaseMenu> menus) {
        if (menus == null || menus.isEmpty()) {
            return;
        }
        this.menus.clear();
        this.menus.addAll(menus);
        notifyDataSetChanged();
    }


    class HeaderMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        public HeaderMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;
        /**
         * Read from the freshly inflated layout before any colour is applied, so that binding can
         * restore it for entries with colorId 0.
         */
        ColorStateList defaultColors;

        public ItemMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultColors = text.getTextColors();
        }

        @OnClick(R.id.text)
        void onItemClick() {
            // With no listener set, taps are ignored.
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            // The position can be NO_POSITION, for example after notifyDataSetChanged and before
            // the next layout. Such a tap is dropped rather than used as a list index.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Only ItemMenu entries report back. For example, tapping ItemMenu(ID_DELETE, text)
            // calls onMenuClick(3).
            if (getItem(position) instanceof ItemMenu) {
                ItemMenu menu = (ItemMenu) getItem(position);
                listener.onMenuClick(menu.menuId);
            }
        }
    }

    class FooterMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        public FooterMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.text)
        void onItemClick() {
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Footer rows pass the same checks. For example, a tapped FooterMenu(ID_CANCEL, text)
            // calls onMenuClick(1).
            if (getItem(position) instanceof FooterMenu) {
                FooterMenu menu = (FooterMenu) getItem(position);
                listener.onMenuClick(menu.menuId);
            }
        }
    }

    /**
     * Receives the menuId of a tapped item or footer row. Header rows never call it.
     */
    public interface OnMenuClickListener {
        /**
         * 点击菜单的item回调
         *
         * @param menuId menuId
         */
        void onMenuClick(int menuId);
    }

}
