// Stand-in for com.shopify:livedata-ktx (not served here): the MediatorLiveData type that its operators return.
// Only what the project uses (base/rxbase/ReduxViewModel.kt).
package com.shopify.livedataktx

import androidx.lifecycle.MediatorLiveData

open class SupportMediatorLiveData<T> : MediatorLiveData<T>()
