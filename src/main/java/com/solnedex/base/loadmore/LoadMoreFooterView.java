/*
 * Footer for a paging list that shows one of three rows: a loading indicator, an end-of-list row,
 * or a retry row. An integer state guards loadMore so that a page request is issued only when the
 * footer is neither loading nor past the last page. The owner reports each outcome back through
 * notifyLoadFinished, notifyLoadFail or notifyLoadAll. Tapping the retry text goes through the
 * same loadMore path, and reset returns the state to idle.
 */
package com.solnedex.base.loadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.share.util.NetworkUtils2;

import com.melsarix.social.R;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DebugLog;

public class LoadMoreFooterView extends LinearLayout implements OnClickListener {

	/**
	 * State codes are compared only by value within this class; they are instance fields rather
	 * than constants, but nothing here reassigns them.
	 */
	private int stateIdle = 0;
	private int stateLoading = 1;
	private int stateNoMore = 2;
	private int stateFinished = 3;
	private int stateFail = 4;

	private LinearLayout loadingView;
	private LinearLayout endView;
	private LinearLayout retryView;
	private TextView retryText;
	
	private int state = stateIdle;
	
	private OnLoadNextPageListener loadNextPageListener;
	
	public interface OnLoadNextPageListener{
		public void onLoadNextPage();
	}

	public LoadMoreFooterView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.modulation_footer_view, this);
		loadingView = (LinearLayout) findViewById(R.id.footer_loading);
		endView = (LinearLayout) findViewById(R.id.footer_end);
		retryView = (LinearLayout) findViewById(R.id.footer_retry);
		retryText = (TextView) findViewById(R.id.footer_retry_btn);
		retryText.setOnClickListener(this);

	}

	public void notifyLoadAll() {
		if (DebugLog.isEnabled()) {
			DebugLog.debug(LoadMoreFooterView.class.getSimpleName(), "FooterView notifyLoadAll");
		}

		// From here on, loadMore returns immediately on every call until reset sets the state back
		// to idle.
		state = stateNoMore;
		loadingView.setVisibility(View.GONE);
		endView.setVisibility(View.VISIBLE);
		retryView.setVisibility(View.GONE);
	}

	public void notifyLoadFail() {
		if (DebugLog.isEnabled()) {
			DebugLog.debug(LoadMoreFooterView.class.getSimpleName(), "FooterView notifyLoadFail");
		}

		state = stateFail;
		loadingView.setVisibility(View.GONE);
		endView.setVisibility(View.GONE);
		retryView.setVisibility(View.VISIBLE);

		// With a connection the failure is the server's, otherwise ask the user to check the network
		if (NetworkUtils2.isNetworkConnected(AppContext.getContext())) {
			retryText.setText("哎呀，服务器开小差了");
		} else {
			retryText.setText("没有网络，请检查网络设置");
		}
	}

	public void notifyLoadFinished() {
		if (DebugLog.isEnabled()) {
			DebugLog.debug(LoadMoreFooterView.class.getSimpleName(), "FooterView notifyLoadFinished");
		}
		state = stateFinished;
		loadingView.setVisibility(View.GONE);
		endView.setVisibility(View.GONE);
		retryView.setVisibility(View.GONE);
	}

	/**
	 * Changes only the state, not which row is visible, so the end or retry row stays on screen
	 * until the next loadMore or notify call.
	 */
	public void reset() {
		state = stateIdle;
	}

	@Override
	public void onClick(View v) {
		if (DebugLog.isEnabled()) {
			DebugLog.debug(LoadMoreFooterView.class.getSimpleName(), "FooterView onClick");
		}

		if (DebugLog.isEnabled()) {
			DebugLog.debug(LoadMoreFooterView.class.getSimpleName(), "FooterView onClick step1");
		}
		
		loadMore();
	}
	
	public void setOnLoadNextPageListener(OnLoadNextPageListener listener){
		this.loadNextPageListener = listener;
	}
	
	public void loadMore() {
		// An idle, finished or failed footer may start a new load, but a loading or fully loaded
		// one may not, which keeps repeated calls from requesting the same page twice.
		if(state == stateLoading || state == stateNoMore)return;
		
		if (DebugLog.isEnabled()) {
			DebugLog.debug(LoadMoreFooterView.class.getSimpleName(), "FooterView loadMore");
		}
		state = stateLoading;
		loadingView.setVisibility(View.VISIBLE);
		endView.setVisibility(View.GONE);
		retryView.setVisibility(View.GONE);
		
		// The rows are switched to loading before the callback, so a listener that reports its
		// result synchronously leaves the footer in that reported state. A null listener only
		// changes the views.
		if(loadNextPageListener != null){
			loadNextPageListener.onLoadNextPage();
		}
	}
}
