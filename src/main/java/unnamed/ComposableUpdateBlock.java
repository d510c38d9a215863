/*
 * Captures every argument of one LayoutConsentWebView.Content call so the composable can be run
 * again with the same inputs. invoke takes the composer and an Integer it does not use, then
 * repeats the call.
 */
package unnamed;

public final class ComposableUpdateBlock implements gf2 {
	public final ClientSession primary;
	public final ClientSession secondary;
	public final yj4 tertiary;
	public final nr store;
	public final StatusPageViewModel host;
	public final ZiaEngineViewModel theme;
	public final AccountViewModel scope;
	public final il3 locals;
	public final int changedBits;

	public ComposableUpdateBlock(ClientSession clientSession, ClientSession clientSession2, yj4 yj4Var, nr nrVar, StatusPageViewModel aVMStatusPageViewModel, ZiaEngineViewModel aviaSavedViewModel, AccountViewModel accountViewModel, il3 il3Var, int i) {
		this.primary = clientSession;
		this.secondary = clientSession2;
		this.tertiary = yj4Var;
		this.store = nrVar;
		this.host = aVMStatusPageViewModel;
		this.theme = aviaSavedViewModel;
		this.scope = accountViewModel;
		this.locals = il3Var;
		this.changedBits = i;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		qg2 composer = (qg2) object;
		((Integer) object2).getClass();
		// The lowest bit of changedBits is set before it is passed through nf3.C; for example, 6
		// becomes 7.
		LayoutConsentWebView.Content(this.primary, this.secondary, this.tertiary, this.store, this.host, this.theme, this.scope, this.locals, composer, nf3.C(this.changedBits | 1));
		return h77.a;
	}
}
