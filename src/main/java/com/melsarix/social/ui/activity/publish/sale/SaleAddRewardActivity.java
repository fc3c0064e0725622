/*
 * Form for adding or editing one reward. The presenter reads the launching intent to choose a mode
 * and fill the form, then works through the getters and setters here, and on submit calls
 * finishWithResult to return the data to the caller. SaleRewardListActivity launches it with mode
 * 0 to add and mode 1 to edit; the toolbar action differs by mode, but both submit the same way.
 * Pictures are held by a CoverManager shown in a three-column grid.
 */
package com.melsarix.social.ui.activity.publish.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.ImageItemBean;
import com.melsarix.social.image.picker.CoverManager;
import com.melsarix.social.interaction.publish.sale.RewardEditPresenter;
import com.melsarix.social.ui.activity.BaseActivity;

/**
 * 支持回报-添加数据
 */
public class SaleAddRewardActivity extends BaseActivity {
    /**
     * Created during field initialisation with this activity, so it exists before onCreate; it
     * reads the intent only after the views are bound.
     */
    private final RewardEditPresenter<SaleAddRewardActivity> presenter = new RewardEditPresenter<>(this);

    @Bind(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;
    @Bind(R.id.toolbar)
    android.support.v7.widget.Toolbar toolbar;
    @Bind(R.id.money)
    EditText edtMoney;
    @Bind(R.id.content)
    EditText edtContent;
    @Bind(R.id.limit)
    EditText edtLimit;
    @Bind(R.id.hint)
    TextView txtHint;
    @Bind(R.id.pictures)
    RecyclerView containerPictures;

    CoverManager pictureAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_add_reward);
        ButterKnife.bind(this);
        setupToolbar();
        pictureAdapter = new CoverManager(this, 1);
        containerPictures.setLayoutManager(new GridLayoutManager(this, 3));
        containerPictures.setAdapter(pictureAdapter.getAdapter());
        presenter.parseIntent(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Any mode other than 0 or 1 leaves the menu empty.
        switch (presenter.mode) {
            case 0:
                getMenuInflater().inflate(R.menu.common_menu_complete, menu);
                break;
            case 1:
                getMenuInflater().inflate(R.menu.common_menu_confirm, menu);
                break;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.complete:
            case R.id.action_confirm:
                handled = true;
                presenter.submit();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picture picker's request is handled, and resultCode is not checked; other
        // results are dropped, because super is not called.
        if (requestCode == pictureAdapter.requestCode) {
            pictureAdapter.handleResult(requestCode, data);
        }
    }

    private void setupToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_two);
    }


    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }


    public String getMoneyText() {
        return edtMoney.getText().toString().trim();
    }

    public void setMoneyText(CharSequence txt) {
        edtMoney.setText(txt);
    }


    public String getContentText() {
        return edtContent.getText().toString().trim();
    }

    public void setContentText(CharSequence txt) {
        edtContent.setText(txt);
    }

    public int getLimitValue() {
        String value = edtLimit.getText().toString().trim();
        // Returns -1 when the field is blank; otherwise the trimmed text is parsed, so " 20 "
        // gives 20, and text that is not a valid int throws NumberFormatException.
        return TextUtils.isEmpty(value) ? -1 : Integer.parseInt(value);
    }

    public void setLimitText(CharSequence txt) {
        edtLimit.setText(txt);
    }


    /**
     * visibility takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setHintText(CharSequence txt, int visibility) {
        txtHint.setText(txt);
        txtHint.setVisibility(visibility);
    }

    public void addReward(ImageItemBean image) {
        pictureAdapter.addImage(image);
    }

    public ImageItemBean getReward(int index){
       return pictureAdapter.getImage(index);
    }


    public boolean hasPictures() {
        return pictureAdapter.hasImages();
    }


    public void finishWithResult() {
        Intent returnData = new Intent();
        // newData is always returned; itemPosition is added only in mode 1, where the list screen
        // reads it with -1 as default to find the row to replace. For any other mode no result is
        // set before the page closes.
        returnData.putExtra("newData", presenter.data);
        switch (presenter.mode) {
            case 0:
                setResult(Activity.RESULT_OK, returnData);
                break;
            case 1:
                returnData.putExtra("itemPosition", presenter.itemPosition);
                setResult(Activity.RESULT_OK, returnData);
                break;
        }
        finishPage();
    }


}
