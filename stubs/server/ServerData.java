// Stand-in for the app's servers (gateway, template, passport, sns and insurance hosts): the data the local server
// holds in memory. Every answer of LocalServer is computed from these lists and what the request sent.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ServerData {

    public static class User {
        public String id;
        public String phone;
        public String nickname;
        public String avatar = "";
        public String signature = "";
    }

    public static class Project {
        public String uuid;
        public String userId;
        public String title;
        public String content;
        public String image = "";
        /** Target in yuan. */
        public long target;
        /** 1 raising, 2 finished. */
        public int state = 1;
    }

    public static class Support {
        public String projectUuid;
        public String userId;
        /** Yuan. */
        public long amount;
        public String message;
        /** When it was given, unix seconds. */
        public long time = System.currentTimeMillis() / 1000;
    }

    /** One record of personal information the app reports it collected (content as sent, encrypted by the app). */
    public static class Collected {
        public String appKey;
        /** The signed-in user who sent it, "" when nobody was signed in. */
        public String userId;
        public String personalInfoKey;
        public String sceneKey;
        public String content;
        public String collectTime;
    }

    /** One bottom tab: its title and the scene key of its page; mineB stands in for mine in A/B group B. */
    public static class Tab {
        public String title;
        public String viewType;
        public String viewTypeB;

        Tab(String title, String viewType, String viewTypeB) {
            this.title = title;
            this.viewType = viewType;
            this.viewTypeB = viewTypeB;
        }
    }

    public final List<User> users = new ArrayList<>();
    public final List<Project> projects = new ArrayList<>();
    public final List<Support> supports = new ArrayList<>();
    public final List<Tab> tabs = new ArrayList<>();
    /** What the app reported collecting (POST /centeruser/personal-collect), oldest first. */
    public final List<Collected> collected = new ArrayList<>();
    /** phone -> the code last "sent" to it. */
    public final Map<String, String> codes = new HashMap<>();
    /** access or refresh token -> user id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** "module/device" -> A/B group given to that device. */
    public final Map<String, String> groups = new HashMap<>();

    public String appName = "乐助宝";
    public int privacyVersion = 1;
    /** The newest app version; an older client is offered it. */
    public String latestVersion = "6.0.9";
    public String defaultGroup = "A";
    /** The registration agreement (HTML) the login screen opens. */
    public String registerAgreement = "<h3>用户注册协议</h3><p>注册即表示您同意按本协议使用本平台的服务，并对所填信息的真实性负责。</p>";
    /** The merchant id WeChat pay is started with (the app id is WeChat's entry of oauthAppIds). */
    public String wxPartnerId = "1900000109";
    /** Third-party auth type (20 QQ, 21 WeChat, 103 Weibo) -> app id at that platform. */
    public final Map<String, String> oauthAppIds = new HashMap<>();

    public ServerData() {
        oauthAppIds.put("20", "1100000001");
        oauthAppIds.put("21", "wx0000000000000001");
        oauthAppIds.put("103", "3000000001");
        // The app's order (its tab icon tables and MainActivity's tracking): service, fundraising (the tab MainActivity
        // opens on), me.
        tabs.add(new Tab("大病服务", "local@illness_service", "local@illness_service"));
        tabs.add(new Tab("大病筹款", "local@main", "local@main"));
        tabs.add(new Tab("我", "local@mine", "local@mine_b"));

        User li = addUser("13800000001", "李女士");
        User wang = addUser("13800000002", "王先生");
        User zhao = addUser("13800000003", "赵同学");
        Project a = addProject(li, "为父亲的手术筹款", "父亲确诊需要手术，恳请大家帮助。", 200000);
        Project b = addProject(wang, "女儿白血病治疗筹款", "女儿正在住院化疗，费用缺口很大。", 300000);
        Project c = addProject(zhao, "助学：山区孩子的新学期", "为山区小学的孩子们筹集书本费。", 20000);
        c.state = 2;
        addSupport(a, wang, 200, "早日康复！");
        addSupport(a, zhao, 50, "加油");
        addSupport(b, li, 500, "孩子一定会好起来的");
        addSupport(c, li, 20000, "祝孩子们学习进步");
    }

    public User addUser(String phone, String nickname) {
        User user = new User();
        user.id = String.valueOf(10000 + users.size() + 1);
        user.phone = phone;
        user.nickname = nickname;
        users.add(user);
        return user;
    }

    public Project addProject(User owner, String title, String content, long target) {
        Project project = new Project();
        project.uuid = UUID.randomUUID().toString().replace("-", "");
        project.userId = owner.id;
        project.title = title;
        project.content = content;
        project.target = target;
        projects.add(project);
        return project;
    }

    public Support addSupport(Project project, User user, long amount, String message) {
        Support support = new Support();
        support.projectUuid = project.uuid;
        support.userId = user.id;
        support.amount = amount;
        support.message = message;
        supports.add(support);
        return support;
    }

    public User user(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public long raised(Project project) {
        long sum = 0;
        for (Support support : supports) {
            if (support.projectUuid.equals(project.uuid)) {
                sum += support.amount;
            }
        }
        return sum;
    }

    public int supportCount(Project project) {
        int count = 0;
        for (Support support : supports) {
            if (support.projectUuid.equals(project.uuid)) {
                count++;
            }
        }
        return count;
    }

    // ---- trends of a project and their comments (comment/list_for_context, comment/add) ----

    /** A trend (动态) a project's owner posts; its id is numeric, as the app sends it back as a number. */
    public static class Trend {
        public String id;
        public String projectUuid;
        public String userId;
        public String content;
        /** Seconds. */
        public long created;
    }

    /** A comment on a trend; a reply also names the sender of the comment it answers. */
    public static class Comment {
        public String id;
        public String trendId;
        public String projectUuid;
        public String userId;
        /** The user replied to, null for a comment on the trend itself. */
        public String replyToUserId;
        public String content;
    }

    public final List<Trend> trends = new ArrayList<>();
    /** Oldest first. */
    public final List<Comment> comments = new ArrayList<>();
    /** The last trend and comment ids given; ids are never given twice, also after a removal. */
    private long lastTrendId = 20000;
    private long lastCommentId = 30000;

    public Trend addTrend(Project project, String content) {
        Trend trend = new Trend();
        trend.id = String.valueOf(++lastTrendId);
        trend.projectUuid = project.uuid;
        trend.userId = project.userId;
        trend.content = content;
        trend.created = System.currentTimeMillis() / 1000;
        trends.add(trend);
        return trend;
    }

    /** A comment by user on the trend, or a reply to replyTo (then on replyTo's trend) when it is not null. */
    public Comment addComment(Trend trend, Comment replyTo, User user, String content) {
        Comment comment = new Comment();
        comment.id = String.valueOf(++lastCommentId);
        comment.trendId = replyTo != null ? replyTo.trendId : trend.id;
        comment.projectUuid = replyTo != null ? replyTo.projectUuid : trend.projectUuid;
        comment.userId = user.id;
        comment.replyToUserId = replyTo != null ? replyTo.userId : null;
        comment.content = content;
        comments.add(comment);
        return comment;
    }

    public Trend trend(String id) {
        for (Trend trend : trends) {
            if (trend.id.equals(id)) {
                return trend;
            }
        }
        return null;
    }

    public Comment comment(String id) {
        for (Comment comment : comments) {
            if (comment.id.equals(id)) {
                return comment;
            }
        }
        return null;
    }

    /** One delivery address of a user; the region is the ids of the app's region table (province, city, area). */
    public static class Address {
        public int id;
        public String userId;
        public String recipient;
        public String phone;
        public String address;
        public int provinceId;
        public int cityId;
        public int areaId;
        public boolean isDefault;
    }

    /** Oldest first. */
    public final List<Address> addresses = new ArrayList<>();
    private int lastAddressId = 3000;

    /** Adds an address for the user; a default one takes the default from the user's others. */
    public Address addAddress(User user, String recipient, String phone, String address, int provinceId, int cityId,
                              int areaId, boolean isDefault) {
        Address added = new Address();
        added.id = ++lastAddressId;
        added.userId = user.id;
        added.recipient = recipient;
        added.phone = phone;
        added.address = address;
        added.provinceId = provinceId;
        added.cityId = cityId;
        added.areaId = areaId;
        for (Address other : addresses) {
            if (isDefault && other.userId.equals(user.id)) {
                other.isDefault = false;
            }
        }
        added.isDefault = isDefault;
        addresses.add(added);
        return added;
    }

    public Project project(String uuid) {
        for (Project project : projects) {
            if (project.uuid.equals(uuid)) {
                return project;
            }
        }
        return null;
    }

    // ---- bank cards ----

    /** A bank a card can be added for, listed under group (a letter, "CY" for the common ones). */
    public static class Bank {
        public String group;
        public String code;
        public String name;

        Bank(String group, String code, String name) {
            this.group = group;
            this.code = code;
            this.name = name;
        }
    }

    /** A card a user added: the bank's code, the account holder (a person or a company) and the number. */
    public static class BankCard {
        public String cardId;
        public String userId;
        public String bank;
        public String holder;
        public String cardNo;
        public boolean company;
    }

    public final List<Bank> banks = new ArrayList<>(java.util.Arrays.asList(new Bank("CY", "ICBC", "工商银行"),
            new Bank("CY", "CCB", "建设银行"), new Bank("CY", "CMB", "招商银行"), new Bank("J", "COMM", "交通银行"),
            new Bank("P", "SPABANK", "平安银行"), new Bank("Z", "BOC", "中国银行")));
    /** Oldest first. */
    public final List<BankCard> bankCards = new ArrayList<>();
    private long lastBankCardId = 2000000;

    public Bank bank(String code) {
        for (Bank bank : banks) {
            if (bank.code.equals(code)) {
                return bank;
            }
        }
        return null;
    }

    public BankCard addBankCard(User user, String bank, String holder, String cardNo, boolean company) {
        BankCard card = new BankCard();
        card.cardId = String.valueOf(++lastBankCardId);
        card.userId = user.id;
        card.bank = bank;
        card.holder = holder;
        card.cardNo = cardNo;
        card.company = company;
        bankCards.add(card);
        return card;
    }

    // ---- the user centre (the 我 tab) ----

    /** One entry of the user centre's menu: its title, a line under it and the route it opens. */
    public static class MenuEntry {
        public String title;
        public String value;
        public String route;

        MenuEntry(String title, String value, String route) {
            this.title = title;
            this.value = value;
            this.route = route;
        }
    }

    /** The user centre's rows and its grid, in the order shown. */
    public final List<MenuEntry> menuLinear = new ArrayList<>(java.util.Arrays.asList(
            new MenuEntry("发起的救助", "", "qsc://qsc.policy/go/created-project"),
            new MenuEntry("收货地址", "", "qsc://qsc.policy/go/setting/address"),
            new MenuEntry("系统设置", "", "qsc://qsc.policy/go/setting")));
    public final List<MenuEntry> menuGrid = new ArrayList<>(java.util.Arrays.asList(
            new MenuEntry("我的钱包", "", "qsc://qsc.policy/go/wallet"),
            new MenuEntry("银行卡", "", "qsc://qsc.policy/go/setting/card")));

    // ---- support orders (order/back/submit) ----

    /** One line of an order: its type ("normal" the support itself, "insurance", "doctor"), cents and quantity. */
    public static class OrderItem {
        public String type;
        public String identify;
        public long money;
        public int quantity;
    }

    /**
     * A support order: made unpaid when the app submits it; only pay marks it paid (nothing here pays). A paid
     * order's normal line counts as the user's support of the project.
     */
    public static class Order {
        public String orderNo;
        public String tradeNo;
        public String userId;
        public String projectUuid;
        /** 36 WeChat, 3 Alipay. */
        public int payment;
        public String comment;
        public boolean anonymous;
        public final List<OrderItem> items = new ArrayList<>();
        public boolean paid;
        /**
         * Where the order stands for its buyer (trade.common.OrderStatus codes: 0 wait-pay, 2 wait-shipping,
         * 3 wait-confirm, 4 wait-rate, 10 finished, 20 closed); 0 while unpaid.
         */
        public int state;
        /** 0 while no refund runs. */
        public int refundState;
        /** Where the goods go (recipient, phone, address); null when nothing is delivered. */
        public String recipient;
        public String phone;
        public String address;
        /** Seconds. */
        public long created = System.currentTimeMillis() / 1000;
        /** Seconds, 0 until the buyer confirms receipt. */
        public long confirmed;

        /** Cents of all lines. */
        public long total() {
            long sum = 0;
            for (OrderItem item : items) {
                sum += item.money * item.quantity;
            }
            return sum;
        }
    }

    /** Oldest first. */
    public final List<Order> orders = new ArrayList<>();
    private long lastOrderNo = 2026120100000L;

    public Order addOrder(User user, Project project, int payment, String comment, boolean anonymous) {
        Order order = new Order();
        order.orderNo = String.valueOf(++lastOrderNo);
        order.tradeNo = "T" + order.orderNo;
        order.userId = user.id;
        order.projectUuid = project.uuid;
        order.payment = payment;
        order.comment = comment;
        order.anonymous = anonymous;
        orders.add(order);
        return order;
    }

    public Order order(String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /** Whether the user has a paid support of the project, from the supports held or a paid order. */
    public boolean hasSupported(User user, Project project) {
        for (Support support : supports) {
            if (support.projectUuid.equals(project.uuid) && support.userId.equals(user.id)) {
                return true;
            }
        }
        for (Order order : orders) {
            if (order.paid && order.projectUuid.equals(project.uuid) && order.userId.equals(user.id)) {
                return true;
            }
        }
        return false;
    }

    // ---- emergency withdrawals: raised money paid straight to the patient's hospital ----

    /** Where a project's patient lies in hospital, and the hospital's public account a withdrawal is paid to. */
    public static class Hospitalization {
        public String projectUuid;
        public String patientName;
        public String hospitalId;
        public String hospitalName;
        public String department;
        public String bedNumber;
        public String admissionNumber;
        public String accountName;
        public String bank;
        public String accountBranch;
        public String cardNumber;
        public String hospitalBankId;
    }

    /** An owner's application to pay raised money to the hospital, with the stay and the account it names. */
    public static class Withdrawal {
        public String id;
        public String projectUuid;
        public String userId;
        /** Yuan. */
        public java.math.BigDecimal amount;
        public String admissionNumber;
        public String hospitalBankId;
        /** 0 under review, 1 paid, 2 refused. */
        public int state;
        /** When it was made, unix seconds. */
        public long time = System.currentTimeMillis() / 1000;
    }

    public final List<Hospitalization> hospitalizations = new ArrayList<>();
    /** Oldest first. */
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    /** The service line a timeline step offers to call. */
    public String hotline = "400-826-0120";
    private long lastWithdrawalId = 50000;

    public Hospitalization addHospitalization(Project project, String patientName, String hospitalName, String department,
                                              String bedNumber, String admissionNumber, String bank, String accountBranch,
                                              String cardNumber) {
        Hospitalization stay = new Hospitalization();
        stay.projectUuid = project.uuid;
        stay.patientName = patientName;
        stay.hospitalId = String.valueOf(60000 + hospitalizations.size() + 1);
        stay.hospitalName = hospitalName;
        stay.department = department;
        stay.bedNumber = bedNumber;
        stay.admissionNumber = admissionNumber;
        stay.accountName = hospitalName;
        stay.bank = bank;
        stay.accountBranch = accountBranch;
        stay.cardNumber = cardNumber;
        stay.hospitalBankId = String.valueOf(70000 + hospitalizations.size() + 1);
        hospitalizations.add(stay);
        return stay;
    }

    public Hospitalization hospitalization(Project project) {
        for (Hospitalization stay : hospitalizations) {
            if (stay.projectUuid.equals(project.uuid)) {
                return stay;
            }
        }
        return null;
    }

    public Withdrawal addWithdrawal(Project project, User user, java.math.BigDecimal amount, String admissionNumber,
                                    String hospitalBankId) {
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.id = String.valueOf(++lastWithdrawalId);
        withdrawal.projectUuid = project.uuid;
        withdrawal.userId = user.id;
        withdrawal.amount = amount;
        withdrawal.admissionNumber = admissionNumber;
        withdrawal.hospitalBankId = hospitalBankId;
        withdrawals.add(withdrawal);
        return withdrawal;
    }

    /** What may still be withdrawn: the raised money less what the project's applications not refused ask for. */
    public java.math.BigDecimal withdrawable(Project project) {
        java.math.BigDecimal left = java.math.BigDecimal.valueOf(raised(project));
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.projectUuid.equals(project.uuid) && withdrawal.state != 2) {
                left = left.subtract(withdrawal.amount);
            }
        }
        return left;
    }

    // ---- love broadcasts (爱心喇叭: project.loveradio) and their pay orders ----

    /** The app's region table (src/main/assets/regions.json): id -> name. */
    public final Map<Integer, String> regionNames = new HashMap<>();

    {
        regionNames.put(1, "广东");
        regionNames.put(2, "浙江");
        regionNames.put(101, "广州市");
        regionNames.put(102, "深圳市");
        regionNames.put(201, "杭州市");
    }

    /** Where a raising project is: its province and city ids; a project with none is found only nationwide. */
    public final Map<String, int[]> projectRegions = new HashMap<>();

    /** A love broadcast: the same amount (yuan) to each of its projects in a region (0, 0 nationwide), with a wish. */
    public static class Broadcast {
        public String uuid;
        public String userId;
        public int provinceId;
        public int cityId;
        /** Yuan to each project. */
        public int amount;
        public String wish;
        public List<String> projectUuids = new ArrayList<>();
        /** Only a paid broadcast is sent and shown. */
        public boolean paid;

        public int total() {
            return amount * projectUuids.size();
        }
    }

    /** A broadcast's pay order (order/back/submit): what it pays for, in fen; state 0 unpaid, 1 paid. */
    public static class BroadcastOrder {
        public String orderNo;
        public String tradeNo;
        public String userId;
        /** 3 Alipay, 36 WeChat. */
        public int payment;
        public String type;
        public long money;
        public String broadcastUuid;
        public int state;
    }

    public final List<Broadcast> broadcasts = new ArrayList<>();
    public final List<BroadcastOrder> broadcastOrders = new ArrayList<>();
    private long lastBroadcastOrderNo = 7000000;

    public Broadcast addBroadcast(User user, int provinceId, int cityId, int amount, String wish, List<String> projectUuids) {
        Broadcast broadcast = new Broadcast();
        broadcast.uuid = UUID.randomUUID().toString().replace("-", "");
        broadcast.userId = user.id;
        broadcast.provinceId = provinceId;
        broadcast.cityId = cityId;
        broadcast.amount = amount;
        broadcast.wish = wish;
        broadcast.projectUuids.addAll(projectUuids);
        broadcasts.add(broadcast);
        return broadcast;
    }

    public Broadcast broadcast(String uuid) {
        for (Broadcast broadcast : broadcasts) {
            if (broadcast.uuid.equals(uuid)) {
                return broadcast;
            }
        }
        return null;
    }

    public BroadcastOrder addBroadcastOrder(User user, int payment, String type, long money, String broadcastUuid) {
        BroadcastOrder order = new BroadcastOrder();
        order.orderNo = String.valueOf(++lastBroadcastOrderNo);
        order.tradeNo = "T" + order.orderNo;
        order.userId = user.id;
        order.payment = payment;
        order.type = type;
        order.money = money;
        order.broadcastUuid = broadcastUuid;
        broadcastOrders.add(order);
        return order;
    }

    /** The raising projects of a region, oldest first: province 0 is nationwide, city 0 the whole province. */
    public List<Project> raisingIn(int provinceId, int cityId) {
        List<Project> found = new ArrayList<>();
        for (Project project : projects) {
            int[] region = projectRegions.get(project.uuid);
            if (project.state == 1 && (provinceId == 0 || region != null && region[0] == provinceId
                    && (cityId == 0 || region[1] == cityId))) {
                found.add(project);
            }
        }
        return found;
    }

    // ---- coupons (红包: ui.activity.account.coupon.CouponListActivity) ----

    /** A coupon of a user: amount and threshold in yuan; scope 1 pre-sale, 2 dream list; times in unix seconds. */
    public static class Coupon {
        public long id;
        public String userId;
        public double amount;
        public int scope = 1;
        public double threshold;
        public boolean multiple;
        public long created = System.currentTimeMillis() / 1000;
        public long expires;
        public boolean used;
    }

    public final List<Coupon> coupons = new ArrayList<>();
    private long lastCouponId = 900000;

    public Coupon addCoupon(User user, double amount, double threshold, long expires) {
        Coupon coupon = new Coupon();
        coupon.id = ++lastCouponId;
        coupon.userId = user.id;
        coupon.amount = amount;
        coupon.threshold = threshold;
        coupon.expires = expires;
        coupons.add(coupon);
        return coupon;
    }

    // ---- insurance policies (baoxian/orders) ----

    /** One person on a policy: role "0" the applicant, any other an insured person; the premium in cents. */
    public static class PolicyPerson {
        public String role;
        public String name;
        public String phone;
        public String idCard;
        public String relation;
        public long premium;
    }

    /**
     * A policy a user bought: its order number, the people on it and their premiums, cover from start to end (unix
     * seconds); state 1 in force, any other not (yet) in force.
     */
    public static class Policy {
        public String orderNo;
        public String userId;
        /** The product (the pay result's template), e.g. "leukemia". */
        public String template;
        public final List<PolicyPerson> people = new ArrayList<>();
        public long start = System.currentTimeMillis() / 1000;
        public long end = start + 365L * 24 * 3600;
        public int state = 1;
        /** The electronic policy (PDF); "" while the insurer has not issued it. */
        public String insuranceUrl = "";

        /** Cents of all premiums. */
        public long total() {
            long sum = 0;
            for (PolicyPerson person : people) {
                sum += person.premium;
            }
            return sum;
        }

        public PolicyPerson addPerson(String role, String name, String phone, String idCard, String relation, long premium) {
            PolicyPerson person = new PolicyPerson();
            person.role = role;
            person.name = name;
            person.phone = phone;
            person.idCard = idCard;
            person.relation = relation;
            person.premium = premium;
            people.add(person);
            return person;
        }
    }

    /** Oldest first. */
    public final List<Policy> policies = new ArrayList<>();
    private long lastPolicyNo = 2026121500000L;

    public Policy addPolicy(User user, String template) {
        Policy policy = new Policy();
        policy.orderNo = String.valueOf(++lastPolicyNo);
        policy.userId = user.id;
        policy.template = template;
        policies.add(policy);
        return policy;
    }

    public Policy policy(String orderNo) {
        for (Policy policy : policies) {
            if (policy.orderNo.equals(orderNo)) {
                return policy;
            }
        }
        return null;
    }

    // ---- dream projects (梦想清单: project.detail.dream.ProjectDetailDreamActivity) and a project's verification ----

    /** One return a dream project gives its backers: the support amounts (yuan) it is for and what they receive. */
    public static class DreamReturn {
        public final List<Long> amounts = new ArrayList<>();
        public String content;
    }

    /**
     * A dream project: a project of template "dream" with what its money is for, when its raising ends (unix seconds)
     * and the returns its backers get, before the dream comes true (returnsBefore) or after it.
     */
    public static class Dream {
        public String projectUuid;
        public String purpose;
        public long expires;
        public boolean returnsBefore;
        public final List<DreamReturn> returns = new ArrayList<>();

        public DreamReturn addReturn(String content, long... amounts) {
            DreamReturn given = new DreamReturn();
            given.content = content;
            for (long amount : amounts) {
                given.amounts.add(amount);
            }
            returns.add(given);
            return given;
        }
    }

    public final List<Dream> dreams = new ArrayList<>();
    /**
     * A project's verification (认证) by its uuid: 0 not submitted, 1 under review, 2 passed, 3 refused; a project
     * not held here has none submitted.
     */
    public final Map<String, Integer> verifications = new HashMap<>();

    /** Makes the project a dream project. */
    public Dream addDream(Project project, String purpose, long expires) {
        Dream dream = new Dream();
        dream.projectUuid = project.uuid;
        dream.purpose = purpose;
        dream.expires = expires;
        dreams.add(dream);
        return dream;
    }

    public Dream dream(Project project) {
        for (Dream dream : dreams) {
            if (dream.projectUuid.equals(project.uuid)) {
                return dream;
            }
        }
        return null;
    }

    /** The project's template: "dream" for a dream project, "sale" for a sale project, else "love". */
    public String template(Project project) {
        return dream(project) != null ? "dream" : sale(project) != null ? "sale" : "love";
    }

    public int verification(Project project) {
        Integer status = verifications.get(project.uuid);
        return status == null ? 0 : status;
    }

    /** A picture a success page shows under its actions (order/ad): its image and the route a tap opens. */
    public static class SuccessAd {
        public String image;
        public String route;

        public SuccessAd(String image, String route) {
            this.image = image;
            this.route = route;
        }
    }

    /** The pictures the success pages offer, in the order shown. */
    public final List<SuccessAd> successAds = new ArrayList<>();

    // ---- sale projects (商品众筹: project.detail.sale.ProjectDetailSaleActivity) ----

    /** A sale project: a project of template "sale" whose raising ends at expires (unix seconds). */
    public static class Sale {
        public String projectUuid;
        public long expires;
    }

    public final List<Sale> sales = new ArrayList<>();

    /** Makes the project a sale project. */
    public Sale addSale(Project project, long expires) {
        Sale sale = new Sale();
        sale.projectUuid = project.uuid;
        sale.expires = expires;
        sales.add(sale);
        return sale;
    }

    public Sale sale(Project project) {
        for (Sale sale : sales) {
            if (sale.projectUuid.equals(project.uuid)) {
                return sale;
            }
        }
        return null;
    }

    // ---- project area (viewing, supporting and managing a project: ProjectServer) ----

    /** A support's id as the app sees it (also the backer list's): its place in supports, from 1. */
    public String supportId(Support support) {
        return String.valueOf(supports.indexOf(support) + 1);
    }

    public Support supportById(String id) {
        try {
            int index = Integer.parseInt(id) - 1;
            return index >= 0 && index < supports.size() ? supports.get(index) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The trend id under which a support's comments are held (a comment on a support is a comment on it). */
    public String supportThread(Support support) {
        return "support-" + supportId(support);
    }

    /** A comment on a support (the owner's thanks or reply), not a reply to another comment. */
    public Comment addSupportComment(Support support, User user, String content) {
        Comment comment = new Comment();
        comment.id = String.valueOf(++lastCommentId);
        comment.trendId = supportThread(support);
        comment.projectUuid = support.projectUuid;
        comment.userId = user.id;
        comment.content = content;
        comments.add(comment);
        return comment;
    }

    /** Someone who shared a project (relation/record/share), when (unix seconds). */
    public static class Share {
        public String projectUuid;
        public String userId;
        public String channel;
        public long time = System.currentTimeMillis() / 1000;
    }

    public final List<Share> shares = new ArrayList<>();

    /** A proof (证实) a user wrote for a project: the relation (index of the app's relation list) and what they say. */
    public static class Prove {
        public int id;
        public String projectUuid;
        public String userId;
        public String relation;
        public String realName;
        public String phone;
        public String certNo;
        public String content;
        public long time = System.currentTimeMillis() / 1000;
    }

    /** Oldest first. */
    public final List<Prove> proves = new ArrayList<>();
    private int lastProveId = 80000;

    public Prove addProve(Project project, User user, String relation, String content) {
        Prove prove = new Prove();
        prove.id = ++lastProveId;
        prove.projectUuid = project.uuid;
        prove.userId = user.id;
        prove.relation = relation;
        prove.content = content;
        proves.add(prove);
        return prove;
    }

    /** Who follows which project (关注): user id -> the uuids of the projects the user follows, in the order followed. */
    public final Map<String, List<String>> follows = new HashMap<>();

    public List<String> followed(User user) {
        return follows.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    public List<User> followers(Project project) {
        List<User> found = new ArrayList<>();
        for (User user : users) {
            if (follows.containsKey(user.id) && follows.get(user.id).contains(project.uuid)) {
                found.add(user);
            }
        }
        return found;
    }

    /** A question (质疑) someone put to a project's organiser, or a report (举报) of a project, with who sent it. */
    public static class Doubt {
        public String projectUuid;
        public String userId;
        public String content;
        public String phone;
        /** Whether the sender asked for an answer (a question) ; a report names its sender's real name and id. */
        public boolean needReply;
        public String realName;
        public String certNo;
        public boolean report;
        public long time = System.currentTimeMillis() / 1000;
    }

    /** Oldest first. */
    public final List<Doubt> doubts = new ArrayList<>();
    /** user id -> the real name and id number the user is certified with (users/certify). */
    public final Map<String, String[]> certifications = new HashMap<>();

    /** How an owner used the raised money (资金公示): what they say and the pictures of the bills. */
    public static class Publicity {
        public String id;
        public String projectUuid;
        public String content;
        public List<String> images = new ArrayList<>();
        public long created = System.currentTimeMillis() / 1000;
    }

    /** Oldest first. */
    public final List<Publicity> publicities = new ArrayList<>();
    private long lastPublicityId = 90000;

    public Publicity addPublicity(Project project, String content, List<String> images) {
        Publicity publicity = new Publicity();
        publicity.id = String.valueOf(++lastPublicityId);
        publicity.projectUuid = project.uuid;
        publicity.content = content;
        publicity.images.addAll(images);
        publicities.add(publicity);
        return publicity;
    }

    /** The app's texts held by their word id (weiai_word/words): {comment, document}. */
    public final Map<String, String[]> words = new HashMap<>();
}
