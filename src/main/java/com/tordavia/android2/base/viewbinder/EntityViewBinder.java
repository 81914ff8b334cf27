/*
 * Base for the binders SimpleAdapter calls for each bound view: setViewValue casts the row value
 * to WrapDataEntity and passes it to the subclass's renderEntity. The static helpers each do
 * nothing when handed a null view, so renderEntity can call them on views a layout may lack. The
 * background helpers pick the setter by API level.
 */
package com.tordavia.android2.base.viewbinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.entity.BaseEntity;
import com.tordavia.android2.base.entity.WrapDataEntity;
import com.tordavia.android2.base.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 实体类{@link BaseEntity}的{@link SimpleAdapter.ViewBinder}
 */
public abstract class EntityViewBinder<T extends BaseEntity> implements SimpleAdapter.ViewBinder {
	
	protected static final String TAG = EntityViewBinder.class.getSimpleName();
	
	@Override
    public boolean setViewValue(View v, Object data, String textRepresentation) {
		// A null view or null data skips rendering, but true is still returned, so SimpleAdapter
		// never applies its own default binding to these views.
		if(v!=null && data!=null){
			// Any value that is not a WrapDataEntity throws ClassCastException here, so the
			// adapter's row maps must hold WrapDataEntity objects.
			@SuppressWarnings("unchecked")
			WrapDataEntity<T> entity = (WrapDataEntity<T>) data;

            try {
            	renderEntity(v, entity);
			} catch (AppException e) {
				LogUtils.e(TAG, e);
			}
        
        }
		return true;
    }
	
	protected abstract void renderEntity(View v, WrapDataEntity<T> entity)throws AppException;
	
	/**
	 * Returns null unless a subclass overrides it.
	 */
	public Boolean getWrapEntityFlag(Context context, BaseEntity entity){
		return null;
	}
	
	@SuppressLint("NewApi")
	public static void setBackground(View view, int resource){
		// setBackground exists only from API 16; older versions get setBackgroundDrawable, which
		// does the same job.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			view.setBackground(view.getResources().getDrawable(resource));
		}else{
			view.setBackgroundDrawable(view.getResources().getDrawable(resource));
		}
		
	}
	
	@SuppressLint("NewApi")
	public static void setBackground(View view, Drawable drawable){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			view.setBackground(drawable);
		}else{
			view.setBackgroundDrawable(drawable);
		}
		
	}
	
	public static final void displayLocalImage(ImageView v, File file, Integer defaultImageResourceId) throws AppException{
		if (v != null) {
			// A missing path or a directory shows the default image if one was given, and
			// otherwise hides the view.
			if (file==null || !file.exists() || !file.isFile()) {
				if(defaultImageResourceId!=null){
					v.setImageResource(defaultImageResourceId);
					v.setVisibility(View.VISIBLE);
				}else{
					v.setVisibility(View.GONE);
				}
			} else {
				try (FileInputStream in = new FileInputStream(file)) {
					// decodeStream returns null for data it cannot decode, which leaves the view
					// blank but visible.
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					v.setImageBitmap(bitmap);
					v.setVisibility(View.VISIBLE);
				} catch (IOException e) {
					// A read failure is rethrown as AppException, which setViewValue logs when
					// this runs inside renderEntity.
					throw AppException.io(e);
				}
			}
		}
	}

	public static final void displayLocalImage(ImageView v, File file) throws AppException {
		displayLocalImage(v, file, null);
	}

	public static final void viewVisibility(View v, int visibility){
		if (v != null) {
			v.setVisibility(visibility);
		}
	}

	public static final void imageResourceId(ImageView v, int imageResourceId){
		if(v != null){
			v.setImageResource(imageResourceId);
		}
	}

	public static final void imageBackgroundResId(ImageView v, int backgroundResId){
		if (v != null) {
			v.setBackgroundResource(backgroundResId);
		}
	}

	public static final void viewOnClickListener(View v, View.OnClickListener listener){
		viewOnClickListener(v, null, listener);
	}

	public static final void viewOnClickListener(View v, BaseEntity entity, View.OnClickListener listener){
		if (v != null) {
			// The entity is kept as the view's tag so one shared listener can find out which row
			// was clicked; a null entity leaves whatever tag the view already had.
			if (entity != null) {
				v.setTag(entity);
			}
			v.setOnClickListener(listener);
		}
	}

	public static final void viewOnLongClickListener(View v, BaseEntity entity, View.OnLongClickListener listener){
		if (v != null) {
			if (entity != null) {
				v.setTag(entity);
			}
			v.setOnLongClickListener(listener);
		}
	}

	public static final void textValue(TextView v, String text){
		// A null text leaves the view's current text unchanged.
		if(v != null && text != null){
			v.setText(text);
		}
	}

	@SuppressLint("NewApi")
	public static final void textBackgroundColor(TextView v, Drawable drawable){
		if(v != null && drawable != null){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				v.setBackground(drawable);
			} else {
				v.setBackgroundDrawable(drawable);
			}
		}
	}

}
