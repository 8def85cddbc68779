/*
 * Prefix and suffix for naming JPEG files, so names start with SCF_ and end in .jpg.
 */
package com.obmenix.ma.android.constants;

public class FileNames {
	 public  static final String JPEG_FILE_PREFIX = "SCF_";
	 public  static final String JPEG_FILE_SUFFIX = ".jpg";
}
