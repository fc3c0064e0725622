// Stand-in for the app's servers where a project is made and checked (gateway publish/project/pre/... of the
// three-step wizard, the platform's documents and the publish success page): answers computed from ServerData's
// drafts and what the app sends. The platform's review itself, and whether it asks a project for evidence, are staff
// work that no app screen does; a draft stays under review, and a project is asked none, until ServerData changes it.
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
            takePeople(draft, call);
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
            JsonObject refused = takeContent(call, draft);
            if (refused != null) {
                return refused;
            }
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
            JsonObject refused = takeContent(call, draft);
            if (refused != null) {
                return refused;
            }
            draft.disease = call.body("patient_disease") == null ? draft.disease : call.body("patient_disease");
            draft.relation = call.body("relation");
            draft.patientName = call.body("patient_name");
            draft.patientCertificateType = call.body("patient_certificate_type");
            draft.patientCertificate = call.body("patient_certificate");
            draft.publisherName = call.body("publisher_name");
            draft.publisherCertificate = call.body("publisher_certificate");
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
        // What the guided writing of a love project asked (love.verify.ProjectCollectPublishPresenter, bean
        // ProjectCollectPublisherPostBean): kept as a lead of the signed-in user, with the disease they named.
        serve("POST /v3.0.0/publish/collect/publisher", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            if (empty(call.body("disease_name"))) {
                return fail(1001, "请填写疾病名称");
            }
            data().addLead(call.user, call.user.phone, call.body("disease_name"), "publisher", "guided_writing");
            return ok("");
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
            // A new project goes under the platform's review, as one made in the wizard does.
            ServerData.Draft draft = new ServerData.Draft();
            draft.id = String.valueOf(30000 + data().drafts.size() + 1);
            draft.userId = call.user.id;
            draft.status = 3;
            draft.review = 1;
            draft.title = added.title;
            draft.detail = added.content;
            draft.amount = added.target * 100;
            draft.projectUuid = added.uuid;
            data().drafts.add(draft);
            return ok(loveJson(added));
        });
        // Home page recommendation (love.model.ProjectIndexApplyPresenterImpl): whether the project's money goes to the
        // hospital's account (bean ProjectCheckHospitalAccountBean), the application (ProjectIndexApplyBean; an empty
        // answer), and its state (bean.project.HomeRecommendStateBean; "0" under review).
        serve("GET /v3.0.0/publish/home-apply/check_hospital_account/{}", call -> {
            ServerData.Project project = ownProject(call);
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            ServerData.Hospitalization stay = data().hospitalization(project);
            ServerData.Draft draft = data().draftOfProject(project.uuid);
            return ok(json("is_hospital_account", stay != null, "hospital", stay == null ? "" : stay.hospitalName,
                    "inpatient", stay != null ? stay.patientName : draft != null ? draft.patientName : ""));
        });
        serve("PUT /v3.0.0/publish/home-apply/with_account/{}", call -> {
            ServerData.Project project = ownProject(call);
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            if (project.state != 1) {
                return fail(1005, "项目已结束筹款，不能申请首页推荐");
            }
            if (data().homeApply(project.uuid) != null) {
                return fail(1002, "已提交过首页推荐申请");
            }
            if (empty(call.body("cover_image")) || empty(call.body("poor_proof"))) {
                return fail(1001, "请上传首页展示图片和贫困证明");
            }
            ServerData.HomeApply apply = new ServerData.HomeApply();
            apply.projectUuid = project.uuid;
            apply.cover = call.body("cover_image");
            apply.poorProof = call.body("poor_proof");
            JsonElement proofs = call.body.get("hospital_proof");
            for (JsonElement proof : proofs != null && proofs.isJsonArray() ? proofs.getAsJsonArray() : new JsonArray()) {
                apply.hospitalProof.add(proof.getAsString());
            }
            JsonElement inpatient = call.body.get("inpatient");
            if (inpatient != null && inpatient.isJsonObject()) {
                JsonObject stay = inpatient.getAsJsonObject();
                apply.admissionNumber = text(stay, "admission_number");
                apply.department = text(stay, "department");
                apply.bedNumber = text(stay, "bed_number");
            }
            data().homeApplies.add(apply);
            return ok("");
        });
        serve("GET /v3.0.0/publish/home-apply/{}", call -> {
            ServerData.Project project = ownProject(call);
            ServerData.HomeApply apply = project == null ? null : data().homeApply(project.uuid);
            if (apply == null) {
                return fail(4004, "尚未申请首页推荐");
            }
            return ok(json("state", String.valueOf(apply.state), "apply_result", json("header", "首页推荐申请已提交",
                    "text", "「" + project.title + "」的首页推荐申请正在审核，请耐心等待", "icon", "")));
        });
        // Credit assessment of a project (create.step3.credit: control.bean.PropertyServerInfo, PropertyStep1Post,
        // PropertyStep2Post): the answers held, the status they reached and the ranges offered. The app's step paths
        // end in a space, which arrives as part of the last segment.
        serve("GET /v3.0.0/publish/project/property/v2/{}", call -> {
            ServerData.Project project = ownProject(call);
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            ServerData.Credit credit = data().credit(project.uuid);
            JsonObject templates = new JsonObject();
            for (String kind : new String[]{"income", "house", "car", "overdraft", "financial"}) {
                JsonArray ranges = new JsonArray();
                for (long[] range : data().creditRanges.get(kind)) {
                    ranges.add(json("min", String.valueOf(range[0]), "max", String.valueOf(range[1])));
                }
                templates.add(kind + "_template", ranges);
            }
            JsonObject plus = new JsonObject();
            if (credit.familyProperty != null) {
                plus.add("family_property", new com.google.gson.JsonParser().parse(credit.familyProperty));
            }
            if (credit.medicalSecurity != null) {
                plus.add("medicalSecurityV1", new com.google.gson.JsonParser().parse(credit.medicalSecurity));
            }
            return ok(json("target_amount", project.target * 100, "version", 2, "status", credit.status,
                    "dialog_switch", false, "property_plus", plus, "property_plus_template", templates));
        });
        serve("POST /v3.0.0/publish/project/property/step1/{}", call -> {
            call.pathArgs.set(0, call.pathArgs.get(0).trim());
            ServerData.Project project = ownProject(call);
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            JsonObject family = new JsonObject();
            for (String kind : new String[]{"income", "house", "car", "overdraft", "financial"}) {
                JsonElement answer = call.body.get(kind);
                if (answer == null || !answer.isJsonObject() || !answer.getAsJsonObject().has("have")) {
                    return fail(1001, "请完善家庭财产信息");
                }
                family.add(kind, answer);
            }
            ServerData.Credit credit = data().credit(project.uuid);
            credit.familyProperty = family.toString();
            credit.status = Math.max(credit.status, 1);
            return ok("");
        });
        serve("POST /v3.0.0/publish/project/property/step2/{}", call -> {
            call.pathArgs.set(0, call.pathArgs.get(0).trim());
            ServerData.Project project = ownProject(call);
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            ServerData.Credit credit = data().credit(project.uuid);
            if (credit.status < 1) {
                return fail(1003, "请先填写家庭财产信息");
            }
            credit.medicalSecurity = call.body.toString();
            credit.status = 2;
            return ok("");
        });
        // The credit supplement (增信补充) of the owner's project where the platform asks no evidence
        // (love.ui.ProjectPropertyAddActivity, verify.ProjectSupplementPresenter, bean love.bean.PropertyBean: household
        // income, houses, car, insurance), kept as sent; one that answers nothing is refused.
        serve("PUT /v3.0.0/publish/projects/love/{}/property", call -> {
            ServerData.Project project = ownProject(call);
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            boolean answered = false;
            for (String key : new String[]{"household_income", "houses", "car", "no_insurance", "social_security",
                    "insurance", "low_security", "gov_assistance"}) {
                answered |= call.body.has(key) && !call.body.get(key).isJsonNull();
            }
            if (!answered) {
                return fail(1001, "请填写增信内容");
            }
            data().credit(project.uuid).supplement = call.body.toString();
            return ok("");
        });
        // The payee of a project (love.verify.VerifyPayeePresenter, bean ProjectVerifyPayeeSickGetBean): the patient
        // as the wizard took them (aided; id_type 1 an identity card), the payee and bank card sent, and the state.
        serve("GET /angel/review/payee/{}", call -> {
            ServerData.Project project = ownProject(call);
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            ServerData.Draft draft = data().draftOfProject(project.uuid);
            ServerData.Payee payee = data().payee(project.uuid);
            ServerData.Hospitalization stay = data().hospitalization(project);
            JsonObject detail = json("type", payee == null ? "" : payee.type);
            if (draft != null) {
                detail.add("aided", json("name", draft.patientName, "id", draft.patientCertificate,
                        "id_type", "idcard".equals(draft.patientCertificateType) ? "1" : "2",
                        "hospital_name", stay == null ? "" : stay.hospitalName));
            }
            if (payee != null) {
                detail.add("payee", json("name", payee.name, "id", payee.idNumber, "phone", payee.phone, "verified", "0"));
                ServerData.BankCard card = data().bankCard(payee.bankCardId);
                detail.add("bank", json("id", payee.bankCardId, "holder", card == null ? "" : card.holder, "active", "1",
                        "is_company", "0"));
            }
            return ok(json("outmoded", false, "state", String.valueOf(payee == null ? 0 : payee.state), "step", "",
                    "detail", detail));
        });
        // The signed-in user's bank cards a payee can be paid to (love.bean.ProjectBankBean).
        serve("GET /angel/data/bank", call -> {
            JsonArray banks = new JsonArray();
            for (ServerData.BankCard card : data().bankCards) {
                if (call.user != null && card.userId.equals(call.user.id)) {
                    banks.add(LocalServer.merge(LocalServer.bankCardJson(card), json("id", card.cardId)));
                }
            }
            return ok(json("banks", banks));
        });
        // The payee sent (ProjectVerifyPayeeSickBean, echoed back): a bank card of the signed-in user's, the payee's
        // name, identity number and phone; the payee goes under review.
        serve("POST /angel/review/disease/payee/{}", call -> {
            ServerData.Project project = ownProject(call);
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            ServerData.BankCard card = data().bankCard(call.body("bank_id"));
            if (card == null || !card.userId.equals(call.user.id)) {
                return fail(1001, "请选择收款银行卡");
            }
            // The patient as payee ("self") is the patient the wizard took, with their phone; any other payee is named.
            boolean self = "self".equals(call.body("verify_type"));
            ServerData.Draft draft = data().draftOfProject(project.uuid);
            String name = self ? draft == null ? null : draft.patientName : call.body("creator_name");
            String idNumber = self ? draft == null ? null : draft.patientCertificate : call.body("creator_id_number");
            String phone = call.body(self ? "aided_phone" : "creator_phone");
            if (empty(call.body("verify_type")) || empty(name) || empty(idNumber) || empty(phone)) {
                return fail(1001, "请填写收款人信息");
            }
            ServerData.Payee payee = data().payee(project.uuid);
            if (payee == null) {
                payee = new ServerData.Payee();
                payee.projectUuid = project.uuid;
                data().payees.add(payee);
            }
            payee.type = call.body("verify_type");
            payee.name = name;
            payee.idNumber = idNumber;
            payee.phone = phone;
            payee.bankCardId = card.cardId;
            payee.state = 1;
            return ok(call.body);
        });
        // The patient's verification (love.verify.AidedVerifyPresenter, AidedSickVerifyPresenter; beans
        // ProjectAidedVerifyResponseBean, ProjectVerifyAidedSickBean): the patient as the wizard took them, the hospital
        // and the materials sent (before any, the hospital the project's stay names), and the project's verification;
        // the relation of the publisher to the patient.
        serve("GET /angel/review/aided/{}", call -> {
            ServerData.Project project = ownProject(call);
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            ServerData.Draft draft = data().draftOfProject(project.uuid);
            ServerData.Aided aided = data().aided(project.uuid);
            ServerData.Hospitalization stay = data().hospitalization(project);
            JsonObject detail = new JsonObject();
            if (draft != null) {
                detail.add("aided", json("name", draft.patientName, "id", draft.patientCertificate,
                        "aided_id_type", "idcard".equals(draft.patientCertificateType) ? "1" : "2", "verified", "0",
                        "img", aided == null ? "" : aided.idImage));
            }
            JsonObject hospital = aided != null ? json("name", aided.hospitalName, "hospital_id", aided.hospitalId,
                    "province", parseLong(aided.province), "city", parseLong(aided.city), "disease", aided.disease)
                    : json("name", stay == null ? "" : stay.hospitalName, "hospital_id", stay == null ? "" : stay.hospitalId,
                    "disease", draft == null ? "" : draft.disease);
            for (String kind : PROOFS) {
                JsonArray images = new JsonArray();
                for (String image : aided == null || !aided.proofs.containsKey(kind) ? new ArrayList<String>() : aided.proofs.get(kind)) {
                    images.add(image);
                }
                hospital.add(kind, images);
            }
            detail.add("hospital", hospital);
            JsonArray relationProof = new JsonArray();
            for (String image : aided == null ? new ArrayList<String>() : aided.relationProof) {
                relationProof.add(image);
            }
            detail.add("prove_other", json("initiator_aided_relation", relationProof));
            return ok(json("state", String.valueOf(data().verification(project)), "step", "", "old", false, "detail", detail));
        });
        serve("GET /v3.0.0/project/patient/relation/{}", call -> {
            ServerData.Project project = ownProject(call);
            ServerData.Draft draft = project == null ? null : data().draftOfProject(project.uuid);
            return project == null ? fail(4004, "项目不存在") : ok(json("relation", draft == null ? "" : draft.relation));
        });
        // The materials sent: the patient's ID picture, at least four kinds of medical proof, the relation's proof where
        // the app asks for it, the hospital and the disease; the project's verification goes under review.
        serve("POST /angel/review/disease/aided/{}", call -> {
            ServerData.Project project = ownProject(call);
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            JsonElement idImage = call.body.get("aided_id_img_preview");
            String image = idImage != null && idImage.isJsonObject() ? text(idImage.getAsJsonObject(), "image") : null;
            java.util.Map<String, List<String>> proofs = new java.util.LinkedHashMap<>();
            for (String kind : PROOFS) {
                List<String> images = images(call.body.get("hospital_" + kind + "_preview"));
                if (!images.isEmpty()) {
                    proofs.put(kind, images);
                }
            }
            if (empty(image)) {
                return fail(1001, "请上传患者手持身份证照片");
            }
            if (proofs.size() < 4 || empty(call.body("hospital_name")) || empty(call.body("hospital_disease"))) {
                return fail(1001, "请至少提供四种医疗证明并填写诊断信息");
            }
            ServerData.Aided aided = data().aided(project.uuid);
            if (aided == null) {
                aided = new ServerData.Aided();
                aided.projectUuid = project.uuid;
                data().aideds.add(aided);
            }
            aided.idImage = image;
            aided.proofs.clear();
            aided.proofs.putAll(proofs);
            replace(aided.relationProof, images(call.body.get("initiator_aided_relation")));
            aided.hospitalId = call.body("hospital_id");
            aided.hospitalName = call.body("hospital_name");
            aided.province = call.body("hospital_province");
            aided.city = call.body("hospital_city");
            aided.disease = call.body("hospital_disease");
            data().verifications.put(project.uuid, 1);
            return ok(call.body);
        });
        // What the withdrawal check needs of a project (credit.control.bean.PropertyPlusInfo): whether the credit
        // assessment is done, whether the platform asks it as evidence, and how much was withdrawn, in fen.
        serve("GET /angel/project/property_plus/{}", call -> {
            ServerData.Project project = ownProject(call);
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            java.math.BigDecimal withdrawn = java.math.BigDecimal.ZERO;
            for (ServerData.Withdrawal withdrawal : data().withdrawals) {
                if (withdrawal.projectUuid.equals(project.uuid)) {
                    withdrawn = withdrawn.add(withdrawal.amount);
                }
            }
            ServerData.Credit credit = data().credit(project.uuid);
            return ok(json("is_complete", credit.status == 2, "property_must", credit.asked,
                    "withdrawal_total_amount", withdrawn.movePointRight(2).longValue()));
        });
        // Before a new love project (love.bean.ProjectAlertBean): the signed-in user's latest submitted project and its
        // review, which the editor points out; none when the user has submitted none.
        serve("GET /v3.0.0/publish/publisher/alert", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Draft draft = data().draftOf(call.user.id);
            ServerData.Project project = draft == null || draft.status != 3 ? null : data().project(draft.projectUuid);
            return ok(json("uuid", project == null ? null : project.uuid, "project", project == null ? null
                    : json("name", project.title, "uuid", project.uuid, "cover_image", project.image, "template", "love",
                    "pre_review_status", String.valueOf(draft.review))));
        });
        // The page that starts a love project (love.ui.ProjectPublishManageOneActivity, bean
        // ProjectPublishManageInfoBean): how many projects the platform holds and the steps it takes.
        serve("GET /v3.0.0/publish/projects/info", call -> {
            JsonArray steps = new JsonArray();
            String[] texts = {"填写筹款信息", "提交患者证明材料", "分享给亲友筹款"};
            for (int i = 0; i < texts.length; i++) {
                steps.add(json("step", String.valueOf(i + 1), "text", texts[i], "icon", ""));
            }
            return ok(json("love_info", json("number", String.valueOf(data().projects.size()),
                    "love_header", "已有" + data().projects.size() + "个家庭在这里发起救助", "title", "发起救助",
                    "love_feature", steps)));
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
        // The review of a submitted project (love.bean.PreReviewInfoBean): whether the platform asks it for evidence
        // and whether its credit assessment gave that (project_property), and whether the owner gave the credit
        // supplement that the result asks for where no evidence is (property_complete).
        serve("GET /v3.0.0/publish/project/pre/review/{}", call -> {
            ServerData.Draft draft = data().draftOfProject(call.pathArgs.get(0));
            if (draft == null) {
                return fail(4004, "项目不存在");
            }
            ServerData.Credit credit = data().credit(draft.projectUuid);
            return ok(json("pre_review_status", String.valueOf(draft.review), "pre_review_result", draft.reviewResult,
                    "followed", false, "property_complete", credit.supplement != null, "pre_publish_id", draft.id,
                    "project_property", json("property_must", credit.asked, "property_finish", credit.status == 2)));
        });
        // The older love flow's basic data of the owner's project (love.bean.ProjectBasicResult, ProjectBasicBean;
        // raisefundsNumber in yuan), kept in its draft. Sent while the basic data is missing (pre-review 0) or asked
        // again (5), it puts the project under review.
        serve("GET /v3.0.0/publish/project/basic/{}", call -> {
            ServerData.Project project = ownProject(call);
            ServerData.Draft draft = project == null ? null : data().draftOfProject(project.uuid);
            if (draft == null) {
                return fail(4004, "项目不存在");
            }
            JsonObject basic = json("relation", draft.relation, "publisher_phone", draft.phone,
                    "publisher_name", draft.publisherName, "publisher_certificate", draft.publisherCertificate,
                    "patient_name", draft.patientName, "patient_certificate_type", draft.patientCertificateType,
                    "patient_certificate", draft.patientCertificate, "medical_certificate_image", imageJson(draft.medicalImages),
                    "fund_description", draft.fundDescription, "fund_description_image", imageJson(draft.fundImages),
                    "poor", draft.poor, "pre_review_status", String.valueOf(draft.review));
            return ok(json("project_pre_review", basic, "project_info", json("raisefundsNumber", String.valueOf(project.target))));
        });
        serve("POST /v3.0.0/publish/project/basic/{}", call -> {
            ServerData.Project project = ownProject(call);
            ServerData.Draft draft = project == null ? null : data().draftOfProject(project.uuid);
            if (draft == null) {
                return fail(4004, "项目不存在");
            }
            if (draft.review != 0 && draft.review != 5) {
                return fail(1002, "项目已提交审核，请勿重复提交");
            }
            takePeople(draft, call);
            draft.phone = call.body("publisher_phone");
            draft.fundDescription = call.body("fund_description");
            replace(draft.medicalImages, images(call.body.get("medical_certificate_image")));
            replace(draft.fundImages, images(call.body.get("fund_description_image")));
            draft.review = 1;
            draft.reviewResult = "";
            return ok("");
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

    /** The kinds of medical proof the patient's verification takes, as the app names them. */
    private static final String[] PROOFS = {"diagnosis", "ticket", "record", "certificates", "admission", "supplement"};

    /** Who asks for help for whom, as the forms send it (step 2 and the older flow's basic data). */
    private static void takePeople(ServerData.Draft draft, LocalServer.Call call) {
        draft.relation = call.body("relation");
        draft.patientName = call.body("patient_name");
        draft.patientCertificateType = call.body("patient_certificate_type");
        draft.patientCertificate = call.body("patient_certificate");
        draft.publisherName = call.body("publisher_name");
        draft.publisherCertificate = call.body("publisher_certificate");
        draft.poor = call.body("poor");
    }

    /** The signed-in user's project named by the path. */
    private static ServerData.Project ownProject(LocalServer.Call call) {
        ServerData.Project project = data().project(call.pathArgs.get(0));
        return call.user == null || project == null || !project.userId.equals(call.user.id) ? null : project;
    }

    /** Takes step 3's content (amount, title, text and pictures) into the draft; the refusal when it lacks any, or null. */
    private static JsonObject takeContent(LocalServer.Call call, ServerData.Draft draft) {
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
        return null;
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
        ServerData.Draft draft = data().draftOfProject(project.uuid);
        return json("uuid", project.uuid, "title", project.title, "description", project.content, "detail", project.content,
                "cover", cover, "category_id", String.valueOf(data().category(project)), "template", "love",
                "state", project.state == 2 ? "8" : "1",
                "total_amount", String.valueOf(project.target), "current_amount", String.valueOf(data().raised(project)),
                "privacy", false, "contingency_need", false,
                "pre_review_status", draft == null ? null : String.valueOf(draft.review));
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

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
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
