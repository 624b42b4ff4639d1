/*
 * Keeps app data in the CacheUtil singleton under fixed string keys and reads it back with casts.
 * putUserDetail also copies the user's fields into SPUtils. The "goddessclass" entry written by
 * putGoddessClassData feeds three readers: the whole bean, its grade list and a per-grade coin
 * lookup. Each typed getter casts whatever is stored under its key, so that key must hold the
 * matching bean.
 */
package online.fennovio.heixiu.util;

import com.andy.fast.bean.BaseResult;

import java.util.List;

import online.fennovio.heixiu.bean.AppInfoBean;
import online.fennovio.heixiu.bean.GoddessClassBean;
import online.fennovio.heixiu.bean.GoddessGradeBean;
import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;
import online.fennovio.heixiu.bean.UserBean;

public class DataUtil {
    /**
     * Generic pair with get; it uses putValue and getValue rather than the put and getSerializable
     * calls the typed helpers use.
     */
    public static void put(String key, Object value) {
        CacheUtil.getInstance().putValue(key, value);
    }

    public static Object get(String key) {
        return CacheUtil.getInstance().getValue(key);
    }

    /**
     * The whole bean goes under "user" for getUserDetail, while the same fields are mirrored into
     * SPUtils; the hxId is passed to two separate setters.
     */
    public static void putUserDetail(UserBean userBean) {
        CacheUtil.getInstance().put("user", userBean);
        SPUtils.putGenderBoolean(userBean.getGender());
        SPUtils.putAddress(userBean.getCity());
        SPUtils.putName(userBean.getNickname());
        SPUtils.putPhone(userBean.getPhone());
        SPUtils.putUid(userBean.getUid());
        SPUtils.putSignature(userBean.getSignature());
        SPUtils.putUrlString(userBean.getAvatar());
        SPUtils.putHxIdData(userBean.getHxId());
        SPUtils.putUserHxId(userBean.getHxId());
        SPUtils.putVIP(userBean.getVip());
        SPUtils.putCoinNumber(userBean.getCoinNumber());
        SPUtils.putPrivateNumber(userBean.getMessageNumber());
    }


    public static UserBean getUserDetail() {
        return (UserBean) CacheUtil.getInstance().getSerializable("user");
    }

    public static List<TopUpHeiXiuMoneyBean> getHeiXiuMoney() {
        // The stored object is the whole BaseResult from putHeiXiuMoney; only its data list is
        // returned, through an unchecked cast.
        return (List<TopUpHeiXiuMoneyBean>) ((BaseResult) CacheUtil.getInstance().getSerializable("heixiumoney")).getData();
    }

    public static void putHeiXiuMoney(BaseResult<List<TopUpHeiXiuMoneyBean>> baseResult) {
        CacheUtil.getInstance().put("heixiumoney", baseResult);
    }

    public static void putAppInfoData(AppInfoBean infoBean) {
        CacheUtil.getInstance().put("appinfo", infoBean);
    }

    public static AppInfoBean getAppInfoData() {
        return (AppInfoBean) CacheUtil.getInstance().getSerializable("appinfo");
    }

    public static void putGoddessClassData(GoddessClassBean classBean) {
        CacheUtil.getInstance().put("goddessclass", classBean);
    }

    public static GoddessClassBean getGoddessClassData() {
        return ((GoddessClassBean) CacheUtil.getInstance().getSerializable("goddessclass"));
    }


    public static List<GoddessGradeBean> getGoddessGradeData() {
        return ((GoddessClassBean) CacheUtil.getInstance().getSerializable("goddessclass")).getGoddessGradeBeans();
    }

    /**
     * Compares the grade id as text, so "3" matches a grade whose getId() prints as 3; returns the
     * first match's high coin, or 0 when none matches.
     */
    public static int getGoddessGradeConfineData(String id) {
        for (GoddessGradeBean gradeBean : ((GoddessClassBean) CacheUtil.getInstance().getSerializable("goddessclass")).getGoddessGradeBeans()) {
            if (String.valueOf(gradeBean.getId()).equals(id)) {
                return gradeBean.getHighCoin();
            }
        }
        return 0;
    }


}
