/*
 * Shows a provider's courses in the shared item-plus-footer list, and the footer opens the full
 * course list through the view model. The items binding adapter copies the LiveData value into the
 * adapter whenever a layout sets it. Each course holder loads the default image, sizes its card
 * from width, and writes a short start–end date line. The dates use the provider's time zone and
 * locale when the provider is known.
 */
package com.talbebex.android.ui.screens.providers.profile.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.databinding.ProviderCourseListItemBinding
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.models.courses.CourseModel
import com.talbebex.android.domain.models.provider.ProviderModel
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ProviderCoursesAdapter(
    viewModel: ProviderProfileViewModel,
    width: Int
) : ProviderCoreAdapter<CourseModel>(viewModel, width, { viewModel.showCoursesList() }) {

    companion object {
        /**
         * This only acts when the RecyclerView's adapter is a ProviderCoursesAdapter, and a null
         * LiveData value clears the list.
         */
        @BindingAdapter("items")
        @JvmStatic
        fun bindItems(view: RecyclerView, posts: LiveData<List<CourseModel>>) {
            val adapter = view.adapter
            if (adapter != null && adapter is ProviderCoursesAdapter) {
                posts.value?.let {
                    adapter.items = it
                } ?: run {
                    adapter.items = emptyList()
                }
                // The whole list is refreshed because no per-item diff is computed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getItemViewHolder(parent: ViewGroup): ViewHolder<CourseModel> {
        return CourseViewHolder(viewModel, width, parent)
    }

    class CourseViewHolder(
        val viewModel: ProviderProfileViewModel,
        val width: Int,
        parent: ViewGroup
    ) : ViewHolder<CourseModel>(R.layout.provider_course_list_item, parent) {

        /**
         * The provider is read once, when the holder is created, so holders made before the
         * provider loads fall back to the device format.
         */
        val providerModel: ProviderModel? = viewModel.provider.value
        override fun bind(item: CourseModel) {
            binding as ProviderCourseListItemBinding

            val courseDataModel = CourseDataModel(item)

            courseDataModel.defaultImage?.prepare()?.into(binding.providerEventDefaultPicture)
            binding.frameLayout.layoutParams.width = width * 9 / 20
            // A width of 1080 gives a frame 486 wide and a picture 270 tall.
            binding.providerEventDefaultPicture.layoutParams.height = width * 1 / 4

            binding.viewModel = viewModel
            binding.item = item

            val textView = binding.tvDate

            initDate(item, textView)

            binding.executePendingBindings()
        }

        private fun initDate(course: CourseModel, textView: TextView) {
            val startDate = course.startsAt
            var date = course.endsAt
            val startDateStr = if(startDate != null)getFormatedTime(startDate) else ""
            val endDateStr = if(date != null)getFormatedTime(date) else ""

            val builder = StringBuilder()
            // The separator appears only when both dates exist. With only a start date the text is
            // the start date, with only an end date it is the end date, and with neither it is
            // empty.
            if(startDateStr.isNotEmpty()){
                builder.append(startDateStr)
                if(endDateStr.isNotEmpty()){
                    builder.append(" - ")
                }
            }

            builder.append(endDateStr)

            textView.text = builder.toString()
        }

        private fun getFormatedTime(date: Date): String {

            // The formatter uses the provider's time zone, so the shown day is the provider's
            // local day and not the device's.
            return providerModel?.let {
                val timeZone: TimeZone = TimeZone.getTimeZone(it.timezone)
                val locale = Locale(it.locale)
                val calenderTimeToShow = Calendar.getInstance(timeZone, locale)
                calenderTimeToShow.time = date
                val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale)
                dateFormat.timeZone = timeZone
                dateFormat.format(calenderTimeToShow.time)
            } ?: run {
                // Without a provider, the device's default locale and time zone are used.
                DateFormat.getDateInstance(DateFormat.SHORT).format(date)
            }
        }
    }
}
