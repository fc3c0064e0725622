// Stand-in for the sns host of the serious-illness service (api-sns-healthcare, which can't be reached here): the
// community home of each community with its channels, the patient community's posts, comments and replies (likes,
// favourites, reports, deletions), and the articles, infos and videos of the media communities with their favourites.
// Answers are in the template envelope (errcode, errmsg, data, page_data) and computed from ServerData's sns block and
// what the app sent; the signed-in user is the one of LocalServer's token.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.LocalServer.json;
import static server.LocalServer.serve;

final class CommunityServer {

    private static final String SNS = "/api/sns/";
    private static final String POST = SNS + "sns_6_user_2_user_community_post/";
    private static final String COMMENT = SNS + "sns_8_user_2_user_community_post_comment/";
    private static final String REPLY = SNS + "sns_8_user_2_user_community_post_comment_comment/";
    private static final int PAGE = 10;

    private CommunityServer() {
    }

    private static ServerData data() {
        return LocalServer.data();
    }

    static void serveAll() {
        serveArticles();
        // A community's home (CommunityHome): its name and channels (CommunityHome.Channel, sub-channels nested).
        serve("GET " + SNS + "sns_3_null_2_community/get", call -> {
            String id = call.query("id", "");
            String name = data().snsCommunityNames.get(id);
            if (name == null) {
                return refuse(10008, "社区不存在");
            }
            JsonArray channels = new JsonArray();
            for (ServerData.SnsChannel channel : data().snsChannels.get(id)) {
                channels.add(channelJson(channel));
            }
            return answer(json("id", id, "status", 1, "content", json("community_id", id, "community_name", name,
                    "community_pic", "", "template_scene", 0, "template_subscene", 0, "channel_list", channels)));
        });

        // ---- posts ----

        // The posts shown to the user (others' published ones, own ones not deleted), newest first, of the top ones
        // when status_top is 1, narrowed by the channel fields sent (channel_1=..., channel_2=...).
        serve("GET " + POST + "list", call -> {
            int top = call.queryInt("status_top", -1);
            return page(call, posts(call, post -> (top < 0 || post.top == top) && inChannels(post.channels, call.query)));
        });
        serve("GET " + POST + "list4user", call -> call.user == null ? notSignedIn()
                : page(call, posts(call, post -> post.userId.equals(call.user.id))));
        serve("GET " + POST + "get", call -> {
            ServerData.SnsPost post = data().snsPost(call.query("id", ""));
            return post == null ? refuse(10008, "帖子不存在") : answer(postJson(post, call.user));
        });
        // A post's web page (the address of its topic card, on the path of the post's share page): its title and text.
        serve("GET /sns/sns_article_web/note", call -> {
            ServerData.SnsPost post = data().snsPost(call.query("id", ""));
            if (post == null) {
                return refuse(10008, "帖子不存在");
            }
            call.reply = ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + post.title + "</title></head><body>\n"
                    + "<h3>" + post.title + "</h3>\n<p>" + post.text + "</p>\n</body></html>\n").getBytes(StandardCharsets.UTF_8);
            call.replyType = "text/html; charset=utf-8";
            return null;
        });
        // A new post (PostBean.Content as JSON: title, content, image_list) in the channels given in the query.
        serve("POST " + POST + "add", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            JsonObject content = content(call);
            String title = string(content, "title");
            String text = string(content, "content");
            if (title.isEmpty() && text.isEmpty()) {
                return refuse(10001, "请输入标题或正文");
            }
            ServerData.SnsPost post = data().addSnsPost(call.user, title, text, null, null);
            for (Map.Entry<String, String> field : call.query.entrySet()) {
                if (field.getKey().matches("channel_\\d+") && !field.getValue().isEmpty()) {
                    post.channels.put(field.getKey(), field.getValue());
                }
            }
            if (content.has("image_list") && content.get("image_list").isJsonArray()) {
                for (JsonElement image : content.getAsJsonArray("image_list")) {
                    post.images.add(string(image.getAsJsonObject(), "url"));
                }
            }
            return answer(json("id", post.id));
        });
        // Only its author deletes a post; it stays as deleted by its publisher (203).
        serve("POST " + POST + "delete", call -> {
            ServerData.SnsPost post = data().snsPost(call.body("id"));
            String refusal = refuseOn(call, post == null ? null : post.userId);
            if (refusal != null) {
                return refuse(10003, refusal);
            }
            post.status = 203;
            return answer(null);
        });
        serve("POST " + SNS + "sns_12_user_2_user_community_post_zan/add", call -> mark(call, post -> post.zans, true));
        serve("POST " + SNS + "sns_12_user_2_user_community_post_zan/delete", call -> mark(call, post -> post.zans, false));
        serve("POST " + SNS + "sns_11_user_2_user_community_post_favorite/add", call -> mark(call, post -> post.favorites, true));
        serve("POST " + SNS + "sns_11_user_2_user_community_post_favorite/delete", call -> mark(call, post -> post.favorites, false));
        // The posts the user favourited (data is the page itself here).
        serve("GET " + SNS + "sns_11_user_2_user_community_post_favorite/list4user", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            List<JsonObject> found = posts(call, post -> post.favorites.contains(call.user.id));
            return answer(pageData(found, call.queryInt("page", 1)));
        });
        serve("POST " + SNS + "sns_9_user_2_user_community_post_report/add", call -> report(call, "post"));

        // ---- comments and their threads ----

        // A post's comments, oldest first, with the total.
        serve("GET " + COMMENT + "list", call -> page(call, comments(call, comment ->
                comment.parentId == null && comment.postId.equals(call.query("fid_1", "")))));
        serve("GET " + COMMENT + "get", call -> {
            ServerData.SnsComment comment = data().snsComment(call.query("id", ""));
            return comment == null || comment.status == 203 ? refuse(10008, "评论已被删除") : answer(commentJson(comment, call.user));
        });
        serve("POST " + COMMENT + "add", call -> {
            ServerData.SnsPost post = data().snsPost(call.body("fid_1"));
            if (call.user == null) {
                return notSignedIn();
            }
            String text = string(content(call), "comment");
            if (post == null || post.status != 1 && !post.userId.equals(call.user.id)) {
                return refuse(10008, "帖子不存在");
            }
            if (text.isEmpty()) {
                return refuse(10001, "请填写评论内容");
            }
            return answer(json("id", data().addSnsComment(post, null, call.user, text).id));
        });
        serve("POST " + COMMENT + "delete", call -> deleteComment(call, call.body("id")));
        // The comments the user sent, and those others sent on the user's posts or in the user's comment threads.
        serve("GET " + COMMENT + "sendlist", call -> call.user == null ? notSignedIn()
                : page(call, newestFirst(comments(call, comment -> comment.userId.equals(call.user.id)))));
        serve("GET " + COMMENT + "receivelist", call -> call.user == null ? notSignedIn()
                : page(call, newestFirst(comments(call, comment -> !comment.userId.equals(call.user.id) && receivedBy(comment, call.user.id)))));
        serve("POST " + SNS + "sns_12_user_2_user_community_post_comment_zan/add", call -> markComment(call, true));
        serve("POST " + SNS + "sns_12_user_2_user_community_post_comment_zan/delete", call -> markComment(call, false));
        serve("POST " + SNS + "sns_9_user_2_user_community_post_comment_report/add", call -> report(call, "comment"));

        // A comment's thread: its replies, oldest first; a reply answers the comment (fid_1), or one of its replies
        // (eid_1) whose author it then names.
        serve("GET " + REPLY + "list", call -> page(call, comments(call, comment -> call.query("fid_1", "").equals(comment.parentId))));
        serve("POST " + REPLY + "add", call -> {
            ServerData.SnsComment parent = data().snsComment(call.body("fid_1"));
            if (call.user == null) {
                return notSignedIn();
            }
            String text = string(content(call), "comment");
            if (parent == null || parent.parentId != null || parent.status == 203) {
                return refuse(10008, "评论已被删除");
            }
            if (text.isEmpty()) {
                return refuse(10001, "请填写回复内容");
            }
            ServerData.SnsComment replyTo = call.body("eid_1") == null ? null : data().snsComment(call.body("eid_1"));
            ServerData.SnsComment reply = data().addSnsComment(null, parent, call.user, text);
            reply.replyToUserId = replyTo != null ? replyTo.userId : parent.userId;
            return answer(json("id", reply.id));
        });
        serve("POST " + REPLY + "delete", call -> deleteComment(call, call.body("id")));
        serve("POST " + SNS + "sns_12_user_2_user_community_post_comment_comment_zan/add", call -> markComment(call, true));
        serve("POST " + SNS + "sns_12_user_2_user_community_post_comment_comment_zan/delete", call -> markComment(call, false));
        serve("POST " + SNS + "sns_9_user_2_user_community_post_comment_comment_report/add", call -> report(call, "reply"));
    }

    private static final String ARTICLE = SNS + "sns_4_media_2_media_community_article/";
    private static final String ARTICLE_FAVORITE = SNS + "sns_11_user_2_media_community_article_favorite/";

    /** The media communities' articles (infos, articles, videos), their favourites and questionnaire applications. */
    static void serveArticles() {
        // A community's articles, newest first (top ones first), of the type and channels sent.
        serve("GET " + ARTICLE + "list", call -> {
            String community = call.query("eid_1", "");
            int top = call.queryInt("status_top", -1);
            String type = call.query("article_type", "");
            return page(call, articles(call, article -> article.community.equals(community) && (top < 0 || article.top == top)
                    && (type.isEmpty() || article.type.equals(type)) && inChannels(article.channels, call.query)));
        });
        serve("GET " + ARTICLE + "get", call -> {
            ServerData.SnsArticle article = data().snsArticle(call.query("id", ""));
            return article == null ? refuse(10008, "文章不存在") : answer(articleJson(article, call.user));
        });
        // A video was played: its play count goes up.
        serve("POST " + ARTICLE + "addplaynum", call -> {
            ServerData.SnsArticle article = data().snsArticle(call.body("id"));
            if (article == null) {
                return refuse(10008, "文章不存在");
            }
            article.plays++;
            return answer(json("id", article.id, "read_num_17", article.plays));
        });
        // The articles of a community the user favourited, and those the user applied to (trial recruitment).
        serve("GET " + ARTICLE_FAVORITE + "list4user", call -> call.user == null ? notSignedIn()
                : page(call, articles(call, article -> article.community.equals(call.query("eid_1", article.community))
                        && article.favorites.contains(call.user.id))));
        serve("GET " + SNS + "sns_7_user_2_media_community_article_questionnaire/list", call -> call.user == null ? notSignedIn()
                : page(call, articles(call, article -> article.community.equals(call.query("eid_1", article.community))
                        && article.applicants.contains(call.user.id))));
        serve("POST " + ARTICLE_FAVORITE + "add", call -> markArticle(call, true));
        serve("POST " + ARTICLE_FAVORITE + "delete", call -> markArticle(call, false));
        // A report of the template cards shown (community.api2.TemplateDotPresenter, bean TemplateDotBean): kept.
        serve("POST /api/template_dot", call -> {
            data().snsTemplateDots.add(call.body.toString());
            return answer(json("count", data().snsTemplateDots.size()));
        });
        // Articles related to one: the others of its community and first channel.
        serve("GET /api/recommend/Article/related", call -> {
            ServerData.SnsArticle of = data().snsArticle(call.query("article_id", ""));
            if (of == null) {
                return refuse(10008, "文章不存在");
            }
            return answer(articles(call, article -> article != of && article.community.equals(of.community)
                    && article.channels.get("channel_1").equals(of.channels.get("channel_1"))));
        });
    }

    private static JsonObject markArticle(LocalServer.Call call, boolean add) {
        ServerData.SnsArticle article = data().snsArticle(call.body("fid_1"));
        if (call.user == null) {
            return notSignedIn();
        }
        if (article == null) {
            return refuse(10008, "文章不存在");
        }
        if (add) {
            article.favorites.add(call.user.id);
        } else {
            article.favorites.remove(call.user.id);
        }
        return answer(json("id", article.id));
    }

    private static List<JsonObject> articles(LocalServer.Call call, Predicate<ServerData.SnsArticle> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (ServerData.SnsArticle article : data().snsArticles) {
            if (filter.test(article)) {
                found.add(article.top == 1 ? 0 : found.size(), articleJson(article, call.user));
            }
        }
        return found;
    }

    private static JsonObject articleJson(ServerData.SnsArticle article, ServerData.User viewer) {
        JsonArray thumbs = new JsonArray();
        if (!article.image.isEmpty()) {
            thumbs.add(json("url", article.image));
        }
        JsonObject content = json("url", "https://share.example/sns/sns_article_web/article?id=" + article.id,
                "title", article.title, "sub_title", article.subTitle, "publish_time", article.published,
                "article_info", json("article_type", article.type, "article_style", "1", "thumb_images", thumbs),
                "author_info", json("author_type", "1", "author_id", article.community,
                        "author_name", data().snsCommunityNames.get(article.community), "author_avatar", ""),
                "content", article.text, "description", article.subTitle,
                "activity_control", json("enable_share", true, "enable_favorite", true, "enable_questionnaire", false));
        if ("v".equals(article.type)) {
            content.add("media_content", json("mp4_ld_url", article.video, "mp4_ld_size", String.valueOf(article.bytes),
                    "media_cover", article.image, "media_time", String.valueOf(article.seconds)));
            // A single video: in no collection, with no tags.
            content.add("collection_info", json("collection_id", "", "collection_title", "", "collection_amount", "",
                    "collection_description", ""));
            content.add("tag", new JsonArray());
        }
        JsonObject json = json("id", article.id, "eid_1", article.community, "status", 1, "status_top", article.top,
                "status_self_favorite", viewer != null && article.favorites.contains(viewer.id) ? 1 : 0,
                "count_num_11", article.favorites.size(), "read_num_17", article.plays, "collection_index", 0,
                "content_type", "v".equals(article.type) ? 2 : 1, "content", content,
                "create_time", article.published, "publish_time", article.published);
        for (Map.Entry<String, String> channel : article.channels.entrySet()) {
            json.addProperty(channel.getKey(), channel.getValue());
        }
        return json;
    }

    /**
     * The illness service's template pages (template SDK com.lantanor.template, app.share.launch.ShareLauncher): scene
     * 2/1 is the service tab (community.post.IllTabFragment), one card (6001) per service with its route; scene 1/1 the
     * illness topics (IllActivity), one Template1001 per illness of the patient community with a tab per sub-channel;
     * scene 3 a topic's tab (IllFragment, its channel sent), the posts of that channel as cards, each opening its post's
     * web page. Null for other scenes.
     */
    static JsonElement templates(LocalServer.Call call, int scene, int subscene) {
        JsonArray list = new JsonArray();
        if (scene == 2 && subscene == 1) {
            String[][] services = {{"病种", "banerItem-ill", ""}, {"病友社区", "banerItem-community", "community_illness"},
                    {"健康资讯", "banerItem-info", "community_news"}, {"精准医疗", "banerItem-experiment", "community_experiment"},
                    {"公益医疗", "gongyiBanner", "community_public"}, {"视频课程", "banerItem-videoCourse", "community_course"}};
            for (String[] service : services) {
                int count = 0;
                for (ServerData.SnsArticle article : data().snsArticles) {
                    count += article.community.equals(service[2]) ? 1 : 0;
                }
                for (ServerData.SnsPost post : data().snsPosts) {
                    count += post.status == 1 && "community_illness".equals(service[2]) ? 1 : 0;
                }
                list.add(card(list.size(), service[0], service[2].isEmpty() ? "按病种了解" : count + " 篇内容",
                        "deeplink@qsc://qsc.policy/go/" + service[1]));
            }
        } else if (scene == 1 && subscene == 1) {
            for (ServerData.SnsChannel illness : data().snsChannels.get("community_illness")) {
                JsonArray tabs = new JsonArray();
                tabs.add(topic(tabs.size(), "全部", illness.id));
                for (ServerData.SnsChannel sub : illness.subs) {
                    tabs.add(topic(tabs.size(), sub.name, sub.id));
                }
                JsonObject topic = topic(list.size(), illness.name, illness.id);
                topic.getAsJsonObject("attr").addProperty("scene", 3);
                topic.getAsJsonObject("attr").addProperty("subscene", 1);
                topic.add("templates", tabs);
                list.add(topic);
            }
        } else if (scene == 3) {
            String channel = call.query("channel", "");
            for (ServerData.SnsPost post : data().snsPosts) {
                if (post.status == 1 && post.channels.containsValue(channel)) {
                    list.add(card(list.size(), post.title, post.text, "url@" + postPage(post)));
                }
            }
        } else {
            return null;
        }
        return LocalServer.templates(list, true, json("pulldownEnable", true, "pullupEnable", false));
    }

    private static JsonObject card(int index, String title, String content, String action) {
        return json("style", 6001, "item_id", index + 1, "attr", json("title", title, "content", content, "image_url", "",
                "action", action, "status", 1, "publish_time", System.currentTimeMillis() / 1000));
    }

    /** A post's web page on this server. */
    private static String postPage(ServerData.SnsPost post) {
        try {
            return LocalServer.start() + "/sns/sns_article_web/note?id=" + post.id;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject topic(int index, String name, String channel) {
        return json("style", 1001, "item_id", index + 1, "attr", json("name", channel, "display_name", name, "channel", channel));
    }

    // ---- the template envelope ----

    static JsonObject answer(Object value) {
        JsonObject answer = json("errcode", 0, "errmsg", "");
        answer.add("data", json("v", value).get("v"));
        return answer;
    }

    static JsonObject refuse(int code, String message) {
        return json("errcode", code, "errmsg", message);
    }

    private static JsonObject notSignedIn() {
        return refuse(10401, "请先登录");
    }

    /** One page (page, from 1) of the list: the page in data, and with its total in page_data. */
    private static JsonObject page(LocalServer.Call call, List<JsonObject> all) {
        JsonObject page = pageData(all, call.queryInt("page", 1));
        JsonObject answer = answer(page.get("data"));
        answer.add("page_data", page);
        return answer;
    }

    private static JsonObject pageData(List<JsonObject> all, int page) {
        int from = Math.min(all.size(), Math.max(0, page - 1) * PAGE);
        int to = Math.min(all.size(), from + PAGE);
        JsonArray slice = new JsonArray();
        for (JsonObject item : all.subList(from, to)) {
            slice.add(item);
        }
        return json("total", all.size(), "page", String.valueOf(page), "next", to < all.size() ? page + 1 : 0, "data", slice);
    }

    // ---- posts and comments ----

    /** The posts the user sees that pass the filter, newest first: others' published ones and own ones not deleted. */
    private static List<JsonObject> posts(LocalServer.Call call, Predicate<ServerData.SnsPost> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (ServerData.SnsPost post : data().snsPosts) {
            boolean own = call.user != null && post.userId.equals(call.user.id);
            if ((post.status == 1 || own && post.status != 203) && filter.test(post)) {
                found.add(0, postJson(post, call.user));
            }
        }
        return found;
    }

    /** The comments the user sees that pass the filter, oldest first (a deleted one is gone). */
    private static List<JsonObject> comments(LocalServer.Call call, Predicate<ServerData.SnsComment> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (ServerData.SnsComment comment : data().snsComments) {
            if (comment.status == 1 && filter.test(comment)) {
                found.add(commentJson(comment, call.user));
            }
        }
        return found;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        java.util.Collections.reverse(list);
        return list;
    }

    private static boolean receivedBy(ServerData.SnsComment comment, String userId) {
        if (comment.parentId != null) {
            ServerData.SnsComment parent = data().snsComment(comment.parentId);
            return userId.equals(comment.replyToUserId) || parent != null && parent.userId.equals(userId);
        }
        ServerData.SnsPost post = data().snsPost(comment.postId);
        return post != null && post.userId.equals(userId);
    }

    static boolean inChannels(Map<String, String> channels, Map<String, String> query) {
        for (Map.Entry<String, String> field : query.entrySet()) {
            if (field.getKey().matches("channel_\\d+") && !field.getValue().isEmpty()
                    && !field.getValue().equals(channels.get(field.getKey()))) {
                return false;
            }
        }
        return true;
    }

    /** Adds (or takes away) the user's like or favourite of the post fid_1. */
    private static JsonObject mark(LocalServer.Call call, java.util.function.Function<ServerData.SnsPost, java.util.Set<String>> marks, boolean add) {
        ServerData.SnsPost post = data().snsPost(call.body("fid_1"));
        if (call.user == null) {
            return notSignedIn();
        }
        if (post == null || post.status != 1 && !post.userId.equals(call.user.id)) {
            return refuse(10008, "帖子不存在");
        }
        if (add) {
            marks.apply(post).add(call.user.id);
        } else {
            marks.apply(post).remove(call.user.id);
        }
        return answer(null);
    }

    private static JsonObject markComment(LocalServer.Call call, boolean add) {
        ServerData.SnsComment comment = data().snsComment(call.body("fid_1"));
        if (call.user == null) {
            return notSignedIn();
        }
        if (comment == null || comment.status == 203) {
            return refuse(10008, "评论已被删除");
        }
        if (add) {
            comment.zans.add(call.user.id);
        } else {
            comment.zans.remove(call.user.id);
        }
        return answer(null);
    }

    /** Only its author deletes a comment or reply. */
    private static JsonObject deleteComment(LocalServer.Call call, String id) {
        ServerData.SnsComment comment = data().snsComment(id);
        String refusal = refuseOn(call, comment == null || comment.status == 203 ? null : comment.userId);
        if (refusal != null) {
            return refuse(10003, refusal);
        }
        comment.status = 203;
        return answer(null);
    }

    private static String refuseOn(LocalServer.Call call, String authorId) {
        if (call.user == null) {
            return "请先登录";
        }
        if (authorId == null) {
            return "内容不存在";
        }
        return authorId.equals(call.user.id) ? null : "只能删除自己发布的内容";
    }

    /** Holds a report (ReportParam as JSON: reports, each a message) of what fid_1 names. */
    private static JsonObject report(LocalServer.Call call, String what) {
        if (call.user == null) {
            return notSignedIn();
        }
        String id = call.body("fid_1");
        boolean exists = "post".equals(what) ? data().snsPost(id) != null : data().snsComment(id) != null;
        JsonElement reports = content(call).get("reports");
        String reason = reports != null && reports.isJsonArray() && reports.getAsJsonArray().size() > 0
                ? string(reports.getAsJsonArray().get(0).getAsJsonObject(), "message") : "";
        if (reason.isEmpty()) {
            return refuse(10001, "请选择举报理由");
        }
        if (!exists) {
            return refuse(10008, "内容不存在");
        }
        ServerData.SnsReport report = new ServerData.SnsReport();
        report.what = what;
        report.targetId = id;
        report.userId = call.user.id;
        report.reason = reason;
        data().snsReports.add(report);
        return answer(null);
    }

    static JsonObject author(String userId) {
        ServerData.User user = data().user(userId);
        return user == null ? null : json("name", user.nickname, "thumb", user.avatar, "userID", user.id);
    }

    private static JsonObject postJson(ServerData.SnsPost post, ServerData.User viewer) {
        int comments = 0;
        for (ServerData.SnsComment comment : data().snsComments) {
            if (comment.postId.equals(post.id) && comment.parentId == null && comment.status == 1) {
                comments++;
            }
        }
        JsonArray images = new JsonArray();
        for (String image : post.images) {
            images.add(json("url", image));
        }
        JsonObject json = json("id", post.id, "eid_1", "community_illness", "status", post.status, "status_top", post.top,
                "status_self_zan", viewer != null && post.zans.contains(viewer.id) ? 1 : 0,
                "status_self_favorite", viewer != null && post.favorites.contains(viewer.id) ? 1 : 0,
                "count_num_8", comments, "count_num_11", post.favorites.size(), "count_num_12", post.zans.size(),
                "content", json("author", author(post.userId), "title", post.title, "image_list", images, "content", post.text),
                "create_time", post.published, "publish_time", post.published);
        for (Map.Entry<String, String> channel : post.channels.entrySet()) {
            json.addProperty(channel.getKey(), channel.getValue());
        }
        return json;
    }

    private static JsonObject commentJson(ServerData.SnsComment comment, ServerData.User viewer) {
        int replies = 0;
        for (ServerData.SnsComment reply : data().snsComments) {
            if (comment.id.equals(reply.parentId) && reply.status == 1) {
                replies++;
            }
        }
        // A comment answers its post's author, a reply the author it names.
        ServerData.SnsPost post = data().snsPost(comment.postId);
        String replyTo = comment.replyToUserId != null ? comment.replyToUserId : post == null ? null : post.userId;
        return json("id", comment.id, "fid_1", comment.parentId != null ? comment.parentId : comment.postId,
                "status", comment.status, "status_self_zan", viewer != null && comment.zans.contains(viewer.id) ? 1 : 0,
                "count_num_8", replies, "count_num_12", comment.zans.size(), "comment_jump_type", comment.parentId == null ? 1 : 2,
                "content", json("author", author(comment.userId), "reply_to", replyTo == null ? null : author(replyTo),
                        "comment", comment.text),
                "publish_time", comment.published);
    }

    static JsonObject channelJson(ServerData.SnsChannel channel) {
        JsonArray subs = new JsonArray();
        for (ServerData.SnsChannel sub : channel.subs) {
            subs.add(channelJson(sub));
        }
        return json("channel_id", channel.id, "channel_index", channel.index, "channel_name", channel.name,
                "template_scene", 0, "template_subscene", 0, "subchannel_list", subs);
    }

    /** The content field sent: a JSON object as text. */
    private static JsonObject content(LocalServer.Call call) {
        String text = call.body("content");
        try {
            JsonElement parsed = text == null ? null : new JsonParser().parse(text);
            return parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }
}
