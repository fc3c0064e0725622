// Stand-in for the app's account servers (the gateway's user, wallet and settings endpoints, which can't be reached
// here): the signed-in user's profile settings, real-name record, privacy, wallet, own and followed projects,
// drafts, project notices, rescue codes, the bound phone and third-party accounts, answered by LocalServer from
// what ServerData holds and what the app sent.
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
                ServerData.BankCard card = card(record.cardId);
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
            ServerData.BankCard card = card(call.body("cardId"));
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
        // and number masked.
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
                    "valid_time", String.valueOf(profile.verifiedAt))));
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

        // The supports others gave to the user's projects, newest first, ten a page after last_support_id (the id
        // of the last one shown); the same param comes back when there are no more.
        LocalServer.serve("POST /v3.0.0/app/project/notice/list", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            int after = 0;
            try {
                after = Integer.parseInt(String.valueOf(call.body("last_support_id")));
            } catch (NumberFormatException e) {
                after = 0;
            }
            JsonArray list = new JsonArray();
            String last = after == 0 ? "0" : String.valueOf(after);
            for (int id = data().supports.size(); id >= 1 && list.size() < 10; id--) {
                ServerData.Support support = data().supports.get(id - 1);
                ServerData.Project project = data().project(support.projectUuid);
                if ((after != 0 && id >= after) || !project.userId.equals(call.user.id) || support.userId.equals(call.user.id)) {
                    continue;
                }
                ServerData.User backer = data().user(support.userId);
                list.add(json("notice_id", String.valueOf(id), "kind", "support", "timestamp", String.valueOf(support.time),
                        "content", backer.nickname + "支持了" + support.amount + "元", "comment", support.message,
                        "url", LocalServer.projectRoute(project),
                        "read", data().readNotices.contains("support:" + id),
                        "user", json("avatar", backer.avatar, "nickname", backer.nickname)));
                last = String.valueOf(id);
            }
            String withdrawal = call.body("last_withdrawal_review_id");
            return ok(json("list", list, "param", json("last_support_id", last,
                    "last_withdrawal_review_id", withdrawal == null ? "0" : withdrawal)));
        });
        // A notice read (markNoticeRead, bean NoticeReadPostBean): only one on the user's own projects.
        LocalServer.serve("POST /v3.0.0/app/project/notice/read", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String id = String.valueOf(call.body("notice_id"));
            ServerData.Support support;
            try {
                support = data().supports.get(Integer.parseInt(id) - 1);
            } catch (RuntimeException e) {
                return fail(4004, "通知不存在");
            }
            if (!"support".equals(call.body("kind")) || !data().project(support.projectUuid).userId.equals(call.user.id)) {
                return fail(4004, "通知不存在");
            }
            data().readNotices.add("support:" + id);
            return ok(json());
        });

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
    }

    private static ServerData data() {
        return LocalServer.data();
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

    private static ServerData.BankCard card(String cardId) {
        for (ServerData.BankCard card : data().bankCards) {
            if (card.cardId.equals(cardId)) {
                return card;
            }
        }
        return null;
    }
}
