package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseApiEntity;

/**
 * 只有 code 和 msg 的返回（"data" 为空串）。
 */
public class DefaultApiEntity extends BaseApiEntity {

    public boolean isOk() {
        // Code 0 is success; any other code means failure, with the text in msg.
        return getCode() == 0;
    }
}
