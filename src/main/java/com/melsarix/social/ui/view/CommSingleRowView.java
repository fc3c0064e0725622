/*
 * Builds a row holding a logo, a name, a count text and an arrow. The constructors that receive
 * attributes read the logo, name and count from the CommSingleRowView styleable before initView
 * inflates account_item_view, binds the fields and copies those values in. That order matters,
 * because bindValues runs only once, inside initView. showCount later replaces the count text with
 * the size of a list, or with the unbind string.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.util.StringUtils;

import java.util.List;

/**
 * 带箭头的列表：标题文字  显示内容   >
 */

public class CommSingleRowView extends LinearLayout {

    /**
     * -1 marks that no logo was given; bindValues sets the background only for a positive id.
     */
    private int logoResId = -1;
    private String emptyText;
    private String accountName;
    private String accountNum;

    @BindView(R.id.mAccountLogoIV)
    ImageView mAccountLogoIV;
    @BindView(R.id.mAccountNameTV)
    TextView mAccountNameTV;
    @BindView(R.id.mArrowIV)
    ImageView mArrowIV;
    @BindView(R.id.mAccountNumTV)
    TextView mAccountNumTV;

    public CommSingleRowView(Context context) {
        super(context);
        initView(context);
    }

    public CommSingleRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
        initView(context);
    }

    public CommSingleRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
        initView(context);
    }

    private void initView(Context context){
        setOrientation(VERTICAL);
        // Loaded here so showCount can use it on any later call, whichever constructor was used.
        emptyText = context.getString(R.string.unbind);

        LayoutInflater.from(context).inflate(R.layout.account_item_view, this);
        ButterKnife.bind(this);

        bindValues();
    }

    private void bindValues(){
        if(logoResId > 0){
            mAccountLogoIV.setBackgroundResource(logoResId);
        }
        // A null or empty name or count leaves whatever text the inflated layout already shows.
        if (!StringUtils.isEmpty((CharSequence) accountName)) {
            mAccountNameTV.setText(accountName);
        }

        if (!StringUtils.isEmpty((CharSequence) accountNum)) {
            mAccountNumTV.setText(accountNum);
        }
    }


    private void readAttributes(Context context,AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CommSingleRowView);
        // Indices 0, 1 and 2 hold the logo, the name and the count; the logo keeps -1 when its
        // attribute is absent.
        logoResId = a.getResourceId(0,logoResId);
        accountName = a.getString(1);
        accountNum = a.getString(2);
        a.recycle();
    }

    public void showCount(List tokens){
        // A null or empty list shows emptyText. Otherwise the size is shown, so a list of three
        // tokens displays "3".
        if(tokens == null || tokens.size() <= 0){
            mAccountNumTV.setText(emptyText);
        }else {
            mAccountNumTV.setText(String.valueOf(tokens.size()));
        }
    }
}
