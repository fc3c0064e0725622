/*
 * Realm-stored category with a name, a template and a list of subcategories; Gson fills the list
 * from the JSON key sub_category. Public accessors delegate to the realmGet$/realmSet$ methods,
 * which read or write the fields directly here.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.CategoryRealmRealmProxyInterface;

public class CategoryRealm extends RealmObject implements CategoryRealmRealmProxyInterface {
    /**
     * 分类主类别名称
     */
    private String name;

    /**
     * 分类主类别模板
     */
    private String template;

    /**
     * 分类主类别子类
     */
    @SerializedName("sub_category")
    private RealmList<SubCategoryRealm> subCategory;

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setTemplate(String template) {
        realmSet$template(template);
    }

    /**
     * On an unmanaged instance the given list object is kept, not copied, so later edits to it
     * show through getSubCategory.
     */
    public void setSubCategory(RealmList<SubCategoryRealm> subCategory) {
        realmSet$subCategory(subCategory);
    }

    public String getName() {
        return realmGet$name();
    }

    public String getTemplate() {
        return realmGet$template();
    }

    /**
     * Null on an unmanaged instance until a list is set or deserialized.
     */
    public RealmList<SubCategoryRealm> getSubCategory() {
        return realmGet$subCategory();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * Declared with a raw RealmList to match interface CategoryRealmRealmProxyInterface;
     * getSubCategory returns it as RealmList<SubCategoryRealm>.
     */
    @Override
    public RealmList realmGet$subCategory() {
        return subCategory;
    }

    @Override
    public String realmGet$template() {
        return template;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * This raw signature accepts any RealmList; setSubCategory is the typed way in.
     */
    @Override
    public void realmSet$subCategory(RealmList subCategory) {
        this.subCategory = subCategory;
    }

    @Override
    public void realmSet$template(String template) {
        this.template = template;
    }
}
