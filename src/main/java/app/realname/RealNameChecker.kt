/*
 * Decides whether to show a real-name or minor-playtime dialog, working either from an ID number
 * checked locally or from the server response of ShowRealNameUseCase. The local path derives a
 * yyyyMMdd birthday from the ID and stores the result in App.isAdult. For minors it shows
 * RealNameTips outside hour 20, or at hour 20 on a day that RealNameTips.isPlayableDay rejects.
 * The server path sends device headers and shows RealNameMinorTips or RealNameTips depending on
 * the returned flags, and every dialog goes through navigateFragment on the given activity.
 */
package app.realname

import androidx.lifecycle.lifecycleScope
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.interceptor.Common
import com.bravatro.kxgy2.application.App
import com.bravatro.kxgy2.business.realname.RealNameMinorTips
import com.bravatro.kxgy2.business.realname.RealNameTips
import usecase.ShowRealNameUseCase
import java.util.Calendar

/**
 * 实名制检查器
 *
 * 负责实名制验证相关逻辑：
 * - 调用用例检查服务端返回的实名信息
 * - 成年人验证（本地计算）
 * - 时段检查（20点）
 */
object RealNameChecker {

    /**
     * Created on first use and shared by every checkRealName call.
     */
    val useCase: ShowRealNameUseCase by lazy { ShowRealNameUseCase() }

    /**
     * 检查并显示实名认证提示
     *
     * @param idNumber 身份证号码
     * @param activity Activity 实例
     * @return 是否显示了实名制提示
     */
    fun showRealNameTipsIfNeeded(idNumber: String, activity: NoBindActivity): Boolean {
        // 1. 计算是否成年
        val birthDayStr = when (idNumber.length) {
            // An 18-character ID holds the full yyyyMMdd birthday at characters 6 to 13. A
            // 15-character ID holds only yyMMdd at characters 6 to 11, so "19" is prefixed, and
            // any other length falls back to a fixed birthday string.
            18 -> idNumber.substring(6, 14)
            15 -> "19" + idNumber.substring(6, 12)
            else -> "20000101"
        }
        // This global flag is overwritten on every call, before any dialog decision is made.
        App.isAdult = isAdult(birthDayStr)

        // 2. 检查是否需要显示实名制弹窗
        if (!App.isAdult) {
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            // HOUR_OF_DAY stays 20 for the whole hour from 20:00 to 20:59, and any other hour
            // shows the tip and returns true.
            return if (hour != 20) {
                // 非20点，显示禁止弹窗
                activity.navigateFragment(RealNameTips::class.java.name) {
                    RealNameTips(content = "\u4eb2\u7231\u7684\u73a9\u5bb6\uff1a\n\u7531\u4e8e\u60a8\u662f\u672a\u6210\u5e74\uff0c\u4ec5\u53ef\u5728\u5468\u4e94\u3001\u5468\u516d\u3001\u5468\u65e5\u548c\u6cd5\u5b9a\u8282\u5047\u65e5\u6bcf\u65e520\u65f6\u81f321\u65f6\u8fdb\u884c\u6e38\u620f\uff0c\u656c\u8bf7\u8c05\u89e3\uff01")
                }
                true
            } else {
                // 20点，当天不可游戏时显示禁止弹窗
                if (!RealNameTips.isPlayableDay()) {
                    activity.navigateFragment(RealNameTips::class.java.name) {
                        RealNameTips(content = "\u4eb2\u7231\u7684\u73a9\u5bb6\uff1a\n\u7531\u4e8e\u60a8\u662f\u672a\u6210\u5e74\uff0c\u4ec5\u53ef\u5728\u5468\u4e94\u3001\u5468\u516d\u3001\u5468\u65e5\u548c\u6cd5\u5b9a\u8282\u5047\u65e5\u6bcf\u65e520\u65f6\u81f321\u65f6\u8fdb\u884c\u6e38\u620f\uff0c\u656c\u8bf7\u8c05\u89e3\uff01")
                    }
                    true
                } else {
                    false
                }
            }
        }

        return false
    }

    /**
     * 判断是否成年
     * @param birthday 生日日期，格式：yyyyMMdd
     * @return true表示成年，false表示未成年
     */
    fun isAdult(birthday: String): Boolean {
        // Any other length, or a non-numeric part caught below, yields false, which means minor.
        if (birthday.length == 8) {
            try {
                val year = birthday.substring(0, 4).toInt()
                // Calendar 的月份从 0 开始
                val month = birthday.substring(4, 6).toInt() - 1
                val day = birthday.substring(6).toInt()
                val calendar = Calendar.getInstance()
                // set keeps the current time of day, and Calendar is lenient, so a day past the
                // end of its month rolls into the next month.
                calendar.set(year, month, day)
                val calendar18 = Calendar.getInstance()
                calendar18.add(Calendar.YEAR, -18)
                // The person counts as adult when the birthday is not after the moment 18 years
                // ago. Because calendar18 is created after calendar, it is not earlier on the
                // exact 18th birthday, so that day already returns true.
                return !calendar18.before(calendar)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * 显示未成年人防沉迷弹窗
     */
    fun showMinorTips(activity: NoBindActivity) {
        activity.navigateFragment(RealNameMinorTips::class.java.name) {
            RealNameMinorTips()
        }
    }

    /**
     * 检查实名制：调用服务端接口检查实名状态
     *
     * @param activity Activity 实例
     */
    fun checkRealName(activity: NoBindActivity) {
        // Keys are renamed from the shared headers, so deviceId goes out as ocpcDeviceId and
        // appVersion as version, and a missing header is sent as null.
        val params = hashMapOf<String, String?>()
        params["product"] = "kxgy2"
        val commonHeaders = Common.headers
        params["os"] = commonHeaders["os"]
        params["oaid"] = commonHeaders["oaid"]
        params["ocpcDeviceId"] = commonHeaders["deviceId"]
        params["mac"] = commonHeaders["mac"]
        params["channel"] = commonHeaders["channel"]
        params["version"] = commonHeaders["appVersion"]
        params["androidId"] = commonHeaders["androidId"]

        // Runs in the activity's lifecycleScope, and a failure is only printed, with no dialog
        // shown.
        useCase.invoke(params, activity.lifecycleScope) { result ->
            result.fold(
                { error -> error.printStackTrace() },
            ) {
                if (it.isShow) {
                    showMinorTips(activity)
                } else {
                    // Comparing with false means a null adultSymbol shows no dialog.
                    if (it.adultSymbol == false) {
                        // 直接展示实名的
                        activity.navigateFragment(RealNameTips::class.java.name) {
                            RealNameTips(content = "\u4eb2\u7231\u7684\u73a9\u5bb6\uff1a\n\u7531\u4e8e\u60a8\u662f\u672a\u6210\u5e74\uff0c\u4ec5\u53ef\u5728\u5468\u4e94\u3001\u5468\u516d\u3001\u5468\u65e5\u548c\u6cd5\u5b9a\u8282\u5047\u65e5\u6bcf\u65e520\u65f6\u81f321\u65f6\u8fdb\u884c\u6e38\u620f\uff0c\u656c\u8bf7\u8c05\u89e3\uff01")
                        }
                    }
                }
            }
        }
    }
}
