/*
 * Shows the details of one location dot: onCreate sends the dot id and the caller's coordinates to
 * ApiHelper.load with this activity as callback, and shows a loading dialog. onSuccess closes the
 * dialog and hands the LocationDotDetailEntity to initData, which fills the labels, the
 * business-only block and the image cover flow. initData also stores the contact number and the
 * dot's coordinates, which onClick later reads. Tapping the phone icon opens the dialer, and
 * tapping the distance label opens NavigationActivity from the caller's position to the dot.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.LocationDotDetailEntity;
import cherish.android.autogreen.ui.adapter.CarFancyCoverFlowAdapter;
import cherish.android.autogreen.ui.adapter.CarFancyCoverFlowItem;
import cherish.android.autogreen.widget.francyconverflow.FancyCoverFlow;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class DotDetailActivity extends ProgressActivity implements DataCallback {

  private TextView tvName, tvDistance, tvAddress, tvPileNum, tvCarNum,
      tvSpaceNum, tvTime, tvPark, tvContact, tvAddressDetail, tvType,
  tvParkingAmount;

  /**
   * Read from the launching intent; 0 if the extra is missing.
   */
  private int dotId;
  /**
   * Start point for navigation, taken from the intent and also sent with the detail request.
   */
  private double mLatitude, mLongitude;
  /**
   * Set from the entity's contact in initData; null until a load succeeds, in which case the
   * dialer falls back to R.string.phone_num.
   */
  private String mPhoneNumber;
  private FancyCoverFlow fancyCoverFlow;
  private ImageView ivPhone;
  /**
   * End point for navigation, set in initData; both stay 0.0 until onSuccess delivers an entity.
   */
  private double mEndLatitute, mEndLongitute;
  private LinearLayout ctOnlyForBusiness;
  private TextView tvOnlyForBusiness;
  private View vDividerOnlyForBusiness;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_dotdetail, R.layout.item_dotdetail_rightmenu);

    // The request is sent only when an intent exists; otherwise no loading dialog is shown and the
    // fields keep their defaults.
    if(getIntent()!=null){
      dotId = getIntent().getIntExtra("dotId", 0);
      mLatitude = getIntent().getDoubleExtra("mLatitude", 0);
      mLongitude = getIntent().getDoubleExtra("mLongitude", 0);

      // The server keys are "longitude" and "latitude", not the "mLatitude"/"mLongitude" keys of
      // the intent extras.
      Bundle bundle = new Bundle();
      bundle.putInt("dotId", dotId);
      bundle.putDouble("longitude", mLongitude);
      bundle.putDouble("latitude", mLatitude);

      showLoadingDialog();
      ApiHelper.load(this, R.id.api_location_dot_dotdetail, bundle, this);
    }
  }

  @Override
  protected void initContentView(View container) {

    tvName = (TextView) container.findViewById(R.id.tv_name);
    tvDistance = (TextView) container.findViewById(R.id.tv_distance);
    // Distance and address taps both reach onClick, but this override acts only on the phone icon
    // and the distance label; any other id goes only to super.onClick.
    tvDistance.setOnClickListener(this);
    tvAddress = (TextView) container.findViewById(R.id.tv_address);
    tvCarNum = (TextView) container.findViewById(R.id.tv_carnum);
    tvPileNum = (TextView) container.findViewById(R.id.tv_pilenum);
    tvSpaceNum = (TextView) container.findViewById(R.id.tv_spacenum);
    tvAddressDetail = (TextView) container.findViewById(R.id.tv_address_detail);
    tvType = (TextView) container.findViewById(R.id.tv_type);
    tvTime = (TextView) container.findViewById(R.id.tv_time);
    tvPark = (TextView) container.findViewById(R.id.tv_park);
    tvContact = (TextView) container.findViewById(R.id.tv_contact);
    tvParkingAmount = (TextView) container.findViewById(R.id.tv_parking_amount);
    fancyCoverFlow = (FancyCoverFlow) container.findViewById(R.id.fancyCoverFlow);

    tvAddress.setOnClickListener(this);

    //only for business
    ctOnlyForBusiness = (LinearLayout) container.findViewById(R.id.ct_only_for_business);
    tvOnlyForBusiness = (TextView) container.findViewById(R.id.tv_only_for_business);
    vDividerOnlyForBusiness = container.findViewById(R.id.divider_only_for_business);
  }

  @Override
  protected void initMenuRightView(View rightView) {
    super.initMenuRightView(rightView);
    // The phone icon lives in the right-side menu layout given to setContentView, not in the
    // content container.
    ivPhone = (ImageView) rightView.findViewById(R.id.iv_phone);
    ivPhone.setOnClickListener(this);
  }

  @Override
  protected int getMenuTitleResId() {
    return R.string.dotdetail;
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    // The phone number comes from the contact loaded in initData when it is non-empty, else from
    // the string resource; e.g. before any load, the resource number is dialled.
    if(view.getId()==ivPhone.getId()){
      String phone;
      if(mPhoneNumber!=null&&mPhoneNumber.length()>0){
        phone = mPhoneNumber;
      }else{
        phone = getResources().getString(R.string.phone_num);
      }
      // ACTION_DIAL only fills in the dialer; the user still has to place the call.
      Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }else if(view.getId() == tvDistance.getId()){
      Intent navi=new Intent(this,NavigationActivity.class);
      navi.putExtra("latitude_startpoint", mLatitude);
      navi.putExtra("longitude1_startpoint", mLongitude);
      navi.putExtra("latitude_endpoint", mEndLatitute);
      navi.putExtra("longitude1_endpoint", mEndLongitute);
      startActivity(navi);
    }
  }

  @Override public void onFailure(final int funcKey, final Bundle param, AppException e) {
    // On failure only the dialog is closed; the labels keep their layout text.
    closeLoadingProgress();
  }

  @Override public void onSuccess(final int funcKey, final Bundle param, final Object result) {
    closeLoadingProgress();
    LocationDotDetailEntity entity = (LocationDotDetailEntity) result;
    // A null result leaves the screen as laid out.
    if(entity!=null){
      initData(entity);
    }
  }

  private void initData(LocationDotDetailEntity entity){
    tvName.setText(entity.getName());
    // The distance from DoubleUtils.round1 is shown with a "km" suffix; this label is also the
    // navigation button.
    tvDistance.setText(DoubleUtils.round1(entity.getDistance())+"km");
    tvAddress.setText(entity.getAddress());
    tvCarNum.setText(" x "+entity.getCarNumber());
    tvPileNum.setText(" x "+entity.getPileNumber());
    tvSpaceNum.setText(" x "+entity.getSpaceNumber());
    // Concatenating with "" turns a null value into the text "null" instead of passing null to
    // setText.
    tvAddressDetail.setText(""+entity.getPosition());
    tvType.setText(""+entity.getTypeDescp());
    tvTime.setText(entity.getOpenTimeDescp());
    tvPark.setText(entity.getParkingFeeDescp());
    tvContact.setText(""+entity.getContact());

    // Dot state 2 shows the business-only container, its divider and the entity's bp remark; any
    // other state hides both and clears the text.
    ctOnlyForBusiness.setVisibility(entity.getDotState() == 2 ? View.VISIBLE : View.GONE);
    tvOnlyForBusiness.setText(entity.getDotState() == 2 ? entity.getBpRemark() : "");
    vDividerOnlyForBusiness.setVisibility(entity.getDotState() == 2 ? View.VISIBLE : View.GONE);

    mPhoneNumber = entity.getContact();
    mEndLatitute = entity.getLatitude();
    mEndLongitute = entity.getLongitude();

    tvParkingAmount.setText(DoubleUtils.round2(entity.getBackCar())+"元");

    List<CarFancyCoverFlowItem> mFancyCoverFlows =new ArrayList<CarFancyCoverFlowItem>();
    CarFancyCoverFlowItem mCarFancyCoverFlow;
    // Only images with a non-empty URL become cover-flow items, each marked selected.
    for(int i=0;i<entity.getCarImg().size();i++){
      if(!(TextUtils.isEmpty(entity.getCarImg().get(i).getUrl()))){
        mCarFancyCoverFlow= new CarFancyCoverFlowItem();
        mCarFancyCoverFlow.setImageUrl(entity.getCarImg().get(i).getUrl());
        mCarFancyCoverFlow.setSelected(true);
        mFancyCoverFlows.add(mCarFancyCoverFlow);
      }
    }


    // The array is sized to all images and keeps each URL at its original index; slots whose URL
    // is empty stay null.
    final String[] urls = new String[entity.getCarImg().size()];
    for(int i=0;i<entity.getCarImg().size();i++){
      if(!(TextUtils.isEmpty(entity.getCarImg().get(i).getUrl()))){
        urls[i] = entity.getCarImg().get(i).getUrl();
      }
    }

    CarFancyCoverFlowAdapter mMyFancyCoverFlowAdapter =  new CarFancyCoverFlowAdapter(mContext,mFancyCoverFlows);
    fancyCoverFlow.setAdapter(mMyFancyCoverFlowAdapter);
    mMyFancyCoverFlowAdapter.notifyDataSetChanged();

    // Items that are not selected are drawn at half alpha and half saturation and at 0.3 scale,
    // with no spacing or rotation.
    fancyCoverFlow.setUnselectedAlpha(0.5f);
    fancyCoverFlow.setUnselectedSaturation(0.5f);
    fancyCoverFlow.setUnselectedScale(0.3f);
    fancyCoverFlow.setSpacing(0);
    fancyCoverFlow.setMaxRotation(0);
    fancyCoverFlow.setScaleDownGravity(0.5f);
    fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);

    fancyCoverFlow.setSelection(0);

    fancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // Only a tap on the currently selected item opens GalleryUrlActivity, which gets the
         // tapped position as "index" and the urls array as "url".
         if(position == fancyCoverFlow.getSelectedItemPosition()){
           Intent intent = new Intent(DotDetailActivity.this, GalleryUrlActivity.class);
           intent.putExtra("index", position);
           Bundle b = new Bundle();
           b.putStringArray("url", urls);
           intent.putExtras(b);
           startActivity(intent);
         }
      }
    });
  }
}
