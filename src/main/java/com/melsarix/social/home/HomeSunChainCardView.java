/*
 * Builds a home-page header made of a search box and a three-page ViewPager of cards, then fills
 * those cards from a HomeSunChainChildCard. The constructor does all inflation once. It finds the
 * search views and wires listeners, then inflates a progress card and two copies of the love-data
 * card, sizes the pager, and hands the three fixed views to an inner adapter. Focus on the search
 * field drives a width animation between collapsed and expanded states, and submitting opens a
 * detail URI. bindCard may be called repeatedly, and each call rewrites only the sections present
 * in its data.
 */
package com.melsarix.social.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.HomeSunChainCard;
import com.melsarix.social.bean.card.HomeSunChainChildCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.view.HomeCircleProgress;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.KeyboardUtil;
import com.melsarix.social.util.NumberFormatUtil;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ScalePageTransformer;
import com.melsarix.social.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Not a View itself: it owns an inflated tree that callers attach through getRootView, and it
 * keeps references to every child it updates later.
 */
public class HomeSunChainCardView {

    private EditText searchInput;
    private final Context context;
    private View firstLoveCardView;
    private View secondLoveCardView;
    private View rootView;
    private ViewPager viewPager;
    private View progressCardView;
    /**
     * Holds the pager pages in display order, and the adapter indexes it directly by position.
     */
    private List<View> cardViews = new ArrayList<>();
    private RelativeLayout searchContainer;
    int screenWidth;
    private TextView searchButton;
    private HomeCircleProgress progressView;
    private TextView progressAmountText;
    private TextView progressExpectText;
    private TextView progressTimeText;
    /**
     * Original text sizes in pixels, captured before any binding so that short values can restore
     * them after a long value shrank the text.
     */
    private float progressAmountTextSize;
    private float progressExpectTextSize;
    /**
     * Created lazily on first use and reused for every later expand or collapse.
     */
    private AutoTransition autoTransition;

    TextView firstTitleView;
    ImageView firstIcon1;
    TextView firstTitle1;
    TextView firstTop;
    ImageView firstIcon2;
    TextView firstTitle2;
    TextView firstMiddle;
    ImageView firstIcon3;
    TextView firstTitle3;
    TextView firstBottom;

    TextView secondTitleView;
    ImageView secondIcon1;
    TextView secondTitle1;
    TextView secondTop;
    ImageView secondIcon2;
    TextView secondTitle2;
    TextView secondMiddle;
    ImageView secondIcon3;
    TextView secondTitle3;
    TextView secondBottom;

    /**
     * Everything is inflated and wired here, so the object is ready for bindCard and getRootView
     * right after construction.
     */
    public HomeSunChainCardView(Context context) {
        this.context = context;
        initViews(context);
    }


    /**
     * Order matters here. The pager must be found before the cards are inflated against it, and
     * all three cards must exist before setupPager puts them into cardViews.
     */
    private void initViews(Context context) {
        screenWidth = DisplayUtils.getScreenWidth(context);
        // Inflated with no parent, so the root's own layout_* attributes are not applied until the
        // caller adds it to a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_project_viewpager_card, null);
        searchInput = (EditText) rootView.findViewById(R.id.search);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        searchContainer = (RelativeLayout) rootView.findViewById(R.id.rl_search);
        searchButton = (TextView) rootView.findViewById(R.id.tv_search_btn);
        bindListeners();
        initProgressCard();
        initFirstLoveCard();
        initSecondLoveCard();
        setupPager();
    }

