/*
 * Keeps a static registry, keyed by the R.id value of each API, of the class that a response's
 * data is read as, and of which of those APIs answer with an array. Everything is filled once in
 * the static initializer, and only the private list() and that block write to it. getTemplate and
 * isListAnswer look keys up in the registry, and a key that was never registered falls back to
 * String. The load and getUrl overloads only supply default arguments: each passes the key and a
 * parameter Bundle, an empty one when none is given, to the DataManager singleton.
 */
package cherish.android.autogreen;

import android.content.Context;
import android.os.Bundle;

import cherish.android.autogreen.entity.BasePackageEntity;
import cherish.android.autogreen.entity.BluetoothInfoEntity;
import cherish.android.autogreen.entity.CarDetailEntity;
import cherish.android.autogreen.entity.CarEntity;
import cherish.android.autogreen.entity.CarPosListEntity;
import cherish.android.autogreen.entity.ConfigEntity;
import cherish.android.autogreen.entity.CostNowEntity;
import cherish.android.autogreen.entity.DefaultApiEntity;
import cherish.android.autogreen.entity.DotCarPosDetailEntity;
import cherish.android.autogreen.entity.DotEntity;
import cherish.android.autogreen.entity.DotPileDetailEntity;
import cherish.android.autogreen.entity.EnterpriseOrderDetailEntity;
import cherish.android.autogreen.entity.EnterpriseTimeShareOrderEntity;
import cherish.android.autogreen.entity.InviteEntity;
import cherish.android.autogreen.entity.InvoiceDetailEntity;
import cherish.android.autogreen.entity.LocationDotDetailEntity;
import cherish.android.autogreen.entity.LocationPileDetailEntity;
import cherish.android.autogreen.entity.LoginEntity;
import cherish.android.autogreen.entity.OrderCarEntity;
import cherish.android.autogreen.entity.OrderEntity;
import cherish.android.autogreen.entity.ParkingDetailEntity;
import cherish.android.autogreen.entity.PayEntity;
import cherish.android.autogreen.entity.PileChargeStateEntity;
import cherish.android.autogreen.entity.PileCommEntity;
import cherish.android.autogreen.entity.PileDetailEntity;
import cherish.android.autogreen.entity.PileLocationEntity;
import cherish.android.autogreen.entity.PileStartChargeEntity;
import cherish.android.autogreen.entity.PointEntity;
import cherish.android.autogreen.entity.RapidReservationEntity;
import cherish.android.autogreen.entity.SearchDotEntity;
import cherish.android.autogreen.entity.ServerInfoEntity;
import cherish.android.autogreen.entity.ShortRentCarTypeEntity;
import cherish.android.autogreen.entity.ShortRentOrderEntity;
import cherish.android.autogreen.entity.ShortRentStoreEntity;
import cherish.android.autogreen.entity.ShuttleBusEntity;
import cherish.android.autogreen.entity.ShuttleBusPreOrderEntity;
import cherish.android.autogreen.entity.TimeShareOrderEntity;
import cherish.android.autogreen.entity.TotalCommEntity;
import cherish.android.autogreen.entity.TransportOrderEntity;
import cherish.android.autogreen.entity.UploadImgEntity;
import cherish.android.autogreen.entity.UserDetailEntity;
import cherish.android.autogreen.entity.UserInfoEntity;
import cherish.android.autogreen.entity.VerifyCodeEntity;

import com.tordavia.android2.base.DataManager;
import com.tordavia.android2.base.ErrorHandler;
import com.tordavia.android2.base.entity.SecurityEntity;
import com.tordavia.android2.base.net.callback.DataCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 接口调用入口，并登记每个接口返回的data类型（未登记的按字符串返回）
 */
public final class ApiHelper {
    /**
     * Field order matters: TEMPLATES and LISTS are declared above the static block, so their
     * initializers have run before the block and list() fill them. Declared below the block, they
     * would still be null while it runs.
     */
    private static final Map<Integer, Class> TEMPLATES = new HashMap<Integer, Class>();
    /** data为数组的接口 */
    private static final Set<Integer> LISTS = new HashSet<Integer>();

