/*
 * Shared constants: a no-car id and a Bluetooth enable request code.
 */
package cherish.android.autogreen.utils;

public class Constants {

	// 找不到车的id
	public static final int CAR_ID_WHEN_NO_CAR = -1;

	// 请求打开蓝牙
	public static final int REQUEST_CONST_BLUETOOTH = 10;
}