    private void bindListeners() {
        // Every focus change on the field switches the box layout, so clearFocus elsewhere also
        // collapses it.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    expandSearch();
                } else {
                    collapseSearch();
                }
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSearch();
            }
        });
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Acts only on ACTION_UP of ENTER, so a single press submits once. It returns false so the
        // field still gets the key event.
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            KeyboardUtil.getInstance(getContext()).hideKeyboard(searchInput);
                            submitSearch();
                            break;
                    }
                }
                return false;
            }
        });
        // clearSearchFocus makes the field unfocusable, so a tap must turn focusability back on
        // before requestFocus can succeed. That focus then triggers expandSearch through the focus
        // listener.
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchInput.setFocusable(true);
                searchInput.setFocusableInTouchMode(true) ;
                searchInput.requestFocus();
                KeyboardUtil.getInstance(getContext()).showKeyboard(searchInput);
            }
        });
        // All three callbacks are empty, so page changes have no effect on this class.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 其实提交严格来说是跳转
     */
    private void submitSearch() {
        // Input made only of spaces counts as empty after trim. It is cleared, a toast is shown,
        // and no navigation happens.
        String input = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            searchInput.setText("");
            ToastUtils.showCenteredShort("请输入阳光链ID");
            return;
        }
        // Collapses the box and hides the keyboard before leaving the page. The text is still
        // intact here, because it is only cleared after the URI is built.
        clearSearchFocus();
        Uri baseUri = ApiUrls.Routes.SUN_CHAIN_DETAIL;
        Uri.Builder builder = baseUri.buildUpon();
        // The text is re-read and trimmed, so "  abc " is sent as uuid=abc with type=other.
        Uri uri = builder.appendQueryParameter("uuid", searchInput.getText().toString().trim())
                .appendQueryParameter("type","other").build();
        PageRouter.openUri(context,uri);
        searchInput.setText("");
    }

    /**
     * Also usable from outside. After this call the field ignores focus until it is tapped again,
     * which re-enables focusability in the click listener.
     */
    public void clearSearchFocus() {
        searchInput.clearFocus();
        KeyboardUtil.getInstance(getContext()).hideKeyboard(searchInput);
        searchInput.setFocusable(false);
        searchInput.setFocusableInTouchMode(false);
    }

    /**
     * Widens the box to the screen width minus 110 dp. On a 1080 px screen at density 3, that is
     * 1080 - 330 = 750 px.
     */
    private void expandSearch() {
        searchInput.setHint("请输入阳光链ID查询");
        searchButton.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) searchContainer.getLayoutParams();
        params.width = screenWidth - DisplayUtils.dp2px(getContext(), 110);
        searchContainer.setLayoutParams(params);
        // The new width only applies at the next layout pass, so starting the transition right
        // after setLayoutParams still captures the old bounds and animates the change.
        beginTransition(searchContainer);
    }

    private void collapseSearch() {
        searchInput.setHint("查询阳光链");
        searchButton.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) searchContainer.getLayoutParams();
        // The collapsed width is fixed at 110 dp whatever the screen size, which is the same
        // amount subtracted when expanding.
        params.width = DisplayUtils.dp2px(getContext(), 110);
        searchContainer.setLayoutParams(params);
        beginTransition(searchContainer);
        KeyboardUtil.getInstance(getContext()).hideKeyboard(searchInput);
    }

    private void beginTransition(ViewGroup container) {
        // android.transition needs API 19. Older devices change the width at once, with no
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (autoTransition == null) {
                autoTransition = new AutoTransition();
                autoTransition.setDuration(300);
            }
            TransitionManager.beginDelayedTransition(container, autoTransition);
        }
    }

    private void initProgressCard() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with the pager as parent only to get matching layout params. It is not attached
        // until the adapter adds it.
        progressCardView = inflater.inflate(R.layout.layout_circle_progress_card, viewPager, false);
        progressAmountText = (TextView) progressCardView.findViewById(R.id.amount);
        progressExpectText = (TextView) progressCardView.findViewById(R.id.expect_amount);
        progressView = (HomeCircleProgress) progressCardView.findViewById(R.id.fitchart);
        progressTimeText = (TextView) progressCardView.findViewById(R.id.tv_time);
        // getTextSize returns pixels, which is why bindProgressCard restores these values with
        // COMPLEX_UNIT_PX.
        progressAmountTextSize = progressAmountText.getTextSize();
        progressExpectTextSize = progressExpectText.getTextSize();
        progressView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
    }

    private void initFirstLoveCard() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both data cards use the same layout, so the same IDs are looked up in two separate view
        // trees.
        firstLoveCardView = inflater.inflate(R.layout.layout_love_data_card, viewPager, false);
        firstTitleView = (TextView) firstLoveCardView.findViewById(R.id.tv_title);
        firstIcon1 = (ImageView) firstLoveCardView.findViewById(R.id.iv_icon1);
        firstTitle1 = (TextView) firstLoveCardView.findViewById(R.id.tv_title1);
        firstTop = (TextView) firstLoveCardView.findViewById(R.id.top);
        firstIcon2 = (ImageView) firstLoveCardView.findViewById(R.id.iv_icon2);
        firstTitle2 = (TextView) firstLoveCardView.findViewById(R.id.tv_title2);
        firstMiddle = (TextView) firstLoveCardView.findViewById(R.id.middle);
        firstIcon3 = (ImageView) firstLoveCardView.findViewById(R.id.iv_icon3);
        firstTitle3 = (TextView) firstLoveCardView.findViewById(R.id.tv_title3);
        firstBottom = (TextView) firstLoveCardView.findViewById(R.id.bottom);
    }

    private void initSecondLoveCard() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        secondLoveCardView = inflater.inflate(R.layout.layout_love_data_card, viewPager, false);
        secondTitleView = (TextView) secondLoveCardView.findViewById(R.id.tv_title);
        secondIcon1 = (ImageView) secondLoveCardView.findViewById(R.id.iv_icon1);
        secondTitle1 = (TextView) secondLoveCardView.findViewById(R.id.tv_title1);
        secondTop = (TextView) secondLoveCardView.findViewById(R.id.top);
        secondIcon2 = (ImageView) secondLoveCardView.findViewById(R.id.iv_icon2);
        secondTitle2 = (TextView) secondLoveCardView.findViewById(R.id.tv_title2);
        secondMiddle = (TextView) secondLoveCardView.findViewById(R.id.middle);
        secondIcon3 = (ImageView) secondLoveCardView.findViewById(R.id.iv_icon3);
        secondTitle3 = (TextView) secondLoveCardView.findViewById(R.id.tv_title3);
        secondBottom = (TextView) secondLoveCardView.findViewById(R.id.bottom);
    }

    /**
     * Sizes the pager from the screen width and a margin dimension, then installs the three card
     * views.
     */
    private void setupPager() {
        //调整ViewPager的大小
        int space = context.getResources().getDimensionPixelSize(R.dimen.home_sun_chain_middle_card_edge);
        int width = screenWidth - space * 2;
        // Keeps a 52:58 width-to-height ratio with integer division. For example, a 1080 px screen
        // with a 90 px edge gives width 900 and height 52200 / 52 = 1003.
        int height = width * 58 / 52;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        // The pager is given the computed width plus side margins, so it fits within the screen.
        params.width = width;
        params.height = height;
        params.leftMargin = space;
        params.rightMargin = space;
        viewPager.setLayoutParams(params);
        //布局
        cardViews.add(firstLoveCardView);
        cardViews.add(progressCardView);
        cardViews.add(secondLoveCardView);
        CardPagerAdapter adapter = new CardPagerAdapter();
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps all three pages attached whichever page is selected, so none is ever
        // destroyed and re-added during swipes.
        viewPager.setOffscreenPageLimit(2);
        // Opens on the progress card in the middle, so both data cards can be reached with one
        // swipe.
        viewPager.setCurrentItem(1);
        viewPager.setPageTransformer(true, new ScalePageTransformer());
    }

    /**
     * Serves the same three prebuilt view instances instead of creating pages. The data bound to
     * them therefore survives pages being removed and re-added.
     */
    private class CardPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int index, Object object) {
            // Removes by index from cardViews. This matches the object returned by instantiateItem
            // only because the list never changes after setupPager.
            container.removeView(cardViews.get(index));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return cardViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(cardViews.get(position));
            return cardViews.get(position);
        }
    }

    private Context getContext() {
        return context;
    }

    /**
     * Each of the three sections is optional. A null section leaves that card showing whatever it
     * had before. The card argument itself must not be null.
     */
    public void bindCard(HomeSunChainChildCard card) {
        if (card.progressCard != null) {
            bindProgressCard(card.progressCard.progress, card.progressCard.raisefundToday,
                    card.progressCard.raisefundExpect);
        }
        if (card.diseaseCard != null) {
            bindDiseaseCard(card.diseaseCard, card.diseaseCardTitle);
        }
        if (card.lovePointCard != null) {
            bindLovePointCard(card.lovePointCard, card.lovePointCardTitle);
        }
    }

    /**
     * The progress value goes straight to the chart. The two amount strings are formatted, and the
     * time label shows when the binding happened.
     */
    private void bindProgressCard(int progress, String collected, String quantity) {
        progressView.setValue(progress);
        // Each value longer than 9 characters sets its text to 16 sp; shorter values restore the
        // original size.
        if (!TextUtils.isEmpty(collected)) {
            progressAmountText.setText(NumberFormatUtil.formatAmount(collected));
            // The length is measured on the raw string, not the formatted one. For example,
            // "1234567890" has 10 characters, so the text shrinks to 16.
            if (collected.length() > 9) {
                // The single-argument setTextSize uses scaled pixels, while the else branch
                // restores the captured size in raw pixels.
                progressAmountText.setTextSize(16);
            } else {
                progressAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressAmountTextSize);
            }
        }
        if (!TextUtils.isEmpty(quantity)) {
            progressExpectText.setText(NumberFormatUtil.formatAmount(quantity));
            if (quantity.length() > 9) {
                progressExpectText.setTextSize(16);
            } else {
                progressExpectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressExpectTextSize);
            }
        }
        String preFormat;
        try {
            // The time comes from the device clock at bind time, not from the card data, and is
            // formatted in the default locale.
            Date timestamp = new Date();
            preFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
            preFormat = "0000-00-00 00:00";
        }
        progressTimeText.setText(preFormat);
    }

    /**
     * Fills up to three rows of the first data card from the first three items, in list order, and
     * ignores any further items. The title is set even when the list is null.
     */
    private void bindDiseaseCard(List<HomeSunChainCard.HomeCardsItem> diseaseCard, String diseaseCardTitle) {
        firstTitleView.setText(diseaseCardTitle);
        if (diseaseCard != null && !diseaseCard.isEmpty()) {
            HomeSunChainCard.HomeCardsItem card = diseaseCard.get(0);
            // The icon load is skipped when the URL is empty or the activity is finishing. The
            // default avatar is shown while loading and on error.
            if (!TextUtils.isEmpty(card.icon) && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(card.icon);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(firstIcon1);
            }
            firstTitle1.setText(card.name);
            if (!TextUtils.isEmpty(card.value)) {
                firstTop.setText(NumberFormatUtil.formatAmount(card.value));
            } else {
                // A missing value shows "0" rather than leaving the previous number.
                firstTop.setText("0");
            }
        }
        // A list of one or two items leaves the remaining rows untouched, so they can still show
        // data from an earlier bind.
        if (diseaseCard != null && diseaseCard.size() >= 2) {
            HomeSunChainCard.HomeCardsItem card = diseaseCard.get(1);
            if (!TextUtils.isEmpty(card.icon) && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(card.icon);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(firstIcon2);
            }
            firstTitle2.setText(card.name);
            if (!TextUtils.isEmpty(card.value)) {
                firstMiddle.setText(NumberFormatUtil.formatAmount(card.value));
            } else {
                firstMiddle.setText("0");
            }
        }
        if (diseaseCard != null && diseaseCard.size() >= 3) {
            HomeSunChainCard.HomeCardsItem card = diseaseCard.get(2);
            if (!TextUtils.isEmpty(card.icon) && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(card.icon);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(firstIcon3);
            }
            firstTitle3.setText(card.name);
            if (!TextUtils.isEmpty(card.value)) {
                firstBottom.setText(NumberFormatUtil.formatAmount(card.value));
            } else {
                firstBottom.setText("0");
            }
        }
    }

    /**
     * Works the same way as bindDiseaseCard, with three rows and "0" for missing values, but
     * writes into the second data card.
     */
    private void bindLovePointCard(List<HomeSunChainCard.HomeCardsItem> lovePointCard, String lovePointCardTitle) {
        secondTitleView.setText(lovePointCardTitle);
        if (lovePointCard != null && !lovePointCard.isEmpty()) {
            HomeSunChainCard.HomeCardsItem card = lovePointCard.get(0);
            if (!TextUtils.isEmpty(card.icon) && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(card.icon);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(secondIcon1);
            }
            secondTitle1.setText(card.name);
            if (!TextUtils.isEmpty(card.value)) {
                secondTop.setText(NumberFormatUtil.formatAmount(card.value));
            } else {
                secondTop.setText("0");
            }
        }
        // Rows beyond the list size keep their earlier content, just as in the first card.
        if (lovePointCard != null && lovePointCard.size() >= 2) {
            HomeSunChainCard.HomeCardsItem card = lovePointCard.get(1);
            if (!TextUtils.isEmpty(card.icon) && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(card.icon);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(secondIcon2);
            }
            secondTitle2.setText(card.name);
            if (!TextUtils.isEmpty(card.value)) {
                secondMiddle.setText(NumberFormatUtil.formatAmount(card.value));
            } else {
                secondMiddle.setText("0");
            }
        }
        if (lovePointCard != null && lovePointCard.size() >= 3) {
            HomeSunChainCard.HomeCardsItem card = lovePointCard.get(2);
            if (!TextUtils.isEmpty(card.icon) && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(card.icon);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(secondIcon3);
            }
            secondTitle3.setText(card.name);
            if (!TextUtils.isEmpty(card.value)) {
                secondBottom.setText(NumberFormatUtil.formatAmount(card.value));
            } else {
                secondBottom.setText("0");
            }
        }
    }

    /**
     * The caller must add this tree to a layout. It was inflated with no parent.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Lets the owner check whether the search field holds focus, for example before clearing it on
     * a touch elsewhere.
     */
    public boolean hasSearchFocus() {
        return searchInput.hasFocus();
    }
}
