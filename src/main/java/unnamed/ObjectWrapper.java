/*
 * Packs several unrelated helpers into one class: the constructor that runs decides what `data`
 * holds and which methods make sense. It can hold a path-command list filled by moveTo, lineTo,
 * cubicTo and the other path methods, or a RecyclerView whose holders are renumbered on adapter
 * updates. It can also hold a Toolbar, an activity, a preferences store, a header filled by
 * name/value callbacks, or a delegate that calls are passed on to. Apart from the constructors,
 * only J branches on `kind`. Every other method casts `data` to the type it needs, so calling one
 * on an instance built for another purpose throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Parcel;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.mestatusiq.MainActivity;
import com.zoho.mestatusiq.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;

public class ObjectWrapper implements v11, gj3, v31, j94, wm, cm5, jq7 {

   /**
    * Set once by each constructor; values seen here include 6, 7, 9, 11, 12 and 18.
    */
   public final int kind;
   public Object data;

   /**
    * Kind 11 leaves `data` null. Every other kind gets an empty ArrayList with room for 32
    * entries, which the path methods append to.
    */
   public ObjectWrapper(int kind) {
      this.kind = kind;
      switch (kind) {
         case 11:
            return;
         default:
            this.data = new ArrayList<>(32);
            return;
      }
   }

   /**
    * Stores `data` as given, with no check that it matches `kind`.
    */
   public ObjectWrapper(int kind, Object data) {
      this.kind = kind;
      this.data = data;
   }

   /**
    * Kind 7: copies the array into a new qg4 and appends the values at the current size. A null
    * array gives an empty qg4 instead.
    */
   public ObjectWrapper(long[] array) {
      this.kind = 7;
      qg4 list;
      if (array != null) {
         long[] copy = Arrays.copyOf(array, array.length);
         list = new qg4(copy.length);
         int size = list.b;
         if (size < 0) {
            jb.l("");
            throw null;
         }
         if (copy.length != 0) {
            int length = copy.length + size;
            long[] storage = list.a;
            if (storage.length < length) {
               // Grows to the larger of the needed length and 1.5 times the old length. For
               // example, 4 slots needing 6 gives max(6, 6) = 6, and 10 slots needing 12 gives
               // max(12, 15) = 15.
               long[] grown = Arrays.copyOf(storage, Math.max(length, (storage.length * 3) / 2));
               list.a = grown;
               storage = grown;
            }
            int currentSize = list.b;
            // `size` and `currentSize` both come from list.b with no change in between, so this
            // branch does not run here.
            if (size != currentSize) {
               dy.s0(storage, storage, copy.length + size, size, currentSize);
            }
            dy.s0(copy, storage, size, 0, copy.length);
            // The size is raised by the number of copied values only after they have been written
            // into storage.
            list.b += copy.length;
         }
      } else {
         list = new qg4();
      }
      this.data = list;
   }

   /**
    * Kind 12: get ignores its index and always returns this one h72.
    */
   public ObjectWrapper(float f, float f2) {
      this.kind = 12;
      this.data = new h72(f, f2);
   }

   /**
    * Kind 9. The marker file lives in the no-backup directory, so it is absent after the app is
    * restored from a backup even when the preferences came back. A fresh install also lacks the
    * marker, but its preferences are empty, so nothing is cleared.
    */
   public ObjectWrapper(Context context) {
      this.kind = 9;
      SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
      this.data = sharedPreferences;
      File noBackupFilesDir = context.getNoBackupFilesDir();
      File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
      // An existing marker means this check already ran on this install.
      if (file.exists()) {
         return;
      }
      try {
         // If createNewFile returns false, another caller created the marker first, and the
         // preferences are left alone.
         if (file.createNewFile()) {
            boolean empty;
            synchronized (this) {
               empty = sharedPreferences.getAll().isEmpty();
            }
            if (!empty) {
               Log.i("FirebaseMessaging", "App restored, clearing state");
               synchronized (this) {
                  // commit writes synchronously, so the cleared state is on disk before the
                  // constructor returns. Both the read and the write happen under this instance's
                  // lock.
                  sharedPreferences.edit().clear().commit();
               }
            }
         }
      } catch (IOException e) {
         if (Log.isLoggable("FirebaseMessaging", 3)) {
            e.getMessage();
         }
      }
   }

   /**
    * Kind 6, wrapping the value that oe0.a produces from mf5.a(i).
    */
   public static ObjectWrapper of(int i) {
      return new ObjectWrapper(6, oe0.a(mf5.a(i)));
   }

   /**
    * Each path method appends exactly one command object, so the list keeps the commands in call
    * order.
    */
   public void addArc(float f, float f2, float f3, float f4) {
      ((ArrayList) this.data).add(new e15(f, f2, f3, f4));
   }

   public void addHorizontalLine(float f) {
      ((ArrayList) this.data).add(new h15(f));
   }

   public void addVerticalLine(float f) {
      ((ArrayList) this.data).add(new g15(f));
   }

   /**
    * Kind 18 returns a new jr7 on each call. Any other kind treats `data` as a jq7 delegate and
    * returns its J result cast to hs7.
    */
   @Override
   public Object J() {
      switch (this.kind) {
         case 18:
            Context context = (Context) ((xx4) ((er4) this.data).l).k;
            tc2.j(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ")
                  .concat("AppUpdateListenerRegistry");
            new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
            jr7 registry = new jr7();
            new HashSet<>();
            context.getApplicationContext();
            return registry;
         default:
            hs7 instance = (hs7) ((jq7) this.data).J();
            // A null from the delegate is handed to ei4.i with a message; if that call returns,
            // null is passed on.
            if (instance == null) {
               ei4.i("Cannot return null from a non-@Nullable @Provides method");
               instance = null;
            }
            return instance;
      }
   }

   @Override
   public void a() {
   }

   /**
    * obj is the client whose h() gives the service and obj2 is the completion. `data` holds the
    * request and may be null.
    */
   @Override
   public void accept(Object obj, Object obj2) {
      try {
         wn6 completion = (wn6) obj2;
         qn7 service = (so7) ((yo7) obj).h();
         ao6 request = (ao6) this.data;
         Parcel parcel = Parcel.obtain();
         parcel.writeInterfaceToken(service.f);
         int i = do7.a;
         // A leading 0 or 1 tells the receiver whether request fields follow.
         if (request == null) {
            parcel.writeInt(0);
         } else {
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
         }
         try {
            // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so no reply parcel is
            // passed. The finally block recycles the parcel even if transact throws.
            service.e.transact(1, parcel, null, 1);
         } finally {
            parcel.recycle();
         }
         // The completion is called with null only after transact returns without throwing.
         completion.a(null);
      } catch (Throwable thrown) {
         // Every throwable, checked ones included, leaves this method unchanged, even though
         // accept declares none.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public Object b(u31 container) {
      return ((z53) this.data).invoke(container);
   }

   public void close() {
      ((ArrayList) this.data).add(q05.c);
   }

   @Override
   public boolean d(l94 menu, MenuItem menuItem) {
      return false;
   }

   public void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
      ((ArrayList) this.data).add(new r05(f, f2, f3, f4, f5, f6));
   }

   /**
    * "version" is kept only when the value is an int[]; any other value is ignored. A non-String
    * "multifileClassName" is stored as null, and all other names are ignored.
    */
   @Override
   public void f(ji4 name, Object obj) {
      gg5 header = (gg5) this.data;
      String str = name.b();
      if ("version".equals(str)) {
         if (obj instanceof int[]) {
            header.k = (int[]) obj;
            return;
         }
         return;
      }
      if ("multifileClassName".equals(str)) {
         header.l = obj instanceof String ? (String) obj : null;
      }
   }

   @Override
   public void g(ji4 name, hp0 value) {
   }

   @Override
   public c72 get(int i) {
      return (h72) this.data;
   }

   /**
    * "data" and "filePartClassNames" share handler mode 0, "strings" gets mode 1, and any other
    * name gets null.
    */
   @Override
   public hj3 h(ji4 name) {
      String str = name.b();
      if ("data".equals(str) || "filePartClassNames".equals(str)) {
         return new fg5(this, 0);
      }
      if ("strings".equals(str)) {
         return new fg5(this, 1);
      }
      return null;
   }

   public void relativeCubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
      ((ArrayList) this.data).add(new z05(f, f2, f3, f4, f5, f6));
   }

   /**
    * Maps update codes to methods on recyclerView.v: 1 goes to Q, 2 to T, 4 to U and 8 to S. Any
    * other code is ignored.
    */
   public void dispatchUpdate(j8 op) {
      RecyclerView recyclerView = (RecyclerView) this.data;
      int i = op.a;
      if (i == 1) {
         recyclerView.v.Q(op.b, op.c);
         return;
      }
      if (i != 2) {
         if (i == 4) {
            recyclerView.v.U(op.b, op.c);
            return;
         } else {
            if (i != 8) {
               return;
            }
            recyclerView.v.S(op.b, op.c);
            return;
         }
      }
      recyclerView.v.T(op.b, op.c);
   }

   @Override
   public void k(ji4 name, ep0 classId, ji4 entryName) {
   }

   @Override
   public gj3 l(ep0 classId, ji4 name) {
      return null;
   }

   /**
    * Looks for an attached holder at adapter position i, skipping holders for which g() is true.
    */
   public si5 findViewHolderAt(int i) {
      RecyclerView recyclerView = (RecyclerView) this.data;
      int childCount = recyclerView.o.P();
      si5 candidate = null;
      for (int i2 = 0; i2 < childCount; i2++) {
         si5 holder = RecyclerView.E(recyclerView.o.O(i2));
         if (holder != null && !holder.g() && holder.c == i) {
            // A match whose view is in o.n is kept only as a fallback, and the scan continues in
            // case a better match follows.
            if (!((ArrayList) recyclerView.o.n).contains(holder.a)) {
               return holder;
            }
            candidate = holder;
         }
      }
      // The fallback is returned only if its view is no longer in o.n when the scan ends.
      if (candidate == null || ((ArrayList) recyclerView.o.n).contains(candidate.a)) {
         return null;
      }
      return candidate;
   }

   public void horizontalTo(float f) {
      ((ArrayList) this.data).add(new s05(f));
   }

   public void verticalTo(float f) {
      ((ArrayList) this.data).add(new a15(f));
   }

   /**
    * `data` must be the MainActivity. The splash attributes are read from its current theme before
    * that theme is switched.
    */
   public void applySplashTheme() {
      TypedValue value = new TypedValue();
      MainActivity activity = (MainActivity) this.data;
      Resources.Theme theme = activity.getTheme();
      theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true);
      // The icon id is used only when the attribute resolves.
      if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
         pn7.J(activity, value.resourceId);
      }
      theme.resolveAttribute(R.attr.splashScreenIconSize, value, true);
      // setTheme runs last, so the lookups above read the splash theme. A resolved id of 0 leaves
      // the theme unchanged.
      if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
         int resourceId = value.resourceId;
         if (resourceId != 0) {
            activity.setTheme(resourceId);
         }
      }
   }

   @Override
   public void q(l94 menu) {
      Toolbar toolbar = (Toolbar) this.data;
      j6 presenter = toolbar.k.D;
      // Listeners in toolbar.Q.m are notified only when there is no presenter or its j() returns
      // false. The CopyOnWriteArrayList iterator walks a snapshot, so a listener may add or remove
      // listeners during the dispatch.
      if (presenter == null || !presenter.j()) {
         Iterator it = ((CopyOnWriteArrayList) toolbar.Q.m).iterator();
         while (it.hasNext()) {
            ((gd2) it.next()).a.s(menu);
         }
      }
      // The b0 callback is notified whether or not the listeners ran.
      xx4 callback = toolbar.b0;
      if (callback != null) {
         callback.q(menu);
      }
   }

   public void moveTo(float f, float f2) {
      ((ArrayList) this.data).add(new t05(f, f2));
   }

   /**
    * A null result from the delegate becomes Optional.empty().
    */
   @Override
   public Object s(Object obj) {
      return Optional.ofNullable(((v11) this.data).s((ResponseBody) obj));
   }

   public void lineTo(float f, float f2) {
      ((ArrayList) this.data).add(new b15(f, f2));
   }

   /**
    * Marks the half-open range [i, i + i2). For example, i = 3 and i2 = 2 touch positions 3 and 4
    * only.
    */
   public void markRangeChanged(int i, int i2) {
      RecyclerView recyclerView = (RecyclerView) this.data;
      int childCount = recyclerView.o.P();
      int end = i2 + i;
      for (int i4 = 0; i4 < childCount; i4++) {
         View view = recyclerView.o.O(i4);
         si5 holder = RecyclerView.E(view);
         // Holders for which n() is true are skipped.
         if (holder != null && !holder.n()) {
            int position = holder.c;
            if (position >= i && position < end) {
               holder.a(2);
               holder.a(1024);
               ((gi5) view.getLayoutParams()).c = true;
            }
         }
      }
      li5 recycler = recyclerView.l;
      ArrayList cachedViews = recycler.c;
      // Walks backwards because recycler.e(size) removes the entry, which would otherwise shift
      // entries not yet visited.
      for (int size = cachedViews.size() - 1; size >= 0; size--) {
         si5 cached = (si5) cachedViews.get(size);
         if (cached != null) {
            int cachedPosition = cached.c;
            if (cachedPosition >= i && cachedPosition < end) {
               cached.a(2);
               recycler.e(size);
            }
         }
      }
      // q0 is set even when no holder fell in the range.
      recyclerView.q0 = true;
   }

   public void relativeLineTo(float f, float f2) {
      ((ArrayList) this.data).add(new u05(f, f2));
   }

   /**
    * Adds i2 to every position at or above i; a negative i2 shifts them down. For example, i = 5
    * and i2 = -2 move a holder at 7 to 5 and leave a holder at 4 alone.
    */
   public void offsetPositions(int i, int i2) {
      RecyclerView recyclerView = (RecyclerView) this.data;
      int childCount = recyclerView.o.P();
      for (int i3 = 0; i3 < childCount; i3++) {
         si5 holder = RecyclerView.E(recyclerView.o.O(i3));
         if (holder != null && !holder.n() && holder.c >= i) {
            holder.k(i2, false);
            // m0.e is set only when at least one attached holder actually moved.
            recyclerView.m0.e = true;
         }
      }
      ArrayList cachedViews = recyclerView.l.c;
      int size = cachedViews.size();
      // The cache loop runs forward because it changes entries in place without removing any.
      for (int i4 = 0; i4 < size; i4++) {
         si5 cached = (si5) cachedViews.get(i4);
         if (cached != null && cached.c >= i) {
            cached.k(i2, false);
         }
      }
      recyclerView.requestLayout();
      recyclerView.p0 = true;
   }

   /**
    * Moves one item from i to i2 and slides the items between them by one. For example, from 2 to
    * 5: the holder at 2 gets +3 and becomes 5, while those at 3, 4 and 5 get -1 and become 2, 3
    * and 4.
    */
   public void onItemsMoved(int i, int i2) {
      RecyclerView recyclerView = (RecyclerView) this.data;
      int childCount = recyclerView.o.P();
      int cachedOffset = -1;
      int start;
      int end;
      int offset;
      if (i < i2) {
         start = i;
         end = i2;
         offset = -1;
      } else {
         end = i;
         start = i2;
         // For a backward move, say from 5 to 2, the holder at 5 gets -3 and becomes 2, while
         // those at 2, 3 and 4 shift +1.
         offset = 1;
      }
      for (int i5 = 0; i5 < childCount; i5++) {
         si5 holder = RecyclerView.E(recyclerView.o.O(i5));
         if (holder != null) {
            int position = holder.c;
            if (position >= start && position <= end) {
               if (position == i) {
                  holder.k(i2 - i, false);
               } else {
                  holder.k(offset, false);
               }
               recyclerView.m0.e = true;
            }
         }
      }
      ArrayList cachedViews = recyclerView.l.c;
      int cachedStart;
      int cachedEnd;
      // Repeats the same range and offset choice for the cache; `cachedOffset` starts at -1 and
      // becomes 1 only for a backward move.
      if (i < i2) {
         cachedStart = i;
         cachedEnd = i2;
      } else {
         cachedEnd = i;
         cachedStart = i2;
         cachedOffset = 1;
      }
      int size = cachedViews.size();
      for (int i7 = 0; i7 < size; i7++) {
         si5 cached = (si5) cachedViews.get(i7);
         if (cached != null) {
            int cachedPosition = cached.c;
            if (cachedPosition >= cachedStart && cachedPosition <= cachedEnd) {
               if (cachedPosition == i) {
                  cached.k(i2 - i, false);
               } else {
                  cached.k(cachedOffset, false);
               }
            }
         }
      }
      recyclerView.requestLayout();
      recyclerView.p0 = true;
   }

   public void quadTo(float f, float f2, float f3, float f4) {
      ((ArrayList) this.data).add(new w05(f, f2, f3, f4));
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable propagates as is. The
      // RuntimeException return type only lets callers write `throw` before the call.
      throw (T) thrown;
   }
}
