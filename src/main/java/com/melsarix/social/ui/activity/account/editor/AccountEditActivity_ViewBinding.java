/*
 * ButterKnife binding for AccountEditActivity. The constructor finds each required view, stores it
 * in the activity's fields, and wires the sign-out and unregister rows to the activity's click
 * methods through debouncing listeners. unbind reverses this and may run only once.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class AccountEditActivity_ViewBinding<T extends AccountEditActivity> implements Unbinder {
    protected T target;

    private View signOutView;
    private View unRegisterAccountView;

    /**
     * Each findRequired call fails if the id is missing from the layout, and the quoted
     * description names the field or method in that error, so layout ids and fields must stay in
     * step.
     */
    public AccountEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'circleImageView'", CircleImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickname'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
        signOutView = Utils.findRequiredView(source, R.id.tv_sign_out, "method 'onClickSignOut'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // rapid double tap opens one logout dialog.
        signOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSignOut();
            }
        });
        unRegisterAccountView = Utils.findRequiredView(source, R.id.rl_un_register_account, "method 'onClickUnRegisterAccount'");
        unRegisterAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUnRegisterAccount();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.circleImageView = null;
        target.nickname = null;
        target.phone = null;
        target.name = null;
        target.tvSignature = null;
        target.tvHometown = null;

        // Detaching the listeners releases their hold on the activity, which each anonymous
        // listener captures.
        signOutView.setOnClickListener(null);
        signOutView = null;
        unRegisterAccountView.setOnClickListener(null);
        unRegisterAccountView = null;

        this.target = null;
    }
}
