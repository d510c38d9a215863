/*
 * Reduces the current MotionEvent to an integer actionType, or reduces the pointer list to one
 * when there is no event, and records the event's classification, button state and meta state. The
 * constructor sets every value; only actionType is non-final. getCurrentEvent reads source.n's m
 * field on each call and is null when source is null.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class MotionEventClassifier {

    public final List pointers;

    public final xe1 source;
    public final int classification;
    public final int buttonState;
    public final int metaState;
    public int actionType;

    public MotionEventClassifier(List pointers, xe1 source) {
        this.pointers = pointers;
        this.source = source;
        int sdkInt = Build.VERSION.SDK_INT;
        // Stays 0 below SDK 29, where getClassification does not exist, and when there is no
        // event.
        this.classification = (sdkInt < 29 || getCurrentEvent() == null) ? 0 : getCurrentEvent().getClassification();
        this.buttonState = getCurrentEvent() != null ? getCurrentEvent().getButtonState() : 0;
        this.metaState = getCurrentEvent() != null ? getCurrentEvent().getMetaState() : 0;
        // Derive the action type from the motion event, or from the pointer changes when there is none
        if (getCurrentEvent() != null) {
            boolean isPinch = true;
            // Both flags need SDK 34: classification 3 is the platform's two-finger swipe and 5 is
            // its pinch, and wherever both are tested the swipe flag is checked first.
            boolean isTwoFingerSwipe = sdkInt >= 34 && getCurrentEvent().getClassification() == 3;
            if (sdkInt < 34 || getCurrentEvent().getClassification() != 5) {
                isPinch = false;
            }
            // Example: ACTION_POINTER_DOWN (5) on SDK 34 with pinch classification gives 7, and
            // with no classification gives 1, the same as ACTION_DOWN. Cancel, outside and unknown
            // actions give 0, and every case returns from the constructor.
            switch (getCurrentEvent().getActionMasked()) {
                case 0:
                    this.actionType = isTwoFingerSwipe ? 10 : 1;
                    return;
                case 1:
                    this.actionType = isTwoFingerSwipe ? 12 : 2;
                    return;
                case 2:
                    this.actionType = isTwoFingerSwipe ? 11 : isPinch ? 8 : 3;
                    return;
                case 3:
                case 4:
                default:
                    this.actionType = 0;
                    return;
                case 5:
                    this.actionType = isTwoFingerSwipe ? 10 : isPinch ? 7 : !isPinch ? 1 : 0;
                    return;
                case 6:
                    this.actionType = isTwoFingerSwipe ? 12 : isPinch ? 9 : !isPinch ? 2 : 0;
                    return;
                case 7:
                    this.actionType = isTwoFingerSwipe ? 11 : isPinch ? 8 : 3;
                    return;
                case 8:
                    this.actionType = 6;
                    return;
                case 9:
                    this.actionType = 4;
                    return;
                case 10:
                    this.actionType = 5;
                    return;
            }
        }
        // Without an event, pointers are checked in list order, vi3.i before vi3.g for each one: a
        // vi3.i match gives 2 and a vi3.g match gives 1. An empty list or no match gives 3.
        int size = this.pointers.size();
        for (int index = 0; index < size; index++) {
            e45 next = (e45) this.pointers.get(index);
            if (vi3.i(next)) {
                this.actionType = 2;
                return;
            } else {
                if (vi3.g(next)) {
                    this.actionType = 1;
                    return;
                }
            }
        }
        this.actionType = 3;
    }

    public final MotionEvent getCurrentEvent() {
        xe1 source = this.source;
        if (source != null) {
            return (MotionEvent) ((ir4) source.n).m;
        }
        return null;
    }
}
