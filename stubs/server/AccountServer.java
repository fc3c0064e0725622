// Stand-in for the app's account servers (the gateway's user, wallet and settings endpoints, which can't be reached
// here): the signed-in user's profile settings, real-name record, privacy, wallet, rescue codes, the bound phone,
// third-party accounts (with the passport's sign-in and binding by them) and the personal information the app
// collected, answered by LocalServer from what ServerData holds and what the app sent.
package server;

import static server.LocalServer.fail;
import static server.LocalServer.json;
import static server.LocalServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class AccountServer {

    private AccountServer() {
    }

    static void serveAll() {
        // ---- the settings screen (ui.activity.account.editor.AccountEditActivity, AccountEditPresenterImpl) ----

        // What the screen shows (QschouApiService.getAccountSetting, bean AccountEditBean).
        LocalServer.serve("GET /v3.0.0/user/user-center/setting", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Profile profile = data().profile(call.user);
            return ok(json("uuid", call.user.id, "nickname", call.user.nickname, "phone", call.user.phone,
                    "signature", call.user.signature, "avatar_thumb", call.user.avatar, "avatar_large", call.user.avatar,
                    "cert_status", profile.realName != null,
                    "hometown", profile.provinceId == 0 ? null : json("province_id", String.valueOf(profile.provinceId),
                            "city_id", String.valueOf(profile.cityId), "area_id", String.valueOf(profile.areaId))));
        });
        // A new nickname (service.profile.ProfileService, bean NicknamePostBean): at most 20 characters.
        LocalServer.serve("PUT /v3.0.0/user/settings/nickname", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String nickname = call.body("nickname");
            if (nickname == null || nickname.trim().isEmpty()) {
                return fail(1001, "昵称不能为空");
            }
            if (nickname.trim().length() > 20) {
                return fail(1001, "昵称不能超过20个字");
            }
            call.user.nickname = nickname.trim();
            return ok(json("nickname", call.user.nickname));
        });
        // A new avatar (ProfileService.updateAvatar, bean AvatarPostBean, answered as UserBean): the address of an
        // image this server stored (the file centre's upload, POST /file/upload).
        LocalServer.serve("POST /v6/settings/avatar", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String avatar = call.body("avatar");
            for (ServerData.StoredFile file : data().storedFiles) {
                if (avatar != null && avatar.endsWith("/files/" + file.id + "/" + file.name)) {
                    call.user.avatar = avatar;
                    return ok(json("uuid", call.user.id, "user_id", call.user.id, "nickname", call.user.nickname,
                            "avatar", avatar, "avatar_thumb", avatar));
                }
            }
            return fail(1001, "请先上传头像图片");
        });
        // The hometown (bean HometownCommonBean): region ids, the area may be empty.
        LocalServer.serve("PUT /v3.0.0/user/user-center/setting/hometown", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Profile profile = data().profile(call.user);
            try {
                profile.provinceId = Integer.parseInt(call.body("province_id"));
                profile.cityId = Integer.parseInt(call.body("city_id"));
                String area = call.body("area_id");
                profile.areaId = area == null || area.isEmpty() ? 0 : Integer.parseInt(area);
            } catch (RuntimeException e) {
                return fail(1001, "请选择家乡");
            }
            return ok(json("province_id", call.body("province_id"), "city_id", call.body("city_id"), "area_id", call.body("area_id")));
        });

        // ---- the 我 tab of A/B group B (userCenter.UserCenterNewFragment, UserCenterNewPresenterImpl) ----

        // The head and menus as for group A's user-center/home (getUserCenterHome2, bean UserCenterBean); personalize
        // "1" when the user has personalised cards, "2" otherwise, which changes only the cards the app adds itself.
        LocalServer.serve("GET /v3.0.0/user/user-center/home2", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            return ok(json("base_user", json("uuid", call.user.id, "user_id", call.user.id, "nickname", call.user.nickname,
                    "phone", call.user.phone, "avatar", call.user.avatar, "avatar_thumb", call.user.avatar,
                    "signature", call.user.signature), "menu_linear", LocalServer.menuJson(data().menuLinear),
                    "menu_grid", LocalServer.menuJson(data().menuGrid)));
        });

        // ---- the wallet (ui.activity.account.wallet.WalletActivity, TransactionDetailActivity, WithdrawActivity) ----

        // Balance, card count and the newest records (AppApiService.getWallet, bean BalanceBean).
        LocalServer.serve("GET /v3.0.0/user/wallet", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            JsonArray records = new JsonArray();
            for (int i = data().walletRecords.size() - 1; i >= 0 && records.size() < 10; i--) {
                ServerData.WalletRecord record = data().walletRecords.get(i);
                if (record.userId.equals(call.user.id)) {
                    records.add(recordJson(record));
                }
            }
            return ok(json("balance", money(data().balance(call.user)), "transaction_icon_url", "",
                    "bankcard_info", json("bankcard_count", String.valueOf(personalCards(call.user).size()), "bankcard_icon_url", ""),
                    "transactions", records));
        });
        // The user's records, money in ("in") or out ("out"), newest first, ten a page after the trade number next
        // (TransactionListPresenterImpl, getTransactionRecords, bean TransactionsRecordBean).
        LocalServer.serve("GET /v3.0.0/user/wallet/records", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String action = call.query("action", "");
            if (!"in".equals(action) && !"out".equals(action)) {
                return fail(1001, "参数错误");
            }
            String after = call.query("next", "");
            boolean past = after.isEmpty();
            JsonArray records = new JsonArray();
            String next = "";
            for (int i = data().walletRecords.size() - 1; i >= 0; i--) {
                ServerData.WalletRecord record = data().walletRecords.get(i);
                if (!record.userId.equals(call.user.id) || record.income != "in".equals(action)) {
                    continue;
                }
                if (!past) {
                    past = record.tradeNo.equals(after);
                    continue;
                }
                if (records.size() == 10) {
                    next = records.get(9).getAsJsonObject().get("trade_no").getAsString();
                    break;
                }
                records.add(recordJson(record));
            }
            JsonObject answer = ok(records);
            answer.addProperty("next", next);
            return answer;
        });
        // One record of the user's (getTransactionDetail, bean setting.TransactionDetailBean): a withdrawal with its
        // card and its steps.
        LocalServer.serve("GET /v3.0.0/user/wallet/records/{}", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.WalletRecord record = data().walletRecord(call.pathArgs.get(0));
            if (record == null || !record.userId.equals(call.user.id)) {
                return fail(4004, "交易记录不存在");
            }
            JsonObject detail = recordJson(record);
            detail.addProperty("is_income", record.income ? 1 : 0);
            if ("withdraw".equals(record.type)) {
                ServerData.BankCard card = data().bankCard(record.cardId);
                JsonArray timeline = new JsonArray();
                timeline.add(json("title", "提现申请已提交", "content", "", "processed", true, "created_at", String.valueOf(record.created)));
                timeline.add(json("title", "银行处理中", "content", "预计1-3个工作日到账", "processed", false, "created_at", ""));
                detail.add("withdraw", json("bank", card == null ? "" : data().bank(card.bank).name,
                        "bank_account", card == null ? "" : card.cardNo, "real_name", card == null ? "" : card.holder,
                        "actual_amount", money(record.amount.subtract(record.fee)), "reason", "", "timeline", timeline));
            }
            return ok(detail);
        });
        // What may be withdrawn to which card (QschouApiService.getWithdrawInfo, bean WithdrawBean): the wallet's free
        // balance to one of the user's own cards.
        LocalServer.serve("GET /v6/wallet/withdraw", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            JsonArray banks = new JsonArray();
            for (ServerData.BankCard card : personalCards(call.user)) {
                banks.add(json("card_id", card.cardId, "holder", card.holder, "card_no", card.cardNo,
                        "bank_name", data().bank(card.bank).name, "bank", data().bank(card.bank).name, "logo", ""));
            }
            String balance = money(data().balance(call.user));
            return ok(json("balance", balance, "free_balance", balance, "projects", new JsonArray(), "banks", banks));
        });
        // A withdrawal of the free balance (submitWithdraw, bean WithdrawPostBean): at least 1 yuan, at most the
        // balance, to one of the user's cards; 2% is kept as fee and the rest is what reaches the card.
        LocalServer.serve("POST /v6/wallet/withdraw", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            if (!"free_balance".equals(call.body("type"))) {
                return fail(1001, "没有可提现的项目");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(call.body("amount"));
            } catch (RuntimeException e) {
                return fail(1001, "金额不合法");
            }
            if (amount.compareTo(BigDecimal.ONE) < 0 || amount.scale() > 2) {
                return fail(1001, "金额不合法");
            }
            if (amount.compareTo(data().balance(call.user)) > 0) {
                return fail(1002, "提现金额不能超过账户余额" + money(data().balance(call.user)) + "元");
            }
            ServerData.BankCard card = data().bankCard(call.body("cardId"));
            if (card == null || !card.userId.equals(call.user.id) || card.company) {
                return fail(1003, "请选择银行卡");
            }
            ServerData.WalletRecord record = data().addWalletRecord(call.user, "withdraw", "余额提现", amount.toPlainString(), false);
            record.cardId = card.cardId;
            record.subTitle = data().bank(card.bank).name + "(" + card.cardNo.substring(card.cardNo.length() - 4) + ")";
            record.fee = amount.multiply(new BigDecimal("0.02")).setScale(2, RoundingMode.HALF_UP);
            return ok(json("type", "free_balance", "amount", amount.toPlainString(), "cardId", card.cardId,
                    "current_balance", money(amount.subtract(record.fee))));
        });

        // ---- real name (ui.activity.account.editor.AutonymAttestationActivity and its check page) ----

        // Name and ID number (QschouApiService.submitAutonymAttestation, bean AutonymAttestationPostBean): once; an
        // ID number is 18 characters, digits with a last digit or X.
        LocalServer.serve("POST /v3.0.0/user/verify", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Profile profile = data().profile(call.user);
            String name = call.body("real_name");
            String certNo = call.body("cert_no");
            if (profile.realName != null) {
                return fail(1003, "已完成实名认证");
            }
            if (name == null || name.trim().length() < 2) {
                return fail(1001, "请填写真实姓名");
            }
            if (certNo == null || !certNo.matches("\\d{17}[\\dXx]")) {
                return fail(1002, "身份证号码格式不正确");
            }
            profile.realName = name.trim();
            profile.certNo = certNo.toUpperCase();
            profile.verifiedAt = System.currentTimeMillis() / 1000;
            return ok(json("real_name", profile.realName, "cert_no", profile.certNo));
        });
        // The record (getAutonymAttestation, bean AutonymAttestationBean): valid_status 1 once verified; the name
        // and number masked; the time of the verification as the check page shows it.
        LocalServer.serve("GET /v3.0.0/user/verify", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Profile profile = data().profile(call.user);
            if (profile.realName == null) {
                return ok(json("valid_status", "0", "info", null));
            }
            String name = "*" + profile.realName.substring(1);
            String certNo = profile.certNo.charAt(0) + "****************" + profile.certNo.charAt(17);
            return ok(json("valid_status", "1", "info", json("real_name", name, "cert_no", certNo,
                    "valid_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA)
                            .format(new java.util.Date(profile.verifiedAt * 1000)))));
        });

        // ---- privacy (ui.activity.account.editor.PrivacySetActivity, interaction.account.PrivacyPresenter) ----

        // Whether the user's name shows in love lists (getPrivacySettings, bean PrivacySetBean).
        LocalServer.serve("GET /v3.0.0/user/user-center/privacy/info", call -> call.user == null ? fail(4001, "未登录")
                : ok(json("love_list_privacy_status", data().profile(call.user).loveListDisplay)));
        // The switch (updatePrivacySettings, bean PrivacyPostBean).
        LocalServer.serve("PUT /v3.0.0/user/user-center/privacy/love-list-display", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            if (!call.body.has("status")) {
                return fail(1001, "参数错误");
            }
            data().profile(call.user).loveListDisplay = call.body.get("status").getAsBoolean();
            return ok(json("status", data().profile(call.user).loveListDisplay));
        });

        // ---- my projects (ui.activity.account.project.MyProjectsActivity, service.projectlist.ProjectListPresenterImpl) ----


        // ---- project notices (ui.activity.homepage.MyNotificationListActivity, NotificationPresenterImpl) ----


        // ---- rescue codes (ui.activity.helpcode.RescueCodeActivity, RescueCodeServiceImpl) ----

        // The user's codes, newest first (getVolunteerCoupons, bean RescueCodeCard): status true while unused.
        LocalServer.serve("GET /v3.0.0/user/volunteer/coupons/list", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            JsonArray list = new JsonArray();
            for (int i = data().rescueCodes.size() - 1; i >= 0; i--) {
                ServerData.RescueCode code = data().rescueCodes.get(i);
                if (code.userId.equals(call.user.id)) {
                    list.add(json("code", code.code, "status", !code.used));
                }
            }
            JsonObject answer = ok(list);
            answer.addProperty("next", "");
            return answer;
        });

        // ---- changing the bound phone (ui.activity.account.phone.PhoneChangeActivity, service.phone.PhoneChangeService) ----

        // A code "sent" to the new phone (requestPhoneChangeCode, bean PhoneChangeCodeBean): a phone no user holds.
        LocalServer.serve("POST /v3.0.0/user/settings/phone/verify/code", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String phone = call.body("phone");
            if (phone == null || phone.isEmpty()) {
                return fail(1001, "请输入手机号");
            }
            if (data().userByPhone(phone) != null) {
                return fail(1003, "该手机号已绑定其他账号");
            }
            data().codes.put(phone, String.format("%04d", new java.util.Random().nextInt(10000)));
            return ok(null);
        });
        // The new phone with its code (commitPhoneChange, bean PhoneChangeCommitBean).
        LocalServer.serve("PUT /v3.0.0/user/settings/alter/phone", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String phone = call.body("phone");
            String code = call.body("verify_code");
            if (phone == null || code == null || !code.equals(data().codes.get(phone))) {
                return fail(1002, "验证码错误");
            }
            data().codes.remove(phone);
            call.user.phone = phone;
            return ok(json("phone", phone));
        });

        // ---- third-party accounts (ui.activity.setting.ThirdAccountActivity, BindThirdAccountActivity) ----

        // The user's bound accounts by platform (getThirdAccounts, bean ThirdAccountListBean).
        LocalServer.serve("GET /v6/settings/oauth", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            JsonObject platforms = json("wechat", new JsonArray(), "qq", new JsonArray(), "weibo", new JsonArray());
            for (ServerData.OauthAccount account : data().oauthAccounts) {
                if (account.userId.equals(call.user.id)) {
                    platforms.getAsJsonArray(account.platform).add(json("oauth_id", account.oauthId,
                            "nickname", account.nickname, "avatar", ""));
                }
            }
            return ok(platforms);
        });
        // Unbinding one of the user's accounts (unbindOauth).
        LocalServer.serve("DELETE /v6/settings/oauth/{}/unbinding", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String id = call.pathArgs.get(0);
            if (!data().oauthAccounts.removeIf(account -> account.oauthId.equals(id) && account.userId.equals(call.user.id))) {
                return fail(4004, "账号未绑定");
            }
            return ok(null);
        });

        // ---- third-party sign-in and binding (passport LoginActivity, BindThirdAccountActivity -> Passport.bind) ----

        // Binding the platform account that the SDK authorized (auth_type 20 QQ, 21 WeChat, 103 Weibo; extra the
        // SDK's answer) to the signed-in user; an account bound to another user is refused.
        LocalServer.serve("POST /v3.0.0/passport/oauth2/bind", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String platform = OAUTH_PLATFORMS.get(call.body("auth_type"));
            String openId = openId(call);
            if (platform == null || openId == null) {
                return fail(1001, "授权信息无效");
            }
            ServerData.OauthAccount bound = oauthAccount(platform, openId);
            if (bound != null && !bound.userId.equals(call.user.id)) {
                return fail(1005, "该账号已绑定其他用户");
            }
            if (bound == null) {
                data().addOauthAccount(call.user, platform, accountName(platform, openId)).openId = openId;
            }
            return ok(json());
        });
        // Signing in with a platform account: its user's token; an account bound to no user signs in a new user
        // without a phone, whom the app then asks to bind one (guest-bind-phone).
        LocalServer.serve("POST /v3.0.0/passport/oauth2/login", call -> {
            String platform = OAUTH_PLATFORMS.get(call.body("auth_type"));
            String openId = openId(call);
            if (platform == null || openId == null) {
                return fail(1001, "授权信息无效");
            }
            ServerData.OauthAccount bound = oauthAccount(platform, openId);
            ServerData.User user;
            if (bound == null) {
                user = data().addUser("", accountName(platform, openId));
                user.avatar = accountAvatar();
                data().addOauthAccount(user, platform, user.nickname).openId = openId;
            } else {
                user = data().user(bound.userId);
            }
            JsonObject token = LocalServer.token(user);
            token.addProperty("name", user.nickname);
            token.addProperty("face_url", user.avatar);
            return ok(token);
        });
        // A user signed in without a phone binds one with the code sent to it (access_token the user's); a phone that
        // already has a user signs that user in, who takes over the accounts the other one had bound.
        LocalServer.serve("POST /v3.0.0/passport/guest-bind-phone", call -> {
            ServerData.User guest = data().user(data().tokens.get(String.valueOf(call.body("access_token"))));
            if (guest == null) {
                return fail(4001, "未登录");
            }
            if (!guest.phone.isEmpty()) {
                return fail(1003, "已绑定手机号");
            }
            String phone = call.body("phone");
            String code = call.body("sms_code");
            if (phone == null || code == null || !code.equals(data().codes.get(phone))) {
                return fail(1002, "验证码错误");
            }
            data().codes.remove(phone);
            ServerData.User user = data().userByPhone(phone);
            if (user == null) {
                guest.phone = phone;
                return ok(LocalServer.token(guest));
            }
            for (ServerData.OauthAccount account : data().oauthAccounts) {
                if (account.userId.equals(guest.id)) {
                    account.userId = user.id;
                }
            }
            data().tokens.values().removeIf(guest.id::equals);
            return ok(LocalServer.token(user));
        });

        // ---- personal information collected (ui.activity.account.editor.PersonalInfoCollectListActivity and its detail) ----

        // The kinds the app collects, by group (common.ComplianceManager.fetchPersonalList, bean CSRespPersonalList).
        LocalServer.serve("POST /centeruser/personal-items", call -> {
            JsonArray groups = new JsonArray();
            for (ServerData.PersonalKind group : data().personalKinds) {
                JsonArray kinds = new JsonArray();
                for (ServerData.PersonalKind kind : group.children) {
                    kinds.add(json("personal_info_key", kind.key, "personal_info_name", kind.name));
                }
                groups.add(json("personal_info_key", group.key, "personal_info_name", group.name, "list", kinds));
            }
            return ok(json("personal_list", groups));
        });
        // What the app reported of one kind for the signed-in user within the period (time_type 1 seven days, 2 a
        // month, 3 three months, 4 a year; bean CSRespPersonInfo): the latest content and the count per scene.
        LocalServer.serve("POST /centeruser/personal-info", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.PersonalKind kind = null;
            for (ServerData.PersonalKind group : data().personalKinds) {
                for (ServerData.PersonalKind child : group.children) {
                    if (child.key.equals(call.body("personal_info_key"))) {
                        kind = child;
                    }
                }
            }
            if (kind == null) {
                return fail(4004, "没有这类信息");
            }
            int[] days = {7, 30, 90, 365};
            int type = call.body.has("time_type") ? call.body.get("time_type").getAsInt() : 1;
            String since = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(
                    System.currentTimeMillis() - days[Math.max(1, Math.min(4, type)) - 1] * 86400000L));
            java.util.Map<String, Integer> scenes = new java.util.LinkedHashMap<>();
            String content = "";
            for (ServerData.Collected record : data().collected) {
                if (record.userId.equals(call.user.id) && record.personalInfoKey.equals(kind.key)
                        && record.collectTime.compareTo(since) >= 0) {
                    scenes.merge(record.sceneKey, 1, Integer::sum);
                    content = record.content;
                }
            }
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, Integer> scene : scenes.entrySet()) {
                list.add(json("scene_key", scene.getKey(), "scene_info", data().sceneNames.getOrDefault(scene.getKey(), scene.getKey()),
                        "collect_num", scene.getValue()));
            }
            return ok(json("personal_info_key", kind.key, "personal_info_name", kind.name, "purpose", kind.purpose,
                    "content", content, "list", list));
        });

        // ---- choosing one of the accounts of a phone (com.melsarix.passport.AccountChooseActivity) ----

        // The chosen account by the one-time number the sign-in offered it with (PassportService.chooseAccount, bean
        // AccountChooseModel): its session.
        LocalServer.serve("POST /v3.0.0/passport/phone-multi-user", call -> {
            ServerData.User user = data().user(data().accountChoices.remove(String.valueOf(call.body("random_num"))));
            return user == null ? fail(1002, "请重新登录") : ok(LocalServer.token(user));
        });

        // ---- the picture code before a sign-in code (com.melsarix.passport.VerifyDialog in LoginActivity) ----

        // A new picture for the phone (PassportService.refreshPictureCode).
        LocalServer.serve("POST /v3.0.0/passport/piccode/refresh", call -> {
            String phone = call.body("phone");
            return phone == null || phone.isEmpty() ? fail(1001, "请输入手机号") : ok(newPicture(phone));
        });

        // ---- the projects a user helped, on the donation chain (project.loveradio.ui.SunChainListActivity) ----


        // ---- the card check of a personal bank card (service.account.bankcard.BankCardAddPresenterImpl, bean
        // BankCardCheckBean), standing in for the card issuer's lookup ----

        // A card number is valid when it has 15 to 19 digits and its check digit is right (the Luhn rule).
        LocalServer.serve("GET /validateAndCacheCardInfo.json", call -> {
            String number = call.query("cardNo", "");
            int sum = 0;
            for (int i = 0; i < number.length() && number.matches("\\d{15,19}"); i++) {
                int digit = number.charAt(number.length() - 1 - i) - '0';
                sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
            }
            boolean valid = number.matches("\\d{15,19}") && sum % 10 == 0;
            JsonObject answer = json("validated", valid, "cardType", valid ? "DC" : null, "stat", "ok", "key", number);
            answer.add("messages", new JsonArray());
            return answer;
        });
    }

    /**
     * The picture check of the sign-in code (passport/sms/send): null when the code may go out (fewer than three sent
     * to the phone, or the picture code shown is given back), else the answer with a new picture to show.
     */
    static JsonObject pictureCheck(String phone, String given) {
        int sent = data().codeSends.getOrDefault(phone, 0);
        if (sent >= 2 && (given == null || !given.equalsIgnoreCase(data().pictureCodes.get(phone)))) {
            return newPicture(phone);
        }
        data().pictureCodes.remove(phone);
        data().codeSends.put(phone, sent + 1);
        return null;
    }

    /** Digits 0-9 drawn on a 3 by 5 grid, row by row. */
    private static final String[] GLYPHS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001010010010", "111101111101111", "111101111001111"};

    /** A new four-digit picture code for the phone, as the PNG (Base64) the app shows. */
    private static JsonObject newPicture(String phone) {
        String code = String.format("%04d", new java.util.Random().nextInt(10000));
        data().pictureCodes.put(phone, code);
        int scale = 6;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4 * 4 * scale + scale, 7 * scale,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xFFFFFF);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = GLYPHS[code.charAt(i) - '0'];
            for (int cell = 0; cell < 15; cell++) {
                if (glyph.charAt(cell) == '1') {
                    for (int dx = 0; dx < scale; dx++) {
                        for (int dy = 0; dy < scale; dy++) {
                            image.setRGB(scale + (i * 4 + cell % 3) * scale + dx, scale + (cell / 3) * scale + dy, 0x1E3A8A);
                        }
                    }
                }
            }
        }
        return json("sms_code", "", "base64_pic_code", java.util.Base64.getEncoder().encodeToString(png(image)));
    }

    /** The picture as PNG bytes. */
    private static byte[] png(java.awt.image.BufferedImage image) {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static ServerData data() {
        return LocalServer.data();
    }

    /** Third-party auth type -> the platform of its accounts (ServerData.OauthAccount). */
    private static final java.util.Map<String, String> OAUTH_PLATFORMS = new java.util.HashMap<>();

    static {
        OAUTH_PLATFORMS.put("20", "qq");
        OAUTH_PLATFORMS.put("21", "wechat");
        OAUTH_PLATFORMS.put("103", "weibo");
    }

    /** The platform account's id in the SDK's answer the app sends as extra (QQ openid, Weibo user_id), or null. */
    private static String openId(LocalServer.Call call) {
        String extra = call.body("extra");
        if (extra == null || !extra.trim().startsWith("{")) {
            return null;
        }
        JsonObject answer = new com.google.gson.JsonParser().parse(extra).getAsJsonObject();
        String id = answer.has("openid") ? answer.get("openid").getAsString()
                : answer.has("user_id") ? answer.get("user_id").getAsString() : "";
        return id.isEmpty() ? null : id;
    }

    private static ServerData.OauthAccount oauthAccount(String platform, String openId) {
        for (ServerData.OauthAccount account : data().oauthAccounts) {
            if (account.platform.equals(platform) && openId.equals(account.openId)) {
                return account;
            }
        }
        return null;
    }

    /** The name a platform account shows: the platform's name and the end of its id. */
    private static String accountName(String platform, String openId) {
        String name = "qq".equals(platform) ? "QQ" : "weibo".equals(platform) ? "微博" : "微信";
        return name + "用户" + openId.substring(Math.max(0, openId.length() - 4));
    }

    /** The picture of a user signed in by a platform account: a plain square this server stores once. */
    private static String accountAvatar() {
        ServerData.StoredFile file = null;
        for (ServerData.StoredFile stored : data().storedFiles) {
            file = "oauth_avatar.png".equals(stored.name) ? stored : file;
        }
        if (file == null) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics graphics = image.getGraphics();
            graphics.setColor(new java.awt.Color(0x43AC43));
            graphics.fillRect(0, 0, 48, 48);
            file = data().storeFile("oauth_avatar.png", "image/png", png(image));
        }
        return InsuranceServer.fileUrl(file);
    }

    /** A wallet record as bean TransactionsRecordBean reads it (is_income "1" for money in). */
    private static JsonObject recordJson(ServerData.WalletRecord record) {
        return json("trade_no", record.tradeNo, "type", record.type, "title", record.title, "sub_title", record.subTitle,
                "amount", money(record.amount), "is_income", record.income ? "1" : "0", "current_funding", "",
                "created_at", String.valueOf(record.created), "icon", "");
    }

    private static String money(BigDecimal yuan) {
        return yuan.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static java.util.List<ServerData.BankCard> personalCards(ServerData.User user) {
        java.util.List<ServerData.BankCard> cards = new java.util.ArrayList<>();
        for (ServerData.BankCard card : data().bankCards) {
            if (card.userId.equals(user.id) && !card.company) {
                cards.add(card);
            }
        }
        return cards;
    }
}
