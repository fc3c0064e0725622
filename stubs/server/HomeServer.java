// Stand-in for the app's servers, the home tab's part (gateway, index and sns hosts): the fundraising landing's leads
// (home.index.tab.HomeTabDefaultFragment); my fundraising feed (home.index.HomePageFragment: my projects and the
// notices); the tags of template pages and the charity project search; the love-point ranking and the sun chain of a
// user's supports (project.loveradio); the user's project lists; the modals
// the main screen shows a user.
// Part of the local server replacement (LocalServer): each answer is computed from ServerData and what the app sent.
package server;

import static server.LocalServer.data;
import static server.LocalServer.fail;
import static server.LocalServer.json;
import static server.LocalServer.ok;
import static server.LocalServer.serve;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class HomeServer {

    static void serveAll() {
        // A lead from the fundraising landing (HomeTabDefaultFragment.submitCuePool, QschouApiService.registerActivity,
        // bean CuePoolPost): kept with the signed-in user, if any; a phone that is not a mainland mobile number is
        // refused with code 4, whose message the landing shows.
        serve("POST /v3.0.0/activity/register", call -> {
            String phone = call.body("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail(4, "请输入正确的手机号码");
            }
            data().addLead(call.user, phone, call.body("disease"), call.body("source"), call.query("src", ""));
            return ok("");
        });
        // The channel a lead came through (reportAdClue, bean ReportCluesBean), kept for attribution.
        serve("POST /v3.0.0/activity/advertising/clue", call -> {
            String phone = call.body("phone");
            if (phone == null || phone.isEmpty()) {
                return fail(1001, "参数错误");
            }
            data().adClues.add(new String[]{phone, call.body("channel_mt"), call.body("android_id")});
            return ok("");
        });
        serve("GET /v3.0.0/index/home/rank_love", HomeServer::loveRank);
        // The app config (interaction.splash.LaunchPresenter.loadAppConfig, bean AppConfigBean) as the server holds it:
        // the landing's head pictures, activity line and broadcast, the lead dialog's picture, the floating service
        // button, the patients' message pictures. Pictures held as paths are addresses on this server, which has none
        // of them, so the app shows its placeholders.
        serve("GET /v3.0.0/weiai_word/app-config/by-module", call -> {
            JsonArray heads = new JsonArray();
            for (ServerData.HeadPicture head : data().headPictures) {
                heads.add(json("img_url", picture(head.image), "dplink", head.link, "app_client", head.client));
            }
            JsonArray broadcasts = new JsonArray();
            for (ServerData.ConfigItem item : data().broadcastItems) {
                broadcasts.add(configItem(item));
            }
            JsonArray talk = new JsonArray();
            for (String image : data().patientTalkPictures) {
                talk.add(picture(image));
            }
            return ok(json("loading_img", "", "is_show_float_customer", data().floatCustomer, "launch_icon_info", 0,
                    "clue_headimg", heads, "activity_info", data().activityItem == null ? null : configItem(data().activityItem),
                    "broadcase_info", broadcasts, "clue_popup_img", picture(data().popupPicture), "patient_talk", talk));
        });
        // Searching the projects (commonwealProjectSearcherFragment, searchCommonweal, bean home.bean.HomeProjectBean):
        // those whose title or story holds the keyword, raising ones first; amounts in yuan as strings.
        serve("GET /v3.0.0/index/commonweal/search", call -> {
            String keyword = call.query("keyword", "").trim();
            if (keyword.isEmpty()) {
                return fail(1001, "请输入搜索内容");
            }
            JsonArray found = new JsonArray();
            for (int state = 1; state <= 2; state++) {
                for (ServerData.Project project : data().projects) {
                    if (project.state == state && (project.title.contains(keyword) || project.content.contains(keyword))) {
                        ServerData.User owner = data().user(project.userId);
                        JsonArray cover = new JsonArray();
                        if (!project.image.isEmpty()) {
                            cover.add(json("image", project.image, "thumb", project.image));
                        }
                        found.add(json("template", data().template(project), "uuid", project.uuid, "title", project.title,
                                "detail", project.content, "cover", cover, "backer_count", String.valueOf(data().supportCount(project)),
                                "current_amount", String.valueOf(data().raised(project)), "total_amount", String.valueOf(project.target),
                                "progress", String.valueOf(LocalServer.progress(project)),
                                "user", json("uuid", owner.id, "nickname", owner.nickname, "avatar_thumb", owner.avatar)));
                    }
                }
            }
            return ok(found);
        });
        // The signed-in user's projects (MyProjectsActivity through service.projectlist.ProjectListPresenterImpl,
        // getSupportedProjects, bean bean.project.template.ProjectDetailBean): followed ("favorited", newest first),
        // launched ("created") or backed ("supported"); one page.
        serve("GET /v3.0.0/support/user/projects/{}", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            java.util.List<ServerData.Project> found = new java.util.ArrayList<>();
            String type = call.pathArgs.get(0);
            if ("favorited".equals(type)) {
                for (String uuid : data().followed(call.user)) {
                    found.add(0, data().project(uuid));
                }
            }
            for (ServerData.Project project : data().projects) {
                boolean backed = false;
                for (ServerData.Support support : data().supports) {
                    backed |= support.projectUuid.equals(project.uuid) && support.userId.equals(call.user.id);
                }
                if ("created".equals(type) && project.userId.equals(call.user.id) || "supported".equals(type) && backed) {
                    found.add(project);
                }
            }
            JsonArray list = new JsonArray();
            for (ServerData.Project project : found) {
                if (project != null) {
                    ServerData.User owner = data().user(project.userId);
                    // Raising 8192 or finished 512; begun when its first support came.
                    long begun = System.currentTimeMillis() / 1000;
                    for (ServerData.Support support : data().supports) {
                        begun = support.projectUuid.equals(project.uuid) ? Math.min(begun, support.time) : begun;
                    }
                    list.add(json("uuid", project.uuid, "template", data().template(project), "title", project.title,
                            "state", project.state == 2 ? 512 : 8192, "ab_version", "a",
                            "pre_review_status", preReviewStatus(project),
                            "verify_status", 1, "manage_news", false, "property_version", "1", "property_status", "2",
                            "created_at", String.valueOf(begun), "updated_at", String.valueOf(begun),
                            "front_cover", json("image", project.image, "thumb", project.image),
                            "total_amount", String.valueOf(project.target), "current_amount", String.valueOf(data().raised(project)),
                            "user", json("uuid", owner.id, "nickname", owner.nickname, "avatar_thumb", owner.avatar)));
                }
            }
            JsonObject answer = ok(list);
            answer.addProperty("next", "");
            return answer;
        });
        // The sun chain (阳光链) of a user: what the user's projects received and how often the user helped
        // (getDonateInfo, bean SunChainListHeadBean), and the user's supports, newest first, ten a page from the
        // offset next ("0" the first page; an answer's next is "0" when no page follows) as on-chain trades
        // (getTradeList, bean TradesBean through OrderGoodsAdapter).
        serve("GET /v3.0.0/blockchain/donate/info/{}", call -> {
            ServerData.User user = data().user(call.pathArgs.get(0));
            if (user == null) {
                return fail(4004, "用户不存在");
            }
            int received = 0;
            long receivedAmount = 0;
            int given = 0;
            for (ServerData.Support support : data().supports) {
                ServerData.Project project = data().project(support.projectUuid);
                if (project != null && project.userId.equals(user.id)) {
                    received++;
                    receivedAmount += support.amount;
                }
                if (support.userId.equals(user.id)) {
                    given++;
                }
            }
            return ok(json("reg_time", "", "paid_num", String.valueOf(received), "paid_amount", String.valueOf(receivedAmount),
                    "love_num", String.valueOf(given)));
        });
        serve("GET /v3.0.0/blockchain/trades/{}/{}", call -> {
            ServerData.User user = data().user(call.pathArgs.get(0));
            if (user == null) {
                return fail(4004, "用户不存在");
            }
            java.util.List<ServerData.Support> given = new java.util.ArrayList<>();
            for (int i = data().supports.size() - 1; i >= 0; i--) {
                if (data().supports.get(i).userId.equals(user.id)) {
                    given.add(data().supports.get(i));
                }
            }
            int from;
            try {
                from = Integer.parseInt(call.pathArgs.get(1));
            } catch (NumberFormatException e) {
                return fail(1001, "参数错误");
            }
            JsonArray trades = new JsonArray();
            for (int i = from; i < Math.min(from + 10, given.size()); i++) {
                ServerData.Support support = given.get(i);
                ServerData.Project project = data().project(support.projectUuid);
                String id = String.valueOf(data().supports.indexOf(support) + 1);
                String tradeNo = data().tradeNo(support);
                JsonObject goods = new JsonObject();
                goods.add(id, json("id", id, "user_id", user.id, "trade_no", tradeNo, "order_no", "S" + id,
                        "amount", String.valueOf(support.amount), "project_id", project.uuid, "project_name", project.title,
                        "project_state", project.state == 1 ? "筹款中" : "已结束", "project_uuid", project.uuid));
                trades.add(json("paid_at", String.valueOf(support.time), "tx_id", data().chainId(support),
                        "user_id", user.id, "trade_no", tradeNo, "is_love_broadcast", false, "order_goods", goods));
            }
            return ok(json("next", from + 10 < given.size() ? String.valueOf(from + 10) : "0", "trades", trades));
        });
        // One support's way on the sun chain (SunChainDetailPresenterImpl.loadDetail, getBlockchainDetail, bean
        // SunChainBean), asked by a support record's id less 1008611: its amount in yuan, its love value (a point a yuan
        // and ten a support, as the project's ranking counts), the states it reached and each dated step.
        serve("GET /v3.0.0/blockchain/detail/{}", call -> {
            ServerData.Support support;
            try {
                support = data().supportById(String.valueOf(Long.parseLong(call.pathArgs.get(0)) + 1008611L));
            } catch (NumberFormatException e) {
                support = null;
            }
            if (support == null) {
                return fail(4004, "交易不存在");
            }
            ServerData.Project project = data().project(support.projectUuid);
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
            String given = format.format(new java.util.Date(support.time * 1000));
            JsonArray states = new JsonArray();
            JsonArray steps = new JsonArray();
            states.add("用户支持成功");
            steps.add(json("content", data().user(support.userId).nickname + "支持" + support.amount + "元", "created", given));
            states.add("善款到达平台账户");
            steps.add(json("content", "善款到达平台账户", "created", given));
            // The first payment to the hospital after it carries its money on.
            for (ServerData.Withdrawal paid : data().withdrawals) {
                if (paid.projectUuid.equals(project.uuid) && paid.state == 1 && paid.time >= support.time) {
                    states.add("善款打款至医院");
                    steps.add(json("content", "已打款至医院公户", "created", format.format(new java.util.Date(paid.time * 1000))));
                    break;
                }
            }
            return ok(json("amount", String.valueOf(support.amount), "love_value", String.valueOf(support.amount + 10),
                    "created", String.valueOf(support.time), "project_name", project.title, "state_list", states,
                    "detail_list", steps));
        });
        // Each template's tags under the name its page shows (TagPresenterImpl, getProjectTags, bean
        // bean.tag.ProjectTagBean); a template's page lists them as tabs after its own.
        serve("GET /v2.1.1/tags/list", call -> {
            JsonArray templates = new JsonArray();
            int id = 0;
            for (java.util.Map.Entry<String, String> template : data().templateNames.entrySet()) {
                id++;
                JsonArray tags = new JsonArray();
                for (ServerData.Tag tag : data().tags) {
                    if (tag.template.equals(template.getKey())) {
                        tags.add(json("id", tag.id, "name", tag.name, "template_id", id));
                    }
                }
                templates.add(json("template_id", id, "template_name", template.getValue(), "tags", tags));
            }
            return ok(templates);
        });
        // The signature the ranking shows under the user's name (LoveRadioAreaPresenter.setSignature, bean
        // SignaturePostBean): at most 12 characters.
        serve("PUT /v3.0.0/user/user-center/setting/signature", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String signature = call.body("signature");
            if (signature == null || signature.trim().isEmpty() || signature.length() > 12) {
                return fail(1001, "签名需为1到12个字");
            }
            call.user.signature = signature.trim();
            return ok(json("signature", call.user.signature));
        });
        // My projects on 我的筹款 (home.index.HomePresenterImpl, QschouApiService.getAppHomeProjects, card
        // home.card.item.AppHomeProjectItemCard): amounts in yuan, the supporters' messages as its comments;
        // published (pre_review_status 2) unless its draft is still in review, in the user's A/B group's layout (group
        // B's cards are AppHomeNewProjectItemCard, whose share buttons show once published and shared).
        serve("GET /v3.0.0/app/home", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            JsonArray mine = new JsonArray();
            for (ServerData.Project project : data().projects) {
                if (project.userId.equals(call.user.id)) {
                    mine.add(homeCard(project));
                }
            }
            return ok(mine);
        });
        // The notices of my projects, newest first (MyNotificationListActivity through NotificationPresenterImpl,
        // getProjectNotices, bean AppProjectNotificationBean): each support to one of them, ten a page after the support
        // last_support_id names ("0" the first page); the answer's param names the last one sent, and is the same
        // param when nothing follows.
        serve("POST /v3.0.0/app/project/notice/list", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String after = call.body.has("last_support_id") ? call.body("last_support_id") : "0";
            java.util.List<ServerData.Support> notices = new java.util.ArrayList<>();
            boolean past = "0".equals(after) || after == null;
            for (int i = data().supports.size() - 1; i >= 0; i--) {
                ServerData.Support support = data().supports.get(i);
                ServerData.Project project = data().project(support.projectUuid);
                if (project == null || !project.userId.equals(call.user.id)) {
                    continue;
                }
                if (past && notices.size() < 10) {
                    notices.add(support);
                }
                past |= String.valueOf(i + 1).equals(after);
            }
            JsonArray list = new JsonArray();
            String last = after == null ? "0" : after;
            for (ServerData.Support support : notices) {
                ServerData.User giver = data().user(support.userId);
                ServerData.Project project = data().project(support.projectUuid);
                last = String.valueOf(data().supports.indexOf(support) + 1);
                list.add(json("user", json("avatar", giver.avatar, "nickname", giver.nickname),
                        "content", "帮助了「" + project.title + "」" + support.amount + "元", "comment", support.message,
                        "timestamp", String.valueOf(support.time), "url", LocalServer.projectRoute(project), "kind", "support",
                        "notice_id", last, "read", data().readNotices.contains(call.user.id + "/" + last)));
            }
            return ok(json("list", list, "param", json("last_support_id", last, "last_withdrawal_review_id", "0")));
        });
        serve("POST /v3.0.0/app/project/notice/read", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            data().readNotices.add(call.user.id + "/" + call.body("notice_id"));
            return ok("");
        });
    }

    /**
     * The love-point ranking (爱心榜单: LoveRadioLovePointActivity, QschouApiService.getLoveRankByRegion, bean
     * LoveRadioLovePointBean): a yuan given is a love point. date_type 1 counts today's supports, 2 this week's, 3 this
     * month's, 0 all; a province or city counts the supports to the projects there. Givers rank by the points of the
     * period (add_love_point); love_point is all they have given. own is the signed-in user's place.
     */
    static JsonObject loveRank(LocalServer.Call call) {
        java.util.Calendar since = java.util.Calendar.getInstance();
        since.set(java.util.Calendar.HOUR_OF_DAY, 0);
        since.set(java.util.Calendar.MINUTE, 0);
        since.set(java.util.Calendar.SECOND, 0);
        String type = call.query("date_type", "0");
        if ("2".equals(type)) {
            since.set(java.util.Calendar.DAY_OF_WEEK, since.getFirstDayOfWeek());
        } else if ("3".equals(type)) {
            since.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        long from = "0".equals(type) ? 0 : since.getTimeInMillis() / 1000;
        int provinceId = call.queryInt("province_id", 0);
        int cityId = call.queryInt("city_id", 0);
        java.util.Map<String, Long> period = new java.util.LinkedHashMap<>();
        java.util.Map<String, Long> total = new java.util.HashMap<>();
        for (ServerData.Support support : data().supports) {
            total.merge(support.userId, support.amount, Long::sum);
            int[] region = data().projectRegions.get(support.projectUuid);
            boolean inRegion = provinceId == 0 || region != null && region[0] == provinceId && (cityId == 0 || region[1] == cityId);
            if (support.time >= from && inRegion) {
                period.merge(support.userId, support.amount, Long::sum);
            }
        }
        java.util.List<String> ranked = new java.util.ArrayList<>(period.keySet());
        ranked.sort((x, y) -> Long.compare(period.get(y), period.get(x)));
        JsonArray list = new JsonArray();
        for (String userId : ranked) {
            ServerData.User user = data().user(userId);
            list.add(json("name", user.nickname, "avatar", user.avatar, "love_point", total.get(userId),
                    "add_love_point", period.get(userId), "signature", user.signature));
        }
        JsonObject own = null;
        if (call.user != null) {
            int place = ranked.indexOf(call.user.id);
            own = json("rank", place < 0 ? "" : String.valueOf(place + 1), "name", call.user.nickname,
                    "love_point", String.valueOf(period.getOrDefault(call.user.id, 0L)), "in_list", place >= 0,
                    "hint_text", place < 0 ? "帮助项目即可获得爱心值，登上爱心榜单" : null,
                    "avatar", call.user.avatar, "signature", call.user.signature);
        }
        return ok(json("rank_list", list, "own", own));
    }

    /**
     * The modals the server holds for the user (the user status's "modal", bean UserModalBean, shown by
     * MainActivity.showUserModal): its text in one piece, a dismiss button and the one that opens its route; the app
     * keeps the hashes it has shown and shows each once.
     */
    static JsonArray modals(ServerData.User user) {
        JsonArray modals = new JsonArray();
        for (ServerData.Modal modal : data().modals) {
            if (modal.userId.equals(user.id)) {
                JsonArray content = new JsonArray();
                content.add(json("color", "#333333", "text", modal.text));
                JsonArray buttons = new JsonArray();
                buttons.add(json("name", "知道了", "policy", "", "actived_btn", false));
                buttons.add(json("name", modal.button, "policy", modal.route, "actived_btn", true));
                modals.add(json("title", modal.title, "content", content, "close_btn", true, "btn", buttons, "hash", modal.hash));
            }
        }
        return modals;
    }

    /** An item of the app config as bean.ModuleItemBean reads it. */
    private static JsonObject configItem(ServerData.ConfigItem item) {
        JsonArray fillers = new JsonArray();
        for (String filler : item.fillers) {
            fillers.add(filler);
        }
        return json("img_url", picture(item.image), "describe_modle", item.text, "type", item.type, "filler_item", fillers);
    }

    /** A held picture's address: a path is on this server. */
    private static String picture(String image) {
        try {
            return image.startsWith("/") ? LocalServer.start() + image : image;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A project as home.card.item.AppHomeProjectItemCard reads it. */
    private static JsonObject homeCard(ServerData.Project project) {
        JsonArray comments = new JsonArray();
        for (ServerData.Support support : data().supports) {
            if (support.projectUuid.equals(project.uuid) && support.message != null && !support.message.isEmpty()) {
                comments.add(json("nickname", data().user(support.userId).nickname, "content", support.message));
            }
        }
        JsonArray cover = new JsonArray();
        cover.add(json("image", project.image, "thumb", project.image));
        return json("uuid", project.uuid, "template", "love", "title", project.title, "description", project.content,
                "state", project.state == 1 ? "funding" : "finish", "progress", String.valueOf(LocalServer.progress(project)),
                "total_amount", String.valueOf(project.target), "current_amount", String.valueOf(data().raised(project)),
                "support_count", String.valueOf(data().supportCount(project)),
                "share_count", String.valueOf(data().shareCount(project)), "cover", cover,
                "comment", comments, "withdraw_url", "",
                "pre_review_status", preReviewStatus(project), "ab_version", data().defaultGroup);
    }

    /** Published (pre_review_status 2) unless the project's draft is still in review. */
    private static String preReviewStatus(ServerData.Project project) {
        ServerData.Draft draft = data().draftOfProject(project.uuid);
        return draft == null ? "2" : String.valueOf(draft.review);
    }
}
