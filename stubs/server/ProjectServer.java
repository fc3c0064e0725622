// Stand-in for the app's servers (gateway and review hosts) in the project area: viewing a project's page and its
// sections, its help records and their comments, its supporters' ranking and its verification timeline; the support
// page and the pay result, the manage dashboard's tools, the old emergency payment form, an order's complaint and the
// user's love broadcasts. Answers are computed from ServerData (projects, supports, orders, coupons, comments, shares,
// verifications, withdrawals, complaints, service codes) and what the app sent.
package server;

import static server.LocalServer.commentJson;
import static server.LocalServer.fail;
import static server.LocalServer.json;
import static server.LocalServer.ok;
import static server.LocalServer.serve;
import static server.LocalServer.trendUser;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ProjectServer {

    private static ServerData data() {
        return LocalServer.data();
    }

    static void serveAll() {
        servePage();
        serveManage();
        serveAfterwards();
        serveProofs();
        serveFeedback();
        serveSupport();
        // ---- the love project page's sections (project.detail.love.card.ProjectDetailLovePresenter) ----

        // Who shared the project and what each gave it (refreshCards, QschouApiService.getRelationChain, bean
        // ProjectRelationChainBean), newest share first; contingency_need when the patient's hospital is on record,
        // so money can be paid to it at once.
        serve("GET /v3.0.0/project/index/text/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            JsonArray shares = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (int i = data().shares.size() - 1; i >= 0; i--) {
                ServerData.Share share = data().shares.get(i);
                if (share.projectUuid.equals(project.uuid) && share.userId != null && !seen.contains(share.userId)) {
                    seen.add(share.userId);
                    ServerData.User user = data().user(share.userId);
                    shares.add(json("user", json("uuid", user.id, "nickname", user.nickname, "avatar_thumb", user.avatar),
                            "created", String.valueOf(share.time), "amount", String.valueOf(given(project, user))));
                }
            }
            return ok(json("project", json("contingency_need", data().hospitalization(project) != null),
                    "share_list", shares));
        });

        // ---- help records: a project's supports with their comments (project.manage.pages.HelpRecordListActivity) ----

        // The supports of a project, newest first, ten a page (service.trend2.TrendPresenterImpl, QschouApiService
        // .getSupportTrends, bean TrendBean): entity "support", the amount as title, the supporter's message, its chain
        // transaction id and the comments on it; next is the page after this one, empty after the last.
        serve("GET /v3.0.0/support/support/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            List<ServerData.Support> supports = new ArrayList<>();
            for (ServerData.Support support : data().supports) {
                if (support.projectUuid.equals(project.uuid)) {
                    supports.add(0, support);
                }
            }
            int page = Math.max(1, call.queryInt("next", 1));
            int from = (page - 1) * 10;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(from + 10, supports.size()); i++) {
                list.add(supportJson(supports.get(i)));
            }
            JsonObject answer = ok(list);
            answer.addProperty("next", from + 10 < supports.size() ? String.valueOf(page + 1) : "");
            return answer;
        });
        // The owner thanks every supporter at once (HelpRecordListPresenter.replyToAll, QschouApiService
        // .sendCommentThanks): say_info becomes the owner's comment on each support not yet answered by the owner.
        serve("GET /v3.0.0/comment/thanks", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(call.query("project_uuid", ""));
            String words = call.query("say_info", "").trim();
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以感谢帮助者");
            }
            if (words.isEmpty()) {
                return fail(1001, "内容不能为空");
            }
            int thanked = 0;
            for (ServerData.Support support : new ArrayList<>(data().supports)) {
                if (support.projectUuid.equals(project.uuid) && !answeredByOwner(support, project)) {
                    data().addSupportComment(support, call.user, words);
                    thanked++;
                }
            }
            return ok(String.valueOf(thanked));
        });
        // A comment taken back by its sender (service.trend.comment.TrendCommentPresenter.updateLike, QschouApiService
        // .deleteComment); the replies to it stay.
        serve("DELETE /v3.0.0/comment/delete", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Comment comment = data().comment(call.query("comment_id", ""));
            if (comment == null || !comment.projectUuid.equals(call.query("project_uuid", ""))) {
                return fail(4004, "评论已删除");
            }
            if (!comment.userId.equals(call.user.id)) {
                return fail(4003, "只能删除自己的评论");
            }
            data().comments.remove(comment);
            return ok("");
        });

        // ---- the supporters' love ranking (project.detail.love.card.notice.ProjectDetailLoveNoticeActivity) ----

        // The project's supporters by what they gave, most first (ProjectDetailLoveNoticePresenterImpl,
        // QschouApiService.getProjectRanking, bean ProjectLoveRankingListBean): score in yuan, a love point for each
        // yuan and ten for each support, friend_count the people the supporter's shares of it brought; self_data the
        // signed-in user's place, absent when that user has not supported it.
        serve("GET /v3.0.0/project/index/ranking/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            List<Map.Entry<String, long[]>> order = data().givenBySupporter(project);
            JsonArray ranking = new JsonArray();
            JsonObject self = null;
            for (int i = 0; i < order.size(); i++) {
                ServerData.User user = data().user(order.get(i).getKey());
                long[] sum = order.get(i).getValue();
                int friends = 0;
                for (ServerData.Share share : data().shares) {
                    if (share.projectUuid.equals(project.uuid) && user.id.equals(share.userId)) {
                        friends++;
                    }
                }
                JsonObject entry = json("ranking", String.valueOf(i + 1), "score", String.valueOf(sum[0]),
                        "love_point", String.valueOf(sum[0] + 10 * sum[1]), "friend_count", String.valueOf(friends),
                        "user_info", json("uuid", user.id, "nickname", user.nickname, "avatar_thumb", user.avatar));
                ranking.add(entry);
                if (call.user != null && call.user.id.equals(user.id)) {
                    self = entry;
                }
            }
            JsonObject answer = ok(json("ranking_data", ranking, "self_data", self));
            answer.addProperty("next", "");
            return answer;
        });

        // ---- the verification timeline (ui.activity.project.verify.love.ProjectLoveVerifyTimelineActivity) ----

        // Where the review of the patient's papers stands (ProjectLoveVerifyTimelinePresenterImpl, QschouApiService
        // .getLoveVerifyTimeline, bean ProjectLoveVerifyResBean): the steps so far from the project's verification
        // (0 not submitted, 1 under review, 2 passed, 3 refused); the owner is offered to submit while none is under
        // review or passed.
        serve("GET /angel/review/timeline/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            int state = data().verification(project);
            JsonArray steps = new JsonArray();
            steps.add(json("content", "发起筹款", "subhead", project.title, "datetime", "", "type", "success"));
            if (state == 0) {
                steps.add(json("content", "待提交验证材料", "subhead", "发起人尚未提交患者的验证材料", "datetime", "", "type", "default"));
            } else {
                steps.add(json("content", "提交验证材料", "subhead", "", "datetime", "", "type", "success"));
                steps.add(state == 1 ? json("content", "平台审核中", "subhead", "如有疑问请致电客服", "datetime", "", "type", "default",
                        "tel_call", json("tel_name", "客服热线", "tel_number", data().hotline, "tel_iso", "86"))
                        : state == 2 ? json("content", "审核通过", "subhead", "患者信息已验证", "datetime", "", "type", "success")
                        : json("content", "审核未通过", "subhead", "请补充材料后重新提交", "datetime", "", "type", "error"));
            }
            boolean owner = call.user != null && call.user.id.equals(project.userId);
            JsonObject answer = json("type", "aided", "state", String.valueOf(state), "step", String.valueOf(steps.size()), "aided", steps,
                    "aided_button", json("content", "提交验证材料", "enable", owner && (state == 0 || state == 3) ? "1" : "0",
                            "policy", "qsc://qsc.policy/go/project/love/" + project.uuid + "/verify/aided"));
            // The payee the owner named (CreateServer's payee step), under review once sent.
            ServerData.Payee payee = data().payee(project.uuid);
            if (payee != null) {
                ServerData.BankCard card = data().bankCard(payee.bankCardId);
                JsonArray payees = new JsonArray();
                payees.add(json("content", "提交收款人信息", "subhead", "收款人：" + payee.name + "，银行卡尾号"
                        + (card == null ? "" : card.cardNo.substring(card.cardNo.length() - 4)), "datetime", "", "type", "success"));
                payees.add(json("content", "平台审核中", "subhead", "如有疑问请致电客服", "datetime", "", "type", "default",
                        "tel_call", json("tel_name", "客服热线", "tel_number", data().hotline, "tel_iso", "86")));
                answer.add("payee", payees);
                answer.add("payee_button", json("content", "修改收款人信息", "enable", owner ? "1" : "0", "policy",
                        "qsc://qsc.policy/go/project/love/" + project.uuid + "/verify/payee?category_id=3349&verify_state=1"));
            }
            return ok(answer);
        });
    }

    /** The relations a proof names, by the index the app sends (the order of its relation list). */
    private static final String[] RELATIONS = {"本人", "配偶", "父母", "子女", "兄弟姐妹", "亲戚", "朋友", "其他"};

    static void serveManage() {
        // ---- the owner's manage dashboard (project.manage.ProjectManageActivity) and its tools ----

        // The dashboard's head (ProjectManagePresenter, QschouApiService.getProjectManageHeader, bean ProjectManageBean):
        // the project's figures, its state (1 raising, 3 ended) and the tools open to it, each with the route it opens;
        // only the owner manages a project.
        serve("GET /v3.0.0/project/manage/header/{}", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以管理项目");
            }
            boolean raising = project.state == 1;
            String uuid = project.uuid;
            String go = "qsc://qsc.policy/go/";
            JsonArray tools = new JsonArray();
            if (raising) {
                tools.add(tool("发布动态", go + "publish/project/dynamic/love/" + uuid));
                tools.add(tool("修改目标金额", go + "project/love/edit/amount/" + uuid));
            }
            tools.add(tool("资金公示", go + "project/money/publicity/love/" + uuid));
            tools.add(tool("证实列表", go + "prove/list/" + uuid + "?t=love&isSelf=yes"));
            tools.add(tool("帮助记录", go + "help/record/list/love/" + uuid + "?project_user_uuid=" + project.userId));
            if (raising) {
                tools.add(tool("提前结束", go + "project/end/love/" + uuid));
                tools.add(tool("服务码", go + "project/love/service_code"));
                tools.add(tool("一对一服务", go + "project/love/One_To_One"));
                tools.add(tool("删除项目", go + "project/delete"));
            }
            int shares = data().shareCount(project);
            long today = 0;
            for (ServerData.Support support : data().supports) {
                if (support.projectUuid.equals(uuid) && support.time > System.currentTimeMillis() / 1000 - 86400) {
                    today += support.amount;
                }
            }
            return ok(json("project", json("uuid", uuid, "name", project.title, "introduction", project.content,
                            "front_cover", json("image", project.image, "thumb", project.image),
                            "state", raising ? "8192" : "512", "template", "love", "target_amount", String.valueOf(project.target),
                            "raised_amount", String.valueOf(data().raised(project)), "active", "1",
                            "support_number", String.valueOf(data().supportCount(project)),
                            "share_number", String.valueOf(shares), "follow_number", String.valueOf(data().followers(project).size()),
                            "verify_state", String.valueOf(data().verification(project)), "del_reject", false,
                            "del_confirm", "0"),
                    "icon_list", tools,
                    "manage_state", json("title", raising ? "筹款中" : "筹款已结束",
                            "notes", raising ? "已筹" + data().raised(project) + "元" : data().endReasons.getOrDefault(uuid, ""),
                            "state", raising ? "1" : "3", "today_total", String.valueOf(today))));
        });
        // Whether a manage tool may be used now (ProjectManageApiImpl.requestProjectManage, QschouApiService
        // .getProjectManageState, bean ProjectManageResBean; key 1 edit, 2 end early, 3 funds publicity): the tools need
        // the project's verification to have passed; submitted once its papers are in.
        serve("GET /v3.0.0/project/manage/state/{}", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以管理项目");
            }
            return ok(json("is_normal", data().verification(project) == 2, "submitted", data().verification(project) != 0));
        });
        // The owner changes the target (ui.activity.project.editor.ProjectEditorLoveAmountActivity, MoneyEditPresenter,
        // AppApiService.modifyLoveAmount, bean ModifyLoveMoneyBean): whole yuan, at least what is raised, with a reason
        // of ten characters or more; raising it needs a picture of the costs. Answers the project as ProjectTemplateBean.
        serve("PUT /v3.0.0/publish/projects/{}/{}/amount", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(call.pathArgs.get(1));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以修改目标金额");
            }
            if (project.state != 1) {
                return fail(1003, "项目已结束筹款");
            }
            long target;
            try {
                target = Long.parseLong(String.valueOf(call.body("total_amount")).trim());
            } catch (NumberFormatException e) {
                return fail(1001, "请输入正确的金额");
            }
            String reason = call.body("description");
            boolean pictures = call.body.has("image") && call.body.get("image").isJsonArray()
                    && call.body.getAsJsonArray("image").size() > 0;
            if (target < 1 || target < data().raised(project)) {
                return fail(1001, "目标金额不能少于已筹金额" + data().raised(project) + "元");
            }
            if (reason == null || reason.trim().length() < 10) {
                return fail(1001, "修改原因不能少于10个字");
            }
            if (target > project.target && !pictures) {
                return fail(1001, "提高目标金额需上传花费证明");
            }
            project.target = target;
            return ok(json("uuid", project.uuid, "template", "love", "title", project.title,
                    "total_amount", String.valueOf(project.target), "current_amount", String.valueOf(data().raised(project))));
        });
        // Whether the project may carry a small video in its next update (interaction.project.dynamic
        // .VideoCheckServiceImpl, QschouApiService.checkVideo, bean VideoCheckBean): its owner's raising project may.
        serve("POST /v3.0.0/publish/video/check", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(String.valueOf(call.body("uuid")));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            return ok(project.userId.equals(call.user.id) && project.state == 1);
        });
        // The owner posts a progress update (DynamicPostPresenter.publish, AppApiService.postProjectTopic, bean
        // ProjectDynamicBean): more than ten characters; it becomes the project's newest trend.
        serve("POST /v6/projects/{}/{}/manage/topic", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(call.pathArgs.get(1));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以发布动态");
            }
            String content = call.body("content");
            if (content == null || content.length() <= 10) {
                return fail(1001, "更新动态内容需大于10字");
            }
            return ok(data().addTrend(project, content).id);
        });
        // The owner closes (deletes) the project after confirming (ProjectManagePresenter.deleteProject, QschouApiService
        // .closeProject); a closed project is no longer raising or listed.
        serve("DELETE /v3.0.0/project/manage/close/{}", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null || project.state == 3) {
                return fail(4004, "项目不存在");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以删除项目");
            }
            project.state = 3;
            return ok("");
        });
        // The owner asks for the platform's assistance with a service code (ProjectManagePresenter.submitServiceCode,
        // submitAssistanceManage, bean ServiceCodeBean): a code the platform handed out and no other project used.
        serve("POST /v3.0.0/project/manage/assistance", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(String.valueOf(call.body("uuid")));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以申请协助");
            }
            String code = String.valueOf(call.body("coupons_code")).trim();
            String usedBy = data().serviceCodes.get(code);
            if (usedBy == null || !usedBy.isEmpty() && !usedBy.equals(project.uuid)) {
                return fail(1001, "服务码无效或已被使用");
            }
            data().serviceCodes.put(code, project.uuid);
            return ok(code);
        });
        // The owner asks for one-to-one service, leaving a WeChat id to be added by (ProjectManagePresenter
        // .submitOneToOne, submitOneToOneManage, bean OneToOneBean): 6 to 20 letters, digits, _ or -, a letter first.
        serve("POST /v3.0.0/project/manage/one", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(String.valueOf(call.body("uuid")));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以申请一对一服务");
            }
            String wechat = String.valueOf(call.body("wechat")).trim();
            if (!wechat.matches("[A-Za-z][A-Za-z0-9_-]{5,19}")) {
                return fail(1001, "请填写正确的微信号");
            }
            data().oneToOne.put(project.uuid, wechat);
            return ok(wechat);
        });

        // ---- the old emergency payment form (project.detail.love.emergency.ProjectLoveEmergencyPayActivity) ----

        // The form filled in from the patient's stay and the hospital's account on record (EmergencyPayPresenterImpl
        // .loadData, QschouApiService.getEmergencyPay, bean EmergencyBean); only the owner applies.
        serve("GET /v3.0.0/project/manage/emergencypay/{}", call -> {
            JsonObject refused = LocalServer.refuseWithdrawal(call);
            if (refused != null) {
                return refused;
            }
            ServerData.Hospitalization stay = data().hospitalization(data().project(call.pathArgs.get(0)));
            return ok(json("patient_name", stay.patientName, "hospital_name", stay.hospitalName, "hospital_id", stay.hospitalId,
                    "department", stay.department, "admission_number", stay.admissionNumber, "bed_number", stay.bedNumber,
                    "bank_holder", stay.accountName, "bank_of_deposit", stay.bank, "bank_card_number", stay.cardNumber));
        });
        // The application (EmergencyPayPresenterImpl.submit, submitEmergencyPay, answered as EmergencyResultBean): held
        // as the withdrawal form's are, in yuan up to what may still be withdrawn, one under review at a time.
        serve("POST /v3.0.0/project/manage/emergencypay/{}", call -> {
            JsonObject refused = LocalServer.refuseWithdrawal(call);
            if (refused != null) {
                return refused;
            }
            ServerData.Project project = data().project(call.pathArgs.get(0));
            java.math.BigDecimal amount;
            try {
                amount = new java.math.BigDecimal(call.body("amount"));
            } catch (RuntimeException e) {
                return fail(1001, "请正确填写申请金额");
            }
            if (amount.signum() <= 0 || amount.scale() > 2) {
                return fail(1001, "请正确填写申请金额");
            }
            for (ServerData.Withdrawal earlier : data().withdrawals) {
                if (earlier.projectUuid.equals(project.uuid) && earlier.state == 0) {
                    return fail(1002, "上一笔拨款申请正在审核中");
                }
            }
            java.math.BigDecimal left = data().withdrawable(project);
            if (amount.compareTo(left) > 0) {
                return fail(1003, "申请金额不能超过可拨款金额" + left.stripTrailingZeros().toPlainString() + "元");
            }
            data().addWithdrawal(project, call.user, amount, call.body("admission_number"),
                    data().hospitalization(project).hospitalBankId);
            return ok(json("amount", amount.toPlainString()));
        });
        // The owner ends the fundraising early (ui.activity.project.ProjectLoveEndActivity, TerminationPresenter,
        // AppApiService.endProjectEarly, bean EarlyTerminationBean): a reason of 10 to 500 characters; a project
        // that has ended takes no more supports.
        serve("POST /v3.0.0/project/legacy/manage/end/{}", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以结束筹款");
            }
            if (project.state != 1) {
                return fail(1003, "项目已结束筹款");
            }
            String reason = call.body("content");
            if (reason == null || reason.trim().length() < 10 || reason.trim().length() > 500) {
                return fail(1001, "结束原因需在10到500字之间");
            }
            project.state = 2;
            data().endReasons.put(project.uuid, reason.trim());
            return ok("");
        });
    }

    /** Why the signed-in user may not add to the appraisal: not signed in, not theirs, or added to already. */
    private static JsonObject refuseAppend(LocalServer.Call call, ServerData.Appraisal appraisal) {
        if (call.user == null) {
            return fail(4001, "未登录");
        }
        if (appraisal == null || !appraisal.userId.equals(call.user.id)) {
            return fail(4004, "评价不存在");
        }
        return appraisal.appended != null ? fail(1003, "已追评过") : null;
    }

    private static JsonObject tool(String name, String route) {
        return json("name", name, "image", "", "url", route);
    }

    static void serveAfterwards() {
        // ---- after a sale: an order's logistics (trade.order.deliver.DeliverDetailActivity) ----

        // The order with where its goods are (DeliverPresenterImpl, QschouApiService.getOrderLogistic, bean
        // LogisticResponseBean): the carrier's steps, newest first; only the buyer looks, and only once it is shipped.
        serve("GET /v3.0.0/order/logistic/{}", call -> {
            ServerData.Order order = data().order(call.pathArgs.get(0));
            String refused = LocalServer.refuseOrder(call, order);
            if (refused != null) {
                return fail(4003, refused);
            }
            ServerData.Shipment shipment = data().shipment(order.orderNo);
            if (shipment == null) {
                return fail(4004, "订单尚未发货");
            }
            JsonArray steps = new JsonArray();
            for (int i = shipment.steps.size() - 1; i >= 0; i--) {
                steps.add(json("context", shipment.steps.get(i)[1], "ftime", shipment.steps.get(i)[0],
                        "time", shipment.steps.get(i)[0]));
            }
            return ok(json("order", LocalServer.tradeJson(order), "logistic", json("code", shipment.code,
                    "company", shipment.company, "data", steps)));
        });

        // ---- after a sale: a complaint about an order (trade.complain.ComplainActivity, ComplainResultActivity) ----

        // The buyer's complaint (ComplainPresenterImpl, QschouApiService.submitOrderComplain, bean ComplainBean): the
        // reason, up to 200 characters, and the pictures; one a paid order, after which the order detail offers no more.
        serve("POST /v3.0.0/order/complain", call -> {
            ServerData.Order order = data().order(String.valueOf(call.body("order_no")));
            String refused = LocalServer.refuseOrder(call, order);
            if (refused != null) {
                return fail(4003, refused);
            }
            String content = call.body("content");
            if (content == null || content.trim().isEmpty() || content.trim().length() > 200) {
                return fail(1001, "投诉内容需在1到200字之间");
            }
            if (!order.paid || data().complaints.containsKey(order.orderNo)) {
                return fail(1003, "该订单不能再投诉");
            }
            data().complaints.put(order.orderNo, content.trim());
            return ok(order.orderNo);
        });

        // ---- after a sale: the buyer's appraisals (trade.appraise.my) ----

        // The signed-in buyer's appraisals, newest first (AppraiseListPresenterImpl, QschouApiService.getMyAppraises,
        // bean MyAppraiseBean): each with its project, stars, words and what was added later.
        serve("GET /v3.0.0/order/rate/my", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            JsonArray list = new JsonArray();
            for (int i = data().appraisals.size() - 1; i >= 0; i--) {
                ServerData.Appraisal appraisal = data().appraisals.get(i);
                if (appraisal.userId.equals(call.user.id)) {
                    ServerData.Project project = data().project(appraisal.projectUuid);
                    list.add(json("uuid", project.uuid, "id", String.valueOf(appraisal.id), "template", "love",
                            "title", project.title, "cover", project.image, "project_inroduce", project.content,
                            "goods_star", String.valueOf(appraisal.stars), "ship_star", String.valueOf(appraisal.shipStars),
                            "create", String.valueOf(appraisal.created), "content", appraisal.content, "images", new JsonArray(),
                            "append", appraisal.appended == null ? null : json("id", appraisal.id, "content", appraisal.appended,
                                    "images", new JsonArray(), "createdAt", String.valueOf(appraisal.appendedAt),
                                    "appended_after", (int) ((appraisal.appendedAt - appraisal.created) / 86400))));
                }
            }
            return ok(json("support_number", String.valueOf(list.size()), "avatar", call.user.avatar,
                    "name", call.user.nickname, "timestamp", "", "list", list));
        });
        // The appraisal a buyer adds to (AppendAppraisePresenterImpl, getAppendAppraiseInfo, bean AppealInitBean).
        serve("GET /v3.0.0/order/rate/{}/append", call -> {
            ServerData.Appraisal appraisal = data().appraisal(call.pathArgs.get(0));
            JsonObject refused = refuseAppend(call, appraisal);
            if (refused != null) {
                return refused;
            }
            ServerData.Project project = data().project(appraisal.projectUuid);
            return ok(json("uuid", project.uuid, "template", "love", "project_cover", project.image,
                    "project_inroduce", project.content, "project_title", project.title,
                    "rate", json("id", appraisal.id, "ship_stars", appraisal.shipStars, "stars", appraisal.stars,
                            "amount", data().order(appraisal.orderNo).total() / 100, "content", appraisal.content,
                            "create_at", String.valueOf(appraisal.created), "images", new JsonArray())));
        });
        // What the buyer adds (appendAppraise, bean AppendAppraiseBean): words, once.
        serve("POST /v3.0.0/order/rate/{}/append", call -> {
            ServerData.Appraisal appraisal = data().appraisal(call.pathArgs.get(0));
            JsonObject refused = refuseAppend(call, appraisal);
            if (refused != null) {
                return refused;
            }
            String content = call.body("content");
            if (content == null || content.trim().isEmpty()) {
                return fail(1001, "追评内容不能为空");
            }
            appraisal.appended = content.trim();
            appraisal.appendedAt = System.currentTimeMillis() / 1000;
            return ok(String.valueOf(appraisal.id));
        });
        // The buyer takes an appraisal away (AppraiseListPresenterImpl.deleteAppraise).
        serve("DELETE /v3.0.0/order/rate/{}", call -> {
            ServerData.Appraisal appraisal = data().appraisal(call.pathArgs.get(0));
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            if (appraisal == null || !appraisal.userId.equals(call.user.id)) {
                return fail(4004, "评价不存在");
            }
            data().appraisals.remove(appraisal);
            return ok("");
        });

        // A project's appraisals as everyone sees them (trade.appraise.project.AppraiseActivityPresenter): the average
        // stars and the count (getProjectAppraiseScore, bean ProjectAppraiseDetailScoreCard), then the appraisals,
        // newest first (getProjectAppraises, bean ProjectAppraiseDetailGetBean), each with its order's amount in yuan;
        // is_seller 1 for the project's owner.
        serve("GET /v3.0.0/order/rate/project/{}/score", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            int count = 0;
            int stars = 0;
            int shipStars = 0;
            for (ServerData.Appraisal appraisal : data().appraisals) {
                if (appraisal.projectUuid.equals(project.uuid)) {
                    count++;
                    stars += appraisal.stars;
                    shipStars += appraisal.shipStars;
                }
            }
            String goods = count == 0 ? "0" : String.format(java.util.Locale.US, "%.1f", stars / (double) count);
            String ship = count == 0 ? "0" : String.format(java.util.Locale.US, "%.1f", shipStars / (double) count);
            return ok(json("latest_rate", goods, "seller_star", goods, "ship_star", ship, "goods_star", goods,
                    "tags", new JsonArray(), "total", String.valueOf(count)));
        });
        serve("GET /v3.0.0/order/rate/project/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            JsonArray list = new JsonArray();
            for (int i = data().appraisals.size() - 1; i >= 0; i--) {
                ServerData.Appraisal appraisal = data().appraisals.get(i);
                if (appraisal.projectUuid.equals(project.uuid)) {
                    ServerData.User user = data().user(appraisal.userId);
                    list.add(json("id", String.valueOf(appraisal.id), "name", user.nickname, "avatar", user.avatar,
                            "star", String.valueOf(appraisal.stars), "content", appraisal.content,
                            "price", String.valueOf(data().order(appraisal.orderNo).total() / 100),
                            "create", String.valueOf(appraisal.created), "images", new JsonArray(),
                            "append", appraisal.appended == null ? null : json("id", appraisal.id, "content", appraisal.appended,
                                    "images", new JsonArray(), "createdAt", String.valueOf(appraisal.appendedAt))));
                }
            }
            return ok(json("timestamp", "", "list", list,
                    "is_seller", call.user != null && call.user.id.equals(project.userId) ? 1 : 0));
        });

        // ---- love broadcasts: the result of one and a project's broadcasters (project.loveradio) ----

        // What a paid broadcast did (LoveRadioPublishPresenter.loadResult, QschouApiService.getLovePointAdded, bean
        // LoveRadioPublishSuccessBean): its total and projects, its region, and the love points it brought its sender
        // (a point a yuan) beside the sender's points from all their paid broadcasts.
        serve("GET /v3.0.0/love_broadcast/love_point_added", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.BroadcastOrder order = null;
            for (ServerData.BroadcastOrder each : data().broadcastOrders) {
                if (each.tradeNo.equals(call.query("trade_no", "")) && each.userId.equals(call.user.id)) {
                    order = each;
                }
            }
            ServerData.Broadcast broadcast = order == null ? null : data().broadcast(order.broadcastUuid);
            if (broadcast == null || !broadcast.paid) {
                return fail(4004, "爱心喇叭尚未支付");
            }
            int points = 0;
            for (ServerData.Broadcast each : data().broadcasts) {
                points += each.paid && each.userId.equals(call.user.id) ? each.total() : 0;
            }
            return ok(json("total_amount", broadcast.total(), "donate_cnt", broadcast.projectUuids.size(),
                    "province_id", broadcast.provinceId, "city_id", broadcast.cityId,
                    "share_url", "https://m2.app.example/love_broadcast/" + broadcast.uuid,
                    "love_point", points, "love_point_added", broadcast.total()));
        });
        // The broadcasts that helped a project, most given first (project.loveradio.presenter2.RankLoaderImpl,
        // QschouApiService.getLoveRadioRanking, bean LoveRadioRankBean): each sender's amount to it, its points and wish.
        serve("GET /v3.0.0/project/broadcast/ranking/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            List<ServerData.Broadcast> helped = new ArrayList<>();
            for (ServerData.Broadcast broadcast : data().broadcasts) {
                if (broadcast.paid && broadcast.projectUuids.contains(project.uuid)) {
                    helped.add(broadcast);
                }
            }
            helped.sort((a, b) -> Integer.compare(b.amount, a.amount));
            JsonArray ranking = new JsonArray();
            for (int i = 0; i < helped.size(); i++) {
                ServerData.Broadcast broadcast = helped.get(i);
                ServerData.User user = data().user(broadcast.userId);
                ranking.add(json("amount", String.valueOf(broadcast.amount), "added_love_point", String.valueOf(broadcast.amount),
                        "love_point", String.valueOf(broadcast.total()), "rank", String.valueOf(i + 1),
                        "user_info", json("nickname", user.nickname, "avatar_thumb", user.avatar),
                        "love_id", broadcast.uuid, "like_count", "0", "liked", "0", "message", broadcast.wish));
            }
            return ok(ranking);
        });
    }

    static void servePage() {
        // ---- the rest of the love project page's sections (ProjectDetailLovePresenter) ----

        // How the owner used the money, newest first (loadPublicity, QschouApiService.getPublicityFunds, bean TrendBean).
        serve("GET /v3.0.0/feed/publicity/funds/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            JsonArray list = new JsonArray();
            for (int i = data().publicities.size() - 1; i >= 0; i--) {
                ServerData.Publicity publicity = data().publicities.get(i);
                if (publicity.projectUuid.equals(project.uuid)) {
                    JsonArray line = new JsonArray();
                    line.add(json("text", publicity.content));
                    JsonArray content = new JsonArray();
                    content.add(line);
                    JsonArray images = new JsonArray();
                    for (String image : publicity.images) {
                        images.add(json("image", image, "thumb", image));
                    }
                    list.add(json("id", publicity.id, "created", publicity.created, "entity", "publicity", "type", "publicity",
                            "project_uuid", project.uuid, "user", trendUser(project.userId), "content", content,
                            "images", images, "comments", new JsonArray()));
                }
            }
            return ok(list);
        });
        // An owner publishes how the money was used (interaction.project.update.UpdatePresenter, AppApiService
        // .postFundsPublicity, bean ProjectPublicityBean): at least ten characters and one picture; it can't be
        // taken back.
        serve("POST /v3.0.0/feed/publicity/funds/{}", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以公示资金使用情况");
            }
            String content = call.body("content");
            List<String> images = new ArrayList<>();
            if (call.body.has("images") && call.body.get("images").isJsonArray()) {
                call.body.getAsJsonArray("images").forEach(image -> images.add(image.getAsString()));
            }
            if (content == null || content.length() < 10) {
                return fail(1001, "资金公示内容不能少于10个字");
            }
            if (images.isEmpty()) {
                return fail(1001, "至少上传一张图片");
            }
            return ok(data().addPublicity(project, content, images).id);
        });
        // The project's QR share card (interaction.project.share.SharePresenter.requestQrCode, AppApiService
        // .getProjectQrShare, bean ProjectQrShareBean): its title, cover, target in yuan and the page the code opens.
        serve("GET /v3.0.0/app/project/share/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            return ok(json("uuid", project.uuid, "template", data().template(project), "title", project.title,
                    "cover_image", project.image, "url", "https://m2.app.example/project/index/" + project.uuid,
                    "total_amount", String.valueOf(project.target)));
        });
        // A share that went out (service.AppService.postShareProject after the platform reports it sent, QschouApiService
        // .shareProject, bean ShareCountBean): kept as one of the project's shares, by the signed-in user (none for a
        // guest), on the platform the app names (shareto).
        serve("POST /v3.0.0/project/share/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            ServerData.Share share = new ServerData.Share();
            share.projectUuid = project.uuid;
            share.userId = call.user == null ? null : call.user.id;
            share.channel = String.valueOf(call.body("shareto"));
            data().shares.add(share);
            return ok("");
        });
        // Whether the signed-in user has shared and follows the project, and whether it is verified (QschouApiService
        // .getShareState, bean ProjectShareStateBean).
        serve("GET /v3.0.0/publish/projects/state/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            boolean shared = false;
            for (ServerData.Share share : data().shares) {
                shared |= call.user != null && share.projectUuid.equals(project.uuid) && call.user.id.equals(share.userId);
            }
            return ok(json("shared", shared, "followed", call.user != null && data().followed(call.user).contains(project.uuid),
                    "verified", data().verification(project) == 2));
        });
        // Today's help of the project, for the owner's task prompts (loadTasks, QschouApiService.getProjectTasks, bean
        // TasksBean): supports since midnight and their yuan; no tasks are set here.
        serve("GET /v3.0.0/project/index/tasks/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            java.util.Calendar midnight = java.util.Calendar.getInstance();
            midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
            midnight.set(java.util.Calendar.MINUTE, 0);
            midnight.set(java.util.Calendar.SECOND, 0);
            int helps = 0;
            long money = 0;
            for (ServerData.Support support : data().supports) {
                if (support.projectUuid.equals(project.uuid) && support.time * 1000 >= midnight.getTimeInMillis()) {
                    helps++;
                    money += support.amount;
                }
            }
            return ok(json("peak", false, "today_help_number", helps, "today_money", money, "peak_end_time", 0,
                    "time_type", "", "peak_forword", false, "all_state", false, "info", new JsonArray(), "today_confirm", 0));
        });
        // The notice over the page's header (loadNoticeTextCard, QschouApiService.getProjectExtra, bean
        // NoticeTextCardBean): the project's latest trend, linking to its trends; none before the first.
        serve("GET /v3.0.0/app/project/extra/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            for (int i = data().trends.size() - 1; i >= 0; i--) {
                if (data().trends.get(i).projectUuid.equals(project.uuid)) {
                    return ok(json("notice", json("text", data().trends.get(i).content,
                            "url", "qsc://qsc.policy/go/project/love/dynamic/" + project.uuid)));
                }
            }
            return ok(json());
        });
        // There are no ads and no subsidy activities here (getPopupAd, getSubsidyAdvertising).
        serve("POST /v3.0.0/app/reward_attach/popup_ad", call -> ok(json()));
        serve("GET /v3.0.0/love_reward/subsidy_activity/project_subsidy", call -> ok(json()));
        // One of the app's texts by its word id (QschouApiService.getWords, bean WordsBean).
        serve("GET /v3.0.0/weiai_word/words", call -> {
            String[] words = data().words.get(call.query("uuid", ""));
            return words == null ? fail(4004, "文案不存在") : ok(json("comment", words[0], "document", words[1]));
        });
    }

    static void serveProofs() {
        // ---- proofs (证实): write, list, delete (ui.activity.project.prove) and the page's verification section ----

        // The verification section of the project's page (ProjectDetailLovePresenter.loadVerifyInfo, QschouApiService
        // .getNewVerify, bean ProjectVerifyNewBean): the review state, whether the signed-in user has proved it, and
        // the proofs, newest first.
        serve("GET /v3.0.0/project/index/newverify/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            List<ServerData.Prove> proves = proves(project);
            JsonArray list = new JsonArray();
            for (ServerData.Prove prove : proves) {
                list.add(proveJson(prove));
            }
            return ok(json("verify_item", new JsonArray(), "verify_state", data().verification(project),
                    "is_proved", proved(call.user, project), "prove_total", proves.size(), "prove_data", list));
        });
        // The proof list (service.projectprove.ProjectProvePresenterImpl, AppApiService.getProveList, bean
        // ProjectProveListBean): newest first, ten a page; next is the page after this one, empty after the last.
        serve("GET /v3.0.0/project/prove/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            List<ServerData.Prove> proves = proves(project);
            int page = Math.max(1, call.queryInt("next", 1));
            int from = (page - 1) * 10;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(from + 10, proves.size()); i++) {
                list.add(proveJson(proves.get(i)));
            }
            JsonObject answer = ok(json("total", proves.size(), "list", list, "verified", data().verification(project) == 2,
                    "is_proved", proved(call.user, project)));
            answer.addProperty("next", from + 10 < proves.size() ? String.valueOf(page + 1) : "");
            return answer;
        });
        // A proof written by the signed-in user (interaction.project.prove.certify.ProveCertifyPresenterImpl,
        // QschouApiService.submitProjectProve, bean ProjectProveBean): the relation, the writer's real name, phone and
        // id number, and 10 to 200 characters; one proof a person, and not by the project's owner.
        serve("POST /v3.0.0/project/legacy/prove/{}", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (project.userId.equals(call.user.id)) {
                return fail(4003, "发起人不能证实自己的项目");
            }
            if (proved(call.user, project)) {
                return fail(1003, "您已证实过该项目");
            }
            String relation = call.body("relation");
            String content = call.body("content");
            int index;
            try {
                index = Integer.parseInt(relation);
            } catch (RuntimeException e) {
                index = -1;
            }
            if (index < 0 || index >= RELATIONS.length) {
                return fail(1001, "请选择与受助人的关系");
            }
            if (content == null || content.length() < 10 || content.length() > 200) {
                return fail(1001, "证实内容需在10到200字之间");
            }
            ServerData.Prove prove = data().addProve(project, call.user, relation, content);
            prove.realName = call.body("real_name");
            prove.phone = call.body("phone");
            prove.certNo = call.body("cert_no");
            return ok(json("id", prove.id));
        });
        // A proof taken away (ProjectProvePresenterImpl.deleteProve, QschouApiService.deleteProve): by the project's
        // owner or by its writer.
        serve("DELETE /v6/projects/{}/{}/prove/{}", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(call.pathArgs.get(1));
            ServerData.Prove found = null;
            for (ServerData.Prove prove : data().proves) {
                if (project != null && prove.projectUuid.equals(project.uuid)
                        && String.valueOf(prove.id).equals(call.pathArgs.get(2))) {
                    found = prove;
                }
            }
            if (found == null) {
                return fail(4004, "证实已删除");
            }
            if (!project.userId.equals(call.user.id) && !found.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人或证实人可以删除证实");
            }
            data().proves.remove(found);
            return ok("");
        });
    }

    static void serveFeedback() {
        // ---- asking the organiser (ui.activity.project.question), reporting (ui.activity.project.report.love) ----

        // A question to the organiser (interaction.project.question.QuestionPresenter, AppApiService.postProjectDoubt,
        // bean ProjectQuestionBean): at least three characters; the organiser does not question their own project.
        serve("POST /v6/projects/{}/{}/doubt", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(call.pathArgs.get(1));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (project.userId.equals(call.user.id)) {
                return fail(4003, "不能质疑自己发起的项目");
            }
            String content = call.body("content");
            if (content == null || content.trim().length() <= 2) {
                return fail(1001, "请详细描述您的疑问");
            }
            ServerData.Doubt doubt = new ServerData.Doubt();
            doubt.projectUuid = project.uuid;
            doubt.userId = call.user.id;
            doubt.content = content;
            doubt.phone = call.body("phone");
            doubt.needReply = "true".equals(call.body("need_reply"));
            data().doubts.add(doubt);
            return ok("");
        });
        // A report of a project (ProjectReportPresenterImpl, AppApiService.reportProject, bean ProjectReportBean): the
        // reporter's real name and id number and a reason of 21 to 499 characters; one open report a person.
        serve("POST /v6/report", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(String.valueOf(call.body("project_id")));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            String content = call.body("content");
            if (content == null || content.trim().length() <= 20 || content.trim().length() >= 500) {
                return fail(1001, "举报理由需在20到500字之间");
            }
            if (call.body("real_name") == null || call.body("cert_no") == null) {
                return fail(1001, "请填写真实姓名和身份号码");
            }
            for (ServerData.Doubt earlier : data().doubts) {
                if (earlier.report && earlier.projectUuid.equals(project.uuid) && earlier.userId.equals(call.user.id)) {
                    return fail(1003, "您已举报过该项目，请等待处理");
                }
            }
            ServerData.Doubt report = new ServerData.Doubt();
            report.report = true;
            report.projectUuid = project.uuid;
            report.userId = call.user.id;
            report.content = content;
            report.realName = call.body("real_name");
            report.certNo = call.body("cert_no");
            data().doubts.add(report);
            return ok(json("success", true));
        });
        // The signed-in user's real-name certification (AppApiService.getUserCertify, bean UserCertifyBean): empty
        // when the user has none.
        serve("GET /v6/users/certify", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String[] certified = data().certifications.get(call.user.id);
            return ok(certified == null ? json() : json("real_name", certified[0], "cert_no", certified[1]));
        });

        // ---- following a project (service.favorite.FavoritePresenterImpl) ----

        serve("POST /v6/users/projects/favorites/{}", call -> follow(call, true));
        serve("DELETE /v6/users/projects/favorites/{}", call -> follow(call, false));
        // Whether the signed-in user follows the project, with its review state (FavoritePresenterImpl
        // .getFavoriteState, QschouApiService.getProjectFavoriteState, bean ProjectFavoriteStateBean).
        serve("GET /v3.0.0/project/index/auth2/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            return ok(json("is_follow", call.user != null && data().followed(call.user).contains(project.uuid), "verify_state", data().verification(project),
                    "labels", new JsonArray(), "is_home", data().homeProjects.contains(project.uuid), "is_allow", false,
                    "verify_item", new JsonArray(), "volunteer_allow", false));
        });
        // A report (举报) of a project shown on the home page, by a link (ProjectDetailLovePresenter.updateTitle,
        // QschouApiService.reportHomeProject, bean HomeReportPostBean: uuid, content): held with who sent it.
        serve("POST /v3.0.0/project/home/report", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(call.body("uuid"));
            if (project == null || !data().homeProjects.contains(project.uuid)) {
                return fail(4004, "项目不在首页展示");
            }
            if (call.body("content") == null || call.body("content").trim().isEmpty()) {
                return fail(1001, "请输入举报链接");
            }
            ServerData.HomeReport report = new ServerData.HomeReport();
            report.projectUuid = project.uuid;
            report.userId = call.user.id;
            report.content = call.body("content");
            data().homeReports.add(report);
            return ok("");
        });
    }

    static void serveSupport() {
        // ---- the combined support page (ui.activity.project.support.ProjectSupportLoveAndTogetherActivity) ----

        // What supporting a project offers (interaction.projectsupport.view.ProjectSupportPresenter.loadLoveSupport,
        // QschouApiService.getProjectSupport, bean ProjectSupportLoveBean): the pay channels and the add-ons the server
        // holds, as rows off until picked; a project that has ended takes no support.
        serve("GET /v6/projects/{}/{}/support", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(1));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (project.state != 1) {
                return fail(4005, "项目已结束筹款，无法继续支持");
            }
            return ok(json("payment", payments(), "need_address", false, "insurance", addOnRows()));
        });
        // The same for a together activity's project (loadTogetherSupport, getActivityAppSupport, bean
        // ProjectSupportTogetherBean).
        serve("GET /v3.0.0/order/back/activityapp", call -> ok(json("payment", payments(), "need_address", false,
                "insurance", addOnRows())));

        // A love project as its forms read it (ui.activity.project.group.GroupDonateEditPresenter.loadRelativeProject,
        // QschouApiService.getLoveProjectInfo, bean LoveProjectBean): title, story, target in yuan and cover; when it was
        // made and, for a project that ends (dream, sale), its days from then to its end, whole days rounded up.
        serve("GET /v6/projects/love/{}/info", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null || project.state == 3) {
                return fail(4004, "项目不存在");
            }
            JsonArray cover = new JsonArray();
            if (!project.image.isEmpty()) {
                cover.add(json("image", project.image, "thumb", project.image));
            }
            return ok(json("uuid", project.uuid, "title", project.title, "description", project.content,
                    "total_amount", project.target, "privacy", false, "cover", cover,
                    "created_at", String.valueOf(project.created), "raise_days", raiseDays(project)));
        });
        // The owner sets how many days from its making a project raises (ProjectEditorLoveTimeActivity, TimeEditPresenter,
        // AppApiService.modifyLoveTime, bean ModifyLoveTimeBean raise_days): a dream or sale project's end moves there,
        // never before the end it has; the answer is the project (ProjectTemplateBean).
        serve("PATCH /v6/projects/love/{}/time", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            ServerData.Dream dream = project == null ? null : data().dream(project);
            ServerData.Sale sale = project == null ? null : data().sale(project);
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            if (dream == null && sale == null || project.state != 1) {
                return fail(4004, "项目不存在或已结束");
            }
            if (!project.userId.equals(call.user.id)) {
                return fail(4003, "只有发起人可以修改筹款时间");
            }
            int days = call.body.has("raise_days") ? call.body.get("raise_days").getAsInt() : 0;
            if (days < raiseDays(project)) {
                return fail(1001, "不可减少目标天数");
            }
            long expires = project.created + days * 86400L;
            if (dream != null) {
                dream.expires = expires;
            } else {
                sale.expires = expires;
            }
            return ok(json("uuid", project.uuid, "template", data().template(project), "title", project.title,
                    "state", 8192, "expired_at", String.valueOf(expires)));
        });

        // ---- the pay result (ProjectSupportStateActivity, PayStatusChecker.pollSupportState; ProjectSupportNewSuccessActivity) ----

        // Whether a support order is paid (getProjectOrderState, bean ProjectSupportStateBean): only the buyer asks;
        // the coupon its support earned, once paid.
        serve("GET /v6/projects/{}/{}/order/{}", call -> {
            ServerData.Order order = data().order(call.pathArgs.get(2));
            String refused = LocalServer.refuseOrder(call, order);
            if (refused != null || !order.projectUuid.equals(call.pathArgs.get(1))) {
                return fail(4003, refused != null ? refused : "订单不存在");
            }
            ServerData.Coupon coupon = order.paid ? supportCoupon(order) : null;
            return ok(json("is_paid", order.paid, "coupon_amount", coupon == null ? 0 : coupon.amount));
        });
        // What a paid support did (SupportSuccessPresenterImpl.loadSuccessCards, getSupportSuccess, bean
        // SupportSuccessLoveBean): the love points it earned (a point a yuan, ten more for a first support), the coupon
        // it earned as a hongbao entry, then the success pictures the server holds.
        serve("GET /v3.0.0/order/ad_love", call -> {
            ServerData.Order order = data().order(call.query("order_no", ""));
            String refused = LocalServer.refuseOrder(call, order);
            if (refused != null || !order.projectUuid.equals(call.query("uuid", ""))) {
                return fail(4003, refused != null ? refused : "订单不存在");
            }
            if (!order.paid) {
                return fail(4005, "订单尚未支付");
            }
            JsonArray list = new JsonArray();
            ServerData.Coupon coupon = supportCoupon(order);
            if (coupon != null) {
                list.add(json("type", "hongbao", "price", new java.math.BigDecimal(String.valueOf(coupon.amount))
                        .stripTrailingZeros().toPlainString()));
            }
            for (ServerData.SuccessAd ad : data().successAds) {
                list.add(json("type", "normal", "back_ground", ad.image, "app_identify", ad.route));
            }
            long yuan = supportYuan(order);
            return ok(json("sum_money", String.valueOf(yuan), "love_value", String.valueOf(yuan + (firstSupport(order) ? 10 : 0)),
                    "list", list));
        });
        // Projects to help next (loadRecommendCards, getRecommendLoveTags, bean ProjectTagLoveRecommend): the raising
        // projects, the least raised first.
        serve("GET /v3.0.0/order/love_recommend", call -> {
            List<ServerData.Project> raising = new ArrayList<>();
            for (ServerData.Project project : data().projects) {
                if (project.state == 1) {
                    raising.add(project);
                }
            }
            raising.sort((a, b) -> Long.compare(data().raised(a), data().raised(b)));
            JsonArray list = new JsonArray();
            for (ServerData.Project project : raising.subList(0, Math.min(4, raising.size()))) {
                list.add(json("uuid", project.uuid, "image", project.image, "title", project.title));
            }
            return ok(list);
        });

        // ---- the user's love broadcasts (broadcast.list.LoveBroadcastedListActivity) ----

        // The signed-in user's sent (paid) broadcasts, newest first, ten a page (LoveBroadcastedListPresenterImpl,
        // getLoveBroadcastList, bean LoveBroadcastedListBean); next is the page after this one, "0" after the last.
        serve("GET /v3.0.0/user/user-center/love-broadcast/list", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            List<ServerData.Broadcast> sent = new ArrayList<>();
            for (ServerData.Broadcast broadcast : data().broadcasts) {
                if (broadcast.paid && broadcast.userId.equals(call.user.id)) {
                    sent.add(0, broadcast);
                }
            }
            int page = Math.max(1, call.queryInt("next", 1));
            int from = (page - 1) * 10;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(from + 10, sent.size()); i++) {
                ServerData.Broadcast broadcast = sent.get(i);
                list.add(json("love_broadcast_id", broadcast.uuid, "like", "0", "icon_url", call.user.avatar,
                        "redirect_app", "qsc://qsc.policy/go/love_boradcast/detail?uuid=" + broadcast.uuid,
                        "count", String.valueOf(broadcast.projectUuids.size()), "amount", String.valueOf(broadcast.total()),
                        "province_id", String.valueOf(broadcast.provinceId), "city_id", String.valueOf(broadcast.cityId),
                        "province_name", data().regionNames.getOrDefault(broadcast.provinceId, "全国"),
                        "city_name", data().regionNames.getOrDefault(broadcast.cityId, ""),
                        "created_at", String.valueOf(broadcast.created)));
            }
            JsonObject answer = ok(list);
            answer.addProperty("next", from + 10 < sent.size() ? String.valueOf(page + 1) : "0");
            return answer;
        });
    }

    private static JsonArray payments() {
        JsonArray payments = new JsonArray();
        payments.add("wechat");
        payments.add("alipay");
        return payments;
    }

    /** The add-ons the server holds as the support page's insurance rows (ProjectSupportInsuranceBean), price in yuan. */
    private static JsonArray addOnRows() {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < data().addOns.size(); i++) {
            ServerData.AddOn addOn = data().addOns.get(i);
            rows.add(json("id", i + 1, "title", addOn.title, "sub_title", addOn.describe, "switch", 0,
                    "price", String.valueOf(addOn.money), "price_unit", "份", "url", addOn.tagUrl));
        }
        return rows;
    }

    /** Days from a dream or sale project's making to its end, whole days rounded up; 0 for a project that does not end. */
    private static int raiseDays(ServerData.Project project) {
        ServerData.Dream dream = data().dream(project);
        ServerData.Sale sale = data().sale(project);
        long expires = dream != null ? dream.expires : sale != null ? sale.expires : project.created;
        return (int) ((expires - project.created + 86399) / 86400);
    }

    /** Yuan of a support order's support line (the add-ons aside). */
    private static long supportYuan(ServerData.Order order) {
        long cents = 0;
        for (ServerData.OrderItem item : order.items) {
            cents += "normal".equals(item.type) ? item.money * item.quantity : 0;
        }
        return cents / 100;
    }

    /** Whether the paid order is its buyer's first support of the project (no support held, no paid order before it). */
    private static boolean firstSupport(ServerData.Order order) {
        for (ServerData.Support support : data().supports) {
            if (support.projectUuid.equals(order.projectUuid) && support.userId.equals(order.userId)) {
                return false;
            }
        }
        for (ServerData.Order earlier : data().orders.subList(0, data().orders.indexOf(order))) {
            if (earlier.paid && earlier.projectUuid.equals(order.projectUuid) && earlier.userId.equals(order.userId)) {
                return false;
            }
        }
        return true;
    }

    /** The coupon a paid support order earns, granted once: a first support of at least supportCouponFrom yuan. */
    private static ServerData.Coupon supportCoupon(ServerData.Order order) {
        if (!data().supportCoupons.containsKey(order.orderNo)) {
            data().supportCoupons.put(order.orderNo, firstSupport(order) && supportYuan(order) >= data().supportCouponFrom
                    ? data().addCoupon(data().user(order.userId), data().supportCoupon, 0,
                    System.currentTimeMillis() / 1000 + 30 * 86400) : null);
        }
        return data().supportCoupons.get(order.orderNo);
    }

    /** Follows or unfollows the project for the signed-in user (not its owner); answers whether it is followed now. */
    private static JsonObject follow(LocalServer.Call call, boolean on) {
        if (call.user == null) {
            return fail(4001, "未登录");
        }
        ServerData.Project project = data().project(call.pathArgs.get(0));
        if (project == null) {
            return fail(4004, "项目不存在");
        }
        if (project.userId.equals(call.user.id)) {
            return fail(4003, "不能关注自己发起的项目");
        }
        List<String> followed = data().followed(call.user);
        followed.remove(project.uuid);
        if (on) {
            followed.add(project.uuid);
        }
        return ok(json("follow", on));
    }

    private static List<ServerData.Prove> proves(ServerData.Project project) {
        List<ServerData.Prove> found = new ArrayList<>();
        for (ServerData.Prove prove : data().proves) {
            if (prove.projectUuid.equals(project.uuid)) {
                found.add(0, prove);
            }
        }
        return found;
    }

    private static boolean proved(ServerData.User user, ServerData.Project project) {
        for (ServerData.Prove prove : data().proves) {
            if (user != null && prove.projectUuid.equals(project.uuid) && prove.userId.equals(user.id)) {
                return true;
            }
        }
        return false;
    }

    /** A proof as bean.project.prove.ProjectProveBean reads it; ten love points for each proof. */
    private static JsonObject proveJson(ServerData.Prove prove) {
        ServerData.User user = data().user(prove.userId);
        return json("id", prove.id, "content", prove.content, "avatar", user.avatar, "name", user.nickname,
                "real_name", prove.realName == null ? user.nickname : prove.realName,
                "relation", RELATIONS[Integer.parseInt(prove.relation)], "created", String.valueOf(prove.time),
                "love_point", "10");
    }

    /** Yuan the user has given the project. */
    static long given(ServerData.Project project, ServerData.User user) {
        long sum = 0;
        for (ServerData.Support support : data().supports) {
            if (support.projectUuid.equals(project.uuid) && support.userId.equals(user.id)) {
                sum += support.amount;
            }
        }
        return sum;
    }

    private static boolean answeredByOwner(ServerData.Support support, ServerData.Project project) {
        for (ServerData.Comment comment : data().comments) {
            if (comment.trendId.equals(data().supportThread(support)) && comment.userId.equals(project.userId)) {
                return true;
            }
        }
        return false;
    }

    /** A support as bean.trend.TrendBeanParser reads it, with the comments on it, oldest first. */
    private static JsonObject supportJson(ServerData.Support support) {
        JsonArray comments = new JsonArray();
        for (ServerData.Comment comment : data().comments) {
            if (comment.trendId.equals(data().supportThread(support))) {
                comments.add(commentJson(comment));
            }
        }
        JsonArray title = new JsonArray();
        title.add(json("text", support.amount + "元"));
        return json("id", data().supportId(support), "created", support.time, "entity", "support", "type", "support",
                "context", data().supportId(support), "project_uuid", support.projectUuid, "user", trendUser(support.userId),
                "title", title, "message", support.message, "chain_id", data().chainId(support), "comments", comments);
    }
}
