package cherish.android.autogreen.event;

/**
 * Posted when the account balance was reloaded, carrying it already formatted (two decimals).
 */
public class BalanceChangeEvent {

    /**
     * Already text, so receivers show it as is, without formatting it again.
     */
    private String mBalance;

    public BalanceChangeEvent(String balance) {

        mBalance = balance;
    }

    public String getBalance() {

        return mBalance;
    }
}
