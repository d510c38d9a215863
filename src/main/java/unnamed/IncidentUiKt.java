package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.StatusIqApplication;
import com.zoho.mestatusiq.data.IncidentAffectedComponents;
import com.zoho.mestatusiq.data.IncidentStatusUpdates;
import com.zoho.mestatusiq.data.Incidents;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Has only static members and is never instantiated here. The UI functions take a qg2 composer and
 * an int changed mask as their last arguments; ActionButtonImpl also takes a second mask,
 * changed1.
 */
public abstract class IncidentUiKt {
    public static qv2 firstCachedIcon;
    public static qv2 secondCachedIcon;
    public static final int defaultIndex;
    public static final cs0 surfaceRole;
    public static final cs0 onSurfaceRole;
    public static final cs0 surfaceContainerRole;
    public static final cs0 onSurfaceVariantRole;
    public static final cs0 contentRole;
    public static final cs0 secondaryContentRole;
    public static final cv0 firstComposable;
    public static final cv0 secondComposable;
    public static final cv0 thirdComposable;
    public static final cv0 fourthComposable;
    public static final cv0 fifthComposable;
    public static final cv0 sixthComposable;
    public static final cv0 seventhComposable;
    public static final cv0 eighthComposable;
    public static final cv0 ninthComposable;
    public static final cv0 tenthComposable;
    public static final cv0 eleventhComposable;
    public static final cv0 twelfthComposable;
    public static final jz1 defaultEntry;
    public static final int[] themeAttributes;
    public static final int[] themeOverlayAttributes;
    public static final ir4 defaultConfig;
    public static final Object firstToken;
    public static final Object secondToken;
    public static final Object thirdToken;
    public static final Object fourthToken;
    public static final Object fifthToken;

    static {
        defaultIndex = 0;
        surfaceRole = cs0.Surface;
        onSurfaceRole = cs0.OnSurface;
        surfaceContainerRole = cs0.SurfaceContainer;
        onSurfaceVariantRole = cs0.OnSurfaceVariant;
        // contentRole and secondaryContentRole do not hold separate values. They point to the same
        // cs0 constants as onSurfaceRole and onSurfaceVariantRole, so switching one pair also
        // switches the other.
        contentRole = onSurfaceRole;
        secondaryContentRole = onSurfaceVariantRole;
        lv0 firstContent = new lv0(29);
        // Each cv0 here is built from a fixed int key, a content object and false. Of the twelve,
        // only thirdComposable is read elsewhere in this class, as the fifth argument to dj3.a in
        // MainScreen.
        firstComposable = new cv0(-704924719, firstContent, false);
        gv0 secondContent = new gv0(0);
        secondComposable = new cv0(908869425, secondContent, false);
        mv0 thirdContent = new mv0(4);
        thirdComposable = new cv0(-2002689956, thirdContent, false);
        mv0 fourthContent = new mv0(5);
        fourthComposable = new cv0(298150774, fourthContent, false);
        mv0 fifthContent = new mv0(6);
        fifthComposable = new cv0(283029819, fifthContent, false);
        mv0 sixthContent = new mv0(7);
        sixthComposable = new cv0(-986858416, sixthContent, false);
        mv0 seventhContent = new mv0(8);
        seventhComposable = new cv0(886514928, seventhContent, false);
        mv0 eighthContent = new mv0(9);
        eighthComposable = new cv0(1219986859, eighthContent, false);
        mv0 ninthContent = new mv0(10);
        ninthComposable = new cv0(-1439049583, ninthContent, false);
        mv0 tenthContent = new mv0(11);
        tenthComposable = new cv0(-2015638543, tenthContent, false);
        dv0 eleventhContent = new dv0(2);
        eleventhComposable = new cv0(372556689, eleventhContent, false);
        tv0 twelfthContent = new tv0(3);
        twelfthComposable = new cv0(-1759434350, twelfthContent, false);
        defaultEntry = new jz1(0);
        // Order matters: wrapWithThemeOverlay reads index 0 as the platform theme attribute and
        // index 1 as the app theme attribute, and uses the second only when the first resolves to
        // 0.
        themeAttributes = new int[]{android.R.attr.theme, R.attr.theme};
        // Single-entry array; wrapWithThemeOverlay reads its index 0 as the overlay style resource
        // id.
        themeOverlayAttributes = new int[]{R.attr.materialThemeOverlay};
        fv5 firstPart = new fv5(1);
        y95 secondPart = new y95(23);
        defaultConfig = new ir4(11, firstPart, secondPart);
        // Five separate plain Object instances. Each is equal only to itself, so each works as a
        // distinct identity marker that no other value can match.
        firstToken = new Object();
        secondToken = new Object();
        thirdToken = new Object();
        fourthToken = new Object();
        fifthToken = new Object();
    }

    /**
     * Picks the end side by layout direction. For tl3.Ltr it reads insets.c, for any other
     * direction insets.b. resolveStartSide swaps these two calls, so the pair stays mirrored when
     * the direction flips.
     */
    public static final float resolveEndSide(dx4 insets, tl3 direction) {
        if (direction == tl3.Ltr) {
            return insets.c(direction);
        }
        return insets.b(direction);
    }

    /**
     * Mirror of resolveEndSide: for Ltr it reads insets.b, otherwise insets.c.
     */
    public static final float resolveStartSide(dx4 insets, tl3 direction) {
        if (direction == tl3.Ltr) {
            return insets.b(direction);
        }
        return insets.c(direction);
    }

    /**
     * Looks up the element stored under sn2.t in scope.B(), which is the same key that
     * isScopeActive and createScope use. When it is found, it is cast to d83 and given the cause
     * through job.g. When it is absent, nothing is cancelled here and gs0.n receives the scope and
     * a message prefix instead.
     */
    public static final void cancelScope(k31 scope, CancellationException cause) {
        d83 job = (d83) scope.B().T(sn2.t);
        if (job != null) {
            job.g(cause);
            return;
        }
        gs0.n(scope, "Scope cannot be cancelled because it does not have a job: ");
    }

