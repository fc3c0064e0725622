// Stand-in for the app's servers where a project is made and checked (gateway publish/project/pre/... of the
// three-step wizard, the platform's documents, the centre-files upload host and the publish success page): answers
// computed from ServerData's drafts and uploads and what the app sends. The platform's review itself is staff work
// that no app screen does; a draft stays under review until ServerData changes it.
package server;

import static server.LocalServer.data;
import static server.LocalServer.fail;
import static server.LocalServer.json;
import static server.LocalServer.ok;
import static server.LocalServer.serve;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CreateServer {

    static void serveAll() {
        // Step 1 (create.ProjectCreatePresenter, ProjectCreateStep1Post): amount in fen, patient, disease, the
        // publisher's phone. A user whose project is under review may not start another.
        serve("POST /v3.0.0/publish/project/pre/publish/step1", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Draft draft = data().draftOf(call.user.id);
            if (draft != null && draft.status == 3 && draft.review == 1) {
                return fail(1002, "请勿重复提交");
            }
            long amount = parseLong(call.body("project_amount"));
            if (empty(call.body("patient_name")) || empty(call.body("patient_disease")) || amount < 100000 || amount > 50000000) {
                return fail(1001, "请填写正确的筹款信息");
            }
            if (draft == null || draft.status == 3) {
                draft = new ServerData.Draft();
                draft.id = String.valueOf(30000 + data().drafts.size() + 1);
                draft.userId = call.user.id;
                data().drafts.add(draft);
            }
            draft.amount = amount;
            draft.patientName = call.body("patient_name");
            draft.disease = call.body("patient_disease");
            draft.phone = call.body("publisher_phone");
            draft.status = Math.max(draft.status, 1);
            return ok(draft.id);
        });
        // Step 2 (people.ProjectPeopleInfoPresenter, fund.ProjectCreateStep2Post): who asks for help for whom.
        serve("POST /v3.0.0/publish/project/pre/publish/step2", call -> {
            ServerData.Draft draft = openDraft(call);
            if (draft == null) {
                return fail(1003, "请先填写筹款基本信息");
            }
            if (empty(call.body("patient_name")) || empty(call.body("patient_certificate")) || empty(call.body("relation"))) {
                return fail(1001, "请填写患者及发起人信息");
            }
            draft.relation = call.body("relation");
            draft.patientName = call.body("patient_name");
            draft.patientCertificateType = call.body("patient_certificate_type");
            draft.patientCertificate = call.body("patient_certificate");
            draft.publisherName = call.body("publisher_name");
            draft.publisherCertificate = call.body("publisher_certificate");
            draft.poor = call.body("poor");
            draft.status = Math.max(draft.status, 2);
            return ok(draft.id);
        });
        // Step 3 (fund.FundStepPresenter, ProjectCreateStep3Post): the text and pictures; the draft becomes a
        // project under review (ProjectCreateStep3Bean).
        serve("POST /v3.0.0/publish/project/pre/publish/step3", call -> {
            ServerData.Draft draft = openDraft(call);
            if (draft == null || draft.status < 2) {
                return fail(1003, "请先填写患者及发起人信息");
            }
            long amount = parseLong(call.body("project_amount"));
            List<String> medical = images(call.body.get("medical_certificate_image"));
            if (empty(call.body("project_title")) || empty(call.body("project_detail")) || amount < 100000 || medical.isEmpty()) {
                return fail(1001, "请完善筹款内容并上传医疗材料");
            }
            draft.amount = amount;
            draft.title = call.body("project_title");
            draft.detail = call.body("project_detail");
            draft.fundDescription = call.body("fund_description");
            replace(draft.medicalImages, medical);
            replace(draft.lifeImages, images(call.body.get("project_image")));
            replace(draft.fundImages, images(call.body.get("fund_description_image")));
            replace(draft.costImages, images(call.body.get("medical_cost_image")));
            ServerData.Project project = data().addProject(call.user, draft.title, draft.detail, draft.amount / 100);
            project.image = draft.lifeImages.isEmpty() ? draft.medicalImages.get(0) : draft.lifeImages.get(0);
            draft.projectUuid = project.uuid;
            draft.status = 3;
            draft.review = 1;
            return ok(json("uuid", project.uuid, "template", "love", "pre_review_status", String.valueOf(draft.review)));
        });
        // Step 3 saved while typing (pre3): the app sends nothing the server keeps.
        serve("POST /v3.0.0/publish/project/pre/publish/pre3", call -> openDraft(call) == null
                ? fail(1003, "请先填写筹款基本信息") : ok(true));
        // Where the user is (project.flow.ResponseLoader): 0 step 1, 1 step 2, 2 step 3.
        serve("GET /v3.0.0/publish/project/pre/publish/progress/{}", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Draft draft = data().draftOf(call.user.id);
            int step = (int) parseLong(call.pathArgs.get(0));
            if (draft != null && draft.status < 3) {
                draft.progress = step;
            }
            return ok(String.valueOf(step));
        });
        // The user's draft (people.bean.ProjectDraftInfo), which project.flow.ProjectDraftLauncher resumes.
        serve("GET /v3.0.0/publish/project/pre/publish", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Draft draft = data().draftOf(call.user.id);
            return ok(draft == null ? null : draftJson(draft, call.user));
        });
        // A submitted project's draft (reviewstauts.ProjectRejectReviewPresenter, ProjectInfoWhenReject).
        serve("GET /v3.0.0/publish/project/pre/publish/{}", call -> {
            ServerData.Draft draft = data().draftOfProject(call.pathArgs.get(0));
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            return draft == null || !draft.userId.equals(call.user.id) ? fail(4004, "项目不存在") : ok(draftJson(draft, call.user));
        });
        // A rejected project fixed and sent for review again (ProjectInfoWhenRejectPost); an empty answer is success.
        serve("PUT /v3.0.0/publish/project/pre/publish/{}", call -> {
            ServerData.Draft draft = data().draftOfProject(call.pathArgs.get(0));
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            if (draft == null || !draft.userId.equals(call.user.id)) {
                return fail(4004, "项目不存在");
            }
            if (draft.review != 4 && draft.review != 5) {
                return fail(1004, "项目不在驳回状态，无需修改");
            }
            long amount = parseLong(call.body("project_amount"));
            List<String> medical = images(call.body.get("medical_certificate_image"));
            if (empty(call.body("project_title")) || empty(call.body("project_detail")) || amount < 100000 || medical.isEmpty()) {
                return fail(1001, "请完善筹款内容并上传医疗材料");
            }
            draft.amount = amount;
            draft.title = call.body("project_title");
            draft.detail = call.body("project_detail");
            draft.fundDescription = call.body("fund_description");
            draft.disease = call.body("patient_disease") == null ? draft.disease : call.body("patient_disease");
            draft.relation = call.body("relation");
            draft.patientName = call.body("patient_name");
            draft.patientCertificateType = call.body("patient_certificate_type");
            draft.patientCertificate = call.body("patient_certificate");
            draft.publisherName = call.body("publisher_name");
            draft.publisherCertificate = call.body("publisher_certificate");
            replace(draft.medicalImages, medical);
            replace(draft.lifeImages, images(call.body.get("project_image")));
            replace(draft.fundImages, images(call.body.get("fund_description_image")));
            replace(draft.costImages, images(call.body.get("medical_cost_image")));
            ServerData.Project project = data().project(draft.projectUuid);
            project.title = draft.title;
            project.content = draft.detail;
            project.target = draft.amount / 100;
            draft.review = 1;
            draft.reviewResult = "";
            return ok("");
        });
        // A love project as its editor shows and saves it (project.love.bean.ProjectWeLoveBean; total_amount in
        // yuan): the owner's project, created with POST and changed with PUT.
        serve("GET /v3.0.0/publish/projects/love/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            return project == null || !project.userId.equals(call.user.id) ? fail(4004, "项目不存在") : ok(loveJson(project));
        });
        serve("PUT /v3.0.0/publish/projects/love/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            if (project == null || !project.userId.equals(call.user.id)) {
                return fail(4004, "项目不存在");
            }
            String refused = saveLove(project, call);
            return refused != null ? fail(1001, refused) : ok(loveJson(project));
        });
        serve("POST /v3.0.0/publish/projects/love", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = new ServerData.Project();
            String refused = saveLove(project, call);
            if (refused != null) {
                return fail(1001, refused);
            }
            ServerData.Project added = data().addProject(call.user, project.title, project.content, project.target);
            added.image = project.image;
            return ok(loveJson(added));
        });
        // The newest news of the user's projects for the home page's red dot (home.bean.NoticeTagBean): when the last
        // support came in, unix seconds; none without one.
        serve("GET /v3.0.0/app/project/notice/last", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            long last = 0;
            for (ServerData.Support support : data().supports) {
                ServerData.Project project = data().project(support.projectUuid);
                if (project != null && project.userId.equals(call.user.id)) {
                    last = Math.max(last, support.time);
                }
            }
            return ok(json("timestamp", last == 0 ? null : String.valueOf(last)));
        });
        // The user's unfinished drafts, newest first (getPrePublishDrafts, bean DraftInfoBean): the amount in fen.
        serve("GET /v3.0.0/user/user-center/pre-publish", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            JsonArray list = new JsonArray();
            for (int i = data().drafts.size() - 1; i >= 0; i--) {
                ServerData.Draft draft = data().drafts.get(i);
                if (draft.userId.equals(call.user.id) && draft.status < 3) {
                    list.add(json("pre_publish_image", draft.image, "project_title", draft.title,
                            "project_amount", String.valueOf(draft.amount), "patient_name", draft.patientName,
                            "patient_disease", draft.disease, "status", String.valueOf(draft.status),
                            "created", String.valueOf(draft.created)));
                }
            }
            return ok(list);
        });
        // Whether a cost proof is needed (bean.MedicalCostsStateBean): the patient's projects raised 500,000 yuan.
        serve("POST /v3.0.0/publish/project/patient/medical/cost", call ->
                ok(json("medical_cost_must", costProofNeeded(call.body("patient_certificate")))));
        // The review of a submitted project (love.bean.PreReviewInfoBean).
        serve("GET /v3.0.0/publish/project/pre/review/{}", call -> {
            ServerData.Draft draft = data().draftOfProject(call.pathArgs.get(0));
            if (draft == null) {
                return fail(4004, "项目不存在");
            }
            return ok(json("pre_review_status", String.valueOf(draft.review), "pre_review_result", draft.reviewResult,
                    "followed", false, "property_complete", false, "pre_publish_id", draft.id));
        });
        // The page the app opens once a project is submitted (PageRouter.openPublishSuccess): the project held and a
        // link to the app's review result page.
        serve("GET /v8/project/publish/create/success.html", call -> {
            ServerData.Draft draft = data().draftOfProject(call.query("projuuid", ""));
            if (draft == null) {
                return new com.google.gson.JsonPrimitive("<html><body><p>项目不存在</p></body></html>");
            }
            return new com.google.gson.JsonPrimitive("<html><body><h3>提交成功</h3><p>" + draft.title + "</p><p>目标金额 "
                    + draft.amount / 100 + " 元</p><a href=\"qsc://qsc.policy/go/b-release/success?uuid=" + draft.projectUuid
                    + "\">查看审核进度</a></body></html>");
        });
        // The platform's documents by uuid (bean.AgreementsBean): those asked for that it holds.
        serve("POST /v3.0.0/weiai_word/word_list", call -> {
            JsonObject documents = new JsonObject();
            JsonElement asked = call.body.get("uuid_list");
            for (JsonElement uuid : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
                String[] word = data().words.get(uuid.getAsString());
                if (word != null) {
                    documents.add(uuid.getAsString(), json("uuid", uuid.getAsString(), "comment", word[0], "document", word[1]));
                }
            }
            return ok(documents);
        });
    }

    /** The signed-in user's draft that is not yet submitted. */
    private static ServerData.Draft openDraft(LocalServer.Call call) {
        ServerData.Draft draft = call.user == null ? null : data().draftOf(call.user.id);
        return draft == null || draft.status == 3 ? null : draft;
    }

    static JsonObject draftJson(ServerData.Draft draft, ServerData.User user) {
        JsonObject publish = json("pre_publish_id", draft.id, "pre_publish_status", String.valueOf(draft.status),
                "project_title", draft.title, "project_amount", String.valueOf(draft.amount), "patient_disease", draft.disease,
                "poor", draft.poor, "publisher_name", draft.publisherName, "relation", draft.relation,
                "patient_certificate", draft.patientCertificate, "patient_certificate_type", draft.patientCertificateType,
                "publisher_certificate", draft.publisherCertificate, "project_detail", draft.detail,
                "publisher_phone", draft.phone, "patient_name", draft.patientName, "fund_description", draft.fundDescription,
                "user_id", draft.userId, "project_image", imageJson(draft.lifeImages),
                "medical_cost_image", imageJson(draft.costImages), "medical_certificate_image", imageJson(draft.medicalImages),
                "fund_description_image", imageJson(draft.fundImages));
        JsonObject info = json("pre_publish", publish, "pre_publish_user", json("phone", user.phone),
                "medical_cost", json("medical_cost_must", costProofNeeded(draft.patientCertificate)));
        if (draft.status == 3) {
            ServerData.Project project = data().project(draft.projectUuid);
            info.add("pre_review", json("pre_review_status", String.valueOf(draft.review), "pre_review_result", draft.reviewResult));
            // 8: the project has ended, so a new one may be started.
            info.add("pre_publish_project", json("uuid", draft.projectUuid, "state", project.state == 2 ? "8" : "1", "active", "1"));
        }
        return info;
    }

    static JsonObject loveJson(ServerData.Project project) {
        JsonArray cover = new JsonArray();
        if (!project.image.isEmpty()) {
            cover.add(json("image", project.image, "thumb", project.image));
        }
        return json("uuid", project.uuid, "title", project.title, "description", project.content, "detail", project.content,
                "cover", cover, "category_id", "3349", "template", "love", "state", project.state == 2 ? "8" : "1",
                "total_amount", String.valueOf(project.target), "current_amount", String.valueOf(data().raised(project)),
                "privacy", false, "contingency_need", false);
    }

    /** Takes a love project's title, text, target (yuan) and first cover from the editor; the reason for a refusal. */
    private static String saveLove(ServerData.Project project, LocalServer.Call call) {
        long target = parseLong(call.body("total_amount"));
        String text = empty(call.body("description")) ? call.body("detail") : call.body("description");
        if (empty(call.body("title")) || empty(text) || target < 1 || target > 500000) {
            return "请填写标题、求助说明和不超过50万元的目标金额";
        }
        project.title = call.body("title");
        project.content = text;
        project.target = target;
        List<String> cover = images(call.body.get("cover"));
        project.image = cover.isEmpty() ? project.image : cover.get(0);
        return null;
    }

    /** The patient (by certificate) has raised 500,000 yuan or more in earlier projects. */
    private static boolean costProofNeeded(String certificate) {
        long raised = 0;
        for (ServerData.Draft draft : data().drafts) {
            if (!empty(certificate) && certificate.equals(draft.patientCertificate) && draft.projectUuid != null) {
                raised += data().raised(data().project(draft.projectUuid));
            }
        }
        return raised >= 500000;
    }

    private static JsonArray imageJson(List<String> images) {
        JsonArray list = new JsonArray();
        for (String image : images) {
            list.add(json("image", image, "thumb", image));
        }
        return list;
    }

    private static List<String> images(JsonElement list) {
        List<String> images = new ArrayList<>();
        for (JsonElement item : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            JsonElement image = item.isJsonObject() ? item.getAsJsonObject().get("image") : null;
            if (image != null && !image.isJsonNull() && !image.getAsString().isEmpty()) {
                images.add(image.getAsString());
            }
        }
        return images;
    }

    private static void replace(List<String> into, List<String> from) {
        into.clear();
        into.addAll(from);
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
