/*
 * Handles incident edits, status updates, list moves and postmortem saves, building on the
 * inherited incident state. Most actions read the shared state and check connectivity. When online
 * they start a WidgetCoroutine through sendIncidentUpdate; when offline they start a
 * DeleteIncidentActionCoroutine with an action code. All background work goes through
 * CoroutineLauncher on the scope from ScopeProvider2. The lateinit forms must be set through their
 * setters before their getters run, and the two suspend methods move incidents between the active
 * and resolved lists and emit the new lists on the state flows.
 */
package unnamed

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.form.AddPostmortemForm
import com.zoho.mestatusiq.form.EditAffectedComponentForm
import com.zoho.mestatusiq.form.EditIncidentsForm
import com.zoho.mestatusiq.form.EditUpdateForm
import com.zoho.mestatusiq.form.NewUpdateForm
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class IncidentActionsViewModel internal constructor(
    viewingOptions: IncidentFilter,
    pageSettings: StatusPageSettings,
    requestHandler: IncidentApiClient,
    bookmarkManager: SettingsStore?,
    snackbarData: ResourceProvider,
    uiOverlayManager: Navigator
) :
    IncidentsViewModel(viewingOptions, pageSettings, requestHandler) {

    /**
     * Nullable settings store, passed as the first argument to each form this class builds.
     */
    private val scope = bookmarkManager
    private val repository2: ResourceProvider
    private val navigator2: Navigator
    private lateinit var editIncidentsForm: EditIncidentsForm
    private lateinit var addPostmortemForm: AddPostmortemForm
    private lateinit var editUpdateForm: EditUpdateForm
    private lateinit var editAffComponentForm: EditAffectedComponentForm
    /**
     * Built during construction, so application is read while the object is still being set up;
     * resetNewUpdateForm swaps in a fresh instance built the same way.
     */
    private var newUpdateForm =
        NewUpdateForm(bookmarkManager, AppUtils.loadTimezones(application), this)
    /**
     * BUFFERED lets senders go on without suspending until the buffer fills, and receiveAsFlow
     * hands each element to only one collector, so two collectors split the events instead of both
     * seeing them.
     */
    private val updateChannel = Channel<Action>(Channel.BUFFERED)
    val updateFlow = updateChannel.receiveAsFlow()

    init {
        repository2 = snackbarData
        navigator2 = uiOverlayManager
    }

     /**
      * The nested ifs have no braces, so the connectivity check runs only when comment is false or
      * status is not "resolved", while showLoading always runs. For example, comment=true with
      * status "resolved" skips both requests and only shows loading, and comment=false with no
      * connection launches the offline coroutine with code 3.
      */
     fun finishEditing(
        edit: MutableStateHolder?,
        comment: Boolean
    ) {
        edit!!.value=false
        resetNewUpdateForm()
        val incidentViewModel = state
        if(!comment || incidentViewModel.status != "resolved")
        if (AppUtils.isInternetAvailable(application))
            sendIncidentUpdate(
                incidentViewModel.incident!!.incidentId.toString(),
                incidentViewModel.status,
                incidentViewModel!!.incident!!.incidentBeganAt.toString(),object: Action(){
                    override fun invoke(currentViewModel: IncidentsViewModel) {

                    }
                }
            )
        else
            CoroutineLauncher.launch(
                ScopeProvider2.scopeOf(this),
                null,
                null,
                DeleteIncidentActionCoroutine(this, null, 3),
                3
            )

            showLoading()



    }

   /**
    * Replaces editUpdateForm before syncing, so a form set earlier through setEditUpdateForm is
    * dropped. Online it sends incidentId, falling back to maintenanceId when incidentId is null;
    * only the offline path (code 2) calls showLoading.
    */
   fun loadUpdate(edit:MutableStateHolder?){
       edit!!.value=false
       val incidentViewModel = state;
       val curApplication = application;
        editUpdateForm = EditUpdateForm(scope, AppUtils.loadTimezones(curApplication), this);
       if (AppUtils.isInternetAvailable(curApplication)) {
          sendIncidentUpdate(
               if (incidentViewModel!!.incident!!.incidentId != null) incidentViewModel!!.incident!!.incidentId.toString()
               else incidentViewModel!!.incident!!.maintenanceId.toString(),
               incidentViewModel.status, incidentViewModel!!.incident!!.incidentBeganAt.toString()
               ,object: Action(){
                  override fun invoke(currentViewModel: IncidentsViewModel) {

                  }
              });
      }else{
           CoroutineLauncher.launch(
               ScopeProvider2.scopeOf(this),
                null,
               null,
               DeleteIncidentActionCoroutine(this, null, 2),
               3
           )
           showLoading()
       }

    };


    fun refreshIncidentState() {
        val incidentVM = state

        if (AppUtils.isInternetAvailable(application))
            {

                sendIncidentUpdate(
                    incidentVM!!.incident!!.incidentId.toString(),
                    incidentVM.status,
                    incidentVM!!.incident!!.incidentBeganAt.toString(),
                    object: Action(){
                        override fun invoke(currentViewModel: IncidentsViewModel) {

                        }
                    }


                )
            }else{
            CoroutineLauncher.launch(
                ScopeProvider2.scopeOf(this),
                null,
                null,
                DeleteIncidentActionCoroutine(this, null, 4),
                3
            )
              showLoading()

            // Runs right after showLoading in the offline branch, so isLoading ends as false.
            incidentVM?.isLoading!!.value = false
        }

    }



    fun resetNewUpdateForm() {
        val curApplication = application
        newUpdateForm = NewUpdateForm(
            scope,
            AppUtils.loadTimezones(curApplication),
            this
        )
    }

    /**
     * Drops the id from the cache for either status, then removes matching entries from only one
     * list: the active list when status is exactly "active", the resolved list for any other
     * value.
     */
    suspend fun moveIncidentBetweenLists(oIncidentId: String, status: String) {

        val incidentVM = state
        val curTempCache = incidentVM!!.cache
        val resolvedList = incidentVM!!.resolvedIncidents
        val activeList = incidentVM!!.activeIncidents
        curTempCache.remove(oIncidentId)
        if (status.equals("active")) {
            MutableListUtils.removeAll(activeList, ListPredicate(oIncidentId, 11))

            incidentVM!!.activeFlow.emit(ListUpdate(SortUtils.toList(activeList)))

       } else {
            MutableListUtils.removeAll(resolvedList, ListPredicate(oIncidentId, 12))
            incidentVM.resolvedFlow.emit( ListUpdate(SortUtils.toList(resolvedList)))

        }
    }

    /**
     * Moves the first active incident whose id matches to the front of the resolved list,
     * optionally giving it a new status via copy, and stamps it with the current time. For
     * example, active [A, B, C] with id B and status "resolved" gives active [A, C] and a resolved
     * list that starts with B. A null id or no match returns without emitting.
     */
    suspend fun promoteIncident(oIncidentId: String?, status: String?) {
        if (oIncidentId == null) {
            return
        }
        val incidentVM = state
        val activeList = incidentVM!!.activeIncidents
        val resolvedList = incidentVM!!.resolvedIncidents
        // -1 means not found; the break keeps later duplicates in place.
        var indexToPromote = -1;
        var i = 0
        for (incidentObj in activeList!!)
        {
            if (incidentObj.incidentId == oIncidentId)
            {
                indexToPromote = i;
                break;
            }
            i++
        }
        if (indexToPromote != -1)
        {
            var incidentToPromote = activeList!!.removeAt(indexToPromote)
            if (status != null)
                incidentToPromote = incidentToPromote.copy(status = status)
            resolvedList!!.add(0, incidentToPromote)
            val curTimestampCache = incidentVM!!.timestamped
            curTimestampCache.put(oIncidentId, TimestampedIncident(incidentToPromote, System.currentTimeMillis()))
            incidentVM.activeFlow.emit(ListUpdate(SortUtils.toList(activeList)))
            incidentVM.resolvedFlow.emit( ListUpdate(SortUtils.toList(resolvedList)))

           }
    }

    fun submitPostmortem(
        postMortemId: String?,
        disposable: MutableStateHolder,
        isNew: Boolean
    ) {
        showActiveIncidents()
        getAddPostmortemForm().validate(false)
        getAddPostmortemForm().logRawValue()

        // On invalid entries the method shows loading and a message, then returns before any save
        // is launched.
        if (!getAddPostmortemForm().isValid()) {
            showLoading()

            MessageUtils.show(application, R.string.invalid_entries, application)
            return
        }

        // True only when a postmortem exists and its body is null. A missing postmortem or one
        // with a body gives false.
        val needUpdate: Boolean = if (state!!.incident!!.postmortem != null) state!!.incident!!.postmortem!!.body == null else false

        CoroutineLauncher.launch(
            ScopeProvider2.scopeOf(this),
            null,
            null,
            PostmortemSaveCoroutine(
                this,
                postMortemId,
                isNew,
                needUpdate,
                disposable,
                null,
                1
            ),
            3
        )

    }

    /**
     * Reading this lateinit form before its setter has run throws
     * UninitializedPropertyAccessException; the same holds for the other three forms.
     */
    fun getEditIncidentsForm(): EditIncidentsForm{
        return editIncidentsForm

    }
    fun setEditIncidentsForm(buildNo: EditIncidentsForm) {
        editIncidentsForm = buildNo
    }
    fun getAddPostmortemForm(): AddPostmortemForm{
        return addPostmortemForm

    }
    fun setAddPostmortemForm(buildNo: AddPostmortemForm) {
        addPostmortemForm = buildNo
    }
    fun getEditUpdateForm(): EditUpdateForm{
        return editUpdateForm

    }
    fun setEditUpdateForm(buildNo: EditUpdateForm) {
        editUpdateForm = buildNo
    }
    fun getEditAffComponentForm(): EditAffectedComponentForm {
        return editAffComponentForm
    }
    fun setEditAffComponentForm(buildNo: EditAffectedComponentForm) {
        editAffComponentForm = buildNo
    }

    /**
     * Returns as soon as the coroutine is launched. cDate may be null, and callers here pass an
     * Action whose invoke does nothing.
     */
    fun sendIncidentUpdate(cIncidentId: String, status: String, cDate: String?, actionCB :  Action?) {

        CoroutineLauncher.launch(
            ScopeProvider2.scopeOf(this),
            null,
            null,
            WidgetCoroutine(this, cIncidentId, status, cDate, actionCB, null, 10),
            3
        )
    }
}
