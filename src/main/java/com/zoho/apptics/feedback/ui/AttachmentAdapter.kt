/*
 * Builds each attachment row in code and binds it straight to the activity's view model list, so
 * the adapter keeps no copy of the attachments and its count is always that list's size. A row tap
 * opens IZAImageAnnotationActivity on the item's cached file, with request code 501 and the row's
 * position as "attachmentPosition", so the activity's result handler can find the row again. The
 * remove button deletes from the same list, then hands the header and list views to the activity's
 * updateAttachments.
 */
package com.zoho.apptics.feedback.ui

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.mestatusiq.R

/**
 * The attachment rows: thumbnail, name and size, and a remove button. Tapping a row opens the
 * image in IZAImageAnnotationActivity; its result (request 501) carries the row's position back.
 */
internal class AttachmentAdapter(private val activity: IZAFeedbackActivity) :
    RecyclerView.Adapter<AttachmentAdapter.Holder>() {

    class Holder(val row: LinearLayout, val thumb: ImageView, val name: TextView, val remove: ImageView) :
        RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        /**
         * Every piece of the row is sized from this one dimension: the thumbnail is half of it,
         * the remove button a quarter and the text padding an eighth. For example, 96 px gives a
         * 48 px thumbnail, a 24 px button and 12 px padding.
         */
        val size = context.resources.getDimensionPixelSize(R.dimen.apptics_attachment_thumb_size)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val thumb = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val name = TextView(context).apply { setPadding(size / 8, 0, size / 8, 0) }
        val remove = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            contentDescription = context.getString(android.R.string.cancel)
        }
        row.addView(thumb, LinearLayout.LayoutParams(size / 2, size / 2))
        /**
         * A width of 0 with weight 1 lets the name fill the space left between the fixed-size
         * thumbnail and the remove button.
         */
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(remove, LinearLayout.LayoutParams(size / 4, size / 4))
        return Holder(row, thumb, name, remove)
    }

    override fun getItemCount(): Int = activity.viewModel.attachments.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val attachment = activity.viewModel.attachments[position]
        holder.thumb.setImageBitmap(attachment.thumbNail)
        holder.name.text = "${attachment.fileName}\n${attachment.fileSize}"
        holder.row.setOnClickListener {
            // The position is read when the row is clicked, not taken from the bound position, so
            // a row that shifted after an earlier removal still opens its current item.
            // NO_POSITION means the row is no longer bound, and the click is ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = activity.viewModel.attachments[index]
            activity.startActivityForResult(
                Intent(activity, IZAImageAnnotationActivity::class.java)
                    .setData(item.fileUri)
                    .putExtra("attachmentPosition", index)
                    .putExtra("fileName", item.fileName),
                501
            )
        }
        holder.remove.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // No notify call is made here; updateAttachments gets the header and list views only
            // after the item has been removed.
            activity.viewModel.attachments.removeAt(index)
            activity.updateAttachments(activity.findViewById(R.id.attachmentHeader), activity.findViewById(R.id.attachments_list))
        }
    }
}
