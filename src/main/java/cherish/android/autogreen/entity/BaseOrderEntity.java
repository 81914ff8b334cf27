package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * Base of the order-detail answers: BaseOrderDetailActivity renders only these.
 */
public class BaseOrderEntity extends BaseEntity {

}
