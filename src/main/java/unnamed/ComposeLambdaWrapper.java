/*
 * Turns three stored objects and an int into a two-argument callback that is called with a
 * Composer and an Integer. invoke switches on kind, casts the stored objects to the types that
 * branch expects, and calls one composable with them and the composer, always returning Unit. The
 * typed constructors fix kind (3, 5, 6, 9, 13, 17) and place each argument in the slot that case
 * reads. The general constructors leave kind to the caller. Because the fields are final, each
 * instance always makes the same call, and a mismatched object fails with ClassCastException only
 * when invoke runs, never at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zoho.mestatusiq.data.Postmortem;

public final class ComposeLambdaWrapper implements Function2 {
	/**
	 * Selects the branch in invoke: 0 through 21 each have their own case, and any other value
	 * falls to the web-page default.
	 */
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	/**
	 * For most kinds, invoke sets bit 0 before passing this value through
	 * RangeUtils.updateChangedFlags, so 6 becomes 6 | 1 = 7 before the call. Kinds 4, 7, 13 and 17
	 * instead pass it unchanged as a separate argument and build their flags from a constant.
	 */
	public final int changedFlags;

	/**
	 * The caller chooses kind here, so the three objects must already match the casts that kind's
	 * branch performs, because nothing is checked until invoke.
	 */
	public ComposeLambdaWrapper(int changedFlags, int kind, Object first, Object second, Object third) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.changedFlags = changedFlags;
	}

	/**
	 * Fixes kind 5, with the session in second and the back callback in first, the same slots that
	 * case 5 reads.
	 */
	public ComposeLambdaWrapper(ChatSession second, Function0 first, Function1 third, int changedFlags) {
		this.kind = 5;
		this.second = second;
		this.first = first;
		this.third = third;
		this.changedFlags = changedFlags;
	}

	/**
	 * Kind 6 keeps the callback in third and hands first and second to it as they are.
	 */
	public ComposeLambdaWrapper(Callback third, Object first, Object second, int changedFlags) {
		this.kind = 6;
		this.third = third;
		this.first = first;
		this.second = second;
		this.changedFlags = changedFlags;
	}

	/**
	 * Kind 13: the trailing int is not stored, and changedFlags reaches renderSlot as a plain
	 * argument.
	 */
	public ComposeLambdaWrapper(SlotOwner first, Object second, int changedFlags, Object third, int unusedFlags) {
		this.kind = 13;
		this.first = first;
		this.second = second;
		this.changedFlags = changedFlags;
		this.third = third;
	}

	/**
	 * Kind 9 stores the click callback in first, the handle in second and the request in third.
	 */
	public ComposeLambdaWrapper(ResourceHandle second, ResourceRequest third, Function0 first, int changedFlags) {
		this.kind = 9;
		this.second = second;
		this.third = third;
		this.first = first;
		this.changedFlags = changedFlags;
	}

	public ComposeLambdaWrapper(Lock2 first, MutableState second, Callback third, int changedFlags) {
		this.kind = 3;
		this.first = first;
		this.second = second;
		this.third = third;
		this.changedFlags = changedFlags;
	}

	/**
	 * Works like the general constructor but is typed for a function in third; of its two int
	 * parameters, only the later one is kept as changedFlags.
	 */
	public ComposeLambdaWrapper(Object first, Object second, AnyFunction third, int unusedFlags, int changedFlags, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.changedFlags = changedFlags;
	}

	/**
	 * Kind 17: changedFlags becomes BlockTypeIcon's second argument, and the final int is not
	 * stored.
	 */
	public ComposeLambdaWrapper(BlockType second, int changedFlags, Function1 third, Function0 first, int unusedFlags) {
		this.kind = 17;
		this.second = second;
		this.changedFlags = changedFlags;
		this.third = third;
		this.first = first;
	}

	/**
	 * None of the branches reads the Integer's value, but each one casts it, so a non-Integer
	 * second argument throws ClassCastException before any composable runs.
	 */
	@Override
	public final Object invoke(Object o, Object o1) {
		int kind = this.kind;
		int changedFlags = this.changedFlags;
		Object third = this.third;
		Object second = this.second;
		Unit unit = Unit.INSTANCE;
		Object first = this.first;
		switch (kind) {
			case 0:
				{
					Function0 onClick = (Function0) first;
					HostOptions options = (HostOptions) second;
					Callback content = (Callback) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					// Bit 0 is set on the stored flags before the update call, and most branches
					// below repeat this pattern.
					CardComposables.ComposeViewHost(onClick, options, content, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 1:
				{
					ColorSource source = (ColorSource) first;
					ColorMapper mapper = (ColorMapper) second;
					Callback content = (Callback) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					ComposeColorConverter.ColorContent(source, mapper, content, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 2:
				{
					Modifier modifier = (Modifier) first;
					TrackedScope scope = (TrackedScope) second;
					Callback content = (Callback) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					Analytics.TrackedContent(modifier, scope, content, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 3:
				{
					Lock2 lock = (Lock2) first;
					MutableState state = (MutableState) second;
					Callback content = (Callback) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					ComposeColorConverter.LockedContent(lock, state, content, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 4:
				{
					ScreenModel model = (ScreenModel) first;
					ScreenState state = (ScreenState) second;
					Callback content = (Callback) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					// Here the flags come from the constant 385, and the stored changedFlags
					// travels as an extra trailing argument.
					IncidentScreenCompose.IncidentContent(model, state, content, composer, RangeUtils.updateChangedFlags(385), this.changedFlags);
					return unit;
				}
			case 5:
				{
					ChatSession session = (ChatSession) second;
					Function0 onBack = (Function0) first;
					Function1 onMessage = (Function1) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					AssistantUi.AssistantScreen(session, onBack, onMessage, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 6:
				{
					Callback callback = (Callback) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					// The stored callback is invoked directly with first and second, and here bit
					// 0 is set on the result of updateChangedFlags rather than on its input.
					callback.invoke(first, second, composer, RangeUtils.updateChangedFlags(changedFlags) | 1);
					return unit;
				}
			case 7:
				{
					Modifier modifier = (Modifier) first;
					SectionState state = (SectionState) second;
					Function1 onChange = (Function1) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					// The flags are built from the constant 1, and the stored value is passed
					// after them.
					Sections.Section(modifier, state, onChange, composer, RangeUtils.updateChangedFlags(1), this.changedFlags);
					return unit;
				}
			case 8:
				{
					SectionState state = (SectionState) first;
					Modifier modifier = (Modifier) second;
					Callback content = (Callback) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					Sections.SectionContent(state, modifier, content, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 9:
				{
					ResourceHandle handle = (ResourceHandle) second;
					ResourceRequest request = (ResourceRequest) third;
					Function0 onClick = (Function0) first;
					Composer composer = (Composer) o;
					((Integer) o1).intValue();
					ResourceCompose.ResourceContent(handle, request, onClick, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 10:
				{
					IncidentDetailsModel model = (IncidentDetailsModel) first;
					MutableState state = (MutableState) second;
					Postmortem postmortem = (Postmortem) third;
					Composer composer = (Composer) o;
					((Integer) o1).intValue();
					IncidentScreens.PostmortemSection(model, state, postmortem, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 11:
				{
					MutableState state = (MutableState) first;
					IncidentDetailsModel model = (IncidentDetailsModel) second;
					Activity activity = (Activity) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					CoroutineRunner.ComponentAndUpdateDialogs(state, model, activity, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 12:
				{
					MutableState state = (MutableState) first;
					IncidentListViewModel viewModel = (IncidentListViewModel) second;
					Activity activity = (Activity) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					CoroutineRunner.PostmortemAndUpdateDialogs(state, viewModel, activity, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 13:
				{
					SlotOwner owner = (SlotOwner) first;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					int flags = RangeUtils.updateChangedFlags(1);
					// The stored int goes in the third position between second and third, while
					// the composer flags come from the constant 1.
					StoreOwnerAccessors.renderSlot(owner, this.second, this.changedFlags, this.third, composer, flags);
					return unit;
				}
			case 14:
				{
					SlotRenderer renderer = (SlotRenderer) first;
					Callback content = (Callback) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					unnamed.Content(second, content, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 15:
				{
					MeasureInput input = (MeasureInput) first;
					MeasureOptions options = (MeasureOptions) second;
					Function1 onResult = (Function1) third;
					Composer composer = (Composer) o;
					((Integer) o1).intValue();
					LayoutHelpers.MeasuredContent(input, options, onResult, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 16:
				{
					IncidentListViewModel viewModel = (IncidentListViewModel) first;
					MutableState state = (MutableState) second;
					Postmortem postmortem = (Postmortem) third;
					Composer composer = (Composer) o;
					((Integer) o1).intValue();
					IncidentDetailScreenCompose.PostmortemDetails(viewModel, state, postmortem, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 17:
				{
					BlockType blockType = (BlockType) second;
					Function1 onSelect = (Function1) third;
					Function0 onClick = (Function0) first;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					// The constant 3079 feeds the flags, and the stored int becomes
					// BlockTypeIcon's second argument.
					int flags = RangeUtils.updateChangedFlags(3079);
					RichTextEditorKt.BlockTypeIcon(blockType, this.changedFlags, onSelect, onClick, composer, flags);
					return unit;
				}
			case 18:
				{
					ContentSlot slot = (ContentSlot) first;
					Callback content = (Callback) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					unnamed.Content(second, content, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 19:
				{
					ScreenHost host = (ScreenHost) first;
					Destination destination = (Destination) second;
					Intent intent = (Intent) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					// This case makes an instance call on the host rather than calling a static
					// composable.
					host.renderTitle(destination, intent, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 20:
				{
					LayoutState state = (LayoutState) first;
					Modifier modifier = (Modifier) second;
					Function2 content = (Function2) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					StateLayouts.StateLayout(state, modifier, content, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			case 21:
				{
					KeyedHost host = (KeyedHost) first;
					Object[] keys = (Object[]) second;
					Function1 content = (Function1) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					// Passes the key array straight through as the first argument.
					unnamed.Content(keys, content, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
			// Reached for any kind outside 0 to 21, including values given to the general
			// constructors; the casts expect a session, a String and a page config.
			default:
				{
					ClientSession session = (ClientSession) first;
					String value = (String) second;
					WebPageConfig config = (WebPageConfig) third;
					Composer composer = (Composer) o;
					((Integer) o1).getClass();
					WebPageCompose.WebPage(session, value, config, composer, RangeUtils.updateChangedFlags(changedFlags | 1));
					return unit;
				}
		}
	}
}
