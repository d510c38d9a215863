/*
 * Bottom sheet dialog that lists accounts from StatusPageSettings2.instance in a RecyclerView
 * through AccountChooserAdapter. onCreate reads the URL mode from the arguments. When that mode is
 * 1, onCreateView shows only accounts with a non-empty URL. If the sheet is dismissed while
 * completed is false, the hosting activity is finished.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.BaseBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.mestatusiq.R

class SwitchBottomSheet() : ra0() {
    /**
     * Set to -1 when there are no arguments; if the arguments lack the key, getInt gives 0. Only 1
     * changes what onCreateView shows.
     */
    var urlMode: Int = -1
    var listener: Function1<*, *>? = null
    /**
     * onDismiss finishes the activity while this is false, so it must be true for the sheet to
     * close without ending the activity.
     */
    var completed: Boolean = false

    public override fun onCreate(bundle: Bundle?) {
        val i: Int
        super.onCreate(bundle)
        setStyle(0, R.style.AppBottomSheetDialogTheme)
        val arguments: BaseBundle? = getArguments()
        if (arguments != null) {
            i = arguments.getInt("com.zoho.accounts.url_for")
        } else i = -1
        urlMode = i
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val accounts = inflater.inflate(R.layout.dc_switch_bottomsheet, group, false)
        val recyclerView = accounts.findViewById<View>(R.id.recyclerViewItems) as RecyclerView
        val context = requireContext()
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        var entries: ArrayList<*> = StatusPageSettings2.instance.items
        // Mode 1 keeps only accounts whose url is non-null and non-empty; any other mode shows the
        // whole list.
        if (urlMode == 1) {
            // keep only entries that have a URL
            val list = ArrayList<Any?>()
            for (element in entries) {
                val url = (element as Account).url
                if (url != null && url.length != 0) {
                    list.add(element)
                }
            }
            entries = list
        }
        recyclerView.setAdapter(AccountChooserAdapter(entries, ResultHandler(5, this)))
        return accounts
    }

    public override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        if (!completed) {
            val activity: Activity? = getActivity()
            activity?.finish()
        }
    }

    public override fun onPause() {
        super.onPause()
        // Dismisses whenever the sheet pauses; state loss is allowed because this can run after
        // the instance state is saved.
        dismissAllowingStateLoss()
    }

    public override fun onStart() {
        val behavior: BottomSheetBehavior<View>
        val sheet: View?
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            sheet = dialog.findViewById(R.id.design_bottom_sheet)
        } else
            sheet = null
        // Nothing is changed when there is no dialog or no design_bottom_sheet view.
        if (sheet != null) {
            behavior = BottomSheetBehavior.from(sheet)
            behavior.C(3)
            behavior.w = true
            behavior.z(true)
        }
    }
}
