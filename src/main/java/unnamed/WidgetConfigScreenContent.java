package unnamed;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Composable body of the widget configuration screen, called with the composer and the changed
 * flags. It builds a column holding a top bar and a content column, and can add a loading dialog
 * on top.
 */
public final class WidgetConfigScreenContent implements Function2 {
	public final boolean isAccountMode;
	public final boolean isCustomerMode;
	public final StatusIqWidgetConfigActivity activity;
	public final MutableState selectedAccountState;
	public final MutableState accountsState;
	public final MutableState selectedAccountIdState;
	public final MutableState loadingState;
	public final Function0 onRetry;
	public final Function3 onSelectAccount;
	public final MutableState subtitleState;
	public final MutableState titleState;
	public final MutableState statusState;
	public final MutableState errorState;

	public WidgetConfigScreenContent(boolean isAccountMode, boolean isCustomerMode, StatusIqWidgetConfigActivity activity, MutableState selectedAccountState, MutableState accountsState, MutableState selectedAccountIdState, MutableState loadingState, Function0 onRetry, Function3 onSelectAccount, MutableState subtitleState, MutableState titleState, MutableState statusState
		, MutableState errorState) {
		this.isAccountMode = isAccountMode;
		this.isCustomerMode = isCustomerMode;
		this.activity = activity;
		this.selectedAccountState = selectedAccountState;
		this.accountsState = accountsState;
		this.selectedAccountIdState = selectedAccountIdState;
		this.loadingState = loadingState;
		this.onRetry = onRetry;
		this.onSelectAccount = onSelectAccount;
		this.subtitleState = subtitleState;
		this.titleState = titleState;
		this.statusState = statusState;
		this.errorState = errorState;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		int changed = (Integer) o1;
		int noId = StatusIqWidgetConfigActivity.NO_ID;
		// The body is skipped only when the low two bits of the flags equal 2 and the composer
		// allows skipping. Otherwise every group below is opened and closed again.
		if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
			boolean isAccountMode = this.isAccountMode;
			MutableState selectedAccountState = this.selectedAccountState;
			boolean isCustomerSelection;
			// Customer selection applies only outside account mode, in customer mode, while no
			// account is selected yet.
			if (!isAccountMode && this.isCustomerMode && (SelectedAccount) selectedAccountState.getValue() == null) {
				isCustomerSelection = true;
			} else {
				isCustomerSelection = false;
			}

			MutableState accountsState = this.accountsState;
			List accounts = (List) accountsState.getValue();
			boolean noAccounts;
			// Only a loaded but empty list counts as no accounts. A null list, which means not
			// loaded yet, falls through to the normal content instead of the empty state.
			if (accounts != null && accounts.isEmpty()) {
				noAccounts = true;
			} else {
				noAccounts = false;
			}

			// Linear search for the account whose zuid equals the selected id. The candidate is
			// null when nothing matches or the selected id is null.
			Iterable accountList = (List) accountsState.getValue();
			MutableState selectedAccountIdState = this.selectedAccountIdState;
			if (accountList != null) {
				Iterator iterator = accountList.iterator();
				Object candidate;
				do {
					if (!iterator.hasNext()) {
						candidate = null;
						break;
					}
					candidate = iterator.next();
				} while (!((Account2) candidate).zuid.equals((String) selectedAccountIdState.getValue()));
				Account2 selected = (Account2) candidate;
				if (selected != null) {
					// Label of the selected account; the result is not used
					String email = selected.email;
					StringUtils.isBlank(StringUtils.isBlank(email) ? selected.displayName : email);
				}
			}

			// Account mode takes priority over customer selection, which takes priority over the
			// default subtitle. Each branch uses its own group key, so the composer keeps the
			// three groups apart.
			int groupKey;
			int subtitleRes;
			if (isAccountMode) {
				groupKey = -1306738516;
				subtitleRes = R.string.widget_config_account_subtitle;
			} else if (isCustomerSelection) {
				groupKey = -1306735603;
				subtitleRes = R.string.widget_config_customer_subtitle;
			} else {
				groupKey = -1306733020;
				subtitleRes = R.string.widget_config_subtitle;
			}

			String subtitle = StringFormat.stringResourceGroup(groupKey, subtitleRes, composer, composer, false);
			FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
			VerticalBias alignment = PolicyUtils.VerticalTop;
			VerticalArrangement arrangement = Arrangements.TOP;
			ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, 0);
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
			Modifier modifier = IncidentScreens.materializeModifier(composer, fillMaxSize);
			UiNodeCompanion.INSTANCE.getClass();
			// The root column node is created on first composition and reused on later ones. Both
			// paths are then given the same properties.
			composer.startReusableNode();
			boolean inserting = composer.inserting;
			NodeFactory factory = UiNodeFactories.CONSTRUCTOR;
			if (inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			// The node properties are set in a fixed order: measure policy, locals, key hash,
			// reconcile, then modifier. The content column below repeats the same order.
			NodeSetter setMeasurePolicy = EmptyMarker.SET_MEASURE_POLICY;
			CheckUtils.setNodeProperty(setMeasurePolicy, composer, measurePolicy);
			NodeSetter setLocals = EmptyMarker.SET_LOCALS;
			CheckUtils.setNodeProperty(setLocals, composer, locals);
			Integer keyHashValue = keyHash;
			NodeSetter setKeyHash = EmptyMarker.SET_KEY_HASH;
			CheckUtils.setNodeProperty(setKeyHash, composer, keyHashValue);
			NodeUpdate reconcile = EmptyMarker.RECONCILE;
			CheckUtils.applyNodeUpdate(composer, reconcile);
			NodeSetter setModifier = EmptyMarker.SET_MODIFIER;
			CheckUtils.setNodeProperty(setModifier, composer, modifier);
			long color = AppColors.DEFAULT_COLOR;
			AppBarColors appBarColors = AppBarDefaults.colors(color, composer);
			MutableState loadingState = this.loadingState;
			// The title lambda reads the no-accounts, mode and loading values. The action slot
			// gets onRetry.
			AppBars.TopAppBar(ComposableLambdas.rememberComposableLambda(104254855, new WidgetConfigTitle(noAccounts, isAccountMode, isCustomerSelection, loadingState), composer), null,
					ComposableLambdas.rememberComposableLambda(-237424059, new SlotLambda(18, this.onRetry), composer), null, 0.0F, null, appBarColors, composer, 390, 186);
			WeakHashMap insetsHolders = WindowInsetsHolder.HOLDERS;
			InsetsValue insets = LayoutHelpers.currentInsets(composer).contentInsets;
			// The content column is padded by the window insets for the sides in the mask, then by
			// 16 on three sides and 0 on the second one.
			Modifier contentModifier = CoroutineRunner.padding(ContextSwitcher.windowInsetsPadding(fillMaxSize, new SidedInsets(insets, 0xf | 0x20)), 16.0F, 0.0F, 16.0F, 16.0F, 2);
			ColumnMeasurePolicy contentMeasurePolicy = ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, 0);
			int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
			Modifier materializedContent = IncidentScreens.materializeModifier(composer, contentModifier);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}

			CheckUtils.setNodeProperty(setMeasurePolicy, composer, contentMeasurePolicy);
			CheckUtils.setNodeProperty(setLocals, composer, contentLocals);
			StringBuilders.setKeyHashAndApply(contentKeyHash, composer, setKeyHash, composer, reconcile);
			CheckUtils.setNodeProperty(setModifier, composer, materializedContent);
			// This replace group is closed on both paths. The empty branch closes it with the
			// second end(false), and the list branch closes it at the last end(false).
			composer.startReplaceGroup(-1818768530);
			StatusIqWidgetConfigActivity activity = this.activity;
			EmptyMarker empty = ComposerConstants.EMPTY;
			if (noAccounts) {
				composer.startReplaceGroup(-1818951431);
				// The click action is rebuilt only when the activity instance changes or nothing
				// has been remembered yet.
				boolean activityChanged = composer.changedInstance(activity);
				Object action = composer.rememberedValue();
				if (activityChanged || action == empty) {
					action = new ClickLambda(17, activity);
					composer.updateRememberedValue(action);
				}

				activity.EmptyState((Function0) action, composer, 0);
				composer.end(false);
				composer.end(false);
			} else {
				composer.startReplaceGroup(-1818451711);
				composer.end(false);
				activity.Subtitle(subtitle, null, composer, 0);
				MenuCompose.Spacer(composer, SizeModifiers.height(ModifierCompanion.INSTANCE, 16.0F));
				Modifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
				float borderWidth = 1.0F;
				// The card fills the width and takes the remaining height through a weight of 1.
				Modifier cardModifier = fillMaxWidth.then(new WeightModifier(1.0F, false));
				CornerShape shape = CornerShapes.rounded(20.0F);
				// In dark theme the card keeps the default color and gets a border
				long containerColor;
				// isDarkTheme is queried three times and all answers must agree. In dark theme the
				// container keeps the default color and gets a 1-wide border in the scheme border
				// color. In light theme the container uses the card color and the border width is
				// 0.
				if (SessionUtils.isDarkTheme()) {
					composer.startReplaceGroup(1742479052);
					composer.end(false);
					containerColor = color;
				} else {
					composer.startReplaceGroup(1742481320);
					containerColor = ((TextStyleState) composer.consume(ColorSchemeKt.LocalColorScheme)).cardColor;
					composer.end(false);
				}

				CardColors cardColors = CardStyles.cardColors(containerColor, composer);
				if (!SessionUtils.isDarkTheme()) {
					borderWidth = 0.0F;
				}

				if (SessionUtils.isDarkTheme()) {
					composer.startReplaceGroup(1742488553);
					color = ((TextStyleState) composer.consume(ColorSchemeKt.LocalColorScheme)).borderColor;
					composer.end(false);
				} else {
					composer.startReplaceGroup(1742490092);
					composer.end(false);
				}

				CardComposables.Card(cardModifier, shape, cardColors, null, Borders.stroke(borderWidth, color),
						ComposableLambdas.rememberComposableLambda(580233651, new StatusIqSettingsContent(this.onSelectAccount, accountsState, selectedAccountIdState, loadingState, this.subtitleState, this.titleState, selectedAccountState, this.statusState, this.errorState, activity, isAccountMode, isCustomerSelection), composer), composer, 196608,
						8);
				composer.end(false);
			}

			// Closes the content column node, then the root column node, in the reverse order they
			// were opened.
			composer.end(true);
			composer.end(true);
			// While the activity is pending, a loading dialog is shown. Its dismiss lambda is
			// remembered once, with no keys, so it is never rebuilt.
			if ((Boolean) activity.pending.getValue()) {
				composer.startReplaceGroup(-1843986850);
				String loadingText = ErrorUtils.stringResource(R.string.loading, composer);
				Object onDismiss = composer.rememberedValue();
				if (onDismiss == empty) {
					onDismiss = new DismissLambda(1);
					composer.updateRememberedValue(onDismiss);
				}

				BlockingRunner.showConfirmDialog(loadingText, (Function0) onDismiss, composer, 48);
				composer.end(false);
			} else {
				composer.startReplaceGroup(-1843818675);
				composer.end(false);
			}
		} else {
			composer.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}
}
