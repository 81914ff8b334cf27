/*
 * Holds the user-centre profile, card level, balances and counters as stored values, with no
 * logic. Several fields carry markers rather than plain values: level maps every unlisted number
 * to gold, company uses the text "0" for non-company users, and amount includes the deposit. Code
 * that shows these fields has to apply those rules itself.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * User centre data (api_user_info): profile, card level, balances and counts.
 */
public class UserInfoEntity extends BaseEntity {

    private String avatar;
    private String nickName;
    private String name;
    /**
     * Any value other than 1 and 2 counts as gold, including the 0 an unset field reads.
     */
    private int level;// 1 普卡, 2 银卡, 其他 金卡
    /**
     * The marker is the string "0", not a number, so a null company does not match it.
     */
    private String company;// "0" 表示非企业用户
    private String bpName;// 企业名称
    private double bpamount;// 企业账户余额
    /**
     * The part above the deposit is amount minus deposit, for example 150.0 − 100.0 = 50.0.
     */
    private double amount;// 账户余额, 含押金
    private double deposit;// 押金
    private int score;// 积分
    private int order;// 订单数
    /**
     * A count, so getCoupon here returns an int, while the order entities' getCoupon returns a
     * CouponEntity.
     */
    private int coupon;// 优惠券数

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBpName() {
        return bpName;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public double getBpamount() {
        return bpamount;
    }

    public void setBpamount(double bpamount) {
        this.bpamount = bpamount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }
}
