// Stand-in for the app's insurance endpoints (the gateway's baoxian paths: insurance orders, the user's policies and
// the products offered) and for the cloud storage the app uploads to: answers computed from ServerData and what the
// app sent, like LocalServer's. Pay answers unpaid: an insurance order is held as a policy not yet in force.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static server.LocalServer.data;
import static server.LocalServer.fail;
import static server.LocalServer.json;
import static server.LocalServer.ok;
import static server.LocalServer.serve;

class InsuranceServer {

    /** The relations an insured person has to the applicant, by the code the app sends (LeukemiaPostBean). */
    /** Food-safety liability insurance: the cover of a project, in yuan. */
    private static final long FOOD_COVER = 100000;
    private static final List<String> RELATIONS = Arrays.asList("本人", "配偶", "父母", "子女");
    /** Allianz medical insurance: the age scopes and their yearly premiums (yuan) with social security. */
    private static final List<String> ANLIAN_AGE_SCOPES = Arrays.asList("0-17周岁", "18-40周岁", "41-50周岁", "51-60周岁");
    private static final long[] ANLIAN_PREMIUMS = {140, 172, 318, 528};

    static void serveAll() {
        serveUploads();
        // The signed-in user's policies, newest first, ten a page (MyInsurancePolicyPresenterImpl, bean
        // MyInsuranceMainPolicyBean): next is the order number the page starts after, empty for the first page; the
        // envelope's next carries the cursor of the following page, empty at the end.
        serve("GET /v3.0.0/baoxian/orders", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String after = call.query("next", "");
            JsonArray list = new JsonArray();
            String next = "";
            boolean started = after.isEmpty();
            for (int i = data().policies.size() - 1; i >= 0; i--) {
                ServerData.Policy policy = data().policies.get(i);
                if (!policy.userId.equals(call.user.id)) {
                    continue;
                }
                if (!started) {
                    started = policy.orderNo.equals(after);
                    continue;
                }
                if (list.size() == 10) {
                    next = list.get(9).getAsJsonObject().get("order_no").getAsString();
                    break;
                }
                list.add(policyJson(policy));
            }
            JsonObject answer = ok(list);
            answer.addProperty("next", next);
            return answer;
        });
        // The professions below one (AnLian ProfessionPresenterImpl, bean ProfessionData): "0" the top level.
        serve("GET /v3.0.0/baoxian/an_lian_zhen_ai/medical/professions", call -> {
            JsonArray list = new JsonArray();
            for (ServerData.Profession profession : data().professions) {
                if (profession.parentNo.equals(call.query("parent_no", ""))) {
                    list.add(json("professionNo", profession.no, "professionName", profession.name,
                            "riskLevel", profession.riskLevel, "refuseInsurance", profession.refused));
                }
            }
            return ok(list);
        });
        // A sale project's food-safety liability insurance (foodInsurance.detail and buy presenters, bean
        // ProjectFoodInsuranceStatusBean): whether it is open and for which email; its owner is offered to open it
        // (is_display); validate_state 1 once the project's verification has passed; amount the cover in yuan.
        serve("GET /v3.0.0/baoxian/food/project/{}", call -> {
            ServerData.Project project = data().project(call.pathArgs.get(0));
            if (project == null) {
                return fail(4004, "项目不存在");
            }
            ServerData.FoodInsurance insurance = data().foodInsurance(project.uuid);
            boolean owner = call.user != null && call.user.id.equals(project.userId);
            return ok(json("is_open", insurance != null, "is_display", owner && data().sale(project) != null,
                    "email", insurance == null ? "" : insurance.email, "amount", String.valueOf(FOOD_COVER),
                    "validate_state", data().verification(project) == 2 ? 1 : 0));
        });
        // Opening it (FoodInsuranceBuyPresenterImpl, bean OpenRequestBean): the owner of a verified sale project, once,
        // with the email the policy goes to.
        serve("POST /v3.0.0/baoxian/food/open", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.Project project = data().project(String.valueOf(call.body("uuid")));
            String email = call.body("email");
            if (project == null || data().sale(project) == null) {
                return fail(4004, "项目不存在");
            }
            if (!call.user.id.equals(project.userId)) {
                return fail(4003, "只有项目发起人可以开启食责险");
            }
            if (data().verification(project) != 2) {
                return fail(1003, "请先完成商家认证");
            }
            if (data().foodInsurance(project.uuid) != null) {
                return fail(1001, "该项目已开启食责险");
            }
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail(1001, "请输入正确的邮箱地址");
            }
            data().openFoodInsurance(project.uuid, email);
            return ok("");
        });
        // The insurance of one order of a sale project (FoodInsuranceDetailPresenterImpl with an order_no, bean
        // OrderFoodInsuranceStatusBean): insured when the project's insurance was open when the order was placed; the
        // order's amount and its premium (0.3%, at least 0.01 yuan), in yuan.
        serve("GET /v3.0.0/baoxian/food/order/{}", call -> {
            ServerData.Order order = data().order(call.pathArgs.get(0));
            if (call.user == null || order == null || !order.userId.equals(call.user.id)) {
                return fail(4004, "订单不存在");
            }
            ServerData.FoodInsurance insurance = data().foodInsurance(order.projectUuid);
            boolean insured = insurance != null && insurance.opened <= order.created;
            long fee = Math.max(1, order.total() * 3 / 1000);
            return ok(json("is_open", insured, "amount", yuan(order.total()), "fee", insured ? yuan(fee) : "0.00",
                    "state_time", String.valueOf(insured ? order.created : 0),
                    "state_desc", insured ? "已投保，保障中" : "商家未开启食责险", "state_code", insured ? "1" : "0"));
        });
        // The Watson patient-aid programme (insurance.watson, QschouApiService/AppApiService getWatsonApplyState and
        // applyWatson, beans WatsonApplicationsStateBean and WatsonPostBean): the signed-in user's application state,
        // "-1" none yet, "2" submitted, "4" refused (with the reason in text), "6" accepted.
        serve("GET /v3.0.0/publish/watson/apply", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            ServerData.WatsonApplication application = data().watsonApplication(call.user.id);
            return ok(json("state", application == null ? "-1" : application.state, "text", application == null ? "" : application.text));
        });
        // An application: the patient (name, ID card, sex, birthday, phone), the illness (name, category 1-10, date,
        // treatment 1-3, the city to be treated in) and at least one diagnosis picture stored on this server; one per user.
        serve("POST /v3.0.0/publish/watson/apply", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            if (data().watsonApplication(call.user.id) != null) {
                return fail(1001, "您已提交过申请，请勿重复提交");
            }
            JsonObject body = call.body;
            if (text(body, "name").isEmpty() || !validIdCard(text(body, "id_card")) || !text(body, "sex").matches("[12]")
                    || text(body, "birthday").isEmpty() || !text(body, "phone").matches("1\\d{10}")) {
                return fail(1001, "患者个人信息不完整");
            }
            if (text(body, "disease_name").isEmpty() || !text(body, "disease_category").matches("[1-9]|10")
                    || !text(body, "disease_date").matches("\\d{8}") || !text(body, "treatment_state").matches("[1-3]")
                    || text(body, "province_id").isEmpty() || text(body, "city_id").isEmpty()) {
                return fail(1001, "患者疾病信息不完整");
            }
            JsonArray pictures = body.has("diagnostic_list") && body.get("diagnostic_list").isJsonArray()
                    ? body.getAsJsonArray("diagnostic_list") : new JsonArray();
            if (pictures.size() == 0 || pictures.size() > 8) {
                return fail(1001, "请上传1~8张病理诊断单");
            }
            for (JsonElement picture : pictures) {
                if (storedFile(picture.getAsString()) == null) {
                    return fail(1001, "病理诊断单图片无效，请重新上传");
                }
            }
            ServerData.WatsonApplication application = data().addWatsonApplication(call.user.id, body);
            application.state = "2";
            return ok("");
        });
        // One of the user's Allianz policies (MyInsuranceALZAPresenter, AppApiService.getAlzaOrder, bean ALZADetailBean)
        // and of the Huatai 泓福e生 ones (InsuranceHFESOrderPresenterImpl, getHfesOrder, bean HFESOrderBean): the
        // applicant (payman, role "0") and the insured person (benefitman, role "1") with the age scope, occupation
        // and premium (yuan) of the order, the cover, state 1 in force, and the electronic policy's address.
        serve("GET /v3.0.0/baoxian/an_lian_zhen_ai/medical/order/{}", call -> personalPolicy(call, "an_lian_zhen_ai"));
        serve("GET /v3.0.0/baoxian/huatai/hongfu_e_sheng/order/{}", call -> personalPolicy(call, "hong_fu_e_sheng"));
        // The insurance products on offer (MyInsuranceMainProductListPresenter, bean MyInsuranceProductData): all of
        // them on one page; each opens its product page.
        serve("GET /v3.0.0/baoxian/products", call -> {
            JsonArray list = new JsonArray();
            for (ServerData.InsuranceProduct product : data().insuranceProducts) {
                list.add(json("uri", product.uri, "title", product.title, "desc", product.desc,
                        "price", product.price, "imgUrl", product.image));
            }
            JsonObject answer = ok(list);
            answer.addProperty("next", "");
            return answer;
        });
    }

    /**
     * Cloud storage and the file hosts (the COS stand-in com.tencent.cos.COSClient, service.image.upload.ImageUploadTask,
     * ImageUploader.uploadDirect): what is sent is stored here and served back at the address the answer gives.
     */
    static void serveUploads() {
        // The storage credentials of the signed-in user (upload.cos.CosUploader, bean TecentCosToken, not enveloped):
        // each call signs anew; the storage host takes only signatures it gave.
        serve("GET /v6/cos/token", call -> {
            if (call.user == null) {
                return fail(4001, "未登录");
            }
            String signature = Integer.toHexString((call.user.id + UUID.randomUUID()).hashCode());
            data().cosSignatures.put(signature, call.user.id);
            return json("appId", data().cosAppId, "region", "gz", "bucket", data().cosBucket, "signature", signature);
        });
        // COS v4 upload of one object (COSClient.putObject): the body is the file, path the
        // object's path in the bucket. sign the signature. Answers in the storage's own envelope (code, message, data.source_url).
        serve("POST /files/v2/{}/{}", call -> {
            String sign = call.query("sign", "");
            if (!call.pathArgs.get(0).equals(data().cosAppId) || !call.pathArgs.get(1).equals(data().cosBucket)) {
                return json("code", -197, "message", "bucket不存在");
            }
            if (!data().cosSignatures.containsKey(sign)) {
                return json("code", -96, "message", "签名校验失败");
            }
            String path = call.query("path", "");
            if (path.isEmpty() || call.raw.length == 0) {
                return json("code", -181, "message", "文件为空");
            }
            ServerData.StoredFile file = data().storeFile(path.substring(path.lastIndexOf('/') + 1), call.contentType, call.raw);
            return json("code", 0, "message", "SUCCESS", "data", json("source_url", fileUrl(file), "access_url", fileUrl(file)));
        });
        // Images to the file centre (ImageUploadTask, bean ImageUploadResultBean): each "files" part is stored.
        serve("POST /file/upload", call -> {
            JsonArray urls = new JsonArray();
            for (Part part : parts(call)) {
                if ("files".equals(part.name) && part.bytes.length > 0) {
                    urls.add(json("url", fileUrl(data().storeFile(part.fileName, part.type, part.bytes))));
                }
            }
            return urls.size() == 0 ? fail(1001, "请选择要上传的文件") : ok(urls);
        });
        // One image to the healthcare toolbox (ImageUploader.uploadDirect): the "file" part.
        serve("POST /api/system/upload/image", call -> {
            for (Part part : parts(call)) {
                if ("file".equals(part.name) && part.bytes.length > 0) {
                    return ok(json("url", fileUrl(data().storeFile(part.fileName, part.type, part.bytes))));
                }
            }
            return fail(1001, "请选择要上传的文件");
        });
        // A stored file, as it was sent.
        serve("GET /files/{}/{}", call -> {
            ServerData.StoredFile file = data().storedFile(call.pathArgs.get(0));
            if (file == null || !file.name.equals(call.pathArgs.get(1))) {
                return fail(404, "文件不存在");
            }
            call.reply = file.bytes;
            call.replyType = file.type.startsWith("multipart") || file.type.equals("null") ? "application/octet-stream" : file.type;
            return null;
        });
    }

    /** One insured person's policy of the product (template) as the policy pages show it; the user's own only. */
    private static JsonElement personalPolicy(LocalServer.Call call, String template) {
        if (call.user == null) {
            return fail(4001, "未登录");
        }
        ServerData.Policy policy = data().policy(call.pathArgs.get(0));
        if (policy == null || !template.equals(policy.template)) {
            return fail(4004, "保单不存在");
        }
        if (!policy.userId.equals(call.user.id)) {
            return fail(4003, "无权查看该保单");
        }
        JsonObject form = data().policyForms.get(policy.orderNo);
        // Social security as the purchase's pop offered it (InsuranceOptions), the form holding its code.
        String socialSecurity = text(form, "social_security");
        ServerData.PolicyPerson applicant = policy.people.get(0);
        ServerData.PolicyPerson insured = policy.people.get(1);
        ServerData.Profession profession = form.has("profession")
                ? data().profession(text(form.getAsJsonObject("profession"), "profession_no")) : null;
        return ok(json("begin", String.valueOf(policy.start), "end", String.valueOf(policy.end), "fee", yuan(policy.total()),
                "state", String.valueOf(policy.state), "insurance_type", data().insuranceProduct(template).type, "icon", "", "redirect", "",
                "is_social_security", socialSecurity.equals("1") ? "有社保" : socialSecurity.equals("0") ? "无社保" : "",
                "limit_amount", text(form, "limit_amount"),
                "electronic_policy_url", policy.insuranceUrl,
                "payman_info", json("role", applicant.role, "name", applicant.name, "phone", applicant.phone,
                        "idcard", applicant.idCard, "email", text(form, "email")),
                "benefitman_info", json("role", insured.role, "name", insured.name, "phone", insured.phone,
                        "idcard", insured.idCard, "age_scope", text(form, "age_scope"), "fee", yuan(insured.premium),
                        "profession", profession == null ? "" : profession.name)));
    }

    /** The stored file an address of this server names, or null. */
    private static ServerData.StoredFile storedFile(String url) {
        for (ServerData.StoredFile file : data().storedFiles) {
            if (fileUrl(file).equals(url)) {
                return file;
            }
        }
        return null;
    }

    static String fileUrl(ServerData.StoredFile file) {
        try {
            return LocalServer.start() + "/files/" + file.id + "/" + file.name;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One part of a multipart/form-data body. */
    private static class Part {
        String name;
        String fileName = "";
        String type = "application/octet-stream";
        byte[] bytes;
    }

    private static List<Part> parts(LocalServer.Call call) {
        List<Part> parts = new ArrayList<>();
        int at = call.contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + call.contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.raw;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = headersEnd < 0 ? -1 : indexOf(body, boundary, headersEnd);
            if (next < 0) {
                break;
            }
            Part part = new Part();
            for (String header : new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = header.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(header, "name");
                    part.fileName = attribute(header, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.type = header.substring(13).trim();
                }
            }
            part.bytes = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        int at = header.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = header.indexOf(";" + name + "=\"");
        }
        return at < 0 ? "" : header.substring(at + name.length() + 3, header.indexOf('"', at + name.length() + 3));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A policy as the policy list shows it; the premium in yuan, the insured people's names. */
    private static JsonObject policyJson(ServerData.Policy policy) {
        ServerData.InsuranceProduct product = data().insuranceProduct(policy.template);
        JsonArray names = new JsonArray();
        for (ServerData.PolicyPerson person : policy.people) {
            if (!"0".equals(person.role)) {
                names.add(person.name);
            }
        }
        return json("begin", String.valueOf(policy.start), "end", String.valueOf(policy.end),
                "fee", String.format("%d.%02d", policy.total() / 100, policy.total() % 100), "icon", "",
                "insurance_type", product == null ? policy.template : product.type,
                "insurance_name", product == null ? policy.template : product.title, "name_list", names,
                "order_no", policy.orderNo, "redirect", product == null || product.policyUri.isEmpty() ? "" : product.policyUri + "?uuid=" + policy.orderNo,
                "state", String.valueOf(policy.state));
    }

    /**
     * A leukemia insurance order (LeukemiaSupportPresenterImpl through pay.PaySocialPresenter, beans
     * PaySocialPostBeanGo and LeukemiaInfoBean), answered for order/back/submit when its line is "baixuebing": payment
     * 17, the applicant in the line's attribute, one to five insured people each with age band code 0-2, a relation
     * code (only one "本人"), cover of 10, 20 or 30 ten-thousand yuan and its fee of 15 yuan per 100,000; the line's
     * money (cents) is the sum of the fees. The order is held as a policy not yet in force (state 0).
     */
    static JsonElement leukemiaOrder(LocalServer.Call call, JsonObject line) {
        if (call.user == null) {
            return fail(4001, "未登录");
        }
        if (!call.body.has("payment") || call.body.get("payment").getAsInt() != 17) {
            return fail(1001, "不支持的支付方式");
        }
        JsonArray people = line.has("baixuebing") && line.get("baixuebing").isJsonArray()
                ? line.getAsJsonArray("baixuebing") : new JsonArray();
        if (people.size() == 0 || people.size() > 5 || !line.has("quantity") || line.get("quantity").getAsInt() != people.size()) {
            return fail(1001, "被保人数量不正确");
        }
        JsonObject holder;
        try {
            holder = new JsonParser().parse(line.get("attribute").getAsString()).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail(1001, "请填写投保人信息");
        }
        String holderName = text(holder, "name");
        if (holderName.isEmpty() || !validIdCard(text(holder, "id_number")) || !text(holder, "phone").matches("1\\d{10}")) {
            return fail(1001, "投保人信息不正确");
        }
        long total = 0;
        boolean self = false;
        for (JsonElement element : people) {
            JsonObject person = element.getAsJsonObject();
            int relation = RELATIONS.indexOf(relationText(text(person, "relation")));
            String coverage = text(person, "coverage");
            if (text(person, "name").isEmpty() || !validIdCard(text(person, "id_number"))
                    || !text(person, "phone").matches("1\\d{10}") || relation < 0 || !text(person, "age").matches("[012]")
                    || !coverage.matches("[123]00000") || !text(person, "fee").equals(String.valueOf(Integer.parseInt(coverage) / 100000 * 15))) {
                return fail(1001, "被保人信息不正确");
            }
            if (relation == 0 && self) {
                return fail(1001, "只能有一位被保人与投保人为本人关系");
            }
            self |= relation == 0;
            total += Long.parseLong(text(person, "fee")) * 100;
        }
        if (!line.has("money") || line.get("money").getAsLong() != total) {
            return fail(1002, "保费不正确");
        }
        ServerData.Policy policy = data().addPolicy(call.user, "leukemia");
        policy.state = 0;
        policy.addPerson("0", holderName, text(holder, "phone"), text(holder, "id_number"), null, 0);
        for (JsonElement element : people) {
            JsonObject person = element.getAsJsonObject();
            policy.addPerson("1", text(person, "name"), text(person, "phone"), text(person, "id_number"),
                    relationText(text(person, "relation")), Long.parseLong(text(person, "fee")) * 100);
        }
        return ok(payAnswer(policy.orderNo, 17, total));
    }

    /**
     * An Allianz medical insurance order (AnLianSupportPresenterImpl, beans AnLianInfoBean and AnLianUserBean), answered
     * for order/back/submit when its line is "an_lian_zhen_ai_medical": payment 21, one insured person, the applicant
     * himself (role "01"), with social security, cover of 1,000,000 yuan, an age scope and its premium (fee, yuan; the
     * line's money in cents), and a profession of the last level that is not refused. Held as a policy not in force.
     */
    static JsonElement anLianOrder(LocalServer.Call call, JsonObject line) {
        if (call.user == null) {
            return fail(4001, "未登录");
        }
        if (!call.body.has("payment") || call.body.get("payment").getAsInt() != 21) {
            return fail(1001, "不支持的支付方式");
        }
        JsonArray people = line.has("an_lian_zhen_ai_medical") && line.get("an_lian_zhen_ai_medical").isJsonArray()
                ? line.getAsJsonArray("an_lian_zhen_ai_medical") : new JsonArray();
        if (people.size() != 1) {
            return fail(1001, "被保人数量不正确");
        }
        JsonObject person = people.get(0).getAsJsonObject();
        int scope = ANLIAN_AGE_SCOPES.indexOf(text(person, "age_scope"));
        JsonObject professionJson = person.has("profession") && person.get("profession").isJsonObject()
                ? person.getAsJsonObject("profession") : new JsonObject();
        ServerData.Profession profession = data().profession(text(professionJson, "profession_no"));
        if (!validInsured(person) || !"01".equals(text(person, "role"))
                || !"1".equals(text(person, "social_security")) || !"1000000".equals(text(person, "limit_amount")) || scope < 0) {
            return fail(1001, "被保人信息不正确");
        }
        if (profession == null || profession.refused || data().professionChildren(profession.no)) {
            return fail(1001, "该职业不可投保");
        }
        long fee = ANLIAN_PREMIUMS[scope];
        if (!text(person, "fee").equals(String.valueOf(fee)) || !line.has("money") || line.get("money").getAsLong() != fee * 100) {
            return fail(1002, "保费不正确");
        }
        ServerData.Policy policy = data().addPolicy(call.user, "an_lian_zhen_ai");
        policy.state = 0;
        policy.addPerson("0", text(person, "name"), text(person, "phone"), text(person, "idcard"), null, 0);
        policy.addPerson("1", text(person, "name"), text(person, "phone"), text(person, "idcard"), RELATIONS.get(0), fee * 100);
        data().policyForms.put(policy.orderNo, person);
        return ok(payAnswer(policy.orderNo, 21, fee * 100));
    }

    /** The insured person of an Allianz or Huatai form names someone, with a valid ID number, phone and email. */
    private static boolean validInsured(JsonObject person) {
        return !text(person, "name").isEmpty() && validIdCard(text(person, "idcard")) && text(person, "phone").matches("1\\d{10}")
                && text(person, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Huatai 泓福e生: the yearly premiums (yuan) of the age scopes (as Allianz's), without social security and with it. */
    private static final long[][] HFES_PREMIUMS = {{350, 426, 788, 1308}, ANLIAN_PREMIUMS};

    /**
     * A Huatai 泓福e生 order (HFESSupportPresenter.submit once its confirm page agreed, beans HongFuEShengBean and
     * HongFuEShengUserBean), answered for order/back/submit when its line is "huatai_hongfu_e_sheng": payment 25, one
     * insured person with the relation code to the applicant (00 self, 01 spouse, 02 parent, 03 child), social security
     * "1" or "0", cover of 1,000,000 yuan, an age scope and its premium (fee, yuan; the line's money in cents). The
     * applicant is the insured person for self, else the signed-in user. Held as a policy not in force.
     */
    static JsonElement hfesOrder(LocalServer.Call call, JsonObject line) {
        if (call.user == null) {
            return fail(4001, "未登录");
        }
        if (!call.body.has("payment") || call.body.get("payment").getAsInt() != 25) {
            return fail(1001, "不支持的支付方式");
        }
        JsonArray people = line.has("huatai_hongfu_e_sheng") && line.get("huatai_hongfu_e_sheng").isJsonArray()
                ? line.getAsJsonArray("huatai_hongfu_e_sheng") : new JsonArray();
        if (people.size() != 1 || !line.has("quantity") || line.get("quantity").getAsInt() != 1) {
            return fail(1001, "被保人数量不正确");
        }
        JsonObject person = people.get(0).getAsJsonObject();
        String role = text(person, "role");
        int scope = ANLIAN_AGE_SCOPES.indexOf(text(person, "age_scope"));
        if (!validInsured(person) || !role.matches("0[0-3]")
                || !text(person, "social_security").matches("[01]") || !"1000000".equals(text(person, "limit_amount")) || scope < 0) {
            return fail(1001, "被保人信息不正确");
        }
        long fee = HFES_PREMIUMS[Integer.parseInt(text(person, "social_security"))][scope];
        if (!text(person, "fee").equals(String.valueOf(fee)) || !line.has("money") || line.get("money").getAsLong() != fee * 100) {
            return fail(1002, "保费不正确");
        }
        ServerData.Policy policy = data().addPolicy(call.user, "hong_fu_e_sheng");
        policy.state = 0;
        if ("00".equals(role)) {
            policy.addPerson("0", text(person, "name"), text(person, "phone"), text(person, "idcard"), null, 0);
        } else {
            policy.addPerson("0", call.user.nickname, call.user.phone, "", null, 0);
        }
        policy.addPerson("1", text(person, "name"), text(person, "phone"), text(person, "idcard"),
                RELATIONS.get(Integer.parseInt(role)), fee * 100);
        data().policyForms.put(policy.orderNo, person);
        return ok(payAnswer(policy.orderNo, 25, fee * 100));
    }

    /** The numbers of a held order and what the pay channel starts with: Alipay's order string, else WeChat's prepay fields. */
    private static JsonObject payAnswer(String orderNo, int payment, long cents) {
        String tradeNo = "T" + orderNo;
        JsonObject answer = json("order_no", orderNo, "trade_no", tradeNo, "order_num", 1);
        if (payment == 3) {
            answer.addProperty("none_wx", "out_trade_no=" + tradeNo + "&total_amount=" + String.format("%d.%02d", cents / 100, cents % 100));
            return answer;
        }
        String appId = data().oauthAppIds.get("21");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        answer.addProperty("appId", appId);
        answer.addProperty("partnerId", data().wxPartnerId);
        answer.addProperty("prepayId", "wx" + tradeNo);
        answer.addProperty("packageStr", "Sign=WXPay");
        answer.addProperty("nonceStr", nonce);
        answer.addProperty("timestamp", timestamp);
        answer.addProperty("sign", Integer.toHexString((appId + data().wxPartnerId + "wx" + tradeNo + nonce + timestamp).hashCode()));
        return answer;
    }

    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static String relationText(String code) {
        return code.matches("[0-3]") ? RELATIONS.get(Integer.parseInt(code)) : "";
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** A 15-digit ID card number, or an 18-character one whose last character is its check digit (GB 11643). */
    static boolean validIdCard(String number) {
        if (number.matches("\\d{15}")) {
            return true;
        }
        if (!number.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }
}
