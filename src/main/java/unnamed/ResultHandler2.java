/*
 * Handler contract: accepts tests a Candidate, and resolve maps a ResolveRequest to a
 * ResolvedValue.
 */
package unnamed;

public interface ResultHandler2 {
    boolean accepts(Candidate candidate);

    ResolvedValue resolve(ResolveRequest request);
}
