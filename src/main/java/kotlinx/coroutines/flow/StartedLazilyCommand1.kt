/*
 * Packs many two-argument suspend blocks into one SuspendLambda: classId picks the body, and the
 * untyped fields captured and subscriptionCount carry its two inputs. A caller invokes an instance
 * with a receiver and a continuation. invoke asks create for a fresh copy bound to that
 * continuation and starts the copy's invokeSuspend. Each body is a two-step state machine on
 * label: step 0 starts one suspending call with the copy as its continuation, and step 1 runs when
 * that call resumes. Ids 1 to 10 hand a prepared block to withContext on the IO or main
 * dispatcher, while 0, 11, 12 and the fallback drive flows directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package kotlinx.coroutines.flow

import androidx.compose.material3.`ThumbNode$onAttach$1$1`
import androidx.compose.runtime.MutableState
import androidx.datastore.core.`DataStoreImpl$data$1$3`

import coil.`RealImageLoader$execute$2`

import com.google.crypto.tink.util.SecretBytes
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.network.OAuthUtilImpl
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.`MaintenanceViewModel$validateEditUpdate$1`
import com.zoho.mestatusiq.viewmodel.OnboardingViewModel
import com.zoho.mestatusiq.viewmodel.`OnboardingViewModel$getUserDetails$1`
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import com.zoho.mestatusiq.viewmodel.SplashViewModel
import com.zoho.mestatusiq.viewmodel.`SplashViewModel$migrateUserDetails$1`

import java.util.HashMap

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.`InterruptibleKt$runInterruptible$2`
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.SubscriptionCountStateFlow
import kotlinx.coroutines.internal.MainDispatcherLoader
import kotlinx.coroutines.scheduling.DefaultIoScheduler

import retrofit2.HttpException
import retrofit2.Response

// One suspend lambda class shared by several call sites; classId selects which body runs.
public class `StartedLazily$command$1` (
    private var captured : Any?,
    private val subscriptionCount : Any?,
    completion: Continuation<Any?>?,
    private val classId : Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Used by create for id 2: the view model goes into subscriptionCount and the second argument
     * into captured. Rebuilding from (subscriptionCount, captured, completion) therefore keeps
     * both values in their slots. For example, a template with captured = x and subscriptionCount
     * = vm yields a copy with the same pair and id 2.
     */
    constructor(
        model: MaintenanceViewModel,
        captured: Any?,
        completion: Continuation<Any?>?
    ) : this(captured, model, completion, 2)
    /**
     * Starts with captured null; for ids 0, 11, 12 and the fallback, create sets captured to the
     * invoke receiver on the new copy, so only copies hold it.
     */
    constructor(
        subscriptionCount: Any?,
        completion: Continuation<Any?>?,
        classId: Int
    ) : this(null, subscriptionCount, completion, classId)

    /**
     * Resume point of the state machine: 0 before the body's suspending call is started, 1 after
     * it; invokeSuspend throws IllegalStateException for any other value.
     */
    private var label = 0

    /**
     * Each call runs on a fresh copy from create, so the template object, such as the one handed
     * to flow in StartedLazily, keeps label 0 and its fields and can be invoked again for another
     * collector.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId){
        0 -> {
            (create(p1 as FlowCollector<*>, p2 as Continuation<*>) as `StartedLazily$command$1`).
                invokeSuspend(Result.success(Unit))
            // For id 0 the first step of invokeSuspend returns COROUTINE_SUSPENDED on every path,
            // so answering with that marker here gives the same result.
            COROUTINE_SUSPENDED
        }
        // Ids 11 and 12 expect a producer scope and a flow collector as receiver. Ids 1 to 10 cast
        // it to CoroutineScope, although their create branches never read it, and the fallback
        // passes it on uncast; a wrong type fails here with ClassCastException.
        11 -> (create(p1 as ProducerScope<*>, p2 as Continuation<*>) as `StartedLazily$command$1`).
            invokeSuspend(Result.success(Unit))
        12 -> (create(p1 as FlowCollector<*>, p2 as Continuation<*>) as `StartedLazily$command$1`).
            invokeSuspend(Result.success(Unit))
        in 1..10 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as `StartedLazily$command$1`).
            invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation<*>) as `StartedLazily$command$1`).
            invokeSuspend(Result.success(Unit))
    }


    /**
     * Copies the template's inputs into a new instance whose completion is the given continuation;
     * the casts check only raw classes, so generic type arguments are not verified.
     */
    override fun create(value: Any?, completion: Continuation<*>) : Continuation<Any?> = when (classId){
        // Example: a template holding subscription count S is invoked with collector c, which
        // gives a copy with captured = c, subscriptionCount = S, id 0 and label 0.
        0 -> {
            val command = `StartedLazily$command$1`(subscriptionCount as SubscriptionCountStateFlow,
                completion as Continuation<Any?>?, 0)
            command.captured = value
            command
        }
        // Id 1 keeps the view model in captured and the affected components in subscriptionCount,
        // passing both through the four-argument constructor.
        1 -> {
            `StartedLazily$command$1`(captured as MaintenanceViewModel, subscriptionCount as
                    IncidentAffectedComponents, completion as Continuation<Any?>?, 1)
        }
        2 -> `StartedLazily$command$1`(subscriptionCount as MaintenanceViewModel, captured,
            completion as Continuation<Any?>?)

        12 -> {
            val command = `StartedLazily$command$1`(subscriptionCount as ChannelFlowOperator<*, *>,
                completion as Continuation<Any?>?, 12)
            command.captured = value
            command
        }

        11 -> {
            val command = `StartedLazily$command$1`(subscriptionCount as ChannelFlow<*>, completion as
                    Continuation<Any?>?, 11)
            command.captured = value
            command
        }

        // Ids 10 down to 3 copy both fields into the same slots with the same id and ignore value,
        // so the invoke receiver never reaches their bodies.
        10 -> `StartedLazily$command$1`(captured as SplashViewModel, subscriptionCount as SecretBytes, completion as Continuation<Any?>, 10)

        9 -> `StartedLazily$command$1`(captured as Response<*>, subscriptionCount as SettingsViewModel, completion as Continuation<Any?>, 9)

        8 -> `StartedLazily$command$1`(captured as Exception, subscriptionCount as SettingsViewModel, completion as Continuation<Any?>, 8)

        7 -> `StartedLazily$command$1`(captured as SettingsViewModel, subscriptionCount as Throwable, completion as Continuation<Any?>, 7)

        6 -> `StartedLazily$command$1`(captured as Ref.ObjectRef<*>, subscriptionCount as OAuthUtilImpl, completion as Continuation<Any?>, 6)

        5 -> `StartedLazily$command$1`(captured as OnboardingViewModel, subscriptionCount as String, completion as Continuation<Any?>, 5)
        4 -> `StartedLazily$command$1`(captured as OnboardingViewModel, subscriptionCount as HashMap<*,*>, completion as Continuation<Any?>, 4)
        3 -> `StartedLazily$command$1`(captured as MaintenanceViewModel, subscriptionCount as MutableState<*>, completion as Continuation<Any?>, 3)

        else -> {
            // Any id not listed, such as 13 or a negative one, produces a copy with id 13.
            // invokeSuspend also routes that id to its fallback body, so the copy emits captured
            // into the collector in subscriptionCount.
            val command = `StartedLazily$command$1`(subscriptionCount as FlowCollector<*>,
                completion as Continuation<Any?>?, 13)
            command.captured = value
            command
        }
    }

    // Runs a suspending call with this lambda as its continuation; returns COROUTINE_SUSPENDED if it suspended.
    private fun callSuspend(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Entered first from invoke with a successful Unit result, and again through this object's
     * resumeWith with the outcome of the call started in step 0. result.getOrThrow() in each step
     * rethrows a failure so it propagates to this lambda's completion.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {

        val o1 = Unit
        val singletons = COROUTINE_SUSPENDED
        // Each branch casts domain to the type its id expects before label changes, so a mismatch
        // fails with ClassCastException while label is still 0.
        val domain = subscriptionCount

        when (classId) {

            0 ->{

                when (label) {

                    0 -> {
                        result.getOrThrow()
                        val flow = this.captured as FlowCollector<Any?>
                        // A mutable Boolean box starting at false; it and the downstream collector
                        // go into the `ThumbNode$onAttach$1$1` instance that receives the values
                        // collected from the subscription count.
                        val boolean = Ref.BooleanRef()
                        val domain = (domain as SubscriptionCountStateFlow)
                        val countCollector = `ThumbNode$onAttach$1$1`(9, boolean, flow)
                        // label is set before the call, so when collect suspends and later resumes
                        // this object, invokeSuspend goes to step 1 instead of starting a second
                        // collection; every other branch follows the same order.
                        this.label = 1
                        callSuspend { domain.collect(countCollector) }
                        return singletons
                    }

                    // Step 1 never returns normally: a failed collection is rethrown, and a
                    // finished one ends with the HttpException below.
                    1 -> {

                        result.getOrThrow()
                        throw HttpException(0)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Id 1 builds a block from the view model and the affected components and runs it on
            // the IO scheduler, finishing with Unit and discarding the block's value.
            1 ->{
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = Dispatchers.Default
                        // DefaultIoScheduler is the scheduler behind Dispatchers.IO, so the block
                        // runs on the IO thread pool.
                        val scheduler = DefaultIoScheduler
                        val domain = domain as IncidentAffectedComponents?
                        val  command = `DataStoreImpl$data$1$3`(captured as MaintenanceViewModel, domain
                            , null, 26)
                        this.label = 1
                        // callSuspend returns COROUTINE_SUSPENDED when withContext parks, and
                        // passing that marker up makes the caller suspend too. Any other value
                        // means the block already finished, so the step returns Unit. Ids 2 to 12
                        // and the fallback decide the same way.
                        return if (callSuspend { withContext(scheduler, command as suspend CoroutineScope.() -> Any?) } == singletons) {
                            singletons
                        } else {
                            o1
                        }
                    }
                    // Reached only after withContext parked and then resumed; the block's value is
                    // checked for failure only, and Unit is returned.
                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Id 2 builds its block from the view model in subscriptionCount and the extra value
            // in captured, the reverse of id 1's slots, and runs it on the main dispatcher.
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = Dispatchers.Default
                        // MainDispatcherLoader.dispatcher is the dispatcher behind
                        // Dispatchers.Main, so this block runs on the main thread.
                        val scheduler = MainDispatcherLoader.dispatcher

                        val domain = domain as MaintenanceViewModel
                        val command = `DataStoreImpl$data$1$3`(domain, captured, null, 27)
                        this.label = 1
                        return if (callSuspend { withContext(scheduler, command as suspend CoroutineScope.() -> Any?) } == singletons) {
                            singletons
                        } else {
                            o1
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Id 3 runs a block built from the view model and a MutableState on the IO pool; the
            // cast to MutableState<Boolean> checks only MutableState, so a state holding another
            // value type passes here.
            3 ->{
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = Dispatchers.Default
                        val scheduler = DefaultIoScheduler
                        val domain = domain as MutableState<Boolean>
                        val command = `MaintenanceViewModel$validateEditUpdate$1`(captured as MaintenanceViewModel, domain, null, 1)
                        this.label = 1
                        return if (callSuspend { withContext(scheduler, command as suspend CoroutineScope.() -> Any?) } == singletons) {
                            singletons
                        } else {
                            o1
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Id 4 hands the view model and a HashMap to a block on the main dispatcher; as with
            // id 3, the cast does not check the map's String key and value types.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = Dispatchers.Default
                        val scheduler = MainDispatcherLoader.dispatcher
                        val domain = domain as HashMap<String, String>
                        val command = `RealImageLoader$execute$2`(captured as OnboardingViewModel, domain, null, 20)
                        this.label = 1
                        return if (callSuspend { withContext(scheduler, command as suspend CoroutineScope.() -> Any?) } == singletons) {
                            singletons
                        } else {
                            o1
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Id 5 runs a block for the view model and a String on the IO pool, with the same
            // two-step handling as id 1.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = Dispatchers.Default
                        val scheduler = DefaultIoScheduler
                        val domain = domain as String
                        val command = `OnboardingViewModel$getUserDetails$1`(captured as OnboardingViewModel, domain, null, 1)
                        this.label = 1
                        return if (callSuspend { withContext(scheduler, command as suspend CoroutineScope.() -> Any?) } == singletons) {
                            singletons
                        } else {
                            o1
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Id 6 passes the Ref.ObjectRef box itself, not its current element, to the block
            // along with the OAuthUtilImpl instance, and runs it on the IO pool. Any element the
            // block stores is therefore seen through the same box by whoever else holds it.
            6 -> {
                when (label){
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = Dispatchers.Default
                        val command = `DataStoreImpl$data$1$3`(captured as Ref.ObjectRef<String>, domain
                            as OAuthUtilImpl, null, 28)
                        val scheduler1 = DefaultIoScheduler
                        this.label = 1
                        return if (callSuspend { withContext(scheduler1, command as suspend CoroutineScope.() -> Any?) } == singletons) {
                            singletons
                        } else {
                            o1
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Id 7 passes the SettingsViewModel from captured and the Throwable from
            // subscriptionCount to a block on the main dispatcher.
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = Dispatchers.Default
                        val scheduler = MainDispatcherLoader.dispatcher
                        val command = `DataStoreImpl$data$1$3`(captured as SettingsViewModel,
                            domain as Throwable, null, 29)
                        this.label = 1
                        return if (callSuspend { withContext(scheduler, command as suspend CoroutineScope.() -> Any?) } == singletons) {
                            singletons
                        } else {
                            o1
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Id 8 stores its inputs the other way round from id 7: the Exception sits in captured
            // and the SettingsViewModel in subscriptionCount. They go to the block in that order,
            // on the main dispatcher.
            8 -> {
                when (label) {
                    0 -> {

                        result.getOrThrow()
                        val dispatcher = Dispatchers.Default
                        val dispatcher1 = MainDispatcherLoader.dispatcher
                        val command = `InterruptibleKt$runInterruptible$2`(captured as Exception,
                            domain as SettingsViewModel, null, 1)
                        this.label = 1
                        return if (callSuspend { withContext(dispatcher1, command as suspend CoroutineScope.() -> Any?) } == singletons) {
                            singletons
                        } else {
                            o1
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Id 9 follows id 8's layout with a Response in captured; the wildcard cast accepts a
            // response of any body type.
            9 -> {
                when (label) {
                    0 -> {

                        result.getOrThrow()
                        val dispatcher = Dispatchers.Default

                        val dispatcher1 = MainDispatcherLoader.dispatcher
                        val command = `InterruptibleKt$runInterruptible$2`(captured as Response<*>,
                            domain as SettingsViewModel, null, 2)

                        this.label = 1
                        return if (callSuspend { withContext(dispatcher1, command as suspend CoroutineScope.() -> Any?) } == singletons) {
                            singletons
                        } else {
                            o1
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Id 10 runs a block for the SplashViewModel and a SecretBytes value on the IO pool,
            // completing with Unit like ids 1 to 9.
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = Dispatchers.Default
                        val dispatcher1 = DefaultIoScheduler
                        val domain = domain as SecretBytes
                        val command = `SplashViewModel$migrateUserDetails$1`(captured as SplashViewModel, domain, null, 1)
                        this.label = 1
                        return if (callSuspend { withContext(dispatcher1, command as suspend CoroutineScope.() -> Any?) } == singletons) {
                            singletons
                        } else {
                            o1
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Id 11 sends the ChannelFlow's values into the producer scope that invoke received as
            // receiver, through collectTo, and completes with Unit once that returns.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val producer = captured as ProducerScope<Any?>
                        val channelFlow = domain as ChannelFlow<Any?>
                        this.label = 1
                        return if (callSuspend { channelFlow.collectTo(producer) } == singletons) {
                            singletons
                        } else {
                            o1
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Id 12 has the ChannelFlowOperator run flowCollect against the collector received by
            // invoke; no dispatcher switch is made here.
            12 -> {

                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector : FlowCollector<Any?> = captured as FlowCollector<Any?>
                        val channelFlow : ChannelFlowOperator<Any?, Any?> =
                            (domain as ChannelFlowOperator<Any?, Any?>)
                        this.label = 1
                        val  flag = callSuspend { channelFlow.flowCollect(collector) }

                        return if (flag == singletons) singletons else o1
                    }
                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

            }

            else ->{
                // Fallback for id 13 and any unmatched id: emits captured, which may be null, to
                // the collector held in subscriptionCount.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val value = captured
                        val collector = domain as FlowCollector<Any?>
                        this.label = 1
                        return if (callSuspend { collector.emit(value) } == singletons) {
                            singletons
                        } else {
                            o1
                        }
                    }
                    // Runs after a parked emit resumes; a failure thrown by the collector is
                    // rethrown here before Unit is returned.
                    1 -> {
                        result.getOrThrow()
                        return o1
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
        }

    }
}
