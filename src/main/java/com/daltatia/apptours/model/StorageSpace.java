/*
 * Reports free external-storage bytes as available blocks times block size, or -1 when the query
 * throws.
 */
package com.daltatia.apptours.model;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

public class StorageSpace {
	@SuppressLint("NewApi")
	public static long getAvailableBytes() {
		long result = -1;
		try {
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				result = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
			} 
			else {
				// The cast to long comes before the multiplication, so 1,000,000 blocks of 4096
				// bytes give 4,096,000,000 instead of overflowing int.
				result = (long) stat.getAvailableBlocks() * stat.getBlockSize();
			}
		}
		catch (Exception e) {
			e.printStackTrace();      
		}
		return result;
	}
}
