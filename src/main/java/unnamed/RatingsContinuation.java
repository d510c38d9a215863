/*
 * Serves twelve coroutine bodies from one class, chosen by `kind` 0 to 11. invoke calls create,
 * which builds a fresh instance of the same kind holding the call's argument, then runs that
 * instance's invokeSuspend with the unit value h77.a. Kind 1 compares a JSON ratings response with
 * the last one stored and, if they differ, resets the stored prompt state and hands the response
 * to AppticsInAppRatings.k. Kinds 6 to 11 write loading and snapshot entries into an eh4 store.
 * Kinds 2, 3 and 5 return Boolean checks, and kind 4 calls d() on the database.
 */
package unnamed;

import com.zoho.apptics.core.AppticsDB;
import com.zoho.apptics.rateus.AppticsInAppRatings;

import java.util.LinkedHashSet;

import org.json.JSONObject;

public final class RatingsContinuation extends xk6 implements gf2 {

   public final int kind;
   /**
    * The value create received, which invokeSuspend reads back.
    */
   public Object argument;

   /**
    * The first int and the continuation go to xk6 unchanged, and i2 becomes `kind`.
    */
   public RatingsContinuation(int i, m11 continuation, int i2) {
      super(i, continuation);
      this.kind = i2;
   }

   /**
    * Starts as kind 7 with no continuation and no argument; invoke runs a fresh copy made by
    * create, not this instance.
    */
   public RatingsContinuation() {
      super(2, null);
      this.kind = 7;
   }

   /**
    * Each case builds a new instance with arity 2 and stores obj as its argument. Every kind above
    * 10 ends up as kind 11.
    */
   @Override
   public final m11 create(Object obj, m11 continuation) {
      switch (this.kind) {
         case 0:
            RatingsContinuation ratingsContinuation = new RatingsContinuation(2, continuation, 0);
            ratingsContinuation.argument = obj;
            return ratingsContinuation;
         case 1:
            RatingsContinuation ratingsContinuation2 = new RatingsContinuation(2, continuation, 1);
            ratingsContinuation2.argument = obj;
            return ratingsContinuation2;
         case 2:
            RatingsContinuation ratingsContinuation3 = new RatingsContinuation(2, continuation, 2);
            ratingsContinuation3.argument = obj;
            return ratingsContinuation3;
         case 3:
            RatingsContinuation ratingsContinuation4 = new RatingsContinuation(2, continuation, 3);
            ratingsContinuation4.argument = obj;
            return ratingsContinuation4;
         case 4:
            RatingsContinuation ratingsContinuation5 = new RatingsContinuation(2, continuation, 4);
            ratingsContinuation5.argument = obj;
            return ratingsContinuation5;
         case 5:
            RatingsContinuation ratingsContinuation6 = new RatingsContinuation(2, continuation, 5);
            ratingsContinuation6.argument = obj;
            return ratingsContinuation6;
         case 6:
            RatingsContinuation ratingsContinuation7 = new RatingsContinuation(2, continuation, 6);
            ratingsContinuation7.argument = obj;
            return ratingsContinuation7;
         case 7:
            RatingsContinuation ratingsContinuation8 = new RatingsContinuation(2, continuation, 7);
            ratingsContinuation8.argument = obj;
            return ratingsContinuation8;
         case 8:
            RatingsContinuation ratingsContinuation9 = new RatingsContinuation(2, continuation, 8);
            ratingsContinuation9.argument = obj;
            return ratingsContinuation9;
         case 9:
            RatingsContinuation ratingsContinuation10 = new RatingsContinuation(2, continuation, 9);
            ratingsContinuation10.argument = obj;
            return ratingsContinuation10;
         case 10:
            RatingsContinuation ratingsContinuation11 = new RatingsContinuation(2, continuation, 10);
            ratingsContinuation11.argument = obj;
            return ratingsContinuation11;
         default:
            RatingsContinuation ratingsContinuation12 = new RatingsContinuation(2, continuation, 11);
            ratingsContinuation12.argument = obj;
            return ratingsContinuation12;
      }
   }

