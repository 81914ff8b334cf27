/*
 * Holds one verification-code string, exposed as property verifyCode although the backing field is
 * spelled verifycode.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseApiEntity;

public class VerifyCodeEntity extends BaseApiEntity {

    private String verifycode;

    public String getVerifyCode() {

        return verifycode;
    }

    public void setVerifyCode(String verifyCode) {

        this.verifycode = verifyCode;
    }
}
