/*
 * Shows a customer-service contact bar with an icon, description and phone text from a
 * Template1503, falling back to built-in resources for any empty field. After binding,
 * initViewInner makes the root clickable, and updateViewInner caches a changed template and
 * redraws it. A tap opens the template's action link when it has one; otherwise it starts the
 * phone dialer with a number read from string resources.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.link.LinkOpener;
import app.util2.TemplateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template1503;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.util.AppContext;

public class Container1503  extends ContainerBase implements View.OnClickListener {
	@BindView(R.id.img_icon)
	ImageView ivIcon;
	@BindView(R.id.ll_root)
	LinearLayout llRoot;
	@BindView(R.id.tv_describe)
	TextView tvDescribe;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	
	private Template1503 mTemplate;

	public Container1503(Context context, TemplateBase template) {
		super(context, template);
	}

	public Container1503(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Container1503(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void inflateViewInner() {
		View.inflate(getContext(), R.layout.layout_customer_service_bottom, this);
		ButterKnife.bind(this);
	}

	@Override
	protected void initViewInner(TemplateBase template) {
		// Requires llRoot to be bound already, so this must run after inflateViewInner.
		llRoot.setOnClickListener(this);
	}

	@Override
	protected void updateViewInner(TemplateBase template) {
		if (!TemplateUtils.isSameTemplate(mTemplate, template)) {
			// The cast requires a Template1503; other template types throw ClassCastException.
			mTemplate = (Template1503) template;
			updateInfo();
		}
	}

	@Override
	public TemplateBase getTemplate() {
		return mTemplate;
	}

	private void updateInfo() {
		// An empty icon_url shows the bundled service avatar directly, without Glide. With a URL,
		// the same avatar covers loading and failure, and the load is skipped for a finishing
		// activity.
		if (!TextUtils.isEmpty(mTemplate.icon_url)) {
			if (!AppContext.isActivityFinishing(getContext())) {
				GlideApp.with(getContext())
						.load(mTemplate.icon_url)
						.placeholder(R.mipmap.icon_service_avatar)
						.error(R.mipmap.icon_service_avatar)
						.into(ivIcon);
			}
		} else {
			ivIcon.setImageResource(R.mipmap.icon_service_avatar);
		}
		// Empty describe and phone each fall back to a string resource, so both fields are
		// overwritten on every redraw.
		if (!TextUtils.isEmpty(mTemplate.describe)) {
			tvDescribe.setText(mTemplate.describe);
		} else {
			tvDescribe.setText(R.string.customer_service_phone);
		}
		if (!TextUtils.isEmpty(mTemplate.phone)) {
			tvPhone.setText(mTemplate.phone);
		} else {
			tvPhone.setText(R.string.center_about_contact_us_hint);
		}
	}

	@Override
	public void onClick(View v) {
		// The dialer branch also runs before any template is bound, when mTemplate is null, and
		// when action is empty.
		if (mTemplate!= null && !TextUtils.isEmpty(mTemplate.action)) {
			LinkOpener.open(mTemplate.action);
		} else {

			Resources resources = getContext().getResources();
			// The dialed number comes from this resource string, not from the template's phone
			// field.
			String phone = resources.getString(R.string.center_about_contact_us_hint);

			Intent intent = new Intent();
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
			intent.setAction(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + phone));
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when getContext() is not an
			// Activity context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(intent);
		}

	}

}
