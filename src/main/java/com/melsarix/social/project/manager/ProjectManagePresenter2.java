/*
 * Drives the project management screen. handleIntent reads the project uuid and template, then
 * loadData fetches the management data through ProjectManageDataSource and an advertising card
 * through the main API service at the same time. The data is turned into a list of cards for
 * ProjectManageCardView. Taps on card links come back through setFilter, which matches each link
 * against fixed route prefixes and then runs an action check, a delete confirmation or an input
 * dialog, or opens the link. handleIntent must run first because uuid and template feed every
 * request, and manageBean must be loaded before the edit, delete and detail routes read it.
 */
package com.melsarix.social.project.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.AdvertisingBean;
import com.melsarix.social.bean.DocumentWordsBean;
import com.melsarix.social.bean.WordsBean;
import com.melsarix.social.bean.card.AdvertisingCard;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.HomeRecommendStateBean;
import com.melsarix.social.bean.project.manage.OneToOneBean;
import com.melsarix.social.bean.project.manage.ServiceCodeBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.love.ui.ProjectIndexRecommendStateActivity;
import com.melsarix.social.project.manager.bean.ProjectManageBean;
import com.melsarix.social.project.manager.bean.ProjectManageResBean;
import com.melsarix.social.project.manager.card.ManageHeaderCard;
import com.melsarix.social.project.manager.card.ManageNavigationCard;
import com.melsarix.social.project.manager.card.ManageNavigationItemCard;
import com.melsarix.social.project.manager.card.ManageProjectDataCard;
import com.melsarix.social.project.manager.card.ManageProjectDynamicCard;
import com.melsarix.social.project.manager.card.ManageProjectPreviewCard;
import com.melsarix.social.router.ApiUrls;
import app.util2.ColorUtils;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.GsonHelper;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class ProjectManagePresenter2 extends BasePresenter implements ProjectManagePresenter {

	/**
	 * Set only by loadData's success callback; checkProjectAction and setFilter's delete and
	 * detail routes read its project fields.
	 */
	private ProjectManageBean manageBean;
	/**
	 * True when the launching URI has from=detail; buildCards then leaves out the preview card.
	 */
	private boolean fromDetail;
	private String uuid;
	private String template;
	/**
	 * The last link passed to setFilter; checkProjectAction's callback reopens or extends this
	 * link, so it belongs to the tap that started the check.
	 */
	private String returnUrl;
	/**
	 * Kept only when the ad request returned a non-empty desc; buildCards appends it, so it is
	 * part of the list only if it arrived before the management data.
	 */
	private AdvertisingCard advertisingCard;
	/**
	 * Last list returned by buildCards, searched during action 2 for the verification navigation
	 * entry; it becomes null when the loaded bean has no project.
	 */
	private List<BaseCard> cards = new ArrayList<>();

	private ProjectManageCardView view;
	private ProjectManageDataSource dataSource;

	public ProjectManagePresenter2(Context context, ProjectManageCardView view) {
		super(context);
		this.view = view;
		dataSource = new ProjectManageServiceImpl(context);
	}

	@Override
	public void onDestroy() {
		dataSource.onDestroy();
	}

	/**
	 * Asks the data source whether the project is in a normal state for the given action (1 edit,
	 * 2 end early, 3 money publicity, as mapped by setFilter) and branches on data.isNormal once
	 * the answer arrives. On error the loading indicator is hidden and nothing else is shown.
	 */
	public void checkProjectAction(final int action) {
		view.showLoading();
		dataSource.performAction(uuid, action, new ProjectManageServiceImpl.ResultCallback<ProjectManageResBean>() {
			@Override
			public void onSuccess(ProjectManageResBean data) {
				view.hideLoading();

				switch (action) {
					case 1:
						// is_normal is inverted from the response: isNormal true sends is_normal=0
						// and false sends 1. The category comes from manageBean, so the management
						// data must already be loaded.
						Uri uri = Uri.parse(returnUrl).buildUpon().appendQueryParameter("category_id", manageBean.project.categoryId)
								.appendQueryParameter("is_normal", data.isNormal ? "0" : "1").build();
						// Opened for a result with request code 114, the same code used by
						// showWithdrawAgreement and by setFilter's fallback.
						PageRouter.openUriForResult(context, uri, 114);
						break;
					case 2:
						if (data.isNormal) {
							PageRouter.openUriString(context, returnUrl);
						} else {
							// Without a loaded card list there is nothing to search for the
							// verification entry, so no dialog is shown.
							if (cards == null || cards.isEmpty()) {
								return;
							}
							CommonDialog.Builder builder = new CommonDialog.Builder(context);
							builder.setMessage("项目验证未通过，请完成验证后再操作提前结束");
							builder.setPositiveButton("去验证", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// Walks each navigation card and opens the URL of the item
									// whose name equals the verification label; the break leaves
									// only the inner loop, so it stops at the first match within
									// that card.
									for (BaseCard card : cards) {
										if (card instanceof ManageNavigationCard) {
											ManageNavigationCard cardNavigation = (ManageNavigationCard) card;
											if (cardNavigation.navigation == null || cardNavigation.navigation.isEmpty()) {
												continue;
											}
											for (BaseCard cardItem : cardNavigation.navigation) {
												if (cardItem instanceof ManageNavigationItemCard) {
													ManageNavigationItemCard navigationItemCard = (ManageNavigationItemCard) cardItem;
													if ("项目验证".equals(navigationItemCard.name)) {
														PageRouter.openUriString(context, navigationItemCard.url);
														break;
													}
												}
											}
										}
									}
								}
							});
							builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
							builder.create().show();
						}

						break;
					case 3:
						// When the state is not normal, only an informational message is shown and
						// returnUrl is not opened.
						if (!data.isNormal) {
							DialogUtil.showTwoButtonMessageDialog(context,
									"项目未结束提现，提现成功到账后，你需要对资金流向进行公示", "知道了", "");
						} else {
							PageRouter.openUriString(context, returnUrl);
						}
						break;
					default:
						break;

				}
			}

			@Override
			public void onError(int code) {
				view.hideLoading();
			}
		});
	}

	/**
	 * Non-cancelable consent dialog; agreeing opens the same emergency_pay link with request code
	 * 114, while cancel only closes it.
	 */
	private void showWithdrawAgreement(final String url) {
		CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
		builder.setCancelable(false);
		builder.setTitle("开启随时取现条款");
		builder.setMessage("筹款过程中，若急于用钱支付手术费用、住院费用等，我授权益众帮将已筹集的资金，直接打款给患者所在的医院，项目仍然继续筹款");
		builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton("阅读并同意", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				PageRouter.openUriStringForResult(context, url, 114);
			}
		});
		builder.create().show();
	}

	/**
	 * Sends the service code with the project uuid. A non-empty error field in the response is
	 * thrown as ErrorCodeException inside map, and onErrorResumeNext hands every failure to
	 * ErrorHandler2.networkError. The call runs on the io scheduler and results arrive on the main
	 * thread, where errors are shown by message and success by a toast.
	 */
	private void submitServiceCode(String serial) {
		ServiceCodeBean serviceCodeBean = new ServiceCodeBean(uuid, serial);
		QschouApiService mainService = ApiClient.getDefault().getMainService();
		subscriptions.add(mainService.submitAssistanceManage(serviceCodeBean)
				.map(new Func1<AppResponse<String>, String>() {
					@Override
					public String call(AppResponse<String> response) {
						if (!TextUtils.isEmpty(response.error)) {
							throw new ErrorCodeException(response.error);
						}
						return response.data;
					}
				})
				.onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends String>>() {
					@Override
					public rx.Observable<? extends String> call(Throwable throwable) {
						return ErrorHandler2.networkError(throwable);
					}
				})
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						view.showMessage(e.getMessage());
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onNext(String result) {
						ToastUtils.showCenteredShort("提交成功");
					}
				}));
	}

	/**
	 * Same pipeline as submitServiceCode, but posts the WeChat id through submitOneToOneManage.
	 */
	private void submitOneToOne(String wechat) {
		OneToOneBean oneToOneBean = new OneToOneBean(uuid, wechat);
		QschouApiService mainService = ApiClient.getDefault().getMainService();
		subscriptions.add(mainService.submitOneToOneManage(oneToOneBean)
				.map(new Func1<AppResponse<String>, String>() {
					@Override
					public String call(AppResponse<String> response) {
						if (!TextUtils.isEmpty(response.error)) {
							throw new ErrorCodeException(response.error);
						}
						return response.data;
					}
				})
				.onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends String>>() {
					@Override
					public rx.Observable<? extends String> call(Throwable throwable) {
						return ErrorHandler2.networkError(throwable);
					}
				})
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						view.showMessage(e.getMessage());
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onNext(String result) {
						ToastUtils.showCenteredShort("提交成功");
					}
				}));
	}

	@Override
	public void loadMore() {
		// Fetches the home-recommend state for this project, using the same error mapping and
		// threading as the submit methods.
		QschouApiService mainService = ApiClient.getDefault().getMainService();
		subscriptions.add(mainService.getHomeRecommendState(uuid)
				.map(new Func1<AppResponse<HomeRecommendStateBean>, HomeRecommendStateBean>() {
					@Override
					public HomeRecommendStateBean call(AppResponse<HomeRecommendStateBean> response) {
						if (!TextUtils.isEmpty(response.error)) {
							throw new ErrorCodeException(response.error);
						}
						return response.data;
					}
				})
				.onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends HomeRecommendStateBean>>() {
					@Override
					public rx.Observable<? extends HomeRecommendStateBean> call(Throwable throwable) {
						return ErrorHandler2.networkError(throwable);
					}
				})
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<HomeRecommendStateBean>() {
					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						view.showMessage(e.getMessage());
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onNext(HomeRecommendStateBean homeRecommendStateBean) {
						// State "-1" opens the qualification web page. Any other state opens the
						// recommend state screen. A missing bean closes the screen before state
						// is read.
						if (homeRecommendStateBean == null) {
							view.onComplete();
							return;
						}
						if ("-1".equals(homeRecommendStateBean.state)) {
							PageRouter.openUriString(getContext(), String.format("https://m2.fundhelp.example/project/manage/homeRecommend/qualification_v7.html?uuid=%s", uuid));
						} else {
							// A state other than -1 still needs applyResult; without it the screen
							// closes instead of opening the state screen.
							if (homeRecommendStateBean == null || homeRecommendStateBean.applyResult == null) {
								view.onComplete();
								return;
							}
							Intent intent = new Intent(context, ProjectIndexRecommendStateActivity.class);
							Bundle bundle = new Bundle();
							// The bean goes in as a Parcelable under "state", with uuid as a
							// separate extra.
							bundle.putParcelable("state", homeRecommendStateBean);
							intent.putExtra("uuid", uuid);
							intent.putExtras(bundle);
							context.startActivity(intent);
						}
					}
				}));
	}


	public void showServiceCodeDialog() {
		// Inflates the service-code layout into a transparent AlertDialog. The dialog closes
		// before the input is checked, so an entry of only spaces, trimmed to "", just shows a
		// toast and the user must reopen the dialog; any other entry goes to submitServiceCode.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_input_service_code, null);
		final EditText msg = (EditText) view.findViewById(R.id.msg);
		TextView tv_reply = (TextView) view.findViewById(R.id.tv_reply);
		ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
		final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(view).create();
		iv_close.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		tv_reply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				String code = msg.getEditableText().toString().trim();
				if (TextUtils.isEmpty(code)) {
					ToastUtil2.show(context, "请填写服务码");
				} else {
					submitServiceCode(code);
				}
			}
		});
		alertDialog.show();
	}

	public void showOneToOneDialog() {
		// Same dialog flow as showServiceCodeDialog with the one-to-one layout; a non-empty
		// trimmed entry goes to submitOneToOne.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_service_one_to_one, null);
		final EditText msg = (EditText) view.findViewById(R.id.msg);
		TextView tv_reply = (TextView) view.findViewById(R.id.tv_reply);
		ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
		final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.TransparentStyle).setView(view).create();
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		tv_reply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				String code = msg.getEditableText().toString().trim();
				if (TextUtils.isEmpty(code)) {
					ToastUtil2.show(context, "请填写微信号码");
				} else {
					submitOneToOne(code);
				}
			}
		});
		alertDialog.show();
	}

	public void loadAdvertisingCard(final String uuid, final String id) {
		// An empty uuid skips both requests. Otherwise the subsidy advertising request for
		// "manage" is zipped with the words request for id; zipWith pairs their results, so an
		// error from either one ends the stream and no card is shown.
		if (TextUtils.isEmpty(uuid)) {
			return;
		}
		final QschouApiService mainService = ApiClient.getDefault().getMainService();
		subscriptions.add(mainService.getSubsidyAdvertising(uuid, "manage")
				.zipWith(mainService.getWords(id), new Func2<AppResponse<AdvertisingBean>, AppResponse<WordsBean>, AdvertisingCard>() {
					@Override
					public AdvertisingCard call(AppResponse<AdvertisingBean> bean, AppResponse<WordsBean> words) {
						if (!TextUtils.isEmpty(bean.error)) {
							throw new ErrorCodeException(bean.error);
						}
						if (!TextUtils.isEmpty(words.error)) {
							throw new ErrorCodeException(words.error);
						}
						//组装card
						AdvertisingCard card = new AdvertisingCard();
						// words.data.document holds a JSON array parsed into DocumentWordsBean
						// entries; rules come from the first entry whose activity_id equals the
						// ad's activityType.
						DocumentWordsBean[] wordsBeen = GsonHelper.getInstance().getGson().fromJson(words.data.document, DocumentWordsBean[].class);
						if (wordsBeen != null && wordsBeen.length > 0) {
							if (!TextUtils.isEmpty(bean.data.activityType)) {
								for (DocumentWordsBean wordsBean : wordsBeen) {
									if (bean.data.activityType.equals(wordsBean.activity_id)) {
										card.rules = wordsBean.landing_page;
										card.rulesString = wordsBean.rule;
										break;
									}
								}
								// desc is set whenever activityType is non-empty, even when no
								// entry matched, in which case rules and rulesString stay unset.
								card.desc = bean.data.notice;
							}
						}
						return card;
					}
				})
				.onErrorResumeNext(new Func1<Throwable, rx.Observable<AdvertisingCard>>() {
					@Override
					public rx.Observable<AdvertisingCard> call(Throwable throwable) {
						return ErrorHandler2.networkError(throwable);
					}
				})
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<AdvertisingCard>() {
					@Override
					public void onError(Throwable e) {
						// Errors are only logged; the screen shows no ad and no message.
						e.printStackTrace();
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onNext(AdvertisingCard advertisingCard) {
						// A card without desc is dropped, so the stored advertisingCard is left as
						// it was and buildCards will not add a new one.
						if (advertisingCard != null && !TextUtils.isEmpty(advertisingCard.desc)) {
							ProjectManagePresenter2.this.advertisingCard = advertisingCard;
							// Sort 0 is below the header's 10, the lowest value buildCards
							// assigns.
							advertisingCard.sort = 0;
							view.showCard(advertisingCard);
						}
					}
				}));
	}

	public void deleteProject() {
		// Deletes through the data source. On success the screen reports RESULT_OK and closes; on
		// failure it stays open with a retry message.
		view.showLoading();
		dataSource.deleteProject(uuid, template, new ProjectManageServiceImpl.ResultCallback<Boolean>() {
			@Override
			public void onSuccess(Boolean data) {
				view.hideLoading();
				view.showMessage("删除成功");
				view.setResult(Activity.RESULT_OK, null);
				view.onComplete();
			}

			@Override
			public void onError(int code) {
				view.hideLoading();
				view.showMessage("删除失败，请重试");
			}
		});
	}

	@Override
	public void loadData() {
		// Starts the ad request and the management-data request together. The ad joins the list
		// through the stored field if it came first, or through view.showCard if it came later.
		// The fixed id passed to loadAdvertisingCard selects the words document.
		view.showAnimation();
		loadAdvertisingCard(uuid, "048717f7f08f4cc88bceba495d4d13dc");
		dataSource.loadManageBean(uuid, template, new ProjectManageServiceImpl.ResultCallback<ProjectManageBean>() {
			@Override
			public void onSuccess(ProjectManageBean bean) {
				manageBean = bean;
				// buildCards returns null when the bean has no project, and that null is stored in
				// cards and passed to showCards.
				List<BaseCard> cards = buildCards(bean);
				ProjectManagePresenter2.this.cards = cards;
				view.hideAnimation();
				view.showCards(cards);
			}

			@Override
			public void onError(int code) {
				view.netError(code);
			}
		});
	}

	@Override
	public void handleIntent(Intent intent) {
		// Requires a data URI; without one the screen closes. uuid and template come from the
		// extras, and the view is told to complete when either is empty. from=detail in the URI
		// sets fromDetail.
		super.handleIntent(intent);
		Uri data = intent.getData();
		if (data == null) {
			view.onComplete();
			return;
		}
		uuid = intent.getStringExtra("uuid");
		template = intent.getStringExtra("template");
		if (TextUtils.isEmpty(template) || TextUtils.isEmpty(uuid)) {
			view.onComplete();
		}
		String from = data.getQueryParameter("from");
		if ("detail".equals(from)) {
			fromDetail = true;
		}
	}

	@Override
	public void setFilter(String url, boolean isResult) {
		returnUrl = url;
		Uri uriLoveEdit = Uri.parse("qsc://qsc.policy/go").buildUpon().appendPath("project").appendPath("edit").appendPath("love").build();
		Uri uriLoveEnd = Uri.parse("qsc://qsc.policy/go").buildUpon().appendPath("project").appendPath("end").appendPath("love").build();
		Uri uriLovePublicity = Uri.parse("qsc://qsc.policy/go").buildUpon().appendPath("project").appendPath("money").appendPath("publicity").appendPath("love").build();
		Uri uriDelete = Uri.parse("qsc://qsc.policy/go").buildUpon().appendPath("project").appendPath("delete").build();
		Uri uriDetail = ApiUrls.Routes.PROJECT_DETAIL.buildUpon().build();
		Uri uriProve = Uri.parse("qsc://qsc.policy/go").buildUpon().appendPath("prove").appendPath("list").build();
		if (url.startsWith(uriLoveEdit.toString())) {
			checkProjectAction(1);
		} else if (url.startsWith(uriLoveEnd.toString())) {
			checkProjectAction(2);
		} else if (url.startsWith(uriLovePublicity.toString())) {
			checkProjectAction(3);
		} else if (url.startsWith(uriDelete.toString())) {
			try {
				// The support count is parsed before the dialog appears and is checked when Delete
				// is pressed: 500 still deletes, while 501 shows the too-many-supporters toast.
				// The dialog closes either way.
				final int supportCount = Integer.parseInt(manageBean.project.supportNumber);
				CommonDialog.Builder builder = new CommonDialog.Builder(context);
				builder.setMessage("项目删除后将无法恢复，已筹金额会全部退还支持者，你确定要删除吗？");
				builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (supportCount > 500) {
							ToastUtils.showCenteredShort("项目支持人数过多，不可删除，更多帮助请联系客服");
						} else {
							deleteProject();
						}
						dialog.dismiss();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

				builder.create().show();
			} catch (Exception e) {
				// no dialog when the project or its support count is missing or not a number
			}
		} else if (url.startsWith(uriDetail.toString())) {
			// The detail link is the detail route plus uuid, with the target amount, raised amount
			// and category taken from manageBean.
			Uri uri = uriDetail.buildUpon().appendPath(uuid)
					.appendQueryParameter("total_amount", manageBean.project.targetAmount)
					.appendQueryParameter("current_amount", manageBean.project.raisedAmount)
					.appendQueryParameter("categoryId", manageBean.project.categoryId)
					.build();
			PageRouter.openUri(context, uri);
		} else if (url.startsWith(uriProve.toString())) {
			// The proof list gets uuid as a path segment, template as t and isSelf=yes.
			Uri uri = uriProve.buildUpon().appendPath(uuid).appendQueryParameter("t", template)
					.appendQueryParameter("isSelf", "yes")
					.build();
			PageRouter.openUri(context, uri);
		} else if (url.startsWith("qsc://qsc.policy/go/project/love/service_code")) {
			showServiceCodeDialog();
		} else if (url.startsWith("qsc://qsc.policy/go/project/love/One_To_One")) {
			showOneToOneDialog();
		} else if (url.startsWith("qsc://qsc.policy/go/project/love/emergency_pay/")) {//开启取现条款
			showWithdrawAgreement(url);
		} else {
			if (isResult) {
				PageRouter.openUriStringForResult(context, url, 114);
			} else {
				PageRouter.openUriString(context, url);
			}
		}
	}

	private List<BaseCard> buildCards(ProjectManageBean info) {
		// Returns null when the bean has no project; otherwise manageState is read without a check
		// and must be present. Cards get sort values 10 to 50 in steps of 10 in the order header,
		// navigation, preview (skipped when fromDetail), dynamic and data. The stored ad card is
		// appended last if one has arrived.
		if (info.project == null) {
			return null;
		}

		List<BaseCard> cards = new ArrayList<>();
		ManageHeaderCard manageHeaderCard = new ManageHeaderCard();
		manageHeaderCard.uuid = info.project.uuid;
		manageHeaderCard.template = info.project.template;
		manageHeaderCard.supportNumber = info.project.supportNumber;
		manageHeaderCard.currentAmount = info.project.raisedAmount;
		manageHeaderCard.targetAmount = info.project.targetAmount;
		manageHeaderCard.title = info.manageState.title;
		manageHeaderCard.notes = info.manageState.notes;
		manageHeaderCard.todayTotal = info.manageState.todayTotal;
		manageHeaderCard.topColor = ColorUtils.parseColor(info.manageState.topColor);
		manageHeaderCard.bottomColor = ColorUtils.parseColor(info.manageState.bottomColor);
		manageHeaderCard.button = info.manageState.button;
		manageHeaderCard.sort = 10;
		cards.add(manageHeaderCard);

		ManageNavigationCard manageNavigationCard = new ManageNavigationCard();
		// Navigation items are copied one by one, so a null or empty list leaves an empty
		// navigation card that is still added.
		if (info.navigation != null && info.navigation.size() != 0) {
			for (ManageNavigationItemCard data : info.navigation) {
				manageNavigationCard.navigation.add(data);
			}
		}
		manageNavigationCard.sort = 20;
		cards.add(manageNavigationCard);

		if (!fromDetail) {
			ManageProjectPreviewCard manageProjectPreviewCard = new ManageProjectPreviewCard();
			manageProjectPreviewCard.name = info.project.name;
			manageProjectPreviewCard.desc = info.project.introduction;
			// Without a front cover the preview image stays unset.
			if (info.project.frontCover != null) {
				manageProjectPreviewCard.image = info.project.frontCover.thumb;
			}
			manageProjectPreviewCard.uuid = info.project.uuid;
			manageProjectPreviewCard.template = info.project.template;
			manageProjectPreviewCard.sort = 30;
			cards.add(manageProjectPreviewCard);
		}

		ManageProjectDynamicCard manageProjectDynamicCard = new ManageProjectDynamicCard();
		manageProjectDynamicCard.count = info.project.feedCount;
		manageProjectDynamicCard.uuid = info.project.uuid;
		manageProjectDynamicCard.template = info.project.template;
		manageProjectDynamicCard.sort = 40;
		cards.add(manageProjectDynamicCard);

		ManageProjectDataCard manageProjectDataCard = new ManageProjectDataCard();
		manageProjectDataCard.followCount = info.project.followNumber;
		manageProjectDataCard.forwardCount = info.project.shareNumber;
		manageProjectDataCard.helpCount = info.project.supportNumber;
		manageProjectDataCard.leftDays = info.project.timeLeft;
		manageProjectDataCard.sort = 50;
		cards.add(manageProjectDataCard);

		if (advertisingCard != null) {
			cards.add(advertisingCard);
		}

		return cards;
	}

}
