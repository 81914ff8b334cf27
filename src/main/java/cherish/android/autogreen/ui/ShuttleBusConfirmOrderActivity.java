/*
 * Shows a shuttle-bus line passed in the launching intent and lets the user pick a travel date,
 * one of up to four departure times, a seat count, points to spend, a coupon and a payment method,
 * then hands these to the pay screen. onCreate fills the route and timetable from the intent
 * entity and requests pre-order data. That reply, in onSuccess, sets the seat and points caps used
 * by the plus and minus buttons. A picked date arrives in onOptionsSelect, which rebuilds the time
 * slots through changeTime; checkDate greys departures already past and records each slot's state
 * in cbArray, which clickTime reads. All taps go through onClick, and the confirm button packs the
 * state into a PrePayEntity only once a date, time and payment method are set.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.TimeModel;
import cherish.android.autogreen.TimePickerHelper;
import cherish.android.autogreen.entity.PrePayEntity;
import cherish.android.autogreen.entity.ShuttleBusEntity;
import cherish.android.autogreen.entity.ShuttleBusPreOrderEntity;
import cherish.android.autogreen.entity.TimeItemEntity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.DoubleUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 班车预订订单
 * 
 */
public class ShuttleBusConfirmOrderActivity extends ProgressActivity implements DataCallback, OptionsPickerView.OnOptionsSelectListener<TimeModel> {
	private TextView tvStartLocation;
	private TextView tvEndLocation;
	private TextView tvPrice;
	private ImageView ivOrderSubduction;
	private TextView tvOrderNum;
	private ImageView ivOrderAdd;
	private TextView tvChooseCoupon;
	private EditText etMessage;
	private ImageView ivIntergalSubduction;
	private ImageView ivIntergalAdd;
	private TextView tvIntergralNum;
	private OptionsPickerView<TimeModel> pickerView;
	private View rlConfirm;

	private TextView tvDatePick;
	private List<TimeItemEntity> mTimeList;
	private ShuttleBusEntity entity;

	/**
	 * cbList holds the slot views in timetable order, so its index equals the mTimeList index;
	 * cbArray maps each timetable index to true when that departure is still ahead and false when
	 * it has passed.
	 */
	private List<TextView> cbList = new ArrayList<TextView>();
	private SparseArray<Boolean> cbArray = new SparseArray<Boolean>();

