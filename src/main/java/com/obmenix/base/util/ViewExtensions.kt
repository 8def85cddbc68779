/*
 * Extension helpers for Android views. They keep text and visibility in step with state, load
 * images through Picasso, and swap ripple backgrounds resolved from theme attributes. They also
 * expose clicks, long clicks and text changes as RxJava streams that deliver on the main thread.
 * The stream helpers take their window from DEFAULT_THROTTLE_TIME_MILLISECONDS, and callers own
 * the subscriptions they create.
 */
package com.obmenix.base.util

import android.content.Context
import android.os.Handler
import android.text.InputFilter
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Writes only when the text differs, so re-applying the same value neither moves the cursor nor
 * fires text watchers; after a write the cursor goes to the end.
 */
fun EditText.synchronize(text: String) {
    if (this.text.toString() != text) {
        setText(text)
        setSelection(text.length)
    }
}

fun ImageView.loadImage(url: String,
                        placeholder: Int,
                        error: Int) {
    Picasso.with(context)
            .load(url)
            .placeholder(placeholder)
            .error(error)
            .fit()
            .centerCrop()
            .into(this)
}

fun ImageView.loadImage(drawableId: Int) {
    Picasso.with(context)
            .load(drawableId)
            .fit()
            .centerCrop()
            .into(this)
}

fun View.makeGoneUnless(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

fun View.makeInvisibleUnless(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.INVISIBLE
}

/**
 * A false condition clears the background entirely, replacing any background set in layout XML.
 */
fun View.makeRippleIf(condition: Boolean, borderless: Boolean = false) {
    if (condition) {
        if (borderless) rippleBorderless() else ripple()
    } else {
        defaultBackground()
    }
}

fun View.defaultBackground() = setBackgroundResource(0)

/**
 * With resolveRefs true, resourceId holds the drawable the theme assigns to its selectable item
 * background.
 */
fun View.ripple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

fun View.rippleBorderless() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

/**
 * Calls expand or collapse only when the requested state differs from the current one.
 */
fun ExpandableLayout.expandIf(condition: Boolean) {
    if (condition && !isExpanded) {
        expand()
    } else if (!condition && isExpanded) {
        collapse()
    }
}

/**
 * The returned Disposable keeps the click subscription alive until the caller disposes it.
 */
fun View.throttle(duration: Long = DEFAULT_THROTTLE_TIME_MILLISECONDS,
                  unit: TimeUnit = TimeUnit.MILLISECONDS,
                  onClicked: () -> Unit): Disposable =
        this.throttledClicks(duration, unit).subscribe { onClicked() }

/**
 * throttleFirst passes the first click and drops the rest of the window: with the 2000 ms default,
 * clicks at 0, 500 and 2100 ms emit at 0 and 2100.
 */
fun View.throttledClicks(duration: Long = DEFAULT_THROTTLE_TIME_MILLISECONDS,
                         unit: TimeUnit = TimeUnit.MILLISECONDS): Observable<Any> {
    return RxView.clicks(this)
            .throttleFirst(duration, unit)
            .observeOn(mainThread())
}

/**
 * The default window is 2000 / 10 = 200 ms; a click emits only after 200 ms with no further click,
 * so a burst yields its last click.
 */
fun View.debounceClicks(debounceInMillis: Long = DEFAULT_THROTTLE_TIME_MILLISECONDS / 10): Observable<Any> {
    return RxView.clicks(this)
            .debounce(debounceInMillis, TimeUnit.MILLISECONDS)
            .observeOn(mainThread())
}

/**
 * skipInitialValue drops the text present at subscription, so only later edits emit, each after
 * 200 ms of quiet by default.
 */
fun TextView.debounceString(debounceInMillis: Long = DEFAULT_THROTTLE_TIME_MILLISECONDS / 10): Observable<String> {
    return RxTextView
            .textChanges(this).skipInitialValue()
            .debounce(debounceInMillis, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(mainThread())
}

fun View.longClicks(): Observable<Any> {
    return RxView.longClicks(this)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Zero means no limit; the filter is appended to existing filters, so repeated calls stack and the
 * smallest limit applies.
 */
fun EditText.setMaxLength(maxLength: Int) {
    if (maxLength != 0) {
        this.filters = this.filters + InputFilter.LengthFilter(maxLength)
    }
}

fun View.setOnVeryLongClickListener(duration: Long, listener: () -> Unit) {
    // Fires the listener once the touch has been held for the given duration; releasing earlier cancels it
    setOnTouchListener(object : View.OnTouchListener {
        // Handler() binds to the looper of the thread that installs the listener.
        private val handler = Handler()
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when {
                event != null && event.action == MotionEvent.ACTION_DOWN -> handler.postDelayed({ listener() }, duration)
                event != null && event.action == MotionEvent.ACTION_UP -> handler.removeCallbacksAndMessages(null)
            }
            // Returning true consumes every touch event, so the view's normal click handling does
            // not see them.
            return true
        }
    })
}

/**
 * Returns the resolved value's data field, which for a color attribute is the packed ARGB color; a
 * TypedValue can be passed in for reuse.
 */
fun Context.getColorFromAttr(attrColor: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

const val DEFAULT_THROTTLE_TIME_MILLISECONDS = 2000L
