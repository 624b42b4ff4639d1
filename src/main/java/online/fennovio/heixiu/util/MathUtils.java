package online.fennovio.heixiu.util;

import java.math.BigDecimal;

/**
 * 金额计算，字符串金额用BigDecimal避免精度丢失
 */
public class MathUtils {
    private static MathUtils _instance;

    private MathUtils() {
    }

    public static synchronized MathUtils getInstance() {
        if (null == _instance) {
            _instance = new MathUtils();
        }
        return _instance;
    }

    /**
     * True when a is not greater than b, e.g. ("50", "50.00") gives true.
     */
    public boolean getCompareBigDecimal(String a, String b) {
        return new BigDecimal(a).compareTo(new BigDecimal(b)) <= 0;
    }

    /**
     * a - b, keeping the larger scale: ("100.00", "50") gives "50.00".
     */
    public String getSubtractBigDecimal(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).toPlainString();
    }

    public int getSubtractBigDecimal(int a, int b) {
        return a - b;
    }
}
