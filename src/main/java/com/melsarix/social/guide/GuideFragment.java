/*
 * Shows one page of a guide flow from a GuidePage passed in the fragment arguments, filling a
 * title, subtitle and image. When the page has action text, it also shows an action button, an
 * agreement checkbox and a sentence with two clickable links. One link fetches a
 * registration-agreement URL from the Passport service and the other opens a privacy-policy page.
 * When the page has an action link, the button proceeds only if the checkbox is ticked; it then
 * records that the guide was shown, opens the link and finishes the host activity.
 */
package com.melsarix.social.guide;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.passport.Passport;
import com.melsarix.passport.h5.H5Activity;
import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.InfoModel;
import com.melsarix.passport.service.WebServiceController;
import com.melsarix.social.R;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.AppVersionUtil;
import com.melsarix.social.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class GuideFragment extends BaseFragment {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they are null before that.
     */
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_sub_title)
    TextView tvSubTitle;

    @Bind(R.id.iv_content)
    ImageView ivContent;

    @Bind(R.id.bt_action)
    Button btAction;

    @Bind(R.id.iv_check)
    CheckBox ivCheck;

    @Bind(R.id.tv_yszc)
    TextView tvYszc;

    /**
     * Set once in onCreate from the "guide" argument; it stays null when the fragment has no
     * arguments.
     */
    private GuidePage pageData;

    /**
     * Use this factory so the page survives fragment re-creation: it is stored as a Parcelable
     * under "guide", the same key onCreate reads back.
     */
    public static GuideFragment newInstance(GuidePage guidePage) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("guide", guidePage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageData = arguments.getParcelable("guide");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_guide_item_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound view fields are set by the time updateViews
        // touches them.
        updateViews();
    }

    /**
     * 刷新视图
     */
    private void updateViews() {
        // Every view update sits behind this check, so a fragment without a page keeps the
        // layout's defaults.
        if (pageData != null) {
            tvTitle.setText(pageData.title);
            tvSubTitle.setText(pageData.subTitle);
            ivContent.setImageResource(pageData.imageRes);

            if(!TextUtils.isEmpty(pageData.actionText)){
                btAction.setVisibility(View.VISIBLE);
                btAction.setText(pageData.actionText);
                ivCheck.setVisibility(View.VISIBLE);
                tvYszc.setVisibility(View.VISIBLE);

                String xyzc1 = getString(R.string.guide_xyzc1);
                String xyzc2 = getString(R.string.guide_xyzc2);
                // The guide_xyzc format receives both link labels as arguments; it must contain
                // both so the indexOf calls below can find them.
                String content = getString(R.string.guide_xyzc,xyzc1,xyzc2);
                SpannableString spannable = new SpannableString(content);

                // Rather than using a fixed URL, this link asks the Passport service for the
                // registration-agreement address at click time and shows a loading state until the
                // call ends.
                ClickableSpan xyzcClick = new ClickableSpan() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        showLoading();
                        WebServiceController service = Passport.instance.getService();
                        Passport.Config config = Passport.instance.getConfig();
                        service.getInfo( config.getAuthType(1),config.platform, new InfoModel.Callback() {
                            @Override
                            public void onResponse(Call<BaseResponse<InfoModel.Result>> call, Response<BaseResponse<InfoModel.Result>> response) {
                                super.onResponse(call, response);
                                // Opens the agreement only when the HTTP call, the body and the
                                // body's own success flag all pass and regAgreement is non-empty;
                                // any other response just ends the loading state.
                                if (isResponseSuccessful(response)) {
                                    InfoModel.Result result = response.body().data;
                                    if (result != null && !TextUtils.isEmpty(result.regAgreement)) {
                                        startActivity(H5Activity.createIntent(getActivity(), null,"注册协议", result.regAgreement));
                                    }
                                }
                                // Reached on every response path, successful or not; onFailure
                                // clears the loading state on its own path.
                                hideLoading();
                            }

                            @Override
                            public void onFailure(Call<BaseResponse<InfoModel.Result>> call, Throwable t) {
                                super.onFailure(call, t);
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setUnderlineText(true);
                        textPaint.setColor(getResources().getColor(R.color.color666));
                    }
                };

                ClickableSpan yszcClick = new ClickableSpan() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // The privacy link needs no network call and opens H5Activity directly
                        // with the url_privacy_policy string.
                        startActivity(H5Activity.createIntent(getActivity(), getString(R.string.url_privacy_policy), null, null));
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setUnderlineText(true);
                        textPaint.setColor(getResources().getColor(R.color.color666));
                    }
                };

                // indexOf finds the first occurrence of each label; for content "Read A and B"
                // with labels "A" and "B", the spans cover 5 to 6 and 11 to 12.
                int xyzcIndex = content.indexOf(xyzc1);
                int yszcIndex = content.indexOf(xyzc2);
                // The end index is exclusive, so start plus label length covers exactly the label;
                // INCLUSIVE_INCLUSIVE lets the span grow when text is inserted at either edge.
                spannable.setSpan(xyzcClick,xyzcIndex,xyzcIndex+xyzc1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(yszcClick,yszcIndex,yszcIndex+xyzc2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                tvYszc.setText(spannable);
                // Without LinkMovementMethod the TextView does not pass touches to the
                // ClickableSpans, and the links would not respond.
                tvYszc.setMovementMethod(LinkMovementMethod.getInstance());


            }

            // The button and checkbox listeners are registered only when the page has an action
            // link.
            if(!TextUtils.isEmpty(pageData.actionLink)){
                btAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // An unticked checkbox stops here: the toast is shown and nothing is
                        // saved, opened or finished.
                        boolean checkedIv = ivCheck.isChecked();
                        if(!checkedIv){
                            showAgreementToast(checkedIv);
                            return;
                        }
                        // Saved before navigation, so the guide counts as shown even if the link
                        // below fails to parse or open.
                        saveGuideShown();
                        try {
                            // Any exception from parsing or intentToUri is printed and swallowed,
                            // so the activity is still finished below.
                            Uri uri = Uri.parse(pageData.actionLink);
                            intentToUri(uri);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // getActivity can return null if the fragment is detached when the click
                        // runs.
                        Activity activity = getActivity();
                        if(activity != null) {
                            activity.finish();
                        }
                    }
                });

                // Unticking the box shows the same reminder toast; ticking it shows nothing.
                ivCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        VdsAgent.onCheckedChanged(this, compoundButton, checked);
                        showAgreementToast(checked);
                    }
                });

            }
        }
    }

    /**
     * Callers pass the checkbox state straight in; only an unticked state produces the toast.
     */
    private void showAgreementToast(boolean checked) {
        if(!checked){
            ToastUtils.showCenteredShort("您还未勾选《示例用户注册协议》及《隐私政策》");
        }
    }

    // 是否显示过引导页
    private void saveGuideShown() {
        final String GUIDE_TUTORIAL_FLAG = "key_guide_tutorial";

        // Compares the version stored on the last run with 15: a first run reads 0, and both 0 and
        // a stored 12 set the guide flag, while a stored 20 leaves the flag alone. The current
        // version code is then written in every case.
        final long SHOWN_VERSION = 15L;
        long id = PreferenceManager.getDefaultSharedPreferences(getContext()).getLong("start_image_id", 0L);
        if (id < SHOWN_VERSION) {
            PreferenceHelper.init(getContext()).putBooleanSync(GUIDE_TUTORIAL_FLAG, true);
        }
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putLong("start_image_id", AppVersionUtil.getVersionCode()).apply();
    }

    /**
     * The three checks run in order, so the body is never read when it is null.
     */
    private <T> boolean isResponseSuccessful(Response<BaseResponse<T>> response) {
        return response.isSuccessful() && response.body() != null && response.body().isSuccessful();
    }

    @Override
    public void onDestroy() {
        // Clears the drawable before teardown so the ImageView no longer holds the page's image.
        ivContent.setImageDrawable(null);
        super.onDestroy();
    }

}
