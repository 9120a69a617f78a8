/*
 * Reads and writes the app's saved values through one eagerly built singleton, each call fetching
 * the same named SharedPreferences file from the application object. Every string passes through
 * two private helpers: save stores null as "" and applies the edit, and get reads with "" as the
 * default. The consent flag is the only boolean, with false as its default.
 * AppApplication.instance must be set before any call, since every read and write goes through it.
 */
package com.pelvedex.www.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvedex.www.AppApplication;

/**
 * The values the app keeps between launches: the session (token, user ids, approval status,
 * exhibition), the consent flag, the address picked for checkout and the read notices. They live
 * in one SharedPreferences file. Every getter returns "" rather than null when nothing is saved,
 * because callers compare and switch on the values directly.
 */
public class PreferenceManager {

    /**
     * Renaming the file, or any key below, leaves the values saved under the old name unreachable.
     */
    private static final String NAME = "pelvedex_shop";

    private static final String TOKEN = "token";
    private static final String USER_ID = "userId";
    private static final String USER_STATUS = "userStatus";
    private static final String CURRENT_USER_ID = "currentUserId";
    private static final String STORE_ID = "storeId";
    private static final String EXHIBI_NO = "exhibiNo";
    private static final String EXHIBITION_ID = "exhibitionId";
    private static final String EXHIBI_NAME = "ExhibiName";
    private static final String EXHIBI_PHONE = "ExhibiPhone";
    private static final String PHONE_NUM = "PhoneNum";
    private static final String POLICY_IS_AGREE = "PolicyIsAgree";
    private static final String PROVINCE = "Province";
    private static final String CITY = "City";
    private static final String DISTRICT = "District";
    private static final String DTIME = "Dtime";
    private static final String NOTICE_READ = "NoticeRead";
    private static final String ADDRESS_ID = "Addressid";
    private static final String ADDRESS_TEXT = "Addresstext";
    private static final String ADD_MOBILE = "addMobile";
    private static final String ADD_CONSIGNEE = "addConsignee";
    private static final String ADD_PROVINCE = "addProvince";
    private static final String ADD_CITY = "addCity";
    private static final String ADD_DISTRICT = "addDistrict";
    private static final String SEARCH_HISTORY = "SearchHistory";

    /**
     * Built when the class loads; it holds no state of its own, since everything lives in the
     * preferences file.
     */
    private static final PreferenceManager INSTANCE = new PreferenceManager();

    public static PreferenceManager instance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call rather than kept in a field; the framework returns the same cached
     * object for the same file name.
     */
    private SharedPreferences sp() {
        return AppApplication.instance.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A missing key gives the "" default.
        String value = sp().getString(key, "");
        // The extra check keeps the "" promise even if getString returns null.
        return value == null ? "" : value;
    }

    private void save(String key, String value) {
        // Null is saved as "", so a later read cannot tell a saved null from nothing saved. apply
        // updates memory at once and writes to disk in the background, so a read right after sees
        // the new value.
        sp().edit().putString(key, value == null ? "" : value).apply();
    }

    // 登录状态
    public String getToken() { return get(TOKEN); }
    /**
     * Signed-in state is judged by comparing this with the visitor token, so logout has to
     * overwrite it rather than just clear the user ids.
     */
    public void saveToken(String token) { save(TOKEN, token); }

    public String getUserId() { return get(USER_ID); }
    public void saveUserId(String userId) { save(USER_ID, userId); }

    /** "0" under review, "1" approved, "2" rejected, "3" not certified, "4" abnormal. */
    public String getuserStatus() { return get(USER_STATUS); }
    /**
     * Stored exactly as given; nothing here checks it against the five codes above.
     */
    public void saveuserStatus(String userStatus) { save(USER_STATUS, userStatus); }

    public String getcurrentUserId() { return get(CURRENT_USER_ID); }
    public void savecurrentUserId(String currentUserId) { save(CURRENT_USER_ID, currentUserId); }

    public String getstoreId() { return get(STORE_ID); }
    public void savestoreId(String storeId) { save(STORE_ID, storeId); }

    // 展厅
    public String getexhibiNo() { return get(EXHIBI_NO); }
    public void saveexhibiNo(String exhibiNo) { save(EXHIBI_NO, exhibiNo); }

    public String getexhibitionId() { return get(EXHIBITION_ID); }
    public void saveexhibitionId(String exhibitionId) { save(EXHIBITION_ID, exhibitionId); }

    public String getExhibiName() { return get(EXHIBI_NAME); }
    public void saveExhibiName(String exhibiName) { save(EXHIBI_NAME, exhibiName); }

    public String getExhibiPhone() { return get(EXHIBI_PHONE); }
    public void saveExhibiPhone(String exhibiPhone) { save(EXHIBI_PHONE, exhibiPhone); }

    public String getPhoneNum() { return get(PHONE_NUM); }
    public void savePhoneNum(String phoneNum) { save(PHONE_NUM, phoneNum); }

    // 隐私政策
    public boolean getPolicyIsAgree() { return sp().getBoolean(POLICY_IS_AGREE, false); }
    /**
     * Written with putBoolean instead of save, so this value is outside the "" rule and reads
     * false until consent is saved.
     */
    public void savePolicyIsAgree(boolean agree) { sp().edit().putBoolean(POLICY_IS_AGREE, agree).apply(); }

    public void saveProvince(String province) { save(PROVINCE, province); }
    public void saveCity(String city) { save(CITY, city); }
    public void saveDistrict(String district) { save(DISTRICT, district); }

    /** Hours until order coupons are issued, from the cart total answer. */
    public String getDtime() { return get(DTIME); }
    /**
     * Kept as text as given; callers parse it themselves.
     */
    public void saveDtime(String dtime) { save(DTIME, dtime); }

    /** JSON {userId: [notice ids]} of the pop-up notices each user has read. */
    public String getNoticeRead() { return get(NOTICE_READ); }
    /**
     * Replaces the whole JSON, so a caller adding a notice must read it, add the id and save the
     * full map back.
     */
    public void saveNoticeRead(String noticeRead) { save(NOTICE_READ, noticeRead); }

    // 下单选择的收货地址
    public String getAddressid() { return get(ADDRESS_ID); }
    /**
     * Each part of the checkout address is its own key, so choosing a new address means saving
     * every part, or parts of the old address remain.
     */
    public void saveAddressid(String addressId) { save(ADDRESS_ID, addressId); }

    public String getAddresstext() { return get(ADDRESS_TEXT); }
    public void saveAddresstext(String addressText) { save(ADDRESS_TEXT, addressText); }

    public String getaddMobile() { return get(ADD_MOBILE); }
    public void saveaddMobile(String mobile) { save(ADD_MOBILE, mobile); }

    public String getaddConsignee() { return get(ADD_CONSIGNEE); }
    public void saveaddConsignee(String consignee) { save(ADD_CONSIGNEE, consignee); }

    public String getaddProvince() { return get(ADD_PROVINCE); }
    public void saveaddProvince(String province) { save(ADD_PROVINCE, province); }

    public String getaddCity() { return get(ADD_CITY); }
    public void saveaddCity(String city) { save(ADD_CITY, city); }

    public String getaddDistrict() { return get(ADD_DISTRICT); }
    public void saveaddDistrict(String district) { save(ADD_DISTRICT, district); }

    /**
     * Replaces the whole stored history with the given text.
     */
    public void saveSearchHistory(String searchHistory) { save(SEARCH_HISTORY, searchHistory); }
}
