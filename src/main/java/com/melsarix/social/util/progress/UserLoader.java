/*
 * Reads the signed-in account from the current Realm and returns its user as a UserBean, or null
 * when there is no account, no user, or an ApiException is raised.
 */
package com.melsarix.social.util.progress;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;

import io.realm.Realm;

public class UserLoader {

    public static UserBean getCurrentUser() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            UserRealm userRealm = null;
            if (account != null) userRealm = account.getUser();
            // The bean is built before the finally block closes the realm.
            if (userRealm != null) return new UserBean(userRealm);
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) realm.close();
        }
        return null;
    }
}
