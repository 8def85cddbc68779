/*
 * Single-method callback that is handed a RetrofitException through onError.
 */
package com.obmenix.ma.android.base.domain.repositories;

import com.obmenix.ma.android.net.retrofit.RetrofitException;

public interface ErrorCallback {
	void onError(RetrofitException retrofitException);
}
