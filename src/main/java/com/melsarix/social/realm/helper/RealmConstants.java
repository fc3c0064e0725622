/*
 * Holds Realm column-name constants as nested interfaces, plus small query helpers in nested
 * static classes that implement those interfaces so they can use the names unqualified. Helpers
 * taking a Realm argument query it directly, and any managed objects or results they return stay
 * tied to that Realm, so the caller keeps it open while using them. The Region helpers hasRegions
 * and getRegionString instead open the global Realm from RealmHelper themselves and close it
 * before returning. Region also formats region names into one address string, and Project maps
 * state codes to display labels.
 */
package com.melsarix.social.realm.helper;

import android.text.TextUtils;

import com.melsarix.social.bean.account.region.RegionTextBean;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.HospitalRealm;
import com.melsarix.social.realm.ImUserRealm;
import com.melsarix.social.realm.ModalRealm;
import com.melsarix.social.realm.RegionIdRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.global.RegionRealm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * 关于实体类的column字段的字符常量
 */
public final class RealmConstants {

    /**
     * 账号信息
     */
    public interface AccountColumns {
        String ID = "id";
    }

    /**
     * 用户返回的token信息
     */
    public interface TokenColumns {
        String ID = "id";
    }

    /*==========================================================================================*\
     * 基础业务逻辑
    \*==========================================================================================*/

    public interface CountryColumns {
        String CHINESE = "chinese";
        String ENGLISH = "english";
        String CODE = "code";
        String TEL = "tel";
        String ZONE = "zone";
        String PINYIN = "pinyin";
    }

    /**
     * Every account helper starts from getAccount, so each returns null when no AccountRealm row
     * has id 0; the address helpers here read only the addresses linked to that account.
     */
    public static class Account implements AccountColumns {
        /**
         * 获取账号信息
         */
        public static AccountRealm getAccount(Realm realm) {
            RealmQuery<AccountRealm> query = realm.where(AccountRealm.class);
            // Id 0 is the fixed key used here; an account stored under any other id is never
            // found.
            query.equalTo(ID, 0);
            return query.findFirst();
        }

        /**
         * 获取用户信息
         */
        public static UserRealm getUser(Realm realm) {
            AccountRealm account = getAccount(realm);
            return account != null ? account.getUser() : null;
        }

        /**
         * 获取用户地址列表
         */
        public static RealmList<AddressRealm> getAddresses(Realm realm) {
            AccountRealm account = getAccount(realm);
            // A missing account gives null here, not an empty list.
            return account != null ? account.getAddresses() : null;
        }

        /**
         * 获取用户默认地址
         */
        public static AddressRealm getDefaultAddress(Realm realm) {
            AccountRealm account = getAccount(realm);
            if (account != null) {
                RealmList<AddressRealm> list = account.getAddresses();
                // Linear scan returning the first address flagged default in list order; with none
                // flagged, or no account, the result is null.
                for (AddressRealm address : list) {
                    if (address.isDefault()) {
                        return address;
                    }
                }
            }
            return null;
        }
    }

    public interface AddressColumns {
        String ID = "id";
        String ID_ALIAS = "address_id";
        String RECIPIENT = "recipient";
        String PROVINCE_ID = "province_id";
        String CITY_ID = "city_id";
        String AREA_ID = "area_id";
        String REGION = "region";
        String ADDRESS = "address";
        String PHONE = "phone";
        String ZIP = "zip";
        String IS_DEFAULT = "is_default";
    }

    public static class Address implements AddressColumns {
        /**
         * 获取用户地址列表
         */
        public static RealmResults<AddressRealm> getAddresses(Realm realm) {
            // Unlike Account.getAddresses, this reads every AddressRealm row in the Realm,
            // whichever account links to it.
            RealmQuery<AddressRealm> query = realm.where(AddressRealm.class);
            // Sorted ascending by id, so results come back in id order rather than insertion
            // order.
            query.sort(ID);
            return query.findAll();
        }

        /**
         * 根据id获取用户地址
         */
        public static AddressRealm getAddressesById(Realm realm, int id) {
            RealmQuery<AddressRealm> query = realm.where(AddressRealm.class);
            // findFirst gives null when no address has this id.
            query.equalTo(ID, id);
            return query.findFirst();
        }

        /**
         * 根据id查询地址信息是否存在
         */
        public static boolean isAddressExist(Realm realm, int id) {
            RealmQuery<AddressRealm> query = realm.where(AddressRealm.class);
            query.equalTo(ID, id);
            // Counts matches instead of loading an object; any count above zero reports true.
            return query.count() > 0;
        }
    }

