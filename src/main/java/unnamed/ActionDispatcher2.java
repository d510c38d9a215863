/*
 * Bundles many unrelated one-argument callbacks in one class: a constructor stores a case number
 * and a captured object, and invoke switches on that number. Each case casts the captured object
 * and the receiver to the types it needs before running its body. Cases cover drawing border lines
 * and a clipped outline path, closing input connections, turning drag deltas into list scrolls,
 * navigation lookups, postmortem form text updates, HTML rendering of a status update and shutting
 * down a composition host. Each instance runs only the one case fixed at construction. Many cases
 * return h77.a, while others return a computed value, a new wrapper or null.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;

import com.zoho.mestatusiq.data.IncidentStatusUpdates;
import com.zoho.mestatusiq.form.AddMaintenancePostmortemForm;
import com.zoho.mestatusiq.form.AddPostmortemForm;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;

public final class ActionDispatcher2 implements ve2 {
    /**
     * Picks the branch run by invoke; any value outside 0 to 28 falls to the default branch, which
     * treats target as a ph5.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type, so a kind paired with the wrong target type fails
     * with ClassCastException on invoke.
     */
    public final Object target;

    public ActionDispatcher2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
    }

    public ActionDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object receiver) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                f16 holder = (lc0) target;
                h77 result = h77.a;
                // Only the call that flips the shared pk2.b flag from false to true hands result
                // to holder.c; while the flag stays true, later calls from any instance just
                // return result.
                if (pk2.b.compareAndSet(false, true)) {
                    holder.c(result);
                }
                return result;
            case 1:
                wl2 holder2 = (wl2) target;
                ao1 scope = (ao1) receiver;
                // The canvas is taken from the receiver's scope and passed, with that scope's m
                // value, to the owner's n handler; a null handler draws nothing and the case still
                // returns normally.
                eh0 canvas = scope.i0().z();
                gf2 handler = holder2.n;
                if (handler != null) {
                    handler.invoke(canvas, (tl2) scope.i0().m);
                }
                return h77.a;
            case 2:
                hm2 holder3 = (hm2) target;
                ja7 event = (ja7) receiver;
                // g sees the event before the optional i callback does.
                holder3.g(event);
                ve2 callback = holder3.i;
                if (callback != null) {
                    callback.invoke(event);
                }
                return h77.a;
            case 3:
                ShapeState state = (ShapeState) target;
                ao1 scope2 = (ao1) receiver;
                // A null receiver fails here with NullPointerException before any line is drawn.
                scope2.getClass();
                float fX = state.origin.x;
                float fY = state.origin.y;
                BorderSides sides = state.sides;
                EdgeSide leftEdge = sides.left;
                EdgeSide rightEdge = sides.right;
                EdgeSide bottomEdge = sides.bottom;
                // offsets are packed as (x << 32 | y) like the drawing scope expects
                if (leftEdge.visible) {
                    float strokeWidth = scope2.e0(leftEdge.width);
                    // e() returns the canvas size packed the same way, width in the high 32 bits
                    // and height in the low 32, each read back with intBitsToFloat.
                    float canvasH = Float.intBitsToFloat((int) (scope2.e() & 4294967295L));
                    float endY = scope2.e0(bottomEdge.width) + canvasH;
                    // The line is centred half a stroke inside the left boundary and runs down
                    // past the height by the bottom edge's width, extending it into the
                    // bottom-left corner; e.g. origin (0,0), height 50, left width 4 and bottom
                    // width 2 after e0 give a line from (2,0) to (2,52).
                    float lineX = strokeWidth / 2.0f + fX;
                    // The y half is masked with 4294967295L because widening a negative float's
                    // bit pattern to long sign-extends and would otherwise overwrite the x half.
                    scope2.G(leftEdge.color, (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(fY) & 4294967295L,
                            (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(endY + fY) & 4294967295L, strokeWidth);
                }
                if (rightEdge.visible) {
                    float strokeWidth2 = scope2.e0(rightEdge.width);
                    float canvasH2 = Float.intBitsToFloat((int) (scope2.e() & 4294967295L));
                    float endY2 = scope2.e0(bottomEdge.width) + canvasH2;
                    float canvasW = Float.intBitsToFloat((int) (scope2.e() >> 32));
                    // Unlike the left line, this one sits half a stroke beyond the right boundary,
                    // at fX plus the width plus half the stroke.
                    float lineX2 = strokeWidth2 / 2.0f + fX + canvasW;
                    scope2.G(rightEdge.color, (long) Float.floatToRawIntBits(lineX2) << 32 | Float.floatToRawIntBits(fY) & 4294967295L,
                            (long) Float.floatToRawIntBits(lineX2) << 32 | Float.floatToRawIntBits(fY + endY2) & 4294967295L, strokeWidth2);
                }
                EdgeSide topEdge = sides.top;
                if (topEdge.visible) {
                    float strokeWidth3 = scope2.e0(topEdge.width);
                    float canvasW2 = Float.intBitsToFloat((int) (scope2.e() >> 32));
                    // Top and bottom lines run from fX across the width plus the right edge's
                    // width, each centred half a stroke below its own boundary.
                    float endX3 = scope2.e0(rightEdge.width) + canvasW2;
                    float lineY3 = fY + strokeWidth3 / 2.0f;
                    scope2.G(topEdge.color, (long) Float.floatToRawIntBits(fX) << 32 | Float.floatToRawIntBits(lineY3) & 4294967295L,
                            (long) Float.floatToRawIntBits(fX + endX3) << 32 | Float.floatToRawIntBits(lineY3) & 4294967295L, strokeWidth3);
                }
                if (bottomEdge.visible) {
                    float strokeWidth4 = scope2.e0(bottomEdge.width);
                    float canvasH4 = Float.intBitsToFloat((int) (scope2.e() & 4294967295L));
                    float canvasW4 = Float.intBitsToFloat((int) (scope2.e() >> 32));
                    float endX4 = scope2.e0(rightEdge.width) + canvasW4;
                    float lineY4 = fY + strokeWidth4 / 2.0f + canvasH4;
                    scope2.G(bottomEdge.color, (long) Float.floatToRawIntBits(fX) << 32 | Float.floatToRawIntBits(lineY4) & 4294967295L,
                            (long) Float.floatToRawIntBits(fX + endX4) << 32 | Float.floatToRawIntBits(lineY4) & 4294967295L, strokeWidth4);
                }
                return h77.a;
            case 4:
                c03 paintingState = (c03) target;
                ve0 drawScope = (ve0) receiver;
                // offset is the elevation scaled by drawScope.b(); it sets the height of the band
                // taken from the bottom of the drawing area.
                float elevation = ((zl1) paintingState.J.d()).k;
                float offset = drawScope.b() * elevation;
                di contentPath = fi.a();
                o36 shape = paintingState.I;
                aj3 outline = (shape == null ? v46.a((s46) pn7.H(paintingState, v46.a), b91.l) : shape)
                        .a(drawScope.k.e(), drawScope.k.getLayoutDirection(), drawScope);
                // Each of the three outline kinds is added to contentPath by its own di helper;
                // any other kind calls g.d() and the case returns null.
                if (outline instanceof lv4) {
                    di.b(contentPath, ((lv4) outline).a);
                } else if (outline instanceof mv4) {
                    di.c(contentPath, ((mv4) outline).a);
                } else {
                    if (!(outline instanceof kv4)) {
                        g.d();
                        return null;
                    }
                    di.a(contentPath, ((kv4) outline).a);
                }
                di progressPath = fi.a();
                // The band spans the full width from height minus offset down to height; e.g.
                // height 200 and offset 50 give the rectangle from (0,150) to (width,200).
                float progressTop = Float.intBitsToFloat((int) (drawScope.k.e() & 4294967295L)) - offset;
                float rectRight = Float.intBitsToFloat((int) (drawScope.k.e() >> 32));
                float rectBottom = Float.intBitsToFloat((int) (drawScope.k.e() & 4294967295L));
                if (Float.isNaN(0.0f) || Float.isNaN(progressTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
                    fi.b("Invalid rectangle, make sure no value is NaN");
                }
                RectF tmpRect = progressPath.b;
                // The RectF is created once and kept on the path object, so repeat calls reuse it.
                if (tmpRect == null) {
                    RectF rectF = new RectF();
                    progressPath.b = rectF;
                    tmpRect = rectF;
                }
                tmpRect.set(0.0f, progressTop, rectRight, rectBottom);
                Path progressPathNative = progressPath.a;
                RectF tmpRect2 = progressPath.b;
                tmpRect2.getClass();
                progressPathNative.addRect(tmpRect2, Path.Direction.CCW);
                di clippedPath = fi.a();
                // Combines the band with the outline under operation 1 into a third path, which
                // CallbackAction kind 1 receives together with paintingState.
                clippedPath.f(progressPath, contentPath, 1);
                return drawScope.a(new CallbackAction(1, clippedPath, paintingState));
            case 5:
                m13 handler5 = (m13) target;
                lq4 connection = (lq4) receiver;
                ph5 inputConnection = connection.b;
                if (inputConnection != null) {
                    // Closing and nulling b first means a repeated call for the same connection
                    // does not close it again.
                    inputConnection.closeConnection();
                    connection.b = null;
                }
                th4 connections = handler5.d;
                Object[] elements = connections.k;
                int size = connections.m;
                int index = 0;
                // Linear search for the first entry equal to connection under o43.u, leaving index
                // at -1 when none matches; only that first match is removed.
                while (true) {
                    if (index >= size) {
                        index = -1;
                        break;
                    }
                    if (o43.u((wf7) elements[index], connection)) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    connections.l(index);
                }
                // b runs whenever the list is empty after this step, including when no entry
                // matched and the list was already empty.
                if (connections.m == 0) {
                    handler5.b.invoke();
                }
                return h77.a;
            case 6:
                // Cases 6 and 7 only wrap the target in LambdaWrapper kinds 9 and 11.
                return new LambdaWrapper(9, (lq3) target);
            case 7:
                return new LambdaWrapper(11, (uq3) target);
            case 8:
                ((Integer) receiver).getClass();
                // The receiver must be a non-null Integer, but its value is ignored and the
                // captured target is returned.
                return target;
            case 9:
                es3 task = (es3) target;
                // The delta is negated for task's scroll direction, and the consumed amount is
                // negated back on return.
                float f = -((Float) receiver).floatValue();
                // If task cannot move in that direction (c() false for negative, b() false for
                // positive), nothing is consumed.
                if ((f < 0.0f && !task.c()) || (f > 0.0f && !task.b())) {
                    f = 0.0f;
                } else {
                    if (!(Math.abs(task.h) <= 0.5f)) {
                        b13.c("entered drag with non-zero pending scroll");
                    }
                    task.d = true;
                    // Deltas accumulate in h until they exceed half a pixel, then the rounded
                    // whole-pixel amount is requested; e.g. 0.3 then 0.4 gives h of 0.7 and one
                    // pixel.
                    task.h = f + task.h;
                    if (Math.abs(task.h) > 0.5f) {
                        float pixelsToScroll = task.h;
                        int pixelsToScrollInt = Math.round(pixelsToScroll);
                        // A new waiter from the current value is kept only if the running
                        // animation c, when present, can also advance by the same pixels;
                        // otherwise it is dropped.
                        xr3 maybeNewWaiter = ((xr3) task.f.getValue()).h(pixelsToScrollInt, !task.b);
                        if (maybeNewWaiter != null) {
                            xr3 currentAnimation = task.c;
                            if (currentAnimation != null) {
                                xr3 advanced = currentAnimation.h(pixelsToScrollInt, true);
                                if (advanced != null) {
                                    task.c = advanced;
                                } else {
                                    maybeNewWaiter = null;
                                }
                            }
                        }
                        xr3 newWaiter = maybeNewWaiter;
                        // With a waiter, it is applied and w is set before k records the consumed
                        // amount; without one, l.l() runs and k uses j() instead.
                        if (newWaiter != null) {
                            task.g(newWaiter, task.b, true);
                            task.w.setValue(h77.a);
                            task.k(pixelsToScroll - task.h, newWaiter);
                        } else {
                            lm3 currentWaiters = task.l;
                            if (currentWaiters != null) {
                                currentWaiters.l();
                            }
                            task.k(pixelsToScroll - task.h, task.j());
                        }
                    }
                    // Any remainder above half a pixel still in h after k is treated as
                    // unconsumed: it is taken out of f and h is cleared, so the caller sees only
                    // what was used.
                    if (!(Math.abs(task.h) <= 0.5f)) {
                        f -= task.h;
                        task.h = 0.0f;
                    }
                }
                return -f;
            case 10:
                iv5 registry = (iv5) target;
                // A null registry accepts every receiver.
                return registry != null ? registry.c(receiver) : true;
            case 11:
                ((nm3) target).a();
                return h77.a;
            case 12:
                return ((r74) target).d((Integer) receiver);
            case 13:
                sk animation = (sk) target;
                jp5 layerScope = (jp5) receiver;
                float animatedValue = ((Number) animation.d()).floatValue();
                float scaled = bd4.d(layerScope, animatedValue);
                float base = bd4.e(layerScope, animatedValue);
                // A base of zero yields a factor of 1.0 instead of dividing by zero; e.g. scaled 3
                // and base 2 give 1.5.
                layerScope.j(base == 0.0f ? 1.0f : scaled / base);
                layerScope.n(bd4.a);
                return h77.a;
            case 14:
                ((Float) receiver).getClass();
                // The result depends only on the captured object; the float receiver is only
                // type-checked.
                return ((de1) target).e0(56.0f);
            case 15:
                Dialog nativeDialog = (jc4) target;
                // The dialog is shown at once, and a LambdaWrapper of kind 12 around it is
                // returned to the caller.
                nativeDialog.show();
                return new LambdaWrapper(12, nativeDialog);
            case 16:
                String formattedResult = (String) ((if4) target).h.invoke(receiver);
                // A null from the formatter falls back to String.valueOf, which gives the text
                // null for a null receiver.
                return formattedResult == null ? String.valueOf(receiver) : formattedResult;
            case 17:
                ((gi4) target).g(null);
                return h77.a;
            case 18:
                cl4 navController = (cl4) target;
                pi4 navBackStackEntry = (pi4) receiver;
                navBackStackEntry.getClass();
                cj4 currentDestination2 = navBackStackEntry.l;
                if (currentDestination2 == null) {
                    currentDestination2 = null;
                }
                // No destination, or no result from navController.c, yields null; if c returns the
                // same destination the entry is reused, otherwise a new entry is built through
                // b().b with arguments from navGraph.c.
                if (currentDestination2 == null) {
                    return null;
                }
                navBackStackEntry.a();
                cj4 navGraph = navController.c(currentDestination2);
                if (navGraph == null) {
                    return null;
                }
                if (navGraph.equals(currentDestination2)) {
                    return navBackStackEntry;
                }
                return navController.b().b(navGraph, navGraph.c(navBackStackEntry.a()));
            case 19:
                AddMaintenancePostmortemForm form = (AddMaintenancePostmortemForm) target;
                String newValue = (String) receiver;
                newValue.getClass();
                // getClass rejects a null value with NullPointerException before the rca state
                // changes; case 20 does the same for the other form type.
                form.getRca().state.setValue(newValue);
                return h77.a;
            case 20:
                AddPostmortemForm form2 = (AddPostmortemForm) target;
                String newValue2 = (String) receiver;
                newValue2.getClass();
                form2.getRca().state.setValue(newValue2);
                return h77.a;
            case 21:
                ((zg4) target).a((qd4) receiver);
                // Always reports true after handing the receiver to a.
                return Boolean.TRUE;
            case 22:
                dy4 sliderState = (dy4) target;
                float value = ((Float) receiver).floatValue();
                zx4 sliderState2 = sliderState.b;
                float pageSize = sliderState2.p();
                // A page size of zero maps to zero pages instead of dividing by zero; e.g. value
                // 250 with page size 100 passes 2.5 to e84.c0, and j receives the current page k()
                // plus that count.
                int pagesValue = e84.c0(pageSize != 0 ? value / sliderState2.p() : 0.0f);
                int targetPage = sliderState2.j(sliderState2.k() + pagesValue);
                sliderState2.q.h(targetPage);
                return h77.a;
            case 23:
                k45 source = (k45) target;
                MotionEvent motionEvent = (MotionEvent) receiver;
                ((ck) source.g()).invoke(motionEvent);
                return h77.a;
            case 24:
                PostmortemViewModel vm = (PostmortemViewModel) target;
                Uri uri = (Uri) receiver;
                // A null uri is ignored; otherwise a LoadPostmortemLambda for vm and uri is passed
                // to rn7.S together with sd7.a(vm).
                if (uri != null) {
                    rn7.S(sd7.a(vm), null, null, new LoadPostmortemLambda(vm, uri, null, 20), 3);
                    return h77.a;
                }
                return h77.a;
            case 25:
                TimeZone timeZone = (TimeZone) target;
                IncidentStatusUpdates update = (IncidentStatusUpdates) receiver;
                update.getClass();
                // The timestamp is shown formatted in the captured time zone when it parses, as
                // its raw text when it does not, and as empty text when absent.
                Date parsedDate = PostmortemPrompt.parseDate(update.getStatusUpdatedAt());
                String dateStr;
                if (parsedDate != null) {
                    dateStr = PostmortemPrompt.formatDisplayDate(parsedDate, timeZone);
                } else {
                    dateStr = update.getStatusUpdatedAt();
                    if (dateStr == null) {
                        dateStr = "";
                    }
                }
                String status = update.getIncidentStatus();
                // A null status, or one that th6.g0 flags, is shown as Update.
                String statusValue = status != null && !th6.g0(status) ? status : "Update";
                String rawDesc2 = update.getIncidentStatusDesc();
                String desc = PostmortemPrompt.stripHtml(rawDesc2 != null ? rawDesc2 : "");
                // All three parts are escaped after the description is stripped, so their text
                // cannot add markup to the list item; e.g. an unparseable date x, a null status
                // and the description Fixed give the parts x, Update and Fixed.
                String escapedDate = PostmortemPrompt.escapeHtml(dateStr);
                String escapedStatus = PostmortemPrompt.escapeHtml(statusValue);
                String escapedDesc = PostmortemPrompt.escapeHtml(desc);
                return StringBuilderUtil.joinParts(
                        StringBuilderUtil.joinParts("<li><strong>", escapedDate, "</strong> \u2014 ", escapedStatus, ": "),
                        escapedDesc, "</li>");
            case 26:
                me5 progress = (me5) target;
                jp5 layer = (jp5) receiver;
                // Sets o to the current progress value minus the float held in the low 32 bits of
                // layer.B.
                layer.o(progress.e.g() - Float.intBitsToFloat((int) (layer.B & 4294967295L)));
                return h77.a;
            case 27:
                ((dx0) target).y(receiver);
                return h77.a;
            case 28:
                kh5 host = (kh5) target;
                Throwable cause = (Throwable) receiver;
                CancellationException cancellation = h91.b("Recomposer effect job completed", cause);
                // Holding host.d makes the check of e and the updates that follow one step for any
                // other code locking host.d.
                synchronized (host.d) {
                    d83 job = host.e;
                    // With a job, state moves to ShuttingDown, the job is cancelled with a
                    // CancellationException wrapping cause, s is cleared and a CallbackAction of
                    // kind 23 is passed to job.o; without one, the exception is kept in f and
                    // state goes straight to ShutDown.
                    if (job != null) {
                        md6 events = host.v;
                        ih5 state2 = ih5.ShuttingDown;
                        events.getClass();
                        events.i(null, state2);
                        job.g(cancellation);
                        host.s = null;
                        job.o(new CallbackAction(23, host, cause));
                    } else {
                        host.f = cancellation;
                        md6 events2 = host.v;
                        ih5 state3 = ih5.ShutDown;
                        events2.getClass();
                        events2.i(null, state3);
                    }
                }
                return h77.a;
            default:
                ((ph5) target).a((yp1) receiver);
                return h77.a;
        }
    }
}
