/*
 * Resolves a picked image Uri to a file path: file Uris directly, content Uris through a
 * MediaStore query.
 */
package com.tordavia.android2.base.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ImageUtils {

	/**
	 * file:// 形式的Uri直接取路径，其他形式返回null
	 */
	public static String getAbsolutePathFromNoStandardUri(Uri uri) {
		if (uri != null && "file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	/**
	 * 从媒体库查询content:// Uri对应的文件路径，查不到时为null
	 */
	public static String getAbsoluteImagePath(Activity context, Uri uri) {
		String path = null;
		// Only the DATA column is requested. query may return null, in which case the path stays
		// null.
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			// An empty result leaves null. A result without the DATA column throws
			// IllegalArgumentException.
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			// The cursor is closed whether or not a row was found, but not if getString throws.
			cursor.close();
		}
		return path;
	}
}