    public interface CategoryColumns {
        String TEMPLATE = "template";
        String NAME = "name";
        String SUB_CATEGORY = "sub_category";
    }

    public interface CoverColumns {
        String THUMB = "thumb";
        String IMAGE = "image";
    }

    public interface TagColumns {
        String ID = "id";
        String NAME = "name";
        String SELECTED = "selected";
        String TEMPLATEID = "template_id";
    }

    public interface ProjectItemTypeColumns {
        String NAME = "name";
        String COLOR = "color";
    }

    public interface RegionColumns {
        String ID = "id";
        String NAME = "name";
        String TYPE = "type";// 0-province 1-city 2-district
        String PARENT_ID = "parentId";

    }

    /**
     * 行政区定义
     */
    public static class Region implements RegionColumns {

        /**
         * These match the type column, so getRegionsByType(realm, REGION_TYPE_CITY) returns every
         * row whose type is 1, sorted by id.
         */
        public static final int REGION_TYPE_PROVINCE = 0;
        public static final int REGION_TYPE_CITY = 1;
        public static final int REGION_TYPE_AREA = 2;


        public static boolean hasRegions() {
            Realm realm = RealmHelper.getGlobalRealm();
            // Opens its own global Realm and closes it in finally, so callers need no Realm and
            // the instance is closed even if the count throws.
            try {
                return realm.where(RegionRealm.class).count() > 0;
            } finally {
                realm.close();
            }
        }

        /**
         * 是否特殊的“省份"
         *
         * @param id {@link RegionRealm}的id
         */
        public static boolean isSpecialProvince(int id) {
            // Membership test against four fixed region ids; any other id, including 0 or a
            // negative one, gives false.
            boolean result = id == 20
                    || id == 38
                    || id == 2265
                    || id == 813;
            return result;
        }

        public static RealmResults<RegionRealm> getRegionAll(Realm realm) {
            RealmQuery<RegionRealm> query = realm.where(RegionRealm.class);
            // No filter and no sort, so every stored region comes back in Realm's own order.
            return query.findAll();
        }

        public static RegionRealm getRegionById(Realm realm, int id) {

            RealmQuery<RegionRealm> query = realm.where(RegionRealm.class);
            query.equalTo(ID, id);
            // Null when no region has this id.
            return query.findFirst();
        }

        public static RealmResults<RegionRealm> getRegionsByParentId(Realm realm, int parentId) {

            RealmQuery<RegionRealm> query = realm.where(RegionRealm.class);
            // An id that is no region's parent gives empty results rather than null.
            query.equalTo(PARENT_ID, parentId);
            return query.findAll();
        }


        public static RealmResults<RegionRealm> getRegionsByType(Realm realm, int type) {

            RealmQuery<RegionRealm> query = realm.where(RegionRealm.class);
            query.equalTo(TYPE, type);
            query.sort(ID);
            return query.findAll();
        }

        /**
         * The int argument is matched against the type column, not the id column, so passing 0
         * finds provinces of exactly this name; equalTo compares the name case-sensitively.
         */
        public static RealmResults<RegionRealm> getRegionsByName(Realm realm, String name, int id) {

            RealmQuery<RegionRealm> query = realm.where(RegionRealm.class);
            query.equalTo(NAME, name);
            query.equalTo(TYPE, id);
            return query.findAll();
        }

        public static String getFullRegionString(RegionIdRealm regionTextBean) {
            int provinceId = regionTextBean.getProvinceId();
            int cityId = regionTextBean.getCityId();
            int areaId = regionTextBean.getAreaId();
            // Rejected only when all three ids are zero or negative; ids 5, 0, 0 pass and give
            // just the name of region 5.
            if (provinceId <= 0 && cityId <= 0 && areaId <= 0) {
                throw new IllegalArgumentException("wrong region id");
            }
            return getRegionString(provinceId, cityId, areaId);
        }

