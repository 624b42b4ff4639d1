/*
 * Converts amounts between fen and yuan, formats numeric strings to two decimals, and sorts
 * payment codes into type numbers by their length and two-digit prefix. Each method is static and
 * stands alone.
 */
package online.fennovio.heixiu.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * 当前类的功能描述：处理金额转换问题的类
 */

public class MoneyUtils {

    /**
     * 将分为单位的转换为元并返回金额格式的字符串 （分-->元）
     *
     * @param amount 金额(分)
     * @return 金额(元)的字符串
     */
    public static String changeF2Y(int amount){
        // Division by 100 is always exact, and the scale follows the value: 1234 gives "12.34",
        // 150 gives "1.5" and 100 gives "1".
        return BigDecimal.valueOf(Long.valueOf(amount)).divide(new BigDecimal(100)).toString();
    }

    /**
     * 将元为单位的转换为分 （元-->分）
     *
     * @param amount 金额(元)
     */
    public static int changeY2F(double amount) {
        // Locale.US symbols make the decimal separator a dot on any device, so Double.valueOf can
        // read the text back. For example, 0.1 formats as ".10" and ends up as 10.
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        Double sreDouble = Double.valueOf(decimalFormat.format(amount));
        // Math.round absorbs the tiny binary error left by the multiply, so 12.3 gives 1230.
        return (int) Math.round(sreDouble * 100);
    }

    /**
     * 分转元
     *
     * @param strAmount 金额(分)
     * @return 金额(元)
     */
    public static String fenToYuan(String strAmount) {
        double amount = 0.00;
        // Uses the device's default locale for both parsing and formatting: "12345" becomes
        // "123.45" and "100" becomes "1".
        NumberFormat numberFormat = NumberFormat.getInstance();
        try {
            amount = numberFormat.parse(strAmount).doubleValue();
            amount = amount / 100;
            numberFormat.setGroupingUsed(false);
            numberFormat.setMaximumFractionDigits(2);
            strAmount = numberFormat.format(amount);
        } catch (ParseException e) {
            // When parsing fails, the input string is returned unchanged.
            e.printStackTrace();
        }
        return strAmount;
    }

    /**
     * 将String 转换为 金额格式的String 并保留两位小数
     *
     * @param s String,数字的格式
     */
    public static String stringToDouble(String s) {
        Double money = Double.parseDouble(s);
        // Always shows two decimals, using the default locale's symbols, so "3" gives "3.00". Text
        // that is not a number throws NumberFormatException from parseDouble.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(money);
    }

    /**
     * 根据付款码判断其类型
     *
     * @param s String,数字的格式
     */
    public static Integer getQrType(String s) {
        // The first two characters must be digits. Shorter input throws
        // StringIndexOutOfBoundsException, and a prefix that is not numeric throws
        // NumberFormatException.
        Integer i = Integer.parseInt(s.substring(0, 2));
        // The checks run in order. Eighteen characters with prefix 10–15 gives 1; then 16–24
        // characters with prefix 25–30 gives 2; then prefix 99 gives 4 and prefix 62 gives 5;
        // anything else gives 6. For example, an 18-character code starting "13" is type 1.
        if (s.length() == 18 && !(i < 10 || i > 15)) {
            return 1;
        } else if (!(s.length() < 16 || s.length() > 24) && !(i < 25 || i > 30)) {
            return 2;
        } else if (i == 99) {
            LogUtils.d("会员卡");
            return 4;
        } else if (i == 62) {
            LogUtils.d("银联二维码");
            return 5;
        }
        LogUtils.d("付款码格式错误");
        return 6;
    }

    /**
     * 判断数值是否为整数
     *
     * @param s String,数值的格式
     */
    public static Boolean getIsInteger(String s) {
        // \d here matches only ASCII digits, so "", "-5" and "1.0" all return false.
        if (s.matches("\\d+")) {
            return true;
        } else {
            return false;
        }
    }
}