    /**
     * Counts work requests in the continuation that carry a non-empty trigger collection, then
     * checks that count against the number the database reports. The limit is 8. It must run
     * before the new work is stored, because it adds the new count on top of the existing one.
     */
    public static final void checkContentUriTriggerLimit(WorkDatabase database, b20 configuration, zj7 continuation) {
        // These getClass calls serve only as null checks: a null database or configuration fails
        // here before any counting starts.
        database.getClass();
        configuration.getClass();
        // The walk starts from a one-element list holding the given continuation.
        ArrayList pending = q71.P(new zj7[]{continuation});
        int count = 0;
        // Nothing in this method removes from pending, so the loop ends only once rr0.h0 has
        // shrunk the list to empty.
        while (!pending.isEmpty()) {
            // The d field of each continuation taken from pending supplies the list of requests to
            // check.
            List requests = ((zj7) rr0.h0(pending)).d;
            int triggerCount;
            // A continuation with no requests adds 0, so a chain made only of empty continuations
            // never reaches the database query below.
            if (requests.isEmpty()) {
                triggerCount = 0;
            } else {
                Iterator iterator = requests.iterator();
                triggerCount = 0;
                while (iterator.hasNext()) {
                    // A request counts when the collection reached through b.j.i is non-empty. The
                    // ++triggerCount < 0 test only fires if the int wraps past Integer.MAX_VALUE;
                    // q71.V is then called and the method throws.
                    if (!((Collection) ((jt4) iterator.next()).b.j.i).isEmpty() && ++triggerCount < 0) {
                        q71.V();
                        throw null;
                    }
                }
            }
            // The total sums over every continuation walked. For example, two continuations with 2
            // and 1 triggering requests give a count of 3.
            count += triggerCount;
        }
        // With zero triggering requests the database is never queried and the method returns
        // without a check.
        if (count != 0) {
            // This number, read through database.D().a with the fb7(18) callback, is what the
            // message below reports as the already enqueued count.
            int enqueued = ((Number) o43.O(database.D().a, true, false, new fb7(18))).intValue();
            // Strictly greater than 8 fails. For example, 6 already enqueued plus 3 new gives 9
            // and reaches jb.p, while 5 plus 3 gives 8 and passes.
            if (enqueued + count > 8) {
                jb.p(tc2.j(enqueued, count,
                        "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: 8;\nalready enqueued count: ",
                        ";\ncurrent enqueue operation count: ",
                        ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."));
                return;
            }
        }
    }

    /**
     * Hit test that treats the node's bounds as inclusive on all four edges. It returns false
     * early when node.k.x is false, the same flag readCompositionLocal rejects as not attached, or
     * when the coordinator's m0.x flag is false.
     */
    public static final boolean containsPosition(hm1 node, long position) {
        if (node.k.x) {
            h13 coordinator = (h13) layoutNodeOf(node).P.d;
            if (coordinator.m0.x) {
                // Passing 0L through coordinator.P gives the origin the bounds are measured from.
                // Like position, the result packs two floats as raw bits: x in the high 32 bits
                // and y in the low 32.
                long origin = coordinator.P(0L);
                float left = Float.intBitsToFloat((int) (origin >> 32));
                float top = Float.intBitsToFloat((int) (origin & 0xffffffffL));
                // node.A packs the size as two plain ints rather than float bits: width in the
                // high half and height in the low half. That is why it is cast with (int), not
                // decoded with intBitsToFloat.
                long size = node.A;
                float bottom = (int) (size & 0xffffffffL) + top;
                float x = Float.intBitsToFloat((int) (position >> 32));
                // Worked example: origin (10, 20) and size 100 by 50 accept x from 10 to 110 and y
                // from 20 to 70. A point at exactly x = 110 counts as inside.
                if (left <= x && x <= (int) (size >> 32) + left) {
                    float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
                    if (top <= y && y <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Wraps the caller's continuation and its context in an ix5. That object is passed both as the
     * receiver and as the completion argument of lf3.K, with true as the second argument.
     */
    public static final Object runInScope(gf2 block, m11 continuation) {
        ix5 scope = new ix5(continuation, continuation.getContext());
        return lf3.K(scope, true, scope, block);
    }

    /**
     * Reads a version header from the stream, checks it against ad0.f, then parses the rest with
     * the rb5.v parser and a registry built from ig5.r. Any Throwable from the inner block goes
     * through vq7.k with the stream and is then rethrown. An unsupported version leaves message
     * null, which becomes an UnsupportedOperationException after the stream is closed.
     */
    public static ed0 loadBuiltIns(qc2 storageManager, bz3 module, ae4 provider, InputStream stream) {
        try {
            storageManager.getClass();
            provider.getClass();
            ad0 version;
            t80 expected;
            rb5 message;
            try {
                ad0 defaultVersion = ad0.f;
                // The version is read from the same stream that the parser continues from, so the
                // header has to be consumed before parsing starts.
                version = mk7.H(stream);
                expected = ad0.f;
                int actualMinor = version.c;
                expected.getClass();
                int expectedMinor = expected.c;
                int actualMajor = version.b;
                int expectedMajor = expected.b;
                // Compatibility rule. If the actual major is 0, the expected major must also be 0
                // and the minors must match exactly. Otherwise the majors must match and the
                // actual minor may not exceed the expected one. Against an expected 1.5, an actual
                // 1.3 passes, 1.6 fails and 2.0 fails; against an expected 0.4, only 0.4 passes.
                if (actualMajor == 0 ? expectedMajor == 0 && actualMinor == expectedMinor
                        : actualMajor == expectedMajor && actualMinor <= expectedMinor) {
                    s02 registry = ps5.e(ig5.r);
                    cb3 parser = rb5.v;
                    parser.getClass();
                    zq0 input = new zq0(stream);
                    z1 parsed = (z1) parser.b(input, registry);
                    try {
                        if (false) {
                            throw (b53) null;
                        }
                        // input.a(0) runs after parsing. A b53 thrown here gets the parsed object
                        // attached to its k field before it is rethrown.
                        input.a(0);
                    } catch (b53 error) {
                        error.k = parsed;
                        throw error;
                    }
                    // A parsed object whose b() returns false is rejected. A b53 is built from the
                    // message of a fresh vt0, given the parsed object in k, and thrown.
                    if (!parsed.b()) {
                        Throwable cause = new vt0();
                        b53 error = new b53(cause.getMessage());
                        error.k = parsed;
                        throw error;
                    }
                    message = (rb5) parsed;
                } else {
                    message = null;
                }
            } catch (Throwable e) {
                // The nested try and finally hand the stream and the original throwable to vq7.k
                // before the same throwable leaves this block.
                try {
                    throw e;
                } finally {
                    vq7.k(stream, e);
                }
            }
            // Reached only when nothing was thrown, so the stream is closed on the success path
            // and on the unsupported-version path alike.
            stream.close();
            if (message == null) {
                // The message reports both the expected version and the one read from the stream,
                // using their toString forms.
                throw new UnsupportedOperationException("Kotlin built-in definition format version is not supported: expected "
                        + expected + ", actual " + version + ". Please update Kotlin");
            }
            return new ed0(storageManager, module, provider, message, version);
        } catch (Throwable undeclared$) {
            // Any throwable, checked or not, is rethrown unchanged through rethrow$, so callers
            // see the original exception type rather than a wrapper.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads a local value through the layout node's L map. It needs node.k.x to be true; when it
     * is not, y03.b receives the message. The method goes on to layoutNodeOf afterwards, which
     * throws if the node has no coordinator.
     */
    public static final Object readCompositionLocal(fx0 node, md5 local) {
        if (!((rd4) node).k.x) {
            y03.b("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        t15 locals = (t15) layoutNodeOf(node).L;
        locals.getClass();
        // The value comes from wf.J applied to the layout node's t15 map and the requested local.
        return wf.J(locals, local);
    }

    /**
     * Returns a two-bit mask: bit value 1 when the weight compares at or above ub2.n, bit value 2
     * when style equals 1. For example, a heavy weight with style 1 gives 3, a heavy weight alone
     * gives 1, style 1 alone gives 2, and neither gives 0.
     */
    public static final int synthesisFlags(ub2 weight, int style) {
        int bold;
        if (weight.a(ub2.n) >= 0) {
            bold = 1;
        } else {
            bold = 0;
        }
        int italic;
        if (style == 1) {
            italic = 1;
        } else {
            italic = 0;
        }
        if (italic != 0 && bold != 0) {
            return 3;
        }
        if (bold != 0) {
            return 1;
        }
        if (italic != 0) {
            return 2;
        }
        return 0;
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Resolves the drawable through the shared instance returned by ho5.c() rather than
        // calling the context directly.
        return ho5.c().d(context, resId);
    }

    /**
     * Pairs the classifier with the ge3.INVARIANT variance; a null classifier fails at getClass.
     */
    public static ae3 invariantOf(vd3 classifier) {
        classifier.getClass();
        return new ae3(classifier, ge3.INVARIANT);
    }

    /**
     * A scope with no element under sn2.t counts as active and returns true. Otherwise the answer
     * is whatever job.d() returns.
     */
    public static final boolean isScopeActive(k31 scope) {
        d83 job = (d83) scope.B().T(sn2.t);
        if (job != null) {
            return job.d();
        }
        return true;
    }

    /**
     * True only when value.b() is null; a null value itself fails at getClass rather than
     * returning true.
     */
    public static final boolean isValueMissing(fa5 value) {
        value.getClass();
        return value.b() == null;
    }

    /**
     * Appends an ex4 built from the insets to the modifier through d, so the padding follows the
     * insets object rather than fixed numbers.
     */
    public static final sd4 paddingValues(sd4 modifier, dx4 insets) {
        return modifier.d(new ex4(insets));
    }

    public static final sd4 paddingAll(sd4 modifier, float all) {
        // One value for all four sides, in the same start, top, end, bottom order that paddingEach
        // uses.
        return modifier.d(new ax4(all, all, all, all));
    }

    public static final sd4 paddingSymmetric(sd4 modifier, float horizontal, float vertical) {
        // ax4 takes start, top, end, bottom, so horizontal fills the first and third positions and
        // vertical the second and fourth.
        return modifier.d(new ax4(horizontal, vertical, horizontal, vertical));
    }

    /**
     * Mask bit 1 replaces horizontal with 0 and bit 2 replaces vertical with 0. For example, mask
     * 3 yields zero padding whatever values are passed.
     */
    public static sd4 paddingSymmetricDefaults(sd4 modifier, float horizontal, float vertical, int mask) {
        return paddingSymmetric(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    public static final sd4 paddingEach(sd4 modifier, float start, float top, float end, float bottom) {
        return modifier.d(new ax4(start, top, end, bottom));
    }

    /**
     * Mask bits 1, 2, 4 and 8 zero out start, top, end and bottom respectively. BubbleRow passes
     * mask 11 (1+2+8), so only end=36 survives. IncidentListItem passes 13 (1+4+8), leaving only
     * top=4.
     */
    public static sd4 paddingEachDefaults(sd4 modifier, float start, float top, float end, float bottom, int mask) {
        return paddingEach(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom);
    }

    /**
     * Returns the entry at index m-1, the last filled position, and null when the stack is null or
     * m is 0. Nothing here changes m.
     */
    public static final rd4 lastNodeOrNull(th4 stack) {
        if (stack != null) {
            int size = stack.m;
            if (size != 0) {
                size--;
                return (rd4) stack.l(size);
            }
        }
        return null;
    }

    /**
     * Sends an autofill request for this node's layout node with its tracked screen bounds.
     * Nothing happens when layoutNode.D is set, when the owner gives no autofill manager, when the
     * id is not tracked, or when the tracked node's q equals -4.
     */
    public static final void requestAutofill(zc1 node) {
        lm3 layoutNode = layoutNodeOf(node);
        if (!layoutNode.D) {
            je autofillManager = ((gf) om3.a(layoutNode)).getAutofillManager();
            if (autofillManager != null) {
                // The Rect stored on the autofill manager is reused and overwritten on every call;
                // it is not a fresh object per request.
                Rect bounds = autofillManager.p;
                uh5 tracker = autofillManager.n;
                int semanticsId = layoutNode.l;
                lm3 tracked = (lm3) tracker.a.b(semanticsId);
                if (tracked != null && tracked.q != -4) {
                    ih boundsStore = tracker.c;
                    // Bounds are stored as two longs per node, at index and index+1 in the store's
                    // long array. The index returned by tracker.d has to point at the first of the
                    // pair.
                    int index = tracker.d(tracked);
                    long[] values = (long[]) boundsStore.b;
                    long topLeft = values[index];
                    long bottomRight = values[index + 1];
                    // Each long packs two ints: high 32 bits first, low 32 bits second. So topLeft
                    // gives left and top, and bottomRight gives right and bottom. For example,
                    // topLeft = (5L << 32) | 7 sets left 5 and top 7.
                    bounds.set((int) (topLeft >> 32), (int) topLeft, (int) (bottomRight >> 32), (int) bottomRight);
                    yr4 platform = autofillManager.k;
                    gf view = autofillManager.m;
                    int id = layoutNode.l;
                    // The same layout node id used for the tracker lookup goes to the platform
                    // call, so the request and the stored bounds refer to the same node.
                    platform.E0().requestAutofill(view, id, bounds);
                }
            }
        }
    }

    /**
     * Returns the node's own coordinator, except when that coordinator's Y0() is this very node
     * and xn4.g(kind) holds. In that case it steps one level to coordinator.F, whose getClass call
     * makes a null inner coordinator fail here.
     */
    public static final rn4 coordinatorFor(zc1 node, int kind) {
        rn4 coordinator = ((rd4) node).k.r;
        coordinator.getClass();
        if (coordinator.Y0() != node || !xn4.g(kind)) {
            return coordinator;
        }
        rn4 wrapped = coordinator.F;
        wrapped.getClass();
        return wrapped;
    }

    /**
     * Both checks report through y03.b instead of returning early: first node.k.x, then the Y0().x
     * flag of the coordinator chosen for kind 2.
     */
    public static final rn4 requireCoordinates(zc1 node) {
        if (!((rd4) node).k.x) {
            y03.b("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }
        rn4 coordinator = coordinatorFor(node, 2);
        if (!coordinator.Y0().x) {
            y03.b("LayoutCoordinates is not attached.");
        }
        return coordinator;
    }

    /**
     * The shared entry point for node lookups: readCompositionLocal, requestAutofill, requireOwner
     * and addChildNodes all go through it. A null k.r makes it throw the exception built by vu4.f.
     */
    public static final lm3 layoutNodeOf(zc1 node) {
        rn4 coordinator = ((rd4) node).k.r;
        if (coordinator == null) {
            throw vu4.f("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator.E;
    }

    /**
     * Throws the vu4.f exception when the layout node's x field is null, so the caller never
     * receives null.
     */
    public static final iw4 requireOwner(zc1 node) {
        iw4 owner = layoutNodeOf(node).x;
        if (owner == null) {
            throw vu4.f("This node does not have an owner.");
        }
        return owner;
    }

    /**
     * Wraps the context in an l11 carrying the overlay style from materialThemeOverlay, then
     * reapplies the theme named by the view's theme attribute on top. It returns the original
     * context when no overlay is set, or when the context is already an l11 built with the same
     * overlay id, so nesting never double-wraps.
     */
    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, themeOverlayAttributes, defStyleAttr, defStyleRes);
        int overlayId = overlayArray.getResourceId(0, 0);
        // The TypedArray is recycled straight after its single read, before any other context
        // work.
        overlayArray.recycle();
        int alreadyWrapped = context instanceof l11 && ((l11) context).a == overlayId ? 1 : 0;
        // Example: an overlay id of 0 returns the context unchanged. An overlay id of 42 on a
        // context already wrapped with 42 also returns it unchanged. A plain context with 42 gets
        // wrapped.
        if (overlayId != 0 && alreadyWrapped == 0) {
            l11 wrapped = new l11(context, overlayId);
            TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttributes);
            int androidTheme = themeArray.getResourceId(0, 0);
            int appTheme = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // The app-level theme attribute only counts when the platform theme attribute resolves
            // to 0. If both are 0, no extra style is applied.
            if (androidTheme == 0) {
                androidTheme = appTheme;
            }
            if (androidTheme != 0) {
                // Passing true to applyStyle forces the view theme's values over those the overlay
                // just set.
                wrapped.getTheme().applyStyle(androidTheme, true);
            }
            return wrapped;
        }
        return context;
    }

    /**
     * Shows a confirmation dialog for the incident held in dialogState, with message and button
     * text chosen by the action string and the tab. Five argument slots in dirty follow the
     * pattern used by every composable here: bits 1-2 for dialogState, 4-5 for viewModel, 7-8 for
     * activity, 10-11 for tabIndex, 13-14 for enabled. Each slot is taken from changed when
     * already set there; otherwise composer.f, h, d or g picks the upper or lower code.
     */
    public static final void IncidentConfirmationDialog(qh4 dialogState, nx2 viewModel, Activity activity, int tabIndex,
            boolean enabled, qg2 composer, int changed) {
        viewModel.getClass();
        composer.d0(-1553398083);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(dialogState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed decides whether viewModel is checked with composer.h or
            // composer.f; the rest of this file uses the same rule for slots with a third bit.
            dirty |= ((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(activity) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.d(tabIndex) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(enabled) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of each of the five slots. 9362 is 0x2492, the
        // pattern where every slot holds its lower code (2, 16, 128, 1024, 8192) and bit 0 is
        // clear. Any other pattern passes true to composer.R.
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            Incidents incident = ((b6) dialogState.getValue()).a;
            // No dialog is drawn when the held incident or its title is null. The empty branch
            // still opens and closes its own group, so each path pairs one b0 with one p(false).
            if ((incident != null ? incident.getIncidentTitle() : null) == null) {
                composer.b0(990653464);
                composer.p(false);
            } else {
                composer.b0(990653465);
                String action = ((b6) dialogState.getValue()).c;
                String message;
                String confirmText;
                // Only "delete" and "markAsMaintenance" produce text. For delete, tab 0 picks the
                // active-incident wording and any other tab the resolved wording. Any other action
                // leaves both strings empty, but the dialog is still drawn.
                if (o43.u(action, "delete")) {
                    message = activity.getString(tabIndex == 0 ? R.string.delete_active_incident_confirmation
                            : R.string.delete_resolved_incident_confirmation);
                    message.getClass();
                    confirmText = activity.getString(R.string.delete);
                    confirmText.getClass();
                } else if (o43.u(action, "markAsMaintenance")) {
                    message = activity.getString(R.string.mark_as_maintenance_confirmation);
                    message.getClass();
                    confirmText = activity.getString(R.string.proceed);
                    confirmText.getClass();
                } else {
                    message = "";
                    confirmText = "";
                }
                int stateBits = dirty & 0xe;
                // The confirm lambda is rebuilt when enabled's slot reads 16384, dialogState's
                // reads 4, tabIndex's reads 2048, viewModel's reads 32 (or its 0x40 path reports a
                // change), or composer.h(activity) is true. The bitwise | evaluates every operand,
                // so composer.h(activity) always runs.
                boolean invalid = (dirty & 0xe000) == 16384 | (stateBits == 4 | composer.h(activity)
                        | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.h(viewModel)) | (dirty & 0x1c00) == 2048);
                Object cachedConfirm = composer.O();
                pl5 empty = rw0.a;
                // Otherwise the wy2 from the earlier pass is reused. It captures all five inputs,
                // so a stale one would act on an old tab or view model.
                if (invalid || cachedConfirm == empty) {
                    wy2 confirmAction = new wy2(dialogState, activity, viewModel, tabIndex, enabled);
                    composer.m0(confirmAction);
                    cachedConfirm = confirmAction;
                }
                se2 onConfirm = (se2) cachedConfirm;
                int stateChanged = stateBits == 4 ? 1 : 0;
                Object cachedDismiss = composer.O();
                // The dismiss lambda depends only on dialogState, so its rebuild test checks
                // nothing but that slot or the rw0.a empty marker.
                if (stateChanged != 0 || cachedDismiss == empty) {
                    cachedDismiss = new hh2(22, dialogState);
                    composer.m0(cachedDismiss);
                }
                // The same ph2.v call, with flags 0 and 9, draws every dialog in this file; only
                // message, confirmText and the two lambdas differ.
                ph2.v(null, message, confirmText, null, onConfirm, (se2) cachedDismiss, composer, 0, 9);
                composer.p(false);
            }
        } else {
            // The skip path draws nothing. The restart lambda below is still registered on both
            // paths, with the original changed value rather than dirty.
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new jh2(dialogState, viewModel, activity, tabIndex, enabled, changed);
        }
    }

    /**
     * Draws up to three independent delete confirmations from one t87 state: the affected
     * component in c, the status update in a, and the postmortem in b. Each is checked on its own,
     * so when more than one field is set, several dialogs are issued in the same pass.
     */
    public static final void DetailDeleteDialogs(qh4 dialogState, nx2 viewModel, Activity activity, qg2 composer, int changed) {
        viewModel.getClass();
        composer.d0(1890111934);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(dialogState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(activity) ? 256 : 128;
        }
        int one = 1;
        // 0x93 keeps bit 0 and the low bits of the three argument slots. 146 is 0x92, where all
        // three slots hold their lower codes.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            IncidentAffectedComponents component = ((t87) dialogState.getValue()).c;
            pl5 empty = rw0.a;
            if (component == null) {
                composer.b0(1303645462);
                composer.p(false);
            } else {
                composer.b0(1303645463);
                String message;
                String confirmText;
                // Only the action "delete" yields text. Any other value in e still draws the
                // dialog, with empty message and button label.
                if (o43.u(((t87) dialogState.getValue()).e, "delete")) {
                    message = activity.getString(R.string.delete_affected_component_confirmation);
                    message.getClass();
                    confirmText = activity.getString(R.string.delete);
                    confirmText.getClass();
                } else {
                    message = "";
                    confirmText = "";
                }
                int stateBits = dirty & 0xe;
                // Unlike the other two confirmations in this method, this one also captures
                // activity, so composer.h(activity) is part of its rebuild test.
                boolean invalid = stateBits == 4 | composer.h(activity)
                        | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.h(viewModel));
                Object cachedConfirm = composer.O();
                if (invalid || cachedConfirm == empty) {
                    // The trailing int given to j50 (10 here, 11 in PagerDetailDeleteDialogs) and
                    // to hh2 and iw2 below is the only thing that separates otherwise identical
                    // constructor calls.
                    cachedConfirm = new j50(dialogState, activity, viewModel, 10);
                    composer.m0(cachedConfirm);
                }
                se2 onConfirm = (se2) cachedConfirm;
                int stateChanged = stateBits == 4 ? 1 : 0;
                Object cachedDismiss = composer.O();
                if (stateChanged != 0 || cachedDismiss == empty) {
                    cachedDismiss = new hh2(16, dialogState);
                    composer.m0(cachedDismiss);
                }
                ph2.v(null, message, confirmText, null, onConfirm, (se2) cachedDismiss, composer, 0, 9);
                composer.p(false);
            }
            IncidentStatusUpdates update = ((t87) dialogState.getValue()).a;
            // The update dialog needs both a non-null status update and a non-null description;
            // either missing skips it.
            if ((update != null ? update.getIncidentStatusDesc() : null) == null) {
                composer.b0(1305125836);
                composer.p(false);
            } else {
                composer.b0(1305125837);
                String confirmText;
                String message;
                if (o43.u(((t87) dialogState.getValue()).e, "delete")) {
                    message = activity.getString(R.string.delete_update_confirmation);
                    message.getClass();
                    confirmText = activity.getString(R.string.delete);
                    confirmText.getClass();
                } else {
                    message = "";
                    confirmText = "";
                }
                int stateBits = dirty & 0xe;
                // Activity is not captured here, so only the dialogState and viewModel slots can
                // force a new iw2.
                int invalid = (stateBits == 4 ? 1 : 0)
                        | ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(viewModel)) ? 0 : 1);
                Object cachedConfirm = composer.O();
                if (invalid != 0 || cachedConfirm == empty) {
                    cachedConfirm = new iw2(dialogState, viewModel, 6);
                    composer.m0(cachedConfirm);
                }
                se2 onConfirm = (se2) cachedConfirm;
                int stateChanged = stateBits == 4 ? 1 : 0;
                Object cachedDismiss = composer.O();
                if (stateChanged != 0 || cachedDismiss == empty) {
                    cachedDismiss = new hh2(17, dialogState);
                    composer.m0(cachedDismiss);
                }
                ph2.v(null, message, confirmText, null, onConfirm, (se2) cachedDismiss, composer, 0, 9);
                composer.p(false);
            }
            // Only the presence of b is checked for the postmortem dialog, not any field inside
            // it.
            if (((t87) dialogState.getValue()).b == null) {
                composer.b0(1306377740);
                composer.p(false);
            } else {
                composer.b0(1306377741);
                String confirmText;
                String message;
                if (o43.u(((t87) dialogState.getValue()).e, "delete")) {
                    message = activity.getString(R.string.delete_postmortem_confirmation);
                    message.getClass();
                    confirmText = activity.getString(R.string.delete);
                    confirmText.getClass();
                } else {
                    message = "";
                    confirmText = "";
                }
                int stateBits = dirty & 0xe;
                int stateChanged = stateBits == 4 ? 1 : 0;
                int invalid = ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(viewModel)) ? 0 : 1)
                        | stateChanged;
                Object cachedConfirm = composer.O();
                if (invalid != 0 || cachedConfirm == empty) {
                    cachedConfirm = new iw2(dialogState, viewModel, 7);
                    composer.m0(cachedConfirm);
                }
                se2 onConfirm = (se2) cachedConfirm;
                // one is always 1 here, so this matches the stateBits == 4 test used by the other
                // two dismiss lambdas.
                int dismissInvalid = stateBits != 4 ? 0 : one;
                Object cachedDismiss = composer.O();
                if (dismissInvalid != 0 || cachedDismiss == empty) {
                    cachedDismiss = new hh2(18, dialogState);
                    composer.m0(cachedDismiss);
                }
                ph2.v(null, message, confirmText, null, onConfirm, (se2) cachedDismiss, composer, 0, 9);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            // The restart lambda keeps the raw changed value, so the next run recomputes every
            // slot that changed left open.
            restartScope.d = new ng(changed, 11, dialogState, viewModel, activity);
        }
    }

    /**
     * Same three-dialog structure as DetailDeleteDialogs, with an a44 controller in place of the
     * view model. The j50, vy2 and hh2 constructors get their own trailing ints (11, 0 and 1, 19
     * to 21) so these lambdas stay distinct from the ones above.
     */
    public static final void PagerDetailDeleteDialogs(qh4 dialogState, a44 controller, Activity activity, qg2 composer, int changed) {
        controller.getClass();
        composer.d0(290525939);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(dialogState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(controller) : composer.h(controller)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(activity) ? 256 : 128;
        }
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            IncidentAffectedComponents component = ((t87) dialogState.getValue()).c;
            pl5 empty = rw0.a;
            if (component == null) {
                composer.b0(699420513);
                composer.p(false);
            } else {
                composer.b0(699420514);
                String message;
                String confirmText;
                if (o43.u(((t87) dialogState.getValue()).e, "delete")) {
                    message = activity.getString(R.string.delete_affected_component_confirmation);
                    message.getClass();
                    confirmText = activity.getString(R.string.delete);
                    confirmText.getClass();
                } else {
                    message = "";
                    confirmText = "";
                }
                int stateBits = dirty & 0xe;
                // As in DetailDeleteDialogs, only the component confirmation captures activity.
                boolean invalid = stateBits == 4 | composer.h(activity)
                        | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.h(controller));
                Object cachedConfirm = composer.O();
                if (invalid || cachedConfirm == empty) {
                    cachedConfirm = new j50(dialogState, activity, controller, 11);
                    composer.m0(cachedConfirm);
                }
                se2 onConfirm = (se2) cachedConfirm;
                int stateChanged = stateBits == 4 ? 1 : 0;
                Object cachedDismiss = composer.O();
                if (stateChanged != 0 || cachedDismiss == empty) {
                    cachedDismiss = new hh2(19, dialogState);
                    composer.m0(cachedDismiss);
                }
                ph2.v(null, message, confirmText, null, onConfirm, (se2) cachedDismiss, composer, 0, 9);
                composer.p(false);
            }
            IncidentStatusUpdates update = ((t87) dialogState.getValue()).a;
            if ((update != null ? update.getIncidentStatusDesc() : null) == null) {
                composer.b0(700900887);
                composer.p(false);
            } else {
                composer.b0(700900888);
                String confirmText;
                String message;
                if (o43.u(((t87) dialogState.getValue()).e, "delete")) {
                    message = activity.getString(R.string.delete_update_confirmation);
                    message.getClass();
                    confirmText = activity.getString(R.string.delete);
                    confirmText.getClass();
                } else {
                    message = "";
                    confirmText = "";
                }
                int stateBits = dirty & 0xe;
                int invalid = (stateBits == 4 ? 1 : 0)
                        | ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(controller)) ? 0 : 1);
                Object cachedConfirm = composer.O();
                if (invalid != 0 || cachedConfirm == empty) {
                    cachedConfirm = new vy2(dialogState, controller, 0);
                    composer.m0(cachedConfirm);
                }
                se2 onConfirm = (se2) cachedConfirm;
                int stateChanged = stateBits == 4 ? 1 : 0;
                Object cachedDismiss = composer.O();
                if (stateChanged != 0 || cachedDismiss == empty) {
                    cachedDismiss = new hh2(20, dialogState);
                    composer.m0(cachedDismiss);
                }
                ph2.v(null, message, confirmText, null, onConfirm, (se2) cachedDismiss, composer, 0, 9);
                composer.p(false);
            }
            if (((t87) dialogState.getValue()).b == null) {
                composer.b0(702152791);
                composer.p(false);
            } else {
                composer.b0(702152792);
                String confirmText;
                String message;
                if (o43.u(((t87) dialogState.getValue()).e, "delete")) {
                    message = activity.getString(R.string.delete_postmortem_confirmation);
                    message.getClass();
                    confirmText = activity.getString(R.string.delete);
                    confirmText.getClass();
                } else {
                    message = "";
                    confirmText = "";
                }
                int stateBits = dirty & 0xe;
                int invalid = (stateBits == 4 ? 1 : 0)
                        | ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(controller)) ? 0 : 1);
                Object cachedConfirm = composer.O();
                int one;
                // one is set to 1 on both branches; the branch only decides whether a new vy2 with
                // tag 1 is built and stored.
                if (invalid == 0 && cachedConfirm != empty) {
                    one = 1;
                } else {
                    one = 1;
                    cachedConfirm = new vy2(dialogState, controller, 1);
                    composer.m0(cachedConfirm);
                }
                se2 onConfirm = (se2) cachedConfirm;
                int dismissInvalid = stateBits != 4 ? 0 : one;
                Object cachedDismiss = composer.O();
                if (dismissInvalid != 0 || cachedDismiss == empty) {
                    cachedDismiss = new hh2(21, dialogState);
                    composer.m0(cachedDismiss);
                }
                ph2.v(null, message, confirmText, null, onConfirm, (se2) cachedDismiss, composer, 0, 9);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ng(changed, 12, dialogState, controller, activity);
        }
    }

    /**
     * When the context has no element under sn2.t, the key cancelScope and isScopeActive read, it
     * is first passed through com.zoho.mestatusiq.R together with b91.i(). A context that already
     * has one is used as is.
     */
    public static final k11 createScope(b31 context) {
        return new k11(context.T(sn2.t) == null ? com.zoho.mestatusiq.R(b91.i()) : context);
    }

    /**
     * Draws text through hm0.x with the b and f colors of the current bs0 color set. Only the text
     * argument has a slot in dirty; 0xc00 is added to the flags for the fourth argument.
     */
    public static final void SecondaryText(String text, qg2 composer, int changed) {
        composer.d0(1734307051);
        int dirty = (composer.f(text) ? 4 : 2) | changed;
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            ep1 colorsLocal = ds0.a;
            long textColor = ((bs0) composer.j(colorsLocal)).b;
            long accentColor = ((bs0) composer.j(colorsLocal)).f;
            Object cachedCallback = composer.O();
            // The fb7(21) callback is built once and kept for the life of this call site; no input
            // invalidates it.
            if (cachedCallback == rw0.a) {
                cachedCallback = new fb7(21);
                composer.m0(cachedCallback);
            }
            hm0.x(text, textColor, accentColor, (ve2) cachedCallback, composer, dirty & 0xe | 0xc00);
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new cl0(text, changed, 15);
        }
    }

    /**
     * A message row: a 28-unit clipped avatar, then a bubble column that holds content. The row
     * keeps 36 units free on the end side, and the children sit 8 units apart.
     */
    public static final void BubbleRow(cv0 content, qg2 composer, int changed) {
        composer.d0(-250964056);
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            // Mask 11 is 1+2+8, so start, top and bottom become 0 and only end=36 is kept.
            sd4 rowModifier = paddingEachDefaults(k86.a, 0.0F, 0.0F, 36.0F, 0.0F, 11);
            q80 startAlignment = wp1.x;
            st5 rowPolicy = rt5.a(new hx(8.0F, true, new jb(9)), wp1.u, composer, 54);
            int rowKey = Long.hashCode(composer.T);
            t15 rowLocals = composer.l();
            sd4 rowMaterialized = mk7.D(composer, rowModifier);
            lw0.d.getClass();
            // Each node follows the same fixed order: composer.f0, then composer.k with the
            // factory when composer.S is set or composer.p0 otherwise, then the setters for
            // policy, locals, key and modifier. IncidentListItem and the other row and column
            // builders here repeat this order.
            composer.f0();
            boolean inserting = composer.S;
            lx2 nodeFactory = lm3.c0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            tv0 setPolicy = pl5.q;
            c74.F(setPolicy, composer, rowPolicy);
            tv0 setLocals = pl5.p;
            c74.F(setLocals, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            tv0 setKey = pl5.r;
            c74.F(setKey, composer, rowKeyValue);
            ea0 updateKey = pl5.s;
            c74.C(composer, updateKey);
            tv0 setModifier = pl5.o;
            c74.F(setModifier, composer, rowMaterialized);
            ey4 avatar = hf3.v(hm0.H(composer), composer);
            pd4 base = pd4.a;
            rn7.i(avatar, null, ka7.p(k86.h(base, 28.0F), gt5.a), null, null, 0.0F, null, composer, 56, 120);
            // The bubble's shape takes 4 for its first corner and 16 for the other three, and the
            // same 16 is used as inner padding on every side.
            sd4 bubbleModifier = paddingAll(q71.m(base, ((bs0) composer.j(ds0.a)).e, gt5.c(4.0F, 16.0F, 16.0F, 16.0F)), 16.0F);
            rs0 columnPolicy = ps0.a(jx.c, startAlignment, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            t15 columnLocals = composer.l();
            sd4 columnMaterialized = mk7.D(composer, bubbleModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            c74.F(setPolicy, composer, columnPolicy);
            c74.F(setLocals, composer, columnLocals);
            // lf0.s groups the key setter and the update step that the outer row wrote out as two
            // separate calls.
            lf0.s(columnKey, composer, setKey, composer, updateKey);
            c74.F(setModifier, composer, columnMaterialized);
            // The content is invoked with 6 as its changed value, inside the bubble column.
            content.invoke(composer, Integer.valueOf(6));
            // Two p(true) calls close the bubble column and then the outer row, in the reverse of
            // the order they were opened.
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new yb(content, changed, 5);
        }
    }

    /**
     * A styled button that forwards to ActionButtonImpl. It fixes the text style from d67.a, the
     * width from wf.z and the icon content, so only the click action, shape, colors and elevation
     * vary.
     */
    public static final void ActionButton(se2 onClick, sd4 modifier, o36 shape, long containerColor, long contentColor,
            k72 elevation, qg2 composer, int changed) {
        composer.d0(748201188);
        // The slots for modifier (0x30) and for the two colors (0x180000) are forced on rather
        // than checked, so only onClick, shape and elevation are compared here.
        int dirty = changed | (composer.h(onClick) ? 4 : 2) | 0x30 | (composer.f(shape) ? 256 : 128)
                | (composer.f(elevation) ? 131072 : 65536) | 0x180000;
        sd4 resolvedModifier;
        // 0x492493 keeps bit 0 and the low bit of all seven slots; 4793490 is 0x492492, where
        // every slot holds its lower code.
        if (composer.R(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.W();
            // Except when bit 0 of changed is set and composer.A() is false, resolvedModifier
            // becomes pd4.a whatever modifier was passed.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
            } else {
                modifier = pd4.a;
            }
            resolvedModifier = modifier;
            composer.q();
            us6 textStyle = d67.a(vq7.k, composer);
            float width = wf.z;
            int shifted = dirty << 9;
            ActionButtonImpl(onClick, textStyle, width, resolvedModifier, shape, containerColor, contentColor, elevation, composer,
                    dirty & 0xe | 0x6d80 | 0x70000 & shifted | 0xd80000 | shifted & 0xe000000 | 0x30000000, 6);
        } else {
            composer.U();
            resolvedModifier = modifier;
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new vq2(onClick, resolvedModifier, shape, containerColor, contentColor, elevation, changed);
        }
    }

    /**
     * Draws the button through qk6.b. It animates elevation from an n72 state, and two effects
     * push the elevation values and the interaction source into that state. Ten argument slots,
     * including the fixed 56 and a null, live in dirty; the icon content lives in dirty1.
     */
    public static final void ActionButtonImpl(se2 onClick, us6 textStyle, float width, sd4 modifier, o36 shape,
            long containerColor, long contentColor, k72 elevation, qg2 composer, int changed, int changed1) {
        cv0 iconContent = wf.w;
        composer.d0(121669932);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(textStyle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.c(width) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.c(56.0F) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(shape) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.e(containerColor) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.e(contentColor) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.f(elevation) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            // A literal null takes a full slot, so the bit layout matches the callee's parameter
            // order even for unused positions.
            dirty |= composer.f(null) ? 536870912 : 268435456;
        }
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.h(iconContent) ? 4 : 2) : changed1;
        boolean always = true;
        // 306783378 is 0x12492492, where every one of the ten slots holds its lower code. The call
        // also proceeds when the icon slot in dirty1 is not 2.
        if (composer.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            composer.W();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
            }
            composer.q();
            composer.b0(-282833393);
            Object cachedSource = composer.O();
            pl5 empty = rw0.a;
            // When nothing is stored yet, lf0.g(composer) supplies the source. Unlike the other
            // cached values here, it is not passed to composer.m0 at this point.
            mg4 interactionSource = (mg4) (cachedSource == empty ? lf0.g(composer) : cachedSource);
            composer.p(false);
            Object cachedSemantics = composer.O();
            if (cachedSemantics == empty) {
                cachedSemantics = new eq1(12);
                composer.m0(cachedSemantics);
            }
            // The eq1(12) block is created once and reused, so the semantics applied to modifier
            // never change between calls.
            sd4 semanticsModifier = m06.a(modifier, false, (ve2) cachedSemantics);
            float defaultElevation = elevation.a;
            int shiftedElevation = dirty >> 21;
            int elevationBits = shiftedElevation & 0x70;
            boolean sourceChanged = composer.f(interactionSource);
            Object cachedState = composer.O();
            if (sourceChanged || cachedState == empty) {
                // A new n72 is built only when the interaction source changes, and it takes
                // elevation's fields in the order a, b, d, c. An elevation change alone reuses the
                // old state and is handled by the effect below.
                cachedState = new n72(elevation.a, elevation.b, elevation.d, elevation.c);
                composer.m0(cachedState);
            }
            n72 elevationState = (n72) cachedState;
            boolean stateChanged = composer.h(elevationState)
                    | (((elevationBits ^ 0x30) <= 32 || !composer.f(elevation)) && (shiftedElevation & 0x30) != 32 ? false : always);
            Object cachedElevationEffect = composer.O();
            if (stateChanged || cachedElevationEffect == empty) {
                cachedElevationEffect = new by0(elevationState, elevation, null, 12);
                composer.m0(cachedElevationEffect);
            }
            // This effect is keyed on elevation and the next on interactionSource, so each
            // restarts only when its own key changes.
            ka7.g((gf2) cachedElevationEffect, composer, elevation);
            boolean sourceEffectChanged = composer.f(interactionSource) | composer.h(elevationState);
            Object cachedSourceEffect = composer.O();
            if (sourceEffectChanged || cachedSourceEffect == empty) {
                cachedSourceEffect = new a1(interactionSource, elevationState, null, 23);
                composer.m0(cachedSourceEffect);
            }
            ka7.g((gf2) cachedSourceEffect, composer, interactionSource);
            // The elevation shown now is read through elevationState.e.c.l on each pass, while
            // defaultElevation is taken straight from elevation.a.
            float currentElevation = ((zl1) elevationState.e.c.l.getValue()).k;
            cv0 content = g66.K(-1779603465, new y72(contentColor, textStyle, width), composer);
            int shifted = dirty >> 6;
            qk6.b(onClick, semanticsModifier, false, shape, containerColor, contentColor, defaultElevation, currentElevation, null,
                    interactionSource, content, composer, dirty & 0xe | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000, 260);
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new w72(onClick, textStyle, width, modifier, shape, containerColor, contentColor, elevation, changed,
                    changed1);
        }
    }

    /**
     * Provides value to content through jx0.e.a and vq7.a. It skips only when the combined flags
     * ANDed with 0x13 equal 18 (value at its lower code, content slot 16, bit 0 clear) and
     * composer.D() is true.
     */
    public static final void ProvideValue(fp1 value, cv0 content, qg2 composer, int changed) {
        composer.d0(-1991437157);
        if ((((composer.f(value) ? 4 : 2) | changed) & 0x13) == 18 && composer.D()) {
            composer.U();
        } else {
            composer.W();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
            }
            composer.q();
            vq7.a(jx0.e.a(value), content, composer, 48);
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new gd(value, content, changed, 21);
        }
    }

    /**
     * Shows a sheet with the menu for the incident in menuState. The lj1(3) properties and a qy2
     * content block receive all seven inputs; dismissal goes through the cached hh2(13). menuState
     * and dialogState have no checked slots here and rely only on what changed carries.
     */
    public static final void IncidentMenuSheet(qh4 menuState, qh4 dialogState, nx2 viewModel, Activity activity, int tabIndex,
            qh4 optionsSheetVisible, qh4 statusSheetVisible, qg2 composer, int changed) {
        // These getClass calls make null dialogState, viewModel or sheet holders fail on entry;
        // menuState and activity are not checked this way.
        dialogState.getClass();
        viewModel.getClass();
        optionsSheetVisible.getClass();
        statusSheetVisible.getClass();
        composer.d0(-618423143);
        int dirty = changed | (composer.h(viewModel) ? 256 : 128) | (composer.h(activity) ? 2048 : 1024)
                | (composer.d(tabIndex) ? 16384 : 8192);
        if ((changed & 0x30000) == 0) {
            dirty |= composer.f(optionsSheetVisible) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.f(statusSheetVisible) ? 1048576 : 524288;
        }
        // 599186 is 0x92492, where all seven slot low bits show their lower code and bit 0 is
        // clear.
        if (composer.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            lj1 sheetProperties = new lj1(3);
            Object cachedDismiss = composer.O();
            // Built only on the first pass. Later calls keep the lambda bound to the first
            // menuState they received.
            if (cachedDismiss == rw0.a) {
                cachedDismiss = new hh2(13, menuState);
                composer.m0(cachedDismiss);
            }
            ka7.b((se2) cachedDismiss, sheetProperties, g66.K(1683242864,
                    new qy2(menuState, tabIndex, viewModel, optionsSheetVisible, activity, statusSheetVisible, dialogState), composer),
                    composer, 432);
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new xh0(menuState, dialogState, viewModel, activity, tabIndex, optionsSheetVisible, statusSheetVisible,
                    changed);
        }
    }

    /**
     * One incident row: a background that highlights when expanded and selected, long-press and
     * press handlers, the title, a start or end date, and email and SMS counts. Active rows (tab
     * 0) show the begin time and other tabs show the end time. A missing or empty time prints "-".
     */
    public static final void IncidentListItem(Incidents incident, int tabIndex, qh4 menuState, nz2 viewModel, ve2 onClick,
            boolean isExpanded, mj4 navigator, qh4 selectedIncident, ve2 onSelectionChange, qg2 composer, int changed) {
        incident.getClass();
        viewModel.getClass();
        onClick.getClass();
        navigator.getClass();
        selectedIncident.getClass();
        onSelectionChange.getClass();
        composer.d0(246260900);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed chooses composer.h over composer.f for the incident, the same way
            // bit 0x40 does for a view model elsewhere.
            dirty = (((changed & 8) == 0 ? composer.f(incident) : composer.h(incident)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(tabIndex) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(menuState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(isExpanded) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(navigator) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.f(selectedIncident) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onSelectionChange) ? 67108864 : 33554432;
        }
        if (composer.R(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            String status;
            // The status string follows tabIndex alone. It is captured by both handlers below and
            // decides which date field the row shows.
            if (tabIndex == 0) {
                status = "active";
            } else {
                status = "resolved";
            }
            long background;
            // Highlighting needs both isExpanded and o43.u reporting the selected value as
            // matching this incident. Otherwise the background stays sr0.h.
            if ((isExpanded && o43.u(selectedIncident.getValue(), incident) ? 1 : 0) != 0) {
                composer.b0(433547308);
                background = ((bs0) composer.j(ds0.a)).j;
                composer.p(false);
            } else {
                composer.b0(433548687);
                composer.p(false);
                background = sr0.h;
            }
            hp2 shape = xt6.y;
            pd4 base = pd4.a;
            sd4 backgroundModifier = q71.m(base, background, shape);
            int viewModelBits = dirty & 0x1c00;
            boolean viewModelChanged = viewModelBits == 2048 || (dirty & 0x1000) != 0 && composer.h(viewModel);
            int incidentBits = dirty & 0xe;
            // The mg long-press lambda captures viewModel, incident, status and menuState, so any
            // of them changing, including a different status string, forces a new one.
            boolean longPressInvalid = (dirty & 0x380) == 256
                    | ((incidentBits == 4 || (dirty & 8) != 0 && composer.h(incident)) | viewModelChanged | composer.f(status));
            Object cachedLongPress = composer.O();
            pl5 empty = rw0.a;
            if (longPressInvalid || cachedLongPress == empty) {
                mg longPress = new mg(viewModel, incident, status, menuState, 3);
                composer.m0(longPress);
                cachedLongPress = longPress;
            }
            se2 onLongPress = (se2) cachedLongPress;
            // The aq1 press lambda depends on more inputs than the long-press one: also
            // isExpanded, onSelectionChange, onClick and navigator. That is why its rebuild test
            // is longer.
            boolean pressInvalid = composer.f(status) | (0x70000 & dirty) == 131072 | (0xe000000 & dirty) == 67108864
                    | (incidentBits == 4 || (dirty & 8) != 0 && composer.h(incident)) | (0xe000 & dirty) == 16384
                    | (viewModelBits == 2048 || (dirty & 0x1000) != 0 && composer.h(viewModel)) | composer.h(navigator);
            Object cachedPress = composer.O();
            if (pressInvalid || cachedPress == empty) {
                String capturedStatus;
                aq1 press = new aq1(capturedStatus = status, isExpanded, onSelectionChange, incident, onClick, viewModel, navigator);
                // status keeps the same value here; it is read again further down to choose the
                // date branch.
                status = capturedStatus;
                composer.m0(press);
                cachedPress = press;
            }
            // Background and gestures are applied before the 16-unit symmetric padding, so the
            // touch area and highlight include the padded space.
            sd4 itemModifier = paddingSymmetric(g66.w(backgroundModifier, onLongPress, (se2) cachedPress), 16.0F, 16.0F);
            rs0 columnPolicy = ps0.a(jx.c, wp1.x, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            t15 columnLocals = composer.l();
            sd4 columnMaterialized = mk7.D(composer, itemModifier);
            lw0.d.getClass();
            composer.f0();
            boolean inserting = composer.S;
            lx2 nodeFactory = lm3.c0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            tv0 setPolicy = pl5.q;
            c74.F(setPolicy, composer, columnPolicy);
            tv0 setLocals = pl5.p;
            c74.F(setLocals, composer, columnLocals);
            Integer columnKeyValue = columnKey;
            tv0 setKey = pl5.r;
            c74.F(setKey, composer, columnKeyValue);
            ea0 updateKey = pl5.s;
            c74.C(composer, updateKey);
            tv0 setModifier = pl5.o;
            c74.F(setModifier, composer, columnMaterialized);
            String title = String.valueOf(incident.getIncidentTitle());
            v42 fillWidth = k86.a;
            long titleSize = vi3.o(16);
            // Title at size 16 with weight ub2.t, on the fillWidth modifier, so it spans the row.
            vr6.b(title, fillWidth, hr0.E(composer).b, titleSize, ub2.t, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    1597488, 0, 262056);
            // Mask 13 is 1+4+8, so only the 4-unit top padding survives.
            sd4 infoModifier = paddingEachDefaults(fillWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            r80 centerVertically = wp1.v;
            ex startArrangement = jx.a;
            st5 infoPolicy = rt5.a(startArrangement, centerVertically, composer, 48);
            int infoKey = Long.hashCode(composer.T);
            t15 infoLocals = composer.l();
            sd4 infoMaterialized = mk7.D(composer, infoModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            c74.F(setPolicy, composer, infoPolicy);
            c74.F(setLocals, composer, infoLocals);
            lf0.s(infoKey, composer, setKey, composer, updateKey);
            c74.F(setModifier, composer, infoMaterialized);
            // The branch compares the text, not tabIndex, but status was set from tabIndex just
            // above, so both agree.
            boolean isActive = status.equals("active");
            ut5 rowScope = ut5.a;
            if (isActive) {
                composer.b0(-291963313);
                // A null or empty begin time goes to the "-" branch, while a non-empty time that
                // sh2.s turns into null draws nothing at all.
                if (incident.getIncidentBeganAt() != null && !o43.u(incident.getIncidentBeganAt(), "")) {
                    composer.b0(-291830354);
                    String incidentBeganAt = incident.getIncidentBeganAt();
                    incidentBeganAt.getClass();
                    String formatted = sh2.s(incidentBeganAt);
                    if (formatted == null) {
                        composer.b0(-291830355);
                        composer.p(false);
                    } else {
                        composer.b0(-291830354);
                        // The date takes 0.6 of the row's weight and the counts box below takes
                        // 0.4.
                        sd4 dateModifier = ut5.c(rowScope, base, 0.6F);
                        long dateSize = vi3.o(12);
                        vr6.b(formatted, dateModifier, sr0.b(0.6F, hr0.E(composer).b), dateSize, null, null, 0L, null, 0L, 2,
                                false, 1, 0, null, composer, 24576, 24960, 241640);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    composer.b0(-291367524);
                    sd4 dateModifier = ut5.c(rowScope, base, 0.6F);
                    long dateSize = vi3.o(12);
                    vr6.b("-", dateModifier, sr0.b(0.6F, hr0.E(composer).b), dateSize, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 24582, 0, 262120);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.b0(-291059539);
                // Same rule as the active branch, applied to the end time instead.
                if (incident.getIncidentEndedAt() != null && !o43.u(incident.getIncidentEndedAt(), "")) {
                    composer.b0(-290926611);
                    String incidentEndedAt = incident.getIncidentEndedAt();
                    incidentEndedAt.getClass();
                    String formatted = sh2.s(incidentEndedAt);
                    if (formatted == null) {
                        composer.b0(-290926612);
                        composer.p(false);
                    } else {
                        composer.b0(-290926611);
                        sd4 dateModifier = ut5.c(rowScope, base, 0.6F);
                        long dateSize = vi3.o(12);
                        vr6.b(formatted, dateModifier, sr0.b(0.6F, hr0.E(composer).b), dateSize, null, null, 0L, null, 0L, 2,
                                false, 1, 0, null, composer, 24576, 24960, 241640);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    composer.b0(-290462789);
                    sd4 dateModifier = ut5.c(rowScope, base, 0.6F);
                    long dateSize = vi3.o(12);
                    vr6.b("-", dateModifier, sr0.b(0.6F, hr0.E(composer).b), dateSize, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 24582, 0, 262120);
                    composer.p(false);
                }
                composer.p(false);
            }
            // The counts row uses arrangement jx.b rather than jx.a, with two nested rows for
            // email and SMS separated by a 10-unit spacer.
            sd4 countsModifier = ut5.c(rowScope, base, 0.4F);
            st5 countsPolicy = rt5.a(jx.b, centerVertically, composer, 54);
            int countsKey = Long.hashCode(composer.T);
            t15 countsLocals = composer.l();
            sd4 countsMaterialized = mk7.D(composer, countsModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            c74.F(setPolicy, composer, countsPolicy);
            c74.F(setLocals, composer, countsLocals);
            lf0.s(countsKey, composer, setKey, composer, updateKey);
            c74.F(setModifier, composer, countsMaterialized);
            st5 emailPolicy = rt5.a(startArrangement, centerVertically, composer, 48);
            int emailKey = Long.hashCode(composer.T);
            t15 emailLocals = composer.l();
            sd4 emailMaterialized = mk7.D(composer, base);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            c74.F(setPolicy, composer, emailPolicy);
            c74.F(setLocals, composer, emailLocals);
            lf0.s(emailKey, composer, setKey, composer, updateKey);
            c74.F(setModifier, composer, emailMaterialized);
            ou2.b(hf3.v(R.drawable.ic_mail, composer), de3.X(R.string.notify_email_subscribers, composer), null,
                    sr0.b(0.6F, hr0.E(composer).b), composer, 8, 4);
            // Mask 6 is 2+4, zeroing top and end, so each count keeps 4 on the start and 2 on the
            // bottom.
            sd4 emailCountModifier = paddingEachDefaults(base, 4.0F, 0.0F, 0.0F, 2.0F, 6);
            // String.valueOf means a null count shows as the text "null" rather than being
            // skipped.
            String emailCount = String.valueOf(incident.getEmailSentCount());
            long emailCountSize = vi3.o(12);
            vr6.b(emailCount, emailCountModifier, sr0.b(0.6F, hr0.E(composer).b), emailCountSize, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 24624, 0, 262120);
            composer.p(true);
            ee3.d(composer, k86.l(base, 10.0F));
            st5 smsPolicy = rt5.a(startArrangement, centerVertically, composer, 48);
            int smsKey = Long.hashCode(composer.T);
            t15 smsLocals = composer.l();
            sd4 smsMaterialized = mk7.D(composer, base);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            c74.F(setPolicy, composer, smsPolicy);
            c74.F(setLocals, composer, smsLocals);
            lf0.s(smsKey, composer, setKey, composer, updateKey);
            c74.F(setModifier, composer, smsMaterialized);
            ou2.b(hf3.v(R.drawable.ic_sms, composer), de3.X(R.string.notify_sms_subscribers, composer), null,
                    sr0.b(0.6F, hr0.E(composer).b), composer, 8, 4);
            sd4 smsCountModifier = paddingEachDefaults(base, 4.0F, 0.0F, 0.0F, 2.0F, 6);
            String smsCount = String.valueOf(incident.getSmsSentCount());
            long smsCountSize = vi3.o(12);
            vr6.b(smsCount, smsCountModifier, sr0.b(0.6F, hr0.E(composer).b), smsCountSize, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 24624, 0, 262120);
            // Four p(true) calls close, in order, the SMS row, the counts row, the info row and
            // the outer column; the email row was closed earlier.
            composer.p(true);
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new td0(incident, tabIndex, menuState, viewModel, onClick, isExpanded, navigator, selectedIncident,
                    onSelectionChange, changed);
        }
    }

    /**
     * Top-level incident screen. It runs an effect keyed on viewModel.a.t, keeps menu, dialog and
     * pending-selection holders, shows any sheets whose flags are set, and draws the tab row and a
     * pager. Ten slots go in dirty and two more, optionsSheetVisible and pagerState, in dirty1.
     */
    public static final void IncidentsScreen(boolean isExpanded, nz2 viewModel, nx2 actionsViewModel, mj4 navigator,
            String query, ve2 onClick, mj4 detailNavigator, qh4 selectedIncident, jd6 historyState, qh4 statusSheetVisible,
            qh4 optionsSheetVisible, zx4 pagerState, qg2 composer, int changed) {
        viewModel.getClass();
        actionsViewModel.getClass();
        navigator.getClass();
        query.getClass();
        onClick.getClass();
        detailNavigator.getClass();
        historyState.getClass();
        statusSheetVisible.getClass();
        optionsSheetVisible.getClass();
        pagerState.getClass();
        composer.d0(85136474);
        int withExpanded = changed | (composer.g(isExpanded) ? 4 : 2);
        int dirty = withExpanded | (composer.h(viewModel) ? 32 : 16) | (composer.h(actionsViewModel) ? 256 : 128)
                | (composer.h(navigator) ? 2048 : 1024)
                | (composer.f(query) ? 16384 : 8192) | (composer.h(onClick) ? 131072 : 65536)
                | (composer.h(detailNavigator) ? 1048576 : 524288)
                | (composer.f(selectedIncident) ? 8388608 : 4194304) | (composer.f(historyState) ? 67108864 : 33554432)
                | (composer.f(statusSheetVisible) ? 536870912 : 268435456);
        // dirty1 starts from zero rather than from changed, so the last two arguments are always
        // compared.
        int dirty1 = (composer.f(optionsSheetVisible) ? 4 : 2) | (composer.f(pagerState) ? 32 : 16);
        int one = 1;
        // 0x13 covers bit 0 and the low bits of dirty1's two slots; 18 means both hold their lower
        // codes.
        if (composer.R(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18)) {
            Object localActivity = composer.j(yx3.a);
            localActivity.getClass();
            // The local read through yx3.a has to be an Activity; any other type fails this cast.
            Activity activity = (Activity) localActivity;
            Object refreshKey = viewModel.a.t.getValue();
            // The by0 effect captures viewModel and pagerState, so either slot changing, or
            // composer.h(viewModel) reporting a change, rebuilds it.
            int effectInvalid = ((dirty & 0x70) != 32 && !composer.h(viewModel) ? 0 : 1) | ((dirty1 & 0x70) != 32 ? 0 : one);
            Object cachedEffect = composer.O();
            pl5 empty = rw0.a;
            if (effectInvalid != 0 || cachedEffect == empty) {
                cachedEffect = new by0(viewModel, pagerState, null, 22);
                composer.m0(cachedEffect);
            }
            ka7.g((gf2) cachedEffect, composer, refreshKey);
            List tabs = q71.L(new String[]{de3.X(R.string.active, composer), de3.X(R.string.history, composer)});
            Object cachedMenu = composer.O();
            if (cachedMenu == empty) {
                // menuState and dialogState each start as a b6 of null, false, null and are
                // created only once. The menu and dialog below appear only after some handler sets
                // field b to true and field a to non-null.
                cachedMenu = dj3.L(new b6(null, false, null));
                composer.m0(cachedMenu);
            }
            qh4 menuState = (qh4) cachedMenu;
            Object cachedDialog = composer.O();
            if (cachedDialog == empty) {
                cachedDialog = dj3.L(new b6(null, false, null));
                composer.m0(cachedDialog);
            }
            qh4 dialogState = (qh4) cachedDialog;
            if ((Boolean) statusSheetVisible.getValue()) {
                composer.b0(-2023683602);
                // The page index, not a tab argument, picks the status string: page 0 gives
                // "active", anything else "resolved". dirty >> 27 & 0xe moves statusSheetVisible's
                // slot to the first position; dirty >> 3 & 0x70 moves actionsViewModel to the
                // second.
                ph2.k(statusSheetVisible, actionsViewModel, pagerState.k() == 0 ? "active" : "resolved", navigator, true, composer,
                        dirty & 0x1c00 | (dirty >> 27 & 0xe | 0x6040 | dirty >> 3 & 0x70));
                composer.p(false);
            } else {
                composer.b0(-2023443352);
                composer.p(false);
            }
            if ((Boolean) optionsSheetVisible.getValue()) {
                composer.b0(-2023406803);
                // dirty << 6 & 0x380 moves isExpanded from the first slot to the third, matching
                // its position in ph2.n.
                ph2.n(optionsSheetVisible, actionsViewModel, isExpanded, navigator, true, composer,
                        dirty1 & 0xe | 0x6040 | dirty >> 3 & 0x70 | dirty << 6 & 0x380 | dirty & 0x1c00);
                composer.p(false);
            } else {
                composer.b0(-2023288600);
                composer.p(false);
            }
            Object[] noInputs = new Object[0];
            Object cachedInit = composer.O();
            if (cachedInit == empty) {
                cachedInit = new lx2(15);
                composer.m0(cachedInit);
            }
            // This flag holder is created through lf3.F with an empty input array, so it never
            // resets because of an input change.
            qh4 extraSheetVisible = (qh4) lf3.F(noInputs, (se2) cachedInit, composer, 48);
            if ((Boolean) extraSheetVisible.getValue()) {
                composer.b0(-2023179759);
                ph2.l(dirty >> 3 & 0x70 | 0x40 | dirty << 6 & 0x380 | dirty & 0x1c00, composer, actionsViewModel,
                        extraSheetVisible, navigator, isExpanded);
                composer.p(false);
            } else {
                composer.b0(-2023096152);
                composer.p(false);
            }
            // Both conditions must hold: the flag in field b and a non-null incident in field a.
            if (((b6) menuState.getValue()).b && ((b6) menuState.getValue()).a != null) {
                composer.b0(-2022997851);
                IncidentMenuSheet(menuState, dialogState, actionsViewModel, activity, pagerState.k(), optionsSheetVisible,
                        statusSheetVisible, composer, dirty & 0x380 | 0x236 | dirty1 << 15 & 0x70000 | dirty >> 9 & 0x380000);
                composer.p(false);
            } else {
                composer.b0(-2022748952);
                composer.p(false);
            }
            if (((b6) dialogState.getValue()).b && ((b6) dialogState.getValue()).a != null) {
                composer.b0(-2022642095);
                IncidentConfirmationDialog(dialogState, actionsViewModel, activity, pagerState.k(), true, composer,
                        0x6046 | dirty >> 3 & 0x70);
                composer.p(false);
            } else {
                composer.b0(-2022435480);
                composer.p(false);
            }
            Object cachedSelection = composer.O();
            if (cachedSelection == empty) {
                cachedSelection = dj3.L(null);
                composer.m0(cachedSelection);
            }
            qh4 pendingSelection = (qh4) cachedSelection;
            int currentPage = pagerState.k();
            long transparent = sr0.h;
            // Mask 2 zeroes only the top, leaving 16 on start, end and bottom.
            sd4 tabsModifier = paddingEachDefaults(pd4.a, 16.0F, 0.0F, 16.0F, 16.0F, 2);
            ft5 roundedShape = ph2.a;
            // The tab row is clipped to ph2.a, bordered with width 1 in the f color of the bs0
            // color set, and given a transparent container.
            mf3.c(currentPage, qc3.w(ka7.p(tabsModifier, roundedShape), 1.0F, ((bs0) composer.j(ds0.a)).f, roundedShape),
                    transparent, 0L, g66.K(1212450242, new my2(pagerState, 0), composer), null,
                    g66.K(1764299714, new l24(tabs, pagerState, viewModel, pendingSelection, 4), composer), composer, 1597824);
            // The pager's content gets pendingSelection along with the list inputs. dirty1 >> 3 &
            // 0xe moves pagerState's slot to the first position.
            ee3.a(pagerState, null, null, null, null, null, false, null, null, null,
                    g66.K(-973959111, new ny2(viewModel, pagerState, menuState, onClick, isExpanded, query, detailNavigator,
                            selectedIncident, historyState, pendingSelection), composer), composer, dirty1 >> 3 & 0xe);
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new oy2(isExpanded, viewModel, actionsViewModel, navigator, query, onClick, detailNavigator,
                    selectedIncident, historyState, statusSheetVisible, optionsSheetVisible, pagerState, changed);
        }
    }

    /**
     * Filtered, refreshable list for one tab. Tab 0 reads viewModel.a.g and any other tab
     * viewModel.a.h. Items whose title does not pass th6.V against the query are left out; an
     * empty result shows a search or empty-tab message, and a refresh indicator is drawn over
     * either case.
     */
    public static final void IncidentList(int tabIndex, nz2 viewModel, String query, boolean isExpanded, zx4 pagerState,
            qh4 menuState, ve2 onClick, mj4 navigator, qh4 selectedIncident, qg2 composer, int changed) {
        composer.d0(-954720227);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(tabIndex) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(query) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(isExpanded) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(pagerState) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(menuState) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(navigator) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.f(selectedIncident) ? 67108864 : 33554432;
        }
        if (composer.R(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            oa6 incidents = tabIndex == 0 ? viewModel.a.g : viewModel.a.h;
            Object cachedRefreshing = composer.O();
            pl5 empty = rw0.a;
            if (cachedRefreshing == empty) {
                // The refreshing flag starts false and is created once. The j50 refresh callback
                // receives it, so setting and clearing it happens inside that callback.
                cachedRefreshing = dj3.L(Boolean.FALSE);
                composer.m0(cachedRefreshing);
            }
            jd6 refreshing = (qh4) cachedRefreshing;
            Context context = (Context) composer.j(xf.b);
            boolean isRefreshing = (Boolean) refreshing.getValue();
            // The refresh callback captures context and viewModel, so a new context from xf.b also
            // rebuilds it.
            boolean refreshInvalid = composer.h(context)
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.h(viewModel));
            Object cachedRefresh = composer.O();
            if (refreshInvalid || cachedRefresh == empty) {
                cachedRefresh = new j50(refreshing, context, viewModel, 9);
                composer.m0(cachedRefresh);
            }
            me5 refreshState = qe3.H(isRefreshing, (se2) cachedRefresh, composer);
            sd4 boxModifier = qc3.O(k86.c, ph2.j(composer), null);
            l84 boxPolicy = db0.c(wp1.l, false);
            int boxKey = Long.hashCode(composer.T);
            t15 boxLocals = composer.l();
            sd4 boxMaterialized = mk7.D(composer, boxModifier);
            lw0.d.getClass();
            composer.f0();
            if (composer.S) {
                composer.k(lm3.c0);
            } else {
                composer.p0();
            }
            c74.F(pl5.q, composer, boxPolicy);
            c74.F(pl5.p, composer, boxLocals);
            Integer boxKeyValue = boxKey;
            c74.F(pl5.r, composer, boxKeyValue);
            c74.C(composer, pl5.s);
            c74.F(pl5.o, composer, boxMaterialized);
            sn2 boxScope = sn2.m;
            ArrayList filtered = new ArrayList<>();
            ListIterator iterator = incidents.listIterator();
            while (true) {
                // The list iterator is cast to mo2 on every pass, so the list in incidents must
                // hand out mo2 iterators.
                mo2 cursor = (mo2) iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                Object item;
                Object candidate = item = cursor.next();
                String incidentTitle = String.valueOf(((Incidents) item).getIncidentTitle());
                // A null incident title is matched as the text "null", as IncidentListItem shows it.
                incidentTitle.getClass();
                // The third argument true is passed with the query. An empty query still goes
                // through th6.V, since no length check comes first.
                if (th6.V(incidentTitle, query, true)) {
                    filtered.add(candidate);
                }
            }
            // The filtered list is rebuilt on every pass and handed to the ew2 card content, so
            // the card always sees the current filter result.
            boolean isEmpty = filtered.isEmpty();
            pd4 base = pd4.a;
            me5 indicatorState;
            if (!isEmpty) {
                composer.b0(1090122037);
                ft5 cardShape = gt5.b(28.0F);
                wh0 cardElevation = rn7.D(62);
                // Mask 2 zeroes the top, leaving 16 on both sides and 8 at the bottom.
                sd4 cardModifier = paddingEachDefaults(base, 16.0F, 0.0F, 16.0F, 8.0F, 2);
                long cardColor;
                // sh2.m() switches the card color between field n and field a of the current bs0
                // color set.
                if (sh2.m()) {
                    composer.b0(1090458883);
                    cardColor = ((bs0) composer.j(ds0.a)).n;
                } else {
                    composer.b0(-2043031618);
                    cardColor = ((bs0) composer.j(ds0.a)).a;
                }
                composer.p(false);
                ka7.a(cardModifier, cardShape, rn7.C(cardColor, composer), cardElevation, null,
                        g66.K(-1391164502, new ew2(indicatorState = refreshState, filtered, isExpanded, viewModel, pagerState,
                                menuState, onClick, navigator, selectedIncident), composer), composer, 196614, 16);
                composer.p(false);
            } else {
                indicatorState = refreshState;
                composer.b0(1092316248);
                // A non-empty query always shows the no-result text, whatever tab is open. The
                // tab-specific texts appear only when the query is empty.
                if (query.length() > 0) {
                    composer.b0(1092736267);
                    ph2.q(de3.X(R.string.no_search_result, composer), null, composer, 0, 2);
                    composer.p(false);
                } else {
                    composer.b0(1092844488);
                    ph2.q(tabIndex == 0 ? tc2.i(-2042952952, R.string.no_active_incidents, composer, composer, false)
                            : tc2.i(-2042949526, R.string.no_historic_incidents, composer, composer, false), null, composer, 0, 2);
                    composer.p(false);
                }
                composer.p(false);
            }
            // The indicator is aligned to wp1.m inside the box and reads the refreshing flag a
            // second time, so it reflects any change made during this pass.
            sd4 indicatorModifier = boxScope.A0(base, wp1.m);
            ie5.b((Boolean) refreshing.getValue(), indicatorState, indicatorModifier, 0L, ((bs0) composer.j(ds0.a)).f, composer,
                    64);
            composer.p(true);
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new td0(tabIndex, viewModel, query, isExpanded, pagerState, menuState, onClick, navigator,
                    selectedIncident, changed);
        }
    }

    /**
     * Root screen. It collects UI state flows and runs the effects tied to homeViewModel flags and
     * events. It draws the bar and body through dj3.a, then shows the unauthorized dialog, bottom
     * sheet, loading dialog and a back callback according to their state holders. Only navigator
     * and the last five arguments get checked slots; isExpanded has no slot and comes only from
     * changed.
     */
    public static final void MainScreen(mj4 navigator, boolean isExpanded, mj4 detailNavigator, g34 homeViewModel,
            nz2 viewModel, nx2 actionsViewModel, yj4 windowSize, ve2 onClick, qg2 composer, int changed) {
        navigator.getClass();
        detailNavigator.getClass();
        homeViewModel.getClass();
        viewModel.getClass();
        iz2 uiState = viewModel.a;
        actionsViewModel.getClass();
        onClick.getClass();
        composer.d0(-1663382827);
        int dirty = (composer.h(navigator) ? 4 : 2) | changed;
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(detailNavigator) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(homeViewModel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(viewModel) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(actionsViewModel) ? 131072 : 65536;
        }
        // The window size is compared by its ordinal int, so two values with the same ordinal
        // count as equal.
        int fullDirty = ((0x180000 & changed) == 0 ? dirty | (composer.d(windowSize.ordinal()) ? 1048576 : 524288) : dirty)
                | (composer.h(onClick) ? 8388608 : 4194304);
        // 4793490 is 0x492492, where all seven slots show their lower codes and bit 0 is clear.
        if (composer.R(fullDirty & 1, (0x492493 & fullDirty) != 4793490)) {
            Object[] sheetInputs = new Object[0];
            Object cachedSheet = composer.O();
            pl5 empty = rw0.a;
            if (cachedSheet == empty) {
                cachedSheet = new lx2(4);
                composer.m0(cachedSheet);
            }
            // Each lf3.F holder here is created with an empty input array and its own lx2 number
            // (4 to 10), which sets the initial value, so none of them is reset by an input
            // change.
            qh4 sheetVisible = (qh4) lf3.F(sheetInputs, (se2) cachedSheet, composer, 48);
            jd6 incidentsResult = aj3.g(uiState.b, q67.a, composer, 48, 2);
            Object[] toggleInputs = new Object[0];
            Object cachedToggle = composer.O();
            if (cachedToggle == empty) {
                cachedToggle = new lx2(5);
                composer.m0(cachedToggle);
            }
            qh4 savedToggle = (qh4) lf3.F(toggleInputs, (se2) cachedToggle, composer, 48);
            int actionsBits = 0x70000 & fullDirty;
            // The hx2 effect is keyed on actionsViewModel but also captures detailNavigator, so
            // composer.h(detailNavigator) joins the rebuild test.
            boolean actionsInvalid = (actionsBits == 131072 || composer.h(actionsViewModel)) | composer.h(detailNavigator);
            Object cachedActionsEffect = composer.O();
            if (actionsInvalid || cachedActionsEffect == empty) {
                cachedActionsEffect = new hx2(actionsViewModel, detailNavigator, null, 1);
                composer.m0(cachedActionsEffect);
            }
            ka7.g((gf2) cachedActionsEffect, composer, actionsViewModel);
            // One-shot flag: it is cleared during this pass before viewModel.f runs. A later pass
            // does not repeat the call unless something sets p to true again.
            if (homeViewModel.p) {
                composer.b0(1496051191);
                homeViewModel.p = false;
                String currentId = sh2.b.d();
                Object cachedCallback = composer.O();
                if (cachedCallback == empty) {
                    cachedCallback = new lx2(6);
                    composer.m0(cachedCallback);
                }
                viewModel.f(currentId, true, (se2) cachedCallback);
                composer.p(false);
            } else {
                composer.b0(1496195341);
                composer.p(false);
            }
            ce1 featureFlags = ce1.a;
            hg6 latest;
            String latestId;
            // latestId is null unless ce1.i() is true and mr0.t0 finds an entry in
            // homeViewModel.m. The xu effect below restarts whenever latestId changes, including
            // to or from null.
            if (ce1.i() && (latest = (hg6) mr0.t0(homeViewModel.m)) != null) {
                latestId = latest.c;
            } else {
                latestId = null;
            }
            boolean idChanged = composer.f(latestId);
            int viewModelBits = fullDirty & 0xe000;
            boolean idInvalid = idChanged | (viewModelBits == 16384 || composer.h(viewModel));
            Object cachedIdEffect = composer.O();
            if (idInvalid || cachedIdEffect == empty) {
                cachedIdEffect = new xu(latestId, viewModel, null, 16);
                composer.m0(cachedIdEffect);
            }
            ka7.g((gf2) cachedIdEffect, composer, latestId);
            md6 detailFlow = uiState.d;
            // Both flows start from their current value, so the first pass draws real data instead
            // of an empty placeholder.
            qh4 detailState = aj3.g(detailFlow, detailFlow.getValue(), composer, 0, 0);
            md6 historyFlow = uiState.e;
            qh4 historyDetailState = aj3.g(historyFlow, historyFlow.getValue(), composer, 0, 0);
            boolean isEmptyState = (pg6) homeViewModel.n.getValue() == pg6.EMPTY;
            Object[] firstOverlayInputs = new Object[0];
            Object cachedFirstOverlay = composer.O();
            if (cachedFirstOverlay == empty) {
                cachedFirstOverlay = new lx2(7);
                composer.m0(cachedFirstOverlay);
            }
            qh4 firstOverlayVisible = (qh4) lf3.F(firstOverlayInputs, (se2) cachedFirstOverlay, composer, 48);
            Object[] secondOverlayInputs = new Object[0];
            Object cachedSecondOverlay = composer.O();
            if (cachedSecondOverlay == empty) {
                cachedSecondOverlay = new lx2(8);
                composer.m0(cachedSecondOverlay);
            }
            qh4 secondOverlayVisible = (qh4) lf3.F(secondOverlayInputs, (se2) cachedSecondOverlay, composer, 48);
            Object cachedItems = composer.O();
            if (cachedItems == empty) {
                cachedItems = dj3.L(null);
                composer.m0(cachedItems);
            }
            qh4 selectionItems = (qh4) cachedItems;
            Object[] requestInputs = new Object[0];
            Object cachedRequest = composer.O();
            if (cachedRequest == empty) {
                cachedRequest = new lx2(9);
                composer.m0(cachedRequest);
            }
            qh4 requestFlag = (qh4) lf3.F(requestInputs, (se2) cachedRequest, composer, 48);
            Object[] resultInputs = new Object[0];
            Object cachedResult = composer.O();
            if (cachedResult == empty) {
                cachedResult = new lx2(10);
                composer.m0(cachedResult);
            }
            qh4 resultFlag = (qh4) lf3.F(resultInputs, (se2) cachedResult, composer, 48);
            Boolean requested = (Boolean) requestFlag.getValue();
            requested.getClass();
            int homeBits = fullDirty & 0x1c00;
            // The cz2 effect is keyed on the requested flag's current value and captures the
            // holder itself, so it reruns each time that Boolean flips.
            boolean requestInvalid = (homeBits == 2048 || composer.h(homeViewModel)) | composer.f(requestFlag);
            Object cachedRequestEffect = composer.O();
            if (requestInvalid || cachedRequestEffect == empty) {
                cachedRequestEffect = new cz2(homeViewModel, requestFlag, null, 0);
                composer.m0(cachedRequestEffect);
            }
            ka7.g((gf2) cachedRequestEffect, composer, requested);
            int homeChanged = homeBits != 2048 && !composer.h(homeViewModel) ? 0 : 1;
            Object cachedDisposable = composer.O();
            if (homeChanged != 0 || cachedDisposable == empty) {
                cachedDisposable = new ey2(homeViewModel, 0);
                composer.m0(cachedDisposable);
            }
            ve2 onDispose = (ve2) cachedDisposable;
            // Registers the ey2 callback under the fixed key h77.a. The callback is rebuilt when
            // homeViewModel changes, but the key never changes.
            ka7.d(h77.a, onDispose, composer);
            Object cachedText = composer.O();
            if (cachedText == empty) {
                cachedText = dj3.L("");
                composer.m0(cachedText);
            }
            qh4 textValue = (qh4) cachedText;
            Object cachedSecondary = composer.O();
            if (cachedSecondary == empty) {
                cachedSecondary = dj3.L(Boolean.FALSE);
                composer.m0(cachedSecondary);
            }
            qh4 secondaryFlag = (qh4) cachedSecondary;
            Object cachedUnauthorized = composer.O();
            if (cachedUnauthorized == empty) {
                // showUnauthorized starts true, so the unauthorized dialog appears on the first
                // p67 result until the hh2(14) dismiss clears it.
                cachedUnauthorized = dj3.L(Boolean.TRUE);
                composer.m0(cachedUnauthorized);
            }
            qh4 showUnauthorized = (qh4) cachedUnauthorized;
            Object cachedLoading = composer.O();
            if (cachedLoading == empty) {
                cachedLoading = dj3.L(Boolean.FALSE);
                composer.m0(cachedLoading);
            }
            qh4 showLoading = (qh4) cachedLoading;
            Object cachedLauncherCallback = composer.O();
            if (cachedLauncherCallback == empty) {
                cachedLauncherCallback = new lx2(11);
                composer.m0(cachedLauncherCallback);
            }
            // The launcher from by4.b is captured by the dz2 effect, which is keyed on the pending
            // event in homeViewModel.q and rebuilt when the launcher changes.
            nb1 launcher = by4.b((se2) cachedLauncherCallback, composer);
            f34 pendingEvent = (f34) homeViewModel.q.getValue();
            boolean eventInvalid = (homeBits == 2048 || composer.h(homeViewModel)) | composer.f(launcher);
            Object cachedEventEffect = composer.O();
            if (eventInvalid || cachedEventEffect == empty) {
                cachedEventEffect = new dz2(homeViewModel, launcher, null, 0);
                composer.m0(cachedEventEffect);
            }
            ka7.g((gf2) cachedEventEffect, composer, pendingEvent);
            Context context = (Context) composer.j(xf.b);
            Boolean refreshTrigger = (Boolean) homeViewModel.s.getValue();
            refreshTrigger.getClass();
            boolean refreshInvalid = (homeBits == 2048 || composer.h(homeViewModel)) | composer.h(context)
                    | composer.f(sheetVisible);
            Object cachedRefreshEffect = composer.O();
            Object refreshEffect;
            qh4 sheetVisibleRef;
            // sheetVisibleRef is only set inside the rebuild branch or here from sheetVisible, so
            // both paths hand the same holder to the body content and the sheet.
            if (!refreshInvalid && cachedRefreshEffect != empty) {
                refreshEffect = cachedRefreshEffect;
                sheetVisibleRef = sheetVisible;
            } else {
                refreshEffect = new ez2(homeViewModel, context, sheetVisibleRef = sheetVisible, null, 0);
                composer.m0(refreshEffect);
            }
            ka7.g((gf2) refreshEffect, composer, refreshTrigger);
            boolean viewModelChanged = viewModelBits == 16384 || composer.h(viewModel);
            boolean selectInvalid = (actionsBits == 131072 || composer.h(actionsViewModel)) | viewModelChanged
                    | composer.f(secondOverlayVisible);
            Object cachedSelect = composer.O();
            if (selectInvalid || cachedSelect == empty) {
                // The a6 callback captures both view models and the second overlay flag; it is the
                // select callback the fz2 detail effect receives.
                cachedSelect = new a6(viewModel, actionsViewModel, secondOverlayVisible, 16);
                composer.m0(cachedSelect);
            }
            ve2 onItemsSelected = (ve2) cachedSelect;
            Boolean detailTrigger = (Boolean) homeViewModel.t.getValue();
            detailTrigger.getClass();
            Object currentDetail = detailState.getValue();
            boolean detailInvalid = (homeBits == 2048 || composer.h(homeViewModel)) | composer.f(detailState)
                    | (viewModelBits == 16384 || composer.h(viewModel)) | composer.h(context) | composer.f(onItemsSelected);
            Object cachedDetailEffect = composer.O();
            Object detailEffect;
            Context effectContext;
            ve2 selectCallback;
            qh4 itemsState;
            if (!detailInvalid && cachedDetailEffect != empty) {
                detailEffect = cachedDetailEffect;
                effectContext = context;
                selectCallback = onItemsSelected;
                itemsState = selectionItems;
            } else {
                qh4 capturedDetail;
                // The fz2 effect writes into itemsState, and a non-null list there opens the
                // SelectionDialog further down.
                detailEffect = new fz2(homeViewModel, capturedDetail = detailState, viewModel, effectContext = context,
                        selectCallback = onItemsSelected, itemsState = selectionItems, null);
                detailState = capturedDetail;
                composer.m0(detailEffect);
            }
            // ka7.h takes two keys, the detail trigger and the current detail value, so the effect
            // restarts when either changes.
            ka7.h(detailTrigger, currentDetail, (gf2) detailEffect, composer);
            List items = (List) itemsState.getValue();
            if (items == null) {
                composer.b0(1504338730);
                composer.p(false);
            } else {
                composer.b0(1504338731);
                boolean callbackChanged = composer.f(selectCallback);
                Object cachedSelectHandler = composer.O();
                if (callbackChanged || cachedSelectHandler == empty) {
                    // The aq0 select handler captures itemsState and the callback. The hh2(10)
                    // dismiss, created once, also captures only itemsState.
                    cachedSelectHandler = new aq0(itemsState, selectCallback, 2);
                    composer.m0(cachedSelectHandler);
                }
                ve2 onSelect = (ve2) cachedSelectHandler;
                Object cachedDismiss = composer.O();
                if (cachedDismiss == empty) {
                    cachedDismiss = new hh2(10, itemsState);
                    composer.m0(cachedDismiss);
                }
                SelectionDialog(items, onSelect, (se2) cachedDismiss, composer, 384);
                composer.p(false);
            }
            long containerColor;
            // sh2.m() swaps field a and field n for the container; the same switch appears in
            // IncidentList's card color and the sheet color below, with different field pairs.
            if (sh2.m()) {
                composer.b0(1504801096);
                containerColor = hr0.E(composer).a;
            } else {
                composer.b0(-782739841);
                containerColor = hr0.E(composer).n;
            }
            composer.p(false);
            cv0 barContent = g66.K(-2000855590, new ly2(windowSize, 0), composer);
            qh4 sheetToggle;
            qh4 firstOverlay;
            qh4 secondOverlay;
            qh4 secondaryToggle;
            qh4 textState;
            cv0 bodyContent = g66.K(-1225859292,
                    new py2(homeViewModel, navigator, savedToggle, isExpanded, viewModel, actionsViewModel, detailNavigator, onClick,
                            detailState, historyDetailState, firstOverlay = firstOverlayVisible,
                            secondOverlay = secondOverlayVisible, launcher, effectContext, sheetToggle = sheetVisibleRef,
                            secondaryToggle = secondaryFlag, textState = textValue, isEmptyState), composer);
            // The fifth argument is the static thirdComposable, so that slot never depends on this
            // call's inputs.
            dj3.a(null, null, barContent, null, IncidentUiKt.thirdComposable, 0, containerColor, 0L, null, bodyContent, composer,
                    805331328, 427);
            Object localActivity = composer.j(yx3.a);
            localActivity.getClass();
            Activity activity = (Activity) localActivity;
            ej7 windowInfo = o43.w(activity, composer);
            Activity currentActivity;
            // A r67 result draws only an empty group here, and only when neither overlay flag is
            // set. Any other result that is not a p67 draws nothing in this branch.
            if (incidentsResult.getValue() instanceof r67 && !(Boolean) firstOverlay.getValue()
                    && !(Boolean) secondOverlay.getValue()) {
                lf0.r(1540329917, 0, composer, composer, false);
                currentActivity = activity;
            } else if (incidentsResult.getValue() instanceof p67) {
                composer.b0(1540469200);
                if ((Boolean) showUnauthorized.getValue()) {
                    composer.b0(1540494000);
                    yd7 storeOwner = ky3.a(composer);
                    if (storeOwner == null) {
                        jb.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        // Returns at once after jb.o is given the message. The remaining content
                        // and the restart-lambda registration at the end of this method are
                        // skipped on this path.
                        return;
                    }
                    ud7 factory = e84.X(dj3.C(storeOwner), composer);
                    s51 extras = dj3.B(storeOwner);
                    i36 sessionViewModel = (i36) aj3.F(qk5.a.b(i36.class), storeOwner, factory, extras, composer);
                    Integer messageRes = R.string.unAuthorised;
                    Object cachedDismiss = composer.O();
                    qh4 unauthorizedState;
                    if (cachedDismiss == empty) {
                        cachedDismiss = new hh2(14, unauthorizedState = showUnauthorized);
                        composer.m0(cachedDismiss);
                    } else {
                        unauthorizedState = showUnauthorized;
                    }
                    se2 onDismiss = (se2) cachedDismiss;
                    boolean confirmInvalid = composer.h(sessionViewModel) | composer.h(activity);
                    Object cachedConfirm = composer.O();
                    if (!confirmInvalid && cachedConfirm != empty) {
                        currentActivity = activity;
                    } else {
                        // The ax2 confirm captures the session view model, activity and both the
                        // unauthorized and loading holders. Only the view model and activity are
                        // part of its rebuild test.
                        cachedConfirm = new ax2(sessionViewModel, currentActivity = activity, unauthorizedState, showLoading, 1);
                        composer.m0(cachedConfirm);
                    }
                    ph2.s(messageRes, onDismiss, (se2) cachedConfirm, composer, 3072);
                    composer.p(false);
                } else {
                    currentActivity = activity;
                    composer.b0(1541782701);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                currentActivity = activity;
                composer.b0(1541788653);
                composer.p(false);
            }
            u56 sheetState = bd4.f(6, 2, composer, true);
            Object cachedScope = composer.O();
            if (cachedScope == empty) {
                // The coroutine scope from ka7.s is created once and kept, so the sheet's dismiss
                // lambda and content always share the same scope.
                cachedScope = ka7.s(composer);
                composer.m0(cachedScope);
            }
            k31 coroutineScope = (k31) cachedScope;
            if ((Boolean) sheetToggle.getValue()) {
                composer.b0(1542016038);
                int orientation = windowInfo.a;
                Set windowClasses = fj7.l;
                sd4 baseModifier = pd4.a;
                // When windowInfo.a is 2, the sheet modifier goes through k86.o; any other value
                // uses the bare modifier.
                sd4 sheetModifier = orientation == 2 ? k86.o(baseModifier) : baseModifier;
                long scrimColor = sr0.b(0.6F, sr0.b);
                ft5 sheetShape = gt5.d();
                cd4 sheetInsets = new cd4(0);
                long sheetColor;
                if (sh2.m()) {
                    composer.b0(1542614028);
                    sheetColor = hr0.E(composer).a;
                    composer.p(false);
                } else {
                    composer.b0(1542684491);
                    sheetColor = hr0.E(composer).j;
                    composer.p(false);
                }
                boolean dismissInvalid = composer.h(coroutineScope) | composer.f(sheetState) | composer.f(sheetToggle);
                Object cachedSheetDismiss = composer.O();
                if (dismissInvalid || cachedSheetDismiss == empty) {
                    cachedSheetDismiss = new ky2(coroutineScope, sheetState, sheetToggle, 1);
                    composer.m0(cachedSheetDismiss);
                }
                bd4.a((se2) cachedSheetDismiss, sheetModifier, sheetState, 0.0F, false, sheetShape, sheetColor, 0L, scrimColor,
                        null, null, sheetInsets,
                        g66.K(-323635194, new xq1(detailNavigator, currentActivity, viewModel, sheetToggle, coroutineScope,
                                sheetState), composer), composer, 805306368, 3462, 2456);
                composer.p(false);
            } else {
                composer.b0(1543443309);
                composer.p(false);
            }
            if ((Boolean) showLoading.getValue()) {
                composer.b0(1543464606);
                String loadingText = de3.X(R.string.loading, composer);
                Object cachedLoadingDismiss = composer.O();
                if (cachedLoadingDismiss == empty) {
                    cachedLoadingDismiss = new lx2(16);
                    composer.m0(cachedLoadingDismiss);
                }
                // The loading dialog's dismiss is the fixed lx2(16), created once; it is not tied
                // to showLoading.
                ph2.u(loadingText, (se2) cachedLoadingDismiss, composer, 48);
                composer.p(false);
            } else {
                composer.b0(1543540525);
                composer.p(false);
            }
            // The dy2 back callback also captures secondaryToggle and textState, but those two do
            // not take part in this rebuild test.
            boolean backInvalid = composer.f(requestFlag) | composer.f(resultFlag) | composer.f(savedToggle)
                    | composer.h(currentActivity);
            Object cachedBack = composer.O();
            if (backInvalid || cachedBack == empty) {
                cachedBack = new dy2(currentActivity, requestFlag, resultFlag, secondaryToggle, textState, savedToggle, 0);
                composer.m0(cachedBack);
            }
            // mk7.c gets false as its first argument and the dy2 callback, with flags 0 and 1.
            mk7.c(false, (se2) cachedBack, composer, 0, 1);
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new il0(navigator, isExpanded, detailNavigator, homeViewModel, viewModel, actionsViewModel,
                    windowSize, onClick, changed);
        }
    }

    /**
     * Writes the boolean through state.setValue, boxed as a Boolean.
     */
    public static final void setFlag(qh4 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Chooses what to show for the current pager page: a loading or offline view, the incident
     * list, an error message or the no-internet view. The choice depends on which t67 subtype the
     * page's result holds and on network availability. It logs both results and the network status
     * on each pass.
     */
    public static final void IncidentsContent(int tabIndex, nz2 viewModel, zx4 pagerState, qh4 menuState, ve2 onClick,
            boolean isExpanded, String query, mj4 navigator, qh4 activeState, jd6 historyState, qh4 selectedIncident,
            qg2 composer, int changed) {
        composer.d0(-164672473);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(tabIndex) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(pagerState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(menuState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(isExpanded) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(query) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(navigator) ? 8388608 : 4194304;
        }
        jd6 activeResult;
        // activeResult and historyResult get the same value on both branches; the branches differ
        // only in whether the slot is checked.
        if ((changed & 0x6000000) == 0) {
            activeResult = activeState;
            dirty |= composer.f(activeState) ? 67108864 : 33554432;
        } else {
            activeResult = activeState;
        }
        jd6 historyResult;
        if ((0x30000000 & changed) == 0) {
            historyResult = historyState;
            dirty |= composer.f(historyState) ? 536870912 : 268435456;
        } else {
            historyResult = historyState;
        }
        boolean noInternetError = true;
        if (composer.R(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            Context context = (Context) composer.j(xf.b);
            // A new fy0 and its flow are built on every pass from the application context; aj3.g
            // starts from sh2.l(context) until that flow emits.
            a82 networkFlow = new fy0(Objects.requireNonNull(StatusIqApplication.n.getApplicationContext())).y();
            boolean connected = sh2.l(context);
            jy0 available = jy0.Available;
            jd6 networkStatus = aj3.g(networkFlow, connected ? available : jy0.Unavailable, composer, 0, 2);
            // These three Log.i calls run on every pass, under the tag "--", and call toString on
            // each value.
            Log.i("--", activeState.getValue().toString());
            Log.i("--", historyState.getValue().toString());
            Log.i("--", ((jy0) networkStatus.getValue()).toString());
            // The pager's page picks the result, not tabIndex: page 0 uses activeResult and any
            // other page historyResult.
            t67 result = (t67) (pagerState.k() == 0 ? activeResult : historyResult).getValue();
            // r67 and q67 share a branch: with the network available they draw ph2.h, otherwise
            // ph2.r.
            if (!(result instanceof r67) && !(result instanceof q67)) {
                if (result instanceof s67) {
                    composer.b0(-903446906);
                    if ((jy0) networkStatus.getValue() == available) {
                        composer.b0(-903378117);
                        int shifted = dirty << 6;
                        IncidentList(tabIndex, viewModel, query, isExpanded, pagerState, menuState, onClick, navigator,
                                selectedIncident, composer,
                                dirty & 0xe | 0x40 | dirty & 0x70 | dirty >> 12 & 0x380 | dirty >> 6 & 0x1c00 | 0xe000 & shifted
                                | 0x70000 & shifted | shifted & 0x380000 | dirty & 0x1c00000 | 0x6000000);
                        composer.p(false);
                    } else {
                        composer.b0(-903001312);
                        ph2.r(0, composer);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    // Any other t67 subtype closes its group and calls g.d(), then returns before
                    // the restart lambda is registered.
                    if (!(result instanceof p67)) {
                        composer.b0(663583995);
                        composer.p(false);
                        g.d();
                        return;
                    }
                    composer.b0(-902871763);
                    // noInternetError starts true, so when sh2.l(context) reports no connection,
                    // the offline view is shown without looking at the message.
                    if (!sh2.l(context)) {
                        composer.b0(-902606135);
                        composer.p(false);
                    } else {
                        composer.b0(663621958);
                        // With a connection, the offline view is still used if the error text
                        // equals the no_internet string. For example, a timeout message is shown
                        // as text, while the no_internet text itself is not.
                        noInternetError = o43.u(((p67) result).a, de3.X(R.string.no_internet, composer));
                        composer.p(false);
                    }
                    if (!noInternetError) {
                        composer.b0(-902427037);
                        String errorMessage = ((p67) result).a;
                        // A null error message draws nothing in this branch.
                        if (errorMessage == null) {
                            composer.b0(-902427038);
                            composer.p(false);
                        } else {
                            composer.b0(-902427037);
                            ph2.q(errorMessage, null, composer, 0, 2);
                            composer.p(false);
                        }
                        composer.p(false);
                    } else {
                        composer.b0(-902290048);
                        ph2.r(0, composer);
                        composer.p(false);
                    }
                    composer.p(false);
                }
            } else {
                composer.b0(-903686412);
                if ((jy0) networkStatus.getValue() == available) {
                    composer.b0(-903617623);
                    ph2.h(0, composer);
                    composer.p(false);
                } else {
                    composer.b0(-903561792);
                    ph2.r(0, composer);
                    composer.p(false);
                }
                composer.p(false);
            }
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new n76(tabIndex, viewModel, pagerState, menuState, onClick, isExpanded, query, navigator,
                    activeState, historyState, selectedIncident, changed);
        }
    }

    /**
     * Mask bit 1 zeroes the horizontal value (otherwise 12) and bit 2 zeroes the vertical value
     * (otherwise 2). Mask 0 gives 12, 2, 12, 2; mask 1 gives 0, 2, 0, 2; mask 3 gives all zeros.
     */
    public static fx4 defaultContentPadding(int mask) {
        float vertical = 0.0F;
        float horizontal;
        if ((mask & 1) != 0) {
            horizontal = 0.0F;
        } else {
            horizontal = 12.0F;
        }
        if ((mask & 2) == 0) {
            vertical = 2.0F;
        }
        return new fx4(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Zero on three sides; only the last position, bottom, takes the given value.
     */
    public static fx4 bottomPadding(float bottom) {
        return new fx4(0.0F, 0.0F, 0.0F, bottom);
    }

    /**
     * Wraps ph2.a with a w00 content that lists items and calls onSelect. onDismiss has no slot in
     * dirty, so a changed dismiss alone does not count toward the check.
     */
    public static final void SelectionDialog(List items, ve2 onSelect, se2 onDismiss, qg2 composer, int changed) {
        composer.d0(109468279);
        int dirty = changed | (composer.f(items) ? 4 : 2) | (composer.h(onSelect) ? 32 : 16);
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            ph2.a(onDismiss, null, null, g66.K(-532479444, new w00(onDismiss, items, onSelect, 5), composer), composer, 3078, 6);
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new f54(changed, 10, items, onSelect, onDismiss);
        }
    }

    public static final void OutlinedActionButton(se2 onClick, sd4 modifier, qg2 composer, int changed) {
        onClick.getClass();
        composer.d0(1373761772);
        // The modifier slot is forced with 0x30 and the argument itself is not used; the button
        // always gets pd4.a.
        int dirty = (composer.h(onClick) ? 4 : 2) | changed | 0x30;
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            ft5 shape = ph2.a;
            fx4 defaultPadding = ld0.a;
            kd0 colors = ld0.a(((bs0) composer.j(ds0.a)).f, sr0.e, 0L, 0L, composer, 12);
            // Fixed inner padding of 16 across and 4 up and down, so defaultPadding from ld0.a is
            // read but not passed on.
            fx4 contentPadding = new fx4(16.0F, 4.0F, 16.0F, 4.0F);
            cv0 content = vq7.j;
            pd4 defaultModifier = pd4.a;
            mh0.b(onClick, defaultModifier, false, shape, colors, null, null, contentPadding, content, composer,
                    dirty & 0xe | 0x30c00030, 356);
            // The restart lambda below receives pd4.a rather than the caller's modifier after a
            // drawing pass.
            modifier = defaultModifier;
        } else {
            composer.U();
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new k34(onClick, modifier, changed, 24);
        }
    }

    public static final void StartDemoButton(se2 onClick, sd4 modifier, qg2 composer, int changed) {
        onClick.getClass();
        composer.d0(-763986942);
        int dirty = ((changed & 6) == 0 ? changed | (composer.h(onClick) ? 4 : 2) : changed) | 0x30;
        sd4 resolvedModifier;
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            ft5 shape = ph2.a;
            pd4 base = pd4.a;
            sd4 clipped = ka7.p(base, shape);
            ep1 colorsLocal = ds0.a;
            // The order is clip, border, click handling, then 16 by 10 padding. The border is
            // drawn at half alpha of the f color, and the padding sits inside the clickable area.
            sd4 buttonModifier = paddingSymmetric(g66.v(15, onClick,
                    qc3.w(clipped, 1.0F, sr0.b(0.5F, ((bs0) composer.j(colorsLocal)).f), shape), null, false), 16.0F, 10.0F);
            r80 centerVertically = wp1.v;
            st5 rowPolicy = rt5.a(jx.a, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            t15 rowLocals = composer.l();
            sd4 rowMaterialized = mk7.D(composer, buttonModifier);
            lw0.d.getClass();
            composer.f0();
            if (composer.S) {
                composer.k(lm3.c0);
            } else {
                composer.p0();
            }
            c74.F(pl5.q, composer, rowPolicy);
            c74.F(pl5.p, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            c74.F(pl5.r, composer, rowKeyValue);
            c74.C(composer, pl5.s);
            c74.F(pl5.o, composer, rowMaterialized);
            qv2 icon = ri3.a;
            // The play icon is built once and stored in the static ri3.a. Later calls reuse it,
            // and the path steps in this block only run on the first use.
            if (icon == null) {
                // A 24 by 24 icon with a 24 by 24 viewport, so path coordinates map one to one to
                // icon units.
                pv2 builder = new pv2("Filled.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = hb7.a;
                va6 fill = new va6(sr0.b);
                ArrayList path = new ArrayList<>(32);
                path.add(new u05(8.0F, 5.0F));
                path.add(new g15(14.0F));
                path.add(new b15(11.0F, -7.0F));
                path.add(q05.c);
                pv2.a(builder, path, fill);
                icon = builder.b();
                ri3.a = icon;
            }
            long tint = ((bs0) composer.j(colorsLocal)).f;
            // The icon is drawn at 18 units and tinted with the same f color as the label,
            // followed by a 6-unit spacer.
            ou2.a(icon, null, k86.h(base, 18.0F), tint, composer, 432, 0);
            ee3.d(composer, k86.l(base, 6.0F));
            String label = de3.X(R.string.zia_demo_start, composer);
            va2 fontFamily = m47.a;
            long fontSize = vi3.o(14);
            ub2 fontWeight = ub2.r;
            vr6.b(label, null, ((bs0) composer.j(colorsLocal)).f, fontSize, fontWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 1597440, 0, 261930);
            composer.p(true);
            resolvedModifier = base;
        } else {
            composer.U();
            resolvedModifier = modifier;
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new en(onClick, resolvedModifier, changed, 15);
        }
    }

    /**
     * Scrollable chat column built from chat.c (messages), chat.d (loading) and chat.e (error).
     * Messages whose b flag is set are drawn through hm0.B; the others are drawn as BubbleRow
     * entries. A loading bubble and an error bubble follow when those states apply.
     */
    public static final void ChatMessages(in7 chat, sd4 modifier, qg2 composer, int changed) {
        oz4 loading = chat.d;
        oz4 error = chat.e;
        oz4 messages = chat.c;
        composer.d0(1039409868);
        // The modifier slot is forced on and the argument is not used; the column always starts
        // from k86.c.
        int dirty = changed | 0x30;
        sd4 resolvedModifier;
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            dy5 scrollState = wf.K(composer);
            Integer messageCount = ((List) messages.getValue()).size();
            String errorText = (String) error.getValue();
            Boolean isLoading = (Boolean) loading.getValue();
            isLoading.getClass();
            boolean stateChanged = composer.f(scrollState);
            Object cachedScroll = composer.O();
            if (stateChanged || cachedScroll == rw0.a) {
                cachedScroll = new nn5(scrollState, null, 15);
                composer.m0(cachedScroll);
            }
            // The nn5 scroll effect restarts whenever the message count, the error text or the
            // loading flag changes, so new content can move the scroll position.
            ka7.i(messageCount, errorText, isLoading, (gf2) cachedScroll, composer);
            sd4 columnModifier = paddingSymmetric(wf.L(k86.c, scrollState, true), 16.0F, 16.0F);
            // Children are spaced 16 apart and aligned with wp1.x, inside 16-unit symmetric
            // padding.
            rs0 columnPolicy = ps0.a(new hx(16.0F, true, new jb(8)), wp1.x, composer, 6);
            int columnKey = Long.hashCode(composer.T);
            t15 columnLocals = composer.l();
            sd4 columnMaterialized = mk7.D(composer, columnModifier);
            lw0.d.getClass();
            composer.f0();
            if (composer.S) {
                composer.k(lm3.c0);
            } else {
                composer.p0();
            }
            c74.F(pl5.q, composer, columnPolicy);
            c74.F(pl5.p, composer, columnLocals);
            Integer columnKeyValue = columnKey;
            c74.F(pl5.r, composer, columnKeyValue);
            c74.C(composer, pl5.s);
            c74.F(pl5.o, composer, columnMaterialized);
            composer.b0(258634904);
            // Each message opens its own group with a key that depends on its b flag and closes it
            // before the next one, so mixed message types keep separate groups.
            for (jn7 message : (List<jn7>) messages.getValue()) {
                if (message.b) {
                    composer.b0(-739583700);
                    hm0.B(new oa4(message.a, true, false, null), composer, 8);
                    composer.p(false);
                    continue;
                }
                composer.b0(-739488065);
                BubbleRow(g66.K(-2044512613, new bi6(8, message), composer), composer, 6);
                composer.p(false);
            }
            composer.p(false);
            // The loading and error groups are each closed by the single p(false) after their if
            // and else, so each branch opens exactly one group.
            if ((Boolean) loading.getValue()) {
                composer.b0(258642902);
                BubbleRow(vq7.i, composer, 6);
            } else {
                composer.b0(-571973876);
            }
            composer.p(false);
            String currentError = (String) error.getValue();
            if (currentError == null) {
                composer.b0(-571947310);
            } else {
                composer.b0(-571947309);
                BubbleRow(g66.K(-2124577232, new cl0(currentError, 14), composer), composer, 6);
            }
            composer.p(false);
            composer.p(true);
            resolvedModifier = pd4.a;
        } else {
            composer.U();
            resolvedModifier = modifier;
        }
        fh5 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new k34(chat, resolvedModifier, changed, 23);
        }
    }

    /**
     * Pushes the first element of each child layout node's P.g onto stack, going from the last
     * child index down to 0, so the push order is the reverse of child order.
     */
    public static final void addChildNodes(th4 stack, rd4 node) {
        th4 children = layoutNodeOf(node).B();
        int index = children.m - 1;
        Object[] items = children.k;
        // If the recorded count m exceeds the array length, nothing is pushed at all.
        if (index < items.length) {
            for (; index >= 0; index--) {
                stack.c((rd4) ((lm3) items[index]).P.g);
            }
        }
    }

    /**
     * Turns each constraint chain of the container into equations in system. Orientation 0 uses y0
     * chains from B0 with anchor offset 0; any other orientation uses z0 chains from A0 with
     * offset 2. A chain is walked once to collect its visible ends, match-constraint widgets and
     * weights, and q marks it done. Equations are then added for widgets, weights and the chosen
     * chain style.
     */
    public static void applyChains(lz0 container, kv3 system, ArrayList widgets, int orientation) {
        int offset;
        pi0[] chains;
        int chainCount;
        if (orientation == 0) {
            chainCount = container.y0;
            chains = container.B0;
            offset = 0;
        } else {
            chainCount = container.z0;
            chains = container.A0;
            offset = 2;
        }
        for (int index = 0; index < chainCount; index++) {
            pi0 chain = chains[index];
            boolean defined = chain.q;
            kz0 first = chain.a;
            sy0[] firstAnchors = first.P;
            xa6 closingVariable = null;
            // The walk below runs only while q is false, and q is set to true right after. Later
            // calls reuse the collected fields instead of walking again.
            if (!defined) {
                int dim = chain.l;
                // Start and end anchors sit at index dim*2 and dim*2+1 in P, so dim 0 reads
                // anchors 0 and 1 and dim 1 reads anchors 2 and 3.
                int anchorIndex = dim * 2;
                kz0 widget = first;
                kz0 previous = widget;
                int done = 0;
                while (done == 0) {
                    chain.i++;
                    kz0[] nextInChain = widget.l0;
                    sy0[] anchors = widget.P;
                    // The next-in-chain link and the next-match link for this dimension are
                    // cleared first, so links from an earlier walk never survive.
                    nextInChain[dim] = null;
                    widget.k0[dim] = null;
                    // f0 equal to 8 marks a widget left out of the visible ends and the match
                    // counts; it is still linked into the chain.
                    if (widget.f0 != 8) {
                        widget.h(dim);
                        anchors[anchorIndex].d();
                        int endIndex = anchorIndex + 1;
                        anchors[endIndex].d();
                        anchors[anchorIndex].d();
                        anchors[endIndex].d();
                        // b keeps the first visible widget and d is overwritten on each visible
                        // one, so d ends as the last visible widget.
                        if (chain.b == null) {
                            chain.b = widget;
                        }
                        chain.d = widget;
                        int behaviour = widget.o0[dim];
                        if (behaviour == 3) {
                            int matchMode = widget.t[dim];
                            // Behaviour 3 with match mode 0, 2 or 3 counts toward j. Only positive
                            // weights add to k, so weights 2 and -1 give j=2 but k=2.
                            if (matchMode == 0 || matchMode == 3 || matchMode == 2) {
                                chain.j++;
                                float weight = widget.j0[dim];
                                if (weight > 0.0F) {
                                    chain.k += weight;
                                }
                                // Only modes 0 and 3 go into the weighted list h. n records that a
                                // negative weight was seen and o that a non-negative one was, and
                                // p later becomes true only when both occur.
                                if (widget.f0 != 8 && behaviour == 3 && (matchMode == 0 || matchMode == 3)) {
                                    if (weight < 0.0F) {
                                        chain.n = true;
                                    } else {
                                        chain.o = true;
                                    }
                                    ArrayList weighted = chain.h;
                                    if (weighted == null) {
                                        weighted = new ArrayList<>();
                                        chain.h = weighted;
                                    }
                                    weighted.add(widget);
                                }
                                if (chain.f == null) {
                                    chain.f = widget;
                                }
                                // Match-constraint widgets are linked to each other through k0,
                                // skipping widgets that are not match constraints.
                                kz0 lastMatch = chain.g;
                                if (lastMatch != null) {
                                    lastMatch.k0[dim] = widget;
                                }
                                chain.g = widget;
                            }
                            if (dim == 0) {
                                if (widget.r == 0 && widget.u == 0) {
                                    int matchMin = widget.v;
                                }
                            } else if (widget.s == 0 && widget.x == 0) {
                                int matchMinY = widget.y;
                            }
                        }
                    }
                    if (previous != widget) {
                        previous.l0[dim] = widget;
                    }
                    sy0 target = anchors[anchorIndex + 1].f;
                    kz0 next;
                    if (target != null) {
                        next = target.d;
                        sy0 backTarget = next.P[anchorIndex].f;
                        // The next widget counts only if its start anchor points back to this
                        // widget. Otherwise the chain ends here even when an end connection
                        // exists.
                        if (backTarget == null || backTarget.d != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next == null) {
                        next = widget;
                        done = 1;
                    }
                    previous = widget;
                    widget = next;
                }
                kz0 firstVisible = chain.b;
                if (firstVisible != null) {
                    firstVisible.P[anchorIndex].d();
                }
                kz0 lastVisible = chain.d;
                if (lastVisible != null) {
                    sy0[] lastAnchors = lastVisible.P;
                    anchorIndex++;
                    lastAnchors[anchorIndex].d();
                }
                chain.c = widget;
                // In the horizontal dimension with m set, the head becomes the last widget; in
                // every other case the head is the first widget.
                if (dim == 0 && chain.m) {
                    chain.e = widget;
                } else {
                    chain.e = first;
                }
                chain.p = chain.o && chain.n;
            }
            chain.q = true;
            // With a null filter every chain gets equations. Otherwise only chains whose first
            // widget is in widgets get them, though the walk above has already run for all.
            if (widgets == null || widgets.contains(first)) {
                kz0 last = chain.c;
                kz0 firstVisible = chain.b;
                kz0 lastVisible = chain.d;
                kz0 head = chain.e;
                float totalWeight = chain.k;
                int[] containerBehaviours = container.o0;
                sy0[] containerAnchors = container.P;
                int wrapContent;
                // Behaviour 2 on the container in this orientation turns on the extra wrap
                // equations below.
                if (containerBehaviours[orientation] == 2) {
                    wrapContent = 1;
                } else {
                    wrapContent = 0;
                }
                kz0 widget;
                int spreadInside;
                int spread;
                int packed;
                if (orientation == 0) {
                    // The head's h0 or i0 value picks the style: 0 spread, 1 spread inside, 2
                    // packed. Any other value turns on none of the three.
                    int style = head.h0;
                    spread = style == 0 ? 1 : 0;
                    spreadInside = style == 1 ? 1 : 0;
                    if (style == 2) {
                        packed = 1;
                    } else {
                        packed = 0;
                    }
                    widget = first;
                } else {
                    int style = head.i0;
                    spread = style == 0 ? 1 : 0;
                    spreadInside = style == 1 ? 1 : 0;
                    if (style == 2) {
                        packed = 1;
                    } else {
                        packed = 0;
                    }
                    widget = first;
                }
                int done = 0;
                while (done == 0) {
                    sy0[] anchors = widget.P;
                    int[] behaviours = widget.o0;
                    sy0 begin = anchors[offset];
                    // Strength starts at 1 for packed chains and 4 otherwise. It becomes 8 for
                    // packed widgets after the first visible one, 5 for match widgets in
                    // non-packed chains, and 5 for a packed first visible widget when
                    // com.zoho.mestatusiq.R holds true for this orientation.
                    int strength = packed != 0 ? 1 : 4;
                    int margin = begin.d();
                    int matchConstraint = behaviours[orientation] == 3 && widget.t[orientation] == 0 ? 1 : 0;
                    sy0 target = begin.f;
                    // For widgets after the first, the connected anchor's own d() value is added
                    // to the margin, so the gap includes both sides' margins.
                    if (target != null && widget != first) {
                        margin = target.d() + margin;
                    }
                    if (packed != 0 && widget != first && widget != firstVisible) {
                        strength = 8;
                    }
                    sy0 connected = begin.f;
                    if (connected != null) {
                        xa6 beginVariable = begin.i;
                        xa6 targetVariable = connected.i;
                        if (widget == firstVisible) {
                            // The first visible widget gets strength 6 and every other widget 8 in
                            // this call.
                            system.f(beginVariable, targetVariable, margin, 6);
                        } else {
                            system.f(beginVariable, targetVariable, margin, 8);
                        }
                        if (matchConstraint != 0 && packed == 0) {
                            strength = 5;
                        }
                        int appliedStrength = widget == firstVisible && packed != 0 && com.zoho.mestatusiq.R[orientation] ? 5 : strength;
                        system.e(begin.i, begin.f.i, margin, appliedStrength);
                    }
                    if (wrapContent != 0) {
                        if (widget.f0 != 8 && behaviours[orientation] == 3) {
                            // In wrap mode, a visible match widget gets its end tied to its own
                            // start with zero margin, and every widget's start is tied to the
                            // container's start with strength 8.
                            system.f(anchors[offset + 1].i, anchors[offset].i, 0, 5);
                        }
                        system.f(anchors[offset].i, containerAnchors[offset].i, 0, 8);
                    }
                    sy0 nextTarget = anchors[offset + 1].f;
                    kz0 next;
                    if (nextTarget != null) {
                        next = nextTarget.d;
                        sy0 nextBegin = next.P[offset].f;
                        if (nextBegin == null || nextBegin.d != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = 1;
                    }
                }
                // The end side is only handled when the chain's last widget has an end connection.
                // The strength is 5 for a match-constraint end on the container in non-packed
                // chains and 4 for packed chains on the container, followed by a system.g call
                // with strength 6.
                if (lastVisible != null) {
                    sy0[] lastAnchors = last.P;
                    int endIndex = offset + 1;
                    if (lastAnchors[endIndex].f != null) {
                        sy0 end = lastVisible.P[endIndex];
                        sy0 endConnection;
                        if (lastVisible.o0[orientation] == 3 && lastVisible.t[orientation] == 0 && packed == 0
                                && (endConnection = end.f).d == container) {
                            system.e(end.i, endConnection.i, -end.d(), 5);
                        } else if (packed != 0) {
                            sy0 packedConnection = end.f;
                            if (packedConnection.d == container) {
                                system.e(end.i, packedConnection.i, -end.d(), 4);
                            }
                        }
                        system.g(end.i, last.P[endIndex].f.i, -end.d(), 6);
                    }
                }
                if (wrapContent != 0) {
                    int endIndex = offset + 1;
                    xa6 containerEnd = containerAnchors[endIndex].i;
                    sy0 lastEnd = last.P[endIndex];
                    system.f(containerEnd, lastEnd.i, lastEnd.d(), 8);
                }
                ArrayList weighted = chain.h;
                if (weighted != null) {
                    int size = weighted.size();
                    if (size > 1) {
                        // When negative weights appear without any non-negative ones, the total
                        // becomes the match count j instead of the weight sum, so every widget
                        // weighs the same.
                        if (chain.n && !chain.p) {
                            totalWeight = chain.j;
                        }
                        kz0 previousMatch = null;
                        float previousWeight = 0.0F;
                        for (int matchIndex = 0; matchIndex < size; matchIndex++) {
                            kz0 match = (kz0) weighted.get(matchIndex);
                            float[] weights = match.j0;
                            sy0[] matchAnchors = match.P;
                            float currentWeight = weights[orientation];
                            // A negative weight with p set gets a zero-margin strength-4 equation
                            // and is skipped in the ratio rows. Without p it is treated as weight
                            // 1.
                            if (currentWeight < 0.0F) {
                                if (chain.p) {
                                    system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 4);
                                    continue;
                                }
                                currentWeight = 1.0F;
                            }
                            int weightSign = currentWeight > 0.0F ? 1 : currentWeight == 0.0F ? 0 : -1;
                            if (weightSign == 0) {
                                // A zero weight ties the widget's end to its start with strength
                                // 8, and the widget is left out of the ratio rows.
                                system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 8);
                            } else {
                                if (previousMatch != null) {
                                    sy0[] previousAnchors = previousMatch.P;
                                    xa6 previousBegin = previousAnchors[offset].i;
                                    int endIndex = offset + 1;
                                    xa6 previousEnd = previousAnchors[endIndex].i;
                                    xa6 currentBegin = matchAnchors[offset].i;
                                    xa6 currentEnd = matchAnchors[endIndex].i;
                                    xx row = system.l();
                                    row.b = 0.0F;
                                    // With a zero total or equal neighbouring weights, the row
                                    // falls to the else branch with plus and minus 1 on both
                                    // widgets. Weights 2 and 2 land there.
                                    if (totalWeight != 0.0F && previousWeight != currentWeight) {
                                        nx variables = row.d;
                                        if (previousWeight == 0.0F) {
                                            variables.g(previousBegin, 1.0F);
                                            row.d.g(previousEnd, -1.0F);
                                        } else if (weightSign == 0) {
                                            variables.g(currentBegin, 1.0F);
                                            row.d.g(currentEnd, -1.0F);
                                        } else {
                                            // Ratio of neighbouring weights. For weights 1 then 2
                                            // with total 3: (1/3)/(2/3) = 0.5, so the previous
                                            // widget's span of 1 is balanced against 0.5 times the
                                            // current widget's span.
                                            float ratio = previousWeight / totalWeight / (currentWeight / totalWeight);
                                            variables.g(previousBegin, 1.0F);
                                            row.d.g(previousEnd, -1.0F);
                                            row.d.g(currentEnd, ratio);
                                            row.d.g(currentBegin, -ratio);
                                        }
                                    } else {
                                        row.d.g(previousBegin, 1.0F);
                                        row.d.g(previousEnd, -1.0F);
                                        row.d.g(currentEnd, 1.0F);
                                        row.d.g(currentBegin, -1.0F);
                                    }
                                    system.c(row);
                                }
                                previousWeight = currentWeight;
                                previousMatch = match;
                            }
                        }
                    }
                }
                chainLayout: {
                    // A chain with one visible widget, or any packed chain, is placed as one block
                    // between the outer targets. It uses the head's bias (c0 horizontal, d0
                    // vertical) with strength 7, and only when both outer targets exist.
                    if (firstVisible != null && (firstVisible == lastVisible || packed != 0)) {
                        sy0 begin = firstAnchors[offset];
                        sy0[] lastAnchors = last.P;
                        int endIndex = offset + 1;
                        sy0 end = lastAnchors[endIndex];
                        sy0 beginTarget = begin.f;
                        xa6 beginVariable;
                        if (beginTarget != null) {
                            beginVariable = beginTarget.i;
                        } else {
                            beginVariable = null;
                        }
                        sy0 endTarget = end.f;
                        xa6 endVariable;
                        if (endTarget != null) {
                            endVariable = endTarget.i;
                        } else {
                            endVariable = null;
                        }
                        sy0 firstBegin = firstVisible.P[offset];
                        if (lastVisible != null) {
                            end = lastVisible.P[endIndex];
                        }
                        if (beginVariable != null && endVariable != null) {
                            float bias = orientation == 0 ? head.c0 : head.d0;
                            int beginMargin = firstBegin.d();
                            int endMargin = end.d();
                            system.b(firstBegin.i, beginVariable, beginMargin, bias, endVariable, end.i, endMargin, 7);
                        }
                    } else {
                        if (spread != 0 && firstVisible != null) {
                            int matchCount = chain.j;
                            // allMatched is 1 only when every widget counted in i is a match
                            // widget, for example 3 of 3. That raises the centering strength from
                            // 5 to 8.
                            int allMatched = matchCount > 0 && chain.i == matchCount ? 1 : 0;
                            kz0 current = firstVisible;
                            kz0 previousVisible = current;
                            while (true) {
                                sy0[] previousAnchors = previousVisible.P;
                                if (current == null) {
                                    break chainLayout;
                                }
                                sy0[] currentAnchors = current.P;
                                kz0 nextWidget;
                                // Widgets with f0 equal to 8 are skipped when looking for the next
                                // widget, so gaps form between visible neighbours only.
                                for (nextWidget = current.l0[orientation]; nextWidget != null && nextWidget.f0 == 8;
                                        nextWidget = nextWidget.l0[orientation]) {}
                                if (nextWidget != null || current == lastVisible) {
                                    sy0 begin = currentAnchors[offset];
                                    xa6 beginVariable = begin.i;
                                    sy0 beginTarget = begin.f;
                                    xa6 beginTargetVariable;
                                    if (beginTarget != null) {
                                        beginTargetVariable = beginTarget.i;
                                    } else {
                                        beginTargetVariable = null;
                                    }
                                    // After the first visible widget, the begin target becomes the
                                    // previous visible widget's end, so each widget sits centered
                                    // at 0.5 between its neighbours.
                                    if (previousVisible != current) {
                                        beginTargetVariable = previousAnchors[offset + 1].i;
                                    } else if (current == firstVisible) {
                                        sy0 firstTarget = firstAnchors[offset].f;
                                        if (firstTarget != null) {
                                            beginTargetVariable = firstTarget.i;
                                        } else {
                                            beginTargetVariable = null;
                                        }
                                    }
                                    int beginMargin = begin.d();
                                    int endIndex = offset + 1;
                                    int endMargin = currentAnchors[endIndex].d();
                                    sy0 nextAnchor;
                                    xa6 nextVariable;
                                    if (nextWidget != null) {
                                        nextAnchor = nextWidget.P[offset];
                                        nextVariable = nextAnchor.i;
                                    } else {
                                        // For the last visible widget the next target is the chain
                                        // end's connection, or null when that end is unconnected,
                                        // in which case no equation is added.
                                        nextAnchor = last.P[endIndex].f;
                                        if (nextAnchor != null) {
                                            nextVariable = nextAnchor.i;
                                        } else {
                                            nextVariable = null;
                                        }
                                    }
                                    xa6 endVariable = currentAnchors[endIndex].i;
                                    if (nextAnchor != null) {
                                        endMargin += nextAnchor.d();
                                    }
                                    int margin = previousAnchors[endIndex].d() + beginMargin;
                                    if (beginVariable != null && beginTargetVariable != null && nextVariable != null
                                            && endVariable != null) {
                                        if (current == firstVisible) {
                                            margin = firstVisible.P[offset].d();
                                        }
                                        if (current == lastVisible) {
                                            endMargin = lastVisible.P[endIndex].d();
                                        }
                                        system.b(beginVariable, beginTargetVariable, margin, 0.5F, nextVariable, endVariable,
                                                endMargin, allMatched != 0 ? 8 : 5);
                                    }
                                }
                                if (current.f0 != 8) {
                                    previousVisible = current;
                                }
                                current = nextWidget;
                            }
                        }
                        if (spreadInside != 0 && firstVisible != null) {
                            int matchCount = chain.j;
                            int allMatched = matchCount > 0 && chain.i == matchCount ? 1 : 0;
                            kz0 previousVisible = firstVisible;
                            kz0 current = previousVisible;
                            while (true) {
                                sy0[] previousAnchors = previousVisible.P;
                                if (current == null) {
                                    break;
                                }
                                sy0[] currentAnchors = current.P;
                                kz0 nextWidget;
                                for (nextWidget = current.l0[orientation]; nextWidget != null && nextWidget.f0 == 8;
                                        nextWidget = nextWidget.l0[orientation]) {}
                                // Spread inside centers only the inner widgets, those that are
                                // neither first nor last visible. The two ends are pinned to the
                                // outer targets afterwards.
                                if (current != firstVisible && current != lastVisible && nextWidget != null) {
                                    if (nextWidget == lastVisible) {
                                        nextWidget = null;
                                    }
                                    sy0 begin = currentAnchors[offset];
                                    xa6 beginVariable = begin.i;
                                    int endIndex = offset + 1;
                                    xa6 previousEnd = previousAnchors[endIndex].i;
                                    int beginMargin = begin.d();
                                    int endMargin = currentAnchors[endIndex].d();
                                    sy0 nextAnchor;
                                    xa6 nextVariable;
                                    xa6 endVariable;
                                    if (nextWidget != null) {
                                        nextAnchor = nextWidget.P[offset];
                                        nextVariable = nextAnchor.i;
                                        sy0 nextTarget = nextAnchor.f;
                                        if (nextTarget != null) {
                                            endVariable = nextTarget.i;
                                        } else {
                                            endVariable = null;
                                        }
                                    } else {
                                        nextAnchor = lastVisible.P[offset];
                                        if (nextAnchor != null) {
                                            nextVariable = nextAnchor.i;
                                        } else {
                                            nextVariable = null;
                                        }
                                        endVariable = currentAnchors[endIndex].i;
                                    }
                                    if (nextAnchor != null) {
                                        endMargin += nextAnchor.d();
                                    }
                                    int margin = previousAnchors[endIndex].d() + beginMargin;
                                    // Inner widgets use strength 8 when every widget is a match
                                    // constraint and 4 otherwise.
                                    int strength = allMatched != 0 ? 8 : 4;
                                    if (beginVariable != null && previousEnd != null && nextVariable != null
                                            && endVariable != null) {
                                        system.b(beginVariable, previousEnd, margin, 0.5F, nextVariable, endVariable, endMargin,
                                                strength);
                                    }
                                }
                                if (current.f0 != 8) {
                                    previousVisible = current;
                                }
                                current = nextWidget;
                            }
                            sy0 firstBegin = firstVisible.P[offset];
                            sy0 beginTarget = firstAnchors[offset].f;
                            sy0[] lastAnchors = lastVisible.P;
                            int endIndex = offset + 1;
                            sy0 lastEnd = lastAnchors[endIndex];
                            sy0 lastEndTarget = last.P[endIndex].f;
                            if (beginTarget != null) {
                                // With more than one visible widget, the first is pinned to its
                                // start target at strength 5. With a single visible widget and
                                // both ends connected, that widget is centered at 0.5 instead.
                                if (firstVisible != lastVisible) {
                                    system.e(firstBegin.i, beginTarget.i, firstBegin.d(), 5);
                                } else if (lastEndTarget != null) {
                                    system.b(firstBegin.i, beginTarget.i, firstBegin.d(), 0.5F, lastEnd.i, lastEndTarget.i,
                                            lastEnd.d(), 5);
                                }
                            }
                            if (lastEndTarget != null && firstVisible != lastVisible) {
                                system.e(lastEnd.i, lastEndTarget.i, -lastEnd.d(), 5);
                            }
                        }
                    }
                }
                // For spread and spread-inside chains with two or more visible widgets, the whole
                // chain is also centered between its outer targets at 0.5 with strength 5.
                if ((spread != 0 || spreadInside != 0) && firstVisible != null && firstVisible != lastVisible) {
                    sy0[] beginAnchors = firstVisible.P;
                    sy0 begin = beginAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    sy0[] endAnchors = lastVisible.P;
                    int endIndex = offset + 1;
                    sy0 end = endAnchors[endIndex];
                    sy0 beginTarget = begin.f;
                    xa6 beginVariable;
                    if (beginTarget != null) {
                        beginVariable = beginTarget.i;
                    } else {
                        beginVariable = null;
                    }
                    sy0 endConnection = end.f;
                    xa6 endVariable;
                    if (endConnection != null) {
                        endVariable = endConnection.i;
                    } else {
                        endVariable = null;
                    }
                    // When the chain continues past the last visible widget, the end target comes
                    // from the last widget's end connection, or stays null if it has none, and
                    // then no equation is added.
                    if (last != lastVisible) {
                        sy0 lastTarget = last.P[endIndex].f;
                        if (lastTarget != null) {
                            closingVariable = lastTarget.i;
                        }
                        endVariable = closingVariable;
                    }
                    if (firstVisible == lastVisible) {
                        end = beginAnchors[endIndex];
                    }
                    if (beginVariable != null && endVariable != null) {
                        int beginMargin = begin.d();
                        int endMargin = endAnchors[endIndex].d();
                        system.b(begin.i, beginVariable, beginMargin, 0.5F, endVariable, end.i, endMargin, 5);
                    }
                }
            }
        }
    }

    /**
     * Returns a cm3 only when bit 2 is set in node.m. The node itself counts if it is a cm3. An
     * ad1 node has its z chain searched, descending into ad1 children with bit 2 set and otherwise
     * moving along p, and the first cm3 found is returned. Anything else returns null.
     */
    public static final cm3 findLayoutNode(rd4 node) {
        if ((node.m & 2) != 0) {
            if (node instanceof cm3) {
                return (cm3) node;
            }
            if (node instanceof ad1) {
                rd4 child = ((ad1) node).z;
                while (child != null) {
                    if (child instanceof cm3) {
                        return (cm3) child;
                    }
                    if (child instanceof ad1 && (child.m & 2) != 0) {
                        child = ((ad1) child).z;
                        continue;
                    }
                    child = child.p;
                }
            }
        }
        return null;
    }

    /**
     * Appends an a60 wrapping the value to the style through style.d; the style is not changed in
     * place here.
     */
    public static final wj2 withStyle(wj2 style, as0 value) {
        return style.d(new a60(value));
    }

    /**
     * T is inferred as an unchecked type at the call site, so the compiler accepts throwing any
     * Throwable, checked or not, without a throws clause. The method never returns normally; the
     * RuntimeException return type only lets callers write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