	private int mLineId;
	/**
	 * -1 means no departure chosen; together with a null mTimeText it blocks confirmation, and
	 * changeTime resets both on every new date.
	 */
	private int mTimeId = -1;
	private double mPrice;
	private String mTimeText = null;
	/**
	 * Seat count, kept within 1..mRemainNumber by the plus and minus handlers.
	 */
	private int mOrderNum = 1;
	/**
	 * Points to spend, kept within 0..mAvailableScore by the points buttons.
	 */
	private int mIntergralNum = 0;
	/**
	 * Payment choice codes: 1 balance, 3 Alipay, 2 WeChat, 4 ywt, 0 none; starting at 2 matches
	 * the third tick shown in initContentView.
	 */
	private int mPayType = 2;
	/**
	 * Stays zero until the pre-order reply arrives, and while zero the points plus button does
	 * nothing.
	 */
	private int mAvailableScore = 0;
	/**
	 * Stays zero until the pre-order reply arrives; while zero, the seat plus test mOrderNum <
	 * mRemainNumber fails, so the count cannot rise above 1.
	 */
	private int mRemainNumber = 0;
	private boolean accountPayFlag = false;
	/**
	 * Format of the date written into tvDatePick, whose text confirm sends as the order date.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
	/**
	 * Starts as the current moment, so the first changeTime checks today's departures.
	 */
	private Date selectedDate = new Date();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_shuttlebus_order);
		// Without an entity extra nothing is filled or loaded.
		if (getIntent() != null) {
			this.entity = (ShuttleBusEntity) getIntent().getSerializableExtra("entity");
			if (this.entity != null) {
				// initData writes into the views assigned in initContentView, so those must
				// already be set here.
				initData(this.entity);
				Bundle bundle = new Bundle();
				mLineId = entity.getId();
				bundle.putInt("lineId", mLineId);
				// The reply comes back to onSuccess with funcKey api_shuttle_bus_preorder.
				ApiHelper.load(this, R.id.api_shuttle_bus_preorder, bundle, this);// 班车预购单接口
			}
		}
	}

	/**
	 * Builds the departure instant from selectedDate's day with hour and minute taken from the
	 * entry's "HH:mm" text; the text needs a colon with a number on each side or parsing throws.
	 * Only a departure later than now stays tappable: with today selected, "07:30" checked at
	 * 08:00 is past, so that slot turns grey, loses its listener and is stored false in cbArray.
	 */
	private void checkDate(TextView cb, int i) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(selectedDate);
		String time = mTimeList.get(i).getTime();
		String[] arr = time.split(":");
		cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arr[0].trim()));
		cal.set(Calendar.MINUTE, Integer.parseInt(arr[1].trim()));
		// Seconds are zeroed so "07:30" compares as 07:30:00 rather than carrying the picked
		// date's seconds.
		cal.set(Calendar.SECOND, 0);
		if (cal.getTime().after(new Date())) {
			cb.setTextColor(getResources().getColor(R.color.text_normal));
			cb.setOnClickListener(this);
			cb.setClickable(true);
			cb.setBackgroundResource(R.drawable.selector_button_1);
			cbArray.put(i, true);
		} else {
			cb.setClickable(false);
			cb.setOnClickListener(null);
			cb.setBackgroundResource(R.drawable.shape_rectangle_gray_corner_new);
			cbArray.put(i, false);
		}
	}

	/**
	 * Only the first four timetable entries get a view; later entries are ignored. cbList is
	 * rebuilt so its index matches the mTimeList index used by clickTime and cbArray. Slots past
	 * the list size keep their previous state. No slot shows chosen afterwards, so the choice is
	 * cleared too.
	 */
	private void changeTime() {
		cbList.clear();
		mTimeId = -1;
		mTimeText = null;
		for (int i = 0; i < this.mTimeList.size(); i++) {
			switch (i + 1) {
			case 1:
				cbTime1.setVisibility(View.VISIBLE);
				cbTime1.setText(mTimeList.get(i).getTime());
				cbList.add(cbTime1);
				// The normal background is restored first because a slot chosen earlier still
				// carries the green style from clickTime; checkDate may then switch it to grey.
				cbTime1.setBackgroundResource(R.drawable.selector_button_1);
				checkDate(cbTime1, i);
				break;
			case 2:
				cbTime2.setText(mTimeList.get(i).getTime());
				cbTime2.setVisibility(View.VISIBLE);
				cbList.add(cbTime2);
				cbTime2.setBackgroundResource(R.drawable.selector_button_1);
				checkDate(cbTime2, i);
				break;
			case 3:
				cbTime3.setText(mTimeList.get(i).getTime());
				cbTime3.setVisibility(View.VISIBLE);
				cbList.add(cbTime3);
				cbTime3.setBackgroundResource(R.drawable.selector_button_1);
				checkDate(cbTime3, i);
				break;
			case 4:
				cbTime4.setText(mTimeList.get(i).getTime());
				cbTime4.setVisibility(View.VISIBLE);
				cbList.add(cbTime4);
				cbTime4.setBackgroundResource(R.drawable.selector_button_1);
				checkDate(cbTime4, i);
				break;

			}
		}
	}

	/**
	 * mPrice keeps the raw fee for the pay screen, while the label shows it rounded by round2 with
	 * the 元 suffix.
	 */
	private void initData(ShuttleBusEntity entity) {
		this.tvStartLocation.setText(entity.getStartPoint());
		this.tvEndLocation.setText(entity.getDestination());
		this.tvPrice.setText(DoubleUtils.round2(entity.getFee()) + "元");
		this.mPrice = entity.getFee();
		this.mTimeList = entity.getTimetalbe();
		changeTime();
	}

	private TextView cbTime1;
	private TextView cbTime2;
	private TextView cbTime3;
	private TextView cbTime4;
	private ImageView cbAccount1;
	private ImageView cbAccount2;
	private ImageView cbAccount3;
	private ImageView cbAccount4;

	@Override
	protected void initContentView(View view) {
		this.tvStartLocation = (TextView) view.findViewById(R.id.tv_start_location);
		this.tvEndLocation = (TextView) view.findViewById(R.id.tv_end_location);
		this.tvPrice = (TextView) view.findViewById(R.id.tv_price);

		this.tvDatePick = (TextView) view.findViewById(R.id.tv_date_pick);
		// Tapping the date opens the picker from onClick.
		this.tvDatePick.setOnClickListener(this);
		this.tvScoreTip = (TextView) view.findViewById(R.id.tv_point_tip);

		this.cbTime1 = (TextView) view.findViewById(R.id.cb_1);
		this.cbTime2 = (TextView) view.findViewById(R.id.cb_2);
		this.cbTime3 = (TextView) view.findViewById(R.id.cb_3);
		this.cbTime4 = (TextView) view.findViewById(R.id.cb_4);
		// These listeners are a starting point; checkDate and clickTime later add or remove them
		// per slot.
		this.cbTime1.setOnClickListener(this);
		this.cbTime2.setOnClickListener(this);
		this.cbTime3.setOnClickListener(this);
		this.cbTime4.setOnClickListener(this);

		this.ivOrderSubduction = (ImageView) view.findViewById(R.id.iv_subduction);
		ivOrderSubduction.setOnClickListener(this);
		this.tvOrderNum = (TextView) view.findViewById(R.id.tv_ordernum);
		this.ivOrderAdd = (ImageView) view.findViewById(R.id.iv_add);
		ivOrderAdd.setOnClickListener(this);
		this.tvChooseCoupon = (TextView) view.findViewById(R.id.tv_choose_coupon);
		this.tvChooseCoupon.setOnClickListener(this);

		this.ivIntergalSubduction = (ImageView) view.findViewById(R.id.iv_subduction_intergal);
		this.ivIntergalSubduction.setOnClickListener(this);
		this.ivIntergalAdd = (ImageView) view.findViewById(R.id.iv_add_intergral);
		this.tvIntergralNum = (TextView) view.findViewById(R.id.tv_integral_num);
		this.ivIntergalAdd.setOnClickListener(this);

		view.findViewById(R.id.rl_acoount_pay).setOnClickListener(this);// 余额支付选择按钮
		view.findViewById(R.id.rl_ali_pay).setOnClickListener(this);// 支付宝支付选择按钮
		view.findViewById(R.id.rl_wx_pay).setOnClickListener(this);// 微信支付选择按钮
		view.findViewById(R.id.rl_ywt_pay).setOnClickListener(this);// ywt支付选择按钮
		cbAccount1 = ((ImageView) view.findViewById(R.id.cb_account1));
		cbAccount2 = ((ImageView) view.findViewById(R.id.cb_account2));
		cbAccount3 = ((ImageView) view.findViewById(R.id.cb_account3));
		cbAccount4 = ((ImageView) view.findViewById(R.id.cb_account4));
		this.etMessage = (EditText) view.findViewById(R.id.et_oreder_message);

		// Matches the starting seat count of 1: minus is greyed, plus is not.
		this.ivOrderSubduction.setBackgroundResource(R.drawable.shuttle_bus_subduction_no);
		this.ivOrderAdd.setBackgroundResource(R.drawable.shuttle_bus_add);

		rlConfirm = view.findViewById(R.id.rl_confirm_order);
		rlConfirm.setOnClickListener(this);

		// Ticks are ordered balance, Alipay, WeChat, ywt, so the third tick shown here is WeChat,
		// matching mPayType 2.
		cbAccount1.setImageResource(R.drawable.perfect_information_upload_undone);
		cbAccount2.setImageResource(R.drawable.perfect_information_upload_undone);
		cbAccount3.setImageResource(R.drawable.perfect_information_upload_done);
		cbAccount4.setImageResource(R.drawable.perfect_information_upload_undone);
	}

	/**
	 * Records timetable index i as chosen, then restyles only the slots cbArray marks as future.
	 * Slot i turns green and loses its listener, so tapping it again does nothing; the other
	 * future slots become normal and tappable again, and past slots stay grey. The index comes
	 * from the view id in onClick, so it relies on cbList being built in timetable order.
	 */
	private void clickTime(int i) {
		this.mTimeId = mTimeList.get(i).getId();// id
		this.mTimeText = mTimeList.get(i).getTime();
		for (int x = 0; x < cbList.size(); x++) {
			TextView tv = cbList.get(x);
			if (cbArray.get(x)) {
				if (x == i) {
					tv.setTextColor(super.getResources().getColor(R.color.white));
					tv.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
					tv.setOnClickListener(null);
				} else {
					tv.setTextColor(super.getResources().getColor(R.color.text_normal));
					tv.setBackgroundResource(R.drawable.selector_button_1);
					tv.setOnClickListener(this);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		// cb_1 to cb_4 map to timetable indices 0 to 3.
		if (id == R.id.cb_1) {
			clickTime(0);
		} else if (id == R.id.cb_2) {
			clickTime(1);
		} else if (id == R.id.cb_3) {
			clickTime(2);
		} else if (id == R.id.cb_4) {
			clickTime(3);
		} else if (id == tvDatePick.getId()) {
			// The picker reports the chosen date later through onOptionsSelect, since this
			// activity is passed as the listener.
			TimePickerHelper.showYMD(this, null, selectedDate, R.string.shuttle_begin_time, this);
			changeTime();
		} else if (id == tvChooseCoupon.getId()) {
			// The coupon list is opened with request code 100, which onActivityResult checks.
			Bundle pars = new Bundle();
			pars.putInt("opType", 2);
			pars.putInt("type", 3);// 优惠券类型
			Intent intent = new Intent(this, SelectCouponActivity.class);
			intent.putExtra("title", getString(R.string.coupon));
			intent.putExtra("link", ApiHelper.getUrl(this, R.id.api_h5_coupon_list, pars));
			super.startActivityForResult(intent, 100);
		} else if (id == this.ivOrderSubduction.getId() || id == ivOrderAdd.getId()) {
			// The seat count stays within 1..mRemainNumber, the seats left on the line.
			if (id == ivOrderAdd.getId() && mOrderNum < mRemainNumber) {
				mOrderNum++;
			} else if (id == ivOrderSubduction.getId() && mOrderNum > 1) {
				mOrderNum--;
			}
			this.tvOrderNum.setText(mOrderNum + "");
			// After the change, minus greys at 1 and plus greys at the cap; with mRemainNumber 3,
			// taps go 1→2→3 and plus greys at 3.
			ivOrderSubduction.setBackgroundResource(mOrderNum > 1 ? R.drawable.shuttle_bus_subduction_1 : R.drawable.shuttle_bus_subduction_no);
			ivOrderAdd.setBackgroundResource(mOrderNum < mRemainNumber ? R.drawable.shuttle_bus_add : R.drawable.shuttle_bus_add_no);
		} else if (id == this.ivIntergalSubduction.getId()) {
			// Minus does nothing at 0; otherwise it lowers the count by one and greys itself once
			// the count reaches 0.
			if (mIntergralNum != 0) {
				mIntergralNum--;
				if (mIntergralNum > 0) {
					this.tvIntergralNum.setText(mIntergralNum + "");
					ivIntergalAdd.setBackgroundResource(R.drawable.shuttle_bus_add);
					ivIntergalSubduction.setBackgroundResource(R.drawable.shuttle_bus_subduction_1);
				} else if (mIntergralNum == 0) {
					this.tvIntergralNum.setText(mIntergralNum + "");
					ivIntergalAdd.setBackgroundResource(R.drawable.shuttle_bus_add);
					ivIntergalSubduction.setBackgroundResource(R.drawable.shuttle_bus_subduction_no);
				}
			}
		} else if (id == this.ivIntergalAdd.getId()) {
			// With a cap of 2, taps go 0→1 through the == 0 branch and 1→2 through the first
			// branch, which greys plus at the cap; further taps hit the >= branch and only refresh
			// the views.
			if (mAvailableScore != 0) {
				if (mIntergralNum > 0 && mIntergralNum < mAvailableScore) {
					mIntergralNum++;
					if (mIntergralNum == mAvailableScore) {
						ivIntergalAdd.setBackgroundResource(R.drawable.shuttle_bus_add_no);
						ivIntergalSubduction.setBackgroundResource(R.drawable.shuttle_bus_subduction_1);
					} else {
						ivIntergalAdd.setBackgroundResource(R.drawable.shuttle_bus_add);
						ivIntergalSubduction.setBackgroundResource(R.drawable.shuttle_bus_subduction_1);
					}
					this.tvIntergralNum.setText(mIntergralNum + "");
				} else if (mIntergralNum == 0) {
					mIntergralNum++;
					this.tvIntergralNum.setText(mIntergralNum + "");
					ivIntergalSubduction.setBackgroundResource(R.drawable.shuttle_bus_subduction_1);
					ivIntergalAdd.setBackgroundResource(R.drawable.shuttle_bus_add);
				} else if (mIntergralNum >= mAvailableScore) {
					this.tvIntergralNum.setText(mIntergralNum + "");
					ivIntergalAdd.setBackgroundResource(R.drawable.shuttle_bus_add_no);
					ivIntergalSubduction.setBackgroundResource(R.drawable.shuttle_bus_subduction_1);
				}
			}
		}

		else if (id == R.id.rl_acoount_pay) {
			// Each payment row toggles. Tapping the selected method clears all four ticks and sets
			// mPayType to 0; tapping another method ticks only its own row. Tick position and code
			// differ for Alipay (second tick, code 3) and WeChat (third tick, code 2).
			if (mPayType == 1) {
				cbAccount1.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount2.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount3.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount4.setImageResource(R.drawable.perfect_information_upload_undone);
				mPayType = 0;
			} else {
				cbAccount1.setImageResource(R.drawable.perfect_information_upload_done);
				cbAccount2.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount3.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount4.setImageResource(R.drawable.perfect_information_upload_undone);
				mPayType = 1;
			}
		} else if (id == R.id.rl_ali_pay) {
			if (mPayType == 3) {
				cbAccount1.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount2.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount3.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount4.setImageResource(R.drawable.perfect_information_upload_undone);
				mPayType = 0;
			} else {
				cbAccount1.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount2.setImageResource(R.drawable.perfect_information_upload_done);
				cbAccount3.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount4.setImageResource(R.drawable.perfect_information_upload_undone);
				mPayType = 3;
			}
		} else if (id == R.id.rl_wx_pay) {
			if (mPayType == 2) {
				cbAccount1.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount2.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount3.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount4.setImageResource(R.drawable.perfect_information_upload_undone);
				mPayType = 0;
			} else {
				cbAccount1.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount2.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount3.setImageResource(R.drawable.perfect_information_upload_done);
				cbAccount4.setImageResource(R.drawable.perfect_information_upload_undone);
				mPayType = 2;
			}
		} else if (id == R.id.rl_ywt_pay) {// ywt支付
			if (mPayType == 4) {
				cbAccount1.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount2.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount3.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount4.setImageResource(R.drawable.perfect_information_upload_undone);
				mPayType = 0;
			} else {
				cbAccount1.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount2.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount3.setImageResource(R.drawable.perfect_information_upload_undone);
				cbAccount4.setImageResource(R.drawable.perfect_information_upload_done);
				mPayType = 4;
			}
		}

		else if (id == rlConfirm.getId()) {
			// The entity is built before validation but is sent only when all checks pass. The
			// checks run in the order date, time, payment, so only the first missing item is
			// toasted.
			Intent intent = new Intent(ShuttleBusConfirmOrderActivity.this, ShuttleBusConfirmPayActivity.class);
			PrePayEntity prePayEntity = new PrePayEntity();
			prePayEntity.setStartPoint(tvStartLocation.getText().toString());
			prePayEntity.setDestination(tvEndLocation.getText().toString());
			prePayEntity.setFee(mPrice);
			prePayEntity.setLineId(mLineId);
			// couponId stays 0 while no coupon has been chosen.
			prePayEntity.setCouponId(couponId);
			String dateString = tvDatePick.getText().toString();
			if (TextUtils.isEmpty(dateString)) {
				androidToast("请选择日期");
			} else if (mTimeId == -1 || mTimeText == null) {
				androidToast("请选择发车时间");
			} else if (mPayType == 0) {
				androidToast("请选择支付方式");
			} else {
				prePayEntity.setDate(dateString);
				prePayEntity.setTimeId(mTimeId);
				prePayEntity.setTimeText(mTimeText);
				prePayEntity.setNumber(mOrderNum);
				prePayEntity.setCouponDescp(couponDescp);
				prePayEntity.setCouponMoney(couponMoney);
				// The points count is sent as scoreUsed alongside the seat count.
				prePayEntity.setScoreUsed(mIntergralNum);
				prePayEntity.setPayType(mPayType);
				prePayEntity.setMemo(etMessage.getText().toString());
				intent.putExtra("entity", prePayEntity);
				startActivity(intent);
			}
		}
	}

	@Override
	protected int getMenuTitleResId() {
		return R.string.more_shuttle_bus_confirm_order;
	}

	private String couponDescp;
	private int couponId;
	private double couponMoney;
	private TextView tvScoreTip;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result from the coupon request 100 replaces the coupon; cancelling
		// keeps the previous one.
		if ((requestCode == 100) & (resultCode == RESULT_OK) & (data != null)) {
			// Missing extras fall back to 0, 0 and null.
			couponId = data.getIntExtra("id", 0);
			couponMoney = data.getDoubleExtra("money", 0);
			couponDescp = data.getStringExtra("descp");
			tvChooseCoupon.setText(data.getStringExtra("descp"));
		}
	}

	/**
	 * A failed pre-order request changes nothing, so both caps stay zero and neither plus button
	 * can raise its count.
	 */
	@Override
	public void onFailure(int funcKey, Bundle bundle, AppException appe) {
	}

	@Override
	public void onSuccess(int funcKey, Bundle bundle, Object data) {
		if (funcKey == R.id.api_shuttle_bus_preorder) {
			ShuttleBusPreOrderEntity preOrder = (ShuttleBusPreOrderEntity) data;
			// Integer division by 100: a score of 250 gives 2, shown in the tip as the most yuan
			// points can deduct.
			this.mAvailableScore = preOrder.getAvailableScore().intValue() / 100;
			this.mRemainNumber = preOrder.getRemainNumber();
			tvScoreTip.setText("（积分最多抵扣" + mAvailableScore + "元）");

			// Both branches show both points buttons with minus greyed; plus is greyed only when
			// no points can be used.
			if (mAvailableScore == 0) {
				ivIntergalSubduction.setBackgroundResource(R.drawable.shuttle_bus_subduction_no);
				ivIntergalAdd.setBackgroundResource(R.drawable.shuttle_bus_add_no);
				ivIntergalSubduction.setVisibility(View.VISIBLE);
				ivIntergalAdd.setVisibility(View.VISIBLE);
			} else {
				ivIntergalSubduction.setBackgroundResource(R.drawable.shuttle_bus_subduction_no);
				ivIntergalSubduction.setVisibility(View.VISIBLE);
				ivIntergalAdd.setBackgroundResource(R.drawable.shuttle_bus_add);
				ivIntergalAdd.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Parses the three picker values as year, month and day, passing the middle one directly as
	 * Calendar's zero-based month field while the time of day stays current. The date is then
	 * shown as yyyy/MM/dd, and changeTime rechecks every slot against it and clears the chosen
	 * departure.
	 */
	@Override
	public void onOptionsSelect(
			TimeModel options1, TimeModel option2, TimeModel options3
	) {
		Calendar cal = Calendar.getInstance();
		cal.set(Integer.parseInt(options1.getValue()), Integer.parseInt(option2.getValue()), Integer.parseInt(options3.getValue()));
		selectedDate = cal.getTime();
		tvDatePick.setText(sdf.format(selectedDate));
		changeTime();
	}

}
