/*
 * Runs one of thirty zero-argument actions, chosen by the integer kind fixed at construction
 * (cases 0 to 28 plus a default), against a single payload whose runtime type must match what that
 * case casts it to. invoke is the only entry point. It reads the two final fields and nothing
 * else, so an instance can be invoked repeatedly. A kind paired with the wrong payload type fails
 * with ClassCastException only at invoke time. Every Throwable thrown inside, including checked
 * ones, leaves unchanged through rethrowUnchecked. The largest branch, kind 12, decodes an image
 * stream into a drawable: a bounds-only pass, an optional EXIF orientation read, sample-size and
 * density scaling, a full decode, then a flip or rotation onto a new bitmap.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;

import com.zoho.mestatusiq.database.AppDatabase_Impl;
import com.zoho.mestatusiq.form.EditIncidentsForm;
import com.zoho.mestatusiq.form.EditMaintenanceIncidentsForm;
import com.zoho.mestatusiq.form.EditMaintenanceUpdateForm;
import com.zoho.mestatusiq.form.EditUpdateForm;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class FactoryLambda implements se2 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 28 falls to the default, which expects
     * an me2 payload and builds an SQLiteOpenHelper.
     */
    public final int kind;
    /**
     * Input for the selected branch. It is cast per case, so it must be the exact type that case
     * expects.
     */
    public final Object payload;

    public FactoryLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind 3, so invoke returns the holder's body field. The long argument is not stored.
     * Case 3 casts to ResponseHolderImpl, so the holder passed here must be that subtype for
     * invoke to succeed.
     */
    public FactoryLambda(ResponseHolder responseHolder, long ignored) {
        this.kind = 3;
        this.payload = responseHolder;
    }

    @Override
    public final Object invoke() {
        // The try covers every branch so that any failure, checked or not, reaches
        // rethrowUnchecked with its original type.
        try {
            switch (this.kind) {
                case 0:
                    pn7.C(((ScopeHolder) this.payload).scope, null);
                    return h77.a;
                case 1: {
                    AlertHolder alertHolder = (AlertHolder) this.payload;
                    AlertCompose.dismissAlert(alertHolder);
                    return h77.a;
                }
                case 2:
                    return ((Refreshable) this.payload).refresh();
                case 3: {
                    Object responseBody = ((ResponseHolderImpl) this.payload).body;
                    return responseBody;
                }
                case 4:
                    return h77.a;
                case 5: {
                    AppDatabase_Impl database = (AppDatabase_Impl) this.payload;
                    return new TaskCoordinator(database);
                }
                case 6: {
                    Listener listener = (Listener) this.payload;
                    // The value returned by getValue is discarded. This branch only reads it.
                    listener.holder.getValue();
                    return h77.a;
                }
                case 7: {
                    Object[] objArr = (Object[]) this.payload;
                    // getClass serves as a null check: a null array throws NullPointerException
                    // before r1 is constructed.
                    objArr.getClass();
                    return new r1(objArr);
                }
                case 8: {
                    // Builds eighteen ModelResult entries all bound to the same view model. The
                    // first six have null keys and the rest use string keys such as "shortcut" and
                    // "list". The integer passed to each lambda selects its behaviour inside that
                    // lambda class, so the numbers are not interchangeable between entries.
                    DraftViewModel draftViewModel = (DraftViewModel) this.payload;

                    DraftActionLambda action = new DraftActionLambda(draftViewModel, 14);
                    DraftCallbackLambda callback = new DraftCallbackLambda(draftViewModel, 4);
                    ModelResult modelResult = new ModelResult(null, action, callback);

                    DraftActionLambda action2 = new DraftActionLambda(draftViewModel, 1);
                    DraftCallbackLambda callback2 = new DraftCallbackLambda(draftViewModel, 13);
                    ModelResult modelResult2 = new ModelResult(null, action2, callback2);

                    DraftActionLambda action3 = new DraftActionLambda(draftViewModel, 5);
                    DraftCallbackLambda callback3 = new DraftCallbackLambda(draftViewModel, 14);
                    ModelResult modelResult3 = new ModelResult(null, action3, callback3);

                    DraftActionLambda action4 = new DraftActionLambda(draftViewModel, 6);
                    DraftCallbackLambda callback4 = new DraftCallbackLambda(draftViewModel, 15);
                    ModelResult modelResult4 = new ModelResult(null, action4, callback4);

                    DraftActionLambda action5 = new DraftActionLambda(draftViewModel, 8);
                    DraftCallbackLambda callback5 = new DraftCallbackLambda(draftViewModel, 16);
                    ModelResult modelResult5 = new ModelResult(null, action5, callback5);

                    DraftActionLambda action6 = new DraftActionLambda(draftViewModel, 15);
                    DraftCallbackLambda callback6 = new DraftCallbackLambda(draftViewModel, 17);
                    ModelResult modelResult7 = new ModelResult(null, action6, callback6);

                    ScheduleAlarmUseCaseIncluding scheduleAlarmUseCaseIncluding = new ScheduleAlarmUseCaseIncluding(draftViewModel, 0);
                    DraftCallbackLambda callback7 = new DraftCallbackLambda(draftViewModel, 0);
                    ModelResult modelResult8 = new ModelResult("shortcut", scheduleAlarmUseCaseIncluding, callback7);

                    DialogKt dialogKt = new DialogKt(draftViewModel, 24);
                    DraftCallbackLambda callback8 = new DraftCallbackLambda(draftViewModel, 1);
                    ModelResult modelResult9 = new ModelResult("feedback", dialogKt, callback8);

                    DialogKt dialogKt2 = new DialogKt(draftViewModel, 25);
                    DraftCallbackLambda callback9 = new DraftCallbackLambda(draftViewModel, 2);
                    ModelResult modelResult10 = new ModelResult("theme", dialogKt2, callback9);

                    DialogKt dialogKt3 = new DialogKt(draftViewModel, 26);
                    DraftCallbackLambda callback10 = new DraftCallbackLambda(draftViewModel, 3);
                    ModelResult modelResult11 = new ModelResult("postmortem", dialogKt3, callback10);

                    DialogKt dialogKt4 = new DialogKt(draftViewModel, 27);
                    DraftCallbackLambda callback11 = new DraftCallbackLambda(draftViewModel, 5);
                    ModelResult modelResult12 = new ModelResult("resolve_incident", dialogKt4, callback11);

                    ScheduleAlarmUseCaseIncluding scheduleAlarmUseCaseIncluding2 = new ScheduleAlarmUseCaseIncluding(draftViewModel, 1);
                    DraftCallbackLambda callback12 = new DraftCallbackLambda(draftViewModel, 6);
                    ModelResult modelResult13 = new ModelResult("status", scheduleAlarmUseCaseIncluding2, callback12);

                    DialogKt dialogKt5 = new DialogKt(draftViewModel, 28);
                    DraftCallbackLambda callback13 = new DraftCallbackLambda(draftViewModel, 7);
                    ModelResult modelResult14 = new ModelResult("mark_maintenance", dialogKt5, callback13);

                    DialogKt dialogKt6 = new DialogKt(draftViewModel, 29);
                    DraftCallbackLambda callback14 = new DraftCallbackLambda(draftViewModel, 8);
                    ModelResult modelResult15 = new ModelResult("extend_maintenance", dialogKt6, callback14);

                    DraftActionLambda action7 = new DraftActionLambda(draftViewModel, 0);
                    DraftCallbackLambda callback15 = new DraftCallbackLambda(draftViewModel, 9);
                    ModelResult modelResult16 = new ModelResult("create_incident", action7, callback15);

                    DraftActionLambda action8 = new DraftActionLambda(draftViewModel, 3);
                    DraftCallbackLambda callback16 = new DraftCallbackLambda(draftViewModel, 10);
                    ModelResult modelResult17 = new ModelResult("create_maintenance", action8, callback16);

                    ScheduleAlarmUseCaseIncluding scheduleAlarmUseCaseIncluding3 = new ScheduleAlarmUseCaseIncluding(draftViewModel, 2);
                    DraftCallbackLambda callback17 = new DraftCallbackLambda(draftViewModel, 11);
                    ModelResult modelResult18 = new ModelResult("open", scheduleAlarmUseCaseIncluding3, callback17);

                    DraftActionLambda action9 = new DraftActionLambda(draftViewModel, 4);
                    DraftCallbackLambda callback18 = new DraftCallbackLambda(draftViewModel, 12);
                    ModelResult modelResult19 = new ModelResult("list", action9, callback18);

                    // The array size must equal the number of entries built above. The index order
                    // is the order handed to q71.L.
                    ModelResult[] modelResultArr = new ModelResult[18];
                    modelResultArr[0] = modelResult;
                    modelResultArr[1] = modelResult2;
                    modelResultArr[2] = modelResult3;
                    modelResultArr[3] = modelResult4;
                    modelResultArr[4] = modelResult5;
                    modelResultArr[5] = modelResult7;
                    modelResultArr[6] = modelResult8;
                    modelResultArr[7] = modelResult9;
                    modelResultArr[8] = modelResult10;
                    modelResultArr[9] = modelResult11;
                    modelResultArr[10] = modelResult12;
                    modelResultArr[11] = modelResult13;
                    modelResultArr[12] = modelResult14;
                    modelResultArr[13] = modelResult15;
                    modelResultArr[14] = modelResult16;
                    modelResultArr[15] = modelResult17;
                    modelResultArr[16] = modelResult18;
                    modelResultArr[17] = modelResult19;
                    return q71.L(modelResultArr);
                }
                case 9:
                    return (ImageRequest) ((StatusFlowHolder) this.payload).lazyRequest.getValue();
                case 10: {
                    ViewModel viewModel = (ViewModel) this.payload;
                    viewModel.state.getClass();
                    throw new ClassCastException();
                }
                case 11:
                    return (Subscription) this.payload;
                case 12: {
                    y80 decodeRequest = (y80) this.payload;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    dv4 decodeParams = decodeRequest.b;
                    mv2 streamSession = decodeRequest.a;
                    pc0 pc = streamSession.g();
                    v80 v = new v80(pc);
                    qg5 peekSource = new qg5(v);
                    // The bounds-only pass fills outWidth, outHeight, outMimeType and outConfig
                    // without allocating pixels. It reads a peek of the source, so the bytes stay
                    // available for the EXIF read and the real decode.
                    options.inJustDecodeBounds = true;
                    qg5 peekSource1 = peekSource.peek();
                    BitmapFactory.decodeStream(new dc0(peekSource1, 1), null, options);
                    // v.l is checked after each pass. An exception stored there is thrown rather
                    // than going on with incomplete bounds.
                    Exception error = (Exception) v.l;
                    if (error != null) {
                        throw error;
                    }
                    options.inJustDecodeBounds = false;
                    Paint paint = yz1.a;
                    String outMimeType = options.outMimeType;
                    xz1 performanceMode = decodeRequest.d;
                    Set set = zz1.a;
                    // The performance mode ordinal chooses EXIF handling. 0 skips it, 1 reads it
                    // only when the MIME type is in zz1.a, and 2 always reads it. Any other
                    // ordinal calls g.d() and returns null.
                    int ordinal = performanceMode.ordinal();
                    mz1 exifInfo;
                    switch (ordinal) {
                        case 0:
                            exifInfo = mz1.c;
                            break;
                        case 1:
                            if (outMimeType == null || !zz1.a.contains(outMimeType)) {
                                exifInfo = mz1.c;
                                break;
                            }
                            // a supported MIME type reads the EXIF orientation like case 2
                        case 2: {
                            qg5 exifSource = peekSource.peek();
                            tz1 exifInterface = new tz1(new uz1(new dc0(exifSource, 1)));
                            // A missing or unparsable Orientation tag is treated as 1, which means
                            // neither flipped nor rotated.
                            pz1 orientationAttribute = exifInterface.c("Orientation");
                            int orientation;
                            if (orientationAttribute != null) {
                                try {
                                    orientation = orientationAttribute.e(exifInterface.e);
                                } catch (NumberFormatException e) {
                                    orientation = 1;
                                }
                            } else {
                                orientation = 1;
                            }
                            // Orientation values 2, 4, 5 and 7 include a mirror. For example, 7
                            // gives flipped true together with 90 degrees from the switch below.
                            boolean isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                            pz1 rotationAttribute = exifInterface.c("Orientation");
                            int rotationOrientation;
                            if (rotationAttribute != null) {
                                try {
                                    rotationOrientation = rotationAttribute.e(exifInterface.e);
                                } catch (NumberFormatException e) {
                                    rotationOrientation = 1;
                                }
                            } else {
                                rotationOrientation = 1;
                            }
                            int degrees;
                            // Maps 3 and 4 to 180 degrees, 5 and 8 to 270, 6 and 7 to 90, and
                            // everything else to 0. For example, orientation 5 yields a mirror
                            // plus 270 degrees.
                            switch (rotationOrientation) {
                                case 3:
                                case 4:
                                    degrees = 180;
                                    break;
                                case 5:
                                case 8:
                                    degrees = 270;
                                    break;
                                case 6:
                                case 7:
                                    degrees = 90;
                                    break;
                                default:
                                    degrees = 0;
                                    break;
                            }
                            exifInfo = new mz1(isFlipped, degrees);
                            break;
                        }
                        default:
                            g.d();
                            return null;
                    }
                    int rotationDegrees = exifInfo.b;
                    boolean flipped = exifInfo.a;
                    Exception error2 = (Exception) v.l;
                    if (error2 != null) {
                        throw error2;
                    }
                    boolean z = false;
                    options.inMutable = false;
                    ColorSpace colorSpace = decodeParams.c;
                    Context context = decodeParams.a;

                    z76 scale = decodeParams.d;
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace;
                    }
                    boolean z2 = decodeParams.h;
                    options.inPremultiplied = z2;
                    Bitmap.Config config = decodeParams.b;
                    // A flipped or rotated result is later drawn through a Canvas into a new
                    // bitmap, so an unspecified or HARDWARE config is replaced by ARGB_8888.
                    if (flipped || rotationDegrees > 0) {
                        if (config == null || config == Bitmap.Config.HARDWARE) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                    }
                    // When decodeParams.g is set, a JPEG that would decode as ARGB_8888 uses
                    // RGB_565, which halves the bytes per pixel.
                    if (decodeParams.g && config == Bitmap.Config.ARGB_8888 && o43.u(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config config2 = options.outConfig;
                    Bitmap.Config RGBA_F16 = Bitmap.Config.RGBA_F16;
                    // A source that already reports RGBA_F16 keeps that precision unless HARDWARE
                    // was requested.
                    if (config2 == RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        config = RGBA_F16;
                    }
                    options.inPreferredConfig = config;
                    ka7 primary = streamSession.d();
                    // For an io5 source with scale z76.c, the image is not subsampled. It is
                    // scaled only by density, from the source's B density to the display's
                    // densityDpi.
                    if ((primary instanceof io5) && o43.u(scale, z76.c)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((io5) primary).B;
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    } else {
                        int i = options.outWidth;
                        // When the bounds pass reported no positive size, the decode is left
                        // unscaled.
                        if (i <= 0 || options.outHeight <= 0) {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        } else {
                            int i2 = options.outHeight;
                            // Width and height are swapped for 90 and 270 degrees so the target is
                            // compared against the displayed orientation, not the stored one.
                            int i3 = (rotationDegrees == 90 || rotationDegrees == 270) ? i2 : i;
                            int i4 = (rotationDegrees == 90 || rotationDegrees == 270) ? i : i2;
                            ow5 scaleMode = decodeParams.e;
                            z76 scale1 = z76.c;
                            int computeSize = o43.u(scale, scale1) ? i3 : j.e(scale.a, scaleMode);
                            int computeSize2 = o43.u(scale, scale1) ? i4 : j.e(scale.b, scaleMode);
                            // The sample size is the largest power of two not above each axis
                            // ratio. For example, with a 4000x3000 source and a 1000x1000 target,
                            // the ratios are 4 and 3, giving 4 and 2. Mode 0 takes the min (2) and
                            // mode 1 the max (4). A target larger than the source gives 0, which
                            // is clamped to 1.
                            int highestOneBit = Integer.highestOneBit(i3 / computeSize);
                            int highestOneBit2 = Integer.highestOneBit(i4 / computeSize2);
                            int ordinal2 = scaleMode.ordinal();
                            int i5;
                            if (ordinal2 == 0) {
                                i5 = Math.min(highestOneBit, highestOneBit2);
                            } else if (ordinal2 == 1) {
                                i5 = Math.max(highestOneBit, highestOneBit2);
                            } else {
                                g.d();
                                return null;
                            }
                            if (i5 < 1) {
                                i5 = 1;
                            }
                            options.inSampleSize = i5;
                            // The remaining scale is applied after sampling. Continuing the
                            // example with sample 2: 1000/2000 = 0.5 and 1000/1500 ≈ 0.667, and
                            // mode 0 keeps the max, 0.667. With sample 4, mode 1 gets 1.0 and
                            // 1.333 and keeps the min, 1.0.
                            double d = computeSize / (i3 / (double) i5);
                            double d2 = computeSize2 / (i4 / (double) i5);
                            int ordinal3 = scaleMode.ordinal();
                            double max;
                            if (ordinal3 == 0) {
                                max = Math.max(d, d2);
                            } else if (ordinal3 == 1) {
                                max = Math.min(d, d2);
                            } else {
                                g.d();
                                return null;
                            }
                            // When decodeParams.f is set, upscaling is capped at 1.
                            if (decodeParams.f && max > 1.0d) {
                                max = 1.0d;
                            }
                            // The scale is expressed as inTargetDensity/inDensity with one side
                            // pinned to Integer.MAX_VALUE for precision. For example, 0.667 gives
                            // inDensity MAX_VALUE and inTargetDensity of about 1.43e9 after
                            // e84.b0. A scale of exactly 1 disables scaling.
                            boolean z3 = max == 1.0d;
                            options.inScaled = !z3;
                            if (!z3) {
                                if (max > 1.0d) {
                                    options.inDensity = e84.b0(2.147483647E9d / max);
                                    options.inTargetDensity = Integer.MAX_VALUE;
                                } else {
                                    options.inDensity = Integer.MAX_VALUE;
                                    options.inTargetDensity = e84.b0(max * 2.147483647E9d);
                                }
                            }
                        }
                    }
                    Bitmap bitmap;
                    try {
                        // The full decode consumes the original source rather than a peek. On
                        // failure, the source and error go to vq7.k before the rethrow; on
                        // success, the source is closed right after.
                        bitmap = BitmapFactory.decodeStream(new dc0(peekSource, 1), null, options);
                    } catch (Throwable e) {
                        vq7.k(peekSource, e);
                        throw e;
                    }
                    peekSource.close();
                    Exception error3 = (Exception) v.l;
                    if (error3 != null) {
                        throw error3;
                    }
                    if (bitmap != null) {
                        // A scaled decode leaves the bitmap's density at inTargetDensity, which
                        // may be Integer.MAX_VALUE. Resetting it to the display density keeps
                        // BitmapDrawable from resizing it again.
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (flipped || rotationDegrees > 0) {
                            Matrix matrix = new Matrix();
                            // The flip and rotation pivot on the center, and then the mapped
                            // bounds are translated back to the origin. For example, a 400x300
                            // bitmap rotated 90 degrees maps to left 50, top -50, so it is
                            // translated by (-50, 50) into a 300x400 result.
                            float width = bitmap.getWidth() / 2.0f;
                            float height = bitmap.getHeight() / 2.0f;
                            if (flipped) {
                                matrix.postScale(-1.0f, 1.0f, width, height);
                            }
                            if (rotationDegrees > 0) {
                                matrix.postRotate(rotationDegrees, width, height);
                            }
                            RectF rectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
                            matrix.mapRect(rectF);
                            float f = rectF.left;
                            if (f != 0.0f || rectF.top != 0.0f) {
                                matrix.postTranslate(-f, -rectF.top);
                            }
                            Bitmap createBitmap;
                            if (rotationDegrees == 90 || rotationDegrees == 270) {
                                int height2 = bitmap.getHeight();
                                int width2 = bitmap.getWidth();
                                Bitmap.Config config3 = bitmap.getConfig();
                                createBitmap = Bitmap.createBitmap(height2, width2, config3 == null ? Bitmap.Config.ARGB_8888 : config3);
                            } else {
                                int width3 = bitmap.getWidth();
                                int height3 = bitmap.getHeight();
                                Bitmap.Config config4 = bitmap.getConfig();
                                createBitmap = Bitmap.createBitmap(width3, height3, config4 == null ? Bitmap.Config.ARGB_8888 : config4);
                            }
                            Canvas canvas = new Canvas(createBitmap);
                            Paint paint2 = yz1.a;
                            canvas.drawBitmap(bitmap, matrix, paint2);
                            // The source bitmap is recycled once it has been drawn, and only the
                            // transformed copy is returned.
                            bitmap.recycle();
                            bitmap = createBitmap;
                        }
                        Resources resources = context.getResources();
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                        // The flag passed to t91 is true when the image was subsampled or
                        // density-scaled.
                        if (options.inSampleSize > 1 || options.inScaled) {
                            z = true;
                        }
                        return new t91(bitmapDrawable, z);
                    }
                    jb.o("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    return null;
                }
                case 13:
                    return (RectBounds) this.payload;
                case 14:
                    ((yj) this.payload).a("https://www.kaggle.com/models?query=litert");
                    return h77.a;
                case 15:
                    // Each call returns a fresh iterator over the payload.
                    return ((Iterable) this.payload).iterator();
                case 16: {
                    // onDismiss is optional. This branch returns TRUE whether or not it was set.
                    se2 function0 = ((ListenerHolder) this.payload).onDismiss;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    return Boolean.TRUE;
                }
                case 17: {
                    ViewProvider l = (ViewProvider) this.payload;
                    boolean isValid = PackedValueUtils.isValid(0L, 0L);
                    View view = l.view;
                    if (isValid) {
                        Context context1 = view.getContext();
                        Context context2 = context1;
                        Context findActivity = null;
                        // Walks the ContextWrapper chain until it finds an Activity,
                        // InputMethodService or Application. It stops without a match at a
                        // non-wrapper context or a null base context.
                        while (true) {
                            if (context2 instanceof ContextWrapper) {
                                if (!(context2 instanceof Activity) && !(context2 instanceof InputMethodService) && !(context2 instanceof Application)) {
                                    Context baseContext = ((ContextWrapper) context2).getBaseContext();
                                    if (baseContext == null) {
                                        break;
                                    }
                                    context2 = baseContext;
                                } else {
                                    findActivity = context2;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (findActivity != null) {
                            vi7.a.getClass();
                            wi7 calculator = ui7.b;
                            calculator.getClass();
                            int sdkInt = Build.VERSION.SDK_INT;
                            // Window metrics come from an implementation chosen by API level: 34
                            // and up, 30 to 33, or older.
                            va0 metrics = (sdkInt >= 34 ? fe1.l : sdkInt >= 30 ? ya0.l : sn2.D).M(findActivity, calculator.b).a;
                            int width = metrics.c().width();
                            // Packs width into the high 32 bits and height into the low 32 bits.
                            // For example, 1080x2400 becomes (1080L << 32) | 2400. The mask stops
                            // the height from sign-extending into the width.
                            long size = metrics.c().height() & 0xffffffffL | (long) width << 32;
                            long dpSize = rn7.f(findActivity).q(fk5.c0(size));
                            return new SizeAndDensity(size, dpSize);
                        }
                        // Without a window-holding context, the size is derived from the
                        // configuration's screen size in dp, converted to pixels through the
                        // context's density.
                        Configuration configuration = context1.getResources().getConfiguration();
                        de1 density2 = rn7.f(context1);
                        long dpSize = mk7.f(configuration.screenWidthDp, configuration.screenHeightDp);
                        long pxSize = density2.w0(dpSize);
                        // pxSize holds two float bit patterns. Each half is decoded, truncated to
                        // an int, and repacked in the same width-high, height-low layout.
                        int width = (int) Float.intBitsToFloat((int) (pxSize >> 32));
                        long size = (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) & 0xffffffffL | (long) width << 32;
                        return new SizeAndDensity(size, dpSize);
                    }
                    long dpSize = rn7.f(view.getContext()).q(fk5.c0(0L));
                    return new SizeAndDensity(0L, dpSize);
                }
                case 18:
                    // ":memory:" is SQLite's name for a database that lives only in memory.
                    return ((DatabaseProvider) this.payload).openDatabase(":memory:");
                case 19:
                    return ((SessionFactory) this.payload).create();
                case 20:
                    return new OrientationAnimation((Orientation) this.payload, 0.0f);
                case 21:
                    // Returns the element at index 2, so the list must have at least three
                    // elements, and that element must be an Integer.
                    return (Integer) ((List) this.payload).get(2);
                case 22: {
                    ResourceHandle resourceHandle = (ResourceHandle) this.payload;
                    resourceHandle.close();
                    return h77.a;
                }
                case 23:
                    return EditIncidentsForm.getStartDateMillis((EditIncidentsForm) this.payload);
                case 24:
                    return EditMaintenanceIncidentsForm.getStartDateMillis((EditMaintenanceIncidentsForm) this.payload);
                case 25:
                    return EditMaintenanceUpdateForm.updateDateMillis((EditMaintenanceUpdateForm) this.payload);
                case 26:
                    return EditUpdateForm.updateDateMillis((EditUpdateForm) this.payload);
                case 27: {
                    File file = (File) this.payload;
                    // Removal happens under the e42.e lock and is keyed by absolute path, so
                    // relative and absolute File objects for the same file remove the same entry.
                    synchronized (e42.e) {
                        e42.d.remove(file.getAbsolutePath());
                    }
                    return h77.a;
                }
                case 28: {
                    ForceShutdown forceShutdown = (ForceShutdown) this.payload;
                    forceShutdown.complete();
                    return h77.a;
                }
                default: {
                    me2 config = (me2) this.payload;
                    String str = config.l;
                    // When l is non-null and n is set, the database file is placed under the
                    // no-backup files directory. Otherwise l is passed through unchanged.
                    SQLiteOpenHelper helper = (str == null || !config.n) ? new le2(config.k, config.l, new fy0(20), config.m, config.o) : new le2(config.k, new File(Objects.requireNonNull(config.k.getNoBackupFilesDir()), str).getAbsolutePath(), new fy0(20), config.m, config.o);
                    // Write-ahead logging follows config.q.
                    helper.setWriteAheadLoggingEnabled(config.q);
                    return helper;
                }
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
        throw (T) error;
    }
}
