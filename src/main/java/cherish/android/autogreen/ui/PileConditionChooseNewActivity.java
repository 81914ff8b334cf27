/*
 * Shows the charging pile filter screen and forwards the chosen filters to PileListActivity.
 * onCreate reads the electric pile config from AppContext, labels the check boxes with the names
 * of its IdNameEntity lists, and takes the start coordinates and comment count from the launching
 * intent. Six groups of check boxes (interface, type, property, current, price zone, distance
 * zone) behave as single-choice groups: onCheckedChanged unchecks the other boxes of a group and
 * swaps text colours. On confirm, setParam turns each group's checked box into the id of the list
 * entry at the same position, or 0, and these ids go out as intent extras with the unchanged
 * coordinates; the right-menu text resets every group.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.ElectricPileEntity;
import cherish.android.autogreen.entity.IdNameEntity;

import com.tordavia.android2.base.ui.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图-&gt;充电桩列表-&gt;选择界面
 *
 */
public class PileConditionChooseNewActivity extends ProgressActivity implements CompoundButton.OnCheckedChangeListener{

	/**
	 * Confirm area; onClick matches clicks on it through rlConfirm.getId() and then builds the
	 * filter intent.
	 */
	private View rlConfirm;
	
	//接口
	private CheckBox btnInteface1, btnInteface2;
	//型号
	private CheckBox btnType1, btnType2;
	//所属状态
	private CheckBox btnProprity1, btnProprity2;
	//电流类型
	private CheckBox btnRapid1, btnRapid2;
	//价格区段
	private CheckBox btnPrice1;
	private CheckBox btnPrice2;
	private CheckBox btnPrice3;
	private CheckBox btnPrice4;
	//电站距离区段
	private CheckBox btnDistance1;
	private CheckBox btnDistance2;
	private CheckBox btnDistance3;
	private CheckBox btnDistance4;
	
	/**
	 * Reset text in the right-hand menu, looked up in initMenuRightView; a click on it runs
	 * reSetButton.
	 */
	private TextView tvRightMenu;

	//接口标志位
	private boolean mIsInteface1 = false;
	private boolean mIsInteface2 = false;
	/**
	 * Each mCheckBox list holds the boxes of one group, filled by initCheckBoxList;
	 * onCheckedChanged walks the list to uncheck the siblings of a newly checked box.
	 */
	private List<CheckBox> mCheckBoxInteface = new ArrayList<CheckBox>();
	
	//型号标志位
	private boolean mIsType1 = false;
	private boolean mIsType2 = false;
	private List<CheckBox> mCheckBoxType = new ArrayList<CheckBox>();
	
	//所属状态标志位
	private boolean mIsProprity1 = false;
	private boolean mIsProprity2 = false;
	private List<CheckBox> mCheckBoxProprity = new ArrayList<CheckBox>();
	
	//电流类型标志位
	private boolean mIsRapid1 = false;
	private boolean mIsRapid2 = false;
	private List<CheckBox> mCheckBoxRapid = new ArrayList<CheckBox>();
	
	//价格区段标志位
	private boolean mIsPrice1 = false;
	private boolean mIsPrice2 = false;
	private boolean mIsPrice3 = false;
	private boolean mIsPrice4 = false;
	/**
	 * Four price boxes, so at most the first four entries of mPriceZones can be shown or chosen;
	 * box n pairs with mPriceZones.get(n - 1) in initData and setParam.
	 */
	private List<CheckBox> mCheckBoxPrice = new ArrayList<CheckBox>();
	
	//电站距离区段标志位
	private boolean mIsDistance1 = false;
	private boolean mIsDistance2 = false;
	private boolean mIsDistance3 = false;
	private boolean mIsDistance4 = false;
	/**
	 * Four distance boxes, paired with mDistanceList the same way as the price boxes with
	 * mPriceZones.
	 */
	private List<CheckBox> mCheckBoxDistance = new ArrayList<CheckBox>();
	
