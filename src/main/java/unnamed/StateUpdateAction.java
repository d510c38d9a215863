/*
 * Single Action type whose index, fixed at construction, picks what invoke does to the one shared
 * MutableStateHolder. Indexes 0, 1 and 22 flip a stored Boolean, and 10, 11 and 26 set it TRUE.
 * Index 28 increments a stored int, 2 stores an empty SelectionState, 12 and 16 store an empty
 * ViewState, and 25 reads back a StreamSource. Every other index, including any outside 0 to 28,
 * sets FALSE. Indexes 11 and 22 also log an analytics event and a debug line first. Every path
 * returns Unit except 25.
 */
package unnamed;

public final class StateUpdateAction
implements Action {
    public final MutableStateHolder state;
    /**
     * Selects the branch in invoke, and so also decides what type the holder must contain:
     * Boolean, Number or StreamSource.
     */
    public final int index;

    public StateUpdateAction(int n, MutableStateHolder mutableStateHolder) {
        this.index = n;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        int n = this.index;
        // streamSource2 stays null unless index 25 finds a value.
        StreamSource streamSource = null;
        StreamSource streamSource2 = null;
        Unit unit = Unit.INSTANCE;
        MutableStateHolder mutableStateHolder = this.state;
        switch (n) {
            default: {
                // Reached by any index that has no case, for example -1 or 29.
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 28: {
                // The value must be a Number; it is read as an int and stored plus one, so 3
                // becomes 4, and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                mutableStateHolder.setValue(((Number)mutableStateHolder.getValue()).intValue() + 1);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 27: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 26: {
                mutableStateHolder.setValue(Boolean.TRUE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 25: {
                // Returns the stored StreamSource itself rather than Unit and writes nothing; a
                // null value is reported through Preconditions2.fail with the message shown and
                // then Errors.raise.
                streamSource = (StreamSource)mutableStateHolder.getValue();
                if (streamSource != null) {
                    streamSource2 = streamSource;
                } else {
                    Preconditions2.fail("Required value was null.");
                    Errors.raise();
                }
                return streamSource2;
            }
            case 24: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 23: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 22: {
                AnalyticsTracker.logEvent("Tapped_Multi_Account_Edit-MORE", null);
                Object object = AnalyticsLogger.INSTANCE;
                AnalyticsLogger.debug("Event : ".concat("Tapped_Multi_Account_Edit-MORE"));
                // Toggling unboxes the value, so the holder must contain a non-null Boolean or a
                // NullPointerException follows; TRUE becomes FALSE and FALSE becomes TRUE.
                mutableStateHolder.setValue((Boolean)mutableStateHolder.getValue() == false);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 21: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 20: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 19: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 18: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 17: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 16: {
                // Stores a fresh ViewState(null, false, null) rather than a Boolean, as index 12
                // does.
                mutableStateHolder.setValue(new ViewState(null, false, null));
                unit = Unit.INSTANCE;
                return unit;
            }
            case 15: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 14: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 13: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 12: {
                mutableStateHolder.setValue(new ViewState(null, false, null));
                unit = Unit.INSTANCE;
                return unit;
            }
            case 11: {
                AnalyticsTracker.logEvent("Tapped_On_Search_Status_Pages-MAINTENANCE", null);
                Object object = AnalyticsLogger.INSTANCE;
                AnalyticsLogger.debug("Event : ".concat("Tapped_On_Search_Status_Pages-MAINTENANCE"));
                // Index 11 logs its event before setting TRUE; 10 and 26 set TRUE without logging.
                mutableStateHolder.setValue(Boolean.TRUE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 10: {
                mutableStateHolder.setValue(Boolean.TRUE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 9: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 8: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 7: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 6: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 5: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                mutableStateHolder.setValue(Boolean.FALSE);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                // Stores a fresh SelectionState(null, null, false) in place of a Boolean.
                mutableStateHolder.setValue(new SelectionState(null, null, false));
                unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                mutableStateHolder.setValue((Boolean)mutableStateHolder.getValue() == false);
                unit = Unit.INSTANCE;
                return unit;
            }
            // Index 0 falls through to the toggle after the switch and does the same as index 1.
            case 0: 
        }
        mutableStateHolder.setValue((Boolean)mutableStateHolder.getValue() == false);
        return unit;
    }
}
