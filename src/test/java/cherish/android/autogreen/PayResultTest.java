package cherish.android.autogreen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PayResultTest {

    private static final String PAID = "resultStatus={9000};memo={处理成功, sign=abc==};"
            + "result={{\"alipay_trade_app_pay_response\":{\"code\":\"10000\","
            + "\"total_amount\":\"9.00\"},\"sign\":\"x/y+z==\",\"sign_type\":\"RSA2\"}}";

    @Test
    public void readsTheStatusOfARealLookingResult() {
        assertEquals("9000", new PayResult(PAID).getResultStatus());
    }

    @Test
    public void toStringGivesBackTheTextItWasParsedFrom() {
        assertEquals(PAID, new PayResult(PAID).toString());
    }

    @Test
    public void valuesMayHoldEqualsSemicolonsAndBracesInAnyFieldOrder() {
        String raw = "result={a={b};c=d};memo={x=1;y={2}};resultStatus={6001}";
        assertEquals("resultStatus={6001};memo={x=1;y={2}};result={a={b};c=d}",
                new PayResult(raw).toString());
    }

    @Test
    public void roundTripThroughToStringKeepsEveryField() {
        PayResult first = new PayResult(PAID);
        PayResult again = new PayResult("" + first);
        assertEquals(first.getResultStatus(), again.getResultStatus());
        assertEquals(first.toString(), again.toString());
    }

    @Test
    public void missingOrNullTextGivesAnEmptyStatusNotNull() {
        assertEquals("", new PayResult(null).getResultStatus());
        assertEquals("", new PayResult("" + null).getResultStatus());
        assertEquals("resultStatus={};memo={};result={}", new PayResult("garbage").toString());
    }

    @Test
    public void emptyValuesParse() {
        PayResult r = new PayResult("resultStatus={6001};memo={用户中途取消};result={}");
        assertEquals("6001", r.getResultStatus());
        assertEquals("resultStatus={6001};memo={用户中途取消};result={}", r.toString());
    }
}
