/*
 * Runs one step chosen by an integer code. Some codes emit a state onto one of the model's flows,
 * some pass a second number to hideLoader, and some build a new instance with a lower code and run
 * it. Most switches go to the main dispatcher, but codes 17 and 0 use the IO dispatcher. A code
 * with no matching branch, including any negative value or any value above 28, falls through to
 * deleteComponents on the app database's DAO.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingState$DATASUCCESS`
import com.zoho.mestatusiq.util.`LoadingState$FAILURE`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$FAILURE`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * classId is fixed at construction, and each execute call takes exactly one branch for it. The
 * model provides every flow, the context and the database that the branches use.
 */
internal class IncidentsViewModelDeleteUpdate(private val model: IncidentsViewModel, private val classId: Int ) {

    /**
     * IncidentsViewModelDeleteUpdate executor
     *
     * runs the step selected by classId, switching to the
     * main or IO dispatcher where that step needs it
     */
    suspend fun execute() {
        if(classId==25)
            // Code 25 emits a data-success state on the active incidents flow. Code 26 reaches the
            // same emit after moving to the main dispatcher.
            model.activeIncidentsFlow.emit(`LoadingState$DATASUCCESS`())
        else if(classId==26)
            withContext(Dispatchers.Main) {
                IncidentsViewModelDeleteUpdate(model, 25).execute()
            }
        else if(classId==24)
            withContext(Dispatchers.Main) {
                // Code 24 does not emit anything itself. It runs a new instance with code 23 on
                // the main dispatcher, so both failure emits below happen there.
                IncidentsViewModelDeleteUpdate(model, 23).execute()
            }
        else if(classId==23)
        {
            // Both the active and historic flows receive the same no_internet failure with the
            // number 3. Observers of either list therefore see the error.
            model.activeIncidentsFlow.emit(`LoadingState$FAILURE`(model.context.getString(R.string.no_internet),3))
            model.historicIncidentsFlow.emit(`LoadingState$FAILURE`(model.context.getString(R.string.no_internet),3))
        }
        else if(classId==22)
            withContext(Dispatchers.Main) {
                // The number passed to hideLoader is not classId itself. For example, code 22
                // passes 16, code 21 passes 15 and code 1 passes 1.
                hideLoader(model, 16)
            }
        else if(classId==21)
            withContext(Dispatchers.Main) {
                hideLoader(model, 15)
            }
        else if(classId==20)
            withContext(Dispatchers.Main) {
                IncidentsViewModelDeleteUpdate(model, 19).execute()
            }
        else if(classId==19)
            // Codes 19, 12 and 2 emit the same details failure. Their entry codes 20, 13 and 3
            // differ only in which of these they route to, so all three end with the same emitted
            // state.
            model.detailsResultFlow.emit(LoadingStateForChecking.FAILURE(model.context.getString(R.string.no_internet)))
        else if(classId==18)
            withContext(Dispatchers.Main) {
                hideLoader(model, 14)
            }
        else if(classId==17)
            withContext(Dispatchers.IO) {
                // Code 17 calls hideLoader with 13 inside the IO dispatcher, while its neighbours
                // 18 and 16 switch to Main.
                hideLoader(model, 13)
            }
        else if(classId==16)
            withContext(Dispatchers.Main) {
                hideLoader(model, 12)
            }
        else if(classId==15)
            withContext(Dispatchers.Main) {
                hideLoader(model, 11)
            }
        else if(classId==14)
            withContext(Dispatchers.Main) {
                hideLoader(model, 10)
            }
        else if(classId==13)
            withContext(Dispatchers.Main) {
                IncidentsViewModelDeleteUpdate(model, 12).execute()
            }
        else if(classId==12)
            model.detailsResultFlow.emit(LoadingStateForChecking.FAILURE(model.context.getString(R.string.no_internet)))
        else if(classId==11)
            withContext(Dispatchers.Main) {
                hideLoader(model, 9)
            }
        else if(classId==10)
            withContext(Dispatchers.Main) {
                hideLoader(model, 8)
            }
        else if(classId==9)
            withContext(Dispatchers.Main) {
                hideLoader(model, 7)
            }
        else if(classId==8)
            withContext(Dispatchers.Main) {
                hideLoader(model, 6)
            }
        else if(classId==7)
            withContext(Dispatchers.Main) {
                hideLoader(model, 5)
            }
        else if(classId==6)
            withContext(Dispatchers.Main) {
                hideLoader(model, 4)
            }
        else if(classId==5)
            withContext(Dispatchers.Main) {
                hideLoader(model, 3)
            }
        else if(classId==4)
            withContext(Dispatchers.Main) {
                hideLoader(model, 2)
            }
        else if(classId==3)
            withContext(Dispatchers.Main) {
                IncidentsViewModelDeleteUpdate(model, 2).execute()
            }
        else if(classId==2)
            model.detailsResultFlow.emit(LoadingStateForChecking.FAILURE(model.context.getString(R.string.no_internet)))
        else if(classId==1)
            withContext(Dispatchers.Main) {
                hideLoader(model, 1)
            }
        else if(classId==0)
            withContext(Dispatchers.IO) {
                // Code 0 also uses the IO dispatcher, and it passes 17 to hideLoader.
                hideLoader(model, 17)
            }
        else if(classId==27)
            // Code 27 emits a user-validation failure with a null argument on loadingState. Code
            // 28 reaches this emit through the main dispatcher.
            model.loadingState.emit(`LoadingStateForUserValidation$FAILURE`(null))
        else if(classId==28)
            withContext(Dispatchers.Main) {
                IncidentsViewModelDeleteUpdate(model, 27).execute()
            }
        else
            model.appDatabase.appDao().deleteComponents()
    }
}
