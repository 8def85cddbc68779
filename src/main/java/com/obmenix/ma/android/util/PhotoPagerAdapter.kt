package com.obmenix.ma.android.util

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obmenix.base.objects.Attachment
import com.obmenix.ma.android.databinding.ReportStepperImageLayoutBinding
import com.squareup.picasso.Picasso
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import java.io.File

/**
 * Pages through the photos of a list of attachments. When given [bars], the progress bar and
 * progress text of each page are registered there under the attachment's filename, and
 * [onPageSelected] receives the index of each newly selected page. [onPhotoClick] receives the
 * index of a tapped page.
 */
class PhotoPagerAdapter private constructor(
        private val context: Context,
        attachments: List<Attachment>,
        private val bars: MutableMap<String, Pair<MaterialProgressBar, TextView>>?,
        private val pageSelected: ((Int) -> Unit)?,
        private val onPhotoClick: ((Int) -> Unit)?
) : PagerAdapter(), ViewPager.OnPageChangeListener {

    constructor(
            context: Context,
            attachments: List<Attachment>,
            bars: MutableMap<String, Pair<MaterialProgressBar, TextView>>,
            onPageSelected: (Int) -> Unit
    ) : this(context, attachments, bars, onPageSelected, null)

    constructor(context: Context, attachments: List<Attachment>, onPhotoClick: (Int) -> Unit) :
            this(context, attachments, null, null, onPhotoClick)

    private val attachments = attachments.toMutableList()

    fun getAttachments(): List<Attachment> = attachments.toList()

    fun replaceAll(newAttachments: List<Attachment>) {
        attachments.clear()
        attachments.addAll(newAttachments)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = attachments.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val attachment = attachments[position]
        val binding = ReportStepperImageLayoutBinding.inflate(LayoutInflater.from(context), container, false)

        val request = when {
            !attachment.filename.isNullOrBlank() -> Picasso.with(context).load(File(attachment.filename!!))
            attachment.uri != null -> Picasso.with(context).load(attachment.uri)
            !attachment.url.isNullOrBlank() -> Picasso.with(context).load(Uri.parse(attachment.url))
            else -> null
        }
        request?.fit()?.centerCrop()?.into(binding.image)

        binding.determinateBar.visibility = View.GONE
        binding.progressText.visibility = View.GONE
        attachment.filename?.let { filename ->
            bars?.put(filename, Pair(binding.determinateBar, binding.progressText))
        }

        onPhotoClick?.let { click -> binding.root.setOnClickListener { click(position) } }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        pageSelected?.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
