/*
 * Gathers unrelated static helpers: CIE L* and sRGB color conversions, a reader and writer for a
 * binary per-dex profile format and its metadata, conversion of serialized Kotlin type and
 * annotation descriptions into runtime objects, optimistic updates of a versioned list record
 * under LOCK, a depth-first graph search, focus-tree and slot-table lookups, and UI functions that
 * emit layout nodes through a composer. The class is abstract and holds only static members, so
 * the only shared state sits in static fields such as showFourthCard. The profile readers fill xi1
 * arrays whose fields the writers serialize back in the same order, and dexKey keeps the per-dex
 * keys consistent between reader and writer. Each UI function builds a dirty bit mask from its
 * arguments, either emits its nodes or calls composer.U(), and finally stores a lambda built from
 * its original arguments in the scope returned by composer.t().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Matrix;
import android.provider.Settings;

import androidx.activity.ComponentActivity;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.IncidentAffectedComponents;
import com.zoho.mestatusiq.data.IncidentStatusUpdates;
import com.zoho.mestatusiq.data.UpdatedBy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import sun.misc.Unsafe;

/**
 * Every member is static; the class serves as a namespace and carries no instance state.
 */
public abstract class UtilityHelpers {

    /**
     * Written by the switch in each pass of PreferencesContent and read later in that same pass to
     * decide whether the fourth card is emitted; being static, the last write applies to every
     * caller in the process.
     */
    public static boolean showFourthCard = true;
    public static qv2 sharedState;
    public static final float[][] XYZ_TO_CAM16RGB = {{0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] CAM16RGB_TO_XYZ = {{1.8620678F, -1.0112547F, 0.14918678F},
            {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * argbFromLstar scales its normalized x, y and z by these, so Y lands on the same 0–100 scale
     * that linearized() produces.
     */
    public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};
    /**
     * lstarFromArgb uses only row 1, as luminance weights that sum to 1.0, so linear white (100,
     * 100, 100) gives Y = 100. Rows 0 and 2 sum to 0.95047 and 1.08883, the WHITE_POINT_D65
     * entries divided by 100.
     */
    public static final float[][] SRGB_TO_XYZ = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    /**
     * Each of these is built once at class load and shared by every reader; the int and the inner
     * object are passed to cv0 as given.
     */
    public static final cv0 firstComposable = new cv0(-1092249270, new dv0(12), false);
    public static final cv0 secondComposable = new cv0(-1838530292, new nv0(18), false);
    public static final cv0 thirdComposable = new cv0(542128556, new nv0(19), false);
    public static final cv0 fourthComposable = new cv0(1577739475, new dv0(16), false);
    public static final cv0 fifthComposable = new cv0(-1916904772, new dv0(17), false);
    public static final cs0 primaryColor = cs0.Primary;
    public static final c67 labelLargeStyle = c67.LabelLarge;
    public static final cs0 onSurfaceColor = cs0.OnSurface;
    public static final c67 headlineSmallStyle = c67.HeadlineSmall;
    public static final cs0 onSurfaceVariantColor = cs0.OnSurfaceVariant;
    public static final c67 bodyMediumStyle = c67.BodyMedium;
    public static final cs0 secondaryColor = cs0.Secondary;
    public static final ti variantThree = new ti(3);
    public static final zj4 variantTwo = new zj4(2);
    // "pro\0" and "prm\0" file magics
    public static final byte[] MAGIC_PROF = new byte[]{112, 114, 111, 0};
    public static final byte[] MAGIC_PROFM = new byte[]{112, 114, 109, 0};
    /**
     * Shared by mutateBoolean, which reads a record's modification count and list under it, and
     * tryUpdateRecord, which compares and writes under it; both must use this same object, or a
     * writer could slip in between the compare and the write.
     */
    public static final Object LOCK = new Object();

    /**
     * Looks up the ca3 extension stored in proto.f under key ca3.b through fk5.X and casts it;
     * packageExtension, functionExtension and moduleExtension follow the same pattern with their
     * own field and key.
     */
    public static final ca3 classExtension(jh3 proto) {
        // Calling getClass on a null reference throws NullPointerException, so this line and the
        // one on the key reject null before the lookup; the same idiom recurs throughout the file.
        proto.getClass();
        nh3 key = ca3.b;
        key.getClass();
        return (ca3) fk5.X(proto.f, key);
    }

    public static final ga3 packageExtension(ph3 proto) {
        proto.getClass();
        nh3 key = ga3.b;
        key.getClass();
        return (ga3) fk5.X(proto.l, key);
    }

    /**
     * jvmMethodSignature calls this twice, reading field c of the returned xa3 first and falling
     * back to field b.
     */
    public static final xa3 functionExtension(rh3 proto) {
        proto.getClass();
        nh3 key = xa3.g;
        key.getClass();
        return (xa3) fk5.X(proto.p, key);
    }

    /**
     * Returns an xg0 for delegate, reusing one parked in a kk1's state field when it can. A
     * non-kk1 delegate always gets a fresh xg0(1, ...). For a kk1 the loop claims the field with
     * the lk1.b marker through volatile reads and compare-and-swap on Unsafe, so two threads
     * cannot take the same parked object. A claimed object is reused only after its own state is
     * reset; otherwise, or when the field was empty, a new xg0(2, ...) is built.
     */
    public static final xg0 getOrCreateCancellableContinuation(m11 delegate) {
        if (!(delegate instanceof kk1)) {
            return new xg0(1, delegate);
        }
        kk1 dispatched = (kk1) delegate;
        long stateOffset = kk1.r;
        Unsafe unsafe;
        xg0 reusable;
        xg0 claimed;
        // Each pass re-reads the field; the labelled break leaves with claimed set, or with
        // claimed null after stamping an empty field.
        outer: while (true) {
            unsafe = iy.a;
            Object state = unsafe.getObjectVolatile(dispatched, stateOffset);
            reusable = null;
            q9 reusableMarker = lk1.b;
            // An empty field is stamped with the marker and nothing is claimed, so the method
            // falls through to create a new xg0.
            if (state == null) {
                unsafe.putObjectVolatile(dispatched, stateOffset, reusableMarker);
                claimed = null;
                break;
            }
            // A parked xg0 is swapped for the marker atomically; a successful swap makes this
            // thread its sole owner.
            if (state instanceof xg0) {
                do {
                    unsafe = iy.a;
                    if (unsafe.compareAndSwapObject(dispatched, kk1.r, state, reusableMarker)) {
                        claimed = (xg0) state;
                        break outer;
                    }
                } while (unsafe.getObjectVolatile(dispatched, stateOffset) == state);
                continue;
            }
            // The marker itself or a stored Throwable match neither branch, so the outer loop
            // reads again until the field changes; any other value is handed to gs0.n with the
            // 'Inconsistent state' prefix and null is returned.
            if (state != reusableMarker && !(state instanceof Throwable)) {
                gs0.n(state, "Inconsistent state ");
                return null;
            }
        }
        if (claimed != null) {
            long claimedStateOffset = xg0.r;
            Object claimedState = unsafe.getObjectVolatile(claimed, claimedStateOffset);
            // A claimed object whose state is an st0 with non-null d gets claimed.n() and is not
            // reused; reusable stays null and a fresh xg0 is created below.
            if (claimedState instanceof st0 && ((st0) claimedState).d != null) {
                claimed.n();
            } else {
                // Resets the int field at offset xg0.p and the state field to c7.a before handing
                // the object back, so it does not carry over the state it was parked with.
                unsafe.putIntVolatile(claimed, xg0.p, 536870911);
                unsafe.putObjectVolatile(claimed, claimedStateOffset, c7.a);
                reusable = claimed;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        // Reached when the field was empty or the claimed object could not be reused.
        return new xg0(2, delegate);
    }

    /**
     * Passes the list's head record k to ca6.s together with the list and casts the result;
     * getClass fails fast when k is null.
     */
    public static final qd6 currentRecord(oa6 list) {
        qd6 firstRecord = list.k;
        firstRecord.getClass();
        return (qd6) ca6.s(firstRecord, list);
    }

    /**
     * Returns field e of the record chosen by ca6.f; tryUpdateRecord raises e only on structural
     * writes, while d counts every write.
     */
    public static final int modificationCount(oa6 list) {
        qd6 firstRecord = list.k;
        firstRecord.getClass();
        return ((qd6) ca6.f(firstRecord)).e;
    }

    /**
     * The one-element array lets the a71 handler keep a flag across the recursive visits of
     * searchGraph; the Boolean comes from the handler's b0() once every start node has been
     * walked.
     */
    public static Boolean findFirstTrue(List list, b71 graph, ve2 predicate) {
        boolean[] found = new boolean[1];
        return (Boolean) searchGraph(list, graph, new a71(predicate, found, 0));
    }

    /**
     * Inverts the CIE L* curve to relative luminance and hands the scaled XYZ to ks0.a. For L* =
     * 50, fy = 66/116 = 0.5690 and fy³ = 0.1842, so x = y = z = 0.1842 and the scaled values are
     * 17.51, 18.42 and 20.06.
     */
    public static int argbFromLstar(float lstar) {
        // L* below 1 returns -16777216, which is 0xFF000000 (opaque black), and L* above 99
        // returns -1, which is 0xFFFFFFFF (opaque white), so neither end reaches ks0.a.
        if (lstar < 1.0F) {
            return -16777216;
        }
        if (lstar > 99.0F) {
            return -1;
        }
        float fy = (lstar + 16.0F) / 116.0F;
        // Below L* = 8 the linear segment applies: L* = 5 gives y = 5 / 903.2963 = 0.00554 rather
        // than the cube 0.00593. The two branches meet near L* = 8, where 8 / 903.2963 and
        // (24/116)³ both come to about 0.008856.
        float y = lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F;
        float cube = fy * fy * fy;
        boolean aboveEpsilon = cube > 0.008856452F;
        // For x and z the switch is fy³ > 0.008856452, which flips at the same L* = 8 point; fy *
        // 116 - 16 recovers lstar, so their linear branch matches y's.
        float x = aboveEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        float z = !aboveEpsilon ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
        float[] whitePoint = WHITE_POINT_D65;
        return ks0.a(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
    }

    /**
     * Null-checks content, passes it with 2 to l47.s, then invokes it with the composer and the
     * int 1.
     */
    public static final void invokeWithComposer(qg2 composer, gf2 content) {
        content.getClass();
        l47.s(2, content);
        content.invoke(composer, 1);
    }

    /**
     * Returns false when the role stored under u06.s equals gd0.o according to o43.u; otherwise
     * returns whether the configuration holds key h06.g or h06.h.
     */
    public static final boolean isClickableNode(j06 node) {
        w06 roleKey = u06.s;
        jh4 config = node.k;
        Object role = config.g(roleKey);
        return !o43.u(role == null ? null : role, gd0.o) && (config.b(h06.g) || config.b(h06.h));
    }

    /**
     * True only when node.r is non-null and its coordinator E is non-null with both K() and J()
     * returning true; node.r and E are read again before J() instead of being reused.
     */
    public static final boolean isPlacedInLayout(ga2 node) {
        rn4 layoutNode = node.r;
        if (layoutNode != null) {
            lm3 coordinator = layoutNode.E;
            if (coordinator != null && coordinator.K()) {
                rn4 layoutNode1 = node.r;
                if (layoutNode1 != null) {
                    lm3 coordinator1 = layoutNode1.E;
                    if (coordinator1 != null && coordinator1.J()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Linearizes each channel to 0–100, weights them with SRGB_TO_XYZ row 1 into Y on 0–1, then
     * applies the CIE L* curve. Mid gray 0xFF777777: 119/255 = 0.4667 linearizes to 18.45, so Y =
     * 0.1845, its cube root is 0.5693, and 0.5693 × 116 − 16 = 50.0.
     */
    public static float lstarFromArgb(int argb) {
        float red = linearized(Color.red(argb));
        float green = linearized(Color.green(argb));
        float blue = linearized(Color.blue(argb));
        float[] luminanceRow = SRGB_TO_XYZ[1];
        float redPart = red * luminanceRow[0];
        float redGreenPart = green * luminanceRow[1] + redPart;
        // Dividing by 100 undoes the 0–100 scale of linearized(), so white gives Y = 1.0 and L* =
        // 116 − 16 = 100.
        float y = (blue * luminanceRow[2] + redGreenPart) / 100.0F;
        // At or below 0.008856452 the cube root gives way to the linear segment: Y = 0.005 yields
        // L* = 4.52.
        if (y <= 0.008856452F) {
            return y * 903.2963F;
        }
        return (float) Math.cbrt(y) * 116.0F - 16.0F;
    }

    public static final sd4 thenElement(sd4 modifier, qh state, nt3 second, xq6 third) {
        return modifier.d(new xs3(state, second, third));
    }

    /**
     * Applies the sRGB transfer curve and scales to 0–100: 255 → 1.0 → 100. 10 → 0.0392 is at or
     * below 0.04045 and takes the linear branch, 0.0392 / 12.92 × 100 = 0.30. 119 → 0.4667 →
     * 18.45.
     */
    public static float linearized(int rgbComponent) {
        float normalized = rgbComponent / 255.0F;
        return (normalized <= 0.04045F ? normalized / 12.92F
                : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }

    /**
     * Resolves name through toClassId and da7.l and wraps the Java class with qk5.a.b; returns
     * null when da7.l finds nothing. Only when nullable is false is the class swapped for its
     * bj5.b entry, if it has one; toKType passes its nullable flag here, so nullable lookups keep
     * the class as loaded.
     */
    public static final cc3 loadKClass(ClassLoader loader, String name, boolean nullable) {
        name.getClass();
        Class javaClass = da7.l(loader, toClassId(name), 0);
        if (javaClass != null) {
            if (!nullable) {
                Class mapped = (Class) bj5.b.get(javaClass);
                if (mapped != null) {
                    javaClass = mapped;
                }
            }
            return qk5.a.b(javaClass);
        }
        return null;
    }

    /**
     * Optimistically edits the list: read the record, run block on a builder made from the old
     * list, then try to commit the builder's result. If another write bumped the modification
     * count in between, tryUpdateRecord refuses and the whole cycle repeats, so block can run more
     * than once and must not depend on running exactly once. The value block returned on the final
     * pass is the result.
     */
    public static final boolean mutateBoolean(oa6 list, ve2 block) {
        while (true) {
            int modification;
            e2 oldList;
            // The modification count and list are read together under LOCK so they describe the
            // same record state; tryUpdateRecord later checks that count under the same lock.
            synchronized (LOCK) {
                qd6 firstRecord = list.k;
                firstRecord.getClass();
                qd6 current = (qd6) ca6.f(firstRecord);
                modification = current.d;
                oldList = current.c;
            }
            oldList.getClass();
            e25 builder = oldList.l();
            Object result = block.invoke(builder);
            e2 newList = builder.j();
            // When the builder yields a list equal to the old one by o43.u, nothing is written and
            // the block's result is returned at once.
            if (!o43.u(newList, oldList)) {
                qd6 firstRecord = list.k;
                firstRecord.getClass();
                w96 snapshot;
                boolean updated;
                // The write happens under ca6.c: the current snapshot is taken, ca6.w supplies the
                // record to write, and tryUpdateRecord commits it as a structural change.
                synchronized (ca6.c) {
                    snapshot = ca6.h();
                    updated = tryUpdateRecord((qd6) ca6.w(firstRecord, list, snapshot), modification, newList, true);
                }
                // Called after leaving ca6.c, whether or not the commit succeeded.
                ca6.l(snapshot, list);
                // A failed compare means the record moved on since the read under LOCK; the loop
                // rereads and runs block again on the newer list.
                if (!updated) {
                    continue;
                }
            }
            return (Boolean) result;
        }
    }

    /**
     * Both arguments pack two 32-bit halves into a long, x high and y low; offset holds float bits
     * and intOffset holds ints. Adding (3, −1) to (1.5, 2.0) gives (4.5, 1.0), repacked as float
     * bits.
     */
    public static final long offsetPlusIntOffset(long offset, long intOffset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) + (int) (intOffset >> 32);
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL)) + (int) (intOffset & 0xffffffffL);
        // The & 0xffffffffL stops y's bits from sign-extending into the high half, which would
        // happen for any negative y, since its float bits read as a negative int.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // Class indexes are stored as deltas from the previous one.
    public static int[] readClasses(ByteArrayInputStream stream, int count) throws IOException {
        int[] classes = new int[count];
        int lastClassIndex = 0;
        for (int k = 0; k < count; k++) {
            // Deltas 5, 3, 10 give indexes 5, 8, 18; a count of 0 reads nothing and returns an
            // empty array. writeProfile emits the matching deltas in its classes section.
            lastClassIndex += (int) mk7.I(stream, 2);
            classes[k] = lastClassIndex;
        }
        return classes;
    }

    /**
     * Reads the metadata file that accompanies a profile and fills class data into the given
     * profile array. Two metadata versions are accepted: de4.x, which is refused when the profile
     * version is de4.s, and de4.y. Both read a dex count, the uncompressed length and the
     * compressed length, inflate the body with mk7.G and parse it; unknown versions, trailing
     * bytes and mismatches end with null.
     */
    public static xi1[] readMeta(FileInputStream stream, byte[] metadataVersion, byte[] profileVersion,
            xi1[] profile) throws IOException {
        byte[] metadataV001 = de4.x;
        if (Arrays.equals(metadataVersion, metadataV001)) {
            if (!Arrays.equals(de4.s, profileVersion)) {
                if (Arrays.equals(metadataVersion, metadataV001)) {
                    // The de4.x header reads the dex count with width 1; the de4.y branch reads it
                    // with width 2.
                    int dexCount = (int) mk7.I(stream, 1);
                    long uncompressedLength = mk7.I(stream, 4);
                    // The third header field is read inside the argument list before mk7.G reads
                    // the data; writeProfile writes the compressed length in that position, so the
                    // order is count, uncompressed length, compressed length, data.
                    byte[] body = mk7.G(stream, (int) mk7.I(stream, 4), (int) uncompressedLength);
                    // The body must end the file: a further read that returns a positive byte
                    // counts as trailing content and ends with null.
                    if (stream.read() <= 0) {
                        try (ByteArrayInputStream bodyStream = new ByteArrayInputStream(body)) {
                            return readMetadata001(bodyStream, dexCount, profile);
                        }
                    }
                    jb.o("Content found after the end of file");
                    return null;
                }
                jb.o("Unsupported meta version");
                return null;
            }
            jb.o("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
            return null;
        }
        if (Arrays.equals(metadataVersion, de4.y)) {
            int dexCount = (int) mk7.I(stream, 2);
            long uncompressedLength = mk7.I(stream, 4);
            byte[] body = mk7.G(stream, (int) mk7.I(stream, 4), (int) uncompressedLength);
            if (stream.read() <= 0) {
                try (ByteArrayInputStream bodyStream = new ByteArrayInputStream(body)) {
                    return readMetadataV002(bodyStream, profileVersion, dexCount, profile);
                }
            }
            jb.o("Content found after the end of file");
            return null;
        }
        jb.o("Unsupported meta version");
        return null;
    }

    /**
     * Fills class lists from a de4.x metadata body into the given profile and returns that same
     * array. The body lists every header first, then the class deltas of each dex in the same
     * order. An empty body returns a new empty array rather than profile.
     */
    public static xi1[] readMetadata001(ByteArrayInputStream stream, int dexCount, xi1[] profile) throws IOException {
        int available = stream.available();
        int dexIndex = 0;
        if (available == 0) {
            return new xi1[0];
        }
        // The metadata must describe exactly as many dex files as profile holds; otherwise the
        // result is null.
        if (dexCount == profile.length) {
            String[] names = new String[dexCount];
            int[] classCounts = new int[dexCount];
            for (int k = 0; k < dexCount; k++) {
                int nameLength = (int) mk7.I(stream, 2);
                classCounts[k] = (int) mk7.I(stream, 2);
                names[k] = new String(mk7.F(stream, nameLength), StandardCharsets.UTF_8);
            }
            for (; dexIndex < dexCount; dexIndex++) {
                xi1 dexData = profile[dexIndex];
                // Matching is by position: entry k must carry the same name as profile[k], so a
                // reordered list fails even when every name exists.
                if (!dexData.b.equals(names[dexIndex])) {
                    jb.o("Order of dexfiles in metadata did not match baseline");
                    return null;
                }
                // Overwrites the class count e with the metadata's value and reads that many
                // delta-coded class indexes into h.
                dexData.h = readClasses(stream, dexData.e = classCounts[dexIndex]);
            }
            return profile;
        }
        jb.o("Mismatched number of dex files found in metadata");
        return null;
    }

    /**
     * Reads a de4.y metadata body, where each record carries its own header followed directly by
     * its classes, and matches records to profile entries by name rather than by position. Every
     * record sets field d; e and h are replaced only when profileVersion equals de4.w.
     */
    public static xi1[] readMetadataV002(ByteArrayInputStream stream, byte[] profileVersion, int dexCount,
            xi1[] profile) throws IOException {
        if (stream.available() == 0) {
            return new xi1[0];
        }
        if (dexCount == profile.length) {
            for (int k = 0; k < dexCount; k++) {
                // A two-byte field at the start of each record is read and discarded.
                mk7.I(stream, 2);
                int nameLength = (int) mk7.I(stream, 2);
                // The key may carry the apk name before a '!' or ':' separator, in the form dexKey
                // produces.
                String profileKey = new String(mk7.F(stream, nameLength), StandardCharsets.UTF_8);
                long typeIdCount = mk7.I(stream, 4);
                int classCount = (int) mk7.I(stream, 2);
                xi1 dexData;
                search: {
                    if (profile.length > 0) {
                        // '!' takes precedence; ':' is searched only when no '!' exists. A
                        // separator at index 0 leaves the key whole, because only separatorIndex >
                        // 0 splits it.
                        int separatorIndex = profileKey.indexOf("!");
                        if (separatorIndex < 0) {
                            separatorIndex = profileKey.indexOf(":");
                        }
                        String dexName;
                        if (separatorIndex > 0) {
                            separatorIndex++;
                            // For 'base.apk!classes2.dex' the separator sits at 8, so the name
                            // compared with the profile entries is 'classes2.dex'.
                            dexName = profileKey.substring(separatorIndex);
                        } else {
                            dexName = profileKey;
                        }
                        for (int m = 0; m < profile.length; m++) {
                            if (profile[m].b.equals(dexName)) {
                                dexData = profile[m];
                                break search;
                            }
                        }
                    }
                    // Reached both when profile is empty and when no entry's name matches.
                    dexData = null;
                }
                if (dexData == null) {
                    jb.o("Missing profile key: ".concat(profileKey));
                    return null;
                }
                // d is set even for profile versions that keep their own class lists.
                dexData.d = typeIdCount;
                // Classes are read for every record, stored or not, so the stream stays aligned
                // with the next record's header.
                int[] classes = readClasses(stream, classCount);
                if (Arrays.equals(profileVersion, de4.w)) {
                    dexData.e = classCount;
                    dexData.h = classes;
                }
            }
            return profile;
        }
        jb.o("Mismatched number of dex files found in metadata");
        return null;
    }

    /**
     * Accepts only profile version de4.t: reads the dex count with width 1, the uncompressed and
     * compressed lengths, inflates the body and parses it with readUncompressedBody; trailing
     * content or another version ends with null.
     */
    public static xi1[] readProfile(FileInputStream stream, byte[] version, String apkName) throws IOException {
        if (Arrays.equals(version, de4.t)) {
            int dexCount = (int) mk7.I(stream, 1);
            long uncompressedLength = mk7.I(stream, 4);
            byte[] body = mk7.G(stream, (int) mk7.I(stream, 4), (int) uncompressedLength);
            if (stream.read() <= 0) {
                try (ByteArrayInputStream bodyStream = new ByteArrayInputStream(body)) {
                    return readUncompressedBody(bodyStream, apkName, dexCount);
                }
            }
            jb.o("Content found after the end of file");
            return null;
        }
        jb.o("Unsupported version");
        return null;
    }

    /**
     * Parses an inflated profile body: first every dex header, then for each dex its hot-method
     * region, delta-coded class list and flag bitmap. The headers fill xi1 fields in the order
     * writeLineHeader writes them: key length, class count e, region size f, checksum c, method
     * count g, then the name. An empty body returns an empty array.
     */
    public static xi1[] readUncompressedBody(ByteArrayInputStream stream, String apkName, int dexCount)
            throws IOException {
        if (stream.available() == 0) {
            return new xi1[0];
        }
        xi1[] profile = new xi1[dexCount];
        for (int k = 0; k < dexCount; k++) {
            int nameLength = (int) mk7.I(stream, 2);
            int classCount = (int) mk7.I(stream, 2);
            long hotMethodRegionSize = mk7.I(stream, 4);
            long checksum = mk7.I(stream, 4);
            long methodCount = mk7.I(stream, 4);
            profile[k] = new xi1(apkName, new String(mk7.F(stream, nameLength), StandardCharsets.UTF_8), checksum,
                    classCount, (int) hotMethodRegionSize, (int) methodCount, new int[classCount], new TreeMap<>());
        }
        for (int k = 0; k < dexCount; k++) {
            xi1 dexData = profile[k];
            int available = stream.available();
            int hotMethodRegionSize = dexData.f;
            int methodCount = dexData.g;
            TreeMap methods = dexData.i;
            // The region's byte length f is known up front, so the loop stops once available() has
            // dropped by exactly f; with 120 bytes left and f = 40, the loop ends at 80.
            int expectedAvailableAfter = available - hotMethodRegionSize;
            int lastMethodIndex = 0;
            while (stream.available() > expectedAvailableAfter) {
                // Method indexes are delta-coded; each listed method gets flag 1 in the TreeMap i.
                lastMethodIndex += (int) mk7.I(stream, 2);
                methods.put(lastMethodIndex, 1);
                // Inline-cache entries are read only to advance the stream; none of their values
                // reaches the profile.
                for (int inlineCacheCount = (int) mk7.I(stream, 2); inlineCacheCount > 0; inlineCacheCount--) {
                    mk7.I(stream, 2);
                    int dexPcMapSize = (int) mk7.I(stream, 1);
                    // Sizes 6 and 7 are followed by nothing more here; any other size is followed
                    // by that many entries, each a one-byte field and a counted list of two-byte
                    // values.
                    if (dexPcMapSize != 6 && dexPcMapSize != 7) {
                        for (; dexPcMapSize > 0; dexPcMapSize--) {
                            mk7.I(stream, 1);
                            for (int classes = (int) mk7.I(stream, 1); classes > 0; classes--) {
                                mk7.I(stream, 2);
                            }
                        }
                    }
                }
            }
            // Overshooting the region means the counts inside it disagree with f, and the parse
            // ends with null.
            if (stream.available() != expectedAvailableAfter) {
                jb.o("Read too much data during profile line parse");
                return null;
            }
            dexData.h = readClasses(stream, dexData.e);
            // The bitmap holds 2 × g bits rounded up to whole bytes: g = 10 gives 20 bits, (20 +
            // 7) & ~7 = 24, so 3 bytes. BitSet.valueOf reads bits in the low-bit-first order that
            // writeLineData writes.
            BitSet bitmap = BitSet.valueOf(mk7.F(stream, (methodCount * 2 + 7 & ~7) / 8));
            // Bit m adds flag 2 and bit m + g adds flag 4; both are ORed with any flag 1 from the
            // region, so hot method 3 with bit 3 set ends up as 3.
            for (int methodIndex = 0; methodIndex < methodCount; methodIndex++) {
                int flags;
                if (bitmap.get(methodIndex)) {
                    flags = 2;
                } else {
                    flags = 0;
                }
                if (bitmap.get(methodIndex + methodCount)) {
                    flags |= 4;
                }
                // A method with no bitmap bits and no region entry gets no map entry at all.
                if (flags != 0) {
                    Integer existing = (Integer) methods.get(methodIndex);
                    if (existing == null) {
                        existing = 0;
                    }
                    methods.put(methodIndex, flags | existing.intValue());
                }
            }
        }
        return profile;
    }

    /**
     * Returns a factory for owner, cached in the composer slot and rebuilt when composer.f reports
     * the context or the owner, or the slot still holds rw0.a. The context is unwrapped through
     * getBaseContext until a ComponentActivity is reached, and the entry point fetched from it
     * with uc0.u supplies what go2 is built from.
     */
    public static final ud7 hiltViewModelFactory(ud7 owner, qg2 composer) {
        Context context = (Context) composer.j(xf.b);
        boolean changed = composer.f(context) | composer.f(owner);
        Object cached = composer.O();
        if (changed || cached == rw0.a) {
            context.getClass();
            owner.getClass();
            while (true) {
                // Activity is itself a ContextWrapper, so reaching a context that is not one means
                // the chain held no activity; the message goes to w83.k and null is returned.
                if (!(context instanceof ContextWrapper)) {
                    w83.k(context,
                            "Expected an activity context for creating a HiltViewModelFactory but instead found: ");
                    return null;
                }
                if (context instanceof ComponentActivity) {
                    eo2 entryPoint = (eo2) uc0.u((ComponentActivity) context, eo2.class);
                    c71 component;
                    cached = new go2((component = (c71) entryPoint).a(), owner,
                            new l13(12, component.a, component.b));
                    composer.m0(cached);
                    break;
                }
                // getBaseContext may return another wrapper, so the loop peels one layer per pass;
                // getClass rejects a null base.
                context = ((ContextWrapper) context).getBaseContext();
                context.getClass();
            }
        }
        return (ud7) cached;
    }

    /**
     * Empties the slot for index to rw0.a before comparing, so the slot is cleared even when the
     * old value was not the expected one; a mismatch passes a message naming both values to tw0.a.
     */
    public static final void clearSlotExpecting(a96 writer, int index, Object expected) {
        int slot = writer.g(index);
        Object[] slots = writer.c;
        Object previous = slots[slot];
        slots[slot] = rw0.a;
        if (expected == previous) {
            return;
        }
        tw0.a("Slot table is out of sync (expected " + expected + ", got " + previous + ")");
    }

    /**
     * Removes entries whose b lies in [start, end) from a list sorted ascending by b. findLocation
     * returns the match index or −(insertion point + 1), which the next lines turn back into the
     * insertion point. For b values [2, 5, 9], start 4 and end 9: findLocation gives −2, the index
     * becomes 1, and only 5 is removed.
     */
    public static final void removeInvalidationsInRange(int start, int end, List list) {
        int index = findLocation(start, list);
        if (index < 0) {
            index++;
            index = -index;
        }
        // Removing at a fixed index lets the next entry slide into place; the loop stops at the
        // first b ≥ end or at the end of the list.
        while (index < list.size() && ((f53) list.get(index)).b < end) {
            list.remove(index);
        }
    }

    /**
     * Always throws IllegalArgumentException naming a parameter and a method of the reporting
     * class: 1 and 2 name companionObject, 3 memberDescriptor and any other index
     * propertyDescriptor, each paired with its own method name.
     */
    public static void throwIllegalArgument(int argumentIndex) {
        Object[] args = new Object[3];
        if (argumentIndex != 1 && argumentIndex != 2) {
            if (argumentIndex != 3) {
                args[0] = "propertyDescriptor";
            } else {
                args[0] = "memberDescriptor";
            }
        } else {
            args[0] = "companionObject";
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil";
        if (argumentIndex != 1) {
            if (argumentIndex != 2) {
                if (argumentIndex != 3) {
                    args[2] = "isPropertyWithBackingFieldInOuterClass";
                } else {
                    args[2] = "hasJvmFieldAnnotation";
                }
            } else {
                args[2] = "isMappedIntrinsicCompanionObject";
            }
        } else {
            args[2] = "isClassCompanionObjectWithBackingFieldsInOuter";
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    /**
     * Rounds both packed float halves with Math.round, which rounds halves up: (1.5, −2.5) becomes
     * (2, −2). Masking the low int keeps a negative y such as −2 (0xFFFFFFFE) from filling the
     * high half.
     */
    public static final long roundToIntOffset(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        return Math.round(Float.intBitsToFloat((int) (offset & 0xffffffffL))) & 0xffffffffL | (long) x << 32;
    }

    /**
     * Renders one affected component: a name row, optional start, end and duration rows, and a
     * 'view more' control that opens details. changed carries three bits per argument after bit 0;
     * a slot whose low two bits are clear is recomputed from the composer, 4 when the f, h or g
     * check returns true and 2 otherwise. All row content comes straight from the
     * IncidentAffectedComponents getters.
     */
    public static final void AffectedComponentItem(a44 viewModel, IncidentAffectedComponents components,
            qh4 primaryState, qh4 secondaryState, boolean enabled, mj4 navController, qg2 composer, int changed) {
        r80 centerVertically = wp1.v;
        composer.d0(1838329942);
        int dirty;
        // (changed & 8) picks which check is used for the view model, f when the bit is clear and
        // h when it is set; the components slot does the same with bit 0x40.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(components) : composer.h(components)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(primaryState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(secondaryState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(navController) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of each of the six slots; equality with 0x12492
        // means bit 0 is clear and every slot reads 2, and then composer.R receives false. When R
        // returns false, the else branch calls composer.U() instead of emitting anything.
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object cached = composer.O();
            pl5 empty = rw0.a;
            // The t87 holder is created only while the slot still holds rw0.a, so later passes
            // reuse the same state object and the d flag tested before l47.l survives them.
            if (cached == empty) {
                cached = dj3.L(new t87(null, null, false));
                composer.m0(cached);
            }
            qh4 detailsState = (qh4) cached;
            // Bottom padding is 20 when a start time exists and 10 otherwise.
            float bottomPadding = components.getStartTime() != null ? 20.0F : 10.0F;
            pd4 baseModifier = pd4.a;
            sd4 columnModifier = pn7.S(baseModifier, 20.0F, 0.0F, 20.0F, bottomPadding, 2);
            rs0 columnPolicy = ps0.a(jx.c, wp1.x, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            t15 locals = composer.l();
            sd4 materialized = mk7.D(composer, columnModifier);
            lw0.d.getClass();
            // Every layout node here follows the same order: measure policy, key hash, locals and
            // materialized modifier are computed, then f0, then k(nodeFactory) when composer.S is
            // true or p0 otherwise, then the four setters, the children and a closing p(true).
            // Adding a node means adding every one of these steps, or the open and close calls
            // stop pairing up.
            composer.f0();
            boolean inserting = composer.S;
            lx2 nodeFactory = lm3.c0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            tv0 setMeasurePolicy = pl5.q;
            c74.F(setMeasurePolicy, composer, columnPolicy);
            tv0 setLocals = pl5.p;
            c74.F(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            tv0 setKeyHash = pl5.r;
            c74.F(setKeyHash, composer, keyHashValue);
            ea0 applyKeyHash = pl5.s;
            c74.C(composer, applyKeyHash);
            tv0 setModifier = pl5.o;
            c74.F(setModifier, composer, materialized);
            v42 fillWidth = k86.a;
            r80 topAlignment = wp1.u;
            ex rowArrangement = jx.a;
            st5 rowPolicy = rt5.a(rowArrangement, topAlignment, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            t15 rowLocals = composer.l();
            sd4 rowMaterialized = mk7.D(composer, fillWidth);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            c74.F(setMeasurePolicy, composer, rowPolicy);
            c74.F(setLocals, composer, rowLocals);
            // lf0.s receives the row's key hash together with setKeyHash and applyKeyHash, where
            // the outer column made separate c74.F and c74.C calls.
            lf0.s(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            c74.F(setModifier, composer, rowMaterialized);
            ut5 rowScope = ut5.a;
            // The name cell is given 3.5 through ut5.c and the 'more' cell 0.5.
            sd4 nameModifier = ut5.c(rowScope, baseModifier, 3.5F);
            st5 namePolicy = rt5.a(rowArrangement, topAlignment, composer, 0);
            int nameKeyHash = Long.hashCode(composer.T);
            t15 nameLocals = composer.l();
            sd4 nameMaterialized = mk7.D(composer, nameModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            c74.F(setMeasurePolicy, composer, namePolicy);
            c74.F(setLocals, composer, nameLocals);
            lf0.s(nameKeyHash, composer, setKeyHash, composer, applyKeyHash);
            c74.F(setModifier, composer, nameMaterialized);
            String displayName = String.valueOf(components.getDisplayName());
            sd4 displayNameModifier = pn7.S(baseModifier, 0.0F, 0.0F, 0.0F, 10.0F, 7);
            long nameFontSize = vi3.o(16);
            ub2 fontWeight = ub2.t;
            ep1 localColors = ds0.a;
            vr6.b(displayName, displayNameModifier, ((bs0) composer.j(localColors)).b, nameFontSize, fontWeight, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
            composer.p(true);
            // The 'more' control appears only when sh2.b.k() is false, the view model's a.p equals
            // 'resolved' and a start time exists; every other case opens and closes an empty group
            // under its own key.
            if (!sh2.b.k() && viewModel.a.p.equals("resolved") && components.getStartTime() != null) {
                composer.b0(1958073550);
                sd4 moreModifier = ut5.c(rowScope, baseModifier, 0.5F);
                Object cachedInteraction = composer.O();
                mg4 interactionSource = (mg4) (cachedInteraction == empty ? lf0.g(composer) : cachedInteraction);
                // The click lambda is rebuilt when the components slot reads 32, or when bit 0x40
                // is set and composer.h(components) returns true; otherwise the cached vw2 from
                // the slot is reused.
                int invalid = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(components)) ? 0 : 1;
                Object onClick = composer.O();
                if (invalid != 0 || onClick == empty) {
                    onClick = new vw2(detailsState, components, 3);
                    composer.m0(onClick);
                }
                sd4 clickableModifier = g66.u(moreModifier, interactionSource, null, false, null, (se2) onClick, 28);
                st5 morePolicy = rt5.a(jx.b, topAlignment, composer, 6);
                int moreKeyHash = Long.hashCode(composer.T);
                t15 moreLocals = composer.l();
                sd4 moreMaterialized = mk7.D(composer, clickableModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                c74.F(setMeasurePolicy, composer, morePolicy);
                c74.F(setLocals, composer, moreLocals);
                lf0.s(moreKeyHash, composer, setKeyHash, composer, applyKeyHash);
                c74.F(setModifier, composer, moreMaterialized);
                ou2.b(hf3.v(R.drawable.ic_more_right_aligned, composer), de3.X(R.string.view_more, composer), null,
                        sr0.b(0.6F, ((bs0) composer.j(localColors)).b), composer, 8, 4);
                // l47.l is called only while the remembered t87 reports d; the vw2 click lambda
                // was built with the same detailsState.
                if (((t87) detailsState.getValue()).d) {
                    composer.b0(795646273);
                    // The mask repacks the caller's slot bits into the positions of l47.l's
                    // parameters, and the constant bits cover the arguments passed as literals,
                    // such as false.
                    int shifted = dirty << 3;
                    l47.l(detailsState, secondaryState, viewModel, primaryState, false, enabled, navController,
                            composer, shifted & 0x380000 | (dirty >> 6 & 0x70 | 0x6206 | dirty << 6 & 0x380
                                    | shifted & 0x1c00 | 0x70000 & shifted));
                    composer.p(false);
                } else {
                    composer.b0(796049893);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(1959494342);
                composer.p(false);
            }
            composer.p(true);
            // The start row needs a start time that is neither null nor the empty string.
            if (!o43.u(components.getStartTime(), "") && components.getStartTime() != null) {
                composer.b0(-2044390717);
                sd4 startModifier = pn7.S(fillWidth, 0.0F, 0.0F, 0.0F, 4.0F, 7);
                st5 startPolicy = rt5.a(rowArrangement, centerVertically, composer, 48);
                int startKeyHash = Long.hashCode(composer.T);
                t15 startLocals = composer.l();
                sd4 startMaterialized = mk7.D(composer, startModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                c74.F(setMeasurePolicy, composer, startPolicy);
                c74.F(setLocals, composer, startLocals);
                lf0.s(startKeyHash, composer, setKeyHash, composer, applyKeyHash);
                c74.F(setModifier, composer, startMaterialized);
                String startTime = components.getStartTime();
                startTime.getClass();
                // When sh2.s returns null, the row node is still emitted but stays empty; only the
                // icon and text inside it are skipped. The end row below works the same way.
                String formattedStart = sh2.s(startTime);
                if (formattedStart == null) {
                    composer.b0(865831095);
                    composer.p(false);
                } else {
                    composer.b0(865831096);
                    rn7.i(hf3.v(!sh2.m() ? R.drawable.ic_start_time : R.drawable.ic_start_time_dark, composer),
                            de3.X(R.string.started_on, composer), null, null, null, 0.0F, null, composer, 8, 124);
                    sd4 valueModifier = pn7.S(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                    long valueFontSize = vi3.o(15);
                    vr6.b(formattedStart, valueModifier, ((bs0) composer.j(localColors)).b, valueFontSize, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(-2043530622);
                composer.p(false);
            }
            if (!o43.u(components.getEndTime(), "") && components.getEndTime() != null) {
                composer.b0(-2043446488);
                sd4 endModifier = pn7.S(fillWidth, 0.0F, 0.0F, 0.0F, 4.0F, 7);
                st5 endPolicy = rt5.a(rowArrangement, centerVertically, composer, 48);
                int endKeyHash = Long.hashCode(composer.T);
                t15 endLocals = composer.l();
                sd4 endMaterialized = mk7.D(composer, endModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                c74.F(setMeasurePolicy, composer, endPolicy);
                c74.F(setLocals, composer, endLocals);
                lf0.s(endKeyHash, composer, setKeyHash, composer, applyKeyHash);
                c74.F(setModifier, composer, endMaterialized);
                String endTime = components.getEndTime();
                endTime.getClass();
                String formattedEnd = sh2.s(endTime);
                if (formattedEnd == null) {
                    composer.b0(-747797231);
                    composer.p(false);
                } else {
                    composer.b0(-747797230);
                    rn7.i(hf3.v(!sh2.m() ? R.drawable.ic_end_time : R.drawable.ic_end_time_dark, composer),
                            de3.X(R.string.resolved_on, composer), null, null, null, 0.0F, null, composer, 8, 124);
                    sd4 valueModifier = pn7.S(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                    long valueFontSize = vi3.o(15);
                    vr6.b(formattedEnd, valueModifier, ((bs0) composer.j(localColors)).b, valueFontSize, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(-2042591198);
                composer.p(false);
            }
            // The duration row depends on getStartTimeMillis alone, whether or not an end time
            // exists.
            if (components.getStartTimeMillis() != null) {
                composer.b0(-2042518286);
                st5 durationPolicy = rt5.a(rowArrangement, centerVertically, composer, 48);
                int durationKeyHash = Long.hashCode(composer.T);
                t15 durationLocals = composer.l();
                sd4 durationMaterialized = mk7.D(composer, fillWidth);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                c74.F(setMeasurePolicy, composer, durationPolicy);
                c74.F(setLocals, composer, durationLocals);
                lf0.s(durationKeyHash, composer, setKeyHash, composer, applyKeyHash);
                c74.F(setModifier, composer, durationMaterialized);
                Number startTimeMillis = components.getStartTimeMillis();
                if (startTimeMillis == null) {
                    composer.b0(-689825188);
                    composer.p(false);
                } else {
                    composer.b0(-689825187);
                    long startMillis = startTimeMillis.longValue();
                    rn7.i(hf3.v(!sh2.m() ? R.drawable.ic_duration : R.drawable.ic_duration_dark, composer),
                            de3.X(R.string.duration, composer), null, null, null, 0.0F, null, composer, 8, 124);
                    String endTime = components.getEndTime();
                    // The end time is converted with sh2.h only when present; otherwise b91.C gets
                    // null as its second argument.
                    String duration = b91.C(startMillis, endTime != null ? Long.valueOf(sh2.h(endTime)) : null);
                    sd4 valueModifier = pn7.S(fillWidth, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                    long valueFontSize = vi3.o(15);
                    vr6.b(duration, valueModifier, ((bs0) composer.j(localColors)).b, valueFontSize, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(-2041580350);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
        }
        // composer.t() may return null; when it does not, the u70 stored in d captures the
        // arguments and the original changed, not dirty.
        fh5 scope = composer.t();
        if (scope != null) {
            scope.d = new u70(viewModel, components, primaryState, secondaryState, enabled, navController, changed, 7);
        }
    }

    /**
     * Clamps before rounding because Math.round(double) returns a long: 3.0E9 gives
     * Integer.MAX_VALUE, −3.0E9 gives Integer.MIN_VALUE, 2.5 gives 3 and −2.5 gives −2, since
     * halves round up. NaN goes to jb.p and 0 is returned after it.
     */
    public static int roundDoubleToInt(double value) {
        if (!Double.isNaN(value)) {
            if (value > 2.147483647E09) {
                return Integer.MAX_VALUE;
            }
            if (value < -2.147483648E09) {
                return Integer.MIN_VALUE;
            }
            return (int) Math.round(value);
        }
        jb.p("Cannot round NaN value.");
        return 0;
    }

    /**
     * Shows the affected-components list, or a no_affected_components text when list is null or
     * empty. Unlike AffectedComponentItem, five of the slots are ORed in from the composer without
     * first testing the bits changed already holds.
     */
    public static final void AffectedComponentsSection(a44 viewModel, qh4 primaryState, qh4 secondaryState,
            boolean enabled, mj4 navController, ArrayList list, qg2 composer, int changed) {
        tv0 setModifier = pl5.o;
        ea0 applyKeyHash = pl5.s;
        tv0 setKeyHash = pl5.r;
        tv0 setLocals = pl5.p;
        tv0 setMeasurePolicy = pl5.q;
        q80 startAlignment = wp1.x;
        composer.d0(1996862628);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(primaryState) ? 32 : 16)
                | (composer.g(enabled) ? 2048 : 1024) | (composer.h(navController) ? 16384 : 8192)
                | (composer.h(list) ? 131072 : 65536);
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            lx2 nodeFactory = lm3.c0;
            fx columnArrangement = jx.c;
            if (list != null && !list.isEmpty()) {
                composer.b0(-1057089093);
                sd4 columnModifier = pn7.S(k86.a, 0.0F, 16.0F, 0.0F, 16.0F, 5);
                rs0 columnPolicy = ps0.a(columnArrangement, startAlignment, composer, 0);
                int keyHash = Long.hashCode(composer.T);
                t15 locals = composer.l();
                sd4 materialized = mk7.D(composer, columnModifier);
                lw0.d.getClass();
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                c74.F(setMeasurePolicy, composer, columnPolicy);
                c74.F(setLocals, composer, locals);
                c74.F(setKeyHash, composer, keyHash);
                c74.C(composer, applyKeyHash);
                c74.F(setModifier, composer, materialized);
                v42 fillSize = k86.c;
                // The ee7 content lambda is rebuilt when any check here hits, on the list, view
                // model, primaryState slot, enabled slot or nav controller; otherwise the cached
                // one is passed to c74.a.
                boolean invalid = composer.h(list) | ((dirty & 0xe) == 4 || composer.h(viewModel))
                        | (dirty & 0x70) == 32 | (dirty & 0x1c00) == 2048 | composer.h(navController);
                Object content = composer.O();
                if (invalid || content == rw0.a) {
                    // StatusUpdatesSection builds ee7 from the same arguments with 1 as its last
                    // value instead of 0.
                    ee7 itemsContent = new ee7(list, viewModel, primaryState, secondaryState, enabled, navController, 0);
                    composer.m0(itemsContent);
                    content = itemsContent;
                }
                c74.a(fillSize, null, null, null, null, null, false, null, (ve2) content, composer, 6, 510);
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(-1056266353);
                v42 fillWidth = k86.a;
                sd4 columnModifier = pn7.O(fillWidth, 20.0F);
                rs0 columnPolicy = ps0.a(columnArrangement, startAlignment, composer, 0);
                int keyHash = Long.hashCode(composer.T);
                t15 locals = composer.l();
                sd4 materialized = mk7.D(composer, columnModifier);
                lw0.d.getClass();
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                c74.F(setMeasurePolicy, composer, columnPolicy);
                c74.F(setLocals, composer, locals);
                c74.F(setKeyHash, composer, keyHash);
                c74.C(composer, applyKeyHash);
                c74.F(setModifier, composer, materialized);
                String emptyText = de3.X(R.string.no_affected_components, composer);
                long fontSize = vi3.o(15);
                vr6.b(emptyText, fillWidth, ((bs0) composer.j(ds0.a)).b, fontSize, null, null, 0L, new fo6(3), 0L, 0,
                        false, 0, 0, null, composer, 24624, 0, 261096);
                composer.p(true);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        fh5 scope = composer.t();
        if (scope != null) {
            scope.d = new ge7(viewModel, primaryState, secondaryState, enabled, navController, list, changed, 0);
        }
    }

    /**
     * Math.round(float) already returns an int and saturates at Integer.MIN_VALUE and MAX_VALUE,
     * so only NaN needs handling: 2.5f gives 3 and −2.5f gives −2.
     */
    public static int roundFloatToInt(float value) {
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        jb.p("Cannot round NaN value.");
        return 0;
    }

    /**
     * Builds the screen through dj3.a. The padding comes from lf3.o(composer)'s b and g fields,
     * resolved against the layout direction for start and end, and the container color is field a
     * or n of the ds0.a colors, depending on sh2.m().
     */
    public static final void PreferencesScreen(int changed, qg2 composer, mj4 navController, boolean resetPreference) {
        navController.getClass();
        composer.d0(-1359436468);
        int dirty = (composer.h(navController) ? 32 : 16) | changed;
        // Only navController is checked here (slot 1, value 32 or 16); mask 0x13 against 18 means
        // bit 0 is clear and both the first slot, taken from changed, and the navController slot
        // read 2.
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            tl3 layoutDirection = (tl3) composer.j(lx0.n);
            WeakHashMap insetsHolders = ni7.w;
            float start = vu4.A(lf3.o(composer).b, lf3.o(composer).g, composer, layoutDirection);
            float top = g66.j(lf3.o(composer).g, composer).d();
            float end = vu4.d(lf3.o(composer).b, lf3.o(composer).g, composer, layoutDirection);
            float bottom = g66.j(lf3.o(composer).g, composer).a();
            fx4 contentPadding = new fx4(start, top, end, bottom);
            long containerColor;
            if (sh2.m()) {
                composer.b0(-748364525);
                containerColor = ((bs0) composer.j(ds0.a)).a;
            } else {
                composer.b0(-748363274);
                containerColor = ((bs0) composer.j(ds0.a)).n;
            }
            composer.p(false);
            dj3.a(null, g66.K(-1723333104, new i0(contentPadding, layoutDirection, navController, 1), composer),
                    null, null, null, 0, containerColor, 0L, null,
                    g66.K(-1958554149, new z26(resetPreference, navController), composer), composer, 805306416, 445);
        } else {
            composer.U();
        }
        fh5 scope = composer.t();
        if (scope != null) {
            scope.d = new wc(changed, navController, resetPreference);
        }
    }

    /**
     * Math.round(double) already saturates at Long.MIN_VALUE and Long.MAX_VALUE, so only NaN is
     * special-cased.
     */
    public static long roundToLong(double value) {
        if (!Double.isNaN(value)) {
            return Math.round(value);
        }
        jb.p("Cannot round NaN value.");
        return 0L;
    }

    /**
     * Shows the preference cards. The code read from ot.e().a() picks an nw constant by its k
     * field, with nw.UNKNOWN for codes that match none, and that constant's ordinal sets three vi5
     * flags plus showFourthCard. The flags seed remembered states and are captured by the xc
     * lambdas of the first, third and fourth cards; the second card is driven by a separate state
     * seeded from wv.a.n().
     */
    public static final void PreferencesContent(dx4 padding, boolean resetPreference, qg2 composer, int changed) {
        composer.d0(487155320);
        int dirty;
        // Two slots, padding and resetPreference; mask 0x13 against 18 means bit 0 is clear and
        // both read 2.
        if ((changed & 6) == 0) {
            dirty = (composer.f(padding) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(resetPreference) ? 32 : 16;
        }
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            sd4 scrollModifier = wf.L(k86.c, wf.K(composer), true);
            float topPadding = padding.d();
            WeakHashMap insetsHolders = ni7.w;
            d23 insets = vu4.i(lf3.o(composer).b, lf3.o(composer).g, composer);
            ep1 localLayoutDirection = lx0.n;
            // Top padding comes from padding.d(), start and end padding from the vu4.i values
            // resolved against the layout direction, and bottom is passed as 0.
            sd4 paddedModifier = pn7.S(scrollModifier, pn7.B(insets, (tl3) composer.j(localLayoutDirection)),
                    topPadding, pn7.A(vu4.i(lf3.o(composer).b, lf3.o(composer).g, composer),
                            (tl3) composer.j(localLayoutDirection)), 0.0F, 8);
            rs0 columnPolicy = ps0.a(jx.c, wp1.x, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            t15 locals = composer.l();
            sd4 materialized = mk7.D(composer, paddedModifier);
            lw0.d.getClass();
            composer.f0();
            if (composer.S) {
                composer.k(lm3.c0);
            } else {
                composer.p0();
            }
            c74.F(pl5.q, composer, columnPolicy);
            c74.F(pl5.p, composer, locals);
            Integer keyHashValue = keyHash;
            c74.F(pl5.r, composer, keyHashValue);
            c74.C(composer, pl5.s);
            c74.F(pl5.o, composer, materialized);
            vi5 firstEnabled = new vi5();
            vi5 secondEnabled = new vi5();
            vi5 thirdEnabled = new vi5();
            // With resetPreference, the stored code is overwritten with 1 before it is read, so
            // this pass starts from whichever nw constant has k = 1, or nw.UNKNOWN if none does.
            if (resetPreference) {
                Context appContext = ot.a;
                ot.e().d(1);
            }
            Context appContext = ot.a;
            int storedValue = ot.e().a();
            nw[] options = nw.values();
            int length = options.length;
            int index = 0;
            nw selected;
            // Linear scan over nw.values(): the first constant whose k equals the stored code
            // wins, and no match leaves selected null.
            while (true) {
                if (index >= length) {
                    selected = null;
                    break;
                }
                selected = options[index];
                if (selected.k == storedValue) {
                    break;
                }
                index++;
            }
            // Ordinals 0 to 5 keep the fourth card, each with a different pattern of the three
            // flags; 6 and 7 clear all three and hide the fourth card. Any other ordinal calls
            // g.d() and returns before the cards and the restart-scope step.
            switch ((selected == null ? nw.UNKNOWN : selected).ordinal()) {
                case 0:
                    firstEnabled.k = true;
                    secondEnabled.k = true;
                    thirdEnabled.k = true;
                    showFourthCard = true;
                    break;
                case 1:
                    firstEnabled.k = true;
                    secondEnabled.k = true;
                    thirdEnabled.k = false;
                    showFourthCard = true;
                    break;
                case 2:
                    firstEnabled.k = true;
                    secondEnabled.k = false;
                    thirdEnabled.k = true;
                    showFourthCard = true;
                    break;
                case 3:
                    firstEnabled.k = true;
                    secondEnabled.k = false;
                    thirdEnabled.k = false;
                    showFourthCard = true;
                    break;
                case 4:
                    firstEnabled.k = false;
                    secondEnabled.k = true;
                    thirdEnabled.k = true;
                    showFourthCard = true;
                    break;
                case 5:
                    firstEnabled.k = false;
                    secondEnabled.k = true;
                    thirdEnabled.k = false;
                    showFourthCard = true;
                    break;
                case 6:
                    firstEnabled.k = false;
                    secondEnabled.k = false;
                    thirdEnabled.k = false;
                    showFourthCard = false;
                    break;
                case 7:
                    firstEnabled.k = false;
                    secondEnabled.k = false;
                    thirdEnabled.k = false;
                    showFourthCard = false;
                    break;
                default:
                    g.d();
                    return;
            }
            Object cached = composer.O();
            pl5 empty = rw0.a;
            // Each state is created only while its slot still holds rw0.a; on later passes the
            // state already in the slot is kept even if the stored code now yields different
            // flags, because the flags only seed new states.
            if (cached == empty) {
                cached = dj3.L(wv.a.n());
                composer.m0(cached);
            }
            qh4 secondCardState = (qh4) cached;
            Object cached1 = composer.O();
            if (cached1 == empty) {
                cached1 = dj3.L(firstEnabled.k);
                composer.m0(cached1);
            }
            qh4 firstState = (qh4) cached1;
            Object cached2 = composer.O();
            if (cached2 == empty) {
                cached2 = dj3.L(secondEnabled.k);
                composer.m0(cached2);
            }
            qh4 secondState = (qh4) cached2;
            Object cached3 = composer.O();
            if (cached3 == empty) {
                cached3 = dj3.L(thirdEnabled.k);
                composer.m0(cached3);
            }
            qh4 thirdState = (qh4) cached3;
            pd4 baseModifier = pd4.a;
            sd4 firstCardModifier = pn7.S(baseModifier, 16.0F, 0.0F, 16.0F, 8.0F, 2);
            ft5 firstShape = gt5.b(28.0F);
            long firstColor;
            if (sh2.m()) {
                composer.b0(-76039592);
                firstColor = hr0.E(composer).n;
            } else {
                composer.b0(-76038251);
                firstColor = hr0.E(composer).a;
            }
            composer.p(false);
            // The first card's content gets its own state plus all three flags; the third and
            // fourth cards get the same flags rotated so that the flag matching their own state
            // comes first.
            ka7.a(firstCardModifier, firstShape, rn7.C(firstColor, composer), null, null,
                    g66.K(-143248800, new xc(firstState, firstEnabled, secondEnabled, thirdEnabled, 0), composer),
                    composer, 196614, 24);
            sd4 secondCardModifier = pn7.P(baseModifier, 16.0F, 8.0F);
            ft5 secondShape = gt5.b(28.0F);
            long secondColor;
            if (sh2.m()) {
                composer.b0(-75950536);
                secondColor = hr0.E(composer).n;
            } else {
                composer.b0(-75949195);
                secondColor = hr0.E(composer).a;
            }
            composer.p(false);
            ka7.a(secondCardModifier, secondShape, rn7.C(secondColor, composer), null, null,
                    g66.K(-1074366825, new yc(0, secondCardState), composer), composer, 196614, 24);
            sd4 thirdCardModifier = pn7.P(baseModifier, 16.0F, 8.0F);
            ft5 thirdShape = gt5.b(28.0F);
            long thirdColor;
            if (sh2.m()) {
                composer.b0(-75859496);
                thirdColor = hr0.E(composer).n;
            } else {
                composer.b0(-75858155);
                thirdColor = hr0.E(composer).a;
            }
            composer.p(false);
            ka7.a(thirdCardModifier, thirdShape, rn7.C(thirdColor, composer), null, null,
                    g66.K(-1959102632, new xc(secondState, secondEnabled, firstEnabled, thirdEnabled, 1), composer),
                    composer, 196614, 24);
            // Read right after the switch in this same pass, so it reflects the code just decoded.
            if (showFourthCard) {
                composer.b0(1945737884);
                sd4 fourthCardModifier = pn7.P(baseModifier, 16.0F, 8.0F);
                WeakHashMap insetsHolders1 = ni7.w;
                // The fourth card alone adds bottom padding taken from lf3.o(composer).e.
                sd4 fourthPaddedModifier = pn7.S(fourthCardModifier, 0.0F, 0.0F, 0.0F,
                        g66.j(lf3.o(composer).e, composer).a(), 7);
                ft5 fourthShape = gt5.b(28.0F);
                long fourthColor;
                if (sh2.m()) {
                    composer.b0(-75772680);
                    fourthColor = hr0.E(composer).n;
                } else {
                    composer.b0(-75771339);
                    fourthColor = hr0.E(composer).a;
                }
                composer.p(false);
                ka7.a(fourthPaddedModifier, fourthShape, rn7.C(fourthColor, composer), null, null,
                        g66.K(-1568508878, new xc(thirdState, thirdEnabled, firstEnabled, secondEnabled, 2), composer),
                        composer, 196608, 24);
                composer.p(false);
            } else {
                composer.b0(1948036596);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
        }
        fh5 scope = composer.t();
        if (scope != null) {
            scope.d = new tc(padding, resetPreference, changed, 0);
        }
    }

    /**
     * Binary search of table.p for index + 1 over the first table.o.length entries, which must be
     * sorted ascending. An exact hit returns its position; a miss returns the insertion point,
     * since ~(−low − 1) = low. With p = [0, 3, 7] and index 4, target 5 is missing and the result
     * is 2.
     */
    public static final int locateIndex(oz5 table, int index) {
        int[] positions = table.p;
        int target = index + 1;
        int high = table.o.length - 1;
        int low = 0;
        int mid;
        while (true) {
            if (low > high) {
                mid = -low - 1;
                break;
            }
            mid = low + high >>> 1;
            int value = positions[mid];
            if (value < target) {
                low = mid + 1;
                continue;
            }
            if (value <= target) {
                break;
            }
            high = mid - 1;
        }
        if (mid >= 0) {
            return mid;
        }
        return ~mid;
    }

    public static final y90 borderStroke(float width, long color) {
        return new y90(width, new va6(color));
    }

    /**
     * Encodes the three switches as one code for ot.e().d, tested from most to least specific so
     * that all three on yields 1 rather than the 4 of first-and-second. The codes: all three 1,
     * first and second 4, first and third 2, first only 5, second and third 3, second only 6;
     * third alone and none both store −1. PreferencesContent matches the code it reads against
     * nw's k values.
     */
    public static final void savePreferenceSelection(boolean first, boolean second, boolean third) {
        if (first && second && third) {
            Context appContext = ot.a;
            ot.e().d(1);
            return;
        }
        if (first && second) {
            Context appContext = ot.a;
            ot.e().d(4);
            return;
        }
        if (first && third) {
            Context appContext = ot.a;
            ot.e().d(2);
            return;
        }
        if (first) {
            Context appContext = ot.a;
            ot.e().d(5);
            return;
        }
        if (second && third) {
            Context appContext = ot.a;
            ot.e().d(3);
            return;
        }
        if (second) {
            Context appContext = ot.a;
            ot.e().d(6);
            return;
        }
        Context appContext = ot.a;
        ot.e().d(-1);
    }

    public static final void PageScaffold(nx2 pageState, qh4 primaryState, Activity activity, mj4 navController,
            se2 onBack, qg2 composer, int changed) {
        pageState.getClass();
        primaryState.getClass();
        navController.getClass();
        onBack.getClass();
        composer.d0(1329883382);
        int dirty = changed | (composer.h(pageState) ? 4 : 2);
        // Only the primaryState slot honours bits already in changed; pageState and onBack are
        // always recomputed and ORed in. Mask 0x2013 against 8210 means bit 0 is clear and the
        // first, second and fifth slots read 2.
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.f(primaryState) ? 32 : 16) : dirty)
                | (composer.h(onBack) ? 16384 : 8192);
        if (composer.R(dirtyAll & 1, (dirtyAll & 0x2013) != 8210)) {
            // aj3.g receives pageState.a.b with q67.a; the returned state is read only by the w00
            // lambda.
            qh4 uiState = aj3.g(pageState.a.b, q67.a, composer, 48, 2);
            sa6 localValue = (sa6) composer.j(lx0.q);
            tl3 layoutDirection = (tl3) composer.j(lx0.n);
            WeakHashMap insetsHolders = ni7.w;
            float start = vu4.A(lf3.o(composer).b, lf3.o(composer).g, composer, layoutDirection);
            float top = g66.j(lf3.o(composer).g, composer).d();
            float end = vu4.d(lf3.o(composer).b, lf3.o(composer).g, composer, layoutDirection);
            float bottom = g66.j(lf3.o(composer).g, composer).a();
            fx4 contentPadding = new fx4(start, top, end, bottom);
            long containerColor;
            if (sh2.m()) {
                composer.b0(-1882292707);
                containerColor = ((bs0) composer.j(ds0.a)).a;
            } else {
                composer.b0(-1882291456);
                containerColor = ((bs0) composer.j(ds0.a)).n;
            }
            composer.p(false);
            dj3.a(null, g66.K(474954162,
                    new pq1(contentPadding, layoutDirection, onBack, localValue, pageState, primaryState, 0), composer),
                    null, null, null, 0, containerColor, 0L, null,
                    g66.K(-878021625, new w00(layoutDirection, uiState, pageState, 2), composer), composer, 805306416,
                    445);
        } else {
            composer.U();
        }
        fh5 scope = composer.t();
        if (scope != null) {
            scope.d = new b51(pageState, primaryState, activity, navController, onBack, changed, 2);
        }
    }

    /**
     * Reads one attribute from the platform's Animation_Activity style and returns the resource id
     * at index 0, or −1 when the style does not define it. The id is read before recycle() because
     * the TypedArray cannot be used once recycled.
     */
    public static int resolveAnimationResource(Context context, int attribute) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attribute});
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }

    /**
     * Shows the status-updates list, or an empty group when list is empty; list must not be null,
     * since isEmpty is called on it directly. The dirty mask and content lambda are built as in
     * AffectedComponentsSection, with 1 as the last ee7 value.
     */
    public static final void StatusUpdatesSection(a44 viewModel, qh4 primaryState, qh4 secondaryState, boolean enabled,
            mj4 navController, ArrayList list, qg2 composer, int changed) {
        composer.d0(1814896767);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(primaryState) ? 32 : 16)
                | (composer.g(enabled) ? 2048 : 1024) | (composer.h(navController) ? 16384 : 8192)
                | (composer.h(list) ? 131072 : 65536);
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (!list.isEmpty()) {
                composer.b0(-1753350803);
                sd4 columnModifier = pn7.S(k86.a, 0.0F, 16.0F, 0.0F, 16.0F, 5);
                rs0 columnPolicy = ps0.a(jx.c, wp1.x, composer, 0);
                int keyHash = Long.hashCode(composer.T);
                t15 locals = composer.l();
                sd4 materialized = mk7.D(composer, columnModifier);
                lw0.d.getClass();
                composer.f0();
                if (composer.S) {
                    composer.k(lm3.c0);
                } else {
                    composer.p0();
                }
                c74.F(pl5.q, composer, columnPolicy);
                c74.F(pl5.p, composer, locals);
                Integer keyHashValue = keyHash;
                c74.F(pl5.r, composer, keyHashValue);
                c74.C(composer, pl5.s);
                c74.F(pl5.o, composer, materialized);
                v42 fillSize = k86.c;
                boolean listChanged = composer.h(list);
                boolean invalid = (dirty & 0x1c00) == 2048 | (((dirty & 0xe) == 4 || composer.h(viewModel))
                        | listChanged | (dirty & 0x70) == 32) | composer.h(navController);
                Object content = composer.O();
                if (invalid || content == rw0.a) {
                    ee7 itemsContent = new ee7(list, viewModel, primaryState, secondaryState, enabled, navController, 1);
                    composer.m0(itemsContent);
                    content = itemsContent;
                }
                c74.a(fillSize, null, null, null, null, null, false, null, (ve2) content, composer, 6, 510);
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(-1752437853);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        fh5 scope = composer.t();
        if (scope != null) {
            scope.d = new ge7(viewModel, primaryState, secondaryState, enabled, navController, list, changed, 1);
        }
    }

    /**
     * Builds a runtime annotation instance from a description: loads the class named proto.a,
     * converts each entry of proto.b with annotationArgumentValue, and passes the class and the
     * name-to-value map to xt6.w. A class that cannot be loaded throws q31.
     */
    public static final Annotation createAnnotation(jg3 proto, ClassLoader loader) {
        proto.getClass();
        String className = proto.a;
        Class annotationClass = da7.l(loader, toClassId(className), 0);
        if (annotationClass == null) {
            throw new q31("Annotation class not found: ".concat(className));
        }
        Map arguments = proto.b;
        // LinkedHashMap keeps the description's argument order; its initial capacity is c74.x of
        // the argument count.
        Map values = new LinkedHashMap<>(c74.x(arguments.size()));
        for (Map.Entry entry : (Set<Map.Entry>) arguments.entrySet()) {
            Object key = entry.getKey();
            // The key is used twice: once as the map key, and once as the parameter name that
            // annotationArgumentValue uses for array element types and error messages.
            String parameterName = (String) entry.getKey();
            values.put(key, annotationArgumentValue((dh3) entry.getValue(), className, parameterName, loader));
        }
        return (Annotation) xt6.w(annotationClass, values);
    }

    /**
     * Renders one status update: an icon column with the status icon and a ps5.k element, a header
     * row with title and action cells, the description, and a posted line. isPrivate drives three
     * choices: true shows the lock icon; null shows e-mail and SMS counts and the one-argument
     * posted text; any non-null value, true or false, picks the two-argument private-note text and
     * gives the action cell 0.2 instead of 0.6.
     */
    public static final void StatusUpdateItem(IncidentStatusUpdates updates, a44 viewModel, qh4 primaryState,
            qh4 secondaryState, boolean enabled, boolean secondFlag, mj4 navController, qg2 composer, int changed) {
        composer.d0(73834930);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(updates) : composer.h(updates)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(primaryState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(secondaryState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(secondFlag) ? 131072 : 65536;
        }
        // navController's slot sits at bits 19–21 (1048576 or 524288); mask 0x92493 against 599186
        // means bit 0 is clear and all seven slots read 2.
        int dirtyAll = (0x180000 & changed) == 0 ? dirty | (composer.h(navController) ? 1048576 : 524288) : dirty;
        if (composer.R(dirtyAll & 1, (dirtyAll & 0x92493) != 599186)) {
            Object cached = composer.O();
            pl5 empty = rw0.a;
            if (cached == empty) {
                cached = dj3.L(new t87(null, null, false));
                composer.m0(cached);
            }
            qh4 detailsState = (qh4) cached;
            pd4 baseModifier = pd4.a;
            sd4 rowModifier = wf.v(pn7.S(baseModifier, 16.0F, 0.0F, 16.0F, 0.0F, 10), i43.Max);
            r80 topAlignment = wp1.u;
            ex rowArrangement = jx.a;
            st5 rowPolicy = rt5.a(rowArrangement, topAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            t15 locals = composer.l();
            sd4 materialized = mk7.D(composer, rowModifier);
            lw0.d.getClass();
            composer.f0();
            boolean inserting = composer.S;
            lx2 nodeFactory = lm3.c0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            tv0 setMeasurePolicy = pl5.q;
            c74.F(setMeasurePolicy, composer, rowPolicy);
            tv0 setLocals = pl5.p;
            c74.F(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            tv0 setKeyHash = pl5.r;
            c74.F(setKeyHash, composer, keyHashValue);
            ea0 applyKeyHash = pl5.s;
            c74.C(composer, applyKeyHash);
            tv0 setModifier = pl5.o;
            c74.F(setModifier, composer, materialized);
            q80 centerHorizontally = wp1.y;
            fx columnArrangement = jx.c;
            rs0 iconColumnPolicy = ps0.a(columnArrangement, centerHorizontally, composer, 48);
            int iconKeyHash = Long.hashCode(composer.T);
            t15 iconLocals = composer.l();
            sd4 iconMaterialized = mk7.D(composer, baseModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            c74.F(setMeasurePolicy, composer, iconColumnPolicy);
            c74.F(setLocals, composer, iconLocals);
            lf0.s(iconKeyHash, composer, setKeyHash, composer, applyKeyHash);
            c74.F(setModifier, composer, iconMaterialized);
            // The icon resource is derived by mk7.x from the status id's string form.
            ey4 statusIcon = hf3.v(mk7.x(String.valueOf(updates.getIncidentStatusId())), composer);
            String incidentStatus = updates.getIncidentStatus();
            long onSurface = hr0.E(composer).b;
            rn7.i(statusIcon, incidentStatus, null, null, null, 0.0F, new c90(5, onSurface), composer, 8, 60);
            ps5.k(k86.l(baseModifier, 1.0F).d(k86.b), 0.0F, sr0.b(0.12F, hr0.E(composer).b), composer, 6, 2);
            composer.p(true);
            sd4 contentModifier = pn7.S(baseModifier, 10.0F, 0.0F, 0.0F, 16.0F, 6);
            rs0 contentPolicy = ps0.a(columnArrangement, wp1.x, composer, 0);
            int contentKeyHash = Long.hashCode(composer.T);
            t15 contentLocals = composer.l();
            sd4 contentMaterialized = mk7.D(composer, contentModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            c74.F(setMeasurePolicy, composer, contentPolicy);
            c74.F(setLocals, composer, contentLocals);
            lf0.s(contentKeyHash, composer, setKeyHash, composer, applyKeyHash);
            c74.F(setModifier, composer, contentMaterialized);
            v42 fillWidth = k86.a;
            sd4 headerModifier = pn7.S(fillWidth, 0.0F, 0.0F, 0.0F, 5.0F, 7);
            r80 centerVertically = wp1.v;
            st5 headerPolicy = rt5.a(jx.e, centerVertically, composer, 54);
            int headerKeyHash = Long.hashCode(composer.T);
            t15 headerLocals = composer.l();
            sd4 headerMaterialized = mk7.D(composer, headerModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            c74.F(setMeasurePolicy, composer, headerPolicy);
            c74.F(setLocals, composer, headerLocals);
            lf0.s(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            c74.F(setModifier, composer, headerMaterialized);
            ut5 rowScope = ut5.a;
            sd4 titleModifier = ut5.c(rowScope, baseModifier, 0.6F);
            st5 titlePolicy = rt5.a(rowArrangement, centerVertically, composer, 54);
            int titleKeyHash = Long.hashCode(composer.T);
            t15 titleLocals = composer.l();
            sd4 titleMaterialized = mk7.D(composer, titleModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            c74.F(setMeasurePolicy, composer, titlePolicy);
            c74.F(setLocals, composer, titleLocals);
            lf0.s(titleKeyHash, composer, setKeyHash, composer, applyKeyHash);
            c74.F(setModifier, composer, titleMaterialized);
            // The lock icon shows only when isPrivate is non-null and true; false and null both
            // open an empty group under the same key.
            if (updates.isPrivate() != null) {
                Boolean isPrivate = updates.isPrivate();
                isPrivate.getClass();
                if (isPrivate) {
                    composer.b0(-1432832003);
                    sd4 lockModifier = pn7.S(baseModifier, 0.0F, 0.0F, 5.0F, 0.0F, 11);
                    ey4 lockIcon = hf3.v(R.drawable.ic_lock, composer);
                    String lockDescription = de3.X(R.string.private_update, composer);
                    long lockColor = i23.g(!sh2.m() ? R.color.red : R.color.red_dark, composer);
                    rn7.i(lockIcon, lockDescription, lockModifier, null, null, 0.0F, new c90(5, lockColor), composer,
                            392, 56);
                    composer.p(false);
                } else {
                    composer.b0(-1432170153);
                    composer.p(false);
                }
            } else {
                composer.b0(-1432170153);
                composer.p(false);
            }
            sd4 statusModifier = i23.f(baseModifier);
            // String.valueOf turns a null status into the text 'null'.
            String statusText = String.valueOf(updates.getIncidentStatus());
            long statusFontSize = vi3.o(15);
            ub2 fontWeight = ub2.t;
            vr6.b(statusText, statusModifier, hr0.E(composer).b, statusFontSize, fontWeight, null, 0L, new fo6(5), 0L,
                    2, false, 1, 0, null, composer, 1597488, 24960, 240552);
            composer.p(true);
            // The action cell gets 0.6 when isPrivate is null, matching the title cell, and 0.2
            // otherwise.
            sd4 actionsModifier = ut5.c(rowScope, baseModifier, updates.isPrivate() == null ? 0.6F : 0.2F);
            st5 actionsPolicy = rt5.a(jx.b, centerVertically, composer, 54);
            int actionsKeyHash = Long.hashCode(composer.T);
            t15 actionsLocals = composer.l();
            sd4 actionsMaterialized = mk7.D(composer, actionsModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            c74.F(setMeasurePolicy, composer, actionsPolicy);
            c74.F(setLocals, composer, actionsLocals);
            lf0.s(actionsKeyHash, composer, setKeyHash, composer, applyKeyHash);
            c74.F(setModifier, composer, actionsMaterialized);
            if (updates.isPrivate() == null) {
                composer.b0(-112164531);
                ou2.b(hf3.v(R.drawable.ic_mail, composer), de3.X(R.string.notify_email_subscribers, composer), null,
                        sr0.b(0.6F, hr0.E(composer).b), composer, 8, 4);
                sd4 emailCountModifier = pn7.S(baseModifier, 4.0F, 0.0F, 0.0F, 0.0F, 14);
                String emailCount = String.valueOf(updates.getEmailSentCount());
                long emailFontSize = vi3.o(12);
                vr6.b(emailCount, emailCountModifier, sr0.b(0.6F, hr0.E(composer).b), emailFontSize, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                ee3.d(composer, k86.l(baseModifier, 10.0F));
                ou2.b(hf3.v(R.drawable.ic_sms, composer), de3.X(R.string.notify_sms_subscribers, composer), null,
                        sr0.b(0.6F, hr0.E(composer).b), composer, 8, 4);
                sd4 smsCountModifier = pn7.S(baseModifier, 4.0F, 0.0F, 0.0F, 0.0F, 14);
                String smsCount = String.valueOf(updates.getSmsSentCount());
                long smsFontSize = vi3.o(12);
                vr6.b(smsCount, smsCountModifier, sr0.b(0.6F, hr0.E(composer).b), smsFontSize, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                composer.p(false);
            } else {
                composer.b0(-110670176);
                composer.p(false);
            }
            // The 'more' box is left out entirely while sh2.b.k() returns true.
            if (!sh2.b.k()) {
                composer.b0(-110577827);
                Object cachedInteraction = composer.O();
                mg4 interactionSource = (mg4) (cachedInteraction == empty ? lf0.g(composer) : cachedInteraction);
                // The o34 click lambda is rebuilt when the view-model slot reads 32 or the updates
                // slot reads 4, or when their 0x40 or 8 bits are set and composer.h reports the
                // value; otherwise the cached lambda is kept.
                int invalid = ((dirtyAll & 0x70) != 32 && ((dirtyAll & 0x40) == 0 || !composer.h(viewModel)) ? 0 : 1)
                        | ((dirtyAll & 0xe) != 4 && ((dirtyAll & 8) == 0 || !composer.h(updates)) ? 0 : 1);
                Object onClick = composer.O();
                if (invalid != 0 || onClick == empty) {
                    onClick = new o34(viewModel, updates, detailsState, 1);
                    composer.m0(onClick);
                }
                sd4 clickableModifier = g66.u(baseModifier, interactionSource, null, false, null, (se2) onClick, 28);
                l84 boxPolicy = db0.c(wp1.l, false);
                int boxKeyHash = Long.hashCode(composer.T);
                t15 boxLocals = composer.l();
                sd4 boxMaterialized = mk7.D(composer, clickableModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                c74.F(setMeasurePolicy, composer, boxPolicy);
                c74.F(setLocals, composer, boxLocals);
                lf0.s(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                c74.F(setModifier, composer, boxMaterialized);
                ou2.b(hf3.v(R.drawable.ic_more_right_aligned, composer), de3.X(R.string.view_more, composer), null,
                        sr0.b(0.6F, hr0.E(composer).b), composer, 8, 4);
                // Details open only when the remembered t87 has d set and a non-null a; the o34
                // lambda was built with the same state.
                if (((t87) detailsState.getValue()).d && ((t87) detailsState.getValue()).a != null) {
                    composer.b0(2136691806);
                    int shifted = dirtyAll << 3;
                    l47.l(detailsState, secondaryState, viewModel, primaryState, enabled, secondFlag, navController,
                            composer, dirtyAll >> 6 & 0x70 | 0x206 | shifted & 0x380 | shifted & 0x1c00
                                    | dirtyAll & 0xe000 | dirtyAll & 0x70000 | dirtyAll & 0x380000);
                    composer.p(false);
                } else {
                    composer.b0(2137162696);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(-108883584);
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
            ar2.e(String.valueOf(updates.getIncidentStatusDesc()), null, hr0.E(composer).b, null, composer, 0, 26);
            ee3.d(composer, k86.c(baseModifier, 10.0F));
            // A null timestamp object becomes the text 'null' before sh2.s sees it; a null result
            // from sh2.s skips the posted line but still pairs its group calls.
            String updatedAt = sh2.s(String.valueOf(updates.getStatusUpdatedAt()));
            if (updatedAt == null) {
                composer.b0(1882068648);
                composer.p(false);
            } else {
                composer.b0(1882068649);
                UpdatedBy updatedBy = updates.getUpdatedBy();
                String name;
                // A missing updater or name falls back to 'Status Monitor', which only the
                // two-argument template uses.
                if (updatedBy == null || (name = updatedBy.getName()) == null) {
                    name = "Status Monitor";
                }
                String postedText;
                if (updates.isPrivate() == null) {
                    composer.b0(933843383);
                    postedText = String.format(de3.X(R.string.maintenance_posted_on, composer),
                            Arrays.copyOf(new Object[]{updatedAt}, 1));
                    composer.p(false);
                } else {
                    composer.b0(933849277);
                    postedText = String.format(de3.X(R.string.posted_as_private_note_by, composer),
                            Arrays.copyOf(new Object[]{name, updatedAt}, 2));
                    composer.p(false);
                }
                long postedFontSize = vi3.o(12);
                vr6.b(postedText, fillWidth, sr0.b(0.6F, hr0.E(composer).b), postedFontSize, null, null, 0L, null,
                        vi3.o(20), 0, false, 0, 0, null, composer, 24624, 48, 260072);
                composer.p(false);
            }
            ee3.d(composer, k86.c(baseModifier, 10.0F));
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        fh5 scope = composer.t();
        if (scope != null) {
            scope.d = new mw2(updates, viewModel, primaryState, secondaryState, enabled, secondFlag, navController,
                    changed, 5);
        }
    }

    /**
     * Converts one annotation-argument description into the Java value an annotation instance
     * holds. Nested annotations recurse into createAnnotation, class literals load a class and add
     * array dimensions, arrays take their element type from the annotation constructor's
     * parameter, enums resolve their single constant by name, and the remaining kinds return a
     * stored or computed value. Unresolvable classes, enum entries and parameters throw q31.
     */
    public static final Object annotationArgumentValue(dh3 argument, String annotationClassName, String parameterName,
            ClassLoader loader) {
        if (argument instanceof kg3) {
            return createAnnotation(((kg3) argument).a, loader);
        }
        boolean isClassValue = argument instanceof lg3;
        int index = 0;
        if (isClassValue) {
            lg3 classValue = (lg3) argument;
            String className = classValue.a;
            cc3 kClass = loadKClass(loader, className, false);
            if (kClass == null) {
                throw new q31("Unresolved class: ".concat(className));
            }
            Class javaClass = o43.J(kClass);
            // b counts array dimensions: b = 2 applies da7.e twice to the loaded class.
            int arrayDimensions = classValue.b;
            for (; index < arrayDimensions; index++) {
                javaClass = da7.e(javaClass);
            }
            return javaClass;
        }
        boolean isArrayValue = argument instanceof mg3;
        Object found = null;
        if (isArrayValue) {
            // Array elements need a component type, which only the annotation's declared parameter
            // provides, so the annotation class itself is loaded here by its name.
            cc3 annotationClass = loadKClass(loader, annotationClassName, false);
            if (annotationClass != null) {
                // A loaded class that is not an annotation is treated like a missing one and ends
                // in the 'Not an annotation class' q31.
                if (!o43.J(annotationClass).isAnnotation()) {
                    annotationClass = null;
                }
                if (annotationClass != null) {
                    // The constructor is mr0.Q0 of annotationClass.p(); a null result, no
                    // parameters, or no single parameter named parameterName all lead to the 'No
                    // parameter' q31.
                    ac3 constructor = (vc3) mr0.Q0((Iterable) annotationClass.p());
                    if (constructor != null) {
                        Iterable parameters = constructor.getParameters();
                        if (parameters != null) {
                            Iterator iterator = parameters.iterator();
                            boolean matched = false;
                            Object single = null;
                            // Single parameter with the given name, or null if none or several.
                            while (true) {
                                if (iterator.hasNext()) {
                                    Object candidate = iterator.next();
                                    if (!o43.u(((md3) candidate).getName(), parameterName)) {
                                        continue;
                                    }
                                    if (!matched) {
                                        matched = true;
                                        single = candidate;
                                        continue;
                                    }
                                } else if (matched) {
                                    break;
                                }
                                single = null;
                                break;
                            }
                            md3 parameter = (md3) single;
                            if (parameter != null) {
                                vd3 type = parameter.getType();
                                if (type != null) {
                                    rc3 classifier = type.I();
                                    cc3 arrayClass;
                                    if (classifier instanceof cc3) {
                                        arrayClass = (cc3) classifier;
                                    } else {
                                        arrayClass = null;
                                    }
                                    if (arrayClass != null) {
                                        Class arrayJavaClass = o43.J(arrayClass);
                                        // When the component type is cc3, the array is built as
                                        // Class[], because lg3 elements convert to java.lang.Class
                                        // objects.
                                        Class componentClass = o43.u(arrayJavaClass.getComponentType(), cc3.class)
                                                ? Class.class
                                                : arrayJavaClass.getComponentType();
                                        ArrayList elements = ((mg3) argument).a;
                                        Object array = Array.newInstance(componentClass, elements.size());
                                        for (dh3 element : (ArrayList<dh3>) elements) {
                                            // Elements convert with a null parameter name, and
                                            // each result is stored at its position with
                                            // Array.set.
                                            Array.set(array, index,
                                                    annotationArgumentValue(element, annotationClassName, null, loader));
                                            index++;
                                        }
                                        array.getClass();
                                        return array;
                                    }
                                    w83.s(type, "Array parameter type is not a class: ");
                                    return null;
                                }
                            }
                        }
                    }
                    throw new q31(tc2.n("No parameter ", parameterName, " found in annotation constructor of ",
                            annotationClassName));
                }
            }
            throw new q31("Not an annotation class: ".concat(annotationClassName));
        }
        if (argument instanceof rg3) {
            rg3 enumValue = (rg3) argument;
            String entryName = enumValue.b;
            String enumClassName = enumValue.a;
            Class enumClass = da7.l(loader, toClassId(enumClassName), 0);
            if (enumClass == null) {
                throw new q31("Unresolved enum class: ".concat(enumClassName));
            }
            Object[] enumConstants = enumClass.getEnumConstants();
            enumConstants.getClass();
            int length = enumConstants.length;
            boolean matched = false;
            Object single = null;
            // Scans every constant: the first name match is kept, a second match breaks out with
            // found still null, and no match also leaves it null; either case throws 'Unresolved
            // enum entry'.
            while (true) {
                if (index < length) {
                    Object constant = enumConstants[index];
                    constant.getClass();
                    if (o43.u(((Enum) constant).name(), entryName)) {
                        if (matched) {
                            break;
                        }
                        matched = true;
                        single = constant;
                    }
                    index++;
                    continue;
                }
                if (matched) {
                    found = single;
                }
                break;
            }
            if (found == null) {
                throw new q31("Unresolved enum entry: " + enumClassName + "." + entryName);
            }
            return found;
        }
        if (argument instanceof ug3) {
            String className = ((ug3) argument).a;
            Class javaClass = da7.l(loader, toClassId(className), 0);
            if (javaClass == null) {
                throw new q31("Unresolved class: ".concat(className));
            }
            return javaClass;
        }
        // zg3, ch3, ah3 and bh3 hold their values directly in a; vg3 computes its value with a().
        if (argument instanceof zg3) {
            return ((zg3) argument).a;
        }
        if (argument instanceof ch3) {
            return ((ch3) argument).a;
        }
        if (argument instanceof ah3) {
            return ((ah3) argument).a;
        }
        if (argument instanceof bh3) {
            return ((bh3) argument).a;
        }
        if (argument instanceof vg3) {
            return ((vg3) argument).a();
        }
        // Any other argument kind reaches g.d(), and null is returned after it.
        g.d();
        return null;
    }

    /**
     * Shows either the affected-components or the update-history section, chosen by whether
     * viewModel.a.s holds 'affectedComponents', and hosts two detail views driven by remembered
     * t87 states. Four values are kept in slots, two from lf3.F with cached u46 objects and two
     * t87 holders created on the first pass, and all four reach the fe7 content lambda.
     */
    public static final void IncidentSectionScreen(mj4 navController, a44 viewModel, boolean enabled, se2 onBack,
            qg2 composer, int changed) {
        navController.getClass();
        viewModel.getClass();
        onBack.getClass();
        composer.d0(1204843557);
        // navController, viewModel and enabled always take fresh bits, while onBack honours bits
        // already in changed. Mask 0x493 against 1170 means bit 0 is clear and all four slots read
        // 2.
        int dirty = (composer.h(navController) ? 4 : 2) | changed | (composer.h(viewModel) ? 32 : 16)
                | (composer.g(enabled) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onBack) ? 2048 : 1024;
        }
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            // Any other value selects the update_history title.
            String title = o43.u(viewModel.a.s.getValue(), "affectedComponents")
                    ? tc2.i(-1786503722, R.string.affected_components, composer, composer, false)
                    : tc2.i(-1786501327, R.string.update_history, composer, composer, false);
            Activity activity = (Activity) composer.j(yx3.a);
            Object[] noInputs = new Object[0];
            Object cached = composer.O();
            pl5 empty = rw0.a;
            if (cached == empty) {
                cached = new u46(16);
                composer.m0(cached);
            }
            qh4 primaryState = (qh4) lf3.F(noInputs, (se2) cached, composer, 48);
            Object cached1 = composer.O();
            if (cached1 == empty) {
                cached1 = dj3.L(new t87(null, null, false));
                composer.m0(cached1);
            }
            qh4 componentDetailsState = (qh4) cached1;
            Object[] noInputs1 = new Object[0];
            Object cached2 = composer.O();
            if (cached2 == empty) {
                cached2 = new u46(15);
                composer.m0(cached2);
            }
            qh4 secondaryState = (qh4) lf3.F(noInputs1, (se2) cached2, composer, 48);
            Object cached3 = composer.O();
            if (cached3 == empty) {
                cached3 = dj3.L(new t87(null, null, false));
                composer.m0(cached3);
            }
            qh4 updateDetailsState = (qh4) cached3;
            // The component-details view needs d set and c non-null; the update-details view below
            // needs d set and a or b non-null. Both require a non-null activity, checked by
            // getClass.
            if (((t87) componentDetailsState.getValue()).d && ((t87) componentDetailsState.getValue()).c != null) {
                composer.b0(453678854);
                activity.getClass();
                pn7.c(componentDetailsState, viewModel, activity, composer, dirty & 0x70 | 0x46);
                composer.p(false);
            } else {
                composer.b0(453823965);
                composer.p(false);
            }
            if (((t87) updateDetailsState.getValue()).d && (((t87) updateDetailsState.getValue()).a != null
                    || ((t87) updateDetailsState.getValue()).b != null)) {
                composer.b0(454021063);
                activity.getClass();
                pn7.c(updateDetailsState, viewModel, activity, composer, dirty & 0x70 | 0x46);
                composer.p(false);
            } else {
                composer.b0(454165213);
                composer.p(false);
            }
            long containerColor;
            if (sh2.m()) {
                composer.b0(-1786462100);
                containerColor = ((bs0) composer.j(ds0.a)).a;
            } else {
                composer.b0(-1786460849);
                containerColor = ((bs0) composer.j(ds0.a)).n;
            }
            composer.p(false);
            dj3.a(null, g66.K(1919795945, new pl0(title, onBack, 3), composer), mk7.k, null, null, 0,
                    containerColor, 0L, null,
                    g66.K(-1182676684, new fe7(primaryState, viewModel, enabled, navController, secondaryState,
                            componentDetailsState, updateDetailsState), composer),
                    composer, 805306800, 441);
        } else {
            composer.U();
        }
        fh5 scope = composer.t();
        if (scope != null) {
            scope.d = new ch2(navController, viewModel, enabled, onBack, changed);
        }
    }

    /**
     * Splits an internal class name into package and class parts for ep0. When ai6.R(name, '.') is
     * true, the first character is dropped and the third ep0 argument is true. The package part is
     * the text before the index th6.i0 returns, with '/' replaced by '.', or empty when that index
     * is −1.
     */
    public static final ep0 toClassId(String name) {
        name.getClass();
        boolean isLocal = ai6.R(name, ".", false);
        if (isLocal) {
            name = name.substring(1);
        }
        int lastSlash = th6.i0(name, '/', 0, 6);
        String packagePath = lastSlash == -1 ? "" : name.substring(0, lastSlash);
        return new ep0(new qc2(Objects.requireNonNull(packagePath.replace('/', '.'))),
                new qc2(th6.u0('/', name, name)), isLocal);
    }

    /**
     * Drives a composition animation: keeps one t04 in the slot, remembers an isPlaying state, and
     * hands an el block with a key array to ka7.j. Bit 4 of defaults sets restartOnPlay and bit
     * 0x20 resets speed to 1. iterations must be positive and speed finite.
     */
    public static final t04 animateComposition(z04 composition, boolean isPlaying, float speed, int iterations,
            qg2 composer, int defaults) {
        composer.c0(683659508);
        boolean restartOnPlay = (defaults & 4) != 0;
        if ((defaults & 0x20) != 0) {
            speed = 1.0F;
        }
        // iterations ≤ 0 skips everything and hands the message to jb.i, and null is returned.
        if (iterations > 0) {
            // The finite check runs before scaling, on the possibly defaulted speed.
            if (Float.isInfinite(speed) || Float.isNaN(speed)) {
                String message = "Speed must be a finite number. It is " + speed + ".";
                throw new IllegalArgumentException(message);
            }
            composer.c0(2024497114);
            composer.c0(-610207850);
            Object cached = composer.O();
            pl5 empty = rw0.a;
            if (cached == empty) {
                cached = new t04();
                composer.m0(cached);
            }
            t04 animatable = (t04) cached;
            composer.p(false);
            composer.p(false);
            composer.c0(-180606964);
            Object cached1 = composer.O();
            if (cached1 == empty) {
                // wasPlaying is seeded with the first isPlaying value and kept across passes; the
                // el block receives both it and the current isPlaying.
                cached1 = dj3.L(isPlaying);
                composer.m0(cached1);
            }
            qh4 wasPlaying = (qh4) cached1;
            composer.p(false);
            composer.c0(-180606834);
            Object[] keys = new Object[5];
            keys[0] = composition;
            Context context = (Context) composer.j(xf.b);
            Matrix identityMatrix = fa7.a;
            // Speed is divided by the system animator duration scale.
            float scaledSpeed = speed
                    / Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F);
            composer.p(false);
            // keys[2] stays null; the other four keys are the composition, isPlaying, the scaled
            // speed and iterations. Speed 1 with an animator_duration_scale of 0.5 gives 2.0, so a
            // change in that setting changes the key set.
            keys[1] = isPlaying;
            keys[2] = null;
            keys[3] = scaledSpeed;
            keys[4] = iterations;
            ka7.j(keys, new el(isPlaying, restartOnPlay, animatable, composition, iterations, scaledSpeed, wasPlaying,
                    null), composer);
            composer.p(false);
            return animatable;
        }
        jb.i(tc2.l("Iterations must be a positive number (", iterations, ")."));
        return null;
    }

    /**
     * Builds a reflection type from a serialized type description. The classifier comes from a
     * class name ('kotlin/Array' is built from its element type), a type alias or a type-parameter
     * id; nullability, definitely-non-null and suspend flags are read at indexes 49, 51 and 50 of
     * a30.a. Suspend function types are rewritten to take the continuation's return type, and a
     * 'kotlin.jvm.PlatformType' upper bound turns the result into an r62 pair unless both bounds
     * are equal.
     */
    public static final p1 toKType(th3 type, ClassLoader loader, t47 typeParameterTable, boolean ignorePlatformTypes,
            se2 computeJavaType) {
        type.getClass();
        ArrayList extensions = type.g;
        typeParameterTable.getClass();
        // The zi5 holder is passed to s11 before its k is set; k gets the g76 built below, and the
        // suspend rewrite replaces it when that applies.
        zi5 result = new zi5();
        h16 arguments = j16.P(type, qi.J);
        qi argumentMapper = qi.K;
        m16 identity = m16.r;
        q62 flattened = new q62(arguments, argumentMapper, identity);
        s11 projectionMapper = new s11(loader, typeParameterTable, computeJavaType, result, 0);
        List projections = j16.T(new yd1(flattened, projectionMapper));
        ih3 classifier = type.a();
        vb4 nullableFlag = a30.w;
        ud3[] flagProperties = a30.a;
        // nullable also turns true when ignorePlatformTypes is set; it only controls loadKClass's
        // bj5.b mapping, while the type's own nullability is markedNullable.
        boolean nullable = nullableFlag.q(type, flagProperties[49]) || ignorePlatformTypes;
        rc3 kClassifier;
        if (classifier instanceof fh3) {
            String className = ((fh3) classifier).d;
            if (o43.u(className, "kotlin/Array")) {
                // The element type is the first projection's type, or sc6.a when that projection
                // has none; the array class built from it becomes the classifier.
                vd3 elementType = ((ae3) mr0.P0(projections)).b;
                Class arrayClass = da7.e(o43.J(fe3.l(elementType == null ? sc6.a : elementType)));
                kClassifier = qk5.a.b(arrayClass);
            } else {
                kClassifier = loadKClass(loader, className, nullable);
                if (kClassifier == null) {
                    String message = "Class not found: ".concat(className);
                    // A class name that the loader cannot resolve throws q31 here.
                    throw new q31(message);
                }
            }
        } else if (classifier instanceof gh3) {
            qc2 aliasName = toClassId(((gh3) classifier).d).a();
            kClassifier = new wd3(aliasName);
        } else {
            if (!(classifier instanceof hh3)) {
                g.d();
                return null;
            }
            int typeParameterId = ((hh3) classifier).d;
            // An id missing from typeParameterTable gets a new lx1 built from the id instead of
            // failing.
            kClassifier = typeParameterTable.a(typeParameterId);
            if (kClassifier == null) {
                kClassifier = new lx1(typeParameterId);
            }
        }
        boolean markedNullable = nullableFlag.q(type, flagProperties[49]);
        nh3 typeExtensionKey = ub3.c;
        typeExtensionKey.getClass();
        ArrayList annotationProtos = ((ub3) fk5.X(extensions, typeExtensionKey)).b;
        int capacity = nr0.b0(annotationProtos, 10);
        ArrayList annotations = new ArrayList<>(capacity);
        // Each annotation description from the ub3 extension becomes an instance through
        // createAnnotation, in order.
        for (jg3 annotationProto : (ArrayList<jg3>) annotationProtos) {
            annotations.add(createAnnotation(annotationProto, loader));
        }
        th3 abbreviatedType = type.d;
        // toKTypeDefault with 12 has both default bits set, so the abbreviation is built with
        // ignorePlatformTypes false and computeJavaType null.
        p1 abbreviation = abbreviatedType != null
                ? toKTypeDefault(abbreviatedType, loader, typeParameterTable, null, 12)
                : null;
        vb4 definitelyNonNullFlag = a30.y;
        ud3[] flagProperties1 = a30.a;
        boolean definitelyNonNull = definitelyNonNullFlag.q(type, flagProperties1[51]);
        ih3 classifier1 = type.a();
        fh3 classClassifier;
        if (classifier1 instanceof fh3) {
            classClassifier = (fh3) classifier1;
        } else {
            classClassifier = null;
        }
        boolean isNothing = o43.u(classClassifier != null ? classClassifier.d : null, "kotlin/Nothing");
        vb4 suspendFlag = a30.x;
        boolean isSuspend = suspendFlag.q(type, flagProperties1[50]);
        ih3 classifier2 = type.a();
        fh3 classClassifier1;
        if (classifier2 instanceof fh3) {
            classClassifier1 = (fh3) classifier2;
        } else {
            classClassifier1 = null;
        }
        fg4 mutableCollectionClass;
        if (classClassifier1 != null) {
            String className = classClassifier1.d;
            if (className != null) {
                ep0 classId = toClassId(className);
                // Only class ids listed in p73.l get a collection class from ri3.k; every other
                // class gets null.
                if (p73.l.containsKey(classId)) {
                    mutableCollectionClass = ri3.k(classId.a(), (cc3) kClassifier);
                } else {
                    mutableCollectionClass = null;
                }
            } else {
                mutableCollectionClass = null;
            }
        } else {
            mutableCollectionClass = null;
        }
        result.k = new g76(kClassifier, projections, markedNullable, annotations, abbreviation, definitelyNonNull,
                isNothing, isSuspend, mutableCollectionClass, computeJavaType);
        // The suspend flag is read again here, after the first g76 exists; only a g76 whose s is
        // true can be rewritten, otherwise ei4.r receives the type and null is returned.
        if (suspendFlag.q(type, flagProperties1[50])) {
            Object current = result.k;
            if (current == null) {
                o43.V("result");
                throw null;
            }
            g76 functionType = (g76) current;
            boolean isFunctionType = functionType.s;
            List functionArguments = functionType.m;
            if (!isFunctionType) {
                ei4.r(functionType, "Not a suspend function type: ");
                return null;
            }
            // The argument two places from the end must have m11's KClass as its classifier; its
            // last type argument becomes the new return type, appended to mr0.n0(2, arguments). If
            // any step fails, suspendType stays null and q31 is thrown with the type's text.
            ae3 continuationArgument = (ae3) mr0.u0(functionArguments.size() - 2, functionArguments);
            vd3 continuationType;
            g76 suspendType;
            ae3 returnArgument;
            vd3 returnType;
            // The continuation parameter is replaced by the return type it carries.
            if (continuationArgument != null && (continuationType = continuationArgument.b) != null
                    && o43.u(continuationType.I(), qk5.a.b(m11.class))
                    && (returnArgument = (ae3) mr0.R0(continuationType.H())) != null
                    && (returnType = returnArgument.b) != null) {
                rc3 functionClassifier = functionType.l;
                List leadingArguments = mr0.n0(2, functionArguments);
                ArrayList newArguments = mr0.K0(leadingArguments, pn7.K(returnType));
                boolean functionNullable = functionType.n;
                List functionAnnotations = functionType.o;
                vd3 functionAbbreviation = functionType.p;
                boolean functionDefinitelyNonNull = functionType.q;
                boolean functionIsNothing = functionType.r;
                cc3 functionCollectionClass = functionType.t;
                // The rewritten type keeps every other property of the first g76 and sets its
                // suspend flag to true.
                suspendType = new g76(functionClassifier, newArguments, functionNullable, functionAnnotations,
                        functionAbbreviation, functionDefinitelyNonNull, functionIsNothing, true,
                        functionCollectionClass, computeJavaType);
            } else {
                suspendType = null;
            }
            if (suspendType == null) {
                StringBuilder builder = new StringBuilder("Invalid suspend function type: ");
                Object invalid = result.k;
                if (invalid == null) {
                    o43.V("result");
                    throw null;
                }
                String message = builder.append((g76) invalid).toString();
                throw new q31(message);
            }
            result.k = suspendType;
        }
        oh3 flexibleUpperBound = type.f;
        // A flexible upper bound named 'kotlin.jvm.PlatformType' makes a two-bound type: the upper
        // bound is built with defaults 12, and the raw flag comes from the ub3 extension.
        if (flexibleUpperBound != null && o43.u(flexibleUpperBound.b, "kotlin.jvm.PlatformType")) {
            Object current = result.k;
            if (current == null) {
                o43.V("result");
                throw null;
            }
            p1 lowerBound = (g76) current;
            p1 upperBound = toKTypeDefault(flexibleUpperBound.a, loader, typeParameterTable, null, 12);
            nh3 extensionKey = ub3.c;
            extensionKey.getClass();
            boolean isRaw = ((ub3) fk5.X(extensions, extensionKey)).a;
            upperBound.getClass();
            // Equal bounds collapse to the lower bound alone.
            if (lowerBound.equals(upperBound)) {
                return lowerBound;
            }
            return new r62(lowerBound, upperBound, isRaw, computeJavaType);
        }
        Object current = result.k;
        if (current == null) {
            o43.V("result");
            throw null;
        }
        return (g76) current;
    }

    /**
     * Commits newList only when record.d still equals the count read earlier; d then rises by one,
     * and e also rises for structural writes. Two writers that both read d = 3 cannot both win:
     * the first leaves d = 4, so the second's compare fails and it returns false.
     */
    public static final boolean tryUpdateRecord(qd6 record, int expectedModification, e2 newList,
            boolean structural) {
        boolean updated;
        synchronized (LOCK) {
            int modification = record.d;
            if (modification == expectedModification) {
                record.c = newList;
                updated = true;
                if (structural) {
                    record.e++;
                }
                record.d = modification + 1;
            } else {
                updated = false;
            }
        }
        return updated;
    }

    /**
     * Bit 4 clear makes ignorePlatformTypes true, and bit 8 set drops computeJavaType to null.
     * With 12 both bits are set, giving false and null.
     */
    public static p1 toKTypeDefault(th3 type, ClassLoader loader, t47 typeParameterTable, se2 computeJavaType,
            int defaults) {
        return toKType(type, loader, typeParameterTable, (defaults & 4) == 0,
                (defaults & 8) != 0 ? null : computeJavaType);
    }

    public static sd4 thenDefaultElement(sd4 modifier) {
        // A new ea0(21) is wrapped in go0 and chained onto modifier with d.
        ea0 factory = new ea0(21);
        return modifier.d(new go0(factory));
    }

    /**
     * Maps ordinals 0, 1 and 2 to INVARIANT, IN and OUT; any other ordinal calls g.d() and returns
     * null.
     */
    public static final ge3 toKVariance(yh3 variance) {
        variance.getClass();
        int ordinal = variance.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return ge3.OUT;
                }
                g.d();
                return null;
            }
            return ge3.IN;
        }
        return ge3.INVARIANT;
    }

    /**
     * Walks a group table with five ints per group, where entry 3 is the group's span, counting
     * the group itself. A node group is added and not descended into; any other group recurses
     * into each child, stepping by that child's span. For group 0 with span 4 and children at 1
     * (span 2) and 3 (span 1), the children visited are 1 and 3.
     */
    public static final void collectGroupNodes(w86 reader, ArrayList list, int group) {
        boolean isNode = reader.l(group);
        int[] groups = reader.b;
        if (isNode) {
            list.add(reader.n(group));
            return;
        }
        int end = groups[group * 5 + 3] + group;
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectGroupNodes(reader, list, child);
        }
    }

    /**
     * Maps ordinals 0 to INTERNAL, 1 to PRIVATE, 2 to PROTECTED, 3 to PUBLIC and 4 to PRIVATE; 5
     * returns null directly, and any other ordinal calls g.d() and then returns null.
     */
    public static final he3 toKVisibility(lf7 visibility) {
        visibility.getClass();
        int ordinal = visibility.ordinal();
        if (ordinal != 0) {
            he3 result = he3.PRIVATE;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            result = null;
                            if (ordinal == 5) {
                                return null;
                            }
                            g.d();
                        }
                        return result;
                    }
                    return he3.PUBLIC;
                }
                return he3.PROTECTED;
            }
            return result;
        }
        return he3.INTERNAL;
    }

    /**
     * At least one selector is required; an empty array goes to jb.p with 'Failed requirement.'
     * and null is returned.
     */
    public static nt0 compareBy(ve2... selectors) {
        if (selectors.length > 0) {
            return new nt0(selectors);
        }
        jb.p("Failed requirement.");
        return null;
    }

    /**
     * Serializes profile in the layout for version: de4.s as a table of sections, de4.t and de4.u
     * as a one-byte dex count plus a compressed body from createCompressibleBody, and de4.v and
     * de4.w as plain per-dex records. Any other version returns false and writes nothing. The size
     * checks count mk7.V as two bytes and mk7.U with 4 as four. Any Throwable is rethrown
     * unchanged through sneakyThrow.
     */
    public static boolean writeProfile(ByteArrayOutputStream stream, byte[] version, xi1[] profile) {
        try {
            byte[] versionN = de4.w;
            byte[] versionO = de4.v;
            byte[] versionS = de4.s;
            boolean sectioned = Arrays.equals(version, versionS);
            int index = 0;
            if (sectioned) {
                ArrayList sections = new ArrayList<>(3);
                ArrayList sectionBytes = new ArrayList<>(3);
                dm7 dexFilesSection;
                try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                    // The dex-files section is a two-byte count, then per dex the checksum c, d
                    // and the method count g (4 bytes each), the key length and the key: 2 bytes
                    // plus 14 per dex plus the key bytes. One 'classes.dex' in 'base.apk' has key
                    // 'base.apk', giving 2 + 14 + 8 = 24.
                    mk7.V(out, profile.length);
                    int expectedSize = 2;
                    for (int dexIndex = 0; dexIndex < profile.length; dexIndex++) {
                        xi1 dexData = profile[dexIndex];
                        mk7.U(out, dexData.c, 4);
                        mk7.U(out, dexData.d, 4);
                        mk7.U(out, dexData.g, 4);
                        String profileKey = dexKey(versionS, dexData.a, dexData.b);
                        expectedSize += 14;
                        Charset charset = StandardCharsets.UTF_8;
                        int keyLength = profileKey.getBytes(charset).length;
                        mk7.V(out, keyLength);
                        expectedSize += keyLength;
                        out.write(profileKey.getBytes(charset));
                    }
                    byte[] contents = out.toByteArray();
                    // The running size is compared with the bytes actually written; a mismatch
                    // throws IllegalStateException. The other two sections repeat this check.
                    if (expectedSize != contents.length) {
                        String message = "Expected size " + expectedSize + ", does not match actual size "
                                + contents.length;
                        throw new IllegalStateException(message);
                    }
                    dexFilesSection = new dm7(1, contents, false);
                }
                sections.add(dexFilesSection);
                int dexIndex = 0;
                int classesSize = 0;
                dm7 classesSection;
                try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                    // Each dex contributes its index, its class count e and e two-byte deltas, 4 +
                    // 2e bytes; if h.length differs from e, the size check throws.
                    while (dexIndex < profile.length) {
                        xi1 dexData = profile[dexIndex];
                        mk7.V(out, dexIndex);
                        classesSize += 4;
                        mk7.V(out, dexData.e);
                        classesSize += dexData.e * 2;
                        int[] classes = dexData.h;
                        int length = classes.length;
                        int previous = 0;
                        // index is shared across dex entries and reset to 0 after each inner loop.
                        while (index < length) {
                            int classIndex = classes[index];
                            mk7.V(out, classIndex - previous);
                            index++;
                            previous = classIndex;
                        }
                        dexIndex++;
                        index = 0;
                    }
                    byte[] contents = out.toByteArray();
                    if (classesSize != contents.length) {
                        String message = "Expected size " + classesSize + ", does not match actual size "
                                + contents.length;
                        throw new IllegalStateException(message);
                    }
                    classesSection = new dm7(3, contents, true);
                }
                sections.add(classesSection);
                dm7 methodsSection;
                try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                    int methodsSize = 0;
                    for (int k = 0; k < profile.length; k++) {
                        xi1 dexData = profile[k];
                        Iterator iterator = dexData.i.entrySet().iterator();
                        int flags = 0;
                        // flags is the OR of all method flags in this dex; it is written before
                        // the bitmap and also sets the bitmap's size in writeMethodBitmap.
                        while (iterator.hasNext()) {
                            flags |= ((Integer) ((Map.Entry) iterator.next()).getValue()).intValue();
                        }
                        byte[] bitmap;
                        try (ByteArrayOutputStream bitmapOut = new ByteArrayOutputStream()) {
                            writeMethodBitmap(bitmapOut, flags, dexData);
                            bitmap = bitmapOut.toByteArray();
                        }
                        byte[] methods;
                        try (ByteArrayOutputStream methodsOut = new ByteArrayOutputStream()) {
                            writeMethodsWithInlineCaches(methodsOut, dexData);
                            methods = methodsOut.toByteArray();
                        }
                        mk7.V(out, k);
                        // entrySize counts the flags field, the bitmap and the method list; the
                        // dex index and the size field itself are the 6 bytes added separately.
                        int entrySize = bitmap.length + 2 + methods.length;
                        methodsSize += 6;
                        mk7.U(out, entrySize, 4);
                        mk7.V(out, flags);
                        out.write(bitmap);
                        out.write(methods);
                        methodsSize += entrySize;
                    }
                    byte[] contents = out.toByteArray();
                    if (methodsSize != contents.length) {
                        String message = "Expected size " + methodsSize + ", does not match actual size "
                                + contents.length;
                        throw new IllegalStateException(message);
                    }
                    methodsSection = new dm7(4, contents, true);
                }
                sections.add(methodsSection);
                // The first section's offset is 12 plus 16 per table entry, 60 for three sections;
                // each later offset adds the stored length of the section before it.
                long offset = 12L + sections.size() * 16;
                mk7.U(stream, sections.size(), 4);
                for (int k = 0; k < sections.size(); k++) {
                    dm7 section = (dm7) sections.get(k);
                    int type = section.a;
                    byte[] contents = section.b;
                    long typeValue;
                    // Section types 1 to 5 are written as 0 to 4; any other type reaches throw
                    // null, which raises NullPointerException.
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type != 5) {
                                        throw null;
                                    }
                                    typeValue = 4L;
                                } else {
                                    typeValue = 3L;
                                }
                            } else {
                                typeValue = 2L;
                            }
                        } else {
                            typeValue = 1L;
                        }
                    } else {
                        typeValue = 0L;
                    }
                    mk7.U(stream, typeValue, 4);
                    mk7.U(stream, offset, 4);
                    int length;
                    // Compressed sections record both the compressed and the uncompressed length;
                    // the dex-files section is stored raw, with 0 in the uncompressed-length
                    // field.
                    if (section.c) {
                        long uncompressedLength = contents.length;
                        byte[] compressed = mk7.q(contents);
                        sectionBytes.add(compressed);
                        mk7.U(stream, compressed.length, 4);
                        mk7.U(stream, uncompressedLength, 4);
                        length = compressed.length;
                    } else {
                        sectionBytes.add(contents);
                        mk7.U(stream, contents.length, 4);
                        mk7.U(stream, 0L, 4);
                        length = contents.length;
                    }
                    offset += (long) length;
                }
                // All section bytes follow the complete table, in table order, matching the
                // offsets written above.
                for (int k = 0; k < sectionBytes.size(); k++) {
                    stream.write((byte[]) sectionBytes.get(k));
                }
            } else {
                byte[] versionP = de4.t;
                if (Arrays.equals(version, versionP)) {
                    // de4.t and de4.u share this shape: count, body length, compressed length,
                    // compressed bytes; their bodies differ inside createCompressibleBody.
                    byte[] body = createCompressibleBody(profile, versionP);
                    mk7.U(stream, profile.length, 1);
                    mk7.U(stream, body.length, 4);
                    byte[] compressed = mk7.q(body);
                    mk7.U(stream, compressed.length, 4);
                    stream.write(compressed);
                    return true;
                }
                if (Arrays.equals(version, versionO)) {
                    mk7.U(stream, profile.length, 1);
                    for (xi1 dexData : profile) {
                        // Each method entry below is an index followed by a 0, four bytes, so the
                        // region size is four times the method count. Classes are written as raw
                        // indexes, not deltas.
                        int hotMethodRegionSize = dexData.i.size() * 4;
                        String profileKey = dexKey(versionO, dexData.a, dexData.b);
                        Charset charset = StandardCharsets.UTF_8;
                        mk7.V(stream, profileKey.getBytes(charset).length);
                        mk7.V(stream, dexData.h.length);
                        mk7.U(stream, hotMethodRegionSize, 4);
                        mk7.U(stream, dexData.c, 4);
                        stream.write(profileKey.getBytes(charset));
                        for (Integer methodIndex : (Set<Integer>) dexData.i.keySet()) {
                            mk7.V(stream, methodIndex);
                            mk7.V(stream, 0);
                        }
                        int[] classes = dexData.h;
                        for (int classIndex : classes) {
                            mk7.V(stream, classIndex);
                        }
                    }
                } else {
                    byte[] versionOMr1 = de4.u;
                    if (Arrays.equals(version, versionOMr1)) {
                        byte[] body = createCompressibleBody(profile, versionOMr1);
                        mk7.U(stream, profile.length, 1);
                        mk7.U(stream, body.length, 4);
                        byte[] compressed = mk7.q(body);
                        mk7.U(stream, compressed.length, 4);
                        stream.write(compressed);
                        return true;
                    }
                    if (!Arrays.equals(version, versionN)) {
                        return false;
                    }
                    // de4.w writes a two-byte dex count and, per dex, the key length, method
                    // count, class count, checksum and key, followed by raw method and class
                    // indexes; method flags and d are not written.
                    mk7.V(stream, profile.length);
                    for (xi1 dexData : profile) {
                        String apkName = dexData.a;
                        TreeMap methods = dexData.i;
                        String profileKey = dexKey(versionN, apkName, dexData.b);
                        Charset charset = StandardCharsets.UTF_8;
                        mk7.V(stream, profileKey.getBytes(charset).length);
                        mk7.V(stream, methods.size());
                        mk7.V(stream, dexData.h.length);
                        mk7.U(stream, dexData.c, 4);
                        stream.write(profileKey.getBytes(charset));
                        for (Integer methodIndex : (Set<Integer>) methods.keySet()) {
                            mk7.V(stream, methodIndex);
                        }
                        int[] classes = dexData.h;
                        for (int classIndex : classes) {
                            mk7.V(stream, classIndex);
                        }
                    }
                }
            }
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Orders null before any non-null value and two nulls as equal; otherwise defers to
     * first.compareTo(second).
     */
    public static int compareValues(Comparable first, Comparable second) {
        if (first == null) {
            if (second == null) {
                return 0;
            }
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Valid indexes are 0 to size − 1, so size 0 rejects every index; the message goes to jb.l.
     */
    public static final void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        jb.l(tc2.j(index, size, "index (", ") is out of bound of [0, ", ")"));
    }

    /**
     * Returns the JVM signature text for a function: the stored c signature when present,
     * otherwise l93.a of field y of the b signature, a suffix, '()' and field z. An internal
     * function in a kc3 container appends '$' and its module name passed through mi4.a.g(name,
     * '_'), with 'main' when none is stored; a private function in a multifile class part appends
     * '$' and the class's simple name. With neither signature the result is null.
     */
    public static final String jvmMethodSignature(rh3 function, uc3 container) {
        qa3 signature = functionExtension(function).c;
        if (signature != null) {
            return signature.toString();
        }
        da3 methodSignature = functionExtension(function).b;
        if (methodSignature != null) {
            StringBuilder builder = new StringBuilder(l93.a(methodSignature.y));
            String suffix;
            if (a30.b(function) == lf7.INTERNAL && container instanceof kc3) {
                eh3 classProto = ((kc3) container).h0();
                String moduleName = null;
                if (classProto != null) {
                    moduleName = moduleExtension(classProto).b;
                }
                if (moduleName == null) {
                    moduleName = "main";
                }
                suffix = "$".concat(mi4.a.g(moduleName, "_"));
            } else if (a30.b(function) == lf7.PRIVATE && container instanceof kd3) {
                kd3 packageContainer = (kd3) container;
                mk5 headerProvider = ((jd3) packageContainer.m.getValue()).d;
                jk5 header = (jk5) headerProvider.invoke();
                if ((header != null ? header.b.a : null) == si3.MULTIFILE_CLASS_PART) {
                    suffix = "$".concat(packageContainer.l.getSimpleName());
                } else {
                    suffix = "";
                }
            } else {
                suffix = "";
            }
            return builder.append(suffix).append("()").append(methodSignature.z).toString();
        }
        return null;
    }

    /**
     * Writes one dex's data block: hot methods, delta-coded classes, then a bitmap of 2 × g bits.
     * With g = 10 and method 3 carrying flags 6, flag 2 sets bit 3 (byte 0, 0x08) and flag 4 sets
     * bit 13 (byte 1, 0x20) of a 3-byte bitmap, in the order readUncompressedBody reads back.
     */
    public static void writeLineData(ByteArrayOutputStream stream, xi1 dexData) throws IOException {
        writeMethodsWithInlineCaches(stream, dexData);
        int methodCount = dexData.g;
        int[] classes = dexData.h;
        int previous = 0;
        for (int classIndex : classes) {
            mk7.V(stream, classIndex - previous);
            previous = classIndex;
        }
        byte[] bitmap = new byte[(methodCount * 2 + 7 & ~7) / 8];
        for (Map.Entry entry : (Set<Map.Entry>) dexData.i.entrySet()) {
            int methodIndex = (Integer) entry.getKey();
            int flags = (Integer) entry.getValue();
            if ((flags & 2) != 0) {
                bitmap[methodIndex / 8] |= 1 << methodIndex % 8;
            }
            if ((flags & 4) != 0) {
                int bit = methodIndex + methodCount;
                int byteIndex = bit / 8;
                byte current = bitmap[byteIndex];
                bitmap[byteIndex] = (byte) (1 << bit % 8 | current);
            }
        }
        stream.write(bitmap);
    }

    /**
     * Builds the uncompressed body and checks its size against a prediction. Per dex: key bytes
     * plus 16 header bytes, 2e for class deltas, f for the hot-method region, and the bitmap
     * bytes. f must equal 4 times the number of flag-1 methods, since that is what
     * writeMethodsWithInlineCaches writes; any mismatch throws IllegalStateException.
     */
    public static byte[] createCompressibleBody(xi1[] profile, byte[] version) throws IOException {
        int index = 0;
        int requiredCapacity = 0;
        for (xi1 dexData : profile) {
            int headerSize = dexKey(version, dexData.a, dexData.b).getBytes(StandardCharsets.UTF_8).length + 16;
            int withClasses = dexData.e * 2 + headerSize + dexData.f;
            requiredCapacity += (dexData.g * 2 + 7 & ~7) / 8 + withClasses;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(requiredCapacity);
        // de4.u interleaves each header with its data block; other versions write every header
        // first, then every data block.
        if (Arrays.equals(version, de4.u)) {
            int length = profile.length;
            for (; index < length; index++) {
                xi1 dexData = profile[index];
                writeLineHeader(stream, dexData, dexKey(version, dexData.a, dexData.b));
                writeLineData(stream, dexData);
            }
        } else {
            for (xi1 dexData : profile) {
                writeLineHeader(stream, dexData, dexKey(version, dexData.a, dexData.b));
            }
            int length = profile.length;
            for (; index < length; index++) {
                writeLineData(stream, profile[index]);
            }
        }
        if (stream.size() != requiredCapacity) {
            String message = "The bytes saved do not match expectation. actual=" + stream.size() + " expected="
                    + requiredCapacity;
            throw new IllegalStateException(message);
        }
        return stream.toByteArray();
    }

    /**
     * The field order must mirror readUncompressedBody: key length, e, f, c, g and the key bytes,
     * 16 bytes plus the key.
     */
    public static void writeLineHeader(ByteArrayOutputStream stream, xi1 dexData, String profileKey)
            throws IOException {
        Charset charset = StandardCharsets.UTF_8;
        mk7.V(stream, profileKey.getBytes(charset).length);
        mk7.V(stream, dexData.e);
        mk7.U(stream, dexData.f, 4);
        mk7.U(stream, dexData.c, 4);
        mk7.U(stream, dexData.g, 4);
        stream.write(profileKey.getBytes(charset));
    }

    /**
     * Runs visitNode from each start node with one shared visited set, so a node reachable from
     * several starts is handled once; the handler's b0() is the result.
     */
    public static Object searchGraph(List list, b71 graph, qc3 handler) {
        fk2 visited = new fk2(1);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            visitNode(iterator.next(), graph, visited, handler);
        }
        return handler.b0();
    }

    /**
     * The bitmap has one row of g bits for each flag other than 1 present in flags, with rows
     * ordered 2 then 4. With flags 6 and g = 10 there are 20 bits in 3 bytes, and flag 4 of method
     * 3 sets bit 13; with flags 4 alone, the same method sets bit 3.
     */
    public static void writeMethodBitmap(ByteArrayOutputStream stream, int flags, xi1 dexData) throws IOException {
        int methodCount = dexData.g;
        byte[] bitmap = new byte[(Integer.bitCount(flags & ~1) * methodCount + 7 & ~7) / 8];
        for (Map.Entry entry : (Set<Map.Entry>) dexData.i.entrySet()) {
            int methodIndex = (Integer) entry.getKey();
            int methodFlags = (Integer) entry.getValue();
            int flagOffset = 0;
            for (int flag = 1; flag <= 4; flag <<= 1) {
                if (flag != 1 && (flag & flags) != 0) {
                    if ((flag & methodFlags) == flag) {
                        int bit = flagOffset * methodCount + methodIndex;
                        int byteIndex = bit / 8;
                        byte current = bitmap[byteIndex];
                        bitmap[byteIndex] = (byte) (1 << bit % 8 | current);
                    }
                    flagOffset++;
                }
            }
        }
        stream.write(bitmap);
    }

    /**
     * Depth-first and post-order: a node already in visited, or one for which handler.v returns
     * false, is not expanded; otherwise its neighbours from graph.m are visited and handler.r runs
     * after them. Recursion depth grows with path length. A null current throws
     * IllegalArgumentException naming parameter 'current'.
     */
    public static void visitNode(Object current, b71 graph, fk2 visited, qc3 handler) {
        if (current != null) {
            if (!visited.a.add(current) || !handler.v(current)) {
                return;
            }
            for (Object neighbor : graph.m(current)) {
                visitNode(neighbor, graph, visited, handler);
            }
            handler.r(current);
            return;
        }
        Object[] args = new Object[3];
        switch (22) {
            case 1:
            case 5:
            case 8:
            case 11:
            case 15:
            case 18:
            case 21:
            case 23:
                args[0] = "neighbors";
                break;
            case 2:
            case 12:
            case 16:
            case 19:
            case 24:
                args[0] = "visited";
                break;
            case 3:
            case 6:
            case 13:
            case 25:
                args[0] = "handler";
                break;
            case 9:
                args[0] = "predicate";
                break;
            case 10:
            case 14:
                args[0] = "node";
                break;
            case 22:
                args[0] = "current";
                break;
            default:
                args[0] = "nodes";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/utils/DFS";
        switch (22) {
            case 7:
            case 8:
            case 9:
                args[2] = "ifAny";
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                args[2] = "dfsFromNode";
                break;
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                args[2] = "topologicalOrder";
                break;
            case 22:
            case 23:
            case 24:
            case 25:
                args[2] = "doDfs";
                break;
            default:
                args[2] = "dfs";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    /**
     * Writes each method carrying flag 1 as a delta from the previous such method, followed by 0;
     * the TreeMap iterates in ascending key order, so deltas are never negative. Keys 2 and 5 with
     * flag 1 give 2, 0, 3, 0.
     */
    public static void writeMethodsWithInlineCaches(ByteArrayOutputStream stream, xi1 dexData) throws IOException {
        int previous = 0;
        for (Map.Entry entry : (Set<Map.Entry>) dexData.i.entrySet()) {
            int methodIndex = (Integer) entry.getKey();
            if ((((Integer) entry.getValue()).intValue() & 1) == 0) {
                continue;
            }
            mk7.V(stream, methodIndex - previous);
            mk7.V(stream, 0);
            previous = methodIndex;
        }
    }

    /**
     * Asks the focus owner reached through pn7.Y for its current node and returns it only when
     * that node's x flag is true.
     */
    public static final ga2 findActiveFocusNode(ga2 node) {
        ga2 activeNode = ((q92) ((gf) pn7.Y(node)).getFocusOwner()).g();
        if (activeNode != null && activeNode.x) {
            return activeNode;
        }
        return null;
    }

    // Relative luminance (Y) for L* = 50.
    public static float midGrayY() {
        // 0.5689655 is (50 + 16) / 116; cubed it is 0.1842, so the result is about 18.42.
        return (float) Math.pow(0.5689655172413793, 3.0) * 100.0F;
    }

    /**
     * Binary search by f53.b in a list sorted ascending by b. A hit returns its index; a miss
     * returns −(insertion point + 1), so 0 means found at index 0 and −1 means insert at 0. For b
     * values [2, 5, 9], location 4 returns −2.
     */
    public static final int findLocation(int location, List list) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int comparison = o43.z(((f53) list.get(mid)).b, location);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    /**
     * Returns node.T0 of the coordinates when the node is attached (x), has a layout node, and
     * q12.k's coordinates report o(); every other case gives rh5.e.
     */
    public static final rh5 focusRect(ga2 node) {
        if (node.x) {
            rn4 layoutNode = node.r;
            if (layoutNode != null) {
                sl3 coordinates = q12.k(layoutNode);
                if (!coordinates.o()) {
                    coordinates = null;
                }
                if (coordinates != null) {
                    return node.T0(coordinates);
                }
            }
        }
        return rh5.e;
    }

    // Joins the apk and dex names with the separator used by the given profile version.
    public static String dexKey(byte[] version, String apkName, String dexName) {
        byte[] versionO = de4.v;
        byte[] versionN = de4.w;
        boolean isVersionN = Arrays.equals(version, versionN);
        String bang = "!";
        String separator;
        // de4.w and de4.v use ':', every other version '!'.
        if (isVersionN || Arrays.equals(version, versionO)) {
            separator = ":";
        } else {
            separator = "!";
        }
        // Without an apk name, the dex name is only rewritten to this version's separator.
        if (apkName.length() <= 0) {
            if ("!".equals(separator)) {
                return dexName.replace(":", "!");
            }
            if (":".equals(separator)) {
                return dexName.replace("!", ":");
            }
        } else {
            // 'classes.dex' is keyed by the apk name alone: ('base.apk', 'classes.dex') gives
            // 'base.apk'.
            if (dexName.equals("classes.dex")) {
                return apkName;
            }
            // A bare name not ending in '.apk' is joined to the apk name with the separator:
            // ('base.apk', 'classes2.dex') gives 'base.apk!classes2.dex' for '!' versions. A bare
            // name ending in '.apk' falls through unchanged.
            if (!dexName.contains("!") && !dexName.contains(":")) {
                if (!dexName.endsWith(".apk")) {
                    return lf0.m(new StringBuilder(apkName),
                            Arrays.equals(version, versionN) || Arrays.equals(version, versionO) ? ":" : bang,
                            dexName);
                }
            } else {
                // A name that already carries a separator is converted to this version's, e.g.
                // 'base.apk:classes2.dex' becomes 'base.apk!classes2.dex'.
                if ("!".equals(separator)) {
                    return dexName.replace(":", "!");
                }
                if (":".equals(separator)) {
                    return dexName.replace("!", ":");
                }
            }
        }
        return dexName;
    }

    /**
     * Searches the modifier-node tree under node for the first attached ga2 whose V0() ordinal is
     * 0, 1 or 2, returning null when none matches or node is detached. Branches are kept on a
     * stack; a branch whose aggregate n lacks 0x400 is handed to pn7.w with the stack and not
     * examined itself. Otherwise the chain along p is walked to its first node whose m has 0x400,
     * and that node and its delegates are examined before the next branch is popped.
     */
    public static final ga2 findActiveChild(ga2 node) {
        boolean attached = node.k.x;
        if (attached) {
            if (!attached) {
                y03.b("visitChildren called on an unattached node");
            }
            th4 branches = new th4(new rd4[16]);
            rd4 self = node.k;
            rd4 child = self.p;
            if (child == null) {
                pn7.w(branches, self);
            } else {
                branches.c(child);
            }
            while (true) {
                int size = branches.m;
                if (size == 0) {
                    return null;
                }
                size--;
                rd4 branch = (rd4) branches.l(size);
                if ((branch.n & 0x400) == 0) {
                    pn7.w(branches, branch);
                    continue;
                }
                for (; branch != null; branch = branch.p) {
                    if ((branch.m & 0x400) != 0) {
                        th4 stack = null;
                        while (branch != null) {
                            if (branch instanceof ga2) {
                                ga2 target = (ga2) branch;
                                if (target.k.x) {
                                    // Ordinal 3 passes over this node and the search continues;
                                    // any ordinal above 3 calls g.d() and returns null.
                                    int ordinal = target.V0().ordinal();
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return target;
                                    }
                                    if (ordinal != 3) {
                                        g.d();
                                        return null;
                                    }
                                }
                            } else if ((branch.m & 0x400) != 0 && branch instanceof ad1) {
                                // A delegating ad1 node is followed through its z chain: a single
                                // matching delegate replaces branch directly, while several are
                                // pushed onto a local stack that pn7.T pops.
                                rd4 delegate = ((ad1) branch).z;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.p) {
                                    if ((delegate.m & 0x400) != 0) {
                                        if (++count == 1) {
                                            branch = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new th4(new rd4[16]);
                                            }
                                            if (branch != null) {
                                                stack.c(branch);
                                                branch = null;
                                            }
                                            stack.c(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            branch = pn7.T(stack);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * jvmMethodSignature reads field b of this extension as the module name.
     */
    public static final aa3 moduleExtension(eh3 proto) {
        proto.getClass();
        nh3 key = aa3.c;
        key.getClass();
        return (aa3) fk5.X(proto.s, key);
    }

    /**
     * Generic erasure turns the cast into a no-op, so checked exceptions such as IOException are
     * rethrown as they are without being declared; the RuntimeException return type only lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
