package online.fennovio.heixiu.bean;

import java.util.Map;

import lombok.Getter;

/**
 * The result map the Alipay SDK returns from payV2; resultStatus "9000" means paid.
 */
@Getter
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }
}
