package com.obmenix.ma.android.base.domain.repositories;

/**
 * Interface for all repository classes
 *
 */

public interface Repository {

	/**
	 * Lets an owner release any repository through one call.
	 */
	void destroy();
}
