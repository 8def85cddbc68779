package com.obmenix.ma.android.report

import androidx.test.espresso.IdlingResource
import androidx.viewpager.widget.ViewPager

/**
 * Idle while the [ViewPager] is not scrolling.
 */
class ViewPagerIdlingResource(viewPager: ViewPager, private val name: String) : IdlingResource {

    private var isIdle = true

    private var resourceCallback: IdlingResource.ResourceCallback? = null

    init {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                isIdle = state == ViewPager.SCROLL_STATE_IDLE
                if (isIdle) {
                    resourceCallback?.onTransitionToIdle()
                }
            }
        })
    }

    override fun getName(): String = name

    override fun isIdleNow(): Boolean = isIdle

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        resourceCallback = callback
    }
}
