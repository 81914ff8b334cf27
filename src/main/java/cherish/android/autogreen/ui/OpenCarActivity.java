/*
 * Shows a full-screen panel that the user confirms by swiping right, handing the launching intent
 * back with RESULT_OK. The only other way out is the close icon, which finishes without setting a
 * result.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.ui.BaseActivity;

public class OpenCarActivity extends BaseActivity implements OnClickListener,
	OnTouchListener {

    private RelativeLayout rlOpenCar;
    private double startX;
    private double endX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_open_car);
        rlOpenCar = (RelativeLayout) findViewById(R.id.ll_open_car);
        rlOpenCar.setOnTouchListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    // Swiping right by more than 300px confirms and returns RESULT_OK
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN records the starting x. Each ACTION_MOVE compares the current x with it, so
        // a touch from x=100 to x=450 gives 350 > 300 and closes the screen.
        switch (event.getAction()){
        	case MotionEvent.ACTION_DOWN:
        		 startX = event.getX();
        		break;
            case MotionEvent.ACTION_MOVE:
                endX = event.getX();
                if(endX - startX > 300){
                	Intent intent = getIntent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which the view needs to keep receiving the
        // following move events.
        return true;
    }

	@Override
	public void onClick(View v) {
		// Only the close icon is registered, so any click here exits with the default canceled
		// result.
		finish();
	}
}
