/*
 * Applies an input value to two shared MutableStateHolder objects, and caseIndex chooses how. Case
 * 0 stores a TextInputValue and sets the flag to whether its text is non-blank. Cases 1 and 2
 * store only the digit characters. Case 3 and every other index store the string unchanged. All
 * cases after 0 clear the flag if it was set, and every path returns UnitValue.INSTANCE.
 */
package unnamed;

@SuppressWarnings("ALL")
public final class InputUpdateHandler implements UnaryFunction {
	/**
	 * Fixed at construction, so one instance always takes the same branch.
	 */
	public final int caseIndex;
	public final MutableStateHolder valueState;
	public final MutableStateHolder flagState;

	public InputUpdateHandler(MutableStateHolder valueState, MutableStateHolder flagState, int caseIndex) {
		this.caseIndex = caseIndex;
		this.valueState = valueState;
		this.flagState = flagState;
	}

	@Override
	public final Object invoke(Object input) {
		int caseIndex = this.caseIndex;
		int index = 0;
		UnitValue unit = UnitValue.INSTANCE;
		switch (caseIndex) {
			case 0:{
				TextInputValue textValue = (TextInputValue) input;
				// getClass() makes a null input fail with NullPointerException before either state
				// holder is written.
				textValue.getClass();
				this.valueState.setValue(textValue);
				this.flagState.setValue(!StringUtils.isBlank(textValue.content.text));
				return unit;
			}
			case 1:{
				String value = (String) input;
				value.getClass();
				StringBuilder digits = new StringBuilder();
				// Keeps only characters that Character.isDigit accepts, then passes the result to
				// takeFirst with 2. For example, "1a-23" becomes "123" before that call.
				for (int length = value.length(); index < length; index++) {
					char character = value.charAt(index);
					if (Character.isDigit(character)) {
						digits.append(character);
					}
				}
				this.valueState.setValue(StringUtils.takeFirst(2, digits.toString()));
				// The flag is written only when it is currently true. A non-Boolean value fails
				// the cast, and a null value fails on unboxing.
				if (((Boolean) this.flagState.getValue()).booleanValue()) {
					this.flagState.setValue(Boolean.FALSE);
				}
				return unit;
			}
			case 2:{
				String value = (String) input;
				value.getClass();
				StringBuilder digits = new StringBuilder();
				for (int length = value.length(); index < length; index++) {
					char character = value.charAt(index);
					if (Character.isDigit(character)) {
						digits.append(character);
					}
				}
				this.valueState.setValue(StringUtils.takeFirst(2, digits.toString()));
				if (((Boolean) this.flagState.getValue()).booleanValue()) {
					this.flagState.setValue(Boolean.FALSE);
				}
				return unit;
			}
			case 3:{
				String text = (String) input;
				text.getClass();
				this.valueState.setValue(text);
				if (((Boolean) this.flagState.getValue()).booleanValue()) {
					this.flagState.setValue(Boolean.FALSE);
				}
				return unit;
			}
			// Any caseIndex outside 0 to 3, including a negative one, behaves exactly like case 3.
			default:{
				String text = (String) input;
				text.getClass();
				this.valueState.setValue(text);
				if (((Boolean) this.flagState.getValue()).booleanValue()) {
					this.flagState.setValue(Boolean.FALSE);
				}
				return unit;
			}
		}
	}
}
