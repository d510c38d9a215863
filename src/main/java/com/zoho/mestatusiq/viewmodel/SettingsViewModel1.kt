/*
 * Runs one step of the settings screen's suspend work, picked by an integer id, against the
 * SettingsViewModel passed in. Most odd ids do the work directly: they emit LOADING, SUCCESS or
 * FAILURE into the model's add-user, logout, switch-user, remove-user and close-account flows,
 * show the logout toast, or wipe the database. Most even ids build a new instance with the id one
 * lower and run it inside withContext, so flow emissions and toasts run on Dispatchers.Main and
 * database deletes on Dispatchers.IO. Any id outside 0 to 28 ends in a remove-user SUCCESS
 * emission.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$FAILURE`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.mestatusiq.util.clearDB
import com.zoho.mestatusiq.util.showToast
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

// Coroutine bodies of SettingsViewModel, picked by classId; even ids mostly switch dispatcher and run the preceding one.
class SettingsViewModel1(private val model: SettingsViewModel, private val classId: Int) {

	/**
	 * Id 0 does not return while the logged-in flow is still emitting, because collect only
	 * returns once that flow completes.
	 */
	suspend fun invokeSuspend() {
		when (classId) {
			1 -> model.addUserFlow.emit(`LoadingStateForUserValidation$LOADING`(null))
			// Example: id 2 creates an id 1 instance and runs it on Main, so the add-user LOADING
			// state is emitted from the main thread.
			2 -> withContext(Dispatchers.Main) {
				SettingsViewModel1(model, 1).invokeSuspend()
			}

			3 -> {
				model.logoutFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
				showToast(model.context, R.string.logout_success)
			}

			4 -> withContext(Dispatchers.Main) {
				SettingsViewModel1(model, 3).invokeSuspend()
			}

			// clearDB runs first, then deleteAllTables on the same database; ids 9, 21 and 23
			// repeat this exact sequence.
			5 -> {val appDatabase = model.appDatabase
				clearDB(appDatabase)
				appDatabase.appDao().deleteAllTables()}
			6 -> withContext(Dispatchers.IO) {
				SettingsViewModel1(model, 5).invokeSuspend()
			}

			7 -> {
				model.logoutFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
				showToast(model.context, R.string.logout_success)
			}

			8 -> withContext(Dispatchers.Main) {
				SettingsViewModel1(model, 7).invokeSuspend()
			}

			9 -> {val appDatabase = model.appDatabase
				clearDB(appDatabase)
				appDatabase.appDao().deleteAllTables()}
			10 -> withContext(Dispatchers.IO) {
				SettingsViewModel1(model, 9).invokeSuspend()
			}

			// Close-account success (11 and 12) and failure (13 and 14) each emit with a null
			// payload.
			11 -> model.closeAccountFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
			12 -> withContext(Dispatchers.Main) {
				SettingsViewModel1(model, 11).invokeSuspend()
			}

			13 -> model.closeAccountFlow.emit(`LoadingStateForUserValidation$FAILURE`(null))
			14 -> withContext(Dispatchers.Main) {
				SettingsViewModel1(model, 13).invokeSuspend()
			}

			// Only the component rows are removed here, unlike the full wipe in ids 5, 9, 21 and
			// 23.
			15 -> model.appDatabase.appDao().deleteComponents()
			16 -> withContext(Dispatchers.IO) {
				SettingsViewModel1(model, 15).invokeSuspend()
			}

			17 -> withContext(Dispatchers.Main) {
				// Each call creates a new IntRef, so no count carries over between invocations.
				model.replaceComponents(Ref.IntRef())
			}

			// Ids 17 and 18 store the loaded components (replaceComponents).
			18 -> withContext(Dispatchers.IO) {
				model.replaceComponents(Ref.IntRef())
			}

			19 -> {
				// Success goes to the add-user flow first, then to the switch-user flow.
				model.addUserFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
				model.switchUserFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
			}

			20 -> withContext(Dispatchers.Main) {
				SettingsViewModel1(model, 19).invokeSuspend()
			}

			21 -> {val appDatabase = model.appDatabase
				clearDB(appDatabase)
				appDatabase.appDao().deleteAllTables()}
			22 -> withContext(Dispatchers.IO) {
				SettingsViewModel1(model, 21).invokeSuspend()
			}

			23 -> {val appDatabase = model.appDatabase
				clearDB(appDatabase)
				appDatabase.appDao().deleteAllTables()}
			24 -> withContext(Dispatchers.IO) {
				SettingsViewModel1(model, 23).invokeSuspend()
			}

			25 -> model.removeUserFlow.emit(`LoadingStateForUserValidation$LOADING`(null))
			26 -> withContext(Dispatchers.Main) {
				SettingsViewModel1(model, 25).invokeSuspend()
			}

			27 -> model.removeUserFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
			28 -> withContext(Dispatchers.Main) {
				SettingsViewModel1(model, 27).invokeSuspend()
			}

			0 -> {

				// Each true value clears and empties the database again, and false values are
				// skipped.
				model.repository.readLoggedInState().collect {
					if (it) {

					model.appDatabase.let {
						clearDB(it)
						it.appDao().deleteAllTables()
					}

					}

				}
			}

			else -> model.removeUserFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
		}
	}
}