   /**
    * obj is cast to the type the kind's body expects, so a wrong type throws ClassCastException
    * here. Kinds 1, 2, 3 and 5 return invokeSuspend's value; the rest discard it and return the
    * unit value.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      h77 unit = h77.a;
      switch (this.kind) {
         case 0:
            RatingsContinuation ratingsContinuation = (RatingsContinuation) create((lx5) obj, (m11) obj2);
            h77 unit2 = h77.a;
            ratingsContinuation.invokeSuspend(unit2);
            return unit2;
         case 1:
            return ((RatingsContinuation) create((JSONObject) obj, (m11) obj2)).invokeSuspend(unit);
         case 2:
            return ((RatingsContinuation) create((hd6) obj, (m11) obj2)).invokeSuspend(unit);
         case 3:
            return ((RatingsContinuation) create((ih5) obj, (m11) obj2)).invokeSuspend(unit);
         case 4:
            RatingsContinuation ratingsContinuation2 = (RatingsContinuation) create((AppticsDB) obj, (m11) obj2);
            h77 unit3 = h77.a;
            ratingsContinuation2.invokeSuspend(unit3);
            return unit3;
         case 5:
            return ((RatingsContinuation) create((n56) obj, (m11) obj2)).invokeSuspend(unit);
         case 6:
            RatingsContinuation ratingsContinuation3 = (RatingsContinuation) create((eh4) obj, (m11) obj2);
            h77 unit4 = h77.a;
            ratingsContinuation3.invokeSuspend(unit4);
            return unit4;
         case 7:
            RatingsContinuation ratingsContinuation4 = (RatingsContinuation) create((eh4) obj, (m11) obj2);
            h77 unit5 = h77.a;
            ratingsContinuation4.invokeSuspend(unit5);
            return unit5;
         case 8:
            RatingsContinuation ratingsContinuation5 = (RatingsContinuation) create((eh4) obj, (m11) obj2);
            h77 unit6 = h77.a;
            ratingsContinuation5.invokeSuspend(unit6);
            return unit6;
         case 9:
            RatingsContinuation ratingsContinuation6 = (RatingsContinuation) create((eh4) obj, (m11) obj2);
            h77 unit7 = h77.a;
            ratingsContinuation6.invokeSuspend(unit7);
            return unit7;
         case 10:
            RatingsContinuation ratingsContinuation7 = (RatingsContinuation) create((eh4) obj, (m11) obj2);
            h77 unit8 = h77.a;
            ratingsContinuation7.invokeSuspend(unit8);
            return unit8;
         default:
            RatingsContinuation ratingsContinuation8 = (RatingsContinuation) create((eh4) obj, (m11) obj2);
            h77 unit9 = h77.a;
            ratingsContinuation8.invokeSuspend(unit9);
            return unit9;
      }
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      // Every body first passes the incoming result to vi3.F before reading `argument`.
      switch (this.kind) {
         case 0:
            vi3.F(obj);
            lx5 scope = (lx5) this.argument;
            return h77.a;
         case 1:
            vi3.F(obj);
            JSONObject jSONObject = (JSONObject) this.argument;
            LinkedHashSet linkedHashSet = bw.g;
            ia7.j();
            String response;
            if (jSONObject == null || (response = jSONObject.toString()) == null) {
               response = "null";
            }
            "AppticsRatings: ".concat(response);
            h77 unit = h77.a;
            ia7.j();
            // A null response returns right away, before any stored state is read.
            if (jSONObject == null) {
               return unit;
            }
            AppticsInAppRatings.INSTANCE.getClass();
            // A missing entry is read as "". For example, the first response never matches,
            // because a JSONObject's text is at least "{}", so it always triggers the reset below.
            String string = AppticsInAppRatings.p().getString("lastNetworkResponse", "");
            if (string == null) {
               string = "";
            }
            if (!string.equals(jSONObject.toString())) {
               ia7.j();
               // The four collections are cleared together under AppticsInAppRatings.x, so code
               // that locks the same object never sees them half cleared.
               synchronized (AppticsInAppRatings.x) {
                  AppticsInAppRatings.t.clear();
                  AppticsInAppRatings.w.clear();
                  AppticsInAppRatings.v.clear();
                  AppticsInAppRatings.u.clear();
               }
               // Resets progress, show count, last shown date and the cancelled flag. apply queues
               // the write without waiting for it.
               AppticsInAppRatings.p().edit().putString("criteriaProgressed", "").putInt("timesShown", 0).putString("lastShownDate", "").putBoolean("isPopupCancelled", false).apply();
               // The new response is saved before k runs, so a later identical response skips the
               // whole reset, even if k failed.
               AppticsInAppRatings.p().edit().putString("lastNetworkResponse", jSONObject.toString()).apply();
               AppticsInAppRatings.k(jSONObject);
            }
            return unit;
         // Kinds 6 and 9 both only set the loading flag to false.
         case 6: {
            eh4 preferences = (eh4) this.argument;
            vi3.F(obj);
            float padding = WidgetContent.cardPadding;
            preferences.e(WidgetContent.loadingKey, Boolean.FALSE);
            return h77.a;
         }
         // Kinds 7, 10 and 11 clear the snapshot, set loading to true and record the current time
         // in milliseconds as its start.
         case 7: {
            eh4 preferences = (eh4) this.argument;
            vi3.F(obj);
            float padding = WidgetContent.cardPadding;
            preferences.e(WidgetContent.snapshotKey, "");
            preferences.e(WidgetContent.loadingKey, Boolean.TRUE);
            m75 loadingSinceKey = WidgetContent.loadingSinceKey;
            long currentTimeMillis = System.currentTimeMillis();
            preferences.e(loadingSinceKey, new Long(currentTimeMillis));
            return h77.a;
         }
         // Kind 8 does the same as kind 7 but keeps the existing snapshot.
         case 8: {
            eh4 preferences = (eh4) this.argument;
            vi3.F(obj);
            float padding = WidgetContent.cardPadding;
            preferences.e(WidgetContent.loadingKey, Boolean.TRUE);
            m75 loadingSinceKey = WidgetContent.loadingSinceKey;
            long currentTimeMillis = System.currentTimeMillis();
            preferences.e(loadingSinceKey, new Long(currentTimeMillis));
            return h77.a;
         }
         case 9: {
            eh4 preferences = (eh4) this.argument;
            vi3.F(obj);
            float padding = WidgetContent.cardPadding;
            preferences.e(WidgetContent.loadingKey, Boolean.FALSE);
            return h77.a;
         }
         case 10: {
            eh4 preferences = (eh4) this.argument;
            vi3.F(obj);
            float padding = WidgetContent.cardPadding;
            preferences.e(WidgetContent.snapshotKey, "");
            preferences.e(WidgetContent.loadingKey, Boolean.TRUE);
            m75 loadingSinceKey = WidgetContent.loadingSinceKey;
            long currentTimeMillis = System.currentTimeMillis();
            preferences.e(loadingSinceKey, new Long(currentTimeMillis));
            return h77.a;
         }
         case 2:
            vi3.F(obj);
            // true for any value except an a52.
            return Boolean.valueOf(!(((hd6) this.argument) instanceof a52));
         case 3:
            vi3.F(obj);
            // true only for ih5.ShutDown.
            return Boolean.valueOf(((ih5) this.argument) == ih5.ShutDown);
         case 4:
            vi3.F(obj);
            ((AppticsDB) this.argument).d();
            return h77.a;
         case 5: {
            n56 command = (n56) this.argument;
            vi3.F(obj);
            // true for every command other than START, null included.
            return Boolean.valueOf(command != n56.START);
         }
         default: {
            eh4 preferences = (eh4) this.argument;
            vi3.F(obj);
            float padding = WidgetContent.cardPadding;
            preferences.e(WidgetContent.snapshotKey, "");
            preferences.e(WidgetContent.loadingKey, Boolean.TRUE);
            m75 loadingSinceKey = WidgetContent.loadingSinceKey;
            long currentTimeMillis = System.currentTimeMillis();
            preferences.e(loadingSinceKey, new Long(currentTimeMillis));
            return h77.a;
         }
      }
   }
}
