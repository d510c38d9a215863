/*
 * Delivers the stored int to the target when run. Kind 0 treats the target as an IntConsumer, and
 * any other kind treats it as a ValueSink.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class DispatchRunnable implements Runnable {
  public final Object target;
  public final int value;
  public final int kind;
  public DispatchRunnable(final int value, final int kind, final Object target){
    this.kind = kind;
    this.target = target;
    this.value = value;
  }
  @Override public final void run(){
    switch(kind){
      case 0: ((IntConsumer)this.target).accept(value);
              break;
      default: ((ValueSink)this.target).onValue(value);
    }
  }
}
