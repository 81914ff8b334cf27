package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 配置中的温馨提示，短租页面显示其内容。
 */
public class PromptEntity extends BaseEntity {

    /**
     * Null until set; the page shows whatever text it holds.
     */
    private String descp;// 提示内容

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }
}
