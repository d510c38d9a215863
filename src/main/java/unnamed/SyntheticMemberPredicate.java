/*
 * Function reference over Member.isSynthetic, shared as the SYNTHETIC instance; invoke returns the
 * member's isSynthetic flag as a Boolean.
 */
package unnamed;

import java.lang.reflect.Member;

public final class SyntheticMemberPredicate extends FunctionReference implements Function1 {
	public static final SyntheticMemberPredicate SYNTHETIC;

	@Override
	public final Object invoke(Object arg) {
		Member member = (Member) arg;
		// Throws NullPointerException for a null argument before isSynthetic is called.
		member.getClass();
		boolean isSyntheticMember = member.isSynthetic();
		return isSyntheticMember;
	}

	public SyntheticMemberPredicate(int paramInt, Class paramClass, String name, String signature, int paramInt2) {
		super(paramInt, paramClass, name, signature, paramInt2);
	}

	static {
		// The constructor metadata names Member.isSynthetic with descriptor isSynthetic()Z,
		// matching what invoke calls.
		SYNTHETIC = new SyntheticMemberPredicate(1, Member.class, "isSynthetic", "isSynthetic()Z", 0);
	}
}
