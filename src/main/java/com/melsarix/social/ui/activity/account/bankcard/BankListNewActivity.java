/*
 * A bank picker shown as a dialog anchored to the bottom of the screen, with a search box. The
 * presenter loads banks in groups, a ListView shows them, and the list is filtered as the user
 * types. Picking a bank returns it under "bank" with RESULT_OK; the cancel icon closes without a
 * result. In onCreate, context is set before initView builds the adapter and the keyboard helper
 * that use it, and initView runs before initPresenter so the adapter exists when showBankGroups
 * delivers data.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.bean.account.bankcard.BankGroupRowBean;
import com.melsarix.social.interaction.bankcard.BankGroupPresenter;
import com.melsarix.social.interaction.bankcard.BankGroupPresenterImpl;
import com.melsarix.social.interaction.bankcard.BankGroupView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.bankcard.GroupBankAdapter;
import com.melsarix.social.util.ScreenSize;
import com.melsarix.social.util.ToastUtils;

import java.util.List;

public class BankListNewActivity extends BaseActivity implements BankGroupView {

    private BankGroupPresenter presenter;
    private EditText searchInput;
    GroupBankAdapter listAdapter;
    /**
     * Set to this activity in onCreate and used for the adapter and the input method service.
     */
    private Context context;

    private void setDialogWindow() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ScreenSize.getScreenWidth(this, true);
        // The division runs before the multiply, in integer math: a 1999 px screen gives 1999/5 =
        // 399, times 4 = 1596.
        lp.height = ScreenSize.getScreenHeight(this, true) / 5 * 4;
        dialogWindow.setGravity(Gravity.BOTTOM); // 设置对话框置底部显示
        dialogWindow.setAttributes(lp); //设置生效
    }

    private void initPresenter() {
        presenter = new BankGroupPresenterImpl(this, this);
        onRefresh();
    }

    private void initView() {
        searchInput = (EditText) findViewById(R.id.et_search_input);
        //设置输入框搜索图标
        Drawable searchIcon = getResources().getDrawable(R.mipmap.ic_search_gray);
        // setCompoundDrawables draws the icon within its bounds, so they must be set first; here
        // the icon is 40 by 40 pixels.
        searchIcon.setBounds(0, 0, 40, 40);
        searchInput.setCompoundDrawables(searchIcon, null, null, null);
        ImageView cancelIcon = (ImageView) findViewById(R.id.iv_cancel);
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input type is cleared before the keyboard is hidden and the screen finishes;
                // the selection path does the same.
                searchInput.setInputType(InputType.TYPE_NULL);
                hideSoftInput(searchInput);
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.rl_bottom);
        listView.setTextFilterEnabled(true);

        listAdapter = new GroupBankAdapter(context, new GroupBankAdapter.BankClickListener() {
            @Override
            public void onBankClick(BankBean bank) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("bank", bank);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                searchInput.setInputType(InputType.TYPE_NULL);
                hideSoftInput(searchInput);
                finish();
            }
        });
        listView.setAdapter(listAdapter);

        //根据输入框输入值的改变来过滤搜索
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters with the full current text; the matching itself is done
                // by the adapter's Filter.
                listAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish call, so cancel, selection and back all leave with the same exit
        // animations.
        overridePendingTransition(R.anim.anim_bank_card_list_bottom_dialog_in, R.anim.anim_bank_card_list_bottom_dialog_out);
    }

    public void onRefresh() {
        // Shows the loading indicator; showBankGroups hides it when the groups arrive.
        showLoading(false);
        presenter.loadBankGroups();
    }

    public void hideSoftInput(View view) {
        // Relies on context, which onCreate sets before any view can call this.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showCenteredLong(msg);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * This screen uses grouped data only, so the flat-list and progress callbacks do nothing.
     */
    @Override
    public void showBankList(List<BankBean> banks) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showBankGroups(List<BankGroupRowBean> banks) {
        listAdapter.updateData(banks);
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, and setDialogWindow runs
        // after the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog_select_banks);
        context = this;
        setDialogWindow();
        initView();
        initPresenter();
    }

    @Override
    protected void onDestroy() {

        presenter.onDestroy();

        super.onDestroy();
    }
}