    static {
        // Single-object APIs: a plain put records only the class, so isListAnswer stays false for
        // these keys. Several keys share a class, for example api_remote_open and
        // api_remote_return both read OrderEntity, and a key put twice keeps only the last class.
        TEMPLATES.put(R.id.api_config, ConfigEntity.class);
        TEMPLATES.put(R.id.api_user_token, SecurityEntity.class);
        TEMPLATES.put(R.id.api_user_login, LoginEntity.class);
        TEMPLATES.put(R.id.api_user_getvcode, VerifyCodeEntity.class);
        TEMPLATES.put(R.id.api_user_resetvcode, VerifyCodeEntity.class);
        TEMPLATES.put(R.id.api_perfect_information, UserDetailEntity.class);
        TEMPLATES.put(R.id.api_user_info, UserInfoEntity.class);
        TEMPLATES.put(R.id.api_user_pay, PayEntity.class);
        TEMPLATES.put(R.id.api_upload_img, UploadImgEntity.class);
        TEMPLATES.put(R.id.api_version, ServerInfoEntity.class);
        TEMPLATES.put(R.id.api_invoice_detail, InvoiceDetailEntity.class);
        TEMPLATES.put(R.id.api_location_dot, DotEntity.class);
        TEMPLATES.put(R.id.api_location_piles, DotPileDetailEntity.class);
        TEMPLATES.put(R.id.api_location_carpos, DotCarPosDetailEntity.class);
        TEMPLATES.put(R.id.api_location_rapid_reservation, RapidReservationEntity.class);
        TEMPLATES.put(R.id.api_location_carlist_item_reservation, RapidReservationEntity.class);
        TEMPLATES.put(R.id.api_location_dot_dotdetail, LocationDotDetailEntity.class);
        TEMPLATES.put(R.id.api_location_pile_detail, LocationPileDetailEntity.class);
        TEMPLATES.put(R.id.api_parking_detail, ParkingDetailEntity.class);
        TEMPLATES.put(R.id.api_pile_charge_state, PileChargeStateEntity.class);
        TEMPLATES.put(R.id.api_pile_start_charge, PileStartChargeEntity.class);
        TEMPLATES.put(R.id.api_pile_end_charge, DefaultApiEntity.class);
        TEMPLATES.put(R.id.api_send_comm, TotalCommEntity.class);
        TEMPLATES.put(R.id.api_orderCar, OrderCarEntity.class);
        TEMPLATES.put(R.id.api_remote_open, OrderEntity.class);
        TEMPLATES.put(R.id.api_remote_return, OrderEntity.class);
        TEMPLATES.put(R.id.api_remote_search_fee, CostNowEntity.class);
        TEMPLATES.put(R.id.api_carLocation, PointEntity.class);
        TEMPLATES.put(R.id.api_walkNav, PointEntity.class);
        TEMPLATES.put(R.id.api_get_bluetooth_info, BluetoothInfoEntity.class);
        TEMPLATES.put(R.id.api_order_reserve, OrderEntity.class);
        TEMPLATES.put(R.id.api_order_returncost, CostNowEntity.class);
        TEMPLATES.put(R.id.api_timeshare_order_detail, TimeShareOrderEntity.class);
        TEMPLATES.put(R.id.api_order_detail_enterprise, EnterpriseOrderDetailEntity.class);
        TEMPLATES.put(R.id.api_shortrent_order_detail_by_id, ShortRentOrderEntity.class);
        TEMPLATES.put(R.id.api_transport_order_detail, TransportOrderEntity.class);
        TEMPLATES.put(R.id.api_shuttle_bus_preorder, ShuttleBusPreOrderEntity.class);
        TEMPLATES.put(R.id.api_shuttle_bus_prepay, PayEntity.class);
        // Array APIs go through list(), which records the element class and also flags the key.
        // One entity can appear both ways: api_timeshare_order is a list of TimeShareOrderEntity,
        // while api_timeshare_order_detail is a single one.
        list(R.id.api_location_all, DotEntity.class);
        list(R.id.api_dot_car, CarEntity.class);
        list(R.id.api_pile_charge_all_list, PileLocationEntity.class);
        list(R.id.api_location_car, CarEntity.class);
        list(R.id.api_user_invite_list, InviteEntity.class);
        list(R.id.api_user_package, BasePackageEntity.class);
        list(R.id.api_location_carlist, CarDetailEntity.class);
        list(R.id.api_location_carposlist_item, CarPosListEntity.class);
        list(R.id.api_location_pilelist, PileDetailEntity.class);
        list(R.id.api_search_dot_address, SearchDotEntity.class);
        list(R.id.api_pile_charge_search_list, SearchDotEntity.class);
        list(R.id.api_carpos_search_list, SearchDotEntity.class);
        list(R.id.api_shortrent_store_list, ShortRentStoreEntity.class);
        list(R.id.api_shortrent_cartype_list, ShortRentCarTypeEntity.class);
        list(R.id.api_carselection, ShuttleBusEntity.class);
        list(R.id.api_pile_comm, PileCommEntity.class);
        list(R.id.api_timeshare_order, TimeShareOrderEntity.class);
        list(R.id.api_shortrent_order, ShortRentOrderEntity.class);
        list(R.id.api_transport_order, TransportOrderEntity.class);
        list(R.id.api_order_list_enterprise, EnterpriseTimeShareOrderEntity.class);
    }

    /**
     * Registers funcKey as an array answer whose elements are of type template. Both collections
     * are updated together so that getTemplate and isListAnswer agree for the key.
     */
    private static void list(int funcKey, Class template) {
        TEMPLATES.put(funcKey, template);
        LISTS.add(funcKey);
    }

    /**
     * Returns the registered class, or String.class for any key left out above. For example,
     * api_user_logout is not registered, so its data is typed as String and isListAnswer reports
     * false for it.
     */
    public static Class getTemplate(int funcKey) {
        Class template = TEMPLATES.get(funcKey);
        return template == null ? String.class : template;
    }

    /**
     * True only for keys added through list(); a key registered with a plain put, or not
     * registered at all, gives false.
     */
    public static boolean isListAnswer(int funcKey) {
        return LISTS.contains(funcKey);
    }

    /**
     * Shorthand for an API with no parameters. A fresh empty Bundle is passed, so the
     * four-argument form never receives null pars from here.
     */
    public static void load(Context context, int funcKey, DataCallback callback) {
        load(context, funcKey, new Bundle(), callback);
    }

    public static void load(Context context, int funcKey, Bundle pars, DataCallback callback) {
        DataManager.getInstance().getData(context, funcKey, pars, callback);
    }

    /**
     * Same as the four-argument form, but it also hands a caller-supplied ErrorHandler to
     * DataManager along with the request.
     */
    public static void load(Context context, int funcKey, Bundle pars, DataCallback callback, ErrorHandler errorHandler) {
        DataManager.getInstance().getData(context, funcKey, pars, callback, errorHandler);
    }

    /**
     * Builds the request URL without loading it, using an empty parameter Bundle.
     */
    public static String getUrl(Context context, int funcKey) {
        return getUrl(context, funcKey, new Bundle());
    }

    /**
     * Nothing here checks that funcKey is registered in TEMPLATES; URL building is left to
     * DataManager.
     */
    public static String getUrl(Context context, int funcKey, Bundle pars) {
        return DataManager.getInstance().getRequestUrl(context, funcKey, pars);
    }
}