        /**
         * Looks up each id of 1 or more by primary key in the global Realm and joins the names
         * found in province, city, area order with no separator. For ids 0, 0, 7 only region 7's
         * name is returned, and if every lookup misses the result is the empty string. The Realm
         * is opened here and closed in finally, so only the returned String outlives it.
         */
        public static String getRegionString(int provinceId, int cityId, int areaId) {

            Realm realm = RealmHelper.getGlobalRealm();
            try {
                String provinceName = null;
                String cityName = null;
                String areaName = null;
                if (provinceId >= 1) {
                    // An id missing from the table makes getRegionById return null, and that part
                    // is skipped.
                    RegionRealm regionRealm = getRegionById(realm, provinceId);
                    // Names are copied out while the Realm is still open, since managed objects
                    // cannot be read after it is closed.
                    provinceName = regionRealm != null ? regionRealm.getName() : null;

                }
                if (cityId >= 1) {
                    RegionRealm regionRealm = getRegionById(realm, cityId);
                    cityName = regionRealm != null ? regionRealm.getName() : null;

                }
                if (areaId >= 1) {
                    RegionRealm regionRealm = getRegionById(realm, areaId);
                    areaName = regionRealm != null ? regionRealm.getName() : null;
                }
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(provinceName)) {
                    sb.append(provinceName);
                }
                if (!TextUtils.isEmpty(cityName)) {
                    sb.append(cityName);
                }
                if (!TextUtils.isEmpty(areaName)) {
                    sb.append(areaName);
                }
                return sb.toString();
            } finally {
                realm.close();
            }
        }

        /**
         * Joins the bean's text with spaces, needing no Realm: title gets the 省 suffix and a
         * space, subtitle a space, hint nothing, and empty or null parts are skipped. Title A,
         * subtitle B, hint C gives "A省 B C", while a subtitle B alone gives "B ".
         */
        public static String makeAddress(RegionTextBean regionTextBean) {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(regionTextBean.title)) {
                sb.append(regionTextBean.title);
                sb.append("省");
                sb.append(" ");
            }
            if (!TextUtils.isEmpty(regionTextBean.subtitle)) {
                sb.append(regionTextBean.subtitle);
                sb.append(" ");
            }
            if (!TextUtils.isEmpty(regionTextBean.hint)) {
                sb.append(regionTextBean.hint);
            }

