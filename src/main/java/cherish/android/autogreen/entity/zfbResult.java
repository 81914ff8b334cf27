package cherish.android.autogreen.entity;

/**
 * 阿里支付宝支付有关数据信息.
 */
public class zfbResult {
}
