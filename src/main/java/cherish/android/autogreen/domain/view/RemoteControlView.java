/*
 * Callback contract a domain object uses to drive a remote-control screen. It covers showing or
 * hiding panels and messages, updating countdown and fee text, showing car details and loading
 * animation, and navigating to other screens or finishing.
 */
package cherish.android.autogreen.domain.view;

import cherish.android.autogreen.entity.PointEntity;

public interface RemoteControlView extends BaseView {

    void showRightView(boolean visible);

    void showMsg(int visibility);

    void hideMsg();

    void closeDoorDialog();

    void jump2OpenCar();

    void jump2ReturnOverAct(int what);

    void showHuanCheDialog();

    void jump2WalkNavi(PointEntity pointEntity);

    void minute(String text);

    void second(String text);

    void nowFee(String text);

    void jump2CarLocationAct(PointEntity pointEntity);

    void finishActivity();

    void visibleCountDown(int visibility);

    void visibleFee(int visibility);

    void hideOpenBluetoothButton();

    void carInfo(String carNo, String renter, String returnTime);

    void loadingAnim(boolean start);

    void initCarNumUI();
}