            return sb.toString();
        }
    }


    public static class Modal implements ModalColumns {
        /**
         * 某个模态框是否已经显示过
         */
        public static boolean hasShowed(Realm realm, String hash) {

            // A modal counts as shown once any ModalRealm row holds this hash; this helper only
            // reads and never writes a row.
            RealmQuery<ModalRealm> realmQuery = realm.where(ModalRealm.class);
            realmQuery.equalTo(HASH, hash);
            return realmQuery.findFirst() != null;

        }
    }


    public interface ModalColumns {
        String HASH = "hash";
    }

    /*==========================================================================================*\
     * 众筹相关
    \*==========================================================================================*/

    public static class Project implements ProjectColumns {
        public static final String CACHE = "cache";
        /**
         * A code outside the five cases gives the empty string, and a null state makes the String
         * switch throw NullPointerException.
         */
        public static String getProjectStateText(String state) {
            String str = "";
            switch (state) {
                case "1":/*待审核*/
                    str = "待审核";
                    break;
                case "8192":/*筹款中*/
                    str = "筹款中";
                    break;
                case "512":/*筹款成功*/
                    str = "筹款成功";
                    break;
                case "8":/*筹款失败*/
                    str = "筹款失败";
                    break;
                case "16":/*冻结*/
                    str = "冻结";
                    break;
            }
            return str;
        }
    }

    /**
     * Inherits every BaseProjectColumns name, so Project can use STATE, TITLE and the rest
     * unqualified alongside FLAG.
     */
    public interface ProjectColumns extends BaseProjectColumns {
        String FLAG = "flag";
    }

    public interface BaseProjectColumns {
        String UUID = "uuid";
        //是否订阅项目
        String CURRENT_USER_FOLLOWED = "current_user_followed";
        String STATE = "state";
        String TITLE = "title";
        String DESCRIPTION = "description";
        String CREATED_AT = "created_at";
        String UPDATED_AT = "updated_at";
        String EXPIRED_AT = "expired_at";

        String USER = "user";
        String COVER = "cover";

        String TOTAL_AMOUNT = "total_amount";
        String CURRENT_AMOUNT = "current_amount";
        String BACKER = "backer";
        String BACKER_COUNT = "backer_count";
        String PROGRESS = "progress";

        String DETAIL_URL = "detail_url";

        String TAGS = "tags";

        /* 状态 BEGIN */
        String ACTIVE = "active";
        String LIVE = "live";
        /* 状态 END */
        String TEMPLATE = "template";
        String ATTR_TAGS = "attr_tags";
        String SHARE_COUNT = "share_count";
        String FOLLOW_COUNT = "follow_count";
        String REDIRECT_BTN = "btn";

        String VIP_PERIOD = "vip_period";
        String VERIFY = "verify";
        String ANNUALIZED_YIELD = "annualized_yield";
        String SELL_RATIO = "sell_ratio";

        String COUPON = "coupon";
        String LOCATION = "location";
        String ITEM_TYPE = "item_type";
        String STATE_TEXT = "state_text";
        String STATE_COLOR = "state_color";
        String STATE_BACK_COLOR = "state_back_color";
        String ORDER_NO = "order_no";
        String RAISE_DAYS = "raise_days";
    }


    public interface LiveColumns {
        String COVER = "cover";
        String WATCHER_COUNT = "watcher_count";
        String HAS_PLAYBACK = "has_playback";
        String IS_CONNECTED = "is_connected";
    }

    public interface ProjectAttrTagColumns {
        String TEXT = "text";
        String COLOR = "color";
    }

    /**
     * 众筹详情
     */
    public interface ProjectDetailColumns {

        String PROJECT = "project";
        String EXTRA = "extra";
        String DONATION = "donation";
        String PERFECT_CONTENT = "perfect_content";
        String RANKING_DATA = "ranking_data";
        String USER = "user";
        String CROSS_DONATION = "cross_donation";
        String PROPERTY = "property";
        String PROPERTY_STATUS = "property_status";
        String PROPERTY_VERSION = "property_version";
        String PROPERTY_SUPPLEMENT = "property_supplement";
        String MEDICAL_SECURITY = "medical_security";
        String FAMILY_PROPERTY = "family_property";
        String PROPERTY_PLUS = "property_plus";
    }

    public interface UserColumns {
        String ACTIVE = "active";
        String AVATAR = "avatar";
        String AVATAR_THUMB = "avatar_thumb";
        String DESCRIPTION = "description";
        String EMAIL = "email";
        String NICKNAME = "nickname";
        String PHONE = "phone";
        String RATEAVG = "rate_avg";
        String REAL_NAME = "real_name";
        String SIGNATURE = "signature";
        String TOKEN = "token";
        String USER_ID = "user_id";
        String UUID = "uuid";
    }

    public interface UserColumns2 {
        /**
         * Camel-case userId, the same name MyMigration adds to UserRealm, unlike the snake-case
         * user_id in UserColumns.
         */
        String USER_ID = "userId";
    }

    public interface ConventionInfoColumns {
        String VERSION = "version";
        String TARGET_AMOUNT = "target_amount";
        String EXTRA = "extra";
        String DIALOG_SWITCH = "dialog_switch";
        String STATUS = "status";
        String FAMILY_PROPERTY = "family_property";
        String PROPERTY_PLUS = "property_plus";
        String PROPERTY_PLUS_TEMPLATE = "property_plus_template";
        String MEDICAL_SECURITY = "medical_security";
    }

    public static class Hospital implements HospitalColumns {

        /**
         * Unlike Region.hasRegions, this uses the caller's Realm and leaves it open.
         */
        public static boolean hasHospitals(Realm realm) {
            return realm.where(HospitalRealm.class).count() > 0;
        }

        public static RealmResults<HospitalRealm> getHospitalByNameAndCityId(Realm realm,int cityId, String name) {

            RealmQuery<HospitalRealm> query = realm.where(HospitalRealm.class);
            // The city id is passed in its decimal String form, so city 12 is compared with "12".
            query.equalTo(CITY_ID, String.valueOf(cityId));
            // contains does a case-sensitive substring match, so any hospital whose name includes
            // the given text is kept.
            query.contains(NAME, name);
            query.sort(ID);
            return query.findAll();
        }

        /**
         * Same city filter and id order as the name search, without the name condition.
         */
        public static RealmResults<HospitalRealm> getHospitalByCityId(Realm realm,int cityId) {
            RealmQuery<HospitalRealm> query = realm.where(HospitalRealm.class);
            query.equalTo(CITY_ID, String.valueOf(cityId));
            query.sort(ID);
            return query.findAll();
        }



    }

    public interface HospitalColumns {
        String ID = "id";
        String CITY_ID = "city_id";
        String NAME = "name";
    }


    public interface ProfessionColumns {
        String PARENT_NO = "parent_no";
    }

    /** im用户*/
    public static class ImUser implements ImUserColumns{

        public static ImUserRealm getUserById(Realm realm,String id) {
            RealmQuery<ImUserRealm> query = realm.where(ImUserRealm.class);
            // The id argument is matched against the uuid column, and the first match or null is
            // returned.
            query.equalTo(UUID, id);
            return query.findFirst();
        }
    }

    public interface ImUserColumns{
        String UUID ="uuid";
    }



}
