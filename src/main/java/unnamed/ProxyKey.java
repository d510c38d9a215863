/*
 * Value key pairing an IntKey built from an int with a TokenSource. Equality needs both to match.
 */
package unnamed;

import java.util.Objects;

public final class ProxyKey {
	public final TokenSource token;
	public final IntKey key;

	public ProxyKey(int i, TokenSource token) {
		this.token = token;
		// The default is read but not used.
		int defaultValue = IntKeyDefaults.DEFAULT;
		this.key = new IntKey(i);
	}

	@Override
	public final boolean equals(Object obj) {
		return obj instanceof ProxyKey && key.equals(((ProxyKey) obj).key) && Objects.equals(token, ((ProxyKey) obj).token);
	}

	@Override
	public final int hashCode() {
		// Hashes the same two fields equals compares. Objects.equals lets a null token match null.
		return Objects.hash(key, token);
	}
}