	//接口
	private int mInterface = 0;
	//型号
	private int mType = 0;
	//所属状态
	private int mProperty = 0;
	//电流类型
	private int mCharge = 0;
	//价格区段
	private int mPriceZone = 0;
	//距离区段
	private int mDistanceZone = 0;
	//接口列表
	private List<IdNameEntity> mInterfaceList;
	//型号列表
	private List<IdNameEntity> mTypeList;
	//所属状态列表
	private List<IdNameEntity> mPropertyList;
	//电流类别列表
	private List<IdNameEntity> mChargeList;
	//支付方式列表
	private List<IdNameEntity> mPayTypes;
	//价格区段列表
	private List<IdNameEntity> mPriceZones;
	//电站距离区段列表
	private List<IdNameEntity> mDistanceList;
	
	/**
	 * Electric pile section of the app config; getConfigData reads every list below from it once,
	 * and list entry i is the one labelled on box i + 1.
	 */
	private ElectricPileEntity mElectricPileEntity;
	//纬度和经度
	private double mLatitude;
	/**
	 * Start coordinates read in onCreate from the extras latitude_startpoint and
	 * longitude1_startpoint (0 when absent) and sent back under the same keys on confirm.
	 */
	private double mLongitude;
	//评论数量
	private Integer mCommentNumber = 0;
	
