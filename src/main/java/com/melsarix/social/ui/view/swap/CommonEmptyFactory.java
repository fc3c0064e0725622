/*
 * Builds the placeholder rows a RecyclerView shows when a list has nothing to display.
 * createViewHolder picks a layout by an integer type code and inflates it against the parent
 * without attaching it. It then wraps the view in one of four holder classes. Two of those holders
 * keep the parent's Context so their click handlers can route to other screens. Those click
 * handlers are wired when ButterKnife.bind runs in the holder constructors.
 */
package com.melsarix.social.ui.view.swap;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.view.CatContentView;
import com.melsarix.social.util.UriRouter;

public class CommonEmptyFactory {

    /**
     * 创建通用空view
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Type codes run from 0 to 6. Codes 0, 3, 4 and 6 all yield a CommonHolder and differ only
        // in layout, so callers must pass one of these codes.
        switch (viewType) {

            case 0:
                view = layoutInflater.inflate(R.layout.common_empty_layout, parent, false);
                return new CommonHolder(view);
            case 1:
                view = layoutInflater.inflate(R.layout.order_list_empty_layout, parent, false);
                return new OrderListHolder(view, parent.getContext());
            case 2:
                view = layoutInflater.inflate(R.layout.publicity_empty_layout, parent, false);
                return new PublicityHolder(view);
            case 3:
                view = layoutInflater.inflate(R.layout.love_broadcast_empty_layout, parent, false);
                return new CommonHolder(view);
            case 4:
                view = layoutInflater.inflate(R.layout.sun_chain_list_empty_layout, parent, false);
                // Type 4 fills the cat view's text from the no_such_person string before wrapping,
                // centred vertically and placed at the start edge; the last argument 5 is passed
                // through as is.
                CatContentView catContentView = (CatContentView) view.findViewById(R.id.img_cat);
                catContentView.setCatContent(view.getContext().getResources().getString(R.string.no_such_person), Gravity.CENTER_VERTICAL | Gravity.START, 5);
                return new CommonHolder(view);
            case 5:
                view = layoutInflater.inflate(R.layout.layout_my_collection_empty, parent, false);
                return new MyCollectionHolder(view, parent.getContext());
            case 6:
                view = layoutInflater.inflate(R.layout.common_empty_layout2, parent, false);
                return new CommonHolder(view);
        }
        // Any code outside 0 to 6, such as 7 or -1, ends here and throws instead of returning
        // null, so an unknown type fails at creation time.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");

    }

    /**
     * Holder shared by the plain layouts; it adds no behaviour beyond holding the inflated view.
     */
    public static class CommonHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_cat_type)
        ImageView tvCatType;

        public CommonHolder(View itemView) {
            super(itemView);

        }
    }

    public static class OrderListHolder extends RecyclerView.ViewHolder {


        /**
         * Taken from the parent at creation so goHome can start navigation without reaching back
         * into the view tree.
         */
        Context context;

        public OrderListHolder(View itemView, Context context) {
            super(itemView);
            // Binding attaches the goHome click listener to tv_go_home, so the layout must contain
            // that view or binding fails.
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        @OnClick(R.id.tv_go_home)
        public void goHome() {

            UriRouter.openUri(context, Router.RouterUris.homeUri
                    .buildUpon()
                    .appendPath("sale")
                    .appendPath("tag")
                    .appendQueryParameter("title", "预售")
                    .build()
            );
        }
    }


    public static class PublicityHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_text)
        TextView tvText;

        public PublicityHolder(View itemView) {
            super(itemView);
            // Binding fills tvText from tv_text; the layout must contain a TextView with that id.
            ButterKnife.bind(this, itemView);
        }
    }


    public static class MyCollectionHolder extends RecyclerView.ViewHolder {

        private Context context;

        public MyCollectionHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        @OnClick(R.id.tv_go_sign)
        public void goSign() {

            // The main screen always receives an index extra of 0 in the bundle alongside mainUri,
            // whatever list this empty view sits in.
            Bundle bundle = new Bundle();
            bundle.putInt("index", 0);
            UriRouter.openUri(context, Router.RouterUris.mainUri, bundle);

        }

    }
}
