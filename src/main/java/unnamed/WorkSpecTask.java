/*
 * Implements a Function1 whose behaviour is chosen by kind, and every branch uses the stored
 * timestamp. Kind 0 passes an ig built from a radius, an outline and a c90 to scope.a. Kind 1
 * hands the timestamp to a waiting callback and resumes its continuation. Kinds 2 and 3 pass the
 * timestamp to setter calls on their receivers. Any other kind queries the workspec table for rows
 * enqueued at or after the timestamp and maps each row into an xk7.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class WorkSpecTask implements Function1 {
    public final int kind;

    public final long timestamp;

    public WorkSpecTask(int i, long j) {
        this.kind = i;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ve0 scope = (ve0) obj;
                // The high 32 bits of scope.k.e() hold a float, which is halved to give the
                // radius; e.g. bits encoding 48.0f give 24.0.
                float radius = Float.intBitsToFloat((int) (scope.k.e() >> 32)) / 2.0f;
                hh outline = b91.x(scope, radius);
                long j = this.timestamp;
                c90 onDraw = new c90(5, j);
                return scope.a(new ig(radius, outline, onDraw, 0));
            case 1:
                xb0 awaiter = (xb0) obj;
                Function1 onFrame = awaiter.b;
                // Nothing happens unless both the callback b and the continuation a are set; if
                // either is null, the branch still returns Unit.
                if (onFrame != null) {
                    xg0 continuation = awaiter.a;
                    if (continuation != null) {
                        Object frameResult;
                        try {
                            frameResult = onFrame.invoke(Long.valueOf(this.timestamp));
                        } catch (Throwable th) {
                            // A thrown Throwable is wrapped in ro5 and delivered through
                            // resumeWith instead of escaping invoke, so the continuation is
                            // resumed once with either the value or the wrapped failure.
                            frameResult = new ro5(th);
                        }

                        continuation.resumeWith(frameResult);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                x06 receiver = (x06) obj;
                w06 key = e06.a;
                c06 type = c06.Middle;
                xm2 source = xm2.Cursor;
                long j2 = this.timestamp;
                // The d06 carries the Cursor source, the timestamp, the Middle type and true, and
                // it is passed under the e06.a key.
                receiver.c(key, new d06(source, j2, type, true));
                return Unit.INSTANCE;
            case 3:
                ((eh4) obj).e(vn2.b, this.timestamp);
                return null;
            default:
                fu5 connection = (fu5) obj;
                connection.getClass();
                // Selects rows whose last_enqueue_time is at or after the timestamp and whose
                // state is 2, 3 or 5, newest enqueue first.
                mu5 statement = connection.c0("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                try {
                    // The single placeholder is bound at index 1, because statement parameters are
                    // numbered from 1.
                    statement.bindLong(1, this.timestamp);
                    // Column positions are looked up once by name through jf3.r before the row
                    // loop, so the loop reads each column by index.
                    int idColumn = jf3.r(statement, "id");

                    int stateColumn = jf3.r(statement, "state");
                    int workerClassNameColumn = jf3.r(statement, "worker_class_name");
                    int inputMergerClassNameColumn = jf3.r(statement, "input_merger_class_name");
                    int inputColumn = jf3.r(statement, "input");
                    int outputColumn = jf3.r(statement, "output");
                    int initialDelayColumn = jf3.r(statement, "initial_delay");
                    int intervalDurationColumn = jf3.r(statement, "interval_duration");
                    int flexDurationColumn = jf3.r(statement, "flex_duration");
                    int runAttemptCountColumn = jf3.r(statement, "run_attempt_count");
                    int backoffPolicyColumn = jf3.r(statement, "backoff_policy");
                    int backoffDelayDurationColumn = jf3.r(statement, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = jf3.r(statement, "last_enqueue_time");
                    int minimumRetentionDurationColumn = jf3.r(statement, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = jf3.r(statement, "schedule_requested_at");
                    int runInForegroundColumn = jf3.r(statement, "run_in_foreground");
                    int outOfQuotaPolicyColumn = jf3.r(statement, "out_of_quota_policy");
                    int periodCountColumn = jf3.r(statement, "period_count");
                    int generationColumn = jf3.r(statement, "generation");
                    int nextScheduleTimeOverrideColumn = jf3.r(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = jf3.r(statement, "next_schedule_time_override_generation");
                    int stopReasonColumn = jf3.r(statement, "stop_reason");
                    int traceTagColumn = jf3.r(statement, "trace_tag");

                    int backoffOnSystemInterruptionsColumn = jf3.r(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeColumn = jf3.r(statement, "required_network_type");
                    int requiredNetworkRequestColumn = jf3.r(statement, "required_network_request");
                    int requiresChargingColumn = jf3.r(statement, "requires_charging");
                    int requiresDeviceIdleColumn = jf3.r(statement, "requires_device_idle");
                    int requiresBatteryNotLowColumn = jf3.r(statement, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = jf3.r(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = jf3.r(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = jf3.r(statement, "trigger_max_content_delay");
                    int contentUriTriggersColumn = jf3.r(statement, "content_uri_triggers");
                    // With no matching rows the loop never runs, and an empty list is returned.
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getText(idColumn);
                        // Integer-coded columns such as state, backoff_policy, out_of_quota_policy
                        // and required_network_type are read as long, cast to int and converted by
                        // dj3 helpers.
                        hk7 workState = dj3.I((int) statement.getLong(stateColumn));
                        String workerClassName = statement.getText(workerClassNameColumn);
                        String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                        byte[] blob = statement.getBlob(inputColumn);
                        m71 emptyData = m71.b;

                        m71 input = fk5.B(blob);
                        m71 output = fk5.B(statement.getBlob(outputColumn));
                        long initialDelay = statement.getLong(initialDelayColumn);
                        // Durations and timestamps are kept as the raw long values from the row,
                        // with no unit conversion.
                        long intervalDuration = statement.getLong(intervalDurationColumn);
                        long flexDuration = statement.getLong(flexDurationColumn);
                        int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                        c60 backoffPolicy = dj3.F((int) statement.getLong(backoffPolicyColumn));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                        // Boolean columns are stored as integers, and any nonzero value reads as
                        // true; e.g. 1 or 2 give true and 0 gives false.
                        boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                        jv4 outOfQuotaPolicy = dj3.H((int) statement.getLong(outOfQuotaPolicyColumn));
                        int periodCount = (int) statement.getLong(periodCountColumn);
                        int generation = (int) statement.getLong(generationColumn);
                        // next_schedule_time_override and its generation are read as plain numbers
                        // with no null check.
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                        int stopReason = (int) statement.getLong(stopReasonColumn);
                        // trace_tag is checked with isNull first, so SQL NULL becomes a Java null
                        // instead of being read as text.
                        String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                        Integer backoffOnSystemInterruptionsValue = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsColumn));
                        // backoff_on_system_interruptions has three states: NULL stays null, 0
                        // gives false and any other integer gives true.
                        Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                        im4 networkType = dj3.G((int) statement.getLong(requiredNetworkTypeColumn));
                        dm4 requestedNetwork = dj3.f0(statement.getBlob(requiredNetworkRequestColumn));
                        boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                        boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                        boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                        boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);

                        byte[] triggersBlob = statement.getBlob(contentUriTriggersColumn);
                        LinkedHashSet allowedContentUris = dj3.j(triggersBlob);
                        // The network, device-requirement, content-trigger delay and content URI
                        // columns are gathered into one nz0, which is passed to xk7 as its
                        // constraints.
                        nz0 constraints = new nz0(requestedNetwork, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, allowedContentUris);
                        // Each row adds one xk7 in query order, so the list stays sorted by
                        // last_enqueue_time, newest first.
                        arrayList.add(new xk7(id, workState, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                    }
                    return arrayList;
                } finally {
                    // The statement is closed in finally, both after the list is built and when
                    // reading a row throws.
                    statement.close();
                }
        }
    }
}
