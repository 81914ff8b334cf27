/*
 * Lets the user pick charging-pile filter conditions and opens PileListActivity with the chosen
 * ids as intent extras. onCreate loads the pile option lists from the app-wide config and labels
 * each button with the name of the matching list entry. initData uses the buttons that
 * initContentView binds, so the base class must call initContentView before initData runs. onClick
 * treats each category as a radio group: the tapped button turns green, its siblings turn white,
 * and that entry's id is stored. The right-menu text clears every group, and the confirm area
 * sends all six stored ids.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.ElectricPileEntity;
import cherish.android.autogreen.entity.IdNameEntity;

import com.tordavia.android2.base.ui.ProgressActivity;

import java.util.List;

public class PileConditionChooseActivity extends ProgressActivity implements View.OnClickListener{

    //电桩的配置信息
    private ElectricPileEntity mElectricPileEntity;

    /**
     * Option lists from the pile configuration. Index 0, 1 and 2 of each list map in order to the
     * numbered buttons of its group, both for labels and for the ids stored on click.
     */
    private List<IdNameEntity> mInterfaceList;
    private List<IdNameEntity> mTypeList;
    private List<IdNameEntity>mChargeList;
    private List<IdNameEntity>mPropertyList;
    private List<IdNameEntity>mPayTypes;
    private List<IdNameEntity>mPriceZones;
    private List<IdNameEntity>mDistanceList;

    /**
     * Buttons come in groups of two (interface, type, property, charge) or three (price,
     * distance). Each group behaves as a single-choice selector driven by onClick.
     */
    private Button btnInteface1,btnInteface2;
    private TextView tvRightMenu;
    private View rlConfirm;

    private Button btnType1,btnType2;

    private Button btnProprity1,btnProprity2;

    private Button btnRapid1,btnRapid2;

    private Button btnPrice1,btnPrice2,btnPrice3;

    private Button btnDistance1,btnDistance2,btnDistance3;

    /**
     * One flag per button, set true for the tapped button and false for its siblings, so at most
     * one flag per group is true after any click. reSetButton clears them all.
     */
    private boolean mIsInteface1 = false;
    private boolean mIsInteface2 = false;

    private boolean mIsType1 = false;
    private boolean mIsType2 = false;

    private boolean mIsProprity1 = false;
    private boolean mIsProprity2 = false;

    private boolean mIsRapid1 = false;
    private boolean mIsRapid2 = false;

    private boolean mIsPrice1 = false;
    private boolean mIsPrice2 = false;
    private boolean mIsPrice3 = false;

    private boolean mIsDistance1 = false;
    private boolean mIsDistance2 = false;
    private boolean mIsDistance3 = false;

    /**
     * Id of the chosen entry in each group. 0 is the starting value and the value reSetButton
     * restores, so a group the user never touched is sent as 0 on confirm.
     */
    private int mInterface = 0;
    private int mType = 0;
    private int mProperty = 0;
    private int mCharge = 0;
    private int mPriceZone = 0;
    private int mDistanceZone = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the main content and the right-menu layout together. The right-menu layout
        // supplies tv_rightmenu, which initMenuRightView binds as the reset control.
        setContentView(R.layout.act_pile_conditionchoose,R.layout.item_pilelist_rightmenu);
        // getConfigData must run before initData, because initData reads the lists that
        // getConfigData fills.
        getConfigData();
        initData();

    }

    /**
     * Labels buttons by fixed index. Interface, type, property and charge lists need at least two
     * entries, and price and distance lists at least three. A shorter list makes get throw
     * IndexOutOfBoundsException here, before the screen is usable.
     */
    private void initData(){
        btnInteface1.setText(mInterfaceList.get(0).getName());
        btnInteface2.setText(mInterfaceList.get(1).getName());
        btnType1.setText(mTypeList.get(0).getName());
        btnType2.setText(mTypeList.get(1).getName());
        btnProprity1.setText(mPropertyList.get(0).getName());
        btnProprity2.setText(mPropertyList.get(1).getName());
        btnRapid1.setText(mChargeList.get(0).getName());
        btnRapid2.setText(mChargeList.get(1).getName());
        btnPrice1.setText(mPriceZones.get(0).getName());
        btnPrice2.setText(mPriceZones.get(1).getName());
        btnPrice3.setText(mPriceZones.get(2).getName());
        btnDistance1.setText(mDistanceList.get(0).getName());
        btnDistance2.setText(mDistanceList.get(1).getName());
        btnDistance3.setText(mDistanceList.get(2).getName());
    }

    /**
     * Copies each option list out of the shared configuration's electric-pile entry into a field,
     * so onClick can resolve a tapped position to an id without going back to AppContext.
     */
    private void getConfigData(){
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
     * Finds every selector button in the content view and registers this activity as its click
     * listener. A button missing its listener would never reach onClick and could not be selected.
     */
    @Override
    protected void initContentView(View contentView) {
        btnInteface1 = (Button) contentView.findViewById(R.id.btn_inteface_1);
        btnInteface1.setOnClickListener(this);

        btnInteface2 = (Button) contentView.findViewById(R.id.btn_inteface_2);
        btnInteface2.setOnClickListener(this);

        btnType1 = (Button) contentView.findViewById(R.id.btn_type1);
        btnType1.setOnClickListener(this);

        btnType2 = (Button) contentView.findViewById(R.id.btn_type2);
        btnType2.setOnClickListener(this);

        btnProprity1 = (Button) contentView.findViewById(R.id.btn_proprity1);
        btnProprity2 = (Button) contentView.findViewById(R.id.btn_proprity2);
        btnProprity1.setOnClickListener(this);
        btnProprity2.setOnClickListener(this);

        btnRapid1 = (Button) contentView.findViewById(R.id.btn_rapid1);
        btnRapid2 = (Button) contentView.findViewById(R.id.btn_rapid2);
        btnRapid1.setOnClickListener(this);
        btnRapid2.setOnClickListener(this);

        btnPrice1 = (Button) contentView.findViewById(R.id.btn_price1);
        btnPrice2 = (Button) contentView.findViewById(R.id.btn_price2);
        btnPrice3 = (Button) contentView.findViewById(R.id.btn_price3);
        btnPrice1.setOnClickListener(this);
        btnPrice2.setOnClickListener(this);
        btnPrice3.setOnClickListener(this);

        btnDistance1 = (Button) contentView.findViewById(R.id.btn_distance1);
        btnDistance2 = (Button) contentView.findViewById(R.id.btn_distance2);
        btnDistance3 = (Button) contentView.findViewById(R.id.btn_distance3);
        btnDistance1.setOnClickListener(this);
        btnDistance2.setOnClickListener(this);
        btnDistance3.setOnClickListener(this);

        // rlConfirm is held as a plain View, so the whole region, not only a button, acts as the
        // confirm control.
        rlConfirm = contentView.findViewById(R.id.rl_confirm);
        rlConfirm.setOnClickListener(this);

    }

    /**
     * Calls the base implementation first, then registers this activity as the click listener for
     * the right-menu text so that taps on it reach onClick.
     */
    @Override
    protected void initMenuRightView(View rightView) {
        super.initMenuRightView(rightView);
        tvRightMenu = (TextView) rightView.findViewById(R.id.tv_rightmenu);
        tvRightMenu.setOnClickListener(this);
    }

    /**
     * Title resource that the base class shows in the menu bar for this screen.
     */
    @Override
    protected int getMenuTitleResId() {
        return R.string.location_pilelist_pilechoose;
    }

    /**
     * super.onClick runs first so the base class can handle its own views. The chain then compares
     * the view id with each button's id, so every control needs a distinct id. For example,
     * tapping btnPrice2 turns price 2 green and prices 1 and 3 white, sets only mIsPrice2, and
     * stores mPriceZones.get(1).getId() in mPriceZone.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == btnInteface1.getId()){
            btnInteface1.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            btnInteface2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            mIsInteface1 = true;
            mIsInteface2 = false;
            mInterface = mInterfaceList.get(0).getId();
        }else if (id == btnInteface2.getId()){
            btnInteface1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            btnInteface2.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            mIsInteface2 = true;
            mIsInteface1 = false;
            mInterface = mInterfaceList.get(1).getId();
        }else if (id == btnType1.getId()){
            btnType1.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            btnType2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            mIsType1 = true;
            mIsType2 = false;
            mType = mTypeList.get(0).getId();
        }else if (id == btnType2.getId()){
            btnType1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            btnType2.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            mIsType1 = false;
            mIsType2 = true;
            mType = mTypeList.get(1).getId();
        }else if (id == btnProprity1.getId()){
            btnProprity1.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            btnProprity2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            mIsProprity1 = true;
            mIsProprity2 = false;
            mProperty = mPropertyList.get(0).getId();
        }else if (id == btnProprity2.getId()){
            btnProprity1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            btnProprity2.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            mIsProprity1 = false;
            mIsProprity2 = true;
            mProperty = mPropertyList.get(1).getId();
        }else if (id == btnRapid1.getId()){
            btnRapid1.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            btnRapid2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            mIsRapid1 = true;
            mIsRapid2= false;
            mCharge = mChargeList.get(0).getId();
        }else if (id == btnRapid2.getId()){
            btnRapid1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            btnRapid2.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            mIsRapid1 = false;
            mIsRapid2= true;
            mCharge = mChargeList.get(1).getId();
        }else if (id == btnPrice1.getId()){
            btnPrice1.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            btnPrice2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            btnPrice3.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            mIsPrice1 = true;
            mIsPrice2 = false;
            mIsPrice3 = false;
            mPriceZone = mPriceZones.get(0).getId();
        }else if (id == btnPrice2.getId()){
            btnPrice1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            btnPrice2.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            btnPrice3.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            mIsPrice1 = false;
            mIsPrice2 = true;
            mIsPrice3 = false;
            mPriceZone = mPriceZones.get(1).getId();
        }else if (id == btnPrice3.getId()){
            btnPrice1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            btnPrice2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            btnPrice3.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            mIsPrice1 = false;
            mIsPrice2 = false;
            mIsPrice3 = true;
            mPriceZone = mPriceZones.get(2).getId();
        }else if (id == btnDistance1.getId()){
            btnDistance1.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            btnDistance2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            btnDistance3.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            mIsDistance1 = true;
            mIsDistance2 = false;
            mIsDistance3 = false;
            mDistanceZone = mDistanceList.get(0).getId();
        }else if (id == btnDistance2.getId()){
            btnDistance1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            btnDistance3.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            btnDistance2.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            mIsDistance1 = false;
            mIsDistance2 = true;
            mIsDistance3 = false;
            mDistanceZone = mDistanceList.get(1).getId();
        }else if (id == btnDistance3.getId()){
            btnDistance1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            btnDistance3.setBackgroundResource(R.drawable.shape_rectangle_green_corner);
            btnDistance2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
            mIsDistance1 = false;
            mIsDistance2 = false;
            mIsDistance3 = true;
            mDistanceZone = mDistanceList.get(2).getId();
        }else if (id == R.id.tv_rightmenu){
            reSetButton();
        }else if (id == rlConfirm.getId()){
            Intent intent = new Intent(this,PileListActivity.class);
            intent.putExtra("interface",mInterface);
            intent.putExtra("type",mType);
            intent.putExtra("property",mProperty);
            intent.putExtra("charge",mCharge);
            intent.putExtra("priceZone",mPriceZone);
            intent.putExtra("distanceZone",mDistanceZone);
            startActivity(intent);
        }
    }

    /**
     * Returns every group to its starting state: all flags false, all buttons white and all ids 0.
     * Button labels are kept, so the set of options stays the same and the user can choose again
     * without reloading the configuration.
     */
    private void reSetButton(){
        mIsInteface1 = false;
        mIsInteface2 = false;
        btnInteface2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        btnInteface1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        mIsType1 = false;
        mIsType2 = false;
        btnType2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        btnType1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        mIsProprity1 = false;
        mIsProprity2 = false;
        btnProprity1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        btnProprity2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        mIsRapid1 = false;
        mIsRapid2 = false;
        btnRapid1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        btnRapid2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        mIsPrice1 = false;
        mIsPrice2 = false;
        mIsPrice3 = false;
        btnPrice1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        btnPrice2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        btnPrice3.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        mIsDistance1 = false;
        mIsDistance2 = false;
        mIsDistance3 = false;
        btnDistance1.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        btnDistance2.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        btnDistance3.setBackgroundResource(R.drawable.shape_rectangle_white_corner);
        mInterface = 0;
        mType = 0;
        mProperty = 0;
        mCharge = 0;
        mPriceZone = 0;
        mDistanceZone = 0;
    }
}
