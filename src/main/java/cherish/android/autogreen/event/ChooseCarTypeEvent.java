/*
 * Wraps a single CarTypeEntity. The reference may be null, and setmCarTypeEntity can replace it
 * after construction.
 */
package cherish.android.autogreen.event;

import cherish.android.autogreen.entity.CarTypeEntity;

public class ChooseCarTypeEvent {

    private CarTypeEntity mCarTypeEntity;

    public ChooseCarTypeEvent(CarTypeEntity carTypeEntity) {

        mCarTypeEntity = carTypeEntity;
    }


    public CarTypeEntity getmCarTypeEntity() {
        return mCarTypeEntity;
    }

    public void setmCarTypeEntity(CarTypeEntity mCarTypeEntity) {
        this.mCarTypeEntity = mCarTypeEntity;
    }
}
