// Stand-in for the app's servers (gateway, template, passport, sns and insurance hosts): the data the local server
// holds in memory. Every answer of LocalServer is computed from these lists and what the request sent.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
        /** 1 raising, 2 finished, 3 closed (deleted) by its owner. */
        public int state = 1;
        /** When it was made, unix seconds. */
        public long created = System.currentTimeMillis() / 1000;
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
    /** Where the newest version's package is downloaded from, sent with its offer. */
    public String latestApkUrl = "";
    public String defaultGroup = "A";
    /** Whether the client check (app/client/check) puts the app on its new version line ("B"). */
    public boolean newVersionLine;
    /** The share records the app sends (relation/record/device), as sent, oldest first. */
    public final List<com.google.gson.JsonObject> shareRecords = new ArrayList<>();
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
        homeProjects.add(b.uuid);
        addSupport(a, wang, 200, "早日康复！");
        addSupport(a, zhao, 50, "加油");
        addSupport(b, li, 500, "孩子一定会好起来的");
        addSupport(c, li, 20000, "祝孩子们学习进步");
        seedCommunity();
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

    /** The project's supporters' user ids, most given first, each with the yuan given in all and how many supports. */
    public List<Map.Entry<String, long[]>> givenBySupporter(Project project) {
        Map<String, long[]> byUser = new LinkedHashMap<>();
        for (Support support : supports) {
            if (support.projectUuid.equals(project.uuid)) {
                long[] sum = byUser.computeIfAbsent(support.userId, id -> new long[2]);
                sum[0] += support.amount;
                sum[1]++;
            }
        }
        List<Map.Entry<String, long[]>> entries = new ArrayList<>(byUser.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue()[0], a.getValue()[0]));
        return entries;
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

    public int shareCount(Project project) {
        int count = 0;
        for (Share share : shares) {
            if (share.projectUuid.equals(project.uuid)) {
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
        setDefault(added, isDefault);
        addresses.add(added);
        return added;
    }

    /** Makes the address its user's default, which the user's others then lose, or leaves it not the default. */
    public void setDefault(Address address, boolean isDefault) {
        for (Address other : addresses) {
            if (isDefault && other.userId.equals(address.userId)) {
                other.isDefault = false;
            }
        }
        address.isDefault = isDefault;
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

    public BankCard bankCard(String cardId) {
        for (BankCard card : bankCards) {
            if (card.cardId.equals(cardId)) {
                return card;
            }
        }
        return null;
    }

    // ---- the user centre (the 我 tab) ----

    /** One entry of the user centre's menu: its title, a line under it and the route it opens. */
    public static class MenuEntry {
        public String title;
        public String value;
        public String route;

        public MenuEntry(String title, String value, String route) {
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

    /**
     * An add-on offered beside a support (PayRecommendBean): name "insurance" or "doctor", what the row says, how many
     * took it before the orders held here, its price in whole yuan and the agreement page a tap on the row opens.
     */
    public static class AddOn {
        public String name;
        public String title;
        public String describe;
        public long enroll;
        public long money;
        public String tagUrl;

        AddOn(String name, String title, String describe, long enroll, long money, String tagUrl) {
            this.name = name;
            this.title = title;
            this.describe = describe;
            this.enroll = enroll;
            this.money = money;
            this.tagUrl = tagUrl;
        }
    }

    public final List<AddOn> addOns = new ArrayList<>(java.util.Arrays.asList(
            new AddOn("insurance", "爱心保障", "为自己添一份大病保障", 12000, 1, "https://m.social.example/insurance/agreement"),
            new AddOn("doctor", "名医问诊", "三甲医院医生在线解答", 8000, 3, "https://m.social.example/doctor/agreement")));

    public AddOn addOn(String name) {
        for (AddOn addOn : addOns) {
            if (addOn.name.equals(name)) {
                return addOn;
            }
        }
        return null;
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
        /** Unix seconds. */
        public long created = System.currentTimeMillis() / 1000;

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

    /** The category a project is filed under (category_id): a sale project's own, 0 for a dream, 3349 (illness) for love. */
    public int category(Project project) {
        return sale(project) != null ? sale(project).category : dream(project) != null ? 0 : 3349;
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
        /** The category it is filed under (category_id), 0 for none. */
        public int category;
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

    // ---- account area (AccountServer): profile settings, real name, privacy, wallet, follows and drafts, notices, rescue
    // codes, third-party accounts, personal-information kinds, sign-in checks and sessions ----

    /** What the user's settings screen edits beyond the user: hometown region ids and the real-name record. */
    public static class Profile {
        public String userId;
        public int provinceId;
        public int cityId;
        public int areaId;
        /** The verified name and ID number, null until the user submits them. */
        public String realName;
        public String certNo;
        public long verifiedAt;
        /** Whether the user's name shows in the love lists of the projects the user supports. */
        public boolean loveListDisplay = true;
    }

    public final List<Profile> profiles = new ArrayList<>();

    /** The user's profile, made empty on first use. */
    public Profile profile(User user) {
        for (Profile profile : profiles) {
            if (profile.userId.equals(user.id)) {
                return profile;
            }
        }
        Profile profile = new Profile();
        profile.userId = user.id;
        profiles.add(profile);
        return profile;
    }

    /** One movement of a user's wallet: money in (a project's raised money settled, a refund) or out (a withdrawal). */
    public static class WalletRecord {
        public String tradeNo;
        public String userId;
        /** settle_project, cancel_support, support_project, withdraw. */
        public String type;
        public String title;
        public String subTitle;
        /** Yuan. */
        public java.math.BigDecimal amount;
        public boolean income;
        /** Unix seconds. */
        public long created = System.currentTimeMillis() / 1000;
        /** The bank card a withdrawal goes to, and the fee kept from it. */
        public String cardId;
        public java.math.BigDecimal fee = java.math.BigDecimal.ZERO;
    }

    public final List<WalletRecord> walletRecords = new ArrayList<>();

    public WalletRecord addWalletRecord(User user, String type, String title, String amount, boolean income) {
        WalletRecord record = new WalletRecord();
        record.tradeNo = String.valueOf(2026120100001L + walletRecords.size());
        record.userId = user.id;
        record.type = type;
        record.title = title;
        record.subTitle = "";
        record.amount = new java.math.BigDecimal(amount);
        record.income = income;
        walletRecords.add(record);
        return record;
    }

    public WalletRecord walletRecord(String tradeNo) {
        for (WalletRecord record : walletRecords) {
            if (record.tradeNo.equals(tradeNo)) {
                return record;
            }
        }
        return null;
    }

    /** What the user's wallet holds: all money in less all money out. */
    public java.math.BigDecimal balance(User user) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (WalletRecord record : walletRecords) {
            if (record.userId.equals(user.id)) {
                sum = record.income ? sum.add(record.amount) : sum.subtract(record.amount);
            }
        }
        return sum;
    }


    /** The project notices each user has read, as "user id/notice id". */
    public final java.util.Set<String> readNotices = new java.util.HashSet<>();

    /** A rescue (help) code given to a volunteer, to be passed on to someone in need; used once redeemed. */
    public static class RescueCode {
        public String userId;
        public String code;
        public boolean used;
    }

    public final List<RescueCode> rescueCodes = new ArrayList<>();

    public RescueCode addRescueCode(User user, String code) {
        RescueCode rescueCode = new RescueCode();
        rescueCode.userId = user.id;
        rescueCode.code = code;
        rescueCodes.add(rescueCode);
        return rescueCode;
    }

    /** A third-party account (platform "wechat", "qq" or "weibo") bound to a user for signing in. */
    public static class OauthAccount {
        public String oauthId;
        public String userId;
        public String platform;
        public String nickname;
        /** The account's id at its platform (QQ's openid, Weibo's uid) when bound by a sign-in or a bind. */
        public String openId;
    }

    public final List<OauthAccount> oauthAccounts = new ArrayList<>();

    public OauthAccount addOauthAccount(User user, String platform, String nickname) {
        OauthAccount account = new OauthAccount();
        account.oauthId = String.valueOf(3000000 + oauthAccounts.size() + 1);
        account.userId = user.id;
        account.platform = platform;
        account.nickname = nickname;
        oauthAccounts.add(account);
        return account;
    }

    /** A kind of personal information the app collects, under its group (the group's kinds in children). */
    public static class PersonalKind {
        public String key;
        public String name;
        public String purpose;
        public final List<PersonalKind> children = new ArrayList<>();

        PersonalKind(String key, String name, String purpose, PersonalKind... children) {
            this.key = key;
            this.name = name;
            this.purpose = purpose;
            this.children.addAll(java.util.Arrays.asList(children));
        }
    }

    /** The kinds of personal information the app collects, by group, as its personal-information list shows them. */
    public final List<PersonalKind> personalKinds = new ArrayList<>(java.util.Arrays.asList(
            new PersonalKind("basic", "基本信息", "",
                    new PersonalKind("nick_name", "昵称", "用于展示您的个人资料"),
                    new PersonalKind("avatar", "头像", "用于展示您的个人资料"),
                    new PersonalKind("phone", "手机号", "用于登录和联系您")),
            new PersonalKind("identity", "身份信息", "",
                    new PersonalKind("name", "姓名", "用于实名认证和项目审核"),
                    new PersonalKind("id_card", "身份证号", "用于实名认证和项目审核"))));

    /** The names of the scenes in which the app collects personal information. */
    public final Map<String, String> sceneNames = new HashMap<>();

    {
        sceneNames.put("settings", "个人设置");
        sceneNames.put("create_fund", "发起筹款");
        sceneNames.put("project_verify", "项目验证");
        sceneNames.put("homepage", "首页");
    }

    /** Access tokens past their time: a request with one is answered code 11 (common.AuthCodeChecker), and the app refreshes. */
    public final java.util.Set<String> expiredTokens = new java.util.HashSet<>();

    /** One-time numbers of the accounts offered when a phone has several -> the account's user id. */
    public final Map<String, String> accountChoices = new HashMap<>();

    /** phone -> how many sign-in codes were sent to it; from the third on, a picture code is asked first. */
    public final Map<String, Integer> codeSends = new HashMap<>();
    /** phone -> the picture code last shown for it. */
    public final Map<String, String> pictureCodes = new HashMap<>();

    // ---- create area: projects made in the three-step wizard (publish/project/pre/...), uploads ----

    /**
     * A project being made in the wizard (project.create.step3): step 1 (amount, patient, disease, phone), step 2 (people
     * and their relation), step 3 (title, text, pictures), then the platform's review.
     */
    public static class Draft {
        public String id;
        public String userId;
        /** Steps done: 1, 2, or 3 once submitted. */
        public int status;
        /** The step the app last reported the user at (pre/publish/progress). */
        public int progress;
        /** Fen, as the app sends it. */
        public long amount;
        public String patientName;
        public String disease;
        public String phone;
        public String relation;
        public String publisherName;
        public String publisherCertificate;
        public String patientCertificateType;
        public String patientCertificate;
        public String poor;
        public String title;
        public String detail;
        public String fundDescription;
        /** The picture the draft shows in lists. */
        public String image = "";
        public final List<String> medicalImages = new ArrayList<>();
        public final List<String> lifeImages = new ArrayList<>();
        public final List<String> fundImages = new ArrayList<>();
        public final List<String> costImages = new ArrayList<>();
        /** Once submitted: the project it made. */
        public String projectUuid;
        /** Review: 1 under review, 2 passed, 3 deleted, 4 rejected; the reason a rejection gives. */
        public int review;
        public String reviewResult = "";
        public long created = System.currentTimeMillis() / 1000;
    }

    public final List<Draft> drafts = new ArrayList<>();

    /** A draft the user made up to step 1 (amount in fen). */
    public Draft addDraft(User user, String title, long amount, String patientName, String disease) {
        Draft draft = new Draft();
        draft.id = String.valueOf(30000 + drafts.size() + 1);
        draft.userId = user.id;
        draft.title = title;
        draft.amount = amount;
        draft.patientName = patientName;
        draft.disease = disease;
        draft.status = 1;
        drafts.add(draft);
        return draft;
    }

    /** An application to show a project on the home page (publish/home-apply): its pictures; state 0 under review. */
    public static class HomeApply {
        public String projectUuid;
        public String cover;
        public String poorProof;
        public final List<String> hospitalProof = new ArrayList<>();
        public String admissionNumber;
        public String department;
        public String bedNumber;
        public int state;
    }

    /**
     * A project's credit assessment (publish/project/property): status 0 not begun, 1 family property given, 2 done;
     * the answers as the app sent them (JSON text of step 1's family property and step 2's medical security).
     * Whether the platform asks the project for it as evidence (物证, property_must) is the platform's decision, staff
     * work that no screen does, set here as its review is set on the draft. Where none is asked, the owner may give
     * a credit supplement (增信补充) instead: JSON text as sent, null until given.
     */
    public static class Credit {
        public String projectUuid;
        public int status;
        public String familyProperty;
        public String medicalSecurity;
        public boolean asked;
        public String supplement;
    }

    /**
     * Who receives a project's money (angel/review/payee): the type ("self", "family", "couple", "guardian",
     * "organization", "hospital"), the payee, the bank card it goes to; state 1 under review once sent.
     */
    public static class Payee {
        public String projectUuid;
        public String type;
        public String name;
        public String idNumber;
        public String phone;
        public String bankCardId;
        public int state;
    }

    /**
     * The patient's verification materials (angel/review/aided): the patient's ID picture, the medical proofs by their
     * kind (diagnosis, ticket, record, certificates, admission, supplement), the proof of the publisher's relation to the
     * patient, the hospital picked and the disease; their review is the project's verification (verifications).
     */
    public static class Aided {
        public String projectUuid;
        public String idImage;
        public final Map<String, List<String>> proofs = new java.util.LinkedHashMap<>();
        public final List<String> relationProof = new ArrayList<>();
        public String hospitalId;
        public String hospitalName;
        public String province;
        public String city;
        public String disease;
    }

    public final List<Aided> aideds = new ArrayList<>();
    public final List<Payee> payees = new ArrayList<>();
    public final List<HomeApply> homeApplies = new ArrayList<>();
    public final List<Credit> credits = new ArrayList<>();
    /** The ranges (fen; 0 an open end) the credit form offers, per kind: income, house, car, overdraft, financial. */
    public final Map<String, long[][]> creditRanges = new HashMap<>();

    {
        creditRanges.put("income", new long[][]{{0, 5000000}, {5000000, 10000000}, {10000000, 0}});
        creditRanges.put("house", new long[][]{{0, 50000000}, {50000000, 100000000}, {100000000, 0}});
        creditRanges.put("car", new long[][]{{0, 10000000}, {10000000, 30000000}, {30000000, 0}});
        creditRanges.put("overdraft", new long[][]{{0, 5000000}, {5000000, 20000000}, {20000000, 0}});
        creditRanges.put("financial", new long[][]{{0, 5000000}, {5000000, 20000000}, {20000000, 0}});
    }

    /** The project's credit assessment, begun (status 0) when there is none. */
    public Credit credit(String projectUuid) {
        for (Credit credit : credits) {
            if (credit.projectUuid.equals(projectUuid)) {
                return credit;
            }
        }
        Credit credit = new Credit();
        credit.projectUuid = projectUuid;
        credits.add(credit);
        return credit;
    }
    /** The platform's documents (weiai_word) by uuid: title and text. */
    public final Map<String, String[]> words = new HashMap<>();

    {
        words.put("a3aec1f48cb04d22b973c2e295904dab", new String[]{"我承诺", "我承诺所填信息及所传材料真实有效，如有虚假，愿承担相应责任。"});
        words.put("f06f081680c44df38cd9d76817bc8528", new String[]{"筹款说明", "请如实说明患者病情、治疗花费与家庭经济情况。"});
        words.put("0c606516fd12439495c0168a59d2e368", new String[]{"发起须知", "项目经平台审核通过后方可公开筹款。"});
        words.put("d18b9e638238425eb7a78f870ed3559a", new String[]{"发起人承诺书", "了解该承诺书的内容"});
        words.put("06c452d140a74315b42a6eb620f72e2f", new String[]{"发起人承诺书内容", "发起人承诺所述病情与花费真实，善款仅用于患者治疗，如有不实愿承担法律责任。"});
        words.put("cb11a674-fc77-11e9-8c82-7cd30ac4", new String[]{"个人求助协议", "个人求助协议说明"});
        words.put("cb183495-fc77-11e9-8c82-7cd30ac4", new String[]{"个人求助协议内容", "求助信息由发起人发布并对其真实性负责，平台不保证求助一定获得帮助。"});
        words.put("cdca915c5c4440c3bf0b4a091665d0ce", new String[]{"审核说明", "以上信息已经平台审核"});
        words.put("d10f9409372d4cb5bd5aa9928fd1c090", new String[]{"审核说明内容", "平台已审核发起人提交的身份与医疗材料，如有疑问可向平台举报。"});
    }

    /** The user's latest draft, or null. */
    public Draft draftOf(String userId) {
        for (int i = drafts.size() - 1; i >= 0; i--) {
            if (drafts.get(i).userId.equals(userId)) {
                return drafts.get(i);
            }
        }
        return null;
    }

    public Aided aided(String projectUuid) {
        for (Aided aided : aideds) {
            if (aided.projectUuid.equals(projectUuid)) {
                return aided;
            }
        }
        return null;
    }

    public Payee payee(String projectUuid) {
        for (Payee payee : payees) {
            if (payee.projectUuid.equals(projectUuid)) {
                return payee;
            }
        }
        return null;
    }

    public HomeApply homeApply(String projectUuid) {
        for (HomeApply apply : homeApplies) {
            if (apply.projectUuid.equals(projectUuid)) {
                return apply;
            }
        }
        return null;
    }

    public Draft draftOfProject(String projectUuid) {
        for (Draft draft : drafts) {
            if (projectUuid.equals(draft.projectUuid)) {
                return draft;
            }
        }
        return null;
    }

    // ---- home (HomeServer): the fundraising landing's leads, my fundraising feed ----

    /** A lead left on the fundraising landing: who may need to raise money, and for which illness. */
    public static class Lead {
        /** The signed-in user who left it, "" when nobody was signed in. */
        public String userId;
        public String phone;
        public String disease;
        /** The app's channel, and where in the app it was left. */
        public String source;
        public String from;
        /** Seconds. */
        public long time = System.currentTimeMillis() / 1000;
    }

    public final List<Lead> leads = new ArrayList<>();
    /** Channel reports of leads (phone, channel, device id). */
    public final List<String[]> adClues = new ArrayList<>();

    public Lead addLead(User user, String phone, String disease, String source, String from) {
        Lead lead = new Lead();
        lead.userId = user == null ? "" : user.id;
        lead.phone = phone;
        lead.disease = disease;
        lead.source = source;
        lead.from = from;
        leads.add(lead);
        return lead;
    }

    /** A tag of a template's projects (the tabs of a template's page: home.category.tag). */
    public static class Tag {
        public int id;
        public String name;
        public String template;
        public final List<String> projectUuids = new ArrayList<>();
    }

    /** Template -> the name its page shows; the template's tags are listed under that name. */
    public final Map<String, String> templateNames = new java.util.LinkedHashMap<>();
    public final List<Tag> tags = new ArrayList<>();

    {
        templateNames.put("love", "爱心");
        templateNames.put("dream", "梦想");
    }

    public Tag addTag(String template, String name, Project... projects) {
        Tag tag = new Tag();
        tag.id = tags.size() + 1;
        tag.template = template;
        tag.name = name;
        for (Project project : projects) {
            tag.projectUuids.add(project.uuid);
        }
        tags.add(tag);
        return tag;
    }

    /** The projects of a template (dream: the dream projects; love: all), of one tag when tag is not 0. */
    public List<Project> templateProjects(String template, int tag) {
        List<Project> found = new ArrayList<>();
        for (Project project : projects) {
            boolean inTemplate = "love".equals(template) || "dream".equals(template) && dream(project) != null;
            boolean tagged = tag == 0;
            for (Tag given : tags) {
                tagged |= given.id == tag && given.projectUuids.contains(project.uuid);
            }
            if (inTemplate && tagged) {
                found.add(project);
            }
        }
        return found;
    }

    /** Who follows which project (关注): user id -> the uuids of the projects the user follows, in the order followed. */
    public final Map<String, List<String>> follows = new HashMap<>();

    public List<String> followed(User user) {
        return follows.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    public void addFollow(User user, Project project) {
        followed(user).add(project.uuid);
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

    /** A message the server puts before a user on the main screen (the user modal), with its buttons' routes. */
    public static class Modal {
        public String userId;
        public String title;
        public String text;
        public String button;
        /** The route the button opens, "" for none. */
        public String route = "";
        public String hash = UUID.randomUUID().toString().replace("-", "");
    }

    public final List<Modal> modals = new ArrayList<>();

    public Modal addModal(User user, String title, String text, String button, String route) {
        Modal modal = new Modal();
        modal.userId = user.id;
        modal.title = title;
        modal.text = text;
        modal.button = button;
        modal.route = route;
        modals.add(modal);
        return modal;
    }

    /** A head picture of the fundraising landing (clue_headimg): its picture, the route a tap opens, its client. */
    public static class HeadPicture {
        /** A path on this server ("/pictures/..."), or a full address. */
        public String image;
        public String link;
        /** "android" or "ios". */
        public String client;
    }

    /**
     * An item of the app config's activity line or broadcast (ModuleItemBean): its text with the placeholders s0, s1,
     * ... filled from fillers; type 1 highlights the first filler, 2 bolds them, 0 fills them plainly.
     */
    public static class ConfigItem {
        /** The picture beside it (a broadcast's avatar), "" for none. */
        public String image = "";
        public String text;
        public int type;
        public final List<String> fillers = new ArrayList<>();

        public ConfigItem(String text, int type, String... fillers) {
            this.text = text;
            this.type = type;
            this.fillers.addAll(java.util.Arrays.asList(fillers));
        }
    }

    /** The app config as the platform's staff set it (app-config/by-module). */
    public final List<HeadPicture> headPictures = new ArrayList<>();
    public ConfigItem activityItem;
    public final List<ConfigItem> broadcastItems = new ArrayList<>();
    /** The picture at the top of the lead dialog (clue_popup_img), "" for none. */
    public String popupPicture = "";
    /** Whether the landing keeps its online-service button floating. */
    public boolean floatCustomer;
    /** Pictures of patients' messages (patient_talk) the landing shows in its phone frame. */
    public final List<String> patientTalkPictures = new ArrayList<>();

    {
        HeadPicture head = new HeadPicture();
        head.image = "/pictures/clue_headimg.png";
        head.link = "qsc://qsc.policy/go/homepage/love";
        head.client = "android";
        headPictures.add(head);
        popupPicture = "/pictures/clue_popup.png";
        activityItem = new ConfigItem("平台承诺：s0，筹款全部用于患者治疗", 1, "0服务费");
        broadcastItems.add(new ConfigItem("s0为父亲发起了筹款，已获得s1次帮助", 2, "李女士", "2"));
        broadcastItems.add(new ConfigItem("s0为女儿发起了筹款，已获得s1次帮助", 2, "王先生", "1"));
        broadcastItems.add(new ConfigItem("s0的助学筹款已筹满，共获得s1次帮助", 2, "赵同学", "1"));
    }

    // ---- insurance and media area (InsuranceServer): insurance products, occupations, food insurance, Watson
    // applications, policy forms; stored uploads ----

    /** An insurance product: its template (as policies name it), the type the policy list knows, its pages. */
    public static class InsuranceProduct {
        public String template;
        public String type;
        public String title;
        public String desc;
        /** The premium as the product list shows it, e.g. "15元/年起". */
        public String price;
        public String image = "";
        /** The product's page. */
        public String uri;
        /** The page of a bought policy (the policy list adds its order number); "" where the app has none. */
        public String policyUri;
    }

    public final List<InsuranceProduct> insuranceProducts = new ArrayList<>();

    {
        addInsuranceProduct("leukemia", "hua_tai_baixuebing", "白血病保障计划", "获30万元保障，确诊直赔", "15元/年起",
                "qsc://qsc.policy/go/insurance/baixuebing/detail", "qsc://qsc.policy/go/insurance/hua_tai/baixuebing/info");
        addInsuranceProduct("an_lian_zhen_ai", "an_lian_zhen_ai_medical", "安联臻爱医疗保险", "住院医疗费用报销", "140元/年起",
                "qsc://qsc.policy/go/insurance/an_lian_zhen_ai/medical/detail", "qsc://qsc.policy/go/insurance/an_lian_zhen_ai/medical/info");
        addInsuranceProduct("hong_fu_e_sheng", "huatai_hongfu_e_sheng", "华泰泓福e生", "重大疾病保障", "140元/年起",
                "qsc://qsc.policy/go/insurance/huatai/hongfu_e_sheng/detail", "qsc://qsc.policy/go/insurance/huatai/hongfu_e_sheng/info");
        addInsuranceProduct("food", "food", "食品安全责任险", "商家食品安全责任保障", "300元/年",
                "qsc://qsc.policy/go/insurance/food/detail", "");
    }

    public InsuranceProduct addInsuranceProduct(String template, String type, String title, String desc, String price,
            String uri, String policyUri) {
        InsuranceProduct product = new InsuranceProduct();
        product.template = template;
        product.type = type;
        product.title = title;
        product.desc = desc;
        product.price = price;
        product.uri = uri;
        product.policyUri = policyUri;
        insuranceProducts.add(product);
        return product;
    }

    /** An occupation of the Allianz medical insurance's list: parentNo "0" at the top; a refused one can't be insured. */
    public static class Profession {
        public String no;
        public String name;
        public String parentNo;
        public String riskLevel;
        public boolean refused;
    }

    public final List<Profession> professions = new ArrayList<>();

    {
        addProfession("1", "一般职业", "0", "1", false);
        addProfession("101", "机关团体公司", "1", "1", false);
        addProfession("10101", "内勤人员", "101", "1", false);
        addProfession("10102", "外勤人员", "101", "2", false);
        addProfession("2", "建筑工程", "0", "3", false);
        addProfession("201", "建筑公司", "2", "3", false);
        addProfession("20101", "高空作业人员", "201", "6", true);
    }

    public Profession addProfession(String no, String name, String parentNo, String riskLevel, boolean refused) {
        Profession profession = new Profession();
        profession.no = no;
        profession.name = name;
        profession.parentNo = parentNo;
        profession.riskLevel = riskLevel;
        profession.refused = refused;
        professions.add(profession);
        return profession;
    }

    public Profession profession(String no) {
        for (Profession profession : professions) {
            if (profession.no.equals(no)) {
                return profession;
            }
        }
        return null;
    }

    /** Whether any profession lies below this one. */
    public boolean professionChildren(String no) {
        for (Profession profession : professions) {
            if (profession.parentNo.equals(no)) {
                return true;
            }
        }
        return false;
    }

    /** A sale project's food-safety liability insurance: the email its policy goes to, opened at (unix seconds). */
    public static class FoodInsurance {
        public String projectUuid;
        public String email;
        public long opened = System.currentTimeMillis() / 1000;
    }

    public final List<FoodInsurance> foodInsurances = new ArrayList<>();

    public FoodInsurance openFoodInsurance(String projectUuid, String email) {
        FoodInsurance insurance = new FoodInsurance();
        insurance.projectUuid = projectUuid;
        insurance.email = email;
        foodInsurances.add(insurance);
        return insurance;
    }

    public FoodInsurance foodInsurance(String projectUuid) {
        for (FoodInsurance insurance : foodInsurances) {
            if (insurance.projectUuid.equals(projectUuid)) {
                return insurance;
            }
        }
        return null;
    }

    /** A user's application to the Watson patient-aid programme: what was sent, its state ("2" submitted, "4" refused, "6" accepted) and the reason given. */
    public static class WatsonApplication {
        public String userId;
        public com.google.gson.JsonObject form;
        public String state = "2";
        public String text = "";
    }

    public final List<WatsonApplication> watsonApplications = new ArrayList<>();

    public WatsonApplication addWatsonApplication(String userId, com.google.gson.JsonObject form) {
        WatsonApplication application = new WatsonApplication();
        application.userId = userId;
        application.form = form;
        watsonApplications.add(application);
        return application;
    }

    public WatsonApplication watsonApplication(String userId) {
        for (WatsonApplication application : watsonApplications) {
            if (application.userId.equals(userId)) {
                return application;
            }
        }
        return null;
    }

    /** The insured person's form of a policy's order as the app sent it, by order number (details the policy doesn't hold). */
    public final Map<String, com.google.gson.JsonObject> policyForms = new HashMap<>();

    public InsuranceProduct insuranceProduct(String template) {
        for (InsuranceProduct product : insuranceProducts) {
            if (product.template.equals(template)) {
                return product;
            }
        }
        return null;
    }

    /** A file the app uploaded: served back at /files/{id}/{name}. */
    public static class StoredFile {
        public String id;
        public String name;
        public String type;
        public byte[] bytes;
    }

    public final List<StoredFile> storedFiles = new ArrayList<>();
    /** The storage's app id and bucket, and the signatures it gave (to the user id). */
    public String cosAppId = "1250000001";
    public String cosBucket = "media";
    public final Map<String, String> cosSignatures = new HashMap<>();

    public StoredFile storeFile(String name, String type, byte[] bytes) {
        StoredFile file = new StoredFile();
        file.id = String.valueOf(storedFiles.size() + 1);
        file.name = name.isEmpty() ? "file" : name.replaceAll("[^\\w.-]", "_");
        file.type = type;
        file.bytes = bytes;
        storedFiles.add(file);
        return file;
    }

    public StoredFile storedFile(String id) {
        for (StoredFile file : storedFiles) {
            if (file.id.equals(id)) {
                return file;
            }
        }
        return null;
    }

    // ---- community (serious-illness service on the sns host: the patient community's posts, comments and replies,
    // the channels of each community, and the articles of the news, trial, public-welfare and course communities) ----

    /** A channel of a community (CommunityHome.Channel): index is the post or article field that names it (channel_1, channel_2). */
    public static class SnsChannel {
        public String id;
        public String index;
        public String name;
        public final List<SnsChannel> subs = new ArrayList<>();

        SnsChannel(String id, String index, String name) {
            this.id = id;
            this.index = index;
            this.name = name;
        }
    }

    /** A post of the patient community. Status 1 is shown to all, 203 deleted by its author. */
    public static class SnsPost {
        public String id;
        public String userId;
        public String title;
        public String text;
        public final List<String> images = new ArrayList<>();
        /** Channel field (channel_1, channel_2, ...) to channel id. */
        public final Map<String, String> channels = new HashMap<>();
        public int status = 1;
        public int top;
        /** Seconds. */
        public long published;
        public final java.util.Set<String> zans = new java.util.LinkedHashSet<>();
        public final java.util.Set<String> favorites = new java.util.LinkedHashSet<>();
    }

    /** A comment on a post (parentId null) or a reply in a comment's thread (parentId the comment's id). */
    public static class SnsComment {
        public String id;
        public String postId;
        public String parentId;
        public String userId;
        public String replyToUserId;
        public String text;
        public int status = 1;
        public long published;
        public final java.util.Set<String> zans = new java.util.LinkedHashSet<>();
    }

    /** A report of a post, comment or reply: what (post, comment, reply), its id, who and why. */
    public static class SnsReport {
        public String what;
        public String targetId;
        public String userId;
        public String reason;
    }

    /** An article of a media community: type article, info or v (a video, as the app marks it); a video has its file, size and length. */
    public static class SnsArticle {
        public String id;
        public String community;
        public String type;
        public String title;
        public String subTitle;
        public String text;
        public String image = "";
        public String video = "";
        public int seconds;
        public long bytes;
        public int top;
        public int plays;
        public long published;
        public final Map<String, String> channels = new HashMap<>();
        public final java.util.Set<String> favorites = new java.util.LinkedHashSet<>();
        /** Users who applied through its questionnaire (clinical-trial recruitment). */
        public final java.util.Set<String> applicants = new java.util.LinkedHashSet<>();
    }

    /** Community id (eid_1) to its name and channels. */
    public final Map<String, String> snsCommunityNames = new java.util.LinkedHashMap<>();
    public final Map<String, List<SnsChannel>> snsChannels = new HashMap<>();
    /** Oldest first. */
    public final List<SnsPost> snsPosts = new ArrayList<>();
    public final List<SnsComment> snsComments = new ArrayList<>();
    public final List<SnsReport> snsReports = new ArrayList<>();
    public final List<SnsArticle> snsArticles = new ArrayList<>();
    /** The template exposure reports the app sent (template_dot), each as sent. */
    public final List<String> snsTemplateDots = new ArrayList<>();
    private long lastSnsId = 50000;

    /** The communities, their channels, two posts (a comment and its reply on the first) and the articles (called by the constructor, after the users). */
    private void seedCommunity() {
        snsCommunityNames.put("community_illness", "病友社区");
        snsCommunityNames.put("community_news", "健康资讯");
        snsCommunityNames.put("community_experiment", "精准医疗");
        snsCommunityNames.put("community_public", "公益医疗");
        snsCommunityNames.put("community_course", "视频课程");
        SnsChannel lung = snsChannel("community_illness", null, "c_lung", "channel_1", "肺癌");
        snsChannel("community_illness", lung, "c_lung_treat", "channel_2", "治疗经验");
        snsChannel("community_illness", lung, "c_lung_rehab", "channel_2", "康复交流");
        snsChannel("community_illness", null, "c_leukemia", "channel_1", "白血病");
        snsChannel("community_news", null, "n_cancer", "channel_1", "肿瘤");
        snsChannel("community_news", null, "n_heart", "channel_1", "心脑血管");
        snsChannel("community_experiment", null, "e_gene", "channel_1", "基因检测");
        snsChannel("community_experiment", null, "e_trial", "channel_1", "临床试验");
        snsChannel("community_public", null, "p_aid", "channel_1", "医疗救助");
        snsChannel("community_public", null, "p_clinic", "channel_1", "义诊");
        snsChannel("community_course", null, "v_care", "channel_1", "护理");
        snsChannel("community_course", null, "v_diet", "channel_1", "饮食");

        SnsPost post = addSnsPost(users.get(1), "化疗第三周期的经验", "化疗期间一定要多休息，饮食清淡，按时复查血常规。", "c_lung", "c_lung_treat");
        post.top = 1;
        addSnsPost(users.get(2), "术后康复打卡第十天", "每天散步半小时，呼吸训练坚持做，感觉一天比一天好。", "c_lung", "c_lung_rehab");
        SnsComment thanks = addSnsComment(post, null, users.get(2), "谢谢分享，很有用！");
        addSnsComment(null, thanks, users.get(1), "不客气，一起加油。").replyToUserId = users.get(2).id;

        addSnsArticle("community_news", "info", "n_cancer", "肿瘤早筛的五个误区", "体检不能代替早筛");
        addSnsArticle("community_news", "info", "n_heart", "冬季如何预防心梗", "保暖与规律服药");
        addSnsArticle("community_experiment", "article", "e_gene", "肺癌靶向药基因检测指南", "检测哪些基因");
        addSnsArticle("community_experiment", "article", "e_trial", "晚期肺癌新药临床试验招募", "免费用药与随访");
        addSnsArticle("community_public", "article", "p_aid", "大病医疗救助申请流程", "准备哪些材料");
        addSnsArticle("community_public", "article", "p_clinic", "本月专家义诊安排", "线上线下同步");
        SnsArticle video = addSnsArticle("community_course", "v", "v_care", "化疗后居家护理", "护理要点");
        video.video = "https://media.example/course/care.mp4";
        video.seconds = 300;
        video.bytes = 18_000_000;
        SnsArticle diet = addSnsArticle("community_course", "v", "v_diet", "术后饮食怎么吃", "营养搭配");
        diet.video = "https://media.example/course/diet.mp4";
        diet.seconds = 240;
        diet.bytes = 14_400_000;
    }

    private SnsChannel snsChannel(String community, SnsChannel parent, String id, String index, String name) {
        SnsChannel channel = new SnsChannel(id, index, name);
        if (parent != null) {
            parent.subs.add(channel);
        } else {
            snsChannels.computeIfAbsent(community, key -> new ArrayList<>()).add(channel);
        }
        return channel;
    }

    public String nextSnsId() {
        return String.valueOf(++lastSnsId);
    }

    /** A post by user in the channel and (optional) sub-channel given, published now. */
    public SnsPost addSnsPost(User user, String title, String text, String channel, String subChannel) {
        SnsPost post = new SnsPost();
        post.id = nextSnsId();
        post.userId = user.id;
        post.title = title;
        post.text = text;
        if (channel != null) {
            post.channels.put("channel_1", channel);
        }
        if (subChannel != null) {
            post.channels.put("channel_2", subChannel);
        }
        post.published = System.currentTimeMillis() / 1000;
        snsPosts.add(post);
        return post;
    }

    /** A comment by user on the post, or a reply in the thread of parent (to replyTo's author when given). */
    public SnsComment addSnsComment(SnsPost post, SnsComment parent, User user, String text) {
        SnsComment comment = new SnsComment();
        comment.id = nextSnsId();
        comment.postId = parent != null ? parent.postId : post.id;
        comment.parentId = parent != null ? parent.id : null;
        comment.userId = user.id;
        comment.text = text;
        comment.published = System.currentTimeMillis() / 1000;
        snsComments.add(comment);
        return comment;
    }

    public SnsArticle addSnsArticle(String community, String type, String channel, String title, String subTitle) {
        SnsArticle article = new SnsArticle();
        article.id = nextSnsId();
        article.community = community;
        article.type = type;
        article.channels.put("channel_1", channel);
        article.title = title;
        article.subTitle = subTitle;
        article.text = subTitle + "。" + title + "：详细内容请阅读全文。";
        article.published = System.currentTimeMillis() / 1000;
        snsArticles.add(article);
        return article;
    }

    public SnsPost snsPost(String id) {
        for (SnsPost post : snsPosts) {
            if (post.id.equals(id)) {
                return post;
            }
        }
        return null;
    }

    public SnsComment snsComment(String id) {
        for (SnsComment comment : snsComments) {
            if (comment.id.equals(id)) {
                return comment;
            }
        }
        return null;
    }

    public SnsArticle snsArticle(String id) {
        for (SnsArticle article : snsArticles) {
            if (article.id.equals(id)) {
                return article;
            }
        }
        return null;
    }

    // ---- project area (viewing, supporting and managing a project: ProjectServer) ----

    /** A support's id as the app sees it (also the backer list's): its place in supports, from 1. */
    public String supportId(Support support) {
        return String.valueOf(supports.indexOf(support) + 1);
    }

    /** A support's trade number on the sun chain (阳光链). */
    public String tradeNo(Support support) {
        return java.util.UUID.nameUUIDFromBytes((support.projectUuid + support.userId + supportId(support)).getBytes())
                .toString().replace("-", "");
    }

    /** A support's chain transaction id (a sun chain trade's tx_id, a support record's chain_id). */
    public String chainId(Support support) {
        return "0x" + tradeNo(support) + tradeNo(support);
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

    /** Someone who shared a project (project/share/{uuid}; userId null for a guest), on which platform, when (unix seconds). */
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

    public boolean follows(User user, Project project) {
        return user != null && follows.containsKey(user.id) && follows.get(user.id).contains(project.uuid);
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
    /**
     * The projects the platform shows on its home page (首页推荐 its staff granted, staff work that no screen does), by
     * uuid, and the reports (举报) sent of them by a link (project/home/report), with who sent it.
     */
    public final java.util.Set<String> homeProjects = new java.util.HashSet<>();

    public static class HomeReport {
        public String projectUuid;
        public String userId;
        public String content;
    }

    /** Oldest first. */
    public final List<HomeReport> homeReports = new ArrayList<>();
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


    /** Why an owner ended a project's fundraising early, by the project's uuid. */
    public final Map<String, String> endReasons = new HashMap<>();

    /** How a shipped order travels: the carrier, the waybill number and the carrier's steps, oldest first. */
    public static class Shipment {
        public String orderNo;
        public String company;
        public String code;
        /** Each step: {time as the carrier gives it, what happened}. */
        public final List<String[]> steps = new ArrayList<>();
    }

    public final List<Shipment> shipments = new ArrayList<>();

    public Shipment shipment(String orderNo) {
        for (Shipment shipment : shipments) {
            if (shipment.orderNo.equals(orderNo)) {
                return shipment;
            }
        }
        return null;
    }

    /** A buyer's appraisal (评价) of an order: stars for the goods and the shipping, words, and what was added later. */
    public static class Appraisal {
        public int id;
        public String orderNo;
        public String userId;
        public String projectUuid;
        public int stars;
        public int shipStars;
        public String content;
        public long created = System.currentTimeMillis() / 1000;
        /** Added later by the buyer (追评), null until then. */
        public String appended;
        public long appendedAt;
    }

    /** Oldest first. */
    public final List<Appraisal> appraisals = new ArrayList<>();
    private int lastAppraisalId = 40000;

    public Appraisal addAppraisal(Order order, int stars, int shipStars, String content) {
        Appraisal appraisal = new Appraisal();
        appraisal.id = ++lastAppraisalId;
        appraisal.orderNo = order.orderNo;
        appraisal.userId = order.userId;
        appraisal.projectUuid = order.projectUuid;
        appraisal.stars = stars;
        appraisal.shipStars = shipStars;
        appraisal.content = content;
        appraisals.add(appraisal);
        return appraisal;
    }

    public Appraisal appraisal(String id) {
        for (Appraisal appraisal : appraisals) {
            if (String.valueOf(appraisal.id).equals(id)) {
                return appraisal;
            }
        }
        return null;
    }

    /** A first paid support of at least supportCouponFrom yuan earns its supporter a pre-sale coupon of supportCoupon yuan. */
    public double supportCoupon = 5;
    public long supportCouponFrom = 20;
    /** The coupon each paid support order earned, by its order number. */
    public final Map<String, Coupon> supportCoupons = new HashMap<>();
    /** The buyers' complaints (投诉) about their orders: order number -> the reason given. */
    public final Map<String, String> complaints = new HashMap<>();
    /** The service codes the platform handed out for its assistance: code -> the project that used it, empty until used. */
    public final Map<String, String> serviceCodes = new HashMap<>();
    /** The WeChat id each project's owner left for one-to-one service, by the project's uuid. */
    public final Map<String, String> oneToOne = new HashMap<>();
}
