/*
 * Packs thirty coroutine bodies into one class: view-model refreshes, repository HTTP calls,
 * preference edits, widget and cursor updates and flow collections. The caseIndex field picks
 * which branch of invokeSuspend runs. A caller starts a body through invoke, which uses create to
 * copy the instance so each run begins at label 0 with its own firstArg and argument, then calls
 * invokeSuspend. Each branch is a resumable state machine. Before a call that may suspend, it
 * stores the next resume point in label, and stores in firstArg any value that must outlive the
 * return. On resume the same branch is entered again and jumps by label. The firstArg and argument
 * fields carry each body's inputs, and each branch casts them to the types it needs.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.feedback.annotation.IZAImageAnnotation
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.widget.StatusIqWidgetReceiver
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import okhttp3.Response
import okhttp3.ResponseBody

// Several suspend lambdas merged into one class; caseIndex selects the body that runs.
class MultiCaseCoroutine : xk6, gf2 {

    /**
     * Resume point of the running body. 0 means not started; branches set it to 1, 2, 3 or 4 just
     * before a call that may suspend, so the next invokeSuspend call continues after that call. A
     * value a branch never sets ends in the jb.o path with a null result.
     */
    @JvmField var label: Int = 0
    /**
     * Fixed at construction; it selects both the invokeSuspend branch and how create copies the
     * fields. An index outside 0 to 28 becomes 29 in create and falls into the else branch of
     * invokeSuspend.
     */
    @JvmField val caseIndex: Int
    /**
     * Holds the first input of bodies that take two. For 9, 10, 11, 16 and 23 it holds the value
     * create receives. Bodies 4 and 6 also park a value here (the loaded ItemsData, the request
     * path) across a suspension, because locals are lost once invokeSuspend returns the marker.
     */
    @JvmField var firstArg: Any? = null
    /**
     * Captured input that stays fixed for the life of the instance. Its type depends on caseIndex
     * and is checked only by the cast inside each branch, so a mismatched pair fails with
     * ClassCastException when the body runs.
     */
    @JvmField val argument: Any?

    constructor(argument: Any?, completion: m11?, caseIndex: Int) : super(2, completion) {
        // Single-input form: firstArg starts null and is filled later by create or by the body
        // itself.
        this.caseIndex = caseIndex
        this.argument = argument
    }

    /**
     * Two-input form, used by create to carry both captured values into a fresh copy.
     */
    constructor(firstArg: Any?, argument: Any?, completion: m11?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.argument = argument
    }

    /**
     * Returns a new instance with label back at 0 and the given completion, leaving this one
     * untouched, so one instance can be invoked many times. For 4 and 6, firstArg is not copied,
     * so each run starts without a previously parked value. For 9, 10, 11, 16 and 23, the copy's
     * firstArg becomes value; e.g. invoke("abc", c) on case 23 yields a copy whose query is "abc".
     */
    override fun create(value: Any?, completion: m11?): m11 = when (caseIndex) {
        0   -> MultiCaseCoroutine(firstArg, argument, completion, 0)
        1   -> MultiCaseCoroutine(firstArg, argument, completion, 1)
        2   -> MultiCaseCoroutine(firstArg, argument, completion, 2)
        3   -> MultiCaseCoroutine(firstArg, argument, completion, 3)
        4   -> MultiCaseCoroutine(argument, completion, 4)
        5   -> MultiCaseCoroutine(firstArg, argument, completion, 5)
        6   -> MultiCaseCoroutine(argument, completion, 6)
        7   -> MultiCaseCoroutine(firstArg, argument, completion, 7)
        8   -> MultiCaseCoroutine(firstArg, argument, completion, 8)
        9   -> MultiCaseCoroutine(argument, completion, 9).also { it.firstArg = value }
        10  -> MultiCaseCoroutine(argument, completion, 10).also { it.firstArg = value }
        11  -> MultiCaseCoroutine(argument, completion, 11).also { it.firstArg = value }
        12  -> MultiCaseCoroutine(firstArg, argument, completion, 12)
        13  -> MultiCaseCoroutine(firstArg, argument, completion, 13)
        14  -> MultiCaseCoroutine(firstArg, argument, completion, 14)
        15  -> MultiCaseCoroutine(firstArg, argument, completion, 15)
        16  -> MultiCaseCoroutine(argument, completion, 16).also { it.firstArg = value }
        17  -> MultiCaseCoroutine(firstArg, argument, completion, 17)
        18  -> MultiCaseCoroutine(firstArg, argument, completion, 18)
        19  -> MultiCaseCoroutine(firstArg, argument, completion, 19)
        20  -> MultiCaseCoroutine(firstArg, argument, completion, 20)
        21  -> MultiCaseCoroutine(firstArg, argument, completion, 21)
        22  -> MultiCaseCoroutine(firstArg, argument, completion, 22)
        23  -> MultiCaseCoroutine(argument, completion, 23).also { it.firstArg = value }
        24  -> MultiCaseCoroutine(firstArg, argument, completion, 24)
        25  -> MultiCaseCoroutine(firstArg, argument, completion, 25)
        26  -> MultiCaseCoroutine(firstArg, argument, completion, 26)
        27  -> MultiCaseCoroutine(firstArg, argument, completion, 27)
        28  -> MultiCaseCoroutine(firstArg, argument, completion, 28)
        else -> MultiCaseCoroutine(firstArg, argument, completion, 29)
    }

    /**
     * Runs the copy rather than this, starting it with h77.a as result. The copy returns either
     * the body's final value or l31.COROUTINE_SUSPENDED if it paused, and any later resume
     * continues on that copy, not on this instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val outcome = (create(p1, p2 as m11?) as MultiCaseCoroutine).invokeSuspend(h77.a)
        // Bodies 5 and 26-28 always report suspension to the caller.
        return when (caseIndex) {
            5, 26, 27, 28 -> l31.COROUTINE_SUSPENDED
            else -> outcome
        }
    }

    /**
     * Each call runs one step of the body chosen by caseIndex. It reads label, finishes the step
     * that label names using result, then returns the body's value, returns the marker after
     * setting label for the next step, or throws. Most branches share one frame: label 0 runs the
     * work up to a single suspending call, and label 1 finishes after it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Read once so every branch can compare results by identity against the suspension marker.
        val suspended = l31.COROUTINE_SUSPENDED
        when (caseIndex) {
            // Hands the a55 scope to the gf2 block in firstArg and returns whatever block.invoke
            // returns, marker or value. On resume at label 1, the block's final result arrives as
            // result and is passed through unchanged.
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return result
                    }
                    // Any label other than 0 or 1 lands here and the body ends with null; the same
                    // guard closes each branch below.
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                val block = firstArg as gf2
                val scope = argument as a55
                label = 1
                return block.invoke(scope, this)
            }
            // Same shape as case 0, but the block receives the k field of the zi5 argument instead
            // of a scope.
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return result
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                val block = firstArg as gf2
                val value = (argument as zi5).k
                label = 1
                return block.invoke(value, this)
            }
            // Looks up layout bounds for the selection in firstArg and hands them to the nb0
            // argument's a, finishing once that call completes.
            2 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return h77.a
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                val selection = firstArg as xq6
                val mapping = selection.b
                val range = selection.l().b
                // l().b packs two Ints in one Long, and shifting right by 32 keeps the high half;
                // e.g. 0x0000000500000009 gives 5, which is then passed through mapping.q.
                val offset = mapping.q((range shr 32).toInt())
                // The !! throws NullPointerException when selection.d or its d() is null, so this
                // body needs a laid-out selection.
                val layout = selection.d?.d()!!
                val textLayout = layout.a
                // The mapped offset goes to jf3.g together with 0 and the length of the laid-out
                // text, and textLayout.c turns that result into the bounds.
                val bounds = textLayout.c(jf3.g(offset, 0, textLayout.a.a.l.length))
                val target = argument as nb0
                label = 1
                // Only the suspension marker is passed up; any other return from target.a is
                // dropped and the body ends with h77.a.
                if (target.a(bounds, this) === suspended) return suspended
                return h77.a
            }
            // Builds an n21 from the xq6 argument and runs it through sn6.d with the i45 in
            // firstArg, ending once that call completes.
            3 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return h77.a
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                val scope = firstArg as i45
                val handler = n21(argument as xq6, 1)
                label = 1
                if (sn6.d(scope, handler, this) === suspended) return suspended
                return h77.a
            }
            // Reloads the view model's item lists. Label 0 loads ItemsData through rn7.g0 on
            // wa1.m, label 1 picks up that load, and label 2 picks up the optional
            // repository.fetch. Returning to merge lets both the skip path and the fetch path
            // reach the shared list update at the end.
            4 -> {
                val viewModel = argument as ItemsViewModel
                val extraItems = viewModel.extraItems
                val preferences = viewModel.preferences
                val repository = viewModel.repository
                val items = viewModel.items
                lateinit var data: ItemsData
                run merge@{
                    val response: Any?
                    if (label == 2) {
                        // Restores the loaded data parked before the fetch, since locals did not
                        // survive the suspension.
                        data = firstArg as ItemsData
                        vi3.F(result)
                        response = result
                    } else {
                        val loaded: Any?
                        if (label == 1) {
                            vi3.F(result)
                            loaded = result
                        } else if (label == 0) {
                            vi3.F(result)
                            label = 1
                            loaded = rn7.g0(wa1.m, d5(repository, null, 6), this)
                            if (loaded === suspended) return suspended
                        } else {
                            jb.o("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        data = loaded as ItemsData
                        // Fetch from the repository only when the loaded list is empty.
                        if (!data.items.isEmpty() || preferences.portalId() == "") return@merge
                        val portalId = preferences.portalId()
                        // Parked before the fetch so the local result is still available at label
                        // 2 if the fetch does not succeed.
                        firstArg = data
                        label = 2
                        response = repository.fetch(portalId, this)
                        if (response === suspended) return suspended
                    }
                    // A non-success result keeps the locally loaded data; e.g. an empty local list
                    // plus a failed fetch still clears the view model's lists below.
                    if (response is ApiSuccess) {
                        data = response.data as ItemsData
                    }
                }
                // Compared before clear, because after clearing, items would be empty and the
                // comparison meaningless. Equality is by list contents.
                val unchanged = data.items == items
                items.clear()
                items.addAll(data.items)
                extraItems.clear()
                extraItems.addAll(data.extraItems)
                // Forms are reset only when the list changed and the form holds no unsaved edits,
                // so identical data or a form in progress keeps the user's input.
                if (!unchanged) {
                    if (!viewModel.itemsForm().hasChanges) {
                        viewModel.resetItemsForm()
                    }
                    if (!viewModel.extraItemsForm().hasChanges) {
                        viewModel.resetExtraItemsForm()
                    }
                }
                return h77.a
            }
            // Drives cursor.c between 1.0 and 0.0. Label 1 resumes after waiting on the previous
            // job. Label 2 resumes after mk7.n when cursor.a is false. Label 3 resumes after a
            // wait with the value at 1.0, and label 4 after a wait with the value at 0.0.
            5 -> {
                val cursor = argument as d61
                val state = label
                lateinit var failure: Throwable
                // failed: hide and rethrow; blinking: toggle every 500 ms; shown: wait before blinking.
                run failed@{
                    run blinking@{
                        run shown@{
                            // The run blocks serve as jump targets. return@shown reaches the first
                            // wait, return@blinking reaches the toggle loop, and return@failed
                            // reaches the cleanup after the loop.
                            if (state != 0) {
                                if (state != 1) {
                                    if (state != 2) {
                                        if (state != 3) {
                                            if (state == 4) {
                                                try {
                                                    vi3.F(result)
                                                    // Resuming at 4 ends the 0.0 half of a blink. The
                                                    // value goes back to 1.0, and flow continues at the
                                                    // wait that leads into the loop.
                                                    cursor.c.h(1.0f)
                                                    return@shown
                                                } catch (e: Throwable) {
                                                    failure = e
                                                    return@failed
                                                }
                                            }
                                            jb.o("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                        try {
                                            vi3.F(result)
                                            return@blinking
                                        } catch (e: Throwable) {
                                            failure = e
                                            return@failed
                                        }
                                    }
                                    try {
                                        vi3.F(result)
                                        // Resuming at 2 turns into a vt0 failure, so the cleanup
                                        // below sets the value to 0.0 and rethrows it.
                                        throw vt0(0)
                                    } catch (e: Throwable) {
                                        failure = e
                                        return@failed
                                    }
                                }
                                vi3.F(result)
                            } else {
                                vi3.F(result)
                                // When a previous d83 is held, g(null) is called on it and the
                                // body waits on its Z before setting the value to 1.0.
                                val job = firstArg as d83?
                                if (job != null) {
                                    label = 1
                                    job.g(null)
                                    if (job.Z(this) === suspended) return suspended
                                }
                            }
                            try {
                                cursor.c.h(1.0f)
                                // With cursor.a false, the body suspends on mk7.n instead of
                                // entering the blink loop.
                                if (!cursor.a) {
                                    label = 2
                                    mk7.n(this)
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                failure = e
                                return@failed
                            }
                        }
                        try {
                            label = 3
                            if (mk7.s(500L, this) === suspended) return suspended
                        } catch (e: Throwable) {
                            failure = e
                            return@failed
                        }
                    }
                    try {
                        // Each pass sets 0.0, waits at label 4, sets 1.0, then waits at label 3.
                        // The loop is left only when a wait returns the suspension marker, which
                        // is then returned.
                        do {
                            cursor.c.h(0.0f)
                            label = 4
                            if (mk7.s(500L, this) === suspended) return suspended
                            cursor.c.h(1.0f)
                            label = 3
                        } while (mk7.s(500L, this) !== suspended)
                        return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Any failure, including one thrown on a resume, leaves the value at 0.0 before
                // the throwable is rethrown.
                cursor.c.h(0.0f)
                throw failure
            }
            // Fetches the customer list and maps the outcome to NoInternet, ApiSuccess, ApiFailure
            // or the result of ApiErrors.fromException. It suspends at most once, at the GET.
            6 -> {
                val repository = argument as CustomersRepository
                lateinit var path: String
                var response: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The path was parked in firstArg before the call, so the error log below can
                    // still name it after resuming.
                    path = firstArg as String
                    try {
                        vi3.F(result)
                        response = result
                    } catch (e: Exception) {
                        // An exception raised while taking the resumed result is logged and turned
                        // into an error result rather than thrown.
                        Log.e("CustomersRepository", "customers fetch failed", e)
                        return ApiErrors.fromException(e)
                    }
                } else {
                    vi3.F(result)
                    // Checked first, so an offline device gets NoInternet without a request being
                    // made.
                    if (!AppUtils.isNetworkAvailable(repository.context)) {
                        return NoInternet.INSTANCE
                    }
                    try {
                        // MSP users and other users read different URL resources; the chosen path
                        // is appended to AppUtils.config.baseUrl().
                        path = repository.strings.getString(
                            if (repository.preferences.isMspUser()) R.string.msp_customers_url else R.string.bu_dashboard_url
                        )
                        val api = repository.api
                        firstArg = path
                        label = 1
                        response = api.withTimeout(40L).get(AppUtils.config.baseUrl() + path, this)
                        if (response === suspended) return suspended
                    } catch (e: Exception) {
                        Log.e("CustomersRepository", "customers fetch failed", e)
                        return ApiErrors.fromException(e)
                    }
                }
                try {
                    val httpResponse = response as no5
                    val body = httpResponse.b as CustomersResponse?
                    val raw: Response = httpResponse.a
                    // Success needs both a 2xx status and a non-null parsed body; a null customer
                    // list becomes ut1.k rather than null.
                    if (raw.isSuccessful && body != null) {
                        val customers = body.customers()
                        customers?.size
                        repository.preferences.isMspUser()
                        repository.preferences.userType()
                        val loaded = body.customers()
                        return ApiSuccess(loaded ?: ut1.k)
                    }
                    var message: String? = null
                    // For any other response, the error body text is read once and becomes the
                    // message.
                    val errorBody: ResponseBody? = httpResponse.c
                    if (errorBody != null) {
                        message = errorBody.string()
                    }
                    Log.e("CustomersRepository", "$path failed with ${raw.code}: $message")
                    // A 401 also marks the session as expired in preferences before the failure is
                    // returned.
                    if (raw.code == 401) {
                        repository.preferences.setSessionExpired(true)
                    }
                    // A non-null parsed message replaces the raw body text; e.g. a 403 whose body
                    // parses to "Denied" yields ApiFailure("Denied", 403).
                    val parsed = ApiErrors.parseMessage(message)
                    if (parsed != null) {
                        message = parsed
                    }
                    return ApiFailure(message, raw.code)
                } catch (e: Exception) {
                    Log.e("CustomersRepository", "customers fetch failed", e)
                    return ApiErrors.fromException(e)
                }
            }
            // Chooses how to apply the na4 update from the state returned by store.h.v(). An n71
            // runs the n81 update at once (label 1). An a52 rethrows its stored b, and a jn4 ends
            // in jb.o. A dg5 or v67 first awaits store.f (label 2) and then runs the update (label
            // 3).
            7 -> {
                val message = argument as na4
                val store = firstArg as p81
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        // Labels 1 and 3 return the update's result unchanged.
                        return result
                    }
                    if (label != 2) {
                        if (label != 3) {
                            jb.o("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        vi3.F(result)
                        return result
                    }
                    vi3.F(result)
                } else {
                    vi3.F(result)
                    val current = store.h.v()
                    if (current is n71) {
                        label = 1
                        return store.c().b(n81(store, message.d, message.a, null), this)
                    }
                    if (current !is dg5 && current !is v67) {
                        if (current is a52) {
                            throw current.b
                        }
                        if (current is jn4) {
                            jb.o("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        // Reached only for a state of none of the checked types.
                        g.d()
                        return null
                    }
                    // Identity check, not equals: only the exact object held in message.c lets the
                    // body go on to store.f; otherwise the state's b is thrown.
                    if (current !== message.c) {
                        throw (current as dg5).b
                    }
                    label = 2
                    if (store.f(this) === suspended) return suspended
                }
                label = 3
                return store.c().b(n81(store, message.d, message.a, null), this)
            }
            // Same shape as case 1, with the b field of an n71 as the block's input.
            8 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return result
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                val block = firstArg as gf2
                val value = (argument as n71).b
                label = 1
                return block.invoke(value, this)
            }
            // firstArg is the update value given to invoke; store.d applies it to the p81, and the
            // body ends once that call completes.
            9 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return h77.a
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                val update = firstArg as na4
                val store = argument as p81
                label = 1
                if (store.d(update, this) === suspended) return suspended
                return h77.a
            }
            // Runs k(3, dao, entity) through t31.a.D on the A() dao of the database in firstArg,
            // passing true, and returns the resulting Number as an Int.
            10 -> {
                val count: Any?
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                    count = result
                } else {
                    vi3.F(result)
                    val dao = (firstArg as AppticsDB).A()
                    val entity = argument as e41
                    label = 1
                    count = t31.a.D(dao.a, true, k(3, dao, entity), this)
                    if (count === suspended) return suspended
                }
                // toInt keeps only the low 32 bits of the Long, so 7L gives 7 while 4294967297L
                // would give 1.
                return (count as Number).toLong().toInt()
            }
            // Same pattern as case 10 on the F() dao with k(5, dao, entity). The count is ignored,
            // and ia7.j() runs once the work completes, whether on the first pass or after
            // resuming.
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                } else {
                    vi3.F(result)
                    val dao = (firstArg as AppticsDB).F()
                    val entity = argument as ko4
                    label = 1
                    if (t31.a.D(dao.a, true, k(5, dao, entity), this) === suspended) return suspended
                }
                ia7.j()
                return h77.a
            }
            // Copies the four k72 fields into the n72 in firstArg, then waits on target.b.
            12 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return h77.a
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                val target = firstArg as n72
                val source = argument as k72
                val first = source.a
                val second = source.b
                val fourth = source.d
                val third = source.c
                label = 1
                target.a = first
                target.b = second
                // The c and d fields cross over: target.c takes source.d, and target.d takes
                // source.c.
                target.c = fourth
                target.d = third
                if (target.b(this) === suspended) return suspended
                return h77.a
            }
            // Passes the c33 argument to target.a on the n72 in firstArg and ends once that call
            // completes.
            13 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return h77.a
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                val target = firstArg as n72
                val value = argument as c33
                label = 1
                if (target.a(value, this) === suspended) return suspended
                return h77.a
            }
            // Collects the a82 flow into an nh collector built from 2 and the p95 argument; the
            // body ends when collection ends.
            14 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return h77.a
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                val flow = firstArg as a82
                val collector = nh(2, argument as p95)
                label = 1
                if (flow.collect(collector, this) === suspended) return suspended
                return h77.a
            }
            // A new empty list per run is shared only with the o00 collector and the qh4 argument,
            // so entries gathered in one run never reach another.
            15 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return h77.a
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                val collected = ArrayList<Any?>()
                val interactions = (firstArg as d33).a()
                val collector = o00(5, collected, argument as qh4)
                label = 1
                if (interactions.collect(collector, this) === suspended) return suspended
                return h77.a
            }
            // Removes the entry for the key vq7.o derives from the bs argument's a; a missing key
            // leaves nothing to do. No call here receives this, so the body completes in its first
            // pass even though label is set to 1.
            16 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return h77.a
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                val scope = firstArg as f26
                val key = vq7.o((argument as bs).a)
                label = 1
                val removed = scope.a.remove(key) as ls?
                if (removed != null) {
                    // For a removed entry, d.b(null), b.set(false) and k.g(null) run in that
                    // order.
                    removed.d.b(null)
                    removed.b.set(false)
                    removed.k.g(null)
                }
                return h77.a
            }
            // Updates the widget through pj2 for the receiver's glanceAppWidget. A
            // CancellationException, on the first pass or on resume, ends the body normally
            // instead of propagating. Any other throwable is logged under GlanceAppWidget, and the
            // body still ends with h77.a.
            17 -> {
                lateinit var failure: Throwable
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        vi3.F(result)
                        return h77.a
                    } catch (e: CancellationException) {
                        return h77.a
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    vi3.F(result)
                    val context = firstArg as Context
                    val receiver = argument as StatusIqWidgetReceiver
                    try {
                        val manager = pj2(context)
                        val widget = receiver.glanceAppWidget
                        label = 1
                        if (manager.e(receiver, widget, this) === suspended) return suspended
                        return h77.a
                    } catch (e: CancellationException) {
                        return h77.a
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                Log.e("GlanceAppWidget", "Error in Glance App Widget", failure)
                return h77.a
            }
            // Saves the annotated image to cacheDir/fileName as a PNG at quality 100. It then runs
            // the sm0 work with the activity, file name, ub argument and file on s24.a through
            // rn7.g0.
            18 -> {
                val activity = firstArg as IZAImageAnnotationActivity
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return h77.a
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                // The !! throws when the intent lacks the fileName extra, so the activity must be
                // started with it.
                val fileName = activity.intent.getStringExtra("fileName")!!
                val cacheDir = activity.cacheDir
                val file = File(cacheDir, fileName)
                val stream = FileOutputStream(file)
                val annotation: IZAImageAnnotation? = activity.scribblingView
                if (annotation == null) {
                    // With no scribblingView, o43.V is called with the property name and a
                    // NullPointerException follows.
                    o43.V("scribblingView")
                    throw NullPointerException()
                }
                annotation.getBitmapOfZAImageAnnotation().compress(Bitmap.CompressFormat.PNG, 100, stream)
                // Flushed and closed before rn7.g0 runs, so all PNG bytes are written to the file
                // by then.
                stream.flush()
                stream.close()
                val mainDispatcher = s24.a
                val upload = sm0(activity, fileName, argument as ub, file, null)
                label = 1
                if (rn7.g0(mainDispatcher, upload, this) === suspended) return suspended
                return h77.a
            }
            // Scrolls the list back to index 0 when the view model holds a scroll request and
            // listState.f.g() is above 0, then clears the request flag. Without a request, or with
            // f.g() at 0 or below, it returns at once and the flag keeps its value.
            19 -> {
                val listState = argument as dy5
                val viewModel = firstArg as IncidentViewModel
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                } else {
                    vi3.F(result)
                    if (!viewModel.scrollRequest.isRequested() || listState.f.g() <= 0) {
                        return h77.a
                    }
                    val index = 0
                    label = 1
                    if (dy5.f(listState, index, this) === suspended) return suspended
                }
                viewModel.scrollRequest.requested.value = false
                return h77.a
            }
            // Deletes an affected component through repository.safeCall, passing the portal id,
            // component id and start time, then reacts by result type. Any type other than the
            // three checked ends in g.d() and null.
            20 -> {
                val component = argument as IncidentAffectedComponents
                val viewModel = firstArg as IncidentViewModel
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                    response = result
                } else {
                    vi3.F(result)
                    val repository = viewModel.repository
                    val portalId = viewModel.portal.portalId()
                    val componentId = component.componentId
                    val startTimeMillis = component.startTimeMillis
                    label = 1
                    response = repository.safeCall(n81(repository, portalId, componentId, startTimeMillis, null, 3), this)
                    if (response === suspended) return suspended
                }
                val outcome = response as ApiResult
                if (outcome is ApiSuccess) {
                    // Success refreshes the view model, shows a toast and records the event twice,
                    // through tu.b and through AppLogger.
                    viewModel.refresh()
                    val context: Context = viewModel.application
                    val message = context.getString(R.string.affected_component_deleted_successfully)
                    AppUtils.showToast(context, message)
                    tu.b("Deleted_Affected_Component-INCIDENT_ACTIONS", null)
                    AppLogger.debug("Event : " + "Deleted_Affected_Component-INCIDENT_ACTIONS")
                    return h77.a
                }
                if (outcome is ApiFailure) {
                    viewModel.stopLoading()
                    val application: StatusIqApplication = viewModel.application
                    lf0.v(application, R.string.failed_to_delete_affected_component, application)
                    // A null message becomes the text "null" in the tracked Error property.
                    val properties = arrayOf(hy4("Error", outcome.message.toString()))
                    EventTracker.trackEvent("Delete_Affected_Component_Failed-FAILURES", c74.q(properties))
                    return h77.a
                }
                if (outcome is NoInternet) {
                    viewModel.stopLoading()
                    val application: StatusIqApplication = viewModel.application
                    lf0.v(application, R.string.no_internet, application)
                    return h77.a
                }
                g.d()
                return null
            }
            // Runs the ve2 request from argument for an IncidentRepository and maps it like case
            // 6. Here, success carries h77.a and ignores the body, and exceptions are printed
            // rather than logged.
            21 -> {
                val repository = firstArg as IncidentRepository
                var response: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        vi3.F(result)
                        response = result
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return ApiErrors.fromException(e)
                    }
                } else {
                    vi3.F(result)
                    if (!AppUtils.isNetworkAvailable(repository.context)) {
                        return NoInternet.INSTANCE
                    }
                    try {
                        val call = argument as ve2
                        label = 1
                        response = call.invoke(this)
                        if (response === suspended) return suspended
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return ApiErrors.fromException(e)
                    }
                }
                try {
                    val httpResponse = response as no5
                    val raw: Response = httpResponse.a
                    if (raw.isSuccessful) {
                        return ApiSuccess(h77.a)
                    }
                    // The 401 flag is set before the error body is read; the result is still
                    // ApiFailure with the parsed or raw message and the status code.
                    if (raw.code == 401) {
                        repository.preferences.setSessionExpired(true)
                    }
                    var message: String? = null
                    val errorBody: ResponseBody? = httpResponse.c
                    if (errorBody != null) {
                        message = errorBody.string()
                    }
                    val parsed = ApiErrors.parseMessage(message)
                    if (parsed != null) {
                        message = parsed
                    }
                    return ApiFailure(message, raw.code)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ApiErrors.fromException(e)
                }
            }
            // Calls zx4.g with 1 on the pager state only while the search view model's isSearching
            // value is true; otherwise it finishes at once.
            22 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return h77.a
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                if ((firstArg as SearchViewModel).uiState.isSearching.value as Boolean) {
                    val pagerState = argument as zx4
                    label = 1
                    if (zx4.g(pagerState, 1, this) === suspended) return suspended
                }
                return h77.a
            }
            // firstArg is the query given to invoke. The body first waits on fj3.I, then compares
            // the query with viewModel.query, and only a different query is applied.
            23 -> {
                val viewModel = argument as SearchViewModel
                val query = firstArg as String
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                } else {
                    vi3.F(result)
                    // Stored back so the query is still in firstArg when the body resumes at label
                    // 1.
                    firstArg = query
                    label = 1
                    if (fj3.I(this) === suspended) return suspended
                }
                // updateQuery runs even offline, and only search() depends on
                // AppUtils.isNetworkAvailable; e.g. typing offline changes the query without
                // starting a search.
                if (query != viewModel.query) {
                    viewModel.updateQuery(query)
                    if (AppUtils.isNetworkAvailable(viewModel.context)) {
                        viewModel.search()
                    }
                }
                return h77.a
            }
            // Applies a preferences edit through jf3.l on storage.c with a q61 transform built
            // from the ve2 argument. storage.b flags an edit in progress: it is set true before
            // jf3.l and back to false on success and on every throw, so one failed edit does not
            // block later ones.
            24 -> {
                val storage = firstArg as b63
                val editing = storage.b
                val edited: Any?
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        vi3.F(result)
                        edited = result
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    vi3.F(result)
                    // A second edit started while the flag is true, such as one from inside the
                    // transform, is refused through jb.o and ends with null, leaving the flag to
                    // the outer edit.
                    if (editing.get() == true) {
                        jb.o("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    editing.set(true)
                    try {
                        val store = storage.c
                        val transform = q61(argument as ve2, null)
                        label = 1
                        edited = jf3.l(store, transform, this)
                        if (edited === suspended) return suspended
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                val preferences: eh4
                try {
                    // A result that is not an eh4 throws here, and the flag is still reset before
                    // the exception leaves.
                    preferences = edited as eh4
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return preferences
            }
            // Runs a b80 built for the pager state through rn7.A with the i45 in firstArg, and
            // ends once that call completes.
            25 -> {
                if (label != 0) {
                    if (label == 1) {
                        vi3.F(result)
                        return h77.a
                    }
                    jb.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                vi3.F(result)
                val scope = firstArg as i45
                val pagerState = argument as zx4
                val block = b80(pagerState, null, 1)
                label = 1
                if (rn7.A(scope, block, this) === suspended) return suspended
                return h77.a
            }
            // Starts r35.a with the ys3 owner and the t argument, then returns the suspension
            // marker whatever r35.a returned. A resume at label 1 calls gs0.d() and ends with
            // null.
            26 -> {
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        vi3.F(result)
                        gs0.d()
                    }
                    return null
                }
                vi3.F(result)
                val owner = firstArg as ys3
                val target = argument as t
                label = 1
                r35.a(owner, target, this)
                return suspended
            }
            // Collects messages.k into a wl0 collector built from the Context argument. If collect
            // returns, on either path, gs0.d() runs and the body ends with null.
            27 -> {
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                } else {
                    vi3.F(result)
                    val messages = (firstArg as HomeViewModel).messages
                    val collector = wl0(argument as Context, 1)
                    label = 1
                    if (messages.k.collect(collector, this) === suspended) return suspended
                }
                gs0.d()
                return null
            }
            // Same as case 27, for navigation.events.k with an nh collector built from 5 and the
            // md6 argument.
            28 -> {
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                } else {
                    vi3.F(result)
                    val events = (firstArg as HomeViewModel).navigation.events
                    val collector = nh(5, argument as md6)
                    label = 1
                    if (events.k.collect(collector, this) === suspended) return suspended
                }
                gs0.d()
                return null
            }
            else -> {
                // Serves index 29 and any index outside 0 to 28. With a null state value it
                // returns at once. Otherwise it waits on mk7.s with 20000 (the call case 5 uses
                // for its 500 ms waits), and after that wait the main view model is refreshed.
                if (label != 0) {
                    if (label != 1) {
                        jb.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    vi3.F(result)
                } else {
                    vi3.F(result)
                    val state = argument as qh4
                    if (state.value == null) {
                        return h77.a
                    }
                    label = 1
                    if (mk7.s(20000L, this) === suspended) return suspended
                }
                (firstArg as MainActivity).mainViewModel.refresh()
                return h77.a
            }
        }
    }
}
