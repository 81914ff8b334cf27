/*
 * Lets the user pick pickup and return locations and times for a short-term rental, then passes
 * them to the car list screen. For each side, a checkbox switches between a typed door-to-door
 * address and a store chosen in ShortRenStoreActivity; store choices come back through
 * onActivityResult with request codes 100 and 101. The begin-time and end-time rows open one
 * shared picker, and the two flags record which time onOptionsSelect should write. That method
 * also recomputes the day count. Confirm reads the address fields, the ids, the times and the day
 * count into a ShortRentUIEntity.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.TimeModel;
import cherish.android.autogreen.TimePickerHelper;
import cherish.android.autogreen.entity.ShortRentStoreEntity;
import cherish.android.autogreen.entity.ShortRentUIEntity;
import cherish.android.autogreen.location.LocationHelper;

import com.bigkoo.pickerview.OptionsPickerView;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 短租界面
 */
public class ShortRentActivity extends ProgressActivity 
	implements CompoundButton.OnCheckedChangeListener, 
	OptionsPickerView.OnOptionsSelectListener<TimeModel>{
	
	/**
	 * Milliseconds in one hour; onOptionsSelect uses it as the minimum gap between begin and end.
	 */
	private final static long ONE_HOUR = 60 * 60 * 1000;
	/**
	 * Milliseconds in one day; the rental day count rounds the gap up to a whole number of these.
	 */
	private final static long ONE_DAY  = 24 * ONE_HOUR;
	
	private OptionsPickerView pvTime;                 		//时间选择器
	/**
	 * True while the tip text is expanded to several lines; each click on rlOpen flips it.
	 */
	private boolean mIsOpn = false;                   		//温馨提示是否展开
	private View rlOpen;                              		//温馨提示控件
	private TextView tvWarn;                          		//温馨提示文本
	private TextView tvConfirm;                       		//确定
	private View rlChooseStore;                       		//选择送车地址
	private View rlReturnCarStore;                      	//选择门店
	private TextView tvTakeTime;                      		//取车时间
	private TextView tvSendTime;                      		//送车时间
	private TextView tv_choose_sendstore;					//选择送车的门店
	private EditText etSendStore;							//门店送车的地址
	private EditText etReturnStore;							//门店还车的地址
	private TextView tv_returncar_address;					//门店还车的地址
	private CheckBox cb1;									//选择送车
	private CheckBox cb2;
	private TextView tv_duration;							//时长
	private TextView tv_hour;
	private TextView tvTakeCarCity;                    		//取车城市
	private TextView tvReturnCarCity;                     	//还车城市

	private TextView tv_takecar_time_date;      	//取车时间
	private TextView tv_takecar_week;					//取车的星期
	private TextView tv_returncar_date;					//还车时间
	private TextView tv_returncar_week;					//还车星期
	
	private boolean isSendCar = false;					//是否上门送车
	/**
	 * Id of the pickup store returned by ShortRenStoreActivity; it is set back to 0 when cb1
	 * switches to a typed address.
	 */
	private int mTakeId;									//取车地点
	/**
	 * Id of the return store; it is set back to 0 when cb2 switches to a typed address.
	 */
	private int mReturnId;								//还车地点
	private boolean isReturnCar = false;					//是否上门还车
	
	private int mChooseTime = 0;
	private boolean mIsChooseBeginTime = false; //true:表示正在选择开始时间
	private boolean mIsChooseEndTime = false; //true:表示正在选择结束时间
	private Date beginTime;                 //开始时间
	private Date endTime;                   //结束时间
	
	
	/**
	 * Date part shown on the time rows, for example 2-digit month and day separated by dots.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
	/**
	 * Weekday name plus 24-hour time, shown beside the date part.
	 */
	private SimpleDateFormat sdf2 = new SimpleDateFormat("E HH:mm");
	/**
	 * Full date and time format used for the times sent in the entity to the car list.
	 */
	private SimpleDateFormat sdf_full =new SimpleDateFormat("yyyy/MM/dd HH:mm");;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.act_shortrent);
		
		// The same located city is shown for both pickup and return.
		String city = LocationHelper.getInstance().getCityName();
		
		// Depends on initContentView having already assigned tvTakeCarCity; otherwise this line
		// throws a NullPointerException.
		tvTakeCarCity.setText(city);
		tvReturnCarCity.setText(city);

	}

	@Override
	protected void initContentView(View contentView) {
		
		contentView.findViewById(R.id.ll_begin_time).setOnClickListener(this);
		contentView.findViewById(R.id.ll_end_time).setOnClickListener(this);
		
		
		//送车门店
		etSendStore = (EditText) contentView.findViewById(R.id.et_choose_sendstore);
		
		//选择地址的时候显示 （选择门店）
		rlChooseStore = contentView.findViewById(R.id.rl_choose_sendstore);
		rlChooseStore.setOnClickListener(this);
		
		tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
		tvConfirm.setOnClickListener(this);
		
		rlOpen = contentView.findViewById(R.id.rl_open);
		rlOpen.setOnClickListener(this);
		
		tvWarn = (TextView) contentView.findViewById(R.id.tv_warn_info);
		
		// Any exception in the config chain is swallowed, and the tip keeps the text it has in the
		// layout.
		try{
			tvWarn.setText(AppContext.getInstance().getConfig().getPrompt().getDescp());  //设置温馨提示的内容
		}
		catch(Exception ex){}

		tvTakeTime = (TextView) contentView.findViewById(R.id.tv_takecar_time);
		tvSendTime = (TextView) contentView.findViewById(R.id.tv_sendcar_time);
		
		//取车  还车时间
		tv_takecar_time_date = (TextView) contentView.findViewById(R.id.tv_takecar_time_date);
		tv_returncar_date = (TextView) contentView.findViewById(R.id.tv_returncar_date);
		
		//门店还车
		rlReturnCarStore = contentView.findViewById(R.id.rl_returncar_store);
		rlReturnCarStore.setOnClickListener(this);
		
		etReturnStore = (EditText) contentView.findViewById(R.id.et_returncar_address);
		
		cb1 = (CheckBox) contentView.findViewById(R.id.cb_1);
		//第一个cb 选择是否送车
		cb1.setOnCheckedChangeListener(this);
		cb1.setBackgroundResource(R.drawable.shortrent_off);
		
		cb2 = (CheckBox) contentView.findViewById(R.id.cb_2);
		//第二个cb 是否还车地址
		cb2.setOnCheckedChangeListener(this);
		cb2.setBackgroundResource(R.drawable.shortrent_off);
		
		//取车的星期几
		tv_takecar_week = (TextView) contentView.findViewById(R.id.tv_takecar_week);
		tv_returncar_week = (TextView) contentView.findViewById(R.id.tv_returncar_week);
		tv_duration = (TextView) contentView.findViewById(R.id.tv_duration);
		
		tv_choose_sendstore = (TextView) contentView.findViewById(R.id.tv_choose_sendstore);
		tv_choose_sendstore.setOnClickListener(this);
		
		//还车地址
		tv_returncar_address = (TextView) contentView.findViewById(R.id.tv_returncar_address);
		tv_returncar_address.setOnClickListener(this);
		tv_hour = (TextView) contentView.findViewById(R.id.tv_hour);
		tvTakeCarCity = (TextView) contentView.findViewById(R.id.tv_take_car_city);
		tvReturnCarCity = (TextView) contentView.findViewById(R.id.tv_return_car_city);
		
		//默认取车时间为下一个整点，还车时间为其两天后
		Calendar cal = Calendar.getInstance();
		// Adds an hour and then clears minutes and seconds. For example, 14:25 becomes 15:00, the
		// next full hour.
		cal.add(Calendar.HOUR, 1);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		
		int day = cal.get(Calendar.DATE);
		int hour = cal.get(Calendar.HOUR);
		int minute = cal.get(Calendar.MINUTE);
		
		beginTime = cal.getTime(); //开始时间
		LogUtils.i("beginTime=======", "" + beginTime);
		renderBeginTime();

		// The same Calendar is reused, so the end is the rounded begin time plus two days. For
		// example, 15:00 today gives 15:00 two days later.
		cal.add(Calendar.DATE, 2); //当前日期加上2天
		endTime = cal.getTime();//当前日期加上2天
		LogUtils.i("endTime=======", "" + endTime);
		renderEndTime();
	}
	
	
	private void renderBeginTime(){
		
		tv_takecar_time_date.setText(sdf.format(beginTime));
		tv_takecar_week.setText(sdf2.format(beginTime));
		
	}
	private void renderEndTime(){
		
		tv_returncar_date.setText(sdf.format(endTime));
		tv_returncar_week.setText(sdf2.format(endTime));
		
	}

	@Override
	public void onClick(View v) {
		
		super.onClick(v);
		
		int id = v.getId();
		
		// Both time rows open the same picker; the flags set here decide whether onOptionsSelect
		// writes beginTime or endTime.
		if(id == R.id.ll_begin_time){//选择开始时间
			
			mChooseTime = 1;
			
			//开始时间的选择器
			mIsChooseBeginTime = true;
			mIsChooseEndTime = false;
			
			TimePickerHelper.show(ShortRentActivity.this, null, beginTime, R.string.shortrent_begin_time, ShortRentActivity.this);
		}
		else if(id == R.id.ll_end_time){//选择结束时间
			
			mChooseTime = 2;
			//结束时间的选择器
			mIsChooseEndTime = true;
			mIsChooseBeginTime = false;
			// Passes beginTime as the second argument, where the begin picker passes null.
			TimePickerHelper.show(ShortRentActivity.this, beginTime, endTime, R.string.shortrent_end_time, ShortRentActivity.this);
		}
		else if(id == tvConfirm.getId()){//确定
			
			Intent intent = new Intent(this, ShortRentCarListActivity.class);
			
			// The typed address is preferred; the chosen store text is used only when the typed
			// field is empty. Because the checkbox clears the other source, only one of them is
			// filled.
			String takeAddress = etSendStore.getText().toString();
			String takeCity = null;
			// If both sources are empty, a toast is shown and nothing is sent.
			if(takeAddress == null || takeAddress.length() <= 0){
				takeAddress = tv_choose_sendstore.getText().toString();
			}
			if(takeAddress == null || takeAddress.length() <= 0){
				androidToast("请选择送车地址");
				return;
			}
			
			
			String returnAddress = etReturnStore.getText().toString();
			
			String returnCity = null;
			
			if(returnAddress == null || returnAddress.length() <= 0){
				returnAddress = tv_returncar_address.getText().toString();
			}
			if(returnAddress == null || returnAddress.length() <= 0){
				androidToast("请选择还车地址");
				return;
			}
				
			ShortRentUIEntity entity = new ShortRentUIEntity();
			entity.setSend(isSendCar);
			entity.setTakeCity(takeCity);
			entity.setTakeAddress(takeAddress);
			entity.setTakeId(mTakeId);
			entity.setReturnId(mReturnId);
			entity.setReturn(isReturnCar);
			entity.setReturnAddress(returnAddress);
			entity.setReturnCity(returnCity);
			entity.setTakeCarTime(sdf_full.format(beginTime));
			entity.setReturnCarTime(sdf_full.format(endTime));
			// Sends the day count exactly as displayed. That text is only recalculated in
			// onOptionsSelect.
			entity.setDays(tv_duration.getText().toString()); //以24小时进行计算
			
			
			intent.putExtra("entity", entity);
			startActivity(intent);
		}
		else if(id == rlOpen.getId()){//温馨提示
			// Pressing the row switches between a one-line and a full multi-line tip.
			if(mIsOpn){//折叠状态
				tvWarn.setSingleLine(true);
				mIsOpn = false;
			}
			else{//展开
				tvWarn.setSingleLine(false);
				mIsOpn = true;
			}
		} 
		else if(id == tv_choose_sendstore.getId()){//选择送车的门店
			// Request code 100 marks the pickup store; onActivityResult uses it to choose the
			// fields to fill.
			Intent intent = new Intent(this, ShortRenStoreActivity.class);
			startActivityForResult(intent, 100);
		}
		else if(id == tv_returncar_address.getId()){//选择还车的门店
			Intent intent = new Intent(this, ShortRenStoreActivity.class);
			// Request code 101 marks the return store.
			startActivityForResult(intent, 101);
		}
		else if(id == rlChooseStore.getId()){//选择送车
			// While cb1 is checked the user types an address, so a click on the row does not open
			// the store list.
			if(cb1.isChecked() == true){
				return;
			}
			Intent intent = new Intent(this, ShortRenStoreActivity.class);
			startActivityForResult(intent, 100);
		}
		else if(id == rlReturnCarStore.getId()){//选择还车门店
			// While cb2 is checked the user types an address, so a click on the row does not open
			// the store list.
			if(cb2.isChecked() == true){
				return;
			}
			
			Intent intent = new Intent(this, ShortRenStoreActivity.class);
			startActivityForResult(intent, 101);
		}
		
	}

	@Override
	protected int getMenuTitleResId() {
		return R.string.shortrent_title;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Cancelled or empty results carry no data and leave both store selections unchanged.
		if(data == null){
			return;
		}
		
		// Only result code 100 is accepted as a store choice. The returned entity's id and address
		// replace the pickup selection.
		if(requestCode == 100 && resultCode == 100){
			ShortRentStoreEntity entity = (ShortRentStoreEntity)data.getSerializableExtra("entity");
			
			// Concatenating with an empty string turns a null address into the text "null" rather
			// than throwing.
			tv_choose_sendstore.setText((""+entity.getAddress())); //送车地址
			
			//送车地址的id
			mTakeId = entity.getId();
			
		}
		else if(requestCode == 101 && resultCode == 100){
			ShortRentStoreEntity entity = (ShortRentStoreEntity)data.getSerializableExtra("entity");
			
			mReturnId = entity.getId();
			
			tv_returncar_address.setText((""+entity.getAddress())); //还车的地址
		}
		
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		int id = buttonView.getId();
		
		if(id == this.cb1.getId()){//选择送车
			// Checked shows the free-text address and clears the store choice, and unchecked does
			// the reverse, so only one source is ever non-empty when confirming. isSendCar follows
			// the checkbox state.
			if(isChecked){
				cb1.setBackgroundResource(R.drawable.shortrent_on);
				isSendCar = true;
				
				tv_choose_sendstore.setVisibility(View.GONE); //门店不显示
				tv_choose_sendstore.setText("");
				// Zero is the id sent when no store is chosen.
				mTakeId = 0;
				
				etSendStore.setVisibility(View.VISIBLE);
			}
			else{
				cb1.setBackgroundResource(R.drawable.shortrent_off);
				isSendCar = false;
				
				tv_choose_sendstore.setVisibility(View.VISIBLE);  //门店显示
				
				etSendStore.setVisibility(View.GONE);
				etSendStore.setText("");
			}
			
		}
		else if(cb2.getId() == id){//还车上门
			// Same pairing as cb1: checked means a typed return address, and isReturnCar follows
			// the checkbox state.
			if(isChecked){
				cb2.setBackgroundResource(R.drawable.shortrent_on);
				isReturnCar = true;
				tv_returncar_address.setVisibility(View.GONE); //门店不显示
				tv_returncar_address.setText("");
				mReturnId = 0;
				etReturnStore.setVisibility(View.VISIBLE);
				
				
			}
			else{
				cb2.setBackgroundResource(R.drawable.shortrent_off);
				isReturnCar = false;
				
				tv_returncar_address.setVisibility(View.VISIBLE);  //门店显示
				
				etReturnStore.setVisibility(View.GONE);
				etReturnStore.setText("");
			}
			
		}
		
		
	}
	
	/**
	 * 根据年份 和时间字符串来获取Calendar
	 * @param value1 年份 yyyy
	 * @param value2 日期 MM/dd
	 * @param value3 时间 HH:mm
	 * @return
	 */
	private Calendar getCalendarFromPicker(String value1, String value2, String value3){
		
		Calendar cal = Calendar.getInstance();
		// value1 is parsed as the year; text that is not numeric throws NumberFormatException.
		cal.set(Calendar.YEAR, Integer.parseInt(value1));
		
		String[] arr1 = value2.split("/");
		String[] arr2 = value3.split(":");
		
		// Calendar months count from 0, so a picker month of 3 is stored as index 2.
		cal.set(Calendar.MONTH, Integer.parseInt(arr1[0]) - 1);
		cal.set(Calendar.DATE, Integer.parseInt(arr1[1]));
		// HOUR_OF_DAY takes the 0–23 hour, so "18:30" gives 18 and 30.
		cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr2[0]));
		cal.set(Calendar.MINUTE, Integer.parseInt(arr2[1]));
		// Seconds and milliseconds are cleared, so the gaps between picked times are whole
		// minutes.
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		
		return cal;
		
	}
	

	@Override
	public void onOptionsSelect(TimeModel options1, TimeModel option2, TimeModel options3) {
		
		if(mIsChooseBeginTime){ //开始时间
			
			Calendar cal = getCalendarFromPicker(options1.getValue(), option2.getValue(), options3.getValue());
			
			beginTime = cal.getTime();
			
			renderBeginTime();
			
			//如果结束时间-开始时间 < 1小时 则结束时间改为开始时间两天后
			if(endTime.getTime() - beginTime.getTime() < ONE_HOUR){
				cal.add(Calendar.DATE, 2);
				endTime = cal.getTime();
				renderEndTime();
			}
			
		}
		else if(mIsChooseEndTime){ //结束时间

			// No gap check runs here, so an end earlier than begin is kept and gives a zero or
			// negative day count below.
			Calendar cal = getCalendarFromPicker(options1.getValue(), option2.getValue(), options3.getValue());
			endTime = cal.getTime();
			renderEndTime();
		}
		
		long offset = endTime.getTime() - beginTime.getTime();
		
		LogUtils.i("offset==", "" + offset); 
		LogUtils.i("endTime.getTime()==", "" + endTime.getTime());
		LogUtils.i("beginTime.getTime()==", "" + beginTime.getTime());
		// Rounds the gap up to whole days. For 49 hours: 49/24 is 2 with 1 hour left over, so the
		// count is 3. Exactly 48 hours gives 2.
		long daynum = (offset/ONE_DAY ) + (offset%ONE_DAY > 0 ? 1 : 0);
		
		LogUtils.i("offset/ONE_DAY==", "" + (offset/ONE_DAY ));
		LogUtils.i("offset%ONE_DAY==", "" + (offset%ONE_DAY ));
		LogUtils.i("(offset%ONE_DAY > 0 ? 1 : 0)==", "" + (offset%ONE_DAY > 0 ? 1 : 0));
		
		
		LogUtils.i("daynum==", "" + daynum); 
		tv_duration.setText("" + daynum); //租赁时间
		
	}
	
	
	/**
	 * 显示软键盘
	 */
	private void showKeyBoard(EditText view){
		
		// Makes the field focusable again before asking for focus, undoing hideKeyBoard.
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// SHOW_FORCED asks the input method to show the keyboard even without a user touch.
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		
	}
	/**
	 * 隐藏软键盘
	 */
	private void hideKeyBoard(EditText view){
		
		// Removes focusability so the field cannot take focus back after the keyboard is hidden.
		view.setFocusable(false);
		view.setFocusableInTouchMode(false);
		
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	
	
}