	/**
	 * Order matters here: initCheckBoxList copies the box fields that initContentView assigns, so
	 * it must run after they are set, and getConfigData must fill the lists before initData labels
	 * the boxes from them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pile_conditionchoose_new, R.layout.item_pilelist_rightmenu);
		// The box groups need no config: checking a box unchecks the rest of its group even when
		// the config is missing.
		initCheckBoxList();
		//配置数据缺失时忽略
		try
        {
			// Any exception from these two calls is swallowed, for example get(1) on a list with
			// fewer than two entries; labelling stops at the failing step and boxes labelled
			// before it keep their new names.
			getConfigData();
			initData();
        } catch(Exception e){
        	
        }
		// The extras are read after the config step, so they are still taken when that step threw.
		if (getIntent() != null) {
			mLatitude = getIntent().getDoubleExtra("latitude_startpoint",0);
			mLongitude = getIntent().getDoubleExtra("longitude1_startpoint",0);
			// getIntExtra returns a primitive int that is boxed into the Integer field; 0 when the
			// extra is missing.
			mCommentNumber = getIntent().getIntExtra("mCommentNumber",0);
		}
	}

	/**
	 * 初始化多选框数组
	 */
	private void initCheckBoxList(){
		// Only membership matters in these lists: onCheckedChanged uses them to find siblings,
		// while initData and setParam read the box fields directly.
		mCheckBoxInteface.add(btnInteface1);
		mCheckBoxInteface.add(btnInteface2);

		mCheckBoxType.add(btnType1);
		mCheckBoxType.add(btnType2);
		
		mCheckBoxProprity.add(btnProprity1);
		mCheckBoxProprity.add(btnProprity2);
		
		mCheckBoxRapid.add(btnRapid1);
		mCheckBoxRapid.add(btnRapid2);
		
		mCheckBoxPrice.add(btnPrice1);
		mCheckBoxPrice.add(btnPrice2);
		mCheckBoxPrice.add(btnPrice3);
		mCheckBoxPrice.add(btnPrice4);
		
		mCheckBoxDistance.add(btnDistance1);
		mCheckBoxDistance.add(btnDistance2);
		mCheckBoxDistance.add(btnDistance3);
		mCheckBoxDistance.add(btnDistance4);
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// The interface, type, property and current groups have exactly two boxes and read list
		// entries 0 and 1; a list with fewer than two entries makes get(1) throw, and the catch in
		// onCreate then skips the rest of this method, including the price and distance boxes.
		btnInteface1.setText(mInterfaceList.get(0).getName());
		btnInteface2.setText(mInterfaceList.get(1).getName());
		btnType1.setText(mTypeList.get(0).getName());
		btnType2.setText(mTypeList.get(1).getName());
		btnProprity1.setText(mPropertyList.get(0).getName());
		btnProprity2.setText(mPropertyList.get(1).getName());
		btnRapid1.setText(mChargeList.get(0).getName());
		btnRapid2.setText(mChargeList.get(1).getName());
		
	/***********************************动态价格区段**************************************************/	
		for (int i = 0; i < mPriceZones.size(); i++) {
			// Entry i goes to box i + 1 and only that box is made visible; entries past the fourth
			// fall into default and are not shown. Example: with three price zones, btnPrice1 to
			// btnPrice3 get names and become visible, and btnPrice4 keeps the state the layout
			// gives it.
			switch (i + 1) {
			case 1:
				btnPrice1.setText(mPriceZones.get(0).getName());
				btnPrice1.setVisibility(View.VISIBLE);
				break;
			case 2:
				btnPrice2.setText(mPriceZones.get(1).getName());
				btnPrice2.setVisibility(View.VISIBLE);
				break;
			case 3:
				btnPrice3.setText(mPriceZones.get(2).getName());
				btnPrice3.setVisibility(View.VISIBLE);
				break;
			case 4:
				btnPrice4.setText(mPriceZones.get(3).getName());
				btnPrice4.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
		
	/***********************************动态电站距离区段**************************************************/	
		for (int i = 0; i < mDistanceList.size(); i++) {
			// Same mapping for distance zones: entry i labels and shows btnDistance(i + 1) for i
			// below 4.
			switch (i + 1) {
			case 1:
				btnDistance1.setText(mDistanceList.get(0).getName());
				btnDistance1.setVisibility(View.VISIBLE);
				break;
			case 2:
				btnDistance2.setText(mDistanceList.get(1).getName());
				btnDistance2.setVisibility(View.VISIBLE);
				break;
			case 3:
				btnDistance3.setText(mDistanceList.get(2).getName());
				btnDistance3.setVisibility(View.VISIBLE);
				break;
			case 4:
				btnDistance4.setText(mDistanceList.get(3).getName());
				btnDistance4.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
		
	}

	/**
	 * 获取配置数据
	 */
	private void getConfigData() {
		// A null entity makes the next line throw, and the catch in onCreate absorbs it, leaving
		// the lists null.
		mElectricPileEntity = AppContext.getInstance().getConfig().getElectricPile();
		mInterfaceList = mElectricPileEntity.getInterfaces();
		mTypeList = mElectricPileEntity.getTypes();
		mChargeList = mElectricPileEntity.getCharges();
		mPropertyList = mElectricPileEntity.getProperties();
		mPayTypes = mElectricPileEntity.getPayTypes();
		mPriceZones = mElectricPileEntity.getPriceZones();
		mDistanceList = mElectricPileEntity.getDistanceZones();
	}
	
	/**
	 * 初始化子视图
	 */
	@Override
	protected void initContentView(View contentView) {
		//接口
		btnInteface1 = (CheckBox) contentView.findViewById(R.id.btn_inteface_1);
		// Every box of all six groups reports to this activity's onCheckedChanged, which keeps at
		// most one box checked per group.
		btnInteface1.setOnCheckedChangeListener(this);
		btnInteface2 = (CheckBox) contentView.findViewById(R.id.btn_inteface_2);
		btnInteface2.setOnCheckedChangeListener(this);
		
		//型号
		btnType1 = (CheckBox) contentView.findViewById(R.id.btn_type1);
		btnType1.setOnCheckedChangeListener(this);
		btnType2 = (CheckBox) contentView.findViewById(R.id.btn_type2);
		btnType2.setOnCheckedChangeListener(this);
		
		//所属状态行
		btnProprity1 = (CheckBox) contentView.findViewById(R.id.btn_proprity1);
		btnProprity2 = (CheckBox) contentView.findViewById(R.id.btn_proprity2);
		btnProprity1.setOnCheckedChangeListener(this);
		btnProprity2.setOnCheckedChangeListener(this);
		
		//电流型号
		btnRapid1 = (CheckBox) contentView.findViewById(R.id.btn_rapid1);
		btnRapid2 = (CheckBox) contentView.findViewById(R.id.btn_rapid2);
		btnRapid1.setOnCheckedChangeListener(this);
		btnRapid2.setOnCheckedChangeListener(this);
		
		//价格区段
		btnPrice1 = (CheckBox) contentView.findViewById(R.id.btn_price1);
		btnPrice2 = (CheckBox) contentView.findViewById(R.id.btn_price2);
		btnPrice3 = (CheckBox) contentView.findViewById(R.id.btn_price3);
		btnPrice4 = (CheckBox) contentView.findViewById(R.id.btn_price4);
		btnPrice1.setOnCheckedChangeListener(this);
		btnPrice2.setOnCheckedChangeListener(this);
		btnPrice3.setOnCheckedChangeListener(this);
		btnPrice4.setOnCheckedChangeListener(this);
		
		//电站距离区段
		btnDistance1 = (CheckBox) contentView.findViewById(R.id.btn_distance1);
		btnDistance2 = (CheckBox) contentView.findViewById(R.id.btn_distance2);
		btnDistance3 = (CheckBox) contentView.findViewById(R.id.btn_distance3);
		btnDistance4 = (CheckBox) contentView.findViewById(R.id.btn_distance4);
		btnDistance1.setOnCheckedChangeListener(this);
		btnDistance2.setOnCheckedChangeListener(this);
		btnDistance3.setOnCheckedChangeListener(this);
		btnDistance4.setOnCheckedChangeListener(this);
		
		//确认键
		rlConfirm = contentView.findViewById(R.id.rl_confirm);
		// Clicks on the confirm area reach onClick, which tells it apart from the reset text by
		// view id.
		rlConfirm.setOnClickListener(this);
		
	}

	/**
	 * 初始化右侧视图:重置
	 */
	@Override
	protected void initMenuRightView(View rightView) {
		super.initMenuRightView(rightView);
		tvRightMenu = (TextView) rightView.findViewById(R.id.tv_rightmenu);
		// The reset text shares onClick with the confirm area; onClick recognises it by
		// R.id.tv_rightmenu.
		tvRightMenu.setOnClickListener(this);
	}

	@Override
	protected int getMenuTitleResId() {
		return R.string.location_pilelist_pilechoose;
	}
	
	
	/**
	 * 重置按钮
	 */
	private void reSetButton(){
		//接口
		mIsInteface1 = false;
		mIsInteface2 = false;
		// setChecked(false) on a checked box fires onCheckedChanged with isChecked false, which
		// already greys its text; the explicit colour calls also cover boxes that were already
		// unchecked, where no callback fires.
		btnInteface1.setChecked(false);
		btnInteface2.setChecked(false);
		btnInteface1.setTextColor(getResources().getColor(R.color.carlist_address));
		btnInteface2.setTextColor(getResources().getColor(R.color.carlist_address));
		
		//型号
		mIsType1 = false;
		mIsType2 = false;
		btnType1.setChecked(false);
		btnType2.setChecked(false);
		btnType1.setTextColor(getResources().getColor(R.color.carlist_address));
		btnType2.setTextColor(getResources().getColor(R.color.carlist_address));	
		
		//所属状态
		mIsProprity1 = false;
		mIsProprity2 = false;
		btnProprity1.setChecked(false);
		btnProprity2.setChecked(false);
		
		btnProprity1.setTextColor(getResources().getColor(R.color.carlist_address));
		btnProprity2.setTextColor(getResources().getColor(R.color.carlist_address));
		
		//电流类型
		mIsRapid1 = false;
		mIsRapid2 = false;
		btnRapid1.setChecked(false);
		btnRapid2.setChecked(false);
		
		btnRapid1.setTextColor(getResources().getColor(R.color.carlist_address));
		btnRapid2.setTextColor(getResources().getColor(R.color.carlist_address));
		
		//价格区段
		mIsPrice1 = false;
		mIsPrice2 = false;
		mIsPrice3 = false;
		mIsPrice4 = false;
		btnPrice1.setChecked(false);
		btnPrice2.setChecked(false);
		btnPrice3.setChecked(false);
		btnPrice4.setChecked(false);
		
		btnPrice1.setTextColor(getResources().getColor(R.color.carlist_address));
		btnPrice2.setTextColor(getResources().getColor(R.color.carlist_address));
		btnPrice3.setTextColor(getResources().getColor(R.color.carlist_address));
		btnPrice4.setTextColor(getResources().getColor(R.color.carlist_address));
		
		//电站距离区段
		mIsDistance1 = false;
		mIsDistance2 = false;
		mIsDistance3 = false;
		mIsDistance4 = false;
		btnDistance1.setChecked(false);
		btnDistance2.setChecked(false);
		btnDistance3.setChecked(false);
		btnDistance4.setChecked(false);
		
		btnDistance1.setTextColor(getResources().getColor(R.color.carlist_address));
		btnDistance2.setTextColor(getResources().getColor(R.color.carlist_address));
		btnDistance3.setTextColor(getResources().getColor(R.color.carlist_address));
		btnDistance4.setTextColor(getResources().getColor(R.color.carlist_address));
		
		// Codes go back to 0, the value setParam gives a group with no checked box; confirm
		// recomputes them from the boxes in any case.
		mInterface = 0;
		mType = 0;
		mProperty = 0;
		mCharge = 0;
		mPriceZone = 0;
		mDistanceZone = 0;
	}
	
	
	/**
	 * 多选按钮的监听函数<br>
	 * 多选按钮没有设置单选属性,在这里对其进行操作<br>
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		//当前被触发的按钮的ID
		int id = buttonView.getId();
		// The branch is chosen by comparing view ids in order, so each box needs its own id. In
		// every branch, checking a box turns it white and, for each other box in its group, calls
		// setChecked(false) and greys its text; unchecking only greys the box itself, so a group
		// can end with no box checked.
		if(id == btnInteface1.getId()){
			if(isChecked){
				for(int i = 0;i < mCheckBoxInteface.size();i++){
					if(mCheckBoxInteface.get(i).getId() == id){
						btnInteface1.setTextColor(getResources().getColor(R.color.white));
					}else{
						// This uncheck re-enters onCheckedChanged with isChecked false for that
						// sibling when it was checked, running its else branch; the grey set right
						// after is the same colour. Example: btnInteface2 checked, user checks
						// btnInteface1, so btnInteface2 becomes unchecked and grey and
						// btnInteface1 white.
						mCheckBoxInteface.get(i).setChecked(false);
						mCheckBoxInteface.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnInteface1.setTextColor(getResources().getColor(R.color.carlist_address));
			}	
		}else if(id == btnInteface2.getId()){
			if(isChecked){
				for(int i = 0;i < mCheckBoxInteface.size();i++){
					if(mCheckBoxInteface.get(i).getId() == id){
						btnInteface2.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxInteface.get(i).setChecked(false);
						mCheckBoxInteface.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnInteface2.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}else if(id == btnType1.getId()){
			// The type group follows the same single-choice rule over mCheckBoxType.
			if(isChecked){
				for(int i = 0;i < mCheckBoxType.size();i++){
					if(mCheckBoxType.get(i).getId() == id){
						btnType1.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxType.get(i).setChecked(false);
						mCheckBoxType.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnType1.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}else if(id == btnType2.getId()){
			if(isChecked){
				for(int i = 0;i < mCheckBoxType.size();i++){
					if(mCheckBoxType.get(i).getId() == id){
						btnType2.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxType.get(i).setChecked(false);
						mCheckBoxType.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnType2.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}else if(id == btnProprity1.getId()){
			// The property group follows the same rule over mCheckBoxProprity.
			if(isChecked){
				for(int i = 0;i < mCheckBoxProprity.size();i++){
					if(mCheckBoxProprity.get(i).getId() == id){
						btnProprity1.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxProprity.get(i).setChecked(false);
						mCheckBoxProprity.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnProprity1.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}else if(id == btnProprity2.getId()){
			if(isChecked){		
				for(int i = 0;i < mCheckBoxProprity.size();i++){
					if(mCheckBoxProprity.get(i).getId() == id){
						btnProprity2.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxProprity.get(i).setChecked(false);
						mCheckBoxProprity.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{		
				btnProprity2.setTextColor(getResources().getColor(R.color.carlist_address));
			}		
		}else if(id == btnRapid1.getId()){
			// The current group follows the same rule over mCheckBoxRapid.
			if(isChecked){
				for(int i = 0;i < mCheckBoxRapid.size();i++){
					if(mCheckBoxRapid.get(i).getId() == id){
						btnRapid1.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxRapid.get(i).setChecked(false);
						mCheckBoxRapid.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnRapid1.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}else if(id == btnRapid2.getId()){
			if(isChecked){		
				for(int i = 0;i < mCheckBoxRapid.size();i++){
					if(mCheckBoxRapid.get(i).getId() == id){
						btnRapid2.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxRapid.get(i).setChecked(false);
						mCheckBoxRapid.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{		
				btnRapid2.setTextColor(getResources().getColor(R.color.carlist_address));
			}		
		}
		
		/**价格区段*/
		else if(id == btnPrice1.getId()){
			// The price group has four boxes, so checking one can uncheck up to three. Example:
			// btnPrice1 checked, user checks btnPrice3; the loop unchecks btnPrice1 at index 0
			// (its own callback greys it), finds indexes 1 and 3 already unchecked so no callback
			// fires, and turns btnPrice3 white at index 2.
			if(isChecked){
				for(int i = 0;i < mCheckBoxPrice.size();i++){
					if(mCheckBoxPrice.get(i).getId() == id){
						btnPrice1.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxPrice.get(i).setChecked(false);
						mCheckBoxPrice.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnPrice1.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}else if(id == btnPrice2.getId()){
			if(isChecked){
				for(int i = 0;i < mCheckBoxPrice.size();i++){
					if(mCheckBoxPrice.get(i).getId() == id){
						btnPrice2.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxPrice.get(i).setChecked(false);
						mCheckBoxPrice.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnPrice2.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}else if(id == btnPrice3.getId()){
			if(isChecked){
				for(int i = 0;i < mCheckBoxPrice.size();i++){
					if(mCheckBoxPrice.get(i).getId() == id){
						btnPrice3.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxPrice.get(i).setChecked(false);
						mCheckBoxPrice.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnPrice3.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}else if(id == btnPrice4.getId()){
			if(isChecked){
				for(int i = 0;i < mCheckBoxPrice.size();i++){
					if(mCheckBoxPrice.get(i).getId() == id){
						btnPrice4.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxPrice.get(i).setChecked(false);
						mCheckBoxPrice.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnPrice4.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}
		/**电站距离区段*/
		else if(id == btnDistance1.getId()){
			// The distance group follows the price group's rule over mCheckBoxDistance.
			if(isChecked){
				for(int i = 0;i < mCheckBoxDistance.size();i++){
					if(mCheckBoxDistance.get(i).getId() == id){
						btnDistance1.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxDistance.get(i).setChecked(false);
						mCheckBoxDistance.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnDistance1.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}else if(id == btnDistance2.getId()){
			if(isChecked){
				for(int i = 0;i < mCheckBoxDistance.size();i++){
					if(mCheckBoxDistance.get(i).getId() == id){
						btnDistance2.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxDistance.get(i).setChecked(false);
						mCheckBoxDistance.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnDistance2.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}else if(id == btnDistance3.getId()){
			if(isChecked){
				for(int i = 0;i < mCheckBoxDistance.size();i++){
					if(mCheckBoxDistance.get(i).getId() == id){
						btnDistance3.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxDistance.get(i).setChecked(false);
						mCheckBoxDistance.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnDistance3.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}else if(id == btnDistance4.getId()){
			if(isChecked){
				for(int i = 0;i < mCheckBoxDistance.size();i++){
					if(mCheckBoxDistance.get(i).getId() == id){
						btnDistance4.setTextColor(getResources().getColor(R.color.white));
					}else{
						mCheckBoxDistance.get(i).setChecked(false);
						mCheckBoxDistance.get(i).setTextColor(getResources().getColor(R.color.carlist_address));
					}
				}
			}else{
				btnDistance4.setTextColor(getResources().getColor(R.color.carlist_address));
			}
		}
		
	}
	
	@Override
	public void onClick(View v) {
		// The base class sees the click first; the checks below act only on the reset text and the
		// confirm area.
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.tv_rightmenu) {//重置按钮
			reSetButton();
			
		} else if (id == rlConfirm.getId()) {//确认按钮		
			// setParam recomputes every code from the current box states, so values left by an
			// earlier reset or confirm don't reach this intent.
			setParam();
			// This activity is not finished here, so it stays below the list screen with its boxes
			// as they were.
			Intent i = new Intent(this, PileListActivity.class);
			i.putExtra("interface", mInterface);
			i.putExtra("type", mType);
			i.putExtra("property", mProperty);
			i.putExtra("charge", mCharge);
			i.putExtra("priceZone", mPriceZone);
			i.putExtra("distanceZone", mDistanceZone);
			// Coordinates and comment count pass through unchanged under the same keys onCreate
			// read them from.
			i.putExtra("latitude_startpoint", mLatitude);
			i.putExtra("longitude1_startpoint", mLongitude);
			// mCommentNumber is a boxed Integer, so Java overload resolution picks
			// putExtra(String, Serializable) before it considers unboxing to putExtra(String,
			// int); the extra is stored as an Integer object.
			i.putExtra("mCommentNumber", mCommentNumber);
			startActivity(i);
		}
	}

	/**
	 * 获得用户选择的筛选条件参数
	 */
	private void setParam(){
		
	/************************接口***********************************/
		if (btnInteface1.isChecked()) {
			// Each group maps checked box n to the id of list entry n - 1; the else-if chain takes
			// the first checked box, the only one while onCheckedChanged keeps the group
			// single-choice, and gives 0 when none is checked. The lists are the ones
			// getConfigData read.
			mInterface = mInterfaceList.get(0).getId();
			
		} else if(btnInteface2.isChecked()) {
			mInterface = mInterfaceList.get(1).getId();
			
		} else {
			mInterface = 0;
		}
	/*************************型号**********************************/
		if (btnType1.isChecked()) {
			// Example: only btnType2 checked gives mType = mTypeList.get(1).getId().
			mType = mTypeList.get(0).getId();
			
		} else if(btnType2.isChecked()) {
			mType = mTypeList.get(1).getId();
			
		} else {
			mType = 0;
		}
	/***********************所属状态********************************/
		if (btnProprity1.isChecked()) {
			mProperty = mPropertyList.get(0).getId();
			
		} else if(btnProprity2.isChecked()) {
			mProperty = mPropertyList.get(1).getId();
			
		} else {
			mProperty = 0;
		}
	/***********************电流型号***********************************/
		if (btnRapid1.isChecked()) {
			mCharge = mChargeList.get(0).getId();
			
		} else if(btnRapid2.isChecked()) {
			mCharge = mChargeList.get(1).getId();
			
		} else {
			mCharge = 0;
		}
	/***************************价格区段********************************************/
		if (btnPrice1.isChecked()) {
			// The price group uses a four-way chain. Example: only btnPrice2 checked gives
			// mPriceZone = mPriceZones.get(1).getId(); no checked box gives 0.
			mPriceZone = mPriceZones.get(0).getId();
	
		} else if(btnPrice2.isChecked()) {
			mPriceZone = mPriceZones.get(1).getId();
			
		} else if(btnPrice3.isChecked()) {
			mPriceZone = mPriceZones.get(2).getId();
		
		} else if(btnPrice4.isChecked()) {
			mPriceZone = mPriceZones.get(3).getId();
			
		}else{
			mPriceZone = 0;
		}
	/***************************电站距离区段********************************************/
		if (btnDistance1.isChecked()) {
			// The distance zone uses the same four-way chain as the price zone, reading
			// mDistanceList.
			mDistanceZone = mDistanceList.get(0).getId();
	
		} else if(btnDistance2.isChecked()) {
			mDistanceZone = mDistanceList.get(1).getId();
			
		} else if(btnDistance3.isChecked()) {
			mDistanceZone = mDistanceList.get(2).getId();
		
		} else if(btnDistance4.isChecked()) {
			mDistanceZone = mDistanceList.get(3).getId();
			
		}else {
			mDistanceZone = 0;
		}
	}
	

}
