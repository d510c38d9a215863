/*
 * Gathers registration fields and turns them into a RegistrationResult. build succeeds only when
 * both bits of initializedFlags are set and registrationStatus is non-zero. Otherwise it passes
 * Checks.throwMissing the names still missing. For example, flags 1 with status 0 list "
 * registrationStatus tokenCreationEpochInSecs".
 */
package unnamed;

public final class RegistrationResultBuilder {
    public String authToken;
    public long expiresInSecs;
    public String installationAuthToken;
    public String installationId;
    /**
     * Bit 1 stands for expiresInSecs and bit 2 for tokenCreationEpochInSecs, so 3 means both are
     * set.
     */
    public byte initializedFlags;
    public String refreshToken;
    public int registrationStatus;
    public long tokenCreationEpochInSecs;

    public final RegistrationResult build() {
        if (this.initializedFlags == 3 && this.registrationStatus != 0) {
            return new RegistrationResult(this.authToken, this.registrationStatus, this.installationId, this.refreshToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.installationAuthToken);
        }
        StringBuilder str2 = new StringBuilder();
        if (this.registrationStatus == 0) {
            str2.append(" registrationStatus");
        }
        if ((this.initializedFlags & 1) == 0) {
            str2.append(" expiresInSecs");
        }
        if ((this.initializedFlags & 2) == 0) {
            str2.append(" tokenCreationEpochInSecs");
        }
        Checks.throwMissing(str2, "Missing required properties:");
        return null;
    }
}
